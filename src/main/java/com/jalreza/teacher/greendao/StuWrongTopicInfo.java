/*
 * Plain data holder for one wrong-answer record: a Long id plus seven String fields, each with a
 * getter and setter that store and return the value unchanged. Nothing here checks or converts
 * values, so dates and ids stay in whatever string form callers supply.
 */
package com.jalreza.teacher.greendao;

public class StuWrongTopicInfo {
    /**
     * Boxed Long, so unlike a primitive long the key can be null.
     */
    private Long id;
    /** 题目的ID */
    private String questionId;
    /** 题目的名称 */
    private String questionName;
    /** 题目的类型，如选择题、填空题、填卡题等 */
    private String questionType;
    /** 作错题的时间 */
    private String wrongDate;
    /** 所属学科，如语文、数学、英语等 */
    private String subjectType;
    /** QtiWrongTopics的ID */
    private String wrongId;
    /** 年级，如初高考、三年级等 */
    private String gradeType;

    /**
     * Arguments are assigned in declaration order; swapping two String arguments at a call site
     * still compiles, because seven of them share the same type.
     */
    public StuWrongTopicInfo(Long id, String questionId, String questionName, String questionType, String wrongDate, String subjectType, String wrongId, String gradeType) {
        this.id = id;
        this.questionId = questionId;
        this.questionName = questionName;
        this.questionType = questionType;
        this.wrongDate = wrongDate;
        this.subjectType = subjectType;
        this.wrongId = wrongId;
        this.gradeType = gradeType;
    }

    /**
     * Leaves every field null until the setters fill them in.
     */
    public StuWrongTopicInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getGradeType() {
        return gradeType;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }
}
