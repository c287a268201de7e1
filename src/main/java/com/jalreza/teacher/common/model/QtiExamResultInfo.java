/*
 * Holds one exam's result summary: the exam, paper and class ids plus class type, year, name, exam
 * method, score-report id and the joined class-id string. It is either built empty and filled
 * through setters, or built in one step by the nine-argument constructor. Values are read back
 * through the getters or toString.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * 考试信息
 */
public class QtiExamResultInfo implements Serializable {
    /*** 考试id ***/
    private long examId;
    /*** 试卷id ***/
    private long paperId;
    /*** 班级id ***/
    private long scId;
    /*** 班级类型 ***/
    private String classType;
    /*** 学年 ***/
    private String year;
    /*** 考试名称 ***/
    private String examName;

    /*** 考试方式 ***/
    private String examinesWays;
    /*** 得分统计报表id ***/
    private String paperScoreId;
    /*** 校内批阅和网阅考试班级ID集合,拼接 ***/
    private String reviewOther;

    public String getExaminesWays() {
        return examinesWays;
    }

    public void setExaminesWays(String examinesWays) {
        this.examinesWays = examinesWays;
    }

    /**
     * The score-report id is kept as a String, unlike the long exam, paper and class ids, so it is
     * stored as text and is never checked as a number.
     */
    public String getPaperScoreId() {
        return paperScoreId;
    }

    public void setPaperScoreId(String paperScoreId) {
        this.paperScoreId = paperScoreId;
    }

    public String getReviewOther() {
        return reviewOther;
    }

    public void setReviewOther(String reviewOther) {
        this.reviewOther = reviewOther;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    /**
     * Declaring the nine-argument constructor removes Java's implicit no-arg one, so this empty
     * one is needed to build the object without values. The ids then read 0 and the six strings
     * read null.
     */
    public QtiExamResultInfo() {
    }

    @Override
    public String toString() {
        return "QtiExamResultInfo{" +
                "examId=" + examId +
                ", paperId=" + paperId +
                ", scId=" + scId +
                ", classType='" + classType + '\'' +
                ", year='" + year + '\'' +
                ", examName='" + examName + '\'' +
                ", examinesWays='" + examinesWays + '\'' +
                ", paperScoreId='" + paperScoreId + '\'' +
                ", reviewOther='" + reviewOther + '\'' +
                '}';
    }

    /**
     * Arguments are positional, and the last six are all String. Passing examinesWays and
     * paperScoreId in swapped order still compiles and stores each in the other's field, so
     * callers must keep this exact order.
     */
    public QtiExamResultInfo(long examId, long paperId, long scId, String classType, String year, String examName, String examinesWays, String paperScoreId, String reviewOther) {
        this.examId = examId;
        this.paperId = paperId;
        this.scId = scId;
        this.classType = classType;
        this.year = year;
        this.examName = examName;
        this.examinesWays = examinesWays;
        this.paperScoreId = paperScoreId;
        this.reviewOther = reviewOther;
    }

    public long getExamId() {
        return examId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public long getScId() {
        return scId;
    }

    public void setScId(long scId) {
        this.scId = scId;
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
}
