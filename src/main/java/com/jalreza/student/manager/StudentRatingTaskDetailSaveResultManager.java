/*
 * Saves a grading result for one student's answer and reports success or failure on the event bus.
 * reqStudentRatingTaskDetailSaveResult converts the entity's ids and result to longs and the
 * right-or-wrong flag to a boolean, encodes them with the student answer and sheet URL into a
 * FlatBuffers request, and sends it through SocketManager with command 178 and service 179. The
 * reply packet goes to repStudentRatingTaskDetailSaveResult, which posts 1015 carrying the reply
 * when ret is positive and 1016 otherwise. Callers go through the single static instance.
 */
package com.jalreza.student.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.StudentRatingTaskDetailSaveResultRep;
import com.jalreza.flat.system.StudentRatingTaskDetailSaveResultReq;
import com.jalreza.student.entity.MStudentRatingTaskDetailSaveResultReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.manager.BaseManager;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

public class StudentRatingTaskDetailSaveResultManager extends BaseManager {
    public static final String TAG = "StudentRatingTaskDetailSaveResultManager";

    public static StudentRatingTaskDetailSaveResultManager manager = new StudentRatingTaskDetailSaveResultManager();

    private Context context;

    public static StudentRatingTaskDetailSaveResultManager instance() {
        return manager;
    }

    @Override
    public void doOnStart(Context context) {
        this.context = context;
    }

    @Override
    public void reset() {
    }

    /**
     * The context parameter is not used. The student answer and sheet URL are passed as strings,
     * and the method returns as soon as the packet is handed to SocketManager.
     */
    public void reqStudentRatingTaskDetailSaveResult(Context context, MStudentRatingTaskDetailSaveResultReq saveResultReq) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int indexByteBuffer = ToFlat.createStudentRatingTaskDetailSaveResultReq(
                builder,
                JavaToFlats.toLong(saveResultReq.getRatingTaskId()),
                JavaToFlats.toLong(saveResultReq.getExamId()),
                JavaToFlats.toLong(saveResultReq.getPaperId()),
                JavaToFlats.toLong(saveResultReq.getQuestionId()),
                JavaToFlats.toLong(saveResultReq.getStudentId()),
                JavaToFlats.toLong(saveResultReq.getResult()),
                JavaToFlats.toBoolean(saveResultReq.getRightOrWrong()),
                saveResultReq.getStudentAnswer(),
                saveResultReq.getSheetUrl()
        );
        // Finishing marks the root table, and sizedByteArray copies only the bytes the builder
        // filled.
        StudentRatingTaskDetailSaveResultReq.finishStudentRatingTaskDetailSaveResultReqBuffer(builder, indexByteBuffer);
        DataBuffer dataBuffer = new DataBuffer();
        byte bytes[] = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        // The header fields select the request type; the payload is just the FlatBuffers bytes.
        p.setCommandId(178);
        p.setServiceId(179);
        p.setContentBuffer(dataBuffer);
        SocketManager.instance().sendPacketToService(p);
    }

    public void repStudentRatingTaskDetailSaveResult(Packet p) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(p.getContentBuffer().readByteArray());
        StudentRatingTaskDetailSaveResultRep studentRep = StudentRatingTaskDetailSaveResultRep.getRootAsStudentRatingTaskDetailSaveResultRep(byteBuffer);
        // ret 1 or higher counts as success and posts 1015 with the reply as obj. A ret of 0 or
        // below, or a null root, posts 1016 with no obj, so subscribers of the failure event get
        // no reply details.
        if (studentRep != null && studentRep.ret() > 0) {
            EventMessage eventMessage = EventMessage.obtainMessage();
            eventMessage.what = 1015;
            eventMessage.obj = studentRep;
            EventBus.getDefault().post(eventMessage);
        } else {
            EventMessage eventMessage = EventMessage.obtainMessage();
            eventMessage.what = 1016;
            EventBus.getDefault().post(eventMessage);
        }
    }

}
