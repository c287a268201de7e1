/*
 * A plain value holder for ten nullable fields that TeacherChartStuDetailInfoDao maps one-to-one
 * onto columns: seven Long values stored as INTEGER and three Strings stored as TEXT. It has no
 * logic; null handling and key assignment happen in the DAO.
 */
package com.jalreza.teacher.greendao;

/**
 * One student's result in one exam, kept for the offline chart.
 */
public class TeacherChartStuDetailInfo {

    /**
     * Null until the DAO's insert writes back the row id that SQLite assigned.
     */
    private Long id;
    private Long examId;
    private Long paperId;
    /**
     * classType and year are Strings, so they are stored in TEXT columns and matched as text, not
     * as numbers.
     */
    private String classType;
    private Long rightCount;
    /**
     * duration is kept as a raw INTEGER, and nothing in this class fixes its unit.
     */
    private Long duration;
    private String studentName;
    private Long studentId;
    private String year;
    private Long questionCount;

    public TeacherChartStuDetailInfo() {
    }

    /**
     * Parameter order is the column order that the DAO's readEntity relies on when it passes
     * cursor columns 0 through 9 by position. Swapping two Long or two String parameters would
     * still compile but would misplace data.
     */
    public TeacherChartStuDetailInfo(Long id, Long examId, Long paperId, String classType, Long rightCount, Long duration, String studentName, Long studentId, String year, Long questionCount) {
        this.id = id;
        this.examId = examId;
        this.paperId = paperId;
        this.classType = classType;
        this.rightCount = rightCount;
        this.duration = duration;
        this.studentName = studentName;
        this.studentId = studentId;
        this.year = year;
        this.questionCount = questionCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getExamId() {
        return examId;
    }

    public void setExamId(Long examId) {
        this.examId = examId;
    }

    public Long getPaperId() {
        return paperId;
    }

    public void setPaperId(Long paperId) {
        this.paperId = paperId;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public Long getRightCount() {
        return rightCount;
    }

    public void setRightCount(Long rightCount) {
        this.rightCount = rightCount;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Long getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Long questionCount) {
        this.questionCount = questionCount;
    }

}
