/*
 * Loads the home page exam list for the current user and posts it on EventBus as HomePagePraInfo
 * objects. doList stores the HomeListReq and context. reqQtiExamListServer then reads the class
 * type, time type, date range and start/end paging from the stored request, and the user id from
 * MyApplication. repQtiExamListServer collects the records, converts them with the stored context,
 * and posts them as what=98.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.QtiExamData;
import com.jalreza.flat.system.QtiExamListRep;
import com.jalreza.flat.system.QtiExamListReq;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.HomeListReq;
import com.jalreza.teacher.common.model.HomePagePraInfo;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.ReqCommonUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePagerManager extends BaseManager {

    public static final String TAG = HomePagerManager.class.getSimpleName();

    private static HomePagerManager sHomePagerListManager = new HomePagerManager();
    private Context mContext;
    /**
     * Filter and paging values for the next request, replaced on every doList call.
     */
    private HomeListReq mListReq;

    public static HomePagerManager getInstance() {
        return sHomePagerListManager;
    }

    @Override
    public void doOnStart(Context ctx) {

    }

    /**
     * 页面列表获取相应的数据
     *
     * @param context
     * @param listReq
     */
    public void doList(Context context, HomeListReq listReq) {
        // Both fields must be set before the packet is built, because reqQtiExamListServer reads
        // them instead of taking parameters.
        this.mListReq = listReq;
        this.mContext = context;
        SocketManager.instance().sendPacketToService(reqQtiExamListServer());
    }

    @Override
    public void reset() {

    }

    private Date startTime = null;

    // 请求服务器数据
    public Packet reqQtiExamListServer() {
        // Set on every request and read by repQtiExamListServer.
        startTime = new Date();
        LoginEntity loginEntity = MyApplication.getCurrentUser();
        FlatBufferBuilder builder = new FlatBufferBuilder();

        DBManager.instance().queryCurrentUser();

        long userId = loginEntity.getUserId();
        String mClassType = mListReq.getClassType();
        Integer mTimeType = mListReq.getTimeType();
        Date mStartTime = mListReq.getStartTime();
        Date mEndTime = mListReq.getEndTime();
        int mStart = mListReq.getStart();
        int mEnd = mListReq.getEnd();

        CommonUtils.getUserData(mContext).getYear();

        // The user id goes in second position, followed by the stored filter values; the first and
        // third arguments are null.
        int content = ReqCommonUtils.createQtiExamListReq(builder, null, userId, null, mClassType, mTimeType
                , mStartTime, mEndTime, mStart, mEnd);
        QtiExamListReq.finishQtiExamListReqBuffer(builder, content);
        DataBuffer bodyBuffer = new DataBuffer();
        byte[] bytes = builder.sizedByteArray();
        bodyBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        // Command/service pair 116/117 marks the exam-list request.
        p.setCommandId(116);
        p.setServiceId(117);
        p.setContentBuffer(bodyBuffer);
        return p;
    }




    /***************
     * - 返回结果
     *************/

    public void repQtiExamListServer(Packet packet) {

        startTime.getTime();
        new Date().getTime();

        ByteBuffer byteBuffer = ByteBuffer.wrap(packet.getContentBuffer().readByteArray());
        // The list stays null when the reply has no records. In that case qtiExamData2Info
        // receives null, and what=98 is still posted.
        List<QtiExamData> list = null;
        QtiExamListRep rep = QtiExamListRep.getRootAsQtiExamListRep(byteBuffer);

        int dataLength = rep.dataLength();
        if ((dataLength != 0) && (rep != null)) {
            list = new ArrayList<>();
            for (int i = 0; i < dataLength; i++) {
                QtiExamData data = rep.data(i);
                list.add(data);
            }
        }

        // Conversion uses the context stored by the latest doList call.
        List<HomePagePraInfo> homePagePraInfoList = CommonUtils.qtiExamData2Info(list, mContext);
        EventMessage msg = EventMessage.obtainMessage();

        msg.what = 98;
        msg.obj = homePagePraInfoList;
        EventBus.getDefault().post(msg);
    }


}
