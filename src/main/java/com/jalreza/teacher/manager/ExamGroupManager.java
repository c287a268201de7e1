/*
 * Requests the exam groups for a class type, year, school and teacher, and forwards the parsed
 * reply on EventBus. doExamGroupList builds the packet through doListPacket and sends it.
 * repExamGroupList posts the reply as what=160. Nothing is stored between request and reply, so
 * this manager keeps no fields beyond its shared instance.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.ExaminesGroupRep;
import com.jalreza.flat.system.ExaminesGroupReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.ClassStudentReqInfo;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

public class ExamGroupManager extends BaseManager {
    private static ExamGroupManager sManager=new ExamGroupManager();

    public static ExamGroupManager getManager(){
       return sManager;
    }

    /**
     * Private constructor, so getManager returns the only instance.
     */
    private ExamGroupManager(){
    }


    @Override
    public void doOnStart(Context ctx) {

    }

    @Override
    public void reset() {

    }

    public void doExamGroupList(ClassStudentReqInfo req){
        Packet packet=doListPacket(req);
        SocketManager.instance().sendPacketToService(packet);
    }

    private Packet doListPacket(ClassStudentReqInfo req){
        FlatBufferBuilder builder=new FlatBufferBuilder();
        // All four filter values come straight from the ClassStudentReqInfo getters, without
        // conversion.
        int content=ToFlat.createExaminesGroupReq(builder,req.getClassType(),req.getYear(),req.getScId()
                ,req.getTeacherId());
        ExaminesGroupReq.finishExaminesGroupReqBuffer(builder,content);
        DataBuffer dataBuffer=new DataBuffer();
        byte[] bytes=builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet packet=new Packet();
        packet.setVersion(1);
        // Command/service pair 162/163 marks the exam-group request.
        packet.setCommandId(162);
        packet.setServiceId(163);
        packet.setContentBuffer(dataBuffer);
        return packet;
    }

    /**
     * 返回的数据
     * @param packet
     */
    public void repExamGroupList(Packet packet){
        ByteBuffer byteBuffer=ByteBuffer.
                wrap(packet.getContentBuffer().readByteArray());
        EventMessage message=EventMessage.obtainMessage();
        message.what= 160;
        // The root table reads its fields from the wrapped byte array whenever they are accessed,
        // so subscribers receive the raw reply and decode it themselves.
        ExaminesGroupRep groupRep=ExaminesGroupRep.
                getRootAsExaminesGroupRep(byteBuffer);
        message.obj=groupRep;
        // Every reply posts what=160, whatever its ret or contents.
        EventBus.getDefault().post(message);
    }

}
