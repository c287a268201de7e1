/*
 * Requests per-question result data for a selected exam paper and publishes the reply.
 * reqChartList sends a FlatBuffers QtiExamResultQuestionReq built from the exam id, paper id and
 * scId of a QtiExamResultInfo. repChartList parses the QtiExamResultQuestionRep reply. Non-empty
 * replies are posted on the default EventBus as an EventMessage with what 3000 and the parsed
 * reply itself as obj; empty ones post what 3001. turnToJavaBean turns a reply into
 * MQtiExamResultQuestionData objects and derives each question's unanswered count from the class
 * size.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.QtiExamResultQuestionRep;
import com.jalreza.flat.system.QtiExamResultQuestionReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.QtiExamResultInfo;
import com.jalreza.teacher.entity.MQtiExamResultQuestionData;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *      desc   : 图表管理类
 * </pre>
 */
public class MyQuestionChartManager extends BaseManager {
    public static final String TAG = "LineChartManager";
    public static MyQuestionChartManager chartManager = new MyQuestionChartManager();

    private Context context;
    private QtiExamResultInfo qtiExamResultInfo;

    public MyQuestionChartManager() {
    }

    public static MyQuestionChartManager instance() {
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
     * 请求试题图表数据
     *
     * @param context           上下文
     * @param qtiExamResultInfo 选中的试卷信息
     */
    public void reqChartList(Context context, QtiExamResultInfo qtiExamResultInfo) {
        this.context = context;
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // Only the exam id, paper id and scId are sent; a null info throws NullPointerException
        // before any packet is built.
        int chartReq = ToFlat.createQtiExamResultQuestionReq(builder, qtiExamResultInfo.getExamId(), qtiExamResultInfo.getPaperId(), qtiExamResultInfo.getScId());
        QtiExamResultQuestionReq.finishQtiExamResultQuestionReqBuffer(builder, chartReq);

        DataBuffer dataBuffer = new DataBuffer();
        byte[] byteBuffer = builder.sizedByteArray();
        dataBuffer.writeByteArray(byteBuffer);
        // Header version 1, command 118 and service 119 are the same on every chart request.
        Packet p = new Packet();
        p.setVersion((byte)  1);
        p.setCommandId((short) 118);
        p.setServiceId((short) 119);
        p.setContentBuffer(dataBuffer);
        SocketManager.instance().sendPacketToService(p);

        // Logged right after the packet is handed to SocketManager, so it marks the send, not a
        // server reply.
        logger.d("ChartManager------>>>>>>>>>>>>>>", "请求图表数据成功");
    }

    /**
     * 处理图表数据回包
     *
     * @param p 回包
     */
    public void repChartList(Packet p) {
        logger.d("ChartManager------>>>>>>>>>>>>>>", "获取图表数据成功123");
        ByteBuffer byteBuffer = ByteBuffer.wrap(p.getContentBuffer().readByteArray());
        // The parsed reply is a view over byteBuffer, and this object, not a converted list, is
        // what subscribers receive.
        QtiExamResultQuestionRep rep = QtiExamResultQuestionRep.getRootAsQtiExamResultQuestionRep(byteBuffer);
        int length = rep.dataLength();
        // A reply with no question entries is posted as 3001 with no payload.
        if (length != 0 && rep != null) {
            EventMessage repBus = EventMessage.obtainMessage();
            repBus.what = 3000;
            repBus.obj = rep;
            logger.d("ChartManager------>>>>>>>>>>>>>>", "获取图表数据成功");
            EventBus.getDefault().post(repBus);
        } else {
            EventMessage repBus = EventMessage.obtainMessage();
            repBus.what = 3001;
            EventBus.getDefault().post(repBus);
        }
    }


    /**
     * Builds one MQtiExamResultQuestionData per reply entry, in reply order. The class size is
     * read once and is used for every question, and an empty reply yields an empty list.
     */
    private List<MQtiExamResultQuestionData> turnToJavaBean(QtiExamResultQuestionRep rep) {
        List<MQtiExamResultQuestionData> list = new ArrayList<>();
        int studentCount = JavaToFlats.toInteger(rep.classStudentCount());

        for (int i = 0; i < rep.dataLength(); i++) {

            MQtiExamResultQuestionData entity = new MQtiExamResultQuestionData();
            // Students who answered neither right nor wrong count as unanswered: 40 students with
            // 30 right and 8 wrong give 40 - 30 - 8 = 2. The integer class size reaches long
            // arithmetic through its string form.
            Long noAnswerCount = JavaToFlats.toLong(String.valueOf(studentCount)) - JavaToFlats.toLong(rep.data(i).rightCount()) - JavaToFlats.toLong(rep.data(i).wrongCount());
            entity.setNoAnswerCount(noAnswerCount);//未做答人数
            entity.setWrongCount(JavaToFlats.toLong(rep.data(i).wrongCount()));//作错人数
            entity.setRightCount(JavaToFlats.toLong(rep.data(i).rightCount()));//作对人数
            entity.setQuestionId(JavaToFlats.toLong(rep.data(i).questionId()));
            entity.setExamId(JavaToFlats.toLong(rep.data(i).examId()));
            entity.setPaperId(JavaToFlats.toLong(rep.data(i).paperId()));
            list.add(entity);
        }
        return list;
    }
}
