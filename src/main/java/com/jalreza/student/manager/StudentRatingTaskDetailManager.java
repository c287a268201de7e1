package com.jalreza.student.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.system.StudentRatingTaskDetailRep;
import com.jalreza.flat.system.StudentRatingTaskDetailReq;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.QtiExamStudentSheetInfo;
import com.jalreza.teacher.manager.BaseManager;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the sheets of one rating task with command 176 and service 177, grouped by question
 * number. It posts 1012 with the grouped map, or 1013 with no payload when the reply is empty.
 */
public class StudentRatingTaskDetailManager extends BaseManager {
    public static final String TAG = "StudentRatingTaskDetailManager";

    public static StudentRatingTaskDetailManager manager = new StudentRatingTaskDetailManager();

    private Context context;

    public static StudentRatingTaskDetailManager instance() {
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
     * Both ids arrive as Strings and go through JavaToFlats.toLong before encoding.
     */
    public void reqStudentRatingTaskDetailList(Context context, String qtiRatingTaskId, String scId) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int indexByteBuffer = ToFlat.createStudentRatingTaskDetailReq(
                builder,
                JavaToFlats.toLong(qtiRatingTaskId),
                JavaToFlats.toLong(scId)
        );
        StudentRatingTaskDetailReq.finishStudentRatingTaskDetailReqBuffer(builder, indexByteBuffer);
        DataBuffer dataBuffer = new DataBuffer();
        byte bytes[] = builder.sizedByteArray();
        dataBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        p.setCommandId(176);
        p.setServiceId(177);
        p.setContentBuffer(dataBuffer);
        SocketManager.instance().sendPacketToService(p);
    }

    public void repStudentRatingTaskDetailList(Packet p) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(p.getContentBuffer().readByteArray());
        StudentRatingTaskDetailRep studentRep = StudentRatingTaskDetailRep.getRootAsStudentRatingTaskDetailRep(byteBuffer);
        int size = studentRep.dataLength();
        if (size != 0 && studentRep != null) {
            EventMessage eventMessage = EventMessage.obtainMessage();
            eventMessage.what = 1012;
            // The map, not a flat list, is the payload, so 1012 listeners must cast obj to
            // Map<Integer, List<QtiExamStudentSheetInfo>>.
            Map<Integer, List<QtiExamStudentSheetInfo>> mapList = turnToQtiExamStudentSheetRep(studentRep);
            eventMessage.obj = mapList;
            // Logs the whole map through toString, so the output grows with the number of sheets.
            Log.d(TAG, "repStudentRatingTaskDetailList: " + mapList.toString());
            EventBus.getDefault().post(eventMessage);
        } else {
            EventMessage eventMessage = EventMessage.obtainMessage();
            eventMessage.what = 1013;
            EventBus.getDefault().post(eventMessage);
        }
    }

    /**
     * Converts every entry first and groups them afterwards, so grouping sees each sheet exactly
     * once.
     */
    private Map<Integer, List<QtiExamStudentSheetInfo>> turnToQtiExamStudentSheetRep(StudentRatingTaskDetailRep obj) {
        List<QtiExamStudentSheetInfo> list = new ArrayList<>();
        for (int i = 0; i < obj.dataLength(); i++) {
            QtiExamStudentSheetInfo data = new QtiExamStudentSheetInfo();
            data.setRatingTaskId(JavaToFlats.toLong(obj.data(i).ratingTaskId()));
            data.setExamid(JavaToFlats.toLong(obj.data(i).examId()));
            data.setPaperId(JavaToFlats.toLong(obj.data(i).paperId()));
            data.setQuestionId(JavaToFlats.toLong(obj.data(i).questionId()));
            data.setQuestionNo(JavaToFlats.toInteger(obj.data(i).questionNo()));
            data.setQuestionType(obj.data(i).questionType());
            data.setStudentId(JavaToFlats.toLong(obj.data(i).studentId()));
            data.setStudentName(obj.data(i).studentName());
            data.setStudentLoginName(obj.data(i).studentLoginName());
            data.setStudentClass(obj.data(i).studentClass());
            // An empty or null result string is skipped before toLong, so such sheets keep the
            // result value the object already had.
            String content = obj.data(i).result();
            if (!TextUtils.isEmpty(content)) {
                data.setResult(JavaToFlats.toLong(content));
            }
            data.setRightOrWrong(JavaToFlats.toBoolean(obj.data(i).rightOrWrong()));
            data.setSheetUrl(obj.data(i).sheetUrl());
            data.setSheetUrlDraw(obj.data(i).sheetUrlDraw());
            data.setWholeSheetUrl(obj.data(i).wholeSheetUrl());
            data.setQuestionScore(obj.data(i).questionScore());
            list.add(data);
        }
        Map<Integer, List<QtiExamStudentSheetInfo>> map = disposeRepDataToMap(list);
        return map;
    }

    // Groups the sheet entries by question number, keeping arrival order
    private Map<Integer, List<QtiExamStudentSheetInfo>> disposeRepDataToMap(List<QtiExamStudentSheetInfo> repList) {
        Map<Integer, List<QtiExamStudentSheetInfo>> questionUserMap = new LinkedHashMap<>();
        for (QtiExamStudentSheetInfo sheetData : repList) {
            Integer qustionNo = sheetData.getQuestionNo();
            List<QtiExamStudentSheetInfo> list = questionUserMap.get(qustionNo);
            // The first sheet seen for a question number opens that number's list.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(sheetData);
            // Putting again is needed for a new list. For an existing key, LinkedHashMap keeps the
            // key's first position. For example, question numbers 3, 1, 3 become {3=[first,
            // third], 1=[second]}.
            questionUserMap.put(qustionNo, list);
        }
        return questionUserMap;
    }

}
