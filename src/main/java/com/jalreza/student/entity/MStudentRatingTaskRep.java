/*
 * Serializable bean for one rating task. It holds strings for ids, names, dates and a message,
 * plus the numeric countTime and its text form time. Every setter stores its argument as given,
 * with no checks or conversion.
 */
package com.jalreza.student.entity;

import java.io.Serializable;

/**
 * One peer-marking task of the student, with its remaining time.
 */
public class MStudentRatingTaskRep implements Serializable {

    private String ratingTaskId;
    private String teacherId;
    private String examId;
    private String createDate;
    private String startDate;
    /** Epoch milliseconds as text */
    private String endDate;
    private String message;
    private String studentId;
    private String examName;
    private String teacherName;
    private String studentName;
    /** Time left before endDate */
    private long countTime;
    /** countTime formatted for display */
    private String time;

    public MStudentRatingTaskRep() {
    }

    public String getRatingTaskId() {
        return ratingTaskId;
    }

    public void setRatingTaskId(String ratingTaskId) {
        this.ratingTaskId = ratingTaskId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns the text exactly as set. A caller needing a number must parse it, for example with
     * Long.parseLong, which throws NumberFormatException for null or non-numeric text.
     */
    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * Gives 0 until setCountTime runs, since the field is a primitive long.
     */
    public long getCountTime() {
        return countTime;
    }

    /**
     * Only stores the number and does not recompute time. A caller changing countTime must also
     * call setTime for the displayed text to match.
     */
    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
