/*
 * Asks the server to change an exam's state and relays the result code as an EventBus event.
 * resetQtiExam builds the request with reqDeleteQtiExam and sends it through SocketManager.
 * reqDeleteQtiExam only builds and returns the packet. repQtiExamListServer parses the reply and
 * posts event 124 carrying the code when it is positive, or event 102 with no payload otherwise.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.ChangeExamStateRep;
import com.jalreza.flat.system.ChangeExamStateReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

public class QtiExamStateManager extends BaseManager{

    /**
     * Eagerly created singleton returned by getInstance().
     */
    private static QtiExamStateManager  sDeleteQtiExamManager = new QtiExamStateManager();

    public static QtiExamStateManager getInstance() {
        return sDeleteQtiExamManager;
    }

    @Override
    public void doOnStart(Context context) {
    }


    @Override
    public void reset() {

    }

    /**
     * examId and type go straight into the request, and nothing is validated here.
     */
    public void resetQtiExam(long examId, long type) {
        SocketManager.instance().sendPacketToService(reqDeleteQtiExam(examId, type));

    }

    public Packet reqDeleteQtiExam(long mExamid,long mType) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int content = ToFlat.createChangeExamStateReq(builder, mExamid, mType);
        ChangeExamStateReq.finishChangeExamStateReqBuffer(builder, content);
        DataBuffer bodyBuffer = new DataBuffer();
        byte[] bytes = builder.sizedByteArray();
        bodyBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        // Command 132 with service 133 tags this packet as the change-exam-state request.
        p.setCommandId(132);
        p.setServiceId(133);
        p.setContentBuffer(bodyBuffer);
        return p;
    }

    public void repQtiExamListServer(Packet packet) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(packet.getContentBuffer().readByteArray());
        ChangeExamStateRep changeExamStateRep = ChangeExamStateRep.getRootAsChangeExamStateRep(byteBuffer);
        int ret = changeExamStateRep.ret();

        if (ret > 0) {
            EventMessage message = EventMessage.obtainMessage();
            message.what = 124;
            // ret is autoboxed to Integer, so subscribers must cast obj to Integer, not Long.
            message.obj = ret;
            EventBus.getDefault().post(message);
        } else {
            EventMessage message = EventMessage.obtainMessage();
            // Every zero or negative code maps to event 102, and the code itself is not passed on.
            message.what = 102;
            EventBus.getDefault().post(message);
        }
    }

    public void connectException() {

    }

}
