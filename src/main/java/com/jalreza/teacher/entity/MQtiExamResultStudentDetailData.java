/*
 * Serializable per-question result record tied to an exam, paper and customerId. It holds the
 * question's title text, a state, three score strings, an exam ranking and two URL strings. Values
 * enter through the twelve-argument constructor or through setters and come back out through
 * getters and toString; nothing is calculated here.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;

public class MQtiExamResultStudentDetailData implements Serializable {

    private String questionId;
    private String titleText;
    private String state;
    private String examId;
    private String paperId;
    private String customerId;
    /**
     * The only field that is not a String; as an Integer it may be null, and toString prints it
     * without quotes.
     */
    private Integer examRanking;
    private String voiceUrl;
    /**
     * result, maxResult and averagingScore are Strings, so comparing them needs parsing first:
     * Double.parseDouble("8.5") gives 8.5, but parseDouble(null) throws NullPointerException.
     */
    private String result;
    private String maxResult;
    /**
     * Like voiceUrl, kept as plain text with no format check.
     */
    private String doodleUrl;
    private String averagingScore;


    /**
     * Leaves every field null, examRanking included, until setters run.
     */
    public MQtiExamResultStudentDetailData() {
    }

    /**
     * Order is questionId, titleText, state, examId, paperId, customerId, examRanking, voiceUrl,
     * result, maxResult, doodleUrl, averagingScore; eleven of the twelve are Strings, so a swapped
     * pair still compiles.
     */
    public MQtiExamResultStudentDetailData(String questionId, String titleText, String state, String examId, String paperId, String customerId, Integer examRanking, String voiceUrl, String result, String maxResult, String doodleUrl, String averagingScore) {
        this.questionId = questionId;
        this.titleText = titleText;
        this.state = state;
        this.examId = examId;
        this.paperId = paperId;
        this.customerId = customerId;
        this.examRanking = examRanking;
        this.voiceUrl = voiceUrl;
        this.result = result;
        this.maxResult = maxResult;
        this.doodleUrl = doodleUrl;
        this.averagingScore = averagingScore;
    }

    /**
     * Prints all twelve fields in declaration order, quoting each String but not examRanking.
     */
    @Override
    public String toString() {
        return "MQtiExamResultStudentDetailData{" +
                "questionId='" + questionId + '\'' +
                ", titleText='" + titleText + '\'' +
                ", state='" + state + '\'' +
                ", examId='" + examId + '\'' +
                ", paperId='" + paperId + '\'' +
                ", customerId='" + customerId + '\'' +
                ", examRanking=" + examRanking +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", result='" + result + '\'' +
                ", maxResult='" + maxResult + '\'' +
                ", doodleUrl='" + doodleUrl + '\'' +
                ", averagingScore='" + averagingScore + '\'' +
                '}';
    }

    public String getAveragingScore() {
        return averagingScore;
    }

    public void setAveragingScore(String averagingScore) {
        this.averagingScore = averagingScore;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMaxResult() {
        return maxResult;
    }

    public void setMaxResult(String maxResult) {
        this.maxResult = maxResult;
    }

    public String getDoodleUrl() {
        return doodleUrl;
    }

    public void setDoodleUrl(String doodleUrl) {
        this.doodleUrl = doodleUrl;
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
