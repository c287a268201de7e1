/*
 * Sends a favorite-and-recommend request for a student sheet and posts successful replies on
 * EventBus. duFavorites stores the context and FavoritesReq. favoritesReq() then fills in the
 * logged-in user id, builds the FlatBuffers request through CommonUtils and wraps it in a packet.
 * favorBestRep posts what=114 with the reply only when ret is positive.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.StudentSheetFavAndBestRep;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.FavoritesReq;
import com.jalreza.teacher.utils.CommonUtils;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

public class FavoritesManager extends BaseManager {
    private static FavoritesManager sInstance = new FavoritesManager();

    /**
     * Used only to look up the logged-in user's id while the request is built.
     */
    private Context mContext;
    private FavoritesReq mFavoritesReq;

    @Override
    public void doOnStart(Context ctx) {

    }

    @Override
    public void reset() {

    }

    public static FavoritesManager getInstance() {
        return sInstance;
    }

    /**
     * 收藏和推荐
     *
     * @param context
     * @param favoritesReq
     */
    public void duFavorites(Context context, FavoritesReq favoritesReq) {
        // Stored in fields because favoritesReq() takes no arguments and reads both.
        this.mContext = context;
        this.mFavoritesReq = favoritesReq;
        SocketManager.instance().sendPacketToService(favoritesReq());
    }

    private Packet favoritesReq() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // Writes the logged-in user id into the caller's own FavoritesReq object before it is
        // encoded.
        mFavoritesReq.setLoginUserId(CommonUtils.getUserData(mContext).getUserId());
        int content = CommonUtils.createStudentSheetFavAndBestReq(builder, mFavoritesReq);
        StudentSheetFavAndBestRep.finishStudentSheetFavAndBestRepBuffer(builder, content);
        DataBuffer dataBuffer = new DataBuffer();
        byte[] bytes = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet packet = new Packet();
        packet.setVersion(1);
        // Command/service pair 134/135 marks this request.
        packet.setCommandId(134);
        packet.setServiceId(135);
        packet.setContentBuffer(dataBuffer);
        return packet;
    }

    public void favorBestRep(Packet packet) {
        ByteBuffer byteBuffer = ByteBuffer.
                wrap(packet.getContentBuffer().readByteArray());
        StudentSheetFavAndBestRep rep = StudentSheetFavAndBestRep.
                getRootAsStudentSheetFavAndBestRep(byteBuffer);
        // A reply whose ret is zero or less produces no event, so subscribers hear nothing on
        // failure.
        if (rep != null) {
            int ret = rep.ret();
            if (ret > 0) {
                EventMessage msg = EventMessage.obtainMessage();
                msg.what = 114;
                msg.obj = rep;
                EventBus.getDefault().post(msg);
            }
        }
    }
}
