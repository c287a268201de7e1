/*
 * Names a class by its type, year, school and teacher, plus an exam, as the filter of a student or
 * group list request.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * Which class (and exam) a student or group list is asked for.
 */
public class ClassStudentReqInfo implements Serializable {

    private String classType;
    private String year;
    private Long scId;
    private Long teacherId;
    /**
     * Boxed, like the other ids, so an unset value is null rather than 0; callers that unbox it
     * must check for null first.
     */
    private Long examId;

    public ClassStudentReqInfo() {
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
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
}
