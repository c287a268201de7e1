/*
 * Deletes a class group on the server and shows the outcome as a toast. deleteGroupReq stores the
 * caller's context and sends the packet built by doListPacket. repChangeExamGroupList later uses
 * that stored context to show either the server's error text or a success message.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.ChangeExaminesGroupRep;
import com.jalreza.flat.system.ChangeExaminesGroupReq;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;

public class DeleteGroupManager extends BaseManager {
    /**
     * Single instance created eagerly. The private constructor means callers must go through
     * getInstance.
     */
    private static DeleteGroupManager sManager=new DeleteGroupManager();
    private Context mContext;
    private DeleteGroupManager(){

    }

    @Override
    public void doOnStart(Context ctx) {

    }

    @Override
    public void reset() {

    }

    public static DeleteGroupManager getInstance(){
        return sManager;
    }

    /**
     * 删除班级
     * @param context
     * @param groupId
     */
    public void deleteGroupReq(Context context,long groupId){
        // The context is kept because the reply handler has no context parameter but needs one to
        // show the toast.
        this.mContext=context;
        SocketManager.instance().sendPacketToService(doListPacket(groupId));
    }

    private Packet doListPacket(long groupId) {
        FlatBufferBuilder builder=new FlatBufferBuilder();
        // Deletion uses the general change-group request with the action string "delete_group" and
        // the group id. The five remaining fields are null.
        int coentent=ToFlat.createChangeExaminesGroupReq(builder,groupId,"delete_group",null,null,null,null,null);
        ChangeExaminesGroupReq.finishChangeExaminesGroupReqBuffer(builder,coentent);
        DataBuffer dataBuffer=new DataBuffer();
        byte[] bytes=builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet packet=new Packet();
        packet.setVersion(1);
        // Command/service pair 168/169 marks the change-group request.
        packet.setCommandId(168);
        packet.setServiceId(169);
        packet.setContentBuffer(dataBuffer);
        return packet;
    }


    /**
     * 删除回调
     * @param packet
     */
    public void repChangeExamGroupList(Packet packet){
        ByteBuffer byteBuffer=ByteBuffer.
                wrap(packet.getContentBuffer().readByteArray());
        ChangeExaminesGroupRep rep=ChangeExaminesGroupRep.
                getRootAsChangeExaminesGroupRep(byteBuffer);
        // Only a negative ret shows the server's error text. A ret of zero or more shows the
        // success toast.
        if (rep==null||rep.ret()<0){
            CommonUtils.showToast(mContext,rep.err().errMsg());
            return;
        }
        CommonUtils.showToast(mContext,"删除成功");

    }
}
