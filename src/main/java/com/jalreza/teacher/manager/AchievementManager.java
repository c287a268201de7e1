/*
 * Sends the request for one student's per-question results in one exam and turns the reply into an
 * event bus message. reqChartList converts the exam, paper, student and sc ids from the given data
 * object into longs, packs them as a FlatBuffers request and hands the packet to SocketManager as
 * command 128 / service 129. repChartList is the receive side: it parses the FlatBuffers reply
 * from the packet body and posts either a failure message or a success message carrying the parsed
 * reply. One static instance is shared through instance(), and the context is replaced on start
 * and on each request.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.QtiExamResultStudentDetailRep;
import com.jalreza.flat.system.QtiExamResultStudentDetailReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.MQtiExamResultQuestionDetailData;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;
import com.jalreza.teacher.common.constans.EventConstants;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

public class AchievementManager extends BaseManager {

    //log标识
    public static final String TAG = "MAchievementManager";
    //单例
    public static AchievementManager chartManager = new AchievementManager();
    //上下文
    private Context context;
    private MQtiExamResultQuestionDetailData qtiExamResultQuestionDetailData;

    /**
     * Returns the eagerly created static instance, so all callers share one manager.
     */
    public static AchievementManager instance() {
        return chartManager;
    }

    @Override
    public void doOnStart(Context context) {
        this.context = context;
    }

    @Override
    public void reset() {

    }

    //请求网络
    public void reqChartList(Context context,MQtiExamResultQuestionDetailData qtiExamResultQuestionDetailData){
        this.context = context;
        //创建FlatBuffers构造器
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // Each id getter's value goes through JavaToFlats.toLong before it is written; the order
        // exam, paper, student, sc must match the request schema's argument order.
        int content = ToFlat.createQtiExamResultStudentDetailReq(builder, JavaToFlats.toLong(qtiExamResultQuestionDetailData.getExamId()), JavaToFlats.toLong(qtiExamResultQuestionDetailData.getPaperId()), JavaToFlats.toLong(qtiExamResultQuestionDetailData.getStudentId()), JavaToFlats.toLong(qtiExamResultQuestionDetailData.getScId()));
        // The buffer must be finished before sizedByteArray, which copies out only the used bytes
        // of the builder.
        QtiExamResultStudentDetailReq.finishQtiExamResultStudentDetailReqBuffer(builder, content);
        DataBuffer dataBuffer = new DataBuffer();
        byte[] bytes = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        // The command and service ids are a fixed pair per request type; the other managers use
        // their own pairs, such as 120/121 and 152/153.
        p.setCommandId(128);
        p.setServiceId(129);
        p.setContentBuffer(dataBuffer);
        SocketManager.instance().sendPacketToService(p);
        logger.d("ChartManager------>>>>>>>>>>>>>>", "获取学生一次考试数据成功");
    }

    //网络请求返回
    public void repChartList(Packet p){
        logger.d("MAchievementManager------>>>>>>>>>>>>>>", "获取学生一次考试数据成功");
        DataBuffer bodyBuffer = p.getContentBuffer();
        // The whole content buffer is read as one byte array and wrapped, so the FlatBuffers root
        // is read from offset 0.
        ByteBuffer byteBuffer = ByteBuffer.wrap(bodyBuffer.readByteArray());
        final QtiExamResultStudentDetailRep stdentreplength = QtiExamResultStudentDetailRep.getRootAsQtiExamResultStudentDetailRep(byteBuffer);
        int length;
        length = stdentreplength.dataLength();
        // A reply with zero data entries is reported as the failure event, which carries no obj.
        if (length == 0||stdentreplength==null){
            EventMessage msg = EventMessage.obtainMessage();
            msg.what = EventConstants.REQ_ONE_EXAM_ONE_STUDENT_ALL_QUSTIONS_FILD;
            EventBus.getDefault().post(msg);
            return;
        }
        EventMessage msg = EventMessage.obtainMessage();
        msg.what = EventConstants.REQ_ONE_EXAM_ONE_STUDENT_ALL_QUSTIONS_SUCCESS;
        // Subscribers receive the parsed FlatBuffers reply itself, which reads from the wrapped
        // byte array, not a copied list.
        msg.obj = stdentreplength;
        logger.d("MAchievementManager------>>>>>>>>>>>>>>", "获取学生一次考试数据成功");
        EventBus.getDefault().post(msg);
    }
}
