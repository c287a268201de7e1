/*
 * Requests a list of media items and publishes the result. reqFavQuestionList packs the filter and
 * range fields of an MMtMediaListReq into a FlatBuffers MtMediaListReq and sends it through
 * SocketManager. repFavQuestionList decodes the MtMediaListRep reply. A non-empty reply is
 * converted by turnToJavaBean into MMtMediaData objects and posted on the default EventBus as an
 * EventMessage with REQUEST_VEDIO_LIST_SUCCESS. An empty reply posts REQUEST_VEDIO_LIST_FILD with
 * no payload. The single instance keeps only the last context it was given.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.MtMediaListRep;
import com.jalreza.flat.system.MtMediaListReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.MMtMediaData;
import com.jalreza.teacher.entity.MMtMediaListReq;
import com.jalreza.teacher.utils.Logger;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;
import com.jalreza.teacher.common.constans.EventConstants;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *      desc   : 音视频 Manager
 * </pre>
 */
public class MediaListManager extends BaseManager {
    public Logger logger = Logger.getLogger(MediaListManager.class);
    private static MediaListManager manager = new MediaListManager();
    private static final String key = MediaListManager.class.getSimpleName();
    private Context context;

    public MediaListManager() {
    }

    public static MediaListManager instance() {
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
     * 请求音视频列表
     *
     * @param context 上下文
     * @param entity  请求参数
     */
    public void reqFavQuestionList(Context context, MMtMediaListReq entity) {
        // Replaces the context stored by doOnStart with the caller's.
        this.context = context;

        FlatBufferBuilder builder = new FlatBufferBuilder();

        // All ten request fields, including start and end, are copied from the entity as they are;
        // no defaults are filled in here.
        int listReq = ToFlat.createMtMediaListReq(builder, entity.getType(), entity.getTitle(),
                entity.getCreatorId(), entity.getScId(), entity.getGradeType(),
                entity.getSubjectType(), entity.getChapter(), entity.getSection(),
                entity.getStart(), entity.getEnd());

        MtMediaListReq.finishMtMediaListReqBuffer(builder, listReq);

        DataBuffer dataBuffer = new DataBuffer();
        byte[] byteBuffer = builder.sizedByteArray();
        dataBuffer.writeByteArray(byteBuffer);
        // Header version 1, command 158 and service 159 are the same on every media-list request.
        Packet p = new Packet();
        p.setVersion((byte)  1);
        p.setCommandId((short) 158);
        p.setServiceId((short) 159);
        p.setContentBuffer(dataBuffer);

        SocketManager.instance().sendPacketToService(p);

    }


    public void repFavQuestionList(Packet p) {
        // The whole reply body is read as one byte array and parsed as the root MtMediaListRep.
        ByteBuffer byteBuffer = ByteBuffer.wrap(p.getContentBuffer().readByteArray());
        MtMediaListRep rep = MtMediaListRep.getRootAsMtMediaListRep(byteBuffer);
        int length = rep.dataLength();

        // Zero entries are reported as failure rather than as an empty success list, so
        // subscribers see REQUEST_VEDIO_LIST_FILD for an empty result.
        if (length != 0 && rep != null) {
            // obtainMessage supplies the message object; what selects the outcome and obj carries
            // the converted list.
            EventMessage mediaListRep = EventMessage.obtainMessage();
            mediaListRep.what = EventConstants.REQUEST_VEDIO_LIST_SUCCESS;
            List<MMtMediaData> list = turnToJavaBean(rep);
            mediaListRep.obj = list;
            EventBus.getDefault().post(mediaListRep);
        } else {
            EventMessage mediaListRep = EventMessage.obtainMessage();
            mediaListRep.what = EventConstants.REQUEST_VEDIO_LIST_FILD;
            EventBus.getDefault().post(mediaListRep);
        }
    }


    /**
     * Copies each reply entry into a new MMtMediaData in reply order. Ids, duration, create time,
     * chapter and section go through JavaToFlats.toLong, while strings, convert state and the type
     * fields are set directly. Three entries give a three-element list; none give an empty list.
     */
    public List<MMtMediaData> turnToJavaBean(MtMediaListRep rep) {
        List<MMtMediaData> list = new ArrayList<>();

        for (int i = 0; i < rep.dataLength(); i++) {
            MMtMediaData entity = new MMtMediaData();
            entity.setMediaId(JavaToFlats.toLong(rep.data(i).mediaId()));
            entity.setTitle(rep.data(i).title());
            entity.setConvertState(rep.data(i).convertState());
            entity.setDuration((JavaToFlats.toLong(rep.data(i).duration())));
            entity.setCreatorId(JavaToFlats.toLong(rep.data(i).creatorId()));
            entity.setScId(JavaToFlats.toLong(rep.data(i).scId()));
            entity.setScName(rep.data(i).scName());
            entity.setCreateTime(JavaToFlats.toLong(rep.data(i).createTime()));
            entity.setGradeType(rep.data(i).gradeType());
            entity.setSubjectType(rep.data(i).subjectType());
            entity.setChapter(JavaToFlats.toLong(rep.data(i).chapter()));
            entity.setSection(JavaToFlats.toLong(rep.data(i).section()));
            entity.setMediaUrl(rep.data(i).mediaUrl());
            entity.setCoverUrl(rep.data(i).coverUrl());
            list.add(entity);
        }
        return list;
    }
}
