/*
 * A plain value holder whose seven nullable Long fields mirror, in order, the columns that
 * TeacherChartExamResultInfoDao writes and reads. It has no logic of its own, so every rule about
 * nulls and keys lives in the DAO.
 */
package com.jalreza.teacher.greendao;

/**
 * Per-question answer counts of one exam, kept for the offline chart.
 */
public class TeacherChartExamResultInfo {

    /**
     * Row key. It stays null for a new object until the DAO's insert writes back the row id, and a
     * null here is what makes the DAO treat the object as having no key.
     */
    private Long id;
    private Long examId;
    private Long paperId;
    private Long questionId;
    /**
     * The counts are boxed, so a missing value is stored and read back as SQL NULL rather than as
     * zero.
     */
    private Long rightCount;
    private Long wrongCount;
    private Long noAnswerCount;

    public TeacherChartExamResultInfo() {
    }

    /**
     * Argument order must match column order, because the DAO's readEntity passes cursor columns 0
     * through 6 to this constructor by position.
     */
    public TeacherChartExamResultInfo(Long id, Long examId, Long paperId, Long questionId, Long rightCount, Long wrongCount, Long noAnswerCount) {
        this.id = id;
        this.examId = examId;
        this.paperId = paperId;
        this.questionId = questionId;
        this.rightCount = rightCount;
        this.wrongCount = wrongCount;
        this.noAnswerCount = noAnswerCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getRightCount() {
        return rightCount;
    }

    public void setRightCount(Long rightCount) {
        this.rightCount = rightCount;
    }

    public Long getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(Long wrongCount) {
        this.wrongCount = wrongCount;
    }

    public Long getNoAnswerCount() {
        return noAnswerCount;
    }

    public void setNoAnswerCount(Long noAnswerCount) {
        this.noAnswerCount = noAnswerCount;
    }

}
