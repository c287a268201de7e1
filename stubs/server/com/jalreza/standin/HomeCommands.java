// Stand-in server for the app's backend (tests and local runs only): the teacher's exam list, exam states, update check.
package com.jalreza.standin;

import com.jalreza.flat.system.AppUpdateRep;
import com.jalreza.flat.system.AppUpdateReq;
import com.jalreza.flat.system.ChangeExamStateRep;
import com.jalreza.flat.system.ChangeExamStateReq;
import com.jalreza.flat.system.MediaData;
import com.jalreza.flat.system.QtiExamData;
import com.jalreza.flat.system.QtiExamListRep;
import com.jalreza.flat.system.QtiExamListReq;
import com.jalreza.standin.MarkingCommands.Sheet;
import com.jalreza.standin.StandInData.Exam;
import com.jalreza.standin.StandInData.ExamMedia;
import com.jalreza.standin.StandInData.School;
import com.jalreza.standin.StandInData.SchoolClass;
import com.jalreza.standin.StandInData.User;
import com.jalreza.util.MConstants;
import com.jalreza.util.MUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public class HomeCommands {
    private final StandInServer server;

    HomeCommands(StandInServer server) {
        this.server = server;
    }

    /** The newest build of the app ("appUpdate" in the data file). */
    public static class AppBuild {
        public int versionCode;
        public String versionName;
        /** relative to the HTTP server */
        public String downloadUrl;
        /** "1": the app must update */
        public String mustUpdate;
    }

    /**
     * The exams creatorId made, of the class classType ("" all). Time type 1: created within
     * [startTime, endTime); 4: of the nearest day with exams before endTime or, with no endTime,
     * from startTime on. Newest first, rows start..end.
     */
    @Command(116)
    public int examList(Call c) {
        QtiExamListReq req = QtiExamListReq.getRootAsQtiExamListReq(c.body);
        long from = Call.empty(req.startTime()) ? Long.MIN_VALUE : Long.parseLong(req.startTime().trim());
        long to = Call.empty(req.endTime()) ? Long.MAX_VALUE : Long.parseLong(req.endTime().trim());
        boolean byTime = "1".equals(req.timeType()) || "4".equals(req.timeType());
        List<Exam> found = new ArrayList<>();
        for (Exam e : server.data.exams) {
            long created = server.data.time(e.createTime);
            if ((Call.empty(req.creatorId()) || req.creatorId().trim().equals(String.valueOf(e.creatorId)))
                    && inClass(e, req.classType()) && (!byTime || (created >= from && created < to))) {
                found.add(e);
            }
        }
        found.sort(Comparator.comparingLong((Exam e) -> server.data.time(e.createTime)).reversed());
        if ("4".equals(req.timeType()) && !found.isEmpty()) {
            // the newest day before endTime, or the first day from startTime on
            Exam nearest = Call.empty(req.endTime()) && !Call.empty(req.startTime()) ? found.get(found.size() - 1) : found.get(0);
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(server.data.time(nearest.createTime));
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long dayStart = day.getTimeInMillis();
            day.add(Calendar.DAY_OF_MONTH, 1);
            long dayEnd = day.getTimeInMillis();
            found.removeIf(e -> server.data.time(e.createTime) < dayStart || server.data.time(e.createTime) >= dayEnd);
        }
        int first = Math.min(Call.empty(req.start()) ? 0 : Integer.parseInt(req.start().trim()), found.size());
        int last = Math.min(Call.empty(req.end()) ? found.size() : Integer.parseInt(req.end().trim()), found.size());
        found = found.subList(first, Math.max(first, last));
        int[] rows = new int[found.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = examData(c, found.get(i));
        }
        return QtiExamListRep.createQtiExamListRep(c.out, 0, QtiExamListRep.createDataVector(c.out, rows));
    }

    private boolean inClass(Exam e, String classType) {
        if (Call.empty(classType)) {
            return true;
        }
        for (Long id : e.classIds) {
            SchoolClass sc = server.data.schoolClass(id);
            if (sc != null && classType.trim().equals(sc.classType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One row; the class is the exam's first, its grade (short name) as the login's classes give it;
     * the progress is the share of its sheets with a verdict or a score.
     */
    private int examData(Call c, Exam e) {
        int media = 0;
        if (!e.media.isEmpty()) {
            int[] items = new int[e.media.size()];
            for (int i = 0; i < items.length; i++) {
                ExamMedia m = e.media.get(i);
                items[i] = MediaData.createMediaData(c.out, c.str(m.title), c.str(server.url(m.mediaUrl)),
                        c.str(server.url(m.coverUrl)), c.str(m.duration), c.str(m.convertState));
            }
            media = QtiExamData.createMediaVector(c.out, items);
        }
        SchoolClass sc = e.classIds.isEmpty() ? null : server.data.schoolClass(e.classIds.get(0));
        School school = server.data.school(e.scId);
        User creator = null;
        for (User u : server.data.users) {
            if (u.userId == e.creatorId) {
                creator = u;
            }
        }
        int sheets = 0;
        int marked = 0;
        for (Sheet s : server.data.sheets) {
            if (s.examId == e.examId) {
                sheets++;
                marked += "1".equals(s.rightOrWrong) || "0".equals(s.rightOrWrong)
                        || (s.result != null && s.result.trim().matches("\\d+")) ? 1 : 0;
            }
        }
        long start = server.data.time(e.startTime);
        long end = server.data.time(e.endTime);
        return QtiExamData.createQtiExamData(c.out, c.str(e.examId), c.str(e.examName), c.str(e.creatorId),
                c.str(creator == null ? null : creator.userName), c.str(null), c.str(e.examType),
                c.str(sc == null ? null : sc.year),
                c.str(sc == null || school == null ? null : MUtil.getGradeNameByScTypeAndYear(school.scType, sc.year, true)),
                c.str(sc == null ? null : sc.classType), c.str(e.subjectType), c.str(end != 0 ? "1" : "0"),
                c.str(e.useCard), c.str(sheets == 0 ? null : marked * 100 / sheets + "%"), c.str(null), c.str(null), c.str(null), c.str(null), c.str(null),
                c.str(null), c.str(null), c.str(null), c.str(e.paperId), c.str(start == 0 ? null : start),
                c.str(end == 0 ? null : end), c.str(server.data.time(e.createTime)), media, c.str(null), c.str(null),
                c.str(e.examinesWays), c.str(e.paperScoreId), c.str(e.reviewOther), c.str(e.isExamines));
    }

    /** Type 1 starts the exam now, 2 finishes it now, 3 deletes it; ret 1, or 0 with err. */
    @Command(132)
    public int changeExamState(Call c) {
        ChangeExamStateReq req = ChangeExamStateReq.getRootAsChangeExamStateReq(c.body);
        Exam e = Call.empty(req.examId()) ? null : server.data.exam(Long.parseLong(req.examId().trim()));
        String type = req.type() == null ? "" : req.type().trim();
        String now = String.valueOf(System.currentTimeMillis());
        int err = 0;
        if (Call.empty(req.examId())) {
            err = c.err(MConstants.ERR_CODE_OF_EXAM_ID_IS_NULL, MConstants.ERR_MSG_OF_EXAM_ID_IS_NULL);
        } else if (e == null) {
            err = c.err(MConstants.ERR_CODE_OF_EXAM_IS_NULL, MConstants.ERR_MSG_OF_EXAM_IS_NULL);
        } else if ("1".equals(type) && server.data.time(e.startTime) != 0) {
            err = c.err(MConstants.ERR_CODE_OF_START_DATE_IS_NOT_NULL, MConstants.ERR_MSG_OF_START_DATE_IS_NOT_NULL);
        } else if ("2".equals(type) && server.data.time(e.endTime) != 0) {
            err = c.err(MConstants.ERR_CODE_OF_END_DATE_IS_NOT_NULL, MConstants.ERR_MSG_OF_END_DATE_IS_NOT_NULL);
        } else if ("1".equals(type)) {
            e.startTime = now;
        } else if ("2".equals(type) && server.data.time(e.startTime) != 0) {
            e.endTime = now;
        } else if ("3".equals(type)) {
            server.data.exams.remove(e);
        } else {
            err = c.err(MConstants.ERR_CODE_OF_CHANGE_EXAM_STATE_TYPE, MConstants.ERR_MSG_OF_CHANGE_EXAM_STATE_TYPE);
        }
        return ChangeExamStateRep.createChangeExamStateRep(c.out, err, err == 0 ? 1 : 0);
    }

    /**
     * Compares the app's version code with the newest build: needUpdate "1" and its version,
     * name and download URL when that build is newer; otherwise needUpdate "0".
     */
    @Command(152)
    public int appUpdate(Call c) {
        AppUpdateReq req = AppUpdateReq.getRootAsAppUpdateReq(c.body);
        int installed = Call.empty(req.version()) ? 0 : Integer.parseInt(req.version().trim());
        AppBuild b = server.data.appUpdate;
        boolean newer = b != null && b.versionCode > installed;
        return AppUpdateRep.createAppUpdateRep(c.out, 0, c.str(newer ? "1" : "0"),
                c.str(newer && "1".equals(b.mustUpdate) ? "1" : "0"), c.str(b == null ? installed : b.versionCode),
                c.str(b == null ? null : b.versionName), c.str(b == null ? null : server.url(b.downloadUrl)));
    }
}
