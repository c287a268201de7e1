/*
 * Serializable per-question tally for one exam and paper: counts of right, wrong and unanswered
 * answers, plus a scoring rate kept as text. Objects are built by the seven-argument constructor
 * or by setters, and no field here is computed from another.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;

public class MQtiExamResultQuestionData implements Serializable {

    private Long questionId;
    /**
     * The counts are Long wrappers, so they may be null and must be unboxed before any sum;
     * nothing here checks that they add up to a total.
     */
    private Long rightCount;
    private Long wrongCount;
    private Long noAnswerCount;
    private Long examId;
    private Long paperId;
    /**
     * Stored as a String rather than computed from the counts, so whatever format the supplier
     * gives is kept unchanged.
     */
    private String scoringRate;

    public MQtiExamResultQuestionData() {
    }

    /**
     * Six arguments in a row are Long, so the order questionId, rightCount, wrongCount,
     * noAnswerCount, examId, paperId must be kept; a swapped pair still compiles.
     */
    public MQtiExamResultQuestionData(Long questionId, Long rightCount, Long wrongCount, Long noAnswerCount, Long examId, Long paperId, String scoringRate) {
        this.questionId = questionId;
        this.rightCount = rightCount;
        this.wrongCount = wrongCount;
        this.noAnswerCount = noAnswerCount;
        this.examId = examId;
        this.paperId = paperId;
        this.scoringRate = scoringRate;
    }

    @Override
    public String toString() {
        return "MQtiExamResultQuestionData{" +
                "questionId=" + questionId +
                ", rightCount=" + rightCount +
                ", wrongCount=" + wrongCount +
                ", noAnswerCount=" + noAnswerCount +
                ", examId=" + examId +
                ", paperId=" + paperId +
                ", scoringRate='" + scoringRate + '\'' +
                '}';
    }

    public Long getQuestionId() {
        return questionId;
    }

    public String getScoringRate() {
        return scoringRate;
    }

    public void setScoringRate(String scoringRate) {
        this.scoringRate = scoringRate;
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
}
