/*
 * Plain data holder for one student's entry on one question of one exam: an optional numeric key,
 * the student's id, name and portrait string, the exam and question ids, a state string, and the
 * year and class type strings. Values come in through the nine-argument constructor or the setters
 * and go out through the getters, with no validation or conversion.
 */
package com.jalreza.teacher.greendao;

/* 一次考试具体某道题的详细情况 */
public class TeacherOneQuestionAllStudentInfo {
    /**
     * Boxed Long key that stays null until it is set.
     */
    private Long _id;
    private String studentId;
    private String studentName;
    private String state;
    private String examId;
    private String portrait;
    private String questionId;
    /**
     * Year and class type are kept as raw strings; nothing here parses them.
     */
    private String year;
    private String classType;

    /**
     * Assigns each argument to the field of the same name without checks, so nulls are stored as
     * given.
     */
    public TeacherOneQuestionAllStudentInfo(Long _id, String studentId, String studentName, String state, String examId, String portrait, String questionId, String year, String classType) {
        this._id = _id;
        this.studentId = studentId;
        this.studentName = studentName;
        this.state = state;
        this.examId = examId;
        this.portrait = portrait;
        this.questionId = questionId;
        this.year = year;
        this.classType = classType;
    }

    /**
     * The no-argument form leaves every field null for later setter calls.
     */
    public TeacherOneQuestionAllStudentInfo() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }
}
