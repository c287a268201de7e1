package com.jalreza.teacher.utils;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.teacher.common.model.QtiExamStudentSheetInfo;
import com.jalreza.teacher.common.model.UploadInfoReq;
import com.jalreza.util.ToFlat;

import java.util.Date;

/**
 * 构建请求（FlatBuffers）
 * Each method returns the offset ToFlat gives, valid only within the same builder.
 */
public class ReqCommonUtils {

    /**
     * 试卷列表请求(116)
     * The user id goes in as the exercises' creator; every filter not given is sent as "".
     */
    public static int createQtiExamListReq(FlatBufferBuilder builder, Long examId, long userId, String examName,
                                           String classType, Integer timeType, Date startTime, Date endTime,
                                           int start, int end) {
        return ToFlat.createQtiExamListReq(builder, examId, examName, userId, null, null, null,
                classType, null, null, null, null, null, null, null, null, null, null, null,
                timeType, startTime, endTime, null, start, end);
    }

    /**
     * 提交学生批阅结果(126)
     * The sheet's result (score x 100) and whether it is right; the teacher's voice comment URL
     * and the sheet URL identify what was marked.
     */
    public static int createSaveStudentResultReq(FlatBufferBuilder builder, QtiExamStudentSheetInfo data, boolean correctResult) {
        return ToFlat.createQtiExamSaveStudentResultReq(builder, data.getExamid(), data.getPaperId(),
                data.getQuestionId(), data.getStudentId(), data.getResult(), correctResult,
                null, data.getVoiceUrl(), data.getSheetUrl());
    }

    /**
     * 学生答卷上传信息请求(146)
     * The sheet URL goes in the token slot so the server knows which sheet the bytes belong to.
     */
    public static int createStudentUploadReq(FlatBufferBuilder builder, UploadInfoReq info) {
        return ToFlat.createStudentSheetUploadInfoReq(builder, info.getType(), info.getScId(),
                info.getExamId(), info.getStudentId(), info.getSheetUrl(), info.getDate());
    }
}
