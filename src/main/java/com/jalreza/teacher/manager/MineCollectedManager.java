/*
 * Requests the collected-question list and publishes it. reqFavQuestionList builds a FlatBuffers
 * FavQuestionListReq from an MFavQuestionListReq and sends it through SocketManager.
 * repFavQuestionList parses the FavQuestionListRep reply. Non-empty replies become
 * MFavQuestionListRep objects posted on the default EventBus in an EventMessage with
 * MINE_COLLECTED_LIST_SUCCESS. Empty replies post MINE_COLLECTED_LIST_FILD with no list. Only the
 * last context passed in is kept.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.FavQuestionListRep;
import com.jalreza.flat.system.FavQuestionListReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.MFavQuestionListRep;
import com.jalreza.teacher.entity.MFavQuestionListReq;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;
import com.jalreza.teacher.common.constans.EventConstants;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *      desc   : 我的收藏 Manager
 * </pre>
 */
public class MineCollectedManager extends BaseManager {
    public static final String TAG = "MineCollectedManager";
    public static MineCollectedManager manager = new MineCollectedManager();
    private Context context;
    private MFavQuestionListReq entity;

    public MineCollectedManager() {
    }

    public static MineCollectedManager instance() {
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
     * 请求收藏题目列表
     *
     * @param context 上下文
     * @param entity  请求参数
     */
    public void reqFavQuestionList(Context context, MFavQuestionListReq entity) {
        // Replaces the context stored by doOnStart with the caller's.
        this.context = context;

        FlatBufferBuilder builder = new FlatBufferBuilder();

        // The user id is turned into its decimal string and parsed back to long. Text that is not
        // a number makes Long.parseLong throw NumberFormatException before anything is sent.
        int listReq = ToFlat.createFavQuestionListReq(builder, Long.parseLong(String.valueOf(entity.getUserId())), entity.getGradeType(), entity.getSubjectType(), entity.getTitle(),
                entity.getChapter(), entity.getSection(), entity.getStart(), entity.getEnd());

        FavQuestionListReq.finishFavQuestionListReqBuffer(builder, listReq);

        DataBuffer dataBuffer = new DataBuffer();
        byte[] byteBuffer = builder.sizedByteArray();
        dataBuffer.writeByteArray(byteBuffer);
        // Header version 1, command 156 and service 157 are the same on every request of this
        // kind.
        Packet p = new Packet();
        p.setVersion((byte)  1);
        p.setCommandId((short) 156);
        p.setServiceId((short) 157);
        p.setContentBuffer(dataBuffer);
        SocketManager.instance().sendPacketToService(p);

    }


    public void repFavQuestionList(Packet p) {
        // The whole reply body is read as one byte array and parsed as the root
        // FavQuestionListRep.
        ByteBuffer byteBuffer = ByteBuffer.wrap(p.getContentBuffer().readByteArray());
        FavQuestionListRep rep = FavQuestionListRep.getRootAsFavQuestionListRep(byteBuffer);
        int length = rep.dataLength();

        // An empty reply is reported as failure, not as an empty list, so subscribers never
        // receive a zero-length list.
        if (length != 0 && rep != null) {
            EventMessage favQuestionListRep = EventMessage.obtainMessage();
            favQuestionListRep.what = EventConstants.MINE_COLLECTED_LIST_SUCCESS;
            List<MFavQuestionListRep> list = turnToJavaBean(rep);
            favQuestionListRep.obj = list;
            EventBus.getDefault().post(favQuestionListRep);
        } else {
            EventMessage FavQuestionListRep = EventMessage.obtainMessage();
            FavQuestionListRep.what = EventConstants.MINE_COLLECTED_LIST_FILD;
            EventBus.getDefault().post(FavQuestionListRep);
        }
    }


    /**
     * Copies each reply entry into a new MFavQuestionListRep in reply order; a reply with no
     * entries gives an empty list.
     */
    private List<MFavQuestionListRep> turnToJavaBean(FavQuestionListRep rep) {
        List<MFavQuestionListRep> list = new ArrayList<>();
        for (int i = 0; i < rep.dataLength(); i++) {

            MFavQuestionListRep entity = new MFavQuestionListRep();


            entity.setTitle(rep.data(i).title());
            entity.setQuestionId(rep.data(i).questionId());
            // Chapter and section names both go through JavaToFlats.toLong, so the entity receives
            // them as long values.
            entity.setChapterName(JavaToFlats.toLong(rep.data(i).chapterName()));

            // favDate is converted by JavaToFlats.toDate into a java.util.Date before it is set.
            Date date = JavaToFlats.toDate(rep.data(i).favDate());

            entity.setFavDate(date);
            entity.setGradeType(rep.data(i).gradeType());
            entity.setQuestionType(rep.data(i).questionType());
            entity.setSubjectType(rep.data(i).subjectType());
            entity.setSectionName(JavaToFlats.toLong(rep.data(i).sectionName()));
            list.add(entity);
        }
        return list;
    }
}
