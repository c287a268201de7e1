/*
 * Holds one wrong-question record as seven String values. It has a no-argument constructor, a
 * constructor taking all seven, getters, setters and a toString for logging. Nothing is parsed, so
 * the date stays text and the ids keep whatever form the caller gave.
 */
package com.jalreza.student.entity;

import java.io.Serializable;

public class MStudentWrongTopicData implements Serializable {
    private String questionId;          // 题目ID
    private String questionName;        // 题目名称
    private String questionType;        // 题目类型
    /**
     * Kept as text in whatever format the caller supplied, so sorting by it follows string order,
     * not date order, unless the format is fixed-width.
     */
    private String wrongDate;           // 添加错题日期
    private String subjectType;         // 学科ID
    private String wrongId;             // 错题ID
    private String gradeType;           // 年级

    @Override
    public String toString() {
        // Quotes every value, so an unset field prints as 'null'.
        return "MStudentWrongTopicData{" +
                "questionId='" + questionId + '\'' +
                ", questionName='" + questionName + '\'' +
                ", questionType='" + questionType + '\'' +
                ", wrongDate='" + wrongDate + '\'' +
                ", subjectType='" + subjectType + '\'' +
                ", wrongId='" + wrongId + '\'' +
                ", gradeType='" + gradeType + '\'' +
                '}';
    }

    /**
     * Leaves all seven fields null until the setters are called.
     */
    public MStudentWrongTopicData() {
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getWrongDate() {
        return wrongDate;
    }

    public void setWrongDate(String wrongDate) {
        this.wrongDate = wrongDate;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getWrongId() {
        return wrongId;
    }

    public void setWrongId(String wrongId) {
        this.wrongId = wrongId;
    }

    /**
     * Takes the values in field-declaration order with gradeType last. All of them are Strings, so
     * a misordered call still compiles and stores values under the wrong field.
     */
    public MStudentWrongTopicData(String questionId, String questionName, String questionType, String wrongDate,
                                  String subjectType, String wrongId, String gradeType) {
        this.questionId = questionId;
        this.questionName = questionName;
        this.questionType = questionType;
        this.wrongDate = wrongDate;
        this.subjectType = subjectType;
        this.wrongId = wrongId;
        this.gradeType = gradeType;
    }

    public String getGradeType() {
        return gradeType;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }

}
