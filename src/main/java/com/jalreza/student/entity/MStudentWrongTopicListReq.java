/*
 * Serializable query bean whose filters are boxed numbers, Strings or Dates, so each can be null
 * when unset. Getters return the stored values as they are, including the Date objects themselves.
 */
package com.jalreza.student.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * Query of the student's wrong-question book.
 */
public class MStudentWrongTopicListReq implements Serializable {

    private Integer type;
    private Long studentId;
    private String questionName;
    private String gradeType;
    private String subjectType;
    private String chapter;
    private String section;
    private Long scId;
    private Date startDate;
    private Date endDate;
    private Integer start;
    private Integer end;

    public MStudentWrongTopicListReq() {
    }

    /**
     * Returns null when no type was set. Unboxing that result into an int then throws
     * NullPointerException.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getGradeType() {
        return gradeType;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getChapter() {
        return chapter;
    }

    public String getSection() {
        return section;
    }

    public Long getScId() {
        return scId;
    }

    /**
     * Hands back the stored Date itself rather than a copy, so a caller calling setTime on it
     * changes this request too.
     */
    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getEnd() {
        return end;
    }

    public void setEnd(Integer end) {
        this.end = end;
    }
}
