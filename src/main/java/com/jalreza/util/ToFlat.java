/*
 * Builds FlatBuffers tables for login, exam, media, customer, grading-task and complaint messages,
 * with one static method per table type and all of them sharing the caller's FlatBufferBuilder.
 * Each method turns most of its Java values into string offsets through JavaToFlat.createString,
 * passes a few ints and prebuilt offsets through unchanged, and hands everything to the generated
 * create method of the matching table. Java evaluates those arguments left to right before the
 * generated method runs, so every string and vector is in the builder before that method starts
 * its table, as FlatBuffers requires. Each method returns the new table's offset, and none
 * finishes the buffer.
 */
package com.jalreza.util;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.flat.Err;
import com.jalreza.flat.dns.MsgInfoUpdateReq;
import com.jalreza.flat.system.AppUpdateRep;
import com.jalreza.flat.system.AppUpdateReq;
import com.jalreza.flat.system.ChangeCustomerComplaintReq;
import com.jalreza.flat.system.ChangeExamReq;
import com.jalreza.flat.system.ChangeExamStateReq;
import com.jalreza.flat.system.ChangeExaminesGroupReq;
import com.jalreza.flat.system.ChangeExaminesGroupStudentsReq;
import com.jalreza.flat.system.ChangePasswordReq;
import com.jalreza.flat.system.ClassData;
import com.jalreza.flat.system.ClassStudentData;
import com.jalreza.flat.system.ClassStudentReq;
import com.jalreza.flat.system.CustomerComplaintData;
import com.jalreza.flat.system.CustomerComplaintListReq;
import com.jalreza.flat.system.CustomerCountReq;
import com.jalreza.flat.system.CustomerData;
import com.jalreza.flat.system.CustomerListReq;
import com.jalreza.flat.system.ExaminesGroupData;
import com.jalreza.flat.system.ExaminesGroupReq;
import com.jalreza.flat.system.ExaminesGroupStudentsData;
import com.jalreza.flat.system.ExaminesGroupStudentsReq;
import com.jalreza.flat.system.FavQuestionCountReq;
import com.jalreza.flat.system.FavQuestionData;
import com.jalreza.flat.system.FavQuestionListReq;
import com.jalreza.flat.system.GetTeacherGradeClassData;
import com.jalreza.flat.system.GetTeacherGradeClassReq;
import com.jalreza.flat.system.LoginData;
import com.jalreza.flat.system.LoginReq;
import com.jalreza.flat.system.MediaData;
import com.jalreza.flat.system.MtMediaData;
import com.jalreza.flat.system.MtMediaListReq;
import com.jalreza.flat.system.QtiExamCountReq;
import com.jalreza.flat.system.QtiExamData;
import com.jalreza.flat.system.QtiExamListReq;
import com.jalreza.flat.system.QtiExamQuestionScoreDetailData;
import com.jalreza.flat.system.QtiExamQuestionScoreDetailReq;
import com.jalreza.flat.system.QtiExamResultQuestionData;
import com.jalreza.flat.system.QtiExamResultQuestionDetailData;
import com.jalreza.flat.system.QtiExamResultQuestionDetailReq;
import com.jalreza.flat.system.QtiExamResultQuestionReq;
import com.jalreza.flat.system.QtiExamResultStudentData;
import com.jalreza.flat.system.QtiExamResultStudentDetailData;
import com.jalreza.flat.system.QtiExamResultStudentDetailReq;
import com.jalreza.flat.system.QtiExamResultStudentReq;
import com.jalreza.flat.system.QtiExamSaveStudentResultReq;
import com.jalreza.flat.system.QtiExamStudentSheetData;
import com.jalreza.flat.system.QtiExamStudentSheetReq;
import com.jalreza.flat.system.RatingTaskProgressData;
import com.jalreza.flat.system.RatingTaskProgressDetailData;
import com.jalreza.flat.system.RatingTaskProgressReq;
import com.jalreza.flat.system.StudentQtiExamCountReq;
import com.jalreza.flat.system.StudentQtiExamData;
import com.jalreza.flat.system.StudentQtiExamListReq;
import com.jalreza.flat.system.StudentRatingTaskData;
import com.jalreza.flat.system.StudentRatingTaskDetailData;
import com.jalreza.flat.system.StudentRatingTaskDetailReq;
import com.jalreza.flat.system.StudentRatingTaskDetailSaveResultReq;
import com.jalreza.flat.system.StudentRatingTaskReq;
import com.jalreza.flat.system.StudentSheetFavAndBestReq;
import com.jalreza.flat.system.StudentSheetUploadInfoReq;
import com.jalreza.flat.system.StudentWrongTopicCountReq;
import com.jalreza.flat.system.StudentWrongTopicData;
import com.jalreza.flat.system.StudentWrongTopicListReq;

import java.util.Date;

/**
 * 创建flatbuffer 区 数据刘通过这个类处理
 *
 *
 */
public class ToFlat {

    /**
     * Builds an Err table that holds the numeric code as a scalar field and the message as a
     * string offset. The returned offset belongs to the builder passed in and only has meaning
     * inside that buffer, so it must not be mixed with offsets from another builder.
     */
    public static int createErr(FlatBufferBuilder builder, int errCode,
                                 String errMsg) {

        // errMsg is already written as a string when Err.createErr runs, so its bytes come before
        // the table in the buffer. errCode needs no conversion and goes in as a plain int.
        return Err.createErr(
                builder,
                errCode,
                JavaToFlat.createString(builder, errMsg)
        );
    }

    /**
     * Builds the LoginData reply for a signed-in user, including a vector of ClassData tables
     * parsed out of yearClasses. The whole class vector is built before any string of the outer
     * table, so its offset is ready to pass as the last argument. If yearClasses is null, empty or
     * cannot be parsed, 0 is passed for the classes offset and the rest of the reply is still
     * written.
     */
    public static int createLoginData(FlatBufferBuilder builder,
                                       Long userId,
                                       String loginName,
                                       String password,
                                       String userName,
                                       String year,
                                       String grade,
                                       String classType,
                                       Integer role,
                                       Long scId,
                                       String scName,
                                       String portrait,
                                       String sex,
                                       String scType,
                                       String yearClasses) {
        // Despite its name, this holds the offset of the classes vector, not a count. It stays 0
        // unless the whole vector is built without an exception.
        int classesLength = 0;
        // Both null and the empty string skip class parsing entirely. A blank string such as " "
        // still enters: it becomes a one-element array and throws at the dash split below.
        if (yearClasses != null && !"".equals(yearClasses)) {
            // The try covers both parsing and building, so one malformed entry anywhere abandons
            // the whole vector rather than skipping just that entry.
            try {
                String[] ycArray = null;
                // Entries are separated by commas, so "2019-3,2020-1" splits into "2019-3" and
                // "2020-1".
                if (yearClasses.indexOf(",") != -1) {
                    // String.split drops trailing empty strings, so "2019-3," yields one entry. A
                    // leading or doubled comma leaves an empty entry, and that entry throws at the
                    // dash split below.
                    ycArray = yearClasses.split(",");
                } else {
                    // Without a comma the whole value is one entry, so "2019-3" becomes the
                    // one-element array {"2019-3"}, which the loop reads exactly like an element
                    // of a comma list.
                    ycArray = new String[1];
                    ycArray[0] = yearClasses;
                }
                // A value made only of commas, such as ",", splits to an empty array. This check
                // then leaves classesLength at 0 instead of writing a zero-length vector.
                if (ycArray != null && ycArray.length > 0) {
                    int size = ycArray.length;
                    // One slot per entry holds the finished ClassData offsets. FlatBuffers needs
                    // all of them in hand before the vector that lists them can be written.
                    int[] offset = new int[size];
                    // Index i pairs each entry with its slot in offset, which keeps the ClassData
                    // offsets in the same order as the text.
                    for (int i = 0; i < ycArray.length; i++) {
                        // Each entry must have the form year-classType. Only the first two
                        // dash-separated parts are read, so "2019-3-x" gives year "2019" and class
                        // type "3".
                        String yearClass = ycArray[i];
                        // The year part, for example "2019" from "2019-3".
                        String cYear = yearClass.split("-")[0];
                        // The grade name comes from MUtil, called with this method's scType, the
                        // entry's year and true. The grade parameter of this method only feeds the
                        // outer table. Any exception thrown by MUtil is caught by the same catch
                        // below.
                        String cGrade = MUtil.getGradeNameByScTypeAndYear(scType, cYear, true);
                        // Index 1 is the class type, "3" in the example. An entry without a dash
                        // throws ArrayIndexOutOfBoundsException here, and the catch below absorbs
                        // it.
                        String cClassType = yearClass.split("-")[1];
                        // Each ClassData table is finished before the next one starts, which keeps
                        // table building one at a time as FlatBuffers requires.
                        offset[i] = createClassData(builder, cYear, cGrade, cClassType);

                    }
                    // The generated vector method keeps array order for readers, so classes appear
                    // in the same order as in yearClasses.
                    classesLength = LoginData.createClassesVector(builder, offset);

                }
            } catch (Exception e) {
                // Any failure is printed and swallowed. classesLength keeps its earlier value of 0
                // because it is only assigned after createClassesVector returns.
                e.printStackTrace();
            }

        }

        // Arguments follow the field order of LoginData.createLoginData, not this method's
        // parameter list; for example, scType is passed before scName here. userId, role and scId
        // are numbers on the Java side but are stored as strings through the matching createString
        // overloads.
        return LoginData.createLoginData(
                builder,
                JavaToFlat.createString(builder, userId),
                JavaToFlat.createString(builder, loginName),
                JavaToFlat.createString(builder, password),
                JavaToFlat.createString(builder, userName),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, grade),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, role),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, scType),
                JavaToFlat.createString(builder, scName),
                JavaToFlat.createString(builder, portrait),
                JavaToFlat.createString(builder, sex),
                classesLength
        );
    }

    /**
     * Builds one ClassData table from three strings. createLoginData calls it once per year-class
     * entry, and each result is only valid inside the same builder.
     */
    public static int createClassData(FlatBufferBuilder builder,
                                       String year,
                                       String grade,
                                       String classType
    ) {
        return ClassData.createClassData(
                builder,
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, grade),
                JavaToFlat.createString(builder, classType)
        );
    }

    /**
     * Builds the LoginReq table used to sign in. userName, password and key become string offsets,
     * while deviceType is stored as a plain int field.
     */
    public static int createLoginReq(FlatBufferBuilder builder,
                                      String userName,
                                      String password,
                                      int deviceType,
                                      String key) {
        return LoginReq.createLoginReq(
                builder,
                JavaToFlat.createString(builder, userName),
                JavaToFlat.createString(builder, password),
                deviceType,
                JavaToFlat.createString(builder, key)
        );
    }


    /**
     * Builds an MsgInfoUpdateReq that carries two address-and-port pairs plus max and current
     * counters. The two IP strings and key become string offsets, while port1, port2, max and
     * current are written as ints exactly as given.
     */
    public static int createMsgInfoUpdateReq(FlatBufferBuilder builder,
                                              String ip1,
                                              int port1,
                                              String ip2,
                                              int port2,
                                              int max,
                                              int current,
                                              String key) {
        // The ports and counters are not range-checked, so a negative value or a port above 65535
        // is stored just as the caller passed it.
        return MsgInfoUpdateReq.createMsgInfoUpdateReq(
                builder,
                JavaToFlat.createString(builder, ip1),
                port1,
                JavaToFlat.createString(builder, ip2),
                port2,
                max,
                current,
                JavaToFlat.createString(builder, key)
        );
    }

    /**
     * Builds a QtiExamCountReq from twenty-one filter values. Each one is stored as a string
     * offset whatever its Java type (Long, Integer, Boolean, Date or String), so the table has no
     * numeric fields. createQtiExamListReq takes the same values in the same order, plus reverse,
     * start and end.
     */
    public static int createQtiExamCountReq(FlatBufferBuilder builder,
                                             Long examId,
                                             String examName,
                                             Long creatorId,
                                             String examType,
                                             String year,
                                             String gradeType,
                                             String classType,
                                             String subjectType,
                                             Boolean isFinished,
                                             Integer scId,
                                             String scIdStr,
                                             Boolean useCard,
                                             String grade,
                                             String chapter,
                                             String section,
                                             Integer type,
                                             String examStateStr,
                                             Long paperId,
                                             Integer timeType,
                                             Date startTime,
                                             Date endTime) {
        // Here the argument order matches the parameter order one for one. Because the generated
        // method is positional, a new field must be inserted at its matching position, or later
        // values shift into the wrong fields.
        return QtiExamCountReq.createQtiExamCountReq(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, examName),
                JavaToFlat.createString(builder, creatorId),
                JavaToFlat.createString(builder, examType),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, gradeType),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, subjectType),
                JavaToFlat.createString(builder, isFinished),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, scIdStr),
                JavaToFlat.createString(builder, useCard),
                JavaToFlat.createString(builder, grade),
                JavaToFlat.createString(builder, chapter),
                JavaToFlat.createString(builder, section),
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, examStateStr),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, timeType),
                JavaToFlat.createString(builder, startTime),
                JavaToFlat.createString(builder, endTime)
        );
    }

    /**
     * Builds one QtiExamData table describing an exam. Every value except mediaOffset is converted
     * to a string offset. mediaOffset must be the offset of an object the caller has already
     * finished in this same builder, because FlatBuffers cannot start one table while another is
     * still open.
     */
    public static int createQtiExamData(FlatBufferBuilder builder,
                                         Long examId,
                                         String examName,
                                         Long creatorId,
                                         String creatorName,
                                         String body,
                                         String examType,
                                         String year,
                                         String grade,
                                         String classType,
                                         String subject,
                                         Boolean isFinished,
                                         Boolean useCard,
                                         String papers,
                                         String scoreType,
                                         String chapter,
                                         String section,
                                         String chapterName,
                                         String sectionName,
                                         String knowledge,
                                         Integer state,
                                         String examStateStr,
                                         String paperId,
                                         Date startTime,
                                         Date endTime,
                                         Date createTime,
                                         int mediaOffset,
                                         Boolean questionRandom,
                                         Boolean choiseRandom,
                                         String examinesWays,
                                         String paperScoreId,
                                         String reviewOther,
                                         Boolean isExamines) {

            // mediaOffset sits between createTime and questionRandom, as in the parameter list.
            // Swapping two positional arguments of the same Java type would still compile and
            // would store the values in each other's fields.
            return QtiExamData.createQtiExamData(
                    builder,
                    JavaToFlat.createString(builder, examId),
                    JavaToFlat.createString(builder, examName),
                    JavaToFlat.createString(builder, creatorId),
                    JavaToFlat.createString(builder, creatorName),
                    JavaToFlat.createString(builder, body),
                    JavaToFlat.createString(builder, examType),
                    JavaToFlat.createString(builder, year),
                    JavaToFlat.createString(builder, grade),
                    JavaToFlat.createString(builder, classType),
                    JavaToFlat.createString(builder, subject),
                    JavaToFlat.createString(builder, isFinished),
                    JavaToFlat.createString(builder, useCard),
                    JavaToFlat.createString(builder, papers),
                    JavaToFlat.createString(builder, scoreType),
                    JavaToFlat.createString(builder, chapter),
                    JavaToFlat.createString(builder, section),
                    JavaToFlat.createString(builder, chapterName),
                    JavaToFlat.createString(builder, sectionName),
                    JavaToFlat.createString(builder, knowledge),
                    JavaToFlat.createString(builder, state),
                    JavaToFlat.createString(builder, examStateStr),
                    JavaToFlat.createString(builder, paperId),
                    JavaToFlat.createString(builder, startTime),
                    JavaToFlat.createString(builder, endTime),
                    JavaToFlat.createString(builder, createTime),

                    mediaOffset,
                    JavaToFlat.createString(builder, questionRandom),
                    JavaToFlat.createString(builder, choiseRandom),
                    JavaToFlat.createString(builder, examinesWays),
                    JavaToFlat.createString(builder, paperScoreId),
                    JavaToFlat.createString(builder, reviewOther),
                    JavaToFlat.createString(builder, isExamines)
            );

    }

    /**
     * Builds a MediaData table for one item. duration is a Long and state a String, yet both end
     * up as string offsets, like the title and the two URLs.
     */
    public static int createMediaData(FlatBufferBuilder builder,
                                       String title,
                                       String mediaUrl,
                                       String coverUrl,
                                       Long duration,
                                       String state) {
        return MediaData.createMediaData(
                builder,
                JavaToFlat.createString(builder, title),
                JavaToFlat.createString(builder, mediaUrl),
                JavaToFlat.createString(builder, coverUrl),
                JavaToFlat.createString(builder, duration),
                JavaToFlat.createString(builder, state)
        );
    }

    /**
     * Builds an MtMediaData table whose fourteen values, including the numeric ids, duration and
     * createTime, are all stored as strings in parameter order. Unlike createMediaData, it also
     * carries creator fields, scId and scName fields, and gradeType, subjectType, chapter and
     * section.
     */
    public static int createMtMediaData(FlatBufferBuilder builder,
                                         Long mediaId,
                                         String title,
                                         String type,
                                         Long duration,
                                         Long creatorId,
                                         Long creatorScId,
                                         String creatorScName,
                                         Date createTime,
                                         String gradeType,
                                         String subjectType,
                                         String chapter,
                                         String section,
                                         String mediaUrl,
                                         String coverUrl) {
        return MtMediaData.createMtMediaData(
                builder,
                JavaToFlat.createString(builder, mediaId),
                JavaToFlat.createString(builder, title),
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, duration),
                JavaToFlat.createString(builder, creatorId),
                JavaToFlat.createString(builder, creatorScId),
                JavaToFlat.createString(builder, creatorScName),
                JavaToFlat.createString(builder, createTime),
                JavaToFlat.createString(builder, gradeType),
                JavaToFlat.createString(builder, subjectType),
                JavaToFlat.createString(builder, chapter),
                JavaToFlat.createString(builder, section),
                JavaToFlat.createString(builder, mediaUrl),
                JavaToFlat.createString(builder, coverUrl)
        );
    }

    /**
     * Builds a StudentQtiExamCountReq from eight filter values, each stored as a string offset.
     * createStudentQtiExamListReq accepts the same eight values in the same order, followed by
     * start and end.
     */
    public static int createStudentQtiExamCountReq(FlatBufferBuilder builder,
                                                    Integer type,
                                                    Long studentId,
                                                    String examName,
                                                    String year,
                                                    String gradeType,
                                                    String classType,
                                                    String subjectType,
                                                    Long creatorScId
    ) {
        return StudentQtiExamCountReq.createStudentQtiExamCountReq(
                builder,
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, studentId),
                JavaToFlat.createString(builder, examName),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, gradeType),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, subjectType),
                JavaToFlat.createString(builder, creatorScId)
        );

    }

    /**
     * Builds the paged form of the student exam query. start and end are Integers stored as
     * strings with no check between them, so a start of 20 and an end of 10 are written exactly as
     * given.
     */
    public static int createStudentQtiExamListReq(FlatBufferBuilder builder,
                                                   Integer type,
                                                   Long studentId,
                                                   String examName,
                                                   String year,
                                                   String gradeType,
                                                   String classType,
                                                   String subjectType,
                                                   Long creatorScId,
                                                   Integer start,
                                                   Integer end

    ) {
        return StudentQtiExamListReq.createStudentQtiExamListReq(
                builder,
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, studentId),
                JavaToFlat.createString(builder, examName),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, gradeType),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, subjectType),
                JavaToFlat.createString(builder, creatorScId),
                JavaToFlat.createString(builder, start),
                JavaToFlat.createString(builder, end)
        );

    }


    /**
     * Builds one StudentQtiExamData row. It mirrors createQtiExamData but begins with type,
     * carries gradeType and subjectType alongside grade, ends with message, and has no state,
     * papers, scoreType or isExamines values. mediaOffset must again be an offset already finished
     * in this builder.
     */
    public static int createStudentQtiExamData(FlatBufferBuilder builder,
                                                Integer type,
                                                Long examId,
                                                String examName,
                                                Long creatorId,
                                                String creatorName,
                                                String body,
                                                String examType,
                                                String year,
                                                String gradeType,
                                                String classType,
                                                String subjectType,
                                                Boolean isFinished,
                                                Boolean useCard,
                                                String grade,
                                                String chapter,
                                                String section,
                                                String chapterName,
                                                String sectionName,
                                                String knowledge,
                                                String examStateStr,
                                                String paperId,
                                                Date startTime,
                                                Date endTime,
                                                Date createTime,
                                                int mediaOffset,
                                                Boolean questionRandom,
                                                Boolean choiceRandom,
                                                String examinesWays,
                                                String paperScoreId,
                                                String reviewOther,
                                                String message) {
        // Argument order equals parameter order here. mediaOffset is the only value that does not
        // pass through createString.
        return StudentQtiExamData.createStudentQtiExamData(
                builder,
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, examName),
                JavaToFlat.createString(builder, creatorId),
                JavaToFlat.createString(builder, creatorName),
                JavaToFlat.createString(builder, body),
                JavaToFlat.createString(builder, examType),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, gradeType),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, subjectType),
                JavaToFlat.createString(builder, isFinished),
                JavaToFlat.createString(builder, useCard),
                JavaToFlat.createString(builder, grade),
                JavaToFlat.createString(builder, chapter),
                JavaToFlat.createString(builder, section),
                JavaToFlat.createString(builder, chapterName),
                JavaToFlat.createString(builder, sectionName),
                JavaToFlat.createString(builder, knowledge),
                JavaToFlat.createString(builder, examStateStr),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, startTime),
                JavaToFlat.createString(builder, endTime),
                JavaToFlat.createString(builder, createTime),
                mediaOffset,
                JavaToFlat.createString(builder, questionRandom),
                JavaToFlat.createString(builder, choiceRandom),
                JavaToFlat.createString(builder, examinesWays),
                JavaToFlat.createString(builder, paperScoreId),
                JavaToFlat.createString(builder, reviewOther),
                JavaToFlat.createString(builder, message)
        );

    }

    /**
     * Builds the sheet request keyed by examId and scId, with both Longs written as string
     * offsets.
     */
    public static int createQtiExamStudentSheetReq(FlatBufferBuilder builder,
                                                    Long examId,
                                                    Long scId
    ) {
        return QtiExamStudentSheetReq.createQtiExamStudentSheetReq(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, scId)
        );
    }

    /**
     * Builds one QtiExamStudentSheetData row from eighteen values. The Long ids and counts, the
     * Boolean flags and the Long score are each stored as string offsets, in the same order as the
     * parameters.
     */
    public static int createQtiExamStudentSheetData(FlatBufferBuilder builder,
                                                     Long examId,
                                                     Long paperId,
                                                     Long exam_qustion_id,
                                                     String name,
                                                     Long type,
                                                     Long student_id,
                                                     String student_name,
                                                     String studentLoginName,
                                                     String student_class,
                                                     Long right_count,
                                                     Boolean is_right,
                                                     String answer_sheet,
                                                     String answer_sheetDraw,
                                                     String answersheet_url,
                                                     Boolean is_favorite,
                                                     Boolean is_best,
                                                     String upload_audio,
                                                     Long score
    ) {
        return QtiExamStudentSheetData.createQtiExamStudentSheetData(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, exam_qustion_id),
                JavaToFlat.createString(builder, name),
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, student_id),
                JavaToFlat.createString(builder, student_name),
                JavaToFlat.createString(builder, studentLoginName),
                JavaToFlat.createString(builder, student_class),
                JavaToFlat.createString(builder, right_count),
                JavaToFlat.createString(builder, is_right),
                JavaToFlat.createString(builder, answer_sheet),
                JavaToFlat.createString(builder, answer_sheetDraw),
                JavaToFlat.createString(builder, answersheet_url),
                JavaToFlat.createString(builder, is_favorite),
                JavaToFlat.createString(builder, is_best),
                JavaToFlat.createString(builder, upload_audio),
                JavaToFlat.createString(builder, score)
        );
    }


    /**
     * Builds a QtiExamSaveStudentResultReq. score is a Long and isRight a Boolean, and both are
     * written as strings through their createString overloads rather than as numeric or boolean
     * fields.
     */
    public static int createQtiExamSaveStudentResultReq(FlatBufferBuilder builder,
                                                         Long examId,
                                                         Long paperId,
                                                         Long questionId,
                                                         Long studentId,
                                                         Long score,
                                                         Boolean isRight,
                                                         String param,
                                                         String voiceUrl,
                                                         String doodlePicUrl
    ) {
        return QtiExamSaveStudentResultReq.createQtiExamSaveStudentResultReq(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, questionId),
                JavaToFlat.createString(builder, studentId),
                JavaToFlat.createString(builder, score),
                JavaToFlat.createString(builder, isRight),
                JavaToFlat.createString(builder, param),
                JavaToFlat.createString(builder, voiceUrl),
                JavaToFlat.createString(builder, doodlePicUrl)
        );
    }


    /**
     * Builds a QtiExamListReq, the paged version of createQtiExamCountReq. The first twenty-one
     * arguments match that method position by position, followed by reverse, start and end, all of
     * which are also stored as strings.
     */
    public static int createQtiExamListReq(FlatBufferBuilder builder,
                                            Long examId,
                                            String examName,
                                            Long creatorId,
                                            String examType,
                                            String year,
                                            String gradeType,
                                            String classType,
                                            String subjectType,
                                            Boolean isFinished,
                                            Integer scId,
                                            String scIdStr,
                                            Boolean useCard,
                                            String grade,
                                            String chapter,
                                            String section,
                                            Integer type,
                                            String examStateStr,
                                            Long paperId,
                                            Integer timeType,
                                            Date startTime,
                                            Date endTime,
                                            Boolean reverse,
                                            Integer start,
                                            Integer end) {
        return QtiExamListReq.createQtiExamListReq(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, examName),
                JavaToFlat.createString(builder, creatorId),
                JavaToFlat.createString(builder, examType),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, gradeType),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, subjectType),
                JavaToFlat.createString(builder, isFinished),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, scIdStr),
                JavaToFlat.createString(builder, useCard),
                JavaToFlat.createString(builder, grade),
                JavaToFlat.createString(builder, chapter),
                JavaToFlat.createString(builder, section),
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, examStateStr),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, timeType),
                JavaToFlat.createString(builder, startTime),
                JavaToFlat.createString(builder, endTime),
                JavaToFlat.createString(builder, reverse),
                JavaToFlat.createString(builder, start),
                JavaToFlat.createString(builder, end)
        );
    }

    /**
     * Builds a QtiExamResultQuestionReq from examId, paperId and scId, with all three stored as
     * strings.
     */
    public static int createQtiExamResultQuestionReq(FlatBufferBuilder builder,
                                                      Long examId,
                                                      Long paperId,
                                                      Long scId) {
        return QtiExamResultQuestionReq.createQtiExamResultQuestionReq(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, scId)
        );

    }

    /**
     * Builds one QtiExamResultQuestionData row of per-question counts. right_count and error_count
     * are Longs and averagingScore is already a String, but all six values are stored as strings.
     */
    public static int createQtiExamResultQuestionData(FlatBufferBuilder builder,
                                                       Long exam_qustion_id,
                                                       Long right_count,
                                                       Long error_count,
                                                       Long examId,
                                                       Long paperId,
                                                       String averagingScore) {
        return QtiExamResultQuestionData.createQtiExamResultQuestionData(
                builder,
                JavaToFlat.createString(builder, exam_qustion_id),
                JavaToFlat.createString(builder, right_count),
                JavaToFlat.createString(builder, error_count),
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, averagingScore)
        );
    }


    /**
     * Builds a QtiExamResultStudentReq. The parameter list puts filterCustomerId third, but the
     * generated method receives year and classType before it, so the filter id goes in fifth and
     * orderType last. When editing, follow the generated order, not the parameter order.
     */
    public static int createQtiExamResultStudentReq(FlatBufferBuilder builder,
                                                     Long examId,
                                                     Long paperId,
                                                     Long filterCustomerId,
                                                     String year,
                                                     String classType,
                                                     String orderType) {
        return QtiExamResultStudentReq.createQtiExamResultStudentReq(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, filterCustomerId),
                JavaToFlat.createString(builder, orderType)
        );
    }


    /**
     * Builds one QtiExamResultStudentData row in parameter order. duration and right_count are
     * written as strings, like the ids.
     */
    public static int createQtiExamResultStudentData(FlatBufferBuilder builder,
                                                      Long student_id,
                                                      String student_name,
                                                      Long right_count,
                                                      Long duration,
                                                      Long examId,
                                                      Long paperId,
                                                      String year,
                                                      String classType) {
        return QtiExamResultStudentData.createQtiExamResultStudentData(
                builder,
                JavaToFlat.createString(builder, student_id),
                JavaToFlat.createString(builder, student_name),
                JavaToFlat.createString(builder, right_count),
                JavaToFlat.createString(builder, duration),
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, classType)
        );
    }

    /*
    *   年级-班级点击具体题目
    * */
    public static int createQtiExamResultQuestionDetailReq(FlatBufferBuilder builder,
                                                            Long examId,
                                                            Long paperId,
                                                            Long filterCustomerId,
                                                            String year,
                                                            String classType) {
        // As in createQtiExamResultStudentReq, year and classType are passed before
        // filterCustomerId, so the generated method sees examId, paperId, year, classType and
        // filterCustomerId in that order.
        return QtiExamResultQuestionDetailReq.createQtiExamResultQuestionDetailReq(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, filterCustomerId)
        );
    }

    /**
     * Builds one QtiExamResultQuestionDetailData row from eight values in parameter order. state
     * is a Long here and is stored as a string, like the ids and studentImg.
     */
    public static int createQtiExamResultQuestionDetailData(FlatBufferBuilder builder,
                                                            Long student_id,
                                                            String student_name,
                                                            Long state,
                                                            Long exam_id,
                                                            Long exam_qustion_id,
                                                            String year,
                                                            String classType,
                                                            String studentImg
    ) {
        return QtiExamResultQuestionDetailData.createQtiExamResultQuestionDetailData(
                builder,
                JavaToFlat.createString(builder, student_id),
                JavaToFlat.createString(builder, student_name),
                JavaToFlat.createString(builder, state),
                JavaToFlat.createString(builder, exam_id),
                JavaToFlat.createString(builder, exam_qustion_id),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, studentImg)
        );
    }


    /**
     * Builds a QtiExamResultStudentDetailReq, writing examId, paperId and customerId as string
     * offsets in that order.
     */
    public static int createQtiExamResultStudentDetailReq(FlatBufferBuilder builder,
                                                           Long examId,
                                                           Long paperId,
                                                           Long customerId,
                                                           Long scId
    ) {
        return QtiExamResultStudentDetailReq.createQtiExamResultStudentDetailReq(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, customerId)
        );

    }


    /**
     * Builds one QtiExamResultStudentDetailData row. result is a Float and is turned into text by
     * string concatenation before createString sees it: 85.5f becomes "85.5", 1.0E7f becomes
     * "1.0E7", and a null result becomes the four-character text "null".
     */
    public static int createQtiExamResultStudentDetailData(FlatBufferBuilder builder,
                                                            Long questionId,
                                                            String titleText,
                                                            Long state,
                                                            Long examId,
                                                            Long paperId,
                                                            Long customerId,
                                                            Integer examRanking,
                                                            String voiceUrl,
                                                            Float result,
                                                            Long maxResult,
                                                            String doodleUrl,
                                                            String averagingScore) {
        // examRanking is passed fourth, ahead of examId, paperId and customerId, because that is
        // the generated method's order. The remaining values follow the parameter list.
        return QtiExamResultStudentDetailData.createQtiExamResultStudentDetailData(
                builder,
                JavaToFlat.createString(builder, questionId),
                JavaToFlat.createString(builder, titleText),
                JavaToFlat.createString(builder, state),
                JavaToFlat.createString(builder, examRanking),
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, voiceUrl),
                JavaToFlat.createString(builder, "" + result),
                JavaToFlat.createString(builder, maxResult),
                JavaToFlat.createString(builder, doodleUrl),
                JavaToFlat.createString(builder, averagingScore)
        );
    }


    /**
     * Builds a ChangePasswordReq. customerId is a Long converted to a string, and pass and newPass
     * follow in that order as string offsets.
     */
    public static int createChangePasswordReq(FlatBufferBuilder builder,
                                               Long customerId,
                                               String pass,
                                               String newPass) {
        return ChangePasswordReq.createChangePasswordReq(
                builder,
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, pass),
                JavaToFlat.createString(builder, newPass)
        );
    }

    /**
     * Builds a ChangeExamStateReq from examId and state. state is a Long on the Java side but is
     * stored as a string offset.
     */
    public static int createChangeExamStateReq(FlatBufferBuilder builder, Long examId, Long state) {
        return ChangeExamStateReq.createChangeExamStateReq(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, state)
        );
    }


    /**
     * Builds a StudentSheetFavAndBestReq from examId, paperId, questionId, studentId and scId,
     * plus type, name and answerSheet. All eight values become strings in parameter order.
     */
    public static int createStudentSheetFavAndBestReq(FlatBufferBuilder builder,
                                                       Long examId,
                                                       Long paperId,
                                                       Long questionId,
                                                       Long studentId,
                                                       Long scId,
                                                       Integer type,
                                                       String name,
                                                       String answerSheet) {

        return StudentSheetFavAndBestReq.createStudentSheetFavAndBestReq(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, questionId),
                JavaToFlat.createString(builder, studentId),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, name),
                JavaToFlat.createString(builder, answerSheet));
    }

    /**
     * Builds a StudentSheetUploadInfoReq that carries raw bytes alongside four ids and a token.
     */
    public static int createStudentSheetUploadInfoReq(FlatBufferBuilder builder, Integer type, Long scId, Long examId, Long studentId, String token, byte[] data) {
        // The byte vector is written first, before any string, so it is complete before the table
        // starts. Despite its name, dataLength holds the vector's offset, not the array length.
        // The bytes are copied into the builder's buffer, which grows by at least that many bytes.
        int dataLength = StudentSheetUploadInfoReq.createDataVector(builder, data);
        // The data vector offset is the last argument, after the five string offsets for type,
        // scId, examId, studentId and token.
        return StudentSheetUploadInfoReq.createStudentSheetUploadInfoReq(
                builder,
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, studentId),
                JavaToFlat.createString(builder, token),
                dataLength);
    }

    /**
     * Builds a GetTeacherGradeClassReq from userId and scId, with both Longs stored as strings.
     */
    public static int createGetTeacherGradeClassReq(FlatBufferBuilder builder, Long userId, Long scId) {
        return GetTeacherGradeClassReq.createGetTeacherGradeClassReq(
                builder,
                JavaToFlat.createString(builder, userId),
                JavaToFlat.createString(builder, scId));
    }

    /**
     * Builds one GetTeacherGradeClassData row. The generated method receives year, classType and
     * grade in the same order as the parameters.
     */
    public static int createGetTeacherGradeClassData(FlatBufferBuilder builder,
                                                      String year,
                                                      String classType,
                                                      String grade) {
        return GetTeacherGradeClassData.createGetTeacherGradeClassData(
                builder,
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, grade));
    }

    /**
     * Builds a single CustomerData table even though the method is named for a list, so each call
     * yields one row. customerId, userType and scId are numbers on the Java side, and all eleven
     * values become string offsets in parameter order.
     */
    public static int createCustomerListData(FlatBufferBuilder builder,
                                              Long customerId,
                                              String loginName,
                                              String userName,
                                              Integer userType,
                                              String scType,
                                              String year,
                                              String classType,
                                              String grade,
                                              Long scId,
                                              String img,
                                              String sex) {
        return CustomerData.createCustomerData(
                builder,
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, loginName),
                JavaToFlat.createString(builder, userName),
                JavaToFlat.createString(builder, userType),
                JavaToFlat.createString(builder, scType),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, grade),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, img),
                JavaToFlat.createString(builder, sex));
    }

    /**
     * Builds a CustomerListReq. Its first eight values reach the generated method in the same
     * order that createCustomerCountReq uses, with start and end appended for paging.
     */
    public static int createCustomerListReq(FlatBufferBuilder builder,
                                             Long customerId,
                                             String loginName,
                                             String userName,
                                             Integer userType,
                                             String year,
                                             String classType,
                                             Long scId,
                                             Boolean isGrade,
                                             Integer start,
                                             Integer end
                                             ) {
        return CustomerListReq.createCustomerListReq(
                builder,
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, loginName),
                JavaToFlat.createString(builder, userName),
                JavaToFlat.createString(builder, userType),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, isGrade),
                JavaToFlat.createString(builder, start),
                JavaToFlat.createString(builder, end));
    }

    /**
     * Builds a CustomerCountReq. The parameter list puts year before userType, but userType is
     * passed to the generated method first, which gives the same field order as
     * createCustomerListReq. Callers must follow the parameter list, not that field order.
     */
    public static int createCustomerCountReq(FlatBufferBuilder builder,
                                              Long customerId,
                                              String loginName,
                                              String userName,
                                              String year,
                                              Integer userType,
                                              String classType,

                                              Long scId,
                                              Boolean isGrade
                                              ) {
        return CustomerCountReq.createCustomerCountReq(
                builder,
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, loginName),
                JavaToFlat.createString(builder, userName),
                JavaToFlat.createString(builder, userType),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, isGrade)
                );
    }


    /**
     * Builds one StudentWrongTopicData row. The two ids are Longs and line_create_date is a Date,
     * and all are stored as string offsets together with the question text, type, subject and
     * grade.
     */
    public static int createStudentWrongTopicData(FlatBufferBuilder builder,
                                                   Long line_qid,
                                                   Long exam_qustion_id,
                                                   String question,
                                                   String type,
                                                   String subject,
                                                   String grade,
                                                   Date line_create_date) {
        return StudentWrongTopicData.createStudentWrongTopicData(
                builder,
                JavaToFlat.createString(builder, line_qid),
                JavaToFlat.createString(builder, exam_qustion_id),
                JavaToFlat.createString(builder, question),
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, subject),
                JavaToFlat.createString(builder, grade),
                JavaToFlat.createString(builder, line_create_date));
    }


    /**
     * Builds the paged StudentWrongTopicListReq. The first ten values are the same filters that
     * createStudentWrongTopicCountReq takes, in the same order, followed by start and end.
     */
    public static int createStudentWrongTopicListReq(FlatBufferBuilder builder,
                                                      Integer type,
                                                      Long studentId,
                                                      String content,
                                                      String gradeType,
                                                      String subjectType,
                                                      String chapter,
                                                      String section,
                                                      Long scId,
                                                      Date startTime,
                                                      Date endTime,
                                                      Integer start,
                                                      Integer end) {
        return StudentWrongTopicListReq.createStudentWrongTopicListReq(
                builder,
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, studentId),
                JavaToFlat.createString(builder, content),
                JavaToFlat.createString(builder, gradeType),
                JavaToFlat.createString(builder, subjectType),
                JavaToFlat.createString(builder, chapter),
                JavaToFlat.createString(builder, section),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, startTime),
                JavaToFlat.createString(builder, endTime),
                JavaToFlat.createString(builder, start),
                JavaToFlat.createString(builder, end)
        );
    }

    /**
     * Builds a StudentWrongTopicCountReq from ten filter values, including the startTime and
     * endTime dates. Every value, the dates included, goes through the matching createString
     * overload.
     */
    public static int createStudentWrongTopicCountReq(FlatBufferBuilder builder,
                                                       Integer type,
                                                       Long studentId,
                                                       String content,
                                                       String gradeType,
                                                       String subjectType,
                                                       String chapter,
                                                       String section,
                                                       Long scId,
                                                       Date startTime,
                                                       Date endTime) {
        return StudentWrongTopicCountReq.createStudentWrongTopicCountReq(
                builder,
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, studentId),
                JavaToFlat.createString(builder, content),
                JavaToFlat.createString(builder, gradeType),
                JavaToFlat.createString(builder, subjectType),
                JavaToFlat.createString(builder, chapter),
                JavaToFlat.createString(builder, section),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, startTime),
                JavaToFlat.createString(builder, endTime)
        );

    }


    /**
     * 方法： create+ 类名+ Rep
     */

    public static int createAppUpdateRep(FlatBufferBuilder builder,
                                          int error,
                                          Boolean isNewVersion,
                                          Boolean isForceUpdate,
                                          Integer newVersionCode,
                                          String newVersionName,
                                          String packageSize
    ) {
        // error is forwarded as an int without conversion, unlike the five values after it, which
        // are string offsets. isNewVersion and isForceUpdate are Booleans and newVersionCode is an
        // Integer on the Java side.
        return AppUpdateRep.createAppUpdateRep(
                builder,
                error,
                JavaToFlat.createString(builder, isNewVersion),
                JavaToFlat.createString(builder, isForceUpdate),
                JavaToFlat.createString(builder, newVersionCode),
                JavaToFlat.createString(builder, newVersionName),
                JavaToFlat.createString(builder, packageSize));
    }


    /**
     * Builds an AppUpdateReq. appId becomes a string offset, while os stays an int field.
     */
    public static int createAppUpdateReq(FlatBufferBuilder builder, Integer appId, int os) {
        return AppUpdateReq.createAppUpdateReq(builder, JavaToFlat.createString(builder, appId), os);
    }


    /**
     * Builds one FavQuestionData row. qid is a Long and createTime a Date, and all eight values
     * are stored as strings in parameter order.
     */
    public static int createFavQuestionData(FlatBufferBuilder builder,
                                             String content,
                                             Long qid,
                                             String type,
                                             String grade,
                                             String subject,
                                             String chapter,
                                             String section,
                                             Date createTime) {
        return FavQuestionData.createFavQuestionData(
                builder,
                JavaToFlat.createString(builder, content),
                JavaToFlat.createString(builder, qid),
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, grade),
                JavaToFlat.createString(builder, subject),
                JavaToFlat.createString(builder, chapter),
                JavaToFlat.createString(builder, section),
                JavaToFlat.createString(builder, createTime));
    }


    /**
     * Builds the paged FavQuestionListReq: the six filter values of createFavQuestionCountReq,
     * with chapter and section taken as Longs, followed by start and end.
     */
    public static int createFavQuestionListReq(FlatBufferBuilder builder,
                                                Long customerId,
                                                String grade,
                                                String subject,
                                                String content,
                                                Long chapter,
                                                Long section,
                                                Integer start,
                                                Integer end) {
        return FavQuestionListReq.createFavQuestionListReq(
                builder,
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, grade),
                JavaToFlat.createString(builder, subject),
                JavaToFlat.createString(builder, content),
                JavaToFlat.createString(builder, chapter),
                JavaToFlat.createString(builder, section),
                JavaToFlat.createString(builder, start),
                JavaToFlat.createString(builder, end)
        );

    }

    /**
     * Builds a FavQuestionCountReq. chapter and section are Longs here, while
     * createFavQuestionData takes them as Strings; both end up as string offsets either way.
     */
    public static int createFavQuestionCountReq(FlatBufferBuilder builder, Long customerId, String grade, String subject, String content, Long chapter, Long section) {
        return FavQuestionCountReq.createFavQuestionCountReq(
                builder,
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, grade),
                JavaToFlat.createString(builder, subject),
                JavaToFlat.createString(builder, content),
                JavaToFlat.createString(builder, chapter),
                JavaToFlat.createString(builder, section)
        );

    }

    /**
     * Builds an MtMediaListReq from type, content, customerId, scId, gradeType, subjectType, the
     * chapterId and sectionId Longs, and the start and end bounds. All ten values are stored as
     * strings in parameter order.
     */
    public static int createMtMediaListReq(FlatBufferBuilder builder,
                                            Integer type,
                                            String content,
                                            Long customerId,
                                            Long scId,
                                            String gradeType,
                                            String subjectType,
                                            Long chapterId,
                                            Long sectionId,
                                            Integer start,
                                            Integer end) {
        return MtMediaListReq.createMtMediaListReq(
                builder,
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, content),
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, gradeType),
                JavaToFlat.createString(builder, subjectType),
                JavaToFlat.createString(builder, chapterId),
                JavaToFlat.createString(builder, sectionId),
                JavaToFlat.createString(builder, start),
                JavaToFlat.createString(builder, end)
        );

    }


    /**
     * Builds a ClassStudentReq. classType is passed before year, which matches both the parameter
     * list and the generated method.
     */
    public static int createClassStudentReq(FlatBufferBuilder builder, String classType, String year, Long scId, String userName, Long customerId) {
        return ClassStudentReq.createClassStudentReq(
                builder,
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, userName),
                JavaToFlat.createString(builder, customerId)
        );
    }

    /**
     * Builds one ClassStudentData row. isChecked is a Boolean and scId and customerId are Longs,
     * and the generated method receives all eight values as strings in parameter order, with char1
     * last.
     */
    public static int createClassStudentData(FlatBufferBuilder builder, String classType, String year, Long scId, String userName, Boolean isChecked, String img, Long customerId, String char1) {
        return ClassStudentData.createClassStudentData(
                builder,
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, userName),
                JavaToFlat.createString(builder, isChecked),
                JavaToFlat.createString(builder, img),
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, char1)
        );
    }

    /**
     * Builds an ExaminesGroupReq from classType, year, scId and customerId, in that order, all
     * stored as strings.
     */
    public static int createExaminesGroupReq(FlatBufferBuilder builder, String classType, String year, Long scId, Long customerId) {
        return ExaminesGroupReq.createExaminesGroupReq(
                builder,
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, customerId)
        );
    }

    /**
     * Builds one ExaminesGroupData row. studentsOffset must be an offset already finished in this
     * same builder and is passed last. customerId is passed third, ahead of classType and year,
     * because the generated method is positional.
     */
    public static int createExaminesGroupData(FlatBufferBuilder builder, Long groupId, String groupName, String classType, String year, Long customerId, Long scId, int studentsOffset) {
        return ExaminesGroupData.createExaminesGroupData(
                builder,
                JavaToFlat.createString(builder, groupId),
                JavaToFlat.createString(builder, groupName),
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, scId),
                studentsOffset
        );
    }

    /**
     * Builds an ExaminesGroupStudentsReq that holds only groupId, stored as a string.
     */
    public static int createExaminesGroupStudentsReq(FlatBufferBuilder builder, Long groupId) {
        return ExaminesGroupStudentsReq.createExaminesGroupStudentsReq(
                builder,
                JavaToFlat.createString(builder, groupId)
        );
    }

    /**
     * Builds one ExaminesGroupStudentsData row from five values. groupId and studentId are Longs,
     * and all five are stored as strings in parameter order.
     */
    public static int createExaminesGroupStudentsData(FlatBufferBuilder builder, Long groupId, Long studentId, String userName, String portrait, String firstChar) {
        return ExaminesGroupStudentsData.createExaminesGroupStudentsData(
                builder,
                JavaToFlat.createString(builder, groupId),
                JavaToFlat.createString(builder, studentId),
                JavaToFlat.createString(builder, userName),
                JavaToFlat.createString(builder, portrait),
                JavaToFlat.createString(builder, firstChar)
        );
    }

    /**
     * Builds a ChangeExaminesGroupReq. operateType is a plain String passed straight to
     * createString, and the seven values reach the generated method in parameter order.
     */
    public static int createChangeExaminesGroupReq(FlatBufferBuilder builder, Long groupId, String operateType, String groupName, Long customerId, String classType, String year, Long scId) {
        return ChangeExaminesGroupReq.createChangeExaminesGroupReq(
                builder,
                JavaToFlat.createString(builder, groupId),
                JavaToFlat.createString(builder, operateType),
                JavaToFlat.createString(builder, groupName),
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, classType),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, scId)
        );
    }

    /**
     * Builds a ChangeExaminesGroupStudentsReq. userCustomers is a single String, so any list of
     * students must already be encoded into that text by the caller. scId goes before year and
     * classType, as in the parameter list.
     */
    public static int createChangeExaminesGroupStudentsReq(FlatBufferBuilder builder, Long groupId, String operateType, String userCustomers, String groupName, Long customerId, Long scId, String year, String classType) {
        return ChangeExaminesGroupStudentsReq.createChangeExaminesGroupStudentsReq(
                builder,
                JavaToFlat.createString(builder, groupId),
                JavaToFlat.createString(builder, operateType),
                JavaToFlat.createString(builder, userCustomers),
                JavaToFlat.createString(builder, groupName),
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, scId),
                JavaToFlat.createString(builder, year),
                JavaToFlat.createString(builder, classType)
        );
    }

    /**
     * Builds a ChangeExamReq. customerIds and the three exam-statistics and restrictive-time
     * settings are Strings passed straight to createString, while examId is a Long.
     */
    public static int createChangeExamReq(FlatBufferBuilder builder, Long examId, String type, String scoreType, String customerIds, String examStatisticsFilter, String examStatisticsBest, String examRestrictiveTime) {
        return ChangeExamReq.createChangeExamReq(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, type),
                JavaToFlat.createString(builder, scoreType),
                JavaToFlat.createString(builder, customerIds),
                JavaToFlat.createString(builder, examStatisticsFilter),
                JavaToFlat.createString(builder, examStatisticsBest),
                JavaToFlat.createString(builder, examRestrictiveTime)
        );
    }

    /**
     * Builds a QtiExamQuestionScoreDetailReq that holds only examId, stored as a string.
     */
    public static int createQtiExamQuestionScoreDetailReq(FlatBufferBuilder builder, Long examId) {
        return QtiExamQuestionScoreDetailReq.createQtiExamQuestionScoreDetailReq(
                builder,
                JavaToFlat.createString(builder, examId)
        );
    }

    /**
     * Builds one QtiExamQuestionScoreDetailData row. score is a Long and is stored as a string,
     * like both ids.
     */
    public static int createQtiExamQuestionScoreDetailData(FlatBufferBuilder builder, Long examId, Long qustionId, Long score) {
        return QtiExamQuestionScoreDetailData.createQtiExamQuestionScoreDetailData(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, qustionId),
                JavaToFlat.createString(builder, score)
        );
    }

    /**
     * Builds one StudentRatingTaskData row from four Long ids, three Dates and four Strings. All
     * eleven values are written as string offsets in parameter order.
     */
    public static int createStudentRatingTaskData(FlatBufferBuilder builder, Long taskId, Long customerId, Long teacherId, Long examId, Date createTime, Date startDate, Date endDate, String message, String examName, String teacherName, String progress) {
        return StudentRatingTaskData.createStudentRatingTaskData(
                builder,
                JavaToFlat.createString(builder, taskId),
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, teacherId),
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, createTime),
                JavaToFlat.createString(builder, startDate),
                JavaToFlat.createString(builder, endDate),
                JavaToFlat.createString(builder, message),
                JavaToFlat.createString(builder, examName),
                JavaToFlat.createString(builder, teacherName),
                JavaToFlat.createString(builder, progress)
        );
    }

    /**
     * Builds one StudentRatingTaskDetailData row from sixteen values. result, questionNo and
     * questionScore are Longs and rightOrWrong is a Boolean, and every value is stored as a string
     * in parameter order.
     */
    public static int createStudentRatingTaskDetailData(FlatBufferBuilder builder, Long ratingTaskId, Long examId, Long paperId, Long questionId, String questionType, Long questionNo, Long studentId, String studentName, String studentLoginName, String studentClass, Long result, Boolean rightOrWrong, String sheetUrl, String sheetUrlDraw, String wholeSheetUrl, Long questionScore) {
        return StudentRatingTaskDetailData.createStudentRatingTaskDetailData(
                builder,
                JavaToFlat.createString(builder, ratingTaskId),
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, questionId),
                JavaToFlat.createString(builder, questionType),
                JavaToFlat.createString(builder, questionNo),
                JavaToFlat.createString(builder, studentId),
                JavaToFlat.createString(builder, studentName),
                JavaToFlat.createString(builder, studentLoginName),
                JavaToFlat.createString(builder, studentClass),
                JavaToFlat.createString(builder, result),
                JavaToFlat.createString(builder, rightOrWrong),
                JavaToFlat.createString(builder, sheetUrl),
                JavaToFlat.createString(builder, sheetUrlDraw),
                JavaToFlat.createString(builder, wholeSheetUrl),
                JavaToFlat.createString(builder, questionScore)
        );
    }

    /**
     * Builds a StudentRatingTaskReq from customerId and the start and end bounds, each written as
     * a string. Nothing here checks that start is below end.
     */
    public static int createStudentRatingTaskReq(FlatBufferBuilder builder, Long customerId, Integer start, Integer end) {
        return StudentRatingTaskReq.createStudentRatingTaskReq(
                builder,
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, start),
                JavaToFlat.createString(builder, end)
        );
    }

    /**
     * Builds a StudentRatingTaskDetailReq from reportId and scId, with both Longs stored as
     * strings.
     */
    public static int createStudentRatingTaskDetailReq(FlatBufferBuilder builder, Long reportId, Long scId) {
        return StudentRatingTaskDetailReq.createStudentRatingTaskDetailReq(
                builder,
                JavaToFlat.createString(builder, reportId),
                JavaToFlat.createString(builder, scId)
        );
    }

    /**
     * Builds a StudentRatingTaskDetailSaveResultReq. Its nine values mirror
     * createQtiExamSaveStudentResultReq, with reportId in front, customerId where that method has
     * studentId, and useranswer and filepath in place of param, voiceUrl and doodlePicUrl.
     */
    public static int createStudentRatingTaskDetailSaveResultReq(FlatBufferBuilder builder, Long reportId, Long examId, Long paperId, Long qustionId, Long customerId, Long score, Boolean rightOrWrong, String useranswer, String filepath) {
        return StudentRatingTaskDetailSaveResultReq.createStudentRatingTaskDetailSaveResultReq(
                builder,
                JavaToFlat.createString(builder, reportId),
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, qustionId),
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, score),
                JavaToFlat.createString(builder, rightOrWrong),
                JavaToFlat.createString(builder, useranswer),
                JavaToFlat.createString(builder, filepath)
        );
    }

    /**
     * Builds one CustomerComplaintData row from twenty values. createDate and revertDate arrive
     * here as Strings, unlike builders in this class that take Date, so their text is whatever the
     * caller produced. state is an Integer and rightOrWrong a Boolean, and both are stored as
     * strings.
     */
    public static int createCustomerComplaintData(FlatBufferBuilder builder, Long studentId, Long teacherId, Long examId, Long paperId, Long questionId, String message, Integer state, String revertMessage, String result, String maxResult, String examName, String studentName, String teacherName, String questionNumber, String createDate, String studentAnswerURL, String studentImg, String teacherImg, String revertDate, Boolean rightOrWrong) {

        return CustomerComplaintData.createCustomerComplaintData(
                builder,
                JavaToFlat.createString(builder, studentId),
                JavaToFlat.createString(builder, teacherId),
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, paperId),
                JavaToFlat.createString(builder, questionId),
                JavaToFlat.createString(builder, message),
                JavaToFlat.createString(builder, state),
                JavaToFlat.createString(builder, revertMessage),
                JavaToFlat.createString(builder, result),
                JavaToFlat.createString(builder, maxResult),
                JavaToFlat.createString(builder, examName),
                JavaToFlat.createString(builder, studentName),
                JavaToFlat.createString(builder, teacherName),
                JavaToFlat.createString(builder, questionNumber),
                JavaToFlat.createString(builder, createDate),
                JavaToFlat.createString(builder, studentAnswerURL),
                JavaToFlat.createString(builder, studentImg),
                JavaToFlat.createString(builder, teacherImg),
                JavaToFlat.createString(builder, revertDate),
                JavaToFlat.createString(builder, rightOrWrong)
        );
    }

    /**
     * Builds a CustomerComplaintListReq from four Long ids, an Integer state and the start and end
     * bounds, all stored as strings in parameter order.
     */
    public static int createCustomerComplaintListReq(FlatBufferBuilder builder, Long studentId, Long teacherId, Long examId, Long questionId, Integer state, Integer start, Integer end) {
        return CustomerComplaintListReq.createCustomerComplaintListReq(
                builder,
                JavaToFlat.createString(builder, studentId),
                JavaToFlat.createString(builder, teacherId),
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, questionId),
                JavaToFlat.createString(builder, state),
                JavaToFlat.createString(builder, start),
                JavaToFlat.createString(builder, end)
        );
    }

    /**
     * Builds a ChangeCustomerComplaintReq. The generated method gets examId and questionId first,
     * then studentId and teacherId, then message before state, so its order differs from the
     * parameter list in two places. result is a Long stored as a string.
     */
    public static int createChangeCustomerComplaintReq(FlatBufferBuilder builder, Long studentId, Long teacherId, Long examId, Long questionId, Integer state, String message, String revertMessage, Long result) {
        return ChangeCustomerComplaintReq.createChangeCustomerComplaintReq(
                builder,
                JavaToFlat.createString(builder, examId),
                JavaToFlat.createString(builder, questionId),
                JavaToFlat.createString(builder, studentId),
                JavaToFlat.createString(builder, teacherId),
                JavaToFlat.createString(builder, message),
                JavaToFlat.createString(builder, state),
                JavaToFlat.createString(builder, revertMessage),
                JavaToFlat.createString(builder, result)
        );
    }

    /**
     * Builds one RatingTaskProgressData row. progressDataOffset must be a finished offset from
     * this builder and is passed last, after the five string offsets for customerId, customerName,
     * complete, ratingBalance and studentReportCompletedDate.
     */
    public static int createRatingTaskProgressData(FlatBufferBuilder builder, Long customerId, String customerName, Integer complete, Integer ratingBalance, String studentReportCompletedDate, int progressDataOffset) {
        return RatingTaskProgressData.createRatingTaskProgressData(
                builder,
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, customerName),
                JavaToFlat.createString(builder,  complete),
                JavaToFlat.createString(builder, ratingBalance),
                JavaToFlat.createString(builder, studentReportCompletedDate),
                progressDataOffset
        );
    }

    /**
     * Builds one RatingTaskProgressDetailData row with the same first four values as
     * createRatingTaskProgressData, but with no completion date and no nested offset.
     */
    public static int createRatingTaskProgressDetailData(FlatBufferBuilder builder, Long customerId, String customerName, Integer complete, Integer ratingBalance) {
        return RatingTaskProgressDetailData.createRatingTaskProgressDetailData(
                builder,
                JavaToFlat.createString(builder, customerId),
                JavaToFlat.createString(builder, customerName),
                JavaToFlat.createString(builder, complete),
                JavaToFlat.createString(builder, ratingBalance)
        );
    }

    /**
     * Builds a RatingTaskProgressReq that holds only examId, stored as a string.
     */
    public static int createRatingTaskProgressReq(FlatBufferBuilder builder, Long examId) {
        return RatingTaskProgressReq.createRatingTaskProgressReq(
                builder,
                JavaToFlat.createString(builder, examId)
        );
    }

}
