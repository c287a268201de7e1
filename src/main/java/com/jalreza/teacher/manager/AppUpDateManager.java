/*
 * Asks the server whether a newer app build exists and forwards the reply on the event bus.
 * checkServiceVersion packs the version code and device type into a FlatBuffers request and sends
 * it through SocketManager as command 152 / service 153. getServiceVersion parses the reply packet
 * and posts it with what = 152, the same number as the request's command id. The manager is a
 * shared static instance and keeps the latest context.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.AppUpdateRep;
import com.jalreza.flat.system.AppUpdateReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.ReqArgumentEntity;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

public class AppUpDateManager extends BaseManager {
    //log标识
    public static final String TAG = "AppUpDateManager";
    private ReqArgumentEntity entity;
    //单例
    public static AppUpDateManager chartManager = new AppUpDateManager();
    //上下文
    private Context context;

    public static AppUpDateManager instance() {
        return chartManager;
    }

    @Override
    public void doOnStart(Context context) {
        this.context = context;
    }

    @Override
    public void reset() {

    }
    //网络请求
    public void checkServiceVersion(Context context, int VERSION_CODE,int deviceType){
        this.context = context;
        //创建FlatBuffers构造器
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // The version code and device type go in as plain ints, in that order.
        int content = ToFlat.createAppUpdateReq(builder,VERSION_CODE,deviceType);
        AppUpdateReq.finishAppUpdateReqBuffer(builder, content);

        DataBuffer dataBuffer = new DataBuffer();
        byte[] bytes = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        p.setCommandId(152);
        p.setServiceId(153);
        p.setContentBuffer(dataBuffer);
        SocketManager.instance().sendPacketToService(p);
        logger.d("AppUpDateManager------>>>>>>>>>>>>>>", "发送版本检查信息成功");
    }

    public void getServiceVersion(Packet p){
        logger.d("AppUpDateManager------>>>>>>>>>>>>>>", "获取版本检查信息成功");
        DataBuffer bodyBuffer = p.getContentBuffer();
        // Reads the full packet body into one byte array and wraps it for FlatBuffers parsing.
        ByteBuffer byteBuffer = ByteBuffer.wrap(bodyBuffer.readByteArray());
        final AppUpdateRep stdentreplength = AppUpdateRep.getRootAsAppUpdateRep(byteBuffer);
        // Only a null root stops the message; no field of the reply is checked here, so
        // subscribers must inspect it themselves.
        if (stdentreplength==null){
            return;
        }
        EventMessage msg = EventMessage.obtainMessage();
        // Uses the literal 152 rather than an EventConstants value, so subscribers must filter on
        // this exact number.
        msg.what = 152;
        msg.obj = stdentreplength;
        EventBus.getDefault().post(msg);
    }


}
