/*
 * Builds the student answer-sheet upload request (command 146, service 147) as a FlatBuffer packet
 * and sends it through the SocketManager singleton. SocketManager.packetDispatch routes the
 * response with command id 146 back to repQtiExamListServer, which turns it into EventBus
 * messages. doUpload stores the caller's context and request, and connectException shows its
 * network-error toast with that stored context.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.StudentSheetUploadInfoRep;
import com.jalreza.flat.system.StudentSheetUploadInfoReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.UploadInfoReq;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.ReqCommonUtils;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

/**
 * 录音
 */
public class RecordManager extends BaseManager {
    private static final String TAG = "RecordManager";

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static RecordManager instance = new RecordManager();

    private Context mContext;
    private UploadInfoReq mLoadInfo;      //传值参数

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return instance;
    }

    @Override
    public void doOnStart(Context context) {

    }

    @Override
    public void reset() {

    }

    public void doUpload(UploadInfoReq loadInfo, Context context) {
        Packet packet = reqDeleteQtiExam(loadInfo);
        SocketManager.instance().sendPacketToService(packet);
        // Kept for connectException, which has no context of its own; each doUpload overwrites the
        // previous one.
        mContext = context;
        mLoadInfo = loadInfo;
    }

    /**
     * 学生答卷上传信息请求(146)
     */
    public Packet reqDeleteQtiExam(UploadInfoReq loadInfo) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int content = ReqCommonUtils.createStudentUploadReq(builder, loadInfo);//获取拼装结果
        StudentSheetUploadInfoReq.finishStudentSheetUploadInfoReqBuffer(builder, content);

        DataBuffer bodyBuffer = new DataBuffer();
        // sizedByteArray copies just the finished bytes out of the builder, and those bytes become
        // the packet body.
        byte[] bytes = builder.sizedByteArray();
        bodyBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        p.setCommandId(146);
        p.setServiceId(147);
        p.setContentBuffer(bodyBuffer);
        return p;
    }

    /**
     * 解析上传结果，按类型分发事件
     */
    public void repQtiExamListServer(Packet packet) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(packet.getContentBuffer().readByteArray());
        StudentSheetUploadInfoRep infoRep = StudentSheetUploadInfoRep.getRootAsStudentSheetUploadInfoRep(byteBuffer);
        if (infoRep != null) {
            // Only a positive ret posts anything; for ret 0 or below, or a type other than "1",
            // "2" or "4", the response is dropped. Example: ret 1 with type "1" posts the url
            // string with what 127, while types "2" and "4" post the whole response object with
            // what 131 and 133.
            if (0 < infoRep.ret()) {
                if ("1".equals(infoRep.type())) {
                    EventMessage msg = EventMessage.obtainMessage();
                    msg.obj = infoRep.url();
                    msg.what = 127;
                    EventBus.getDefault().post(msg);
                } else if ("2".equals(infoRep.type())) {
                    EventMessage msg = EventMessage.obtainMessage();
                    msg.what = 131;
                    msg.obj = infoRep;
                    EventBus.getDefault().post(msg);
                } else if ("4".equals(infoRep.type())) {
                    EventMessage message = EventMessage.obtainMessage();
                    message.obj = infoRep;
                    message.what = 133;
                    EventBus.getDefault().post(message);
                }
            }
        }
    }

    public void connectException() {
        CommonUtils.showToast(mContext, "网络异常");
    }
}
