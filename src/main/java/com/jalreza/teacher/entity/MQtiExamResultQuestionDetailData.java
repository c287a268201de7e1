/*
 * Serializable per-student row for one exam question: the student's id, name and portrait, a state
 * string, and ids that place the row by exam, paper, question, year, class type and scId. Every
 * field is a String, set through the ten-argument constructor or through setters, read by getters
 * and printed by toString.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;

public class MQtiExamResultQuestionDetailData implements Serializable {

    /**
     * These ids are Strings, while MQtiExamResultQuestionData keeps questionId, examId and paperId
     * as Long, so matching the two needs a conversion such as Long.parseLong("12") giving 12.
     */
    private String studentId;
    private String studentName;
    /**
     * State is kept as free text; this class neither checks nor interprets its values.
     */
    private String state;
    private String examId;
    private String portrait;
    private String questionId;
    private String year;
    private String classType;
    private String scId;
    private String paperId;

    /**
     * All ten parameters are Strings, in the order studentId, studentName, state, examId,
     * portrait, questionId, year, classType, scId, paperId; any mix-up still compiles, so callers
     * must keep this order.
     */
    public MQtiExamResultQuestionDetailData(String studentId, String studentName, String state, String examId, String portrait, String questionId, String year, String classType, String scId, String paperId) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.state = state;
        this.examId = examId;
        this.portrait = portrait;
        this.questionId = questionId;
        this.year = year;
        this.classType = classType;
        this.scId = scId;
        this.paperId = paperId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public MQtiExamResultQuestionDetailData() {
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

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    /**
     * Every value is quoted, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "MQtiExamResultQuestionDetailData{" +
                "studentId='" + studentId + '\'' +
                ", studentName='" + studentName + '\'' +
                ", state='" + state + '\'' +
                ", examId='" + examId + '\'' +
                ", portrait='" + portrait + '\'' +
                ", questionId='" + questionId + '\'' +
                ", year='" + year + '\'' +
                ", classType='" + classType + '\'' +
                ", scId='" + scId + '\'' +
                ", paperId='" + paperId + '\'' +
                '}';
    }
}
