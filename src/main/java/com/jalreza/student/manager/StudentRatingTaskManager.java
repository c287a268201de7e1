/*
 * Sends a request for one student's rating tasks between a start and an end value, and turns the
 * server's reply into an EventBus message. reqStudentRatingTaskList encodes the ids as a
 * FlatBuffer, wraps the bytes in a Packet with command 174 and service 175, and sends it through
 * SocketManager. repStudentRatingTaskList decodes the packet content as StudentRatingTaskRep and
 * posts what 1009 with the reply, or 1010 with no object. Callers reach the shared instance
 * through instance().
 */
package com.jalreza.student.manager;

import android.content.Context;
import android.util.Log;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.StudentRatingTaskRep;
import com.jalreza.flat.system.StudentRatingTaskReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.manager.BaseManager;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

public class StudentRatingTaskManager extends BaseManager {

    public static final String TAG = "StudentRatingTaskManager";
    public static StudentRatingTaskManager studentRatingTaskManager = new StudentRatingTaskManager();
    private Context context;

    public static StudentRatingTaskManager instance() {
        return studentRatingTaskManager;
    }
    @Override
    public void doOnStart(Context context) {
        this.context = context;
    }

    @Override
    public void reset() {
    }

    public void reqStudentRatingTaskList(Context context, String studentId,String start, String end) {

        FlatBufferBuilder builder = new FlatBufferBuilder();
        // The student id is converted to a long and both range bounds to integers before encoding,
        // so all three strings must parse as numbers.
        int content = ToFlat.createStudentRatingTaskReq(builder,
                JavaToFlats.toLong(studentId),
                JavaToFlats.toInteger(start),
                JavaToFlats.toInteger(end));
        // The buffer has to be finished before sizedByteArray is read; the finish step writes the
        // root offset that getRootAsStudentRatingTaskRep on the receiving side looks up.
        StudentRatingTaskReq.finishStudentRatingTaskReqBuffer(builder, content);
        DataBuffer db = new DataBuffer();
        // sizedByteArray copies only the used part of the builder's buffer, so the packet carries
        // no unused leading space.
        byte[] bytes = builder.sizedByteArray();
        db.writeByteArray(bytes);

        Packet p = new Packet();
        p.setVersion((short) 1);
        p.setCommandId(174);
        p.setServiceId(175);
        p.setContentBuffer(db);
        SocketManager.instance().sendPacketToService(p);
    }

    public void repStudentRatingTaskList(Packet packet) {
        DataBuffer db = packet.getContentBuffer();
        ByteBuffer bb = ByteBuffer.wrap(db.readByteArray());
        StudentRatingTaskRep studentRep = StudentRatingTaskRep.getRootAsStudentRatingTaskRep(bb);
        Log.e(TAG,studentRep.dataLength()+"");
        int length = studentRep.dataLength();
        // A reply with at least one data entry becomes message 1009 carrying the decoded reply
        // object, for example a list of three tasks. An empty list becomes 1010 with no object, so
        // subscribers must branch on what before reading obj.
        if (length!=0&&studentRep!=null){
            EventMessage msg = EventMessage.obtainMessage();
            msg.what = 1009;
            msg.obj = studentRep;
            EventBus.getDefault().post(msg);
        }else {
            EventMessage msg = EventMessage.obtainMessage();
            msg.what = 1010;
            EventBus.getDefault().post(msg);
        }

    }
}
