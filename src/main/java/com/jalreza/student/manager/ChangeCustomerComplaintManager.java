/*
 * Sends a request to change a customer complaint record over the socket and turns the server's
 * reply into event-bus messages. reqChangeCustomerComplaint encodes the request entity as a
 * FlatBuffers table, wraps the bytes in a Packet and hands it to the shared SocketManager. The
 * reply arrives separately as a Packet passed to repChangeCustomerComplaint, which posts event
 * 1018 or 1019 depending on the reply's ret value. turnToJavaBean converts a complaint list reply
 * into plain entity objects. Callers go through the single static instance, and doOnStart stores
 * the Context it is given.
 */
package com.jalreza.student.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.ChangeCustomerComplaintRep;
import com.jalreza.flat.system.ChangeCustomerComplaintReq;
import com.jalreza.flat.system.CustomerComplaintListRep;
import com.jalreza.student.entity.MChangeCustomerComplaintReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.MCustomerComplaintData;
import com.jalreza.teacher.manager.BaseManager;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeCustomerComplaintManager extends BaseManager {

    public static final String TAG = "ChangeCustomerComplaintManager";

    /**
     * Created eagerly when the class loads and returned by instance(), so every caller shares this
     * object and its stored context.
     */
    public static ChangeCustomerComplaintManager manager = new ChangeCustomerComplaintManager();

    private Context context;

    public static ChangeCustomerComplaintManager instance() {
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
     * Before encoding, ids and result are converted to longs and state to an integer through
     * JavaToFlats, while message and revert message go in as plain strings. The context parameter
     * is not used by the body. The packet is sent without waiting, so nothing about the outcome is
     * known when this method returns.
     */
    public void reqChangeCustomerComplaint(Context context, MChangeCustomerComplaintReq changeCustomerComplaintReq) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int indexByteBuffer = ToFlat.createChangeCustomerComplaintReq(
                builder,
                JavaToFlats.toLong(changeCustomerComplaintReq.getStudentId()),
                JavaToFlats.toLong(changeCustomerComplaintReq.getTeacherId()),
                JavaToFlats.toLong(changeCustomerComplaintReq.getExamId()),
                JavaToFlats.toLong(changeCustomerComplaintReq.getQuestionId()),
                JavaToFlats.toInteger(changeCustomerComplaintReq.getState()),      //状态
                changeCustomerComplaintReq.getMessage(),      //留言
                changeCustomerComplaintReq.getRevertMessage(),
                JavaToFlats.toLong(changeCustomerComplaintReq.getResult())
        );

        // Finishing marks the root table so the reply side can read it from offset zero;
        // sizedByteArray then copies only the filled part of the builder's buffer, which a
        // FlatBufferBuilder writes from the end backwards.
        ChangeCustomerComplaintReq.finishChangeCustomerComplaintReqBuffer(builder, indexByteBuffer);
        DataBuffer dataBuffer = new DataBuffer();
        byte bytes[] = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        // The packet header carries version, command id and service id, while the content buffer
        // holds only the FlatBuffers bytes written above.
        p.setVersion(1);
        p.setCommandId(180);
        p.setServiceId(181);
        p.setContentBuffer(dataBuffer);
        SocketManager.instance().sendPacketToService(p);
    }

    /**
     * Reads the whole content buffer as one byte array and reads it as the root table of the
     * reply.
     */
    public void repChangeCustomerComplaint(Packet p) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(p.getContentBuffer().readByteArray());
        ChangeCustomerComplaintRep changeCustomerComplaintRep = ChangeCustomerComplaintRep.getRootAsChangeCustomerComplaintRep(byteBuffer);
        // A positive ret counts as success and posts 1018; a ret of 0 or below, or a null root,
        // posts 1019. For example, ret 1 gives 1018 and ret -1 gives 1019. Both events carry
        // whatever the root lookup returned as obj, so subscribers of 1019 should not assume it is
        // non-null.
        if (changeCustomerComplaintRep != null && changeCustomerComplaintRep.ret() > 0) {
            EventMessage eventMessage = EventMessage.obtainMessage();
            eventMessage.what = 1018;
            eventMessage.obj = changeCustomerComplaintRep;
            EventBus.getDefault().post(eventMessage);
        } else {
            EventMessage eventMessage = EventMessage.obtainMessage();
            eventMessage.what = 1019;
            eventMessage.obj = changeCustomerComplaintRep;
            EventBus.getDefault().post(eventMessage);
        }
    }

    /**
     * Builds a new list with one MCustomerComplaintData per entry, in reply order; a reply with no
     * entries gives an empty list, not null. Ids and state pass through JavaToFlats conversions,
     * while message, revert message, result and max result are copied as they are.
     */
    public List<MCustomerComplaintData> turnToJavaBean(CustomerComplaintListRep data) {
        List<MCustomerComplaintData> datas = new ArrayList<>();
        for (int i = 0; i < data.dataLength(); i++) {
            MCustomerComplaintData messageData = new MCustomerComplaintData();
            messageData.setStudentId(JavaToFlats.toLong(data.data(i).studentId()));
            messageData.setTeacherId(JavaToFlats.toLong(data.data(i).teacherId()));
            messageData.setExamId(JavaToFlats.toLong(data.data(i).examId()));
            messageData.setPaperId(JavaToFlats.toLong(data.data(i).paperId()));
            messageData.setQuestionId(JavaToFlats.toLong(data.data(i).questionId()));
            messageData.setMessage(data.data(i).message());
            messageData.setState(JavaToFlats.toInteger(data.data(i).state()));
            messageData.setRevertMessage(data.data(i).revertMessage());
            messageData.setResult(data.data(i).result());
            messageData.setMaxResult(data.data(i).maxResult());
            datas.add(messageData);
        }
        return datas;
    }

}
