/*
 * Serializable result row that pairs a student with one exam and paper: counts, ids and duration
 * are Long, while name, year and class type are strings. Every field has a getter and a setter and
 * nothing is derived, so any score is computed by the caller.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;

/**
 * One student's result in one exam.
 */
public class MQtiExamResultStudentData implements Serializable {

    private Long studentId;
    private String studentName;
    /**
     * Dividing rightCount by questionCount must be done in floating point and guarded against null
     * or zero: 8 over 10 gives 0.8 as doubles but 0 with long division.
     */
    private Long rightCount;
    /**
     * duration has no unit fixed by this class.
     */
    private Long duration;
    private Long examId;
    private Long paperId;
    /**
     * year and classType are strings, like the same fields of the class records in this package.
     */
    private String year;
    private String classType;
    private Long questionCount;

    public MQtiExamResultStudentData() {
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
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

    public Long getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Long questionCount) {
        this.questionCount = questionCount;
    }
}
