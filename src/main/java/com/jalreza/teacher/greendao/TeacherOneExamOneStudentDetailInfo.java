/*
 * Plain data holder for one question of one student's result in one exam: an optional numeric key
 * plus the question, exam, paper and student ids, the question text, a state string, a ranking and
 * an audio URL. Values are set either all at once through the full constructor or one by one
 * through setters, and read back through matching getters; no method checks or converts them.
 */
package com.jalreza.teacher.greendao;

/* 一次考试具体某个学生的考试题目的详细情况 */
public class TeacherOneExamOneStudentDetailInfo {

    /**
     * Numeric key as a boxed Long, so it can stay null until a value is assigned; nothing in this
     * class generates it.
     */
    private Long _id;
    private String questionId;
    private String titleText;
    /**
     * Kept as free text; this class gives no meaning to its values.
     */
    private String state;
    private String examId;
    private String paperId;
    private String customerId;/*学生id*/
    /**
     * Boxed Integer, so a missing ranking reads back as null rather than 0, and unboxing it into
     * an int would throw a NullPointerException.
     */
    private Integer examRanking;/*排名*/
    private String voiceUrl;

    /**
     * Copies all nine arguments straight into the fields in declaration order, with no null
     * checks, so nulls pass through unchanged.
     */
    public TeacherOneExamOneStudentDetailInfo(Long _id, String questionId, String titleText, String state, String examId, String paperId, String customerId, Integer examRanking, String voiceUrl) {
        this._id = _id;
        this.questionId = questionId;
        this.titleText = titleText;
        this.state = state;
        this.examId = examId;
        this.paperId = paperId;
        this.customerId = customerId;
        this.examRanking = examRanking;
        this.voiceUrl = voiceUrl;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public TeacherOneExamOneStudentDetailInfo() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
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

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Integer getExamRanking() {
        return examRanking;
    }

    public void setExamRanking(Integer examRanking) {
        this.examRanking = examRanking;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
