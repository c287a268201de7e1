/*
 * Requests a filtered page of complaint records and posts them on EventBus as plain
 * MCustomerComplaintData beans. reqCustomerComplaintList builds the FlatBuffers request from an
 * MCustomerComplaintListReq and sends it itself. repCustomerComplaintList parses the reply and
 * posts one of two EventConstants codes. The failure code has no payload. The success code carries
 * the bean list built by turnToJavaBean.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.CustomerComplaintListRep;
import com.jalreza.flat.system.CustomerComplaintListReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.MCustomerComplaintData;
import com.jalreza.teacher.entity.MCustomerComplaintListReq;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;
import com.jalreza.teacher.common.constans.EventConstants;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerComplaintListManager extends BaseManager {

    public static final String TAG = CustomerComplaintListManager.class.getSimpleName();

    /**
     * Shared instance. Its context field is set only through doOnStart.
     */
    private static CustomerComplaintListManager manager = new CustomerComplaintListManager();
    private Context context;

    public static CustomerComplaintListManager instance() {
        return manager;
    }

    @Override
    public void doOnStart(Context ctx) {
        this.context = ctx;

    }

    @Override
    public void reset() {

    }

    public void reqCustomerComplaintList(Context context, MCustomerComplaintListReq req) {

        FlatBufferBuilder builder = new FlatBufferBuilder();

        // Each filter value (student, teacher, exam, question, state) and the start/end range is
        // converted with JavaToFlats before it is passed to the FlatBuffers builder.
        int offer = ToFlat.createCustomerComplaintListReq(builder, JavaToFlats.toLong(req.getStudentId()), JavaToFlats.toLong(req.getTeacherId()), JavaToFlats.toLong(req.getExamId()), JavaToFlats.toLong(req.getQuestionId()),
                JavaToFlats.toInteger(req.getState()), JavaToFlats.toInteger(req.getStart()), JavaToFlats.toInteger(req.getEnd()));
        // 完成buffer构造
        CustomerComplaintListReq.finishCustomerComplaintListReqBuffer(builder, offer);
        DataBuffer bodyBuffer = new DataBuffer();
        byte[] bytes = builder.sizedByteArray();
        // The finished FlatBuffers bytes become the packet body.
        bodyBuffer.writeByteArray(bytes);


        Packet p = new Packet();
        p.setVersion(1);
        // Command/service pair 182/183 marks the complaint-list request.
        p.setCommandId(182);
        p.setServiceId(183);
        p.setContentBuffer(bodyBuffer);

        // The packet is sent right away. Any result arrives later through
        // repCustomerComplaintList.
        SocketManager.instance().sendPacketToService(p);

    }

    public void repCustomerComplaintList(Packet packet) {

        // The reply body bytes are wrapped without copying and read as the root
        // CustomerComplaintListRep table.
        ByteBuffer byteBuffer = ByteBuffer.wrap(packet.getContentBuffer().readByteArray());


        CustomerComplaintListRep rep = CustomerComplaintListRep.getRootAsCustomerComplaintListRep(byteBuffer);

        int dataLength = rep.dataLength();
        // An empty list is reported with the same failure code as a missing reply, so subscribers
        // cannot tell the two apart.
        if ((dataLength == 0) || (rep == null)) {

            EventMessage msg = EventMessage.obtainMessage();
            msg.what = EventConstants.REQUEST_CUSTOMER_COMPLAINT_LIST_FILD;
            EventBus.getDefault().post(msg);
            return;
        }

        EventMessage msg = EventMessage.obtainMessage();
        msg.what = EventConstants.REQUEST_CUSTOMER_COMPLAINT_LIST_SUCCESS;

        // The records are converted before posting, so subscribers get Java beans instead of
        // FlatBuffers tables.
        List<MCustomerComplaintData> datas = turnToJavaBean(rep);

        msg.obj = datas;
        EventBus.getDefault().post(msg);

    }

    /**
     * Builds one bean per record in reply order. Ids, state and rightOrWrong go through
     * JavaToFlats converters, while text fields and the result values are copied as returned. Each
     * getter calls rep.data(i) again, and every call reads the same record.
     */
    public List<MCustomerComplaintData> turnToJavaBean(CustomerComplaintListRep rep) {
        List<MCustomerComplaintData> datas = new ArrayList<>();
        for (int i = 0; i < rep.dataLength(); i++) {

            MCustomerComplaintData data = new MCustomerComplaintData();
            data.setStudentId(JavaToFlats.toLong(rep.data(i).studentId()));
            data.setTeacherId(JavaToFlats.toLong(rep.data(i).teacherId()));
            data.setExamId(JavaToFlats.toLong(rep.data(i).examId()));
            data.setPaperId(JavaToFlats.toLong(rep.data(i).paperId()));
            data.setQuestionId(JavaToFlats.toLong(rep.data(i).questionId()));
            data.setMessage(rep.data(i).message());
            data.setState(JavaToFlats.toInteger(rep.data(i).state()));
            data.setRevertMessage(rep.data(i).revertMessage());
            data.setResult(rep.data(i).result());
            data.setMaxResult(rep.data(i).maxResult());
            data.setExamName(rep.data(i).examName());
            data.setStudentName(rep.data(i).studentName());
            data.setTeacherName(rep.data(i).teacherName());
            data.setQuestionNumber(rep.data(i).questionNumber());
            data.setCreateDate(rep.data(i).createDate());
            data.setStudentAnswerURL(rep.data(i).studentAnswerURL());
            data.setStudentImg(rep.data(i).studentImg());
            data.setTeacherImg(rep.data(i).teacherImg());
            data.setRevertDate(rep.data(i).revertDate());
            data.setRightOrWrong(JavaToFlats.toBoolean(rep.data(i).rightOrWrong()));

            datas.add(data);
        }

        return datas;
    }

}
