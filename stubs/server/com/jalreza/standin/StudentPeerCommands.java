// Stand-in server for the app's backend (tests and local runs only): peer marking, the student's side (tasks, sheets, marks).
package com.jalreza.standin;

import com.jalreza.flat.system.StudentRatingTaskData;
import com.jalreza.flat.system.StudentRatingTaskDetailData;
import com.jalreza.flat.system.StudentRatingTaskDetailRep;
import com.jalreza.flat.system.StudentRatingTaskDetailReq;
import com.jalreza.flat.system.StudentRatingTaskDetailSaveResultRep;
import com.jalreza.flat.system.StudentRatingTaskDetailSaveResultReq;
import com.jalreza.flat.system.StudentRatingTaskRep;
import com.jalreza.flat.system.StudentRatingTaskReq;
import com.jalreza.standin.MarkingCommands.Sheet;
import com.jalreza.standin.PeerCommands.PeerMark;
import com.jalreza.standin.PeerCommands.RatingTask;
import com.jalreza.standin.PeerCommands.TaskQuestion;
import com.jalreza.standin.StandInData.Exam;
import com.jalreza.standin.StandInData.Question;
import com.jalreza.standin.StandInData.School;
import com.jalreza.standin.StandInData.SchoolClass;
import com.jalreza.standin.StandInData.User;
import com.jalreza.util.MConstants;
import com.jalreza.util.MUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class StudentPeerCommands {
    private final StandInServer server;

    StudentPeerCommands(StandInServer server) {
        this.server = server;
    }

    /**
     * The student's peer-marking tasks ("ratingTasks"), expired ones too, newest first, rows
     * start..end; times in epoch ms, progress "marked/all".
     */
    @Command(174)
    public int tasks(Call c) {
        StudentRatingTaskReq req = StudentRatingTaskReq.getRootAsStudentRatingTaskReq(c.body);
        if (Call.empty(req.studentId())) {
            return StudentRatingTaskRep.createStudentRatingTaskRep(c.out,
                    c.err(MConstants.ERR_CODE_OF_CUSTOMER_ID_IS_NULL, MConstants.ERR_MSG_OF_CUSTOMER_ID_IS_NULL), 0);
        }
        List<RatingTask> found = new ArrayList<>();
        for (RatingTask t : server.data.ratingTasks) {
            if (String.valueOf(t.studentId).equals(req.studentId().trim())) {
                found.add(t);
            }
        }
        found.sort(Comparator.comparingLong((RatingTask t) -> server.data.time(t.createDate)).reversed());
        int first = Math.min(Call.empty(req.start()) ? 0 : Integer.parseInt(req.start().trim()), found.size());
        int last = Math.min(Call.empty(req.end()) ? found.size() : Integer.parseInt(req.end().trim()), found.size());
        List<Integer> rows = new ArrayList<>();
        for (RatingTask t : found.subList(first, Math.max(first, last))) {
            Exam exam = server.data.exam(t.examId);
            User teacher = server.data.user(t.teacherId);
            int all = 0;
            int marked = 0;
            for (TaskQuestion tq : t.questions) {
                for (long student : tq.studentIds) {
                    all++;
                    marked += mark(t, tq.questionId, student) == null ? 0 : 1;
                }
            }
            rows.add(StudentRatingTaskData.createStudentRatingTaskData(c.out, c.str(t.ratingTaskId), c.str(t.studentId),
                    c.str(t.teacherId), c.str(t.examId), c.str(server.data.time(t.createDate)),
                    c.str(server.data.time(t.startDate)), c.str(server.data.time(t.endDate)), c.str(t.message),
                    c.str(exam == null ? null : exam.examName), c.str(teacher == null ? null : teacher.userName),
                    c.str(marked + "/" + all)));
        }
        return StudentRatingTaskRep.createStudentRatingTaskRep(c.out, 0,
                StudentRatingTaskRep.createDataVector(c.out, rows.stream().mapToInt(Integer::intValue).toArray()));
    }

    /**
     * The sheets a task of the logged-in student gives to mark, question by question in paper
     * order, each with that student's own peer mark ("" not marked yet). No rows and an err when
     * the task is not the student's or not of the school asked for.
     */
    @Command(176)
    public int sheets(Call c) {
        StudentRatingTaskDetailReq req = StudentRatingTaskDetailReq.getRootAsStudentRatingTaskDetailReq(c.body);
        RatingTask task = null;
        for (RatingTask t : server.data.ratingTasks) {
            if (String.valueOf(t.ratingTaskId).equals(trim(req.ratingTaskId())) && Long.valueOf(t.studentId).equals(server.logins.get(c.channel))) {
                task = t;
            }
        }
        Exam exam = task == null ? null : server.data.exam(task.examId);
        if (exam == null || !(Call.empty(req.scId()) || req.scId().trim().equals(String.valueOf(exam.scId)))) {
            return StudentRatingTaskDetailRep.createStudentRatingTaskDetailRep(c.out,
                    c.err(MConstants.ERR_CODE_OF_DATA_ERROR, MConstants.ERR_MSG_OF_DATA_ERROR), 0);
        }
        List<Question> questions = new ArrayList<>(exam.questions);
        questions.sort(Comparator.comparingInt(q -> q.questionNo));
        List<Integer> rows = new ArrayList<>();
        for (Question q : questions) {
            for (TaskQuestion tq : task.questions) {
                for (long student : tq.studentIds) {
                    Sheet s = sheet(exam.examId, q.questionId, student);
                    User u = server.data.user(student);
                    if (tq.questionId != q.questionId || s == null || u == null) {
                        continue;
                    }
                    PeerMark m = mark(task, q.questionId, student);
                    SchoolClass sc = server.data.classOf(exam, u);
                    School school = sc == null ? null : server.data.school(sc.scId);
                    String className = sc == null ? "" : (school == null ? "" : MUtil.getGradeNameByScTypeAndYear(school.scType, sc.year)) + sc.classType;
                    rows.add(StudentRatingTaskDetailData.createStudentRatingTaskDetailData(c.out, c.str(task.ratingTaskId),
                            c.str(exam.examId), c.str(exam.paperId), c.str(q.questionId), c.str(q.questionType),
                            c.str(q.questionNo), c.str(u.userId), c.str(u.userName), c.str(u.loginName), c.str(className),
                            c.str(m == null ? "" : m.result), c.str(m == null ? "" : m.rightOrWrong),
                            c.str(server.url(s.sheetUrl)), c.str(server.url(s.sheetUrlDraw)), c.str(server.url(s.sheetUrl)),
                            c.str(q.questionScore)));
                }
            }
        }
        return StudentRatingTaskDetailRep.createStudentRatingTaskDetailRep(c.out, 0,
                StudentRatingTaskDetailRep.createDataVector(c.out, rows.stream().mapToInt(Integer::intValue).toArray()));
    }

    /**
     * Stores the logged-in student's peer mark on a sheet of its task, replacing an earlier one.
     * The task is found by its ratingTaskId and must be the student's. Only sheets the task gives
     * and only until its deadline; ret 1 with the ids, or 0 with err.
     */
    @Command(178)
    public int save(Call c) {
        StudentRatingTaskDetailSaveResultReq req = StudentRatingTaskDetailSaveResultReq.getRootAsStudentRatingTaskDetailSaveResultReq(c.body);
        Long marker = server.logins.get(c.channel);
        int err = 0;
        if (Call.empty(req.examId())) {
            err = c.err(MConstants.ERR_CODE_OF_MARK_EXAM_ID_IS_NULL, MConstants.ERR_MSG_OF_MARK_EXAM_ID_IS_NULL);
        } else if (Call.empty(req.paperId())) {
            err = c.err(MConstants.ERR_CODE_OF_MARK_PAPER_ID_IS_NULL, MConstants.ERR_MSG_OF_MARK_PAPER_ID_IS_NULL);
        } else if (Call.empty(req.questionId())) {
            err = c.err(MConstants.ERR_CODE_OF_MARK_QUESTION_ID_IS_NULL, MConstants.ERR_MSG_OF_MARK_QUESTION_ID_IS_NULL);
        } else if (Call.empty(req.studentId())) {
            err = c.err(MConstants.ERR_CODE_OF_MARK_STUDENT_ID_IS_NULL, MConstants.ERR_MSG_OF_MARK_STUDENT_ID_IS_NULL);
        } else if (Call.empty(req.rightOrWrong())) {
            err = c.err(MConstants.ERR_CODE_OF_REQ_IS_NULL, MConstants.ERR_MSG_OF_REQ_IS_NULL);
        }
        RatingTask task = null;
        boolean given = false;
        for (RatingTask t : server.data.ratingTasks) {
            if (err == 0 && String.valueOf(t.ratingTaskId).equals(trim(req.ratingTaskId())) && Long.valueOf(t.studentId).equals(marker)) {
                task = t;
                for (TaskQuestion tq : t.questions) {
                    given |= String.valueOf(tq.questionId).equals(req.questionId().trim())
                            && tq.studentIds.contains(Long.parseLong(req.studentId().trim()));
                }
            }
        }
        Exam exam = task == null ? null : server.data.exam(task.examId);
        long now = System.currentTimeMillis();
        if (err == 0 && (!given || exam == null || !String.valueOf(exam.paperId).equals(req.paperId().trim()))) {
            err = c.err(MConstants.ERR_CODE_OF_DATA_ERROR, MConstants.ERR_MSG_OF_DATA_ERROR);
        } else if (err == 0 && now > server.data.time(task.endDate)) {
            err = c.err(MConstants.ERR_CODE_OF_SAVE_FAIL, MConstants.ERR_MSG_OF_SAVE_FAIL);
        }
        if (err != 0) {
            return StudentRatingTaskDetailSaveResultRep.createStudentRatingTaskDetailSaveResultRep(c.out, err, 0, 0, 0);
        }
        long questionId = Long.parseLong(req.questionId().trim());
        long studentId = Long.parseLong(req.studentId().trim());
        PeerMark m = mark(task, questionId, studentId);
        if (m == null) {
            m = new PeerMark();
            m.ratingTaskId = task.ratingTaskId;
            m.examId = task.examId;
            m.questionId = questionId;
            m.studentId = studentId;
            m.markerId = task.studentId;
            server.data.peerMarks.add(m);
        }
        m.result = trim(req.result());
        m.rightOrWrong = req.rightOrWrong().trim();
        m.markDate = String.valueOf(now);
        return StudentRatingTaskDetailSaveResultRep.createStudentRatingTaskDetailSaveResultRep(c.out, 0, 1,
                c.str(questionId), c.str(studentId));
    }

    /** The task's marker's mark on a student's answer to a question, or null. */
    private PeerMark mark(RatingTask t, long questionId, long studentId) {
        for (PeerMark m : server.data.peerMarks) {
            if (m.examId == t.examId && m.markerId == t.studentId && m.questionId == questionId && m.studentId == studentId) {
                return m;
            }
        }
        return null;
    }

    private Sheet sheet(long examId, long questionId, long studentId) {
        for (Sheet s : server.data.sheets) {
            if (s.examId == examId && s.questionId == questionId && s.studentId == studentId) {
                return s;
            }
        }
        return null;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
