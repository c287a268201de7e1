/*
 * Collects the filter and range values for an exam-list query in a mutable holder that callers
 * fill through the constructor or setters and read back through getters. Nothing here validates or
 * defaults a value, so any filter left unset stays null.
 */
package com.jalreza.student.entity;

import java.io.Serializable;

/**
 * 考试列表请求参数
 */
public class MStudentQtiExamListReq implements Serializable {
    /**
     * An Integer here, whereas each exam entry holds its type as a String, so comparing the two
     * with equals is always false without a conversion.
     */
    private Integer type;
    /**
     * The field name starts with a capital letter. Its accessors are getStudentId and setStudentId
     * and the constructor assigns it without this, so the bean property is studentId. toString
     * still prints the field name StudentId.
     */
    private Long StudentId;
    private String examName;
    private String year;
    private String gradeType;
    private String classType;
    private String subjectType;
    private Long scId;
    /**
     * start and end are nullable Integers with no check that start is below end; unboxing either
     * while unset throws NullPointerException.
     */
    private Integer start;
    private Integer end;

    @Override
    public String toString() {
        return "MStudentQtiExamListReq{" +
                "type=" + type +
                ", StudentId=" + StudentId +
                ", examName='" + examName + '\'' +
                ", year='" + year + '\'' +
                ", gradeType='" + gradeType + '\'' +
                ", classType='" + classType + '\'' +
                ", subjectType='" + subjectType + '\'' +
                ", scId=" + scId +
                ", start=" + start +
                ", end=" + end +
                '}';
    }

    public MStudentQtiExamListReq() {
    }

    public MStudentQtiExamListReq(Integer type, Long studentId, String examName,
                                  String year, String gradeType, String classType,
                                  String subjectType, Long scId, Integer start, Integer end) {
        this.type = type;
        StudentId = studentId;
        this.examName = examName;
        this.year = year;
        this.gradeType = gradeType;
        this.classType = classType;
        this.subjectType = subjectType;
        this.scId = scId;
        this.start = start;
        this.end = end;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getStudentId() {
        return StudentId;
    }

    public void setStudentId(Long studentId) {
        StudentId = studentId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getGradeType() {
        return gradeType;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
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
