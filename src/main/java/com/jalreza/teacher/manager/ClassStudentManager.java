/*
 * Parses a class's student list reply and posts it on the event bus after converting it with
 * CommonUtils.classDta2Contacts. repExamGroupList treats a null reply like an empty one, copies
 * each ClassStudentData entry into a list, and posts the converted result with what = 160.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.ClassStudentData;
import com.jalreza.flat.system.ClassStudentRep;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.ClassStudentReqInfo;
import com.jalreza.teacher.utils.CommonUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassStudentManager extends BaseManager {
    /**
     * Eagerly created shared instance returned by getInstance.
     */
    private static ClassStudentManager sManager = new ClassStudentManager();

    @Override
    public void doOnStart(Context context) {

    }

    @Override
    public void reset() {

    }

    public static ClassStudentManager getInstance() {
        return sManager;
    }

    public void doClassStudent(ClassStudentReqInfo req) {

    }

    private Packet doListPacket(ClassStudentReqInfo req) {
        return null;
    }


    public void repExamGroupList(Packet packet) {
        DataBuffer bodyBuffer = packet.getContentBuffer();
        ByteBuffer byteBuffer = ByteBuffer.wrap(bodyBuffer.readByteArray());
        ClassStudentRep rep = ClassStudentRep.getRootAsClassStudentRep(byteBuffer);
        // A null reply counts as zero entries, so the loop below never dereferences it.
        int length = rep == null ? 0 : rep.dataLength();
        // Stays null when there are no entries, so classDta2Contacts receives null rather than an
        // empty list.
        List<ClassStudentData> list = null;
        if (length != 0) {
            list = new ArrayList<>();
            // Copies entries by index from 0 to length - 1; for example, a reply with 3 entries
            // gives data(0), data(1) and data(2).
            for (int i = 0; i < length; i++)
                list.add(rep.data(i));
        }
        EventMessage message = EventMessage.obtainMessage();
        // An event is posted even for an empty reply, so subscribers get one message per parsed
        // reply.
        message.what = 160;
        message.obj = CommonUtils.classDta2Contacts(list);
        EventBus.getDefault().post(message);
    }
}
