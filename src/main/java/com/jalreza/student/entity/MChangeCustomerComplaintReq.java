/*
 * Plain serializable holder for one complaint request: every field is a String with a matching
 * getter and setter, and no method checks or converts a value. With no serialVersionUID declared,
 * Java derives one from the class shape. Adding or removing a field therefore stops older
 * serialized copies from being read.
 */
package com.jalreza.student.entity;

import java.io.Serializable;

/**
 * Files an appeal or answers it (command 184); ids are sent as text.
 */
public class MChangeCustomerComplaintReq implements Serializable {

    private String studentId;
    private String teacherId;
    private String examId;
    private String questionId;
    private String state;
    private String message;
    private String revertMessage;
    private String result;

    /**
     * No-argument constructor that leaves every field null, so a caller fills in only the fields
     * the request needs.
     */
    public MChangeCustomerComplaintReq() {
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTeacherId() {
        return teacherId;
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

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
}
