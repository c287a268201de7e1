/*
 * Fetches every student's result for one exam and reports it through the event bus. reqChartList
 * takes the exam id, paper id, sc id, year and class type from a QtiExamResultInfo, packs them
 * with an empty trailing string into a FlatBuffers request and sends it as command 120 / service
 * 121. repChartList parses the reply packet and posts a failure event when the reply holds no data
 * entries; otherwise it posts a success event carrying the parsed reply. One static instance is
 * shared, and the context is replaced on start and on every request.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.QtiExamResultStudentRep;
import com.jalreza.flat.system.QtiExamResultStudentReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.QtiExamResultInfo;
import com.jalreza.util.ToFlat;
import com.jalreza.teacher.common.constans.EventConstants;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

public class BarStudentChartListManager extends BaseManager{
    //log标识
    public static final String TAG = "BarChartListManager";
    //单例
    public static BarStudentChartListManager chartManager = new BarStudentChartListManager();
    //上下文
    private Context context;
    private QtiExamResultInfo entity;

    public static BarStudentChartListManager instance() {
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
    public void reqChartList(Context context,QtiExamResultInfo entity) {
        this.context = context;
        //创建FlatBuffers构造器
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // Arguments are passed without conversion; the last argument is always the empty string,
        // so that request field is never filled from the entity.
        int content = ToFlat.createQtiExamResultStudentReq(builder, entity.getExamId(),entity.getPaperId(),entity.getScId(),entity.getYear(),entity.getClassType(),"");

        QtiExamResultStudentReq.finishQtiExamResultStudentReqBuffer(builder, content);

        DataBuffer dataBuffer = new DataBuffer();
        byte[] bytes = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        p.setCommandId(120);
        p.setServiceId(121);
        p.setContentBuffer(dataBuffer);
        // No reply is awaited here; the result is handled separately in repChartList.
        SocketManager.instance().sendPacketToService(p);
    }

    //网络请求返回

    public void repChartList(Packet p) {
        DataBuffer bodyBuffer = p.getContentBuffer();
        ByteBuffer byteBuffer = ByteBuffer.wrap(bodyBuffer.readByteArray());
        // The root table is parsed directly from the wrapped body bytes.
        final QtiExamResultStudentRep stdentreplength = QtiExamResultStudentRep.getRootAsQtiExamResultStudentRep(byteBuffer);
        int length;
        length = stdentreplength.dataLength();
        // Zero entries means there are no student results, reported with the failure constant and
        // no obj.
        if (length == 0 || stdentreplength == null) {
            EventMessage msg = EventMessage.obtainMessage();
            msg.what = EventConstants.REQ_ALL_STUDENTS_EXAM_RESULT_FILD;
            EventBus.getDefault().post(msg);
            return;
        }
        EventMessage msg = EventMessage.obtainMessage();
        msg.what = EventConstants.REQ_ALL_STUDENTS_EXAM_RESULT_SUCCESS;
        // Subscribers receive the FlatBuffers reply itself and read the entries from it.
        msg.obj = stdentreplength;
        EventBus.getDefault().post(msg);
    }


}
