// Stand-in server for the app's backend (tests and local runs only): peer marking, the teacher's side (assign, progress).
package com.jalreza.standin;

import com.jalreza.flat.system.ChangeExamRep;
import com.jalreza.flat.system.ChangeExamReq;
import com.jalreza.flat.system.ExaminesGroupRep;
import com.jalreza.flat.system.ExaminesGroupReq;
import com.jalreza.flat.system.RatingTaskProgressRep;
import com.jalreza.flat.system.RatingTaskProgressReq;
import com.jalreza.standin.StandInData.Exam;
import com.jalreza.standin.StandInData.Question;
import com.jalreza.standin.StandInData.SchoolClass;
import com.jalreza.standin.StandInData.User;
import com.jalreza.util.MConstants;
import com.jalreza.util.ToFlat;

import java.util.ArrayList;
import java.util.List;

public class PeerCommands {
    private final StandInServer server;

    PeerCommands(StandInServer server) {
        this.server = server;
    }

    /** A student's peer-marking task ("ratingTasks" in the data file). */
    public static class RatingTask {
        public long ratingTaskId;
        public long examId;
        /** the marker */
        public long studentId;
        public long teacherId;
        /** <time>s */
        public String createDate;
        public String startDate;
        public String endDate;
        public String message;
        /** the sheets the marker marks, by question in the exam's order */
        public List<TaskQuestion> questions = new ArrayList<>();
    }

    /** One question of a task: whose sheets for it the marker marks. */
    public static class TaskQuestion {
        public long questionId;
        public List<Long> studentIds = new ArrayList<>();
    }

    /** A peer mark on a sheet ("peerMarks"), saved by command 178. */
    public static class PeerMark {
        public long ratingTaskId;
        public long examId;
        public long questionId;
        /** whose sheet */
        public long studentId;
        /** who marked it */
        public long markerId;
        public String result;
        public String rightOrWrong;
        /** <time> */
        public String markDate;
    }

    /** The students of the class (school, year, class name) to pick markers from, unchecked. */
    @Command(162)
    public int classStudents(Call c) {
        ExaminesGroupReq req = ExaminesGroupReq.getRootAsExaminesGroupReq(c.body);
        SchoolClass sc = null;
        for (SchoolClass s : server.data.classes) {
            if (String.valueOf(s.scId).equals(trim(req.scId())) && s.year.equals(trim(req.year()))
                    && s.classType.equals(trim(req.classType()))) {
                sc = s;
            }
        }
        if (sc == null) {
            return ExaminesGroupRep.createExaminesGroupRep(c.out,
                    c.err(MConstants.ERR_CODE_OF_DATA_ERROR, MConstants.ERR_MSG_OF_DATA_ERROR), 0, 0);
        }
        List<Integer> rows = new ArrayList<>();
        for (User u : server.data.users) {
            if (u.role == 1 && u.classIds.contains(sc.classId)) {
                rows.add(ToFlat.createClassStudentData(c.out, sc.classType, sc.year, sc.scId, u.userName, false,
                        server.url(u.portrait), u.userId, null));
            }
        }
        int students = ExaminesGroupRep.createClassStudentDataVector(c.out, rows.stream().mapToInt(Integer::intValue).toArray());
        return ExaminesGroupRep.createExaminesGroupRep(c.out, 0, 0, students);
    }

    /**
     * Command 170, type set_exam_group: each listed student ("id,id,") gets a task, due at endDate
     * with the message, to mark the other students' sheets of the exam; the exam then has peer
     * marking (reviewOther). ret 1, or 0 with err.
     */
    public int assign(Call c, ChangeExamReq req) {
        Exam exam = Call.empty(req.examId()) ? null : server.data.exam(Long.parseLong(req.examId().trim()));
        List<Long> markers = new ArrayList<>();
        for (String id : (req.groupId() == null ? "" : req.groupId()).split(",")) {
            if (!id.trim().isEmpty()) {
                markers.add(Long.parseLong(id.trim()));
            }
        }
        long now = System.currentTimeMillis();
        int err = 0;
        if (Call.empty(req.examId())) {
            err = c.err(MConstants.ERR_CODE_OF_EXAM_ID_IS_NULL, MConstants.ERR_MSG_OF_EXAM_ID_IS_NULL);
        } else if (exam == null) {
            err = c.err(MConstants.ERR_CODE_OF_EXAM_IS_NULL, MConstants.ERR_MSG_OF_EXAM_IS_NULL);
        } else if (markers.isEmpty() || Call.empty(req.endDate())) {
            err = c.err(MConstants.ERR_CODE_OF_REQ_IS_NULL, MConstants.ERR_MSG_OF_REQ_IS_NULL);
        } else if (Long.parseLong(req.endDate().trim()) <= now || !students(exam).containsAll(markers)) {
            err = c.err(MConstants.ERR_CODE_OF_DATA_ERROR, MConstants.ERR_MSG_OF_DATA_ERROR);
        }
        if (err != 0) {
            return ChangeExamRep.createChangeExamRep(c.out, err, 0);
        }
        long nextId = 1;
        for (RatingTask t : server.data.ratingTasks) {
            nextId = Math.max(nextId, t.ratingTaskId + 1);
        }
        for (long marker : markers) {
            RatingTask t = new RatingTask();
            t.ratingTaskId = nextId++;
            t.examId = exam.examId;
            t.studentId = marker;
            t.teacherId = exam.creatorId;
            t.createDate = t.startDate = String.valueOf(now);
            t.endDate = req.endDate().trim();
            t.message = req.message();
            for (Question q : exam.questions) {
                TaskQuestion tq = new TaskQuestion();
                tq.questionId = q.questionId;
                tq.studentIds.addAll(sheetsOf(exam, q, marker));
                if (!tq.studentIds.isEmpty()) {
                    t.questions.add(tq);
                }
            }
            server.data.ratingTasks.add(t);
        }
        exam.reviewOther = "1";
        return ChangeExamRep.createChangeExamRep(c.out, 0, 1);
    }

    /**
     * Per task of the exam: the marker, how many of its sheets it marked by the deadline and how
     * many are left, and the deadline.
     */
    @Command(184)
    public int progress(Call c) {
        RatingTaskProgressReq req = RatingTaskProgressReq.getRootAsRatingTaskProgressReq(c.body);
        if (Call.empty(req.examId())) {
            return RatingTaskProgressRep.createRatingTaskProgressRep(c.out,
                    c.err(MConstants.ERR_CODE_OF_EXAM_ID_IS_NULL, MConstants.ERR_MSG_OF_EXAM_ID_IS_NULL), 0);
        }
        long examId = Long.parseLong(req.examId().trim());
        List<Integer> rows = new ArrayList<>();
        for (RatingTask t : server.data.ratingTasks) {
            if (t.examId != examId) {
                continue;
            }
            long end = server.data.time(t.endDate);
            int done = 0;
            int all = 0;
            for (TaskQuestion tq : t.questions) {
                for (long student : tq.studentIds) {
                    all++;
                    for (PeerMark m : server.data.peerMarks) {
                        if (m.examId == examId && m.markerId == t.studentId && m.questionId == tq.questionId
                                && m.studentId == student && server.data.time(m.markDate) <= end) {
                            done++;
                            break;
                        }
                    }
                }
            }
            User marker = server.data.user(t.studentId);
            rows.add(ToFlat.createRatingTaskProgressData(c.out, t.studentId, marker == null ? null : marker.userName,
                    done, all - done, String.valueOf(end), 0));
        }
        return RatingTaskProgressRep.createRatingTaskProgressRep(c.out, 0,
                RatingTaskProgressRep.createDataVector(c.out, rows.stream().mapToInt(Integer::intValue).toArray()));
    }

    /** Whose sheets of the exam's question the marker marks: the other students'. */
    private List<Long> sheetsOf(Exam exam, Question q, long marker) {
        List<Long> ids = new ArrayList<>();
        for (MarkingCommands.Sheet s : server.data.sheets) {
            if (s.examId == exam.examId && s.questionId == q.questionId && s.studentId != marker) {
                ids.add(s.studentId);
            }
        }
        return ids;
    }

    /** The students of the exam's classes. */
    private List<Long> students(Exam exam) {
        List<Long> ids = new ArrayList<>();
        for (User u : server.data.users) {
            for (Long classId : exam.classIds) {
                if (u.role == 1 && u.classIds.contains(classId)) {
                    ids.add(u.userId);
                }
            }
        }
        return ids;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
