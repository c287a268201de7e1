/*
 * Fetches the answer sheets for one exam and sends back a teacher's right-or-wrong verdict on a
 * single sheet, both over the shared socket connection. doExamination stores the exam id and
 * context in fields of the shared instance. reqExamination then builds a FlatBuffers request from
 * those fields and SocketManager sends it. The reply goes to repExamination, which groups the
 * records by question number and posts them on EventBus. doStudentExamData and
 * reqSaveStudentResultReq work the same way for the verdict, and repSaveStudentResult posts the
 * reply. The request builders take no arguments and read state set by the do methods, so those
 * methods must run first, and overlapping calls overwrite each other's fields.
 */
package com.jalreza.teacher.manager;

import android.content.Context;
import android.util.Log;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.Err;
import com.jalreza.flat.system.QtiExamSaveStudentResultRep;
import com.jalreza.flat.system.QtiExamSaveStudentResultReq;
import com.jalreza.flat.system.QtiExamStudentSheetData;
import com.jalreza.flat.system.QtiExamStudentSheetRep;
import com.jalreza.flat.system.QtiExamStudentSheetReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.QtiExamStudentSheetInfo;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.ReqCommonUtils;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CorrecTionManager extends BaseManager {
    /**
     * One shared instance, returned by instance(), so every caller sees and overwrites the same
     * fields.
     */
    public static CorrecTionManager sCorrecTionManager = new CorrecTionManager();
    /**
     * Set by doExamination and read by reqExamination when it builds the sheet request.
     */
    private Long mExamid;
    private Context mContext;
    /**
     * Sheet and verdict stored by doStudentExamData, then read by reqSaveStudentResultReq.
     */
    private QtiExamStudentSheetInfo mData;
    private boolean mCorrecResult;


    @Override
    public void doOnStart(Context ctx) {

    }

    @Override
    public void reset() {

    }

    public static CorrecTionManager instance() {
        return sCorrecTionManager;
    }

    /**
     * 批阅
     */
    public void doExamination(Context context,Long examId){
        // Both fields must be set before reqExamination runs, because it reads the exam id and
        // uses the context to load the user data.
        this.mExamid=examId;
        this.mContext=context;
        Packet packet=reqExamination();
        SocketManager.instance().sendPacketToService(packet);
    }

    /**
     * 请求
     */
    Date startTime;
    /**
     * Records startTime first; repExamination later subtracts it from the reply time to log the
     * round trip.
     */
    public Packet reqExamination() {
        startTime=new Date();
        Log.e(TAG,"reqSaveStudentResultReq: " + startTime.getTime());
        // 请求服务器数据
        LoginEntity loginEntity = CommonUtils.getUserData(mContext);
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // The request carries the stored exam id plus the school id of the logged-in user, read
        // from the user data stored for mContext.
        int content = ToFlat.createQtiExamStudentSheetReq(builder,mExamid,
                loginEntity.getScId());
        QtiExamStudentSheetReq.finishQtiExamStudentSheetReqBuffer(builder, content);
        DataBuffer dataBuffer = new DataBuffer();
        // sizedByteArray returns only the finished part of the builder's buffer, and those bytes
        // become the packet body.
        byte[] bytes = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        // The command and service id pair 124/125 marks this request type; each request in these
        // managers uses its own pair.
        p.setCommandId(124);
        p.setServiceId(125);
        p.setContentBuffer(dataBuffer);
        return p;
    }

    /**
     * 返回
     **/
    public static final String TAG = "CorrecTionManager";
    /**
     * Logs the time since reqExamination in whole seconds using integer division, so 2500 ms is
     * logged as 2.
     */
    public void repExamination(Packet packet){
        long time1=startTime.getTime();
        Date endTime=new Date();
        time1=endTime.getTime()-time1;
        Log.e(TAG,"reqSaveStudentResultReq: " + time1/1000+"秒");
        QtiExamStudentSheetRep repData=QtiExamStudentSheetRep.
                getRootAsQtiExamStudentSheetRep(ByteBuffer.wrap(packet.getContentBuffer().readByteArray()));
        int dataLength=repData.dataLength();
        // A reply with no records posts a message with what=100 and no payload, and stops before
        // any grouping.
        if (dataLength == 0||repData==null){
            EventMessage msg = EventMessage.obtainMessage();
            msg.what = 100;
            EventBus.getDefault().post(msg);
            return ;
        }
        // Collects the records into a list so CommonUtils can convert them to
        // QtiExamStudentSheetInfo in a single call.
        List<QtiExamStudentSheetData> Datas=new ArrayList<QtiExamStudentSheetData>();
        for(int i=0;i<dataLength;i++){
            QtiExamStudentSheetData data=repData.data(i);
            Datas.add(data);
        }
        disposeRepData(Datas);
    }
    /**
     * 构造数据
     * @param Datas
     */
    private void disposeRepData(List<QtiExamStudentSheetData> Datas){
        List<QtiExamStudentSheetInfo> infos=CommonUtils.qtiSheetData2Info(Datas);
        // A LinkedHashMap keeps question numbers in order of first appearance. For records with
        // question numbers 3, 1, 3, the keys come out as 3 then 1, and key 3 holds two entries in
        // arrival order.
        Map<Integer,List<QtiExamStudentSheetInfo>> questionUserMap = new LinkedHashMap<>();
        for (QtiExamStudentSheetInfo data : infos) {
            Integer qustionNo = data.getQuestionNo();
            List<QtiExamStudentSheetInfo> list = questionUserMap.get(qustionNo);
            // The first record for a question number starts a new list. Later records add to the
            // list already in the map, and put simply stores the same list again.
            if(list == null) {
                list = new ArrayList<>();
            }
            list.add(data);
            questionUserMap.put(qustionNo, list);
        }
        Log.d(TAG,questionUserMap.toString());
        EventMessage msg = EventMessage.obtainMessage();
        // Subscribers get what=99 with the grouped map as obj.
        msg.what = 99;
        msg.obj=questionUserMap;
        EventBus.getDefault().post(msg);
    }


    /**
     * 提交批阅数据
     * @param data
     * @param correcResult
     */
    public void doStudentExamData(Context context,QtiExamStudentSheetInfo data,boolean correcResult){
        // The sheet and verdict are kept in fields because reqSaveStudentResultReq takes no
        // parameters. The context argument is not stored.
        this.mData=data;
        this.mCorrecResult=correcResult;
        Packet packet=reqSaveStudentResultReq();
        SocketManager.instance().sendPacketToService(packet);
    }

    /**
     * 提交学生批阅结果
     */
    public Packet reqSaveStudentResultReq(){
        FlatBufferBuilder builder=new FlatBufferBuilder();
        int content= ReqCommonUtils.createSaveStudentResultReq(builder,mData,mCorrecResult);
        QtiExamSaveStudentResultReq.finishQtiExamSaveStudentResultReqBuffer(builder,content);
        DataBuffer dataBuffer=new DataBuffer();
        byte[] bytes=builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet packet=new Packet();
        packet.setVersion(1);
        // Command/service pair 126/127 marks the save-result request.
        packet.setCommandId(126);
        packet.setServiceId(127);
        packet.setContentBuffer(dataBuffer);
        return packet;
    }

    public void repSaveStudentResult(Packet packet){
        ByteBuffer byteBuffer=ByteBuffer.
                wrap(packet.getContentBuffer().readByteArray());
        QtiExamSaveStudentResultRep rep=QtiExamSaveStudentResultRep.
                getRootAsQtiExamSaveStudentResultRep(byteBuffer);
        int ret=rep.ret();
        // A ret of zero or less logs the server's error message and posts nothing. A positive ret
        // posts what=101 with the reply object.
        if (ret<=0||rep==null){
            Err err=rep.err();
            String s=err.errMsg();
            Log.e(TAG,"repSaveStudentResult: "+s);
            return ;
        }
        EventMessage msg=new EventMessage();
        msg.what= 101;
        msg.obj=rep;
        EventBus.getDefault().post(msg);
    }

    /**
     * 连接异常的时候
     */
    public void connectException(){
        // Posts what=103 with no payload so subscribers can react to a connection error.
        EventMessage message=EventMessage.obtainMessage();
        message.what=103;
        EventBus.getDefault().post(message);
    }
}
