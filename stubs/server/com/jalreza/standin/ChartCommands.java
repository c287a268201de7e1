// Stand-in server for the app's backend (tests and local runs only): scores and charts.
package com.jalreza.standin;

import com.jalreza.flat.system.QtiExamResultQuestionData;
import com.jalreza.flat.system.QtiExamResultQuestionDetailData;
import com.jalreza.flat.system.QtiExamResultQuestionDetailRep;
import com.jalreza.flat.system.QtiExamResultQuestionDetailReq;
import com.jalreza.flat.system.QtiExamResultQuestionRep;
import com.jalreza.flat.system.QtiExamResultQuestionReq;
import com.jalreza.flat.system.QtiExamResultStudentData;
import com.jalreza.flat.system.QtiExamResultStudentDetailData;
import com.jalreza.flat.system.QtiExamResultStudentDetailRep;
import com.jalreza.flat.system.QtiExamResultStudentDetailReq;
import com.jalreza.flat.system.QtiExamResultStudentRep;
import com.jalreza.flat.system.QtiExamResultStudentReq;
import com.jalreza.standin.MarkingCommands.Sheet;
import com.jalreza.standin.StandInData.Exam;
import com.jalreza.standin.StandInData.Question;
import com.jalreza.standin.StandInData.SchoolClass;
import com.jalreza.standin.StandInData.User;
import com.jalreza.util.MConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Every figure comes from the marks on the sheets (command 126 stores them): a sheet with a verdict
 * or a score is marked; a question without a marked sheet counts as not answered (state -1). A
 * mark is right by its verdict, or, without one, when the score is full marks. Scores are points
 * (result / 100); the class is the exam's classes, or the one of year and classType when given.
 */
public class ChartCommands {
    private final StandInServer server;

    ChartCommands(StandInServer server) {
        this.server = server;
    }

    /** One student's mark on one question. */
    private static class Mark {
        /** 1 right, 0 wrong, -1 not answered (or not marked) */
        int state = -1;
        double score;
        Sheet sheet;
    }

    /**
     * Per question in paper order: how many students were right or wrong, and the scoring rate:
     * the average score of the marked sheets in % of full marks. classStudentCount = class size.
     */
    @Command(118)
    public int questions(Call c) {
        QtiExamResultQuestionReq req = QtiExamResultQuestionReq.getRootAsQtiExamResultQuestionReq(c.body);
        Exam exam = server.data.exam(req.examId());
        if (exam == null || !sameSchool(exam, req.scId())) {
            return QtiExamResultQuestionRep.createQtiExamResultQuestionRep(c.out, error(c, req.examId()), 0, 0);
        }
        List<User> students = students(exam, null, null);
        List<Question> questions = questions(exam);
        int[] rows = new int[questions.size()];
        for (int i = 0; i < rows.length; i++) {
            Question q = questions.get(i);
            int right = 0;
            int wrong = 0;
            int marked = 0;
            double sum = 0;
            for (User s : students) {
                Mark m = mark(exam, q, s);
                right += m.state == 1 ? 1 : 0;
                wrong += m.state == 0 ? 1 : 0;
                marked += m.state == -1 ? 0 : 1;
                sum += m.score;
            }
            double rate = marked == 0 || q.questionScore == 0 ? 0 : sum / marked / q.questionScore * 100;
            rows[i] = QtiExamResultQuestionData.createQtiExamResultQuestionData(c.out, c.str(q.questionId),
                    c.str(right), c.str(wrong), c.str(exam.examId), c.str(exam.paperId), c.str(number(rate)));
        }
        int data = QtiExamResultQuestionRep.createDataVector(c.out, rows);
        return QtiExamResultQuestionRep.createQtiExamResultQuestionRep(c.out, 0, data, c.str(students.size()));
    }

    /**
     * Per student of the class: the number of right answers, or in score marking the total score
     * × 100. The sheets keep no time spent, so duration is "". questionCount = the paper's size.
     */
    @Command(120)
    public int students(Call c) {
        QtiExamResultStudentReq req = QtiExamResultStudentReq.getRootAsQtiExamResultStudentReq(c.body);
        Exam exam = server.data.exam(req.examId());
        if (exam == null || !sameSchool(exam, req.scId())) {
            return QtiExamResultStudentRep.createQtiExamResultStudentRep(c.out, error(c, req.examId()), 0, 0);
        }
        boolean score = "score".equals(exam.examinesWays);
        List<User> students = students(exam, req.year(), req.classType());
        int[] rows = new int[students.size()];
        for (int i = 0; i < rows.length; i++) {
            User s = students.get(i);
            SchoolClass sc = server.data.classOf(exam, s);
            long value = score ? Math.round(total(exam, s) * 100) : rightCount(exam, s);
            rows[i] = QtiExamResultStudentData.createQtiExamResultStudentData(c.out, c.str(s.userId), c.str(s.userName),
                    c.str(value), c.str(""), c.str(exam.examId), c.str(exam.paperId), c.str(sc.year), c.str(sc.classType));
        }
        int data = QtiExamResultStudentRep.createDataVector(c.out, rows);
        return QtiExamResultStudentRep.createQtiExamResultStudentRep(c.out, 0, data, c.str(exam.questions.size()));
    }

    /** For one question, every student of the class with state 1 right / 0 wrong / -1 not answered. */
    @Command(122)
    public int questionDetail(Call c) {
        QtiExamResultQuestionDetailReq req = QtiExamResultQuestionDetailReq.getRootAsQtiExamResultQuestionDetailReq(c.body);
        Exam exam = server.data.exam(req.examId());
        Question q = exam == null ? null : question(exam, req.questionId());
        if (q == null || !sameSchool(exam, req.scId())) {
            return QtiExamResultQuestionDetailRep.createQtiExamResultQuestionDetailRep(c.out,
                    Call.empty(req.questionId()) ? error(c, "") : error(c, req.examId()), 0);
        }
        List<User> students = students(exam, req.year(), req.classType());
        int[] rows = new int[students.size()];
        for (int i = 0; i < rows.length; i++) {
            User s = students.get(i);
            SchoolClass sc = server.data.classOf(exam, s);
            rows[i] = QtiExamResultQuestionDetailData.createQtiExamResultQuestionDetailData(c.out, c.str(s.userId),
                    c.str(s.userName), c.str(mark(exam, q, s).state), c.str(exam.examId), c.str(q.questionId),
                    c.str(sc.year), c.str(sc.classType), c.str(server.url(s.portrait)));
        }
        int data = QtiExamResultQuestionDetailRep.createDataVector(c.out, rows);
        return QtiExamResultQuestionDetailRep.createQtiExamResultQuestionDetailRep(c.out, 0, data);
    }

    /**
     * One student (customerId; the teacher's pick or the student self) on every question in paper
     * order: state, score, full marks, the class average of the marked sheets, the teacher's voice
     * comment and drawing, and on every row the student's rank in the class (by total score, or
     * right answers in right/wrong marking; equal totals share a rank). result = the total score,
     * "-1.0" while nothing of the student's is marked.
     */
    @Command(128)
    public int studentDetail(Call c) {
        QtiExamResultStudentDetailReq req = QtiExamResultStudentDetailReq.getRootAsQtiExamResultStudentDetailReq(c.body);
        Exam exam = server.data.exam(req.examId());
        User student = exam == null ? null : user(req.customerId());
        if (student == null || server.data.classOf(exam, student) == null) {
            return QtiExamResultStudentDetailRep.createQtiExamResultStudentDetailRep(c.out,
                    Call.empty(req.customerId()) ? error(c, "") : error(c, req.examId()), 0, 0);
        }
        boolean score = "score".equals(exam.examinesWays);
        List<User> students = students(exam, null, null);
        double mine = score ? total(exam, student) : rightCount(exam, student);
        int rank = 1;
        for (User other : students) {
            rank += (score ? total(exam, other) : rightCount(exam, other)) > mine ? 1 : 0;
        }
        List<Question> questions = questions(exam);
        int[] rows = new int[questions.size()];
        boolean anyMarked = false;
        for (int i = 0; i < rows.length; i++) {
            Question q = questions.get(i);
            Mark m = mark(exam, q, student);
            anyMarked |= m.state != -1;
            int marked = 0;
            double sum = 0;
            for (User other : students) {
                Mark o = mark(exam, q, other);
                marked += o.state == -1 ? 0 : 1;
                sum += o.score;
            }
            Sheet s = m.sheet;
            rows[i] = QtiExamResultStudentDetailData.createQtiExamResultStudentDetailData(c.out, c.str(q.questionId),
                    c.str(q.title), c.str(m.state), c.str(rank), c.str(exam.examId), c.str(exam.paperId),
                    c.str(student.userId), c.str(s == null ? "" : server.url(s.voiceUrl)), c.str(number(m.score)),
                    c.str(q.questionScore), c.str(s == null ? "" : server.url(s.sheetUrlDraw)),
                    c.str(number(marked == 0 ? 0 : sum / marked)));
        }
        int data = QtiExamResultStudentDetailRep.createDataVector(c.out, rows);
        String result = anyMarked ? String.valueOf(total(exam, student)) : "-1.0";
        return QtiExamResultStudentDetailRep.createQtiExamResultStudentDetailRep(c.out, 0, data, c.str(result));
    }

    private Mark mark(Exam exam, Question q, User student) {
        Mark m = new Mark();
        for (Sheet s : server.data.sheets) {
            if (s.examId == exam.examId && s.questionId == q.questionId && s.studentId == student.userId) {
                m.sheet = s;
            }
        }
        Sheet s = m.sheet;
        long result = s == null || Call.empty(s.result) || !s.result.trim().matches("\\d+") ? -1 : Long.parseLong(s.result.trim());
        boolean verdict = s != null && ("1".equals(s.rightOrWrong) || "0".equals(s.rightOrWrong));
        if (verdict || result >= 0) {
            m.score = result >= 0 ? result / 100.0 : "1".equals(s.rightOrWrong) ? q.questionScore : 0;
            m.state = verdict ? Integer.parseInt(s.rightOrWrong) : m.score >= q.questionScore ? 1 : 0;
        }
        return m;
    }

    private double total(Exam exam, User student) {
        double sum = 0;
        for (Question q : exam.questions) {
            sum += mark(exam, q, student).score;
        }
        return sum;
    }

    private int rightCount(Exam exam, User student) {
        int n = 0;
        for (Question q : exam.questions) {
            n += mark(exam, q, student).state == 1 ? 1 : 0;
        }
        return n;
    }

    /** The students of the exam's classes (of year and classType when given), by login name. */
    private List<User> students(Exam exam, String year, String classType) {
        List<User> list = new ArrayList<>();
        for (User u : server.data.users) {
            SchoolClass sc = u.role == 1 ? server.data.classOf(exam, u) : null;
            if (sc != null && (Call.empty(year) || year.trim().equals(sc.year))
                    && (Call.empty(classType) || classType.trim().equals(sc.classType))) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparing(u -> u.loginName));
        return list;
    }

    private static List<Question> questions(Exam exam) {
        List<Question> list = new ArrayList<>(exam.questions);
        list.sort(Comparator.comparingInt(q -> q.questionNo));
        return list;
    }

    private static Question question(Exam exam, String questionId) {
        for (Question q : exam.questions) {
            if (!Call.empty(questionId) && String.valueOf(q.questionId).equals(questionId.trim())) {
                return q;
            }
        }
        return null;
    }

    private User user(String userId) {
        for (User u : server.data.users) {
            if (!Call.empty(userId) && String.valueOf(u.userId).equals(userId.trim())) {
                return u;
            }
        }
        return null;
    }

    private static boolean sameSchool(Exam exam, String scId) {
        return Call.empty(scId) || scId.trim().equals(String.valueOf(exam.scId));
    }

    /** "" given: parameters missing (44); else the data do not match (45). */
    private static int error(Call c, String id) {
        return Call.empty(id) ? c.err(MConstants.ERR_CODE_OF_REQ_IS_NULL, MConstants.ERR_MSG_OF_REQ_IS_NULL)
                : c.err(MConstants.ERR_CODE_OF_DATA_ERROR, MConstants.ERR_MSG_OF_DATA_ERROR);
    }

    /** A figure as decimal text, at most two decimals: 7.5, 10, 66.67. */
    private static String number(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
