/*
 * Serializable query whose filters and bounds are all strings, so numeric ids must be turned into
 * text before they are set. Only the setters shown exist, so a request made with the empty
 * constructor carries examId and questionId as null.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;

/**
 * Query of the appeal list (command 182).
 */
public class MCustomerComplaintListReq implements Serializable {

    private String studentId;
    private String teacherId;
    private String examId;
    private String questionId;
    private String state;
    /**
     * The start and end bounds are text too; nothing here checks that they are numeric or that
     * start is not past end.
     */
    private String start;
    private String end;

    public MCustomerComplaintListReq() {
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

    public String getQuestionId() {
        return questionId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
