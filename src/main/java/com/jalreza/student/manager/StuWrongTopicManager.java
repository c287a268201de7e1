/*
 * Fetches a student's wrong-question list and publishes it on the event bus. reqChartList encodes
 * the filter entity into a FlatBuffers request and sends it through SocketManager with command 150
 * and service 151. The reply packet is later handed to repChartList, which posts 1004 with
 * converted MStudentWrongTopicData objects, or 1005 when the reply has no entries. Callers use the
 * single static instance returned by instance().
 */
package com.jalreza.student.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.StudentWrongTopicListRep;
import com.jalreza.flat.system.StudentWrongTopicListReq;
import com.jalreza.student.entity.MStudentWrongTopicData;
import com.jalreza.student.entity.MStudentWrongTopicListReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.manager.BaseManager;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StuWrongTopicManager extends BaseManager {

    public static final String TAG = "BarChartListManager";

    public static StuWrongTopicManager chartManager = new StuWrongTopicManager();

    private Context context;

    private MStudentWrongTopicListReq entity;

    public static StuWrongTopicManager instance() {
        return chartManager;
    }

    @Override
    public void doOnStart(Context context) {
        this.context = context;

    }

    @Override
    public void reset() {

    }

    /**
     * Unlike doOnStart alone, this also overwrites the stored context with the one passed in, so
     * the most recent caller's context is kept. Entity getters are passed to the builder
     * unconverted, in the order createStudentWrongTopicListReq expects.
     */
    public void reqChartList(Context context, MStudentWrongTopicListReq entity) {
        this.context = context;
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int dataPos = ToFlat.createStudentWrongTopicListReq(builder,
                entity.getType(),
                entity.getStudentId(),//studentId 学生id
                entity.getQuestionName(), //questionName //查询的题目标题
                entity.getGradeType(), //gradeType
                entity.getSubjectType(), //subjectType
                entity.getChapter(),
                entity.getSection(),
                entity.getScId(),//ScId
                entity.getStartDate(),//开始时间
                entity.getEndDate(),//结束时间
                entity.getStart(),
                entity.getEnd()
        );

        // Finishing sets the root table; sizedByteArray then copies only the bytes the builder
        // filled.
        StudentWrongTopicListReq.finishStudentWrongTopicListReqBuffer(builder, dataPos);
        DataBuffer dataBuffer = new DataBuffer();
        byte bytes[] = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        // Header fields select the request type on the service side; the content buffer carries
        // only the encoded table.
        p.setVersion(1);
        p.setCommandId(150);
        p.setServiceId(151);
        p.setContentBuffer(dataBuffer);
        SocketManager.instance().sendPacketToService(p);
    }

    public void repChartList(Packet p) {

        // The content buffer is read into one array and read in place as the reply's root table.
        ByteBuffer byteBuffer = ByteBuffer.wrap(p.getContentBuffer().readByteArray());
        StudentWrongTopicListRep studentRep = StudentWrongTopicListRep.getRootAsStudentWrongTopicListRep(byteBuffer);
        int size = studentRep.dataLength();
        // Any entries post 1004 with the converted list as obj; zero entries post 1005 with no
        // obj, for example when no wrong questions match the filter.
        if (size != 0 && studentRep != null) {
            EventMessage eventMessage = EventMessage.obtainMessage();
            eventMessage.what = 1004;
            List<MStudentWrongTopicData> mStudentWrongTopicDatas = turnToJavaBean(studentRep);
            eventMessage.obj = mStudentWrongTopicDatas;
            EventBus.getDefault().post(eventMessage);
        } else {
            EventMessage eventMessage = EventMessage.obtainMessage();
            eventMessage.what = 1005;
            EventBus.getDefault().post(eventMessage);
        }
    }

    /**
     * Creates one bean per reply entry, in reply order, copying seven fields straight from the
     * table with no conversion, so the setter types must match what the generated accessors
     * return. An empty reply would give an empty list.
     */
    private List<MStudentWrongTopicData> turnToJavaBean(StudentWrongTopicListRep obj) {
        List<MStudentWrongTopicData> mStudentWrongTopicDatas = new ArrayList<>();
        for (int i = 0; i < obj.dataLength(); i++) {
            MStudentWrongTopicData data = new MStudentWrongTopicData();
            //题目id
            data.setQuestionId(obj.data(i).questionId());
            //题干
            data.setQuestionName(obj.data(i).questionName());
            //题目类型
            data.setQuestionType(obj.data(i).questionType());
            //错题日期
            data.setWrongDate(obj.data(i).wrongDate());
            //错题科目
            data.setSubjectType(obj.data(i).subjectType());
            data.setWrongId(obj.data(i).wrongId());
            data.setGradeType(obj.data(i).gradeType());
            mStudentWrongTopicDatas.add(data);
        }
        return mStudentWrongTopicDatas;
    }


}
