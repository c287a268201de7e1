/*
 * Serializable record of an appeal: Long ids tie it to a student, teacher, exam, paper and
 * question, while names, dates, image and answer locations, the marks and the reply are kept as
 * strings. It is built with the empty constructor and filled field by field through setters.
 * Nothing is derived or validated, so any field may remain null.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;

/**
 * One appeal of a student against the marking of a question.
 */
public class MCustomerComplaintData implements Serializable {

    /**
     * Ids are boxed Long, so each may be null; unboxing a null into long throws
     * NullPointerException.
     */
    private Long studentId;
    private Long teacherId;
    private Long examId;
    private Long paperId;
    private Long questionId;
    private String message;
    /**
     * state is a boxed Integer whose codes are not defined in this class; compare it with equals
     * or after a null check.
     */
    private Integer state;
    /**
     * revertMessage holds the reply text, and revertDate further down holds its date string.
     */
    private String revertMessage;
    /**
     * result and maxResult are strings, so a ratio needs parsing first: "7" and "10" parse to 7
     * and 10, giving 0.7, while empty or non-numeric text makes Double.parseDouble throw
     * NumberFormatException.
     */
    private String result;
    private String maxResult;
    private String examName;
    private String studentName;
    private String teacherName;
    private String questionNumber;
    /**
     * Dates are plain strings in whatever format the setter received.
     */
    private String createDate;
    /**
     * Answer and image locations are unchecked strings.
     */
    private String studentAnswerURL;
    private String studentImg;
    private String teacherImg;
    private String revertDate;
    /**
     * Three-state flag: true, false, or null when not set.
     */
    private Boolean rightOrWrong;

    /**
     * All fields start null.
     */
    public MCustomerComplaintData() {
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public Long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Long teacherId) {
        this.teacherId = teacherId;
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

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getRevertMessage() {
        return revertMessage;
    }

    public void setRevertMessage(String revertMessage) {
        this.revertMessage = revertMessage;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setMaxResult(String maxResult) {
        this.maxResult = maxResult;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getStudentAnswerURL() {
        return studentAnswerURL;
    }

    public void setStudentAnswerURL(String studentAnswerURL) {
        this.studentAnswerURL = studentAnswerURL;
    }

    public String getStudentImg() {
        return studentImg;
    }

    public void setStudentImg(String studentImg) {
        this.studentImg = studentImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public void setRevertDate(String revertDate) {
        this.revertDate = revertDate;
    }

    public Boolean getRightOrWrong() {
        return rightOrWrong;
    }

    public void setRightOrWrong(Boolean rightOrWrong) {
        this.rightOrWrong = rightOrWrong;
    }
}
