/*
 * Fetches per-person rating task progress for an exam and delivers it as a list of
 * TaskProgressInfo through EventBus. doTaskProgressList builds a FlatBuffers request for the exam
 * id and sends it through SocketManager. repTaskProgressList parses the reply packet, copies each
 * data entry into a TaskProgressInfo, and posts event 184 with the result.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.RatingTaskProgressData;
import com.jalreza.flat.system.RatingTaskProgressRep;
import com.jalreza.flat.system.RatingTaskProgressReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.TaskProgressInfo;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RatingTaskProgressManager extends BaseManager {

    private static RatingTaskProgressManager sManager = new RatingTaskProgressManager();

    public static RatingTaskProgressManager getInstance() {
        return sManager;
    }

    @Override
    public void doOnStart(Context context) {

    }

    public void doTaskProgressList(Long examId) {
        SocketManager.instance().sendPacketToService(doTaseProgressPacket(examId));
    }

    /**
     * Builds the packet only, and command 184 with service 185 tags it as the task progress
     * request.
     */
    private Packet doTaseProgressPacket(Long examId) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int content = ToFlat.createRatingTaskProgressReq(builder,examId);
        RatingTaskProgressReq.finishRatingTaskProgressReqBuffer(builder, content);
        DataBuffer dataBuffer = new DataBuffer();
        byte[] bytes = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setContentBuffer(dataBuffer);
        p.setVersion(1);
        p.setCommandId(184);
        p.setServiceId(185);
        return p;
    }

    @Override
    public void reset() {

    }

    public void repTaskProgressList(Packet packet) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(packet.getContentBuffer().readByteArray());
        RatingTaskProgressRep rep = RatingTaskProgressRep.getRootAsRatingTaskProgressRep(byteBuffer);
        int contentLength;
        // A missing root is treated like an empty reply instead of throwing.
        if (rep == null) {
            contentLength = 0;
        } else {
            contentLength = rep.dataLength();
        }
        // The list stays null when there are no entries, so subscribers receive obj == null rather
        // than an empty list and must check for it.
        List<TaskProgressInfo> list = null;
        if (contentLength != 0) {
            list = new ArrayList<>();
            for (int i = 0; i < contentLength; i++) {
                 RatingTaskProgressData data = rep.data(i);
                 TaskProgressInfo taskProgressInfo = new TaskProgressInfo();
                 // Each entry is copied field by field into a plain object, so the posted list can
                 // be used without the reply accessors.
                 taskProgressInfo.setCustomerId(data.customerId());
                 taskProgressInfo.setCustomerName(data.customerName());
                 taskProgressInfo.setCompletedNumber(data.completedNumber());
                 taskProgressInfo.setNotCompletedNumber(data.notCompletedNumber());
                 taskProgressInfo.setEndDate(data.endDate());
                 list.add(taskProgressInfo);
            }
        }
        EventMessage message = EventMessage.obtainMessage();
        // The event id 184 equals the request's command id, and it is posted in both cases. For
        // example, a reply with 3 entries posts a 3-element list, and a reply with none posts
        // null.
        message.what = 184;
        message.obj = list;
        EventBus.getDefault().post(message);
    }

}
