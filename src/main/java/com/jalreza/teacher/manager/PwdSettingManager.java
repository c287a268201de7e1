/*
 * Sends a change-password request and turns the server's result code into a success or failure
 * EventBus event. reqChartList splits its comma-joined argument into customer id, current password
 * and new password, encodes them into a FlatBuffers request and sends it as a packet through the
 * shared SocketManager. repChartList parses the reply packet and posts PASSWORD_SETTING_SUCCESS
 * when the result code is positive, otherwise PASSWORD_SETTING_FILD with the parsed reply
 * attached. The instance is a static singleton reached through instance().
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.ChangePasswordRep;
import com.jalreza.flat.system.ChangePasswordReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;
import com.jalreza.teacher.common.constans.EventConstants;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

public class PwdSettingManager extends BaseManager {


    public static final String TAG = "PwdSettingManager";
    private Context context;
    private String entity;
    /**
     * Shared instance returned by instance(); despite the field name it holds a PwdSettingManager.
     */
    public static PwdSettingManager chartManager = new PwdSettingManager();
    public static PwdSettingManager instance() {
        return chartManager;
    }

    public PwdSettingManager() {

    }


    @Override
    public void doOnStart(Context context) {
       this.context=context;

    }

    @Override
    public void reset() {

    }

    public void reqChartList(Context context,String entity) {
        this.context=context;
        // entity is "customerId,password,newPassword"
        String[] strings = entity.split(",", 3);
        // The limit keeps an empty new password, and any comma after the second one stays in the
        // new password. Fewer than three fields throws ArrayIndexOutOfBoundsException, and a comma
        // inside customerId or password shifts the fields that follow it.
        String customer_id = strings[0];
        String password = strings[1];
        String newPassword = strings[2];
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // customer_id is turned into a long by JavaToFlats.toLong, and both passwords are encoded
        // exactly as split, with no trimming.
        int content = ToFlat.createChangePasswordReq(builder, JavaToFlats.toLong(customer_id),
                password, newPassword);
        ChangePasswordReq.finishChangePasswordReqBuffer(builder, content);
        DataBuffer dataBuffer = new DataBuffer();
        byte[] bytes = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        // Command 130 with service 131 tags this packet as the change-password request.
        p.setCommandId(130);
        p.setServiceId(131);
        p.setContentBuffer(dataBuffer);
        SocketManager.instance().sendPacketToService(p);
    }



    public void repChartList(Packet p) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(p.getContentBuffer().readByteArray());
        ChangePasswordRep changePasswordRep = ChangePasswordRep.getRootAsChangePasswordRep(byteBuffer);
        int ret = changePasswordRep.ret();

        // Only a strictly positive code counts as success. For example, ret = 1 posts success,
        // while ret = 0 or ret = -1 posts failure.
        if (ret > 0) {
            EventMessage eventMessage = EventMessage.obtainMessage();
            eventMessage.what = EventConstants.PASSWORD_SETTING_SUCCESS;//回调的标识
            EventBus.getDefault().post(eventMessage);
        } else {
            EventMessage eventMessage = EventMessage.obtainMessage();
            eventMessage.what = EventConstants.PASSWORD_SETTING_FILD;//回调的标识
            // Only the failure event carries the reply, so subscribers can read its fields; the
            // success event has no payload.
            eventMessage.obj = changePasswordRep;
            EventBus.getDefault().post(eventMessage);
        }
    }
}
