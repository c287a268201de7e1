/*
 * Sends a request that changes an exam group's students and reports success on the event bus.
 * changeGroup logs the request as JSON, builds the packet in doListPacket and sends it through
 * SocketManager as command 166 / service 167. repChangeExamGroupList parses the
 * ChangeExaminesGroupRep reply: ret 1 posts an event with what = 166, any other ret only logs the
 * error message, and a null reply does nothing. The private constructor makes the static object
 * returned by getInstance the only instance.
 */
package com.jalreza.teacher.manager;

import android.content.Context;
import android.util.Log;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.ChangeExaminesGroupRep;
import com.jalreza.flat.system.ChangeExaminesGroupStudentsReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.ChangeGroupReq;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

public class ChangeGroupManager extends BaseManager {
    private static ChangeGroupManager sManager = new ChangeGroupManager();

    public static ChangeGroupManager getInstance() {
        return sManager;
    }

    private ChangeGroupManager() {
    }

    public void changeGroup(ChangeGroupReq req) {
        // Serialises the whole request with CommonUtils.current2Json only for the log line, so
        // that cost is paid on every call.
        Log.e("doExamGroupList", "doExamGroupList: " + CommonUtils.current2Json(req));
        SocketManager.instance().sendPacketToService(doListPacket(req));
    }

    private Packet doListPacket(ChangeGroupReq req) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // Eight fields go in this fixed order: group id, type, student id string, group name,
        // teacher id, sc id, year and class type; the order must match the request schema.
        int content = ToFlat.createChangeExaminesGroupStudentsReq(builder, req.getGroupId(), req.getType(), req.getStudentIdStr(), req.getGroupName(), req.getTeacherId(), req.getScId(), req.getYear(), req.getClassType());
        ChangeExaminesGroupStudentsReq.finishChangeExaminesGroupStudentsReqBuffer(builder, content);

        DataBuffer dataBuffer = new DataBuffer();
        byte[] bytes = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet packet = new Packet();
        packet.setVersion(1);
        packet.setCommandId(166);
        packet.setServiceId(167);
        packet.setContentBuffer(dataBuffer);
        return packet;
    }

    public void repChangeExamGroupList(Packet packet) {
        DataBuffer bodyBuffer = packet.getContentBuffer();
        ByteBuffer byteBuffer = ByteBuffer.wrap(bodyBuffer.readByteArray());
        ChangeExaminesGroupRep groupRep = ChangeExaminesGroupRep.getRootAsChangeExaminesGroupRep(byteBuffer);
        // A reply without a root posts nothing, so subscribers get no failure event.
        if (groupRep != null) {
            if (groupRep.ret() == 1) {
                Log.e("repExamGroupList", "repExamGroupList: 成功");
                EventMessage message = EventMessage.obtainMessage();
                message.what = 166;
                // The success event carries no obj; subscribers learn only that the change went
                // through.
                EventBus.getDefault().post(message);
            } else {
                // On failure the error text is only logged; no event is posted.
                String s = groupRep.err().errMsg();
                Log.e("错误", "repChangeExamGroupList: " + s);
            }
        }
    }

    @Override
    public void doOnStart(Context context) {

    }

    @Override
    public void reset() {

    }
}
