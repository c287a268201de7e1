// Stand-in server for the app's backend (tests and local runs only): marking answer sheets.
package com.jalreza.standin;

import com.jalreza.flat.system.ChangeExamRep;
import com.jalreza.flat.system.ChangeExamReq;
import com.jalreza.flat.system.QtiExamSaveStudentResultRep;
import com.jalreza.flat.system.QtiExamSaveStudentResultReq;
import com.jalreza.flat.system.QtiExamStudentSheetData;
import com.jalreza.flat.system.QtiExamStudentSheetRep;
import com.jalreza.flat.system.QtiExamStudentSheetReq;
import com.jalreza.flat.system.StudentSheetFavAndBestRep;
import com.jalreza.flat.system.StudentSheetFavAndBestReq;
import com.jalreza.flat.system.StudentSheetUploadInfoRep;
import com.jalreza.flat.system.StudentSheetUploadInfoReq;
import com.jalreza.standin.StandInData.Exam;
import com.jalreza.standin.StandInData.Question;
import com.jalreza.standin.StandInData.School;
import com.jalreza.standin.StandInData.SchoolClass;
import com.jalreza.standin.StandInData.User;
import com.jalreza.util.MConstants;
import com.jalreza.util.MUtil;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MarkingCommands {
    private final StandInServer server;
    /** command 170 is shared: its set_exam_group type is peer marking's */
    private final PeerCommands peer;
    private int uploads;

    MarkingCommands(StandInServer server) {
        this.server = server;
        this.peer = new PeerCommands(server);
        server.http.route("examinesWays/", this::examinesWaysPage);
        server.http.route("questionPreview/", this::questionPage);
    }

    /** A student's answer to one question of an exam ("sheets"); the marks live here. */
    public static class Sheet {
        public long examId;
        public long questionId;
        public long studentId;
        public String sheetUrl;
        public String studentAnswer;
        /** "" not scored, else score × 100 */
        public String result;
        /** "" not marked, "1" right, "0" wrong */
        public String rightOrWrong;
        public String isFav;
        public String isBest;
        public String voiceUrl;
        public String sheetUrlDraw;
        public String markWord;
    }

    /**
     * The exam's sheets for marking, question by question in paper order, students by login name;
     * only students of the exam's classes, and only for the exam's school.
     */
    @Command(124)
    public int sheets(Call c) {
        QtiExamStudentSheetReq req = QtiExamStudentSheetReq.getRootAsQtiExamStudentSheetReq(c.body);
        Exam exam = server.data.exam(req.examId());
        if (exam == null) {
            return QtiExamStudentSheetRep.createQtiExamStudentSheetRep(c.out, Call.empty(req.examId())
                    ? c.err(MConstants.ERR_CODE_OF_MARK_EXAM_ID_IS_NULL, MConstants.ERR_MSG_OF_MARK_EXAM_ID_IS_NULL)
                    : c.err(MConstants.ERR_CODE_OF_EXAM_IS_NULL, MConstants.ERR_MSG_OF_EXAM_IS_NULL), 0);
        }
        List<Question> questions = new ArrayList<>();
        if (Call.empty(req.scId()) || req.scId().trim().equals(String.valueOf(exam.scId))) {
            questions.addAll(exam.questions);
        }
        questions.sort(Comparator.comparingInt(q -> q.questionNo));
        List<Integer> rows = new ArrayList<>();
        for (Question q : questions) {
            List<Sheet> list = new ArrayList<>();
            for (Sheet s : server.data.sheets) {
                User u = server.data.user(s.studentId);
                if (s.examId == exam.examId && s.questionId == q.questionId && u != null && server.data.classOf(exam, u) != null) {
                    list.add(s);
                }
            }
            list.sort(Comparator.comparing(s -> server.data.user(s.studentId).loginName));
            for (Sheet s : list) {
                rows.add(sheetData(c, exam, q, s));
            }
        }
        int data = QtiExamStudentSheetRep.createDataVector(c.out, rows.stream().mapToInt(Integer::intValue).toArray());
        return QtiExamStudentSheetRep.createQtiExamStudentSheetRep(c.out, 0, data);
    }

    private int sheetData(Call c, Exam exam, Question q, Sheet s) {
        User u = server.data.user(s.studentId);
        SchoolClass sc = server.data.classOf(exam, u);
        School school = server.data.school(sc.scId);
        String className = (school == null ? "" : MUtil.getGradeNameByScTypeAndYear(school.scType, sc.year)) + sc.classType;
        return QtiExamStudentSheetData.createQtiExamStudentSheetData(c.out, c.str(exam.examId), c.str(exam.paperId),
                c.str(q.questionId), c.str(q.questionType), c.str(q.questionNo), c.str(u.userId), c.str(u.userName),
                c.str(u.loginName), c.str(className), c.str(Call.empty(s.result) ? "-1" : s.result),
                c.str(s.rightOrWrong), c.str(server.url(s.sheetUrl)), c.str(server.url(s.sheetUrlDraw)),
                c.str(server.url(s.sheetUrl)), c.str(flag(s.isFav)), c.str(flag(s.isBest)), c.str(server.url(s.voiceUrl)),
                c.str(q.questionScore));
    }

    /**
     * Stores a mark. Score marking (the exam's way "score") keeps the score × 100 sent, at most the
     * question's full marks, and counts a full score as right; right/wrong marking keeps the verdict
     * and gives full marks or 0. ret 1 with the ids, or 0 with err.
     */
    @Command(126)
    public int saveResult(Call c) {
        QtiExamSaveStudentResultReq req = QtiExamSaveStudentResultReq.getRootAsQtiExamSaveStudentResultReq(c.body);
        int err = 0;
        if (Call.empty(req.examId())) {
            err = c.err(MConstants.ERR_CODE_OF_MARK_EXAM_ID_IS_NULL, MConstants.ERR_MSG_OF_MARK_EXAM_ID_IS_NULL);
        } else if (Call.empty(req.paperId())) {
            err = c.err(MConstants.ERR_CODE_OF_MARK_PAPER_ID_IS_NULL, MConstants.ERR_MSG_OF_MARK_PAPER_ID_IS_NULL);
        } else if (Call.empty(req.questionId())) {
            err = c.err(MConstants.ERR_CODE_OF_MARK_QUESTION_ID_IS_NULL, MConstants.ERR_MSG_OF_MARK_QUESTION_ID_IS_NULL);
        } else if (Call.empty(req.studentId())) {
            err = c.err(MConstants.ERR_CODE_OF_MARK_STUDENT_ID_IS_NULL, MConstants.ERR_MSG_OF_MARK_STUDENT_ID_IS_NULL);
        } else if (Call.empty(req.sheetUrl())) {
            err = c.err(MConstants.ERR_CODE_OF_MARK_SHEET_URL_ID_IS_NULL, MConstants.ERR_MSG_OF_MARK_SHEET_URL_ID_IS_NULL);
        }
        Exam exam = server.data.exam(req.examId());
        Question q = exam == null ? null : question(exam, req.questionId());
        Sheet s = q == null ? null : sheet(exam.examId, q.questionId, req.studentId());
        long full = q == null ? 0 : q.questionScore * 100L;
        boolean score = exam != null && "score".equals(exam.examinesWays);
        long result = score ? number(req.result()) : "1".equals(req.rightOrWrong()) ? full : 0;
        if (err == 0 && (s == null || !String.valueOf(exam.paperId).equals(req.paperId().trim()))) {
            err = c.err(MConstants.ERR_CODE_OF_SAVE_FAIL, MConstants.ERR_MSG_OF_SAVE_FAIL);
        } else if (err == 0 && (result < 0 || result > full || (!score && Call.empty(req.rightOrWrong())))) {
            err = c.err(MConstants.ERR_CODE_OF_DATA_ERROR, MConstants.ERR_MSG_OF_DATA_ERROR);
        }
        if (err != 0) {
            return QtiExamSaveStudentResultRep.createQtiExamSaveStudentResultRep(c.out, err, 0, 0, 0);
        }
        s.result = String.valueOf(result);
        s.rightOrWrong = score ? (result == full ? "1" : "0") : req.rightOrWrong().trim();
        return QtiExamSaveStudentResultRep.createQtiExamSaveStudentResultRep(c.out, 0, 1,
                c.str(q.questionId), c.str(s.studentId));
    }

    /**
     * Favourite (type 2 add, 3 remove) and best (5 set, 6 remove) on a sheet; a question has one
     * best sheet. ret 1 with the ids, or 0 with err.
     */
    @Command(134)
    public int favAndBest(Call c) {
        StudentSheetFavAndBestReq req = StudentSheetFavAndBestReq.getRootAsStudentSheetFavAndBestReq(c.body);
        String type = req.type() == null ? "" : req.type().trim();
        int err = 0;
        if (Call.empty(req.examId())) {
            err = c.err(MConstants.ERR_CODE_OF_FB_EXAM_ID_IS_NULL, MConstants.ERR_MSG_OF_FB_EXAM_ID_IS_NULL);
        } else if (Call.empty(req.paperId())) {
            err = c.err(MConstants.ERR_CODE_OF_FB_PAPER_ID_IS_NULL, MConstants.ERR_MSG_OF_FB_PAPER_ID_IS_NULL);
        } else if (Call.empty(req.questionId())) {
            err = c.err(MConstants.ERR_CODE_OF_FB_QUESTION_ID_IS_NULL, MConstants.ERR_MSG_OF_FB_QUESTION_ID_IS_NULL);
        } else if (Call.empty(req.studentId())) {
            err = c.err(MConstants.ERR_CODE_OF_FB_STUDENT_ID_IS_NULL, MConstants.ERR_MSG_OF_FB_STUDENT_ID_IS_NULL);
        } else if (Call.empty(req.loginUserId())) {
            err = c.err(MConstants.ERR_CODE_OF_FB_LOGIN_USER_ID_IS_NULL, MConstants.ERR_MSG_OF_FB_LOGIN_USER_ID_IS_NULL);
        } else if (!type.matches("[2356]")) {
            err = c.err(MConstants.ERR_CODE_OF_FB_TYPE_ERROR, MConstants.ERR_MSG_OF_FB_TYPE_ERROR);
        } else if (Call.empty(req.sheetUrl())) {
            err = c.err(MConstants.ERR_CODE_OF_FB_SHEET_URL_IS_NULL, MConstants.ERR_MSG_OF_FB_SHEET_URL_IS_NULL);
        }
        Exam exam = server.data.exam(req.examId());
        Sheet s = exam == null || Call.empty(req.questionId()) ? null : sheet(exam.examId, number(req.questionId()), req.studentId());
        if (err == 0 && s == null) {
            err = c.err(MConstants.ERR_CODE_OF_SAVE_FAIL, MConstants.ERR_MSG_OF_SAVE_FAIL);
        }
        if (err != 0) {
            return StudentSheetFavAndBestRep.createStudentSheetFavAndBestRep(c.out, err, 0, 0, 0);
        }
        if ("5".equals(type)) {
            for (Sheet other : server.data.sheets) {
                if (other.examId == s.examId && other.questionId == s.questionId) {
                    other.isBest = "0";
                }
            }
        }
        if (type.equals("2") || type.equals("3")) {
            s.isFav = type.equals("2") ? "1" : "0";
        } else {
            s.isBest = type.equals("5") ? "1" : "0";
        }
        return StudentSheetFavAndBestRep.createStudentSheetFavAndBestRep(c.out, 0, 1, c.str(s.questionId), c.str(s.studentId));
    }

    /**
     * Files on a sheet, which the exam, student and sheet URL (token) name: type 1 a drawing
     * (served as .../&lt;questionNo&gt;.png), 2 a voice comment (.../&lt;questionNo&gt;/&lt;n&gt;.mp3),
     * 3 deletes the drawing, 4 the voice. ret 1 with the type, URL and student, or 0 with err.
     */
    @Command(146)
    public int upload(Call c) {
        StudentSheetUploadInfoReq req = StudentSheetUploadInfoReq.getRootAsStudentSheetUploadInfoReq(c.body);
        String type = req.type() == null ? "" : req.type().trim();
        int err = 0;
        if (!type.matches("[1234]")) {
            err = c.err(MConstants.ERR_CODE_OF_SSUI_TYPE_ERROR, MConstants.ERR_MSG_OF_SSUI_TYPE_ERROR);
        } else if (Call.empty(req.scId())) {
            err = c.err(MConstants.ERR_CODE_OF_SSUI_SC_ID_IS_NULL, MConstants.ERR_MSG_OF_SSUI_SC_ID_IS_NULL);
        } else if (Call.empty(req.examId())) {
            err = c.err(MConstants.ERR_CODE_OF_SSUI_EXAM_ID_IS_NULL, MConstants.ERR_MSG_OF_SSUI_EXAM_ID_IS_NULL);
        } else if (Call.empty(req.studentId())) {
            err = c.err(MConstants.ERR_CODE_OF_SSUI_STUDENT_ID_IS_NULL, MConstants.ERR_MSG_OF_SSUI_STUDENT_ID_IS_NULL);
        } else if (Call.empty(req.token())) {
            err = c.err(MConstants.ERR_CODE_OF_SSUI_SHEET_URL_IS_NULL, MConstants.ERR_MSG_OF_SSUI_SHEET_URL_IS_NULL);
        } else if ((type.equals("1") || type.equals("2")) && req.dataLength() == 0) {
            err = c.err(MConstants.ERR_CODE_OF_SSUI_DATA_IS_NULL, MConstants.ERR_MSG_OF_SSUI_DATA_IS_NULL);
        }
        Exam exam = err != 0 ? null : server.data.exam(req.examId());
        Sheet s = null;
        for (Sheet one : server.data.sheets) {
            if (exam != null && one.examId == exam.examId && req.studentId().trim().equals(String.valueOf(one.studentId))
                    && req.token().equals(server.url(one.sheetUrl)) && exam.scId == number(req.scId())) {
                s = one;
            }
        }
        if (err == 0 && s == null) {
            err = c.err(MConstants.ERR_CODE_OF_SAVE_FAIL, MConstants.ERR_MSG_OF_SAVE_FAIL);
        }
        if (err != 0) {
            return StudentSheetUploadInfoRep.createStudentSheetUploadInfoRep(c.out, err, 0, c.str(type), 0, 0);
        }
        int questionNo = question(exam, String.valueOf(s.questionId)).questionNo;
        String dir = "/files/" + s.examId + "/" + s.studentId + "/";
        String url = "";
        if (type.equals("1") || type.equals("3")) {
            server.http.remove(s.sheetUrlDraw);
            s.sheetUrlDraw = type.equals("1") ? server.http.store(dir + "draw" + (++uploads) + "/" + questionNo + ".png", bytes(req.dataAsByteBuffer())) : "";
            url = s.sheetUrlDraw;
        } else {
            server.http.remove(s.voiceUrl);
            s.voiceUrl = type.equals("2") ? server.http.store(dir + questionNo + "/voice" + (++uploads) + ".mp3", bytes(req.dataAsByteBuffer())) : "";
            url = s.voiceUrl;
        }
        return StudentSheetUploadInfoRep.createStudentSheetUploadInfoRep(c.out, 0, 1, c.str(type),
                c.str(server.url(url)), c.str(s.studentId));
    }

    /**
     * The exam's marking way: type set_paperScoreId stores the score scheme sent, where none means
     * right/wrong marking; set_exam_group is peer marking's. ret 1, or 0 with err.
     */
    @Command(170)
    public int changeExam(Call c) {
        ChangeExamReq req = ChangeExamReq.getRootAsChangeExamReq(c.body);
        if ("set_exam_group".equals(req.type())) {
            return peer.assign(c, req);
        }
        Exam exam = server.data.exam(req.examId());
        int err = 0;
        if (Call.empty(req.examId())) {
            err = c.err(MConstants.ERR_CODE_OF_EXAM_ID_IS_NULL, MConstants.ERR_MSG_OF_EXAM_ID_IS_NULL);
        } else if (!"set_paperScoreId".equals(req.type())) {
            err = c.err(MConstants.ERR_CODE_OF_CHANGE_EXAM_STATE_TYPE, MConstants.ERR_MSG_OF_CHANGE_EXAM_STATE_TYPE);
        } else if (exam == null) {
            err = c.err(MConstants.ERR_CODE_OF_EXAM_IS_NULL, MConstants.ERR_MSG_OF_EXAM_IS_NULL);
        }
        if (err != 0) {
            return ChangeExamRep.createChangeExamRep(c.out, err, 0);
        }
        exam.paperScoreId = Call.empty(req.paperScoreId()) ? "" : req.paperScoreId().trim();
        exam.examinesWays = exam.paperScoreId.isEmpty() ? "rightOrWrong" : "score";
        return ChangeExamRep.createChangeExamRep(c.out, 0, 1);
    }

    /**
     * The score scheme page ("examinesWays/?id=&userId=&dev="): the exam's questions with
     * their full marks; posting it ("save=1&q<questionId>=<marks>...") stores the marks and score
     * marking, then the page tells the app through {@code android.getResult(true)}.
     */
    private void examinesWaysPage(HttpExchange ex) throws IOException {
        Map<String, String> p = StandInHttp.form(ex);
        StringBuilder body = new StringBuilder();
        int code = 200;
        synchronized (server.lock) {
            Exam exam = server.data.exam(p.get("id"));
            if (exam == null || !String.valueOf(exam.creatorId).equals(p.get("userId"))) {
                code = 404;
                body.append("<p>练习不存在</p>");
            } else if (p.containsKey("save")) {
                for (Question q : exam.questions) {
                    String marks = p.get("q" + q.questionId);
                    q.questionScore = marks == null ? q.questionScore : Integer.parseInt(marks.trim());
                }
                exam.paperScoreId = String.valueOf(exam.paperId);
                exam.examinesWays = "score";
                body.append("<p>已保存</p><script>android.getResult(true)</script>");
            } else {
                body.append("<form method=\"post\"><input type=\"hidden\" name=\"save\" value=\"1\"><h3>")
                        .append(StandInHttp.escape(exam.examName)).append("</h3>");
                for (Question q : exam.questions) {
                    body.append("<p>第").append(q.questionNo).append("题 ").append(StandInHttp.escape(q.title))
                            .append(" <input name=\"q").append(q.questionId).append("\" value=\"").append(q.questionScore)
                            .append("\" size=\"3\">分</p>");
                }
                body.append("<button>确定</button></form>");
            }
        }
        StandInHttp.html(ex, code, "批阅方式", body.toString());
    }

    /**
     * A question's preview ("questionPreview/?questionId=&customerId=&scId=&examId=&paperId=",
     * with studentId also that student's sheet and mark).
     */
    private void questionPage(HttpExchange ex) throws IOException {
        Map<String, String> p = StandInHttp.form(ex);
        StringBuilder body = new StringBuilder();
        synchronized (server.lock) {
            for (Exam e : server.data.exams) {
                Question q = question(e, p.get("questionId"));
                if (q != null && body.length() == 0 && (Call.empty(p.get("examId")) || p.get("examId").equals(String.valueOf(e.examId)))) {
                    body.append("<h3>第").append(q.questionNo).append("题（").append(q.questionScore).append("分）</h3><p>")
                            .append(StandInHttp.escape(q.title)).append("</p>");
                    Sheet s = Call.empty(p.get("studentId")) ? null : sheet(e.examId, q.questionId, p.get("studentId"));
                    if (s != null) {
                        body.append("<img src=\"").append(server.url(Call.empty(s.sheetUrlDraw) ? s.sheetUrl : s.sheetUrlDraw))
                                .append("\"><p>").append(Call.empty(s.result) ? "未批阅" : Long.parseLong(s.result) / 100.0 + "分").append("</p>");
                    }
                }
            }
            for (MediaCommands.FavQuestion f : server.data.favQuestions) {
                if (body.length() == 0 && String.valueOf(f.questionId).equals(p.get("questionId"))) {
                    body.append("<h3>").append(StandInHttp.escape(f.questionType)).append("</h3><p>").append(StandInHttp.escape(f.title)).append("</p>");
                }
            }
        }
        StandInHttp.html(ex, body.length() == 0 ? 404 : 200, "题目", body.length() == 0 ? "<p>题目不存在</p>" : body.toString());
    }

    private static Question question(Exam exam, String questionId) {
        for (Question q : exam.questions) {
            if (String.valueOf(q.questionId).equals(questionId == null ? null : questionId.trim())) {
                return q;
            }
        }
        return null;
    }

    private Sheet sheet(long examId, long questionId, String studentId) {
        return studentId.trim().matches("\\d+") ? server.data.sheet(examId, questionId, Long.parseLong(studentId.trim())) : null;
    }

    private static String flag(String s) {
        return "1".equals(s) ? "1" : "0";
    }

    /** A whole number, or -1. */
    private static long number(String s) {
        return s != null && s.trim().matches("-?\\d+") ? Long.parseLong(s.trim()) : -1;
    }

    private static byte[] bytes(ByteBuffer b) {
        byte[] out = new byte[b.remaining()];
        b.get(out);
        return out;
    }
}
