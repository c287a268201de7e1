// Stand-in server for the app's backend (tests and local runs only): the data it serves.
package com.jalreza.standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The data file (stubs/server/data.json, or the file named by the system property
 * {@code standin.data}) as plain objects. Handlers read and change it in memory; each start
 * loads the file afresh. A new kind of data is one more list here and its array in the file.
 */
public class StandInData {
    public List<School> schools = new ArrayList<>();
    public List<SchoolClass> classes = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<MediaCommands.Media> mediaLibrary = new ArrayList<>();
    public List<MediaCommands.FavQuestion> favQuestions = new ArrayList<>();
    public List<Exam> exams = new ArrayList<>();
    public List<MarkingCommands.Sheet> sheets = new ArrayList<>();
    public HomeCommands.AppBuild appUpdate;
    public List<PeerCommands.RatingTask> ratingTasks = new ArrayList<>();
    public List<PeerCommands.PeerMark> peerMarks = new ArrayList<>();
    public List<StudentCommands.Complaint> complaints = new ArrayList<>();
    public List<GroupCommands.Group> groups = new ArrayList<>();
    /** relative times in the file count from here */
    transient long loadedAt = System.currentTimeMillis();

    public static class School {
        public long scId;
        public String scName;
        /** 小学 / 初中 / 高中 */
        public String scType;
    }

    public static class SchoolClass {
        public long classId;
        public long scId;
        /** the year the class entered school; its grade follows from it and the school type */
        public String year;
        public String classType;
    }

    public static class User {
        public long userId;
        public String loginName;
        /** plain text: the app re-sends it on silent re-login */
        public String password;
        public String userName;
        /** 1 student, 3 teacher */
        public int role;
        public long scId;
        public String sex;
        public String portrait;
        /** a teacher's classes, or a student's one class */
        public List<Long> classIds = new ArrayList<>();
    }

    /** An exercise a teacher set to classes, with its questions and videos. */
    public static class Exam {
        public long examId;
        public String examName;
        public long creatorId;
        public long scId;
        public List<Long> classIds = new ArrayList<>();
        /** 课后练习 / 课堂练习 */
        public String examType;
        public String subjectType;
        public long paperId;
        /** "rightOrWrong", "score", or "" (not chosen yet) */
        public String examinesWays;
        public String paperScoreId;
        public String useCard;
        public String isExamines;
        /** "" = no peer marking */
        public String reviewOther;
        /** <time>s (see {@link #time}); a start or end of "0" or "" is not started / not finished */
        public String createTime;
        public String startTime;
        public String endTime;
        public List<Question> questions = new ArrayList<>();
        public List<ExamMedia> media = new ArrayList<>();
    }

    public static class Question {
        public long questionId;
        public int questionNo;
        /** radio, check, fib, ... */
        public String questionType;
        public int questionScore;
        public String title;
    }

    /** A video of an exercise; URLs relative to the HTTP server. */
    public static class ExamMedia {
        public String title;
        public String mediaUrl;
        public String coverUrl;
        /** milliseconds, as the video library's */
        public String duration;
        public String convertState;
    }

    public static StandInData load(String file) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, StandInData.class);
        }
    }

    private static final Pattern TIME_STEP = Pattern.compile("([+-]\\d+)([dhm])|\\s+(\\d{1,2}):(\\d{2})");

    /**
     * A <time> of the file as epoch ms: a number; "" or "0" (none) give 0; or steps from the load
     * time, "-2d", "+3h", "-1d-30m", optionally followed by a clock time on that day: "-1d 09:30".
     */
    public long time(String t) {
        if (t == null || t.trim().isEmpty()) {
            return 0;
        }
        t = t.trim();
        if (t.charAt(0) != '+' && t.charAt(0) != '-') {
            return Long.parseLong(t);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(loadedAt);
        Matcher m = TIME_STEP.matcher(t);
        int pos = 0;
        while (pos < t.length() && m.find(pos) && m.start() == pos) {
            if (m.group(1) != null) {
                int n = Integer.parseInt(m.group(1).replace("+", ""));
                cal.add("d".equals(m.group(2)) ? Calendar.DAY_OF_MONTH : "h".equals(m.group(2)) ? Calendar.HOUR_OF_DAY : Calendar.MINUTE, n);
            } else {
                cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(3)));
                cal.set(Calendar.MINUTE, Integer.parseInt(m.group(4)));
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
            }
            pos = m.end();
        }
        if (pos != t.length()) {
            throw new IllegalArgumentException("not a <time>: " + t);
        }
        return cal.getTimeInMillis();
    }

    public Exam exam(long examId) {
        for (Exam e : exams) {
            if (e.examId == examId) {
                return e;
            }
        }
        return null;
    }

    /** The exam of a request's text id, or null when it is empty or not a number. */
    public Exam exam(String examId) {
        return examId == null || !examId.trim().matches("\\d+") ? null : exam(Long.parseLong(examId.trim()));
    }

    public User userByLoginName(String loginName) {
        for (User u : users) {
            if (u.loginName.equals(loginName)) {
                return u;
            }
        }
        return null;
    }

    public School school(long scId) {
        for (School s : schools) {
            if (s.scId == scId) {
                return s;
            }
        }
        return null;
    }

    public SchoolClass schoolClass(long classId) {
        for (SchoolClass c : classes) {
            if (c.classId == classId) {
                return c;
            }
        }
        return null;
    }

    public User user(long userId) {
        for (User u : users) {
            if (u.userId == userId) {
                return u;
            }
        }
        return null;
    }

    /** The student's answer to the exam's question, or null. */
    public MarkingCommands.Sheet sheet(long examId, long questionId, long studentId) {
        for (MarkingCommands.Sheet s : sheets) {
            if (s.examId == examId && s.questionId == questionId && s.studentId == studentId) {
                return s;
            }
        }
        return null;
    }

    /** The user's class among the exam's classes, or null. */
    public SchoolClass classOf(Exam exam, User u) {
        for (Long id : u.classIds) {
            if (exam.classIds.contains(id)) {
                return schoolClass(id);
            }
        }
        return null;
    }

    public List<SchoolClass> classesOf(User user) {
        List<SchoolClass> list = new ArrayList<>();
        for (Long id : user.classIds) {
            SchoolClass c = schoolClass(id);
            if (c != null) {
                list.add(c);
            }
        }
        return list;
    }
}
