/*
 * Sends a change request for one exam and reports whether the server accepted it. doChangeExamReq
 * builds the packet in geExamReqPacket from a ChangeExamReqInfo and sends it through SocketManager
 * as command 170 / service 171. repChangeExamGroupList parses the ChangeExamRep reply and posts an
 * event with what = 170 on every call; obj is set to 1 only when the reply exists and its ret is
 * 1.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.ChangeExamRep;
import com.jalreza.flat.system.ChangeExamReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.ChangeExamReqInfo;
import com.jalreza.util.JavaToFlat;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

public class ChangeExamReqManager extends BaseManager {
    /**
     * Created eagerly at class load; getInstance returns this same object every time.
     */
    private static ChangeExamReqManager sManager = new ChangeExamReqManager();

    public static ChangeExamReqManager getInstance() {
        return sManager;
    }


    @Override
    public void doOnStart(Context context) {

    }


    @Override
    public void reset() {

    }

    public void doChangeExamReq(ChangeExamReqInfo changeExamReqInfo) {
        SocketManager.instance().sendPacketToService(geExamReqPacket(changeExamReqInfo));
    }

    private Packet geExamReqPacket(ChangeExamReqInfo req) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // Only the exam id is converted with JavaToFlat.toLong; the type, paper score id, group
        // id, start and end dates and message are passed as given, in the schema's order.
        int content = ToFlat.createChangeExamReq(builder, JavaToFlat.toLong(req.getExamId()), req.getType(), req.getPaperScoreId(), req.getGroupId(), req.getStartDate(), req.getEndDate(), req.getMessage());
        ChangeExamReq.finishChangeExamReqBuffer(builder, content);
        DataBuffer dataBuffer = new DataBuffer();
        byte[] bytes = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        p.setContentBuffer(dataBuffer);
        // 170/171 is the id pair for this request; the reply's event reuses 170 as its what value.
        p.setCommandId(170);
        p.setServiceId(171);
        return p;
    }

    public void repChangeExamGroupList(Packet packet) {
        DataBuffer bodyBuffer = packet.getContentBuffer();
        ByteBuffer byteBuffer = ByteBuffer.wrap(bodyBuffer.readByteArray());
        ChangeExamRep rep = ChangeExamRep.getRootAsChangeExamRep(byteBuffer);

        EventMessage message = EventMessage.obtainMessage();
        message.what = 170;

        // Success is signalled only by obj set to 1; any other ret, or a null reply, posts the
        // same what without setting obj, so subscribers must test obj rather than rely on the
        // event arriving.
        if (rep != null && rep.ret() == 1) {
            message.obj = 1;
        }
        EventBus.getDefault().post(message);
    }
}
