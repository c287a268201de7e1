/*
 * Carries five numeric ids (paper, customer, scId, exam and question) as one serializable request
 * value. Each id has a getter and a setter, and toString lists all five.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-arg one leaves every id at 0 until its setter
 * runs. A value of 0 therefore also stands for an id that was never set.
 */
public class LookTopicReq implements Serializable {

    private long paperId;
    private long customerId;
    private long scId;
    /*** 作业id ***/
    private long examId;
    /*********** 试题id ********************/
    private long questionId;

    @Override
    public String toString() {
        return "LookTopicReq{" +
                "paperId=" + paperId +
                ", customerId=" + customerId +
                ", scId=" + scId +
                ", examId=" + examId +
                ", questionId=" + questionId +
                '}';
    }

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getScId() {
        return scId;
    }

    public void setScId(long scId) {
        this.scId = scId;
    }

    public long getExamId() {
        return examId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
