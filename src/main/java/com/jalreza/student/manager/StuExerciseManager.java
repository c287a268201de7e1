/*
 * Requests a student's exam list from the service and publishes the converted result on the event
 * bus. reqChartList encodes the filter entity as a FlatBuffers request and sends it through
 * SocketManager with command 144 and service 145. The reply packet is later passed to
 * repChartList, which decodes it and posts 1001 with the converted list, or 1002 when the reply
 * has no entries. turnToJavaBean copies each exam entry, including its nested media list, into an
 * MStudentQtiExamData. The class is used through its single static instance, whose context is set
 * by doOnStart.
 */
package com.jalreza.student.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.StudentQtiExamListRep;
import com.jalreza.flat.system.StudentQtiExamListReq;
import com.jalreza.student.entity.MMediaData;
import com.jalreza.student.entity.MStudentQtiExamData;
import com.jalreza.student.entity.MStudentQtiExamListReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.manager.BaseManager;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StuExerciseManager extends BaseManager {

    public static final String TAG = "BarChartListManager";

    /**
     * Single shared instance returned by instance(); it is created when the class loads.
     */
    public static StuExerciseManager chartManager = new StuExerciseManager();

    private Context context;

    private MStudentQtiExamListReq entity;

    public static StuExerciseManager instance() {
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
     * Entity getters are passed to the builder directly, without JavaToFlats conversion, so their
     * types must already match the parameters of createStudentQtiExamListReq. The context
     * parameter is neither stored nor used, and the request is sent without waiting for a reply.
     */
    public void reqChartList(Context context, MStudentQtiExamListReq entity) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int dataPos = ToFlat.createStudentQtiExamListReq(builder,
                entity.getType(),
                entity.getStudentId(),               //选则学生的ID
                entity.getExamName(),               //考试名字作为筛选条件
                entity.getYear(),               //年
                entity.getGradeType(),          //年级id
                entity.getClassType(),              //班级
                entity.getSubjectType(),            //科目
                entity.getScId(),
                entity.getStart(),                 //查询起始
                entity.getEnd()                );

        // Finishing sets the root table that the server reads first; sizedByteArray copies just
        // the used bytes, since the builder fills its buffer from the end.
        StudentQtiExamListReq.finishStudentQtiExamListReqBuffer(builder, dataPos);
        DataBuffer dataBuffer = new DataBuffer();
        byte bytes[] = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        // The header identifies the request to the service; the payload itself is only the
        // FlatBuffers bytes held by the DataBuffer.
        p.setVersion(1);
        p.setCommandId(144);
        p.setServiceId(145);
        p.setContentBuffer(dataBuffer);
        SocketManager.instance().sendPacketToService(p);
    }

    public void repChartList(Packet p) {

        // The whole content buffer is read into one array and read in place as the reply's root
        // table.
        ByteBuffer byteBuffer = ByteBuffer.wrap(p.getContentBuffer().readByteArray());
        StudentQtiExamListRep studentRep = StudentQtiExamListRep.getRootAsStudentQtiExamListRep(byteBuffer);
        int size = studentRep.dataLength();
        // A reply with at least one entry posts 1001 with the converted list as obj; a reply with
        // zero entries posts 1002 with no obj set. For example, a reply holding three exams yields
        // a three-element list in event 1001.
        if (size != 0 && studentRep != null) {
            EventMessage eventMessage = EventMessage.obtainMessage();
            eventMessage.what = 1001;
            List<MStudentQtiExamData> mStudentQtiExamDatas = turnToJavaBean(studentRep);
            eventMessage.obj = mStudentQtiExamDatas;
            EventBus.getDefault().post(eventMessage);
        } else {
            EventMessage eventMessage = EventMessage.obtainMessage();
            eventMessage.what = 1002;
            EventBus.getDefault().post(eventMessage);
        }
    }

    /**
     * Builds one bean per exam entry, in reply order. Ids and media duration go through
     * JavaToFlats.toLong, the string flags isFinished, useCard, questionRandom and choiseRandom go
     * through JavaToFlats.toBoolean, and every other field is copied unchanged.
     */
    private List<MStudentQtiExamData> turnToJavaBean(StudentQtiExamListRep data) {
        List<MStudentQtiExamData> mStudentQtiExamDataList = new ArrayList<>();
        for (int i = 0; i < data.dataLength(); i++) {
            MStudentQtiExamData mStudentQtiExamData = new MStudentQtiExamData();
            mStudentQtiExamData.setType(data.data(i).type());
            mStudentQtiExamData.setExamId(JavaToFlats.toLong(data.data(i).examId()));
            mStudentQtiExamData.setExamName(data.data(i).examName());
            mStudentQtiExamData.setCreatorId(JavaToFlats.toLong(data.data(i).creatorId()));
            mStudentQtiExamData.setCreatorName(data.data(i).creatorName());
            mStudentQtiExamData.setBody(data.data(i).body());
            mStudentQtiExamData.setExamType(data.data(i).examType());
            mStudentQtiExamData.setYear(data.data(i).year());
            mStudentQtiExamData.setGradeType(data.data(i).gradeType());
            mStudentQtiExamData.setClassType(data.data(i).classType());
            mStudentQtiExamData.setSubjectType(data.data(i).subjectType());
            String finished = data.data(i).isFinished();
            mStudentQtiExamData.setFinished(JavaToFlats.toBoolean(finished));
            mStudentQtiExamData.setUseCard(JavaToFlats.toBoolean(data.data(i).useCard()));
            mStudentQtiExamData.setGrade(data.data(i).grade());
            mStudentQtiExamData.setChapterId(data.data(i).chapterId());
            mStudentQtiExamData.setSectionId(data.data(i).sectionId());
            mStudentQtiExamData.setChapterName(data.data(i).chapterName());
            mStudentQtiExamData.setSectionName(data.data(i).sectionName());
            mStudentQtiExamData.setKnowledge(data.data(i).knowledge());
            mStudentQtiExamData.setExamState(data.data(i).examState());
            mStudentQtiExamData.setPaperIdStr(data.data(i).paperIdStr());
            mStudentQtiExamData.setStartTime(data.data(i).startTime());
            mStudentQtiExamData.setEndTime(data.data(i).endTime());
            mStudentQtiExamData.setCreateTime(data.data(i).createTime());
            mStudentQtiExamData.setQuestionRandom(JavaToFlats.toBoolean(data.data(i).questionRandom()));
            mStudentQtiExamData.setChoiseRandom(JavaToFlats.toBoolean(data.data(i).choiseRandom()));
            mStudentQtiExamData.setExaminesWays(data.data(i).examinesWays());
            mStudentQtiExamData.setPaperScoreId(data.data(i).paperScoreId());
            mStudentQtiExamData.setReviewOther(data.data(i).reviewOther());
            mStudentQtiExamData.setMessage(data.data(i).message());
            // Each exam gets its own new media list, so an exam with mediaLength 0 receives an
            // empty list rather than null, and media entries keep the order they have in the
            // reply.
            List<MMediaData> mMediaDatas = new ArrayList<>();
            for (int j = 0; j < data.data(i).mediaLength(); j++) {
                MMediaData mMediaData = new MMediaData();
                mMediaData.setConvertState(data.data(i).media(j).convertState());
                mMediaData.setCoverUrl(data.data(i).media(j).coverUrl());
                mMediaData.setDuration(JavaToFlats.toLong(data.data(i).media(j).duration()));
                mMediaData.setMediaUrl(data.data(i).media(j).mediaUrl());
                mMediaData.setTitle(data.data(i).media(j).title());
                mMediaDatas.add(mMediaData);
            }
            mStudentQtiExamData.setmMediaDatas(mMediaDatas);
            mStudentQtiExamDataList.add(mStudentQtiExamData);
        }
        return mStudentQtiExamDataList;
    }

}
