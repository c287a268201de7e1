/*
 * Requests per-question exam result detail over the shared socket and reports the reply through
 * EventBus. reqChartList encodes examId, questionId, scId, year and class type from the entity
 * into a FlatBuffers request and sends it as a packet. repChartList is given the reply packet,
 * parses it, and posts either a failure event or a success event that carries the parsed reply.
 * The context passed to doOnStart or reqChartList is only stored, and the instance is a static
 * singleton.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.QtiExamResultQuestionDetailRep;
import com.jalreza.flat.system.QtiExamResultQuestionDetailReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.ReqArgumentEntity;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;
import com.jalreza.teacher.common.constans.EventConstants;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

public class PieChartListManager extends BaseManager {


    public static final String TAG = "PieChartManager";
    private Context context;
    private ReqArgumentEntity entity;
    /**
     * Eagerly created shared instance that instance() returns.
     */
    public static PieChartListManager chartManager = new PieChartListManager();
    public static PieChartListManager instance() {
        return chartManager;
    }

    public PieChartListManager() {

    }


    @Override
    public void doOnStart(Context context) {
       this.context=context;

    }

    @Override
    public void reset() {

    }

    /**
     * The three ids go through JavaToFlats.toLong before encoding, while year and class type are
     * passed as they are. The packet is handed off and the method returns without waiting for a
     * reply.
     */
    public void reqChartList(Context context,ReqArgumentEntity entity) {
        this.context=context;
        logger.d("ChartManager------>>>>>>>>>>>>>>","请求pIECHart数据成功");
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int content = ToFlat.createQtiExamResultQuestionDetailReq(builder, JavaToFlats.toLong(entity.getExamId()), JavaToFlats.toLong(entity.getQuestionId()), JavaToFlats.toLong(entity.getScId()), entity.getYear(), entity.getClassType());
        // The buffer must be finished before sizedByteArray, which copies out only the finished
        // bytes.
        QtiExamResultQuestionDetailReq.finishQtiExamResultQuestionDetailReqBuffer(builder, content);
        DataBuffer dataBuffer = new DataBuffer();
        byte[] bytes = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        // Command 122 with service 123 tags this packet; the other managers here use their own
        // pairs, such as 130/131 and 132/133.
        p.setCommandId(122);
        p.setServiceId(123);
        p.setContentBuffer(dataBuffer);
        SocketManager.instance().sendPacketToService(p);
        logger.d("ChartManager------>>>>>>>>>>>>>>","获取pIECHart数据成功");


    }



    public void repChartList(Packet p) {
        logger.d("ChartManager------>>>>>>>>>>>>>>","获取pIECHart数据成功");
        // The content bytes are wrapped without copying, so the parsed reply reads directly from
        // this array.
        ByteBuffer byteBuffer = ByteBuffer.wrap(p.getContentBuffer().readByteArray());
        QtiExamResultQuestionDetailRep studentRep = QtiExamResultQuestionDetailRep.getRootAsQtiExamResultQuestionDetailRep(byteBuffer);

        int dataLength = studentRep.dataLength();
        // A reply with an empty data vector is reported as a failure with no payload, and the
        // method stops there.
        if (dataLength == 0 || studentRep == null) {
            logger.d("ChartManager------>>>>>>>>>>>>>>","获取pIECHart数据失败");
            EventMessage eventMessage = EventMessage.obtainMessage();
            eventMessage.what = EventConstants.REQ_PIE_CHART_FILD;//回调的标识
            EventBus.getDefault().post(eventMessage);
            return;
        }
        EventMessage eventMessage = EventMessage.obtainMessage();
        eventMessage.what = EventConstants.REQ_PIE_CHART_SUCCESS;//回调的标识
        // Subscribers receive the FlatBuffers reply object itself and must read its entries
        // through its accessors.
        eventMessage.obj = studentRep;
        logger.d("ChartManager------>>>>>>>>>>>>>>","获取pIECHart数据成功");
        EventBus.getDefault().post(eventMessage);
    }

}
