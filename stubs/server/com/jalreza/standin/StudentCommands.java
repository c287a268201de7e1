// Stand-in server for the app's backend (tests and local runs only): the student's exercise list, wrong-question book, appeals.
package com.jalreza.standin;

import com.jalreza.flat.system.ChangeCustomerComplaintRep;
import com.jalreza.flat.system.ChangeCustomerComplaintReq;
import com.jalreza.flat.system.MediaData;
import com.jalreza.flat.system.StudentQtiExamData;
import com.jalreza.flat.system.StudentQtiExamListRep;
import com.jalreza.flat.system.StudentQtiExamListReq;
import com.jalreza.flat.system.StudentWrongTopicData;
import com.jalreza.flat.system.StudentWrongTopicListRep;
import com.jalreza.flat.system.StudentWrongTopicListReq;
import com.jalreza.standin.MarkingCommands.Sheet;
import com.jalreza.standin.StandInData.Exam;
import com.jalreza.standin.StandInData.ExamMedia;
import com.jalreza.standin.StandInData.Question;
import com.jalreza.standin.StandInData.School;
import com.jalreza.standin.StandInData.SchoolClass;
import com.jalreza.standin.StandInData.User;
import com.jalreza.util.MConstants;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class StudentCommands {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private final StandInServer server;
    private int uploads;

    StudentCommands(StandInServer server) {
        this.server = server;
        server.http.route("student/wrongtopic/", this::wrongTopicPage);
        server.http.route("student/exam/", this::examPage);
    }

    /**
     * A student's appeal against the mark of one answer ("complaints"), with every field the
     * app's CustomerComplaintData carries; one per (exam, question, student). result is the
     * sheet's (score × 100, as in "sheets"), maxResult the question's full marks × 100;
     * createDate and revertDate are <time>s (StandInData.time; the app shows them as they come, so a
     * list sends them as "yyyy-MM-dd HH:mm" text); URLs are relative.
     */
    public static class Complaint {
        public long studentId;
        public long teacherId;
        public long examId;
        public long paperId;
        public long questionId;
        public String message;
        /** "0" waiting, "1" agreed, "2" refused */
        public String state;
        public String revertMessage;
        public String result;
        public String maxResult;
        public String examName;
        public String studentName;
        public String teacherName;
        public String questionNumber;
        public String createDate;
        public String studentAnswerURL;
        public String studentImg;
        public String teacherImg;
        public String revertDate;
        /** the sheet's mark: "1" right, "0" wrong */
        public String rightOrWrong;
    }

    /**
     * The exercises of the student's classes: type 1 started and not ended (newest start first),
     * 2 ended (newest end first); not started ones are not listed. Filtered by subject, name and
     * grade when given; rows start..end.
     */
    @Command(144)
    public int examList(Call c) {
        StudentQtiExamListReq req = StudentQtiExamListReq.getRootAsStudentQtiExamListReq(c.body);
        User student = user(req.studentId());
        String type = req.type() == null ? "" : req.type().trim();
        long now = System.currentTimeMillis();
        List<Exam> found = new ArrayList<>();
        for (Exam e : server.data.exams) {
            long start = server.data.time(e.startTime);
            long end = server.data.time(e.endTime);
            boolean ended = end != 0 && end <= now;
            boolean open = start != 0 && start <= now && !ended;
            if (student != null && server.data.classOf(e, student) != null && ("1".equals(type) ? open : "2".equals(type) && ended)
                    && (Call.empty(req.subjectType()) || req.subjectType().trim().equals(e.subjectType))
                    && (Call.empty(req.examName()) || e.examName.contains(req.examName().trim()))
                    && (Call.empty(req.gradeType()) || req.gradeType().trim().equals(grade(e, server.data.classOf(e, student))))) {
                found.add(e);
            }
        }
        found.sort(Comparator.comparingLong((Exam e) -> server.data.time("1".equals(type) ? e.startTime : e.endTime)).reversed());
        found = page(found, req.start(), req.end());
        int[] rows = new int[found.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = examData(c, found.get(i), type, server.data.classOf(found.get(i), student));
        }
        return StudentQtiExamListRep.createStudentQtiExamListRep(c.out, 0, StudentQtiExamListRep.createDataVector(c.out, rows));
    }

    private int examData(Call c, Exam e, String type, SchoolClass sc) {
        int media = 0;
        if (!e.media.isEmpty()) {
            int[] items = new int[e.media.size()];
            for (int i = 0; i < items.length; i++) {
                ExamMedia m = e.media.get(i);
                items[i] = MediaData.createMediaData(c.out, c.str(m.title), c.str(server.url(m.mediaUrl)),
                        c.str(server.url(m.coverUrl)), c.str(m.duration), c.str(m.convertState));
            }
            media = StudentQtiExamData.createMediaVector(c.out, items);
        }
        User creator = user(String.valueOf(e.creatorId));
        long start = server.data.time(e.startTime);
        long end = server.data.time(e.endTime);
        return StudentQtiExamData.createStudentQtiExamData(c.out, c.str(type), c.str(e.examId), c.str(e.examName),
                c.str(e.creatorId), c.str(creator == null ? null : creator.userName), c.str(null), c.str(e.examType),
                c.str(sc.year), c.str(grade(e, sc)), c.str(sc.classType), c.str(e.subjectType), c.str("2".equals(type) ? "1" : "0"),
                c.str(e.useCard), c.str(null), c.str(null), c.str(null), c.str(null), c.str(null), c.str(null), c.str(null),
                c.str(e.paperId), c.str(start == 0 ? null : start), c.str(end == 0 ? null : end),
                c.str(server.data.time(e.createTime)), media, c.str("0"), c.str("0"), c.str(e.examinesWays),
                c.str(e.paperScoreId), c.str(e.reviewOther), c.str(null));
    }

    /**
     * The student's wrong answers (type "0"): the marked sheets of the student's exams marked
     * wrong, or scored below full marks. One row per answer, wrongId = examId × 100000 + questionId;
     * the grade is the class's when the exam ran, the date the exam's end (or start). Filtered by
     * subject, grade and title when given; newest first, rows start..end.
     */
    @Command(150)
    public int wrongTopics(Call c) {
        StudentWrongTopicListReq req = StudentWrongTopicListReq.getRootAsStudentWrongTopicListReq(c.body);
        User student = user(req.studentId());
        List<Object[]> found = new ArrayList<>();
        for (Sheet s : server.data.sheets) {
            Exam e = server.data.exam(s.examId);
            Question q = e == null ? null : question(e, s.questionId);
            SchoolClass sc = e == null || student == null ? null : server.data.classOf(e, student);
            if (q != null && sc != null && s.studentId == student.userId && wrong(s, q)
                    && (Call.empty(req.subjectType()) || req.subjectType().trim().equals(e.subjectType))
                    && (Call.empty(req.gradeType()) || req.gradeType().trim().equals(grade(e, sc)))
                    && (Call.empty(req.questionName()) || q.title.contains(req.questionName().trim()))) {
                found.add(new Object[]{e, q, sc});
            }
        }
        found.sort(Comparator.comparingLong((Object[] r) -> wrongDate((Exam) r[0])).reversed());
        found = page(found, req.start(), req.end());
        int[] rows = new int[found.size()];
        for (int i = 0; i < rows.length; i++) {
            Exam e = (Exam) found.get(i)[0];
            Question q = (Question) found.get(i)[1];
            String title = q.title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
            rows[i] = StudentWrongTopicData.createStudentWrongTopicData(c.out, c.str(e.examId * 100000 + q.questionId),
                    c.str(q.questionId), c.str(title), c.str(typeName(q.questionType)), c.str(e.subjectType),
                    c.str(grade(e, (SchoolClass) found.get(i)[2])), c.str(wrongDate(e)));
        }
        return StudentWrongTopicListRep.createStudentWrongTopicListRep(c.out, 0, StudentWrongTopicListRep.createDataVector(c.out, rows));
    }

    /** The page of a wrong answer (wrongId, customerId = the student): the question, the answer and its mark. */
    private void wrongTopicPage(HttpExchange ex) throws IOException {
        Map<String, String> p = StandInHttp.form(ex);
        StringBuilder body = new StringBuilder();
        String wrongId = p.get("wrongId");
        if (!Call.empty(wrongId) && wrongId.trim().matches("\\d+")) {
            long id = Long.parseLong(wrongId.trim());
            synchronized (server.lock) {
                Exam e = server.data.exam(id / 100000);
                Question q = e == null ? null : question(e, id % 100000);
                for (Sheet s : server.data.sheets) {
                    if (q != null && s.examId == e.examId && s.questionId == q.questionId
                            && String.valueOf(s.studentId).equals(p.get("customerId")) && wrong(s, q)) {
                        body.append("<h3>【").append(StandInHttp.escape(e.subjectType)).append("】").append(typeName(q.questionType))
                                .append("</h3><p>").append(StandInHttp.escape(q.title)).append("</p><img src=\"")
                                .append(server.url(Call.empty(s.sheetUrlDraw) ? s.sheetUrl : s.sheetUrlDraw)).append("\"><p>")
                                .append("score".equals(e.examinesWays) && !Call.empty(s.result) && s.result.trim().matches("\\d+") ? Long.parseLong(s.result.trim()) / 100.0
                                        + "分（满分" + q.questionScore + "分）" : "错误").append("</p>");
                    }
                }
            }
        }
        StandInHttp.html(ex, body.length() == 0 ? 404 : 200, "错题", body.length() == 0 ? "<p>错题不存在</p>" : body.toString());
    }

    /**
     * The paper of an exercise for one of its students (examId, paperId, customerId = the student,
     * state). State "0": a form with an answer field per question; its POST keeps each answer given
     * as the student's sheet for the question, unmarked, with the answer drawn as the sheet's picture
     * (the earlier picture goes), and calls android.getResult(true), or with
     * every field empty refuses and calls android.getResult(false). State "1": the questions with
     * the student's stored answers.
     */
    private void examPage(HttpExchange ex) throws IOException {
        Map<String, String> p = StandInHttp.form(ex);
        StringBuilder body = new StringBuilder();
        int code = 200;
        synchronized (server.lock) {
            Exam e = server.data.exam(p.get("examId"));
            User student = user(p.get("customerId"));
            if (e == null || student == null || server.data.classOf(e, student) == null || !String.valueOf(e.paperId).equals(p.get("paperId"))) {
                code = 404;
                body.append("<p>练习不存在</p>");
            } else if ("POST".equals(ex.getRequestMethod())) {
                int answered = 0;
                for (Question q : e.questions) {
                    if (Call.empty(p.get("q" + q.questionId))) {
                        continue;
                    }
                    answered++;
                    Sheet s = server.data.sheet(e.examId, q.questionId, student.userId);
                    if (s == null) {
                        s = new Sheet();
                        s.examId = e.examId;
                        s.questionId = q.questionId;
                        s.studentId = student.userId;
                        s.isFav = "0";
                        s.isBest = "0";
                        server.data.sheets.add(s);
                    }
                    s.studentAnswer = p.get("q" + q.questionId).trim();
                    server.http.remove(s.sheetUrl);
                    s.sheetUrl = server.http.store("/files/" + e.examId + "/" + student.userId + "/answer" + (++uploads) + "/"
                            + q.questionNo + ".png", sheetPicture(q.questionNo, s.studentAnswer));
                    s.result = "";
                    s.rightOrWrong = "";
                    s.sheetUrlDraw = "";
                    s.voiceUrl = "";
                    s.markWord = "";
                }
                body.append(answered == 0 ? "<p>请先作答</p><script>android.getResult(false)</script>"
                        : "<p>提交成功</p><script>android.getResult(true)</script>");
            } else {
                boolean doing = "0".equals(p.get("state"));
                body.append(doing ? "<form method=\"post\"><h3>" : "<h3>").append(StandInHttp.escape(e.examName)).append("</h3>");
                List<Question> questions = new ArrayList<>(e.questions);
                questions.sort(Comparator.comparingInt(q -> q.questionNo));
                for (Question q : questions) {
                    Sheet s = server.data.sheet(e.examId, q.questionId, student.userId);
                    body.append("<p>").append(q.questionNo).append(". ").append(StandInHttp.escape(q.title)).append("（")
                            .append(q.questionScore).append("分）</p>");
                    if (doing) {
                        body.append("<p><input name=\"q").append(q.questionId).append("\"></p>");
                    } else if (s != null && !Call.empty(s.studentAnswer)) {
                        body.append("<p>我的答案：").append(StandInHttp.escape(s.studentAnswer)).append("</p>");
                    }
                }
                body.append(doing ? "<button>提交</button></form>" : "");
            }
        }
        StandInHttp.html(ex, code, "练习", body.toString());
    }

    /** The typed answer as the sheet's picture: the question's number and the text in black on white (PNG). */
    private static byte[] sheetPicture(int questionNo, String answer) throws IOException {
        String text = questionNo + ". " + answer;
        Font font = new Font(Font.DIALOG, Font.PLAIN, 28);
        int width = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(font).stringWidth(text);
        BufferedImage picture = new BufferedImage(Math.max(320, width + 40), 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(font);
        g.drawString(text, 20, 70);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    /** Marked wrong, or given a score below the question's full marks (score × 100). */
    private static boolean wrong(Sheet s, Question q) {
        if (!Call.empty(s.rightOrWrong)) {
            return "0".equals(s.rightOrWrong.trim());
        }
        return !Call.empty(s.result) && !"-1".equals(s.result.trim()) && Double.parseDouble(s.result.trim()) < q.questionScore * 100;
    }

    private long wrongDate(Exam e) {
        long end = server.data.time(e.endTime);
        return end != 0 ? end : server.data.time(e.startTime) != 0 ? server.data.time(e.startTime) : server.data.time(e.createTime);
    }

    private static String typeName(String questionType) {
        switch (questionType == null ? "" : questionType) {
            case "radio": return "单选题";
            case "check": return "多选题";
            case "fib": return "填空题";
            case "essay": return "问答题";
            case "cloze": return "完形填空";
            case "read": return "阅读理解";
            default: return "";
        }
    }

    /**
     * State "0": a student appeals the mark of an answer to the teacher; stored in "complaints"
     * (err 44 with an id missing, 45 with no such answer, 43 when already appealed). Ret 1 and
     * no err on success. The teacher's answer (states "1"/"2") is AppealCommands.answer's.
     */
    @Command(180)
    public int changeComplaint(Call c) {
        ChangeCustomerComplaintReq req = ChangeCustomerComplaintReq.getRootAsChangeCustomerComplaintReq(c.body);
        int err = 0;
        if (Call.empty(req.examId()) || Call.empty(req.questionId()) || Call.empty(req.studentId())
                || Call.empty(req.teacherId()) || Call.empty(req.state())) {
            err = c.err(MConstants.ERR_CODE_OF_REQ_IS_NULL, MConstants.ERR_MSG_OF_REQ_IS_NULL);
        } else if ("0".equals(req.state().trim())) {
            err = appeal(c, req);
        } else if ("1".equals(req.state().trim()) || "2".equals(req.state().trim())) {
            err = new AppealCommands(server).answer(c, req);
        } else {
            err = c.err(MConstants.ERR_CODE_OF_TYPE_NOT_EXIST, MConstants.ERR_MSG_OF_TYPE_NOT_EXIST);
        }
        return ChangeCustomerComplaintRep.createChangeCustomerComplaintRep(c.out, err, err == 0 ? 1 : 0);
    }

    private int appeal(Call c, ChangeCustomerComplaintReq req) {
        long examId = Long.parseLong(req.examId().trim());
        long questionId = Long.parseLong(req.questionId().trim());
        User student = user(req.studentId());
        User teacher = user(req.teacherId());
        Exam e = server.data.exam(examId);
        Question q = e == null ? null : question(e, questionId);
        Sheet s = student == null ? null : server.data.sheet(examId, questionId, student.userId);
        if (q == null || s == null || teacher == null) {
            return c.err(MConstants.ERR_CODE_OF_DATA_ERROR, MConstants.ERR_MSG_OF_DATA_ERROR);
        }
        for (Complaint k : server.data.complaints) {
            if (k.examId == examId && k.questionId == questionId && k.studentId == student.userId) {
                return c.err(MConstants.ERR_CODE_OF_CUSTOMER_COMPLAINT_EXIST, MConstants.ERR_MSG_OF_CUSTOMER_COMPLAINT_EXIST);
            }
        }
        Complaint k = new Complaint();
        k.studentId = student.userId;
        k.teacherId = teacher.userId;
        k.examId = examId;
        k.paperId = e.paperId;
        k.questionId = questionId;
        k.message = req.message();
        k.state = "0";
        k.revertMessage = "";
        k.result = s.result;
        k.maxResult = String.valueOf(q.questionScore * 100);
        k.examName = e.examName;
        k.studentName = student.userName;
        k.teacherName = teacher.userName;
        k.questionNumber = String.valueOf(q.questionNo);
        k.createDate = String.valueOf(System.currentTimeMillis());
        k.studentAnswerURL = s.sheetUrl;
        k.studentImg = student.portrait;
        k.teacherImg = teacher.portrait;
        k.revertDate = "";
        k.rightOrWrong = s.rightOrWrong;
        server.data.complaints.add(k);
        return 0;
    }

    private User user(String id) {
        if (!Call.empty(id)) {
            for (User u : server.data.users) {
                if (String.valueOf(u.userId).equals(id.trim())) {
                    return u;
                }
            }
        }
        return null;
    }

    private static Question question(Exam e, long questionId) {
        for (Question q : e.questions) {
            if (q.questionId == questionId) {
                return q;
            }
        }
        return null;
    }

    /**
     * The class's grade name when the exam ran (its start, or its creation): school years begin
     * in July; before the first or after the last grade, "<year>级" as the app shows it.
     */
    private String grade(Exam e, SchoolClass sc) {
        School school = server.data.school(sc.scId);
        long t = server.data.time(e.startTime) != 0 ? server.data.time(e.startTime) : server.data.time(e.createTime);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(t);
        int n = cal.get(Calendar.YEAR) - (cal.get(Calendar.MONTH) + 1 < 7 ? 1 : 0) - Integer.parseInt(sc.year);
        String[] names = school == null ? new String[0] : "小学".equals(school.scType) ? MConstants.GRADE_PRIMARY
                : "初中".equals(school.scType) ? MConstants.GRADE_JUNIOR
                : "高中".equals(school.scType) ? MConstants.GRADE_HIGH_FOR_DATABASE : new String[0];
        return n >= 0 && n < names.length ? names[n] : sc.year + "级";
    }

    private static <T> List<T> page(List<T> list, String start, String end) {
        int first = Math.min(Call.empty(start) ? 0 : Integer.parseInt(start.trim()), list.size());
        int last = Math.min(Call.empty(end) ? list.size() : Integer.parseInt(end.trim()), list.size());
        return new ArrayList<>(list.subList(first, Math.max(first, last)));
    }
}
