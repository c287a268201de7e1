/*
 * Describes one student's answer to one question: the task, exam, paper and question it belongs
 * to, who the student is, the result and correctness, four URL strings, favourite and best flags,
 * and the score text. All state lives in private fields, each reached through one getter and one
 * setter. Nothing here checks or derives values, and toString prints every field.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * 试题详情(问题信息)
 */
public class QtiExamStudentSheetInfo implements Serializable {
    private long ratingTaskId;
    /**
     * Spelled examid with a lowercase i, so its accessors are getExamid/setExamid and the bean
     * property is examid. That name does not match the examId property of the other models when
     * values are copied by property name.
     */
    private long examid;
    private long paperId;
    private long questionId;
    private String questionType;

    /**
     * questionNo is an Integer, so unlike the long ids it can be null when no number was set.
     * Callers that unbox it to int must handle that case.
     */
    private Integer questionNo;
    private long studentId;

    private String studentName;
    private String studentLoginName;
    private String studentClass;

    private long result;
    /**
     * rightOrWrong is a Boolean wrapper with three states (true, false and null), while isFav and
     * isBest are primitives that default to false.
     */
    private Boolean rightOrWrong;
    private String sheetUrl;
    private String wholeSheetUrl;
    private String sheetUrlDraw;
    private String voiceUrl;
    /**
     * Because the field is named isFav, the accessors isFav() and setFav give a JavaBeans property
     * named fav, not isFav. The same holds for isBest, whose property is best.
     */
    private boolean isFav;
    private boolean isBest;
    /*** 考试成绩或者点评成绩 ***/
    private String questionScore;

    public String getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(String questionScore) {
        this.questionScore = questionScore;
    }

    public long getRatingTaskId() {
        return ratingTaskId;
    }

    public void setRatingTaskId(long ratingTaskId) {
        this.ratingTaskId = ratingTaskId;
    }

    public long getExamid() {
        return examid;
    }

    public void setExamid(long examid) {
        this.examid = examid;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public Integer getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(Integer questionNo) {
        this.questionNo = questionNo;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentLoginName() {
        return studentLoginName;
    }

    public void setStudentLoginName(String studentLoginName) {
        this.studentLoginName = studentLoginName;
    }

    public String getStudentClass() {
        return studentClass;
    }

    public void setStudentClass(String studentClass) {
        this.studentClass = studentClass;
    }

    /**
     * result is a long and defaults to 0, so an unset result cannot be told apart from a stored 0.
     */
    public long getResult() {
        return result;
    }

    public void setResult(long result) {
        this.result = result;
    }

    public Boolean getRightOrWrong() {
        return rightOrWrong;
    }

    public void setRightOrWrong(Boolean rightOrWrong) {
        this.rightOrWrong = rightOrWrong;
    }

    public String getSheetUrl() {
        return sheetUrl;
    }

    public void setSheetUrl(String sheetUrl) {
        this.sheetUrl = sheetUrl;
    }

    public String getWholeSheetUrl() {
        return wholeSheetUrl;
    }

    public void setWholeSheetUrl(String wholeSheetUrl) {
        this.wholeSheetUrl = wholeSheetUrl;
    }

    public String getSheetUrlDraw() {
        return sheetUrlDraw;
    }

    public void setSheetUrlDraw(String sheetUrlDraw) {
        this.sheetUrlDraw = sheetUrlDraw;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public boolean isBest() {
        return isBest;
    }

    public void setBest(boolean best) {
        isBest = best;
    }

    @Override
    public String toString() {
        // The numeric result is wrapped in single quotes like the text fields, so a result of 5
        // prints as result='5', whereas questionNo 3 prints as questionNo=3.
        return "QtiExamStudentSheetInfo{" +
                "ratingTaskId=" + ratingTaskId +
                ", examid=" + examid +
                ", paperId=" + paperId +
                ", questionId=" + questionId +
                ", questionType='" + questionType + '\'' +
                ", questionNo=" + questionNo +
                ", studentId=" + studentId +
                ", studentName='" + studentName + '\'' +
                ", studentLoginName='" + studentLoginName + '\'' +
                ", studentClass='" + studentClass + '\'' +
                ", result='" + result + '\'' +
                ", rightOrWrong=" + rightOrWrong +
                ", sheetUrl='" + sheetUrl + '\'' +
                ", wholeSheetUrl='" + wholeSheetUrl + '\'' +
                ", sheetUrlDraw='" + sheetUrlDraw + '\'' +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", isFav=" + isFav +
                ", isBest=" + isBest +
                ", questionScore='" + questionScore + '\'' +
                '}';
    }
}
