/*
 * Holds nine request values, ids included, all as Strings. They are filled through the constructor
 * or setters and read back through getters, with no parsing or validation, and toString prints
 * each value in single quotes.
 */
package com.jalreza.student.entity;

import java.io.Serializable;

public class MStudentRatingTaskDetailSaveResultReq implements Serializable {
    public MStudentRatingTaskDetailSaveResultReq() {
    }

    /**
     * The parameters are positional and all Strings, so swapping two, such as examId and paperId,
     * compiles and stores each under the wrong name; keep callers in this order.
     */
    public MStudentRatingTaskDetailSaveResultReq(String ratingTaskId, String examId, String paperId, String questionId,
                                                 String studentId, String result, String rightOrWrong,String studentAnswer, String sheetUrl) {
        this.ratingTaskId = ratingTaskId;
        this.examId = examId;
        this.paperId = paperId;
        this.questionId = questionId;
        this.studentId = studentId;
        this.result = result;
        this.rightOrWrong = rightOrWrong;
        this.studentAnswer = studentAnswer;
        this.sheetUrl = sheetUrl;
    }

    @Override
    public String toString() {
        // Every value is quoted, so a null id prints as 'null' and looks the same as the text
        // null.
        return "MStudentRatingTaskDetailSaveResultReq{" +
                "ratingTaskId='" + ratingTaskId + '\'' +
                ", examId='" + examId + '\'' +
                ", paperId='" + paperId + '\'' +
                ", questionId='" + questionId + '\'' +
                ", studentId='" + studentId + '\'' +
                ", result='" + result + '\'' +
                ", rightOrWrong='" + rightOrWrong + '\'' +
                ", studentAnswer='" + studentAnswer + '\'' +
                ", sheetUrl='" + sheetUrl + '\'' +
                '}';
    }

    public String getSheetUrl() {
        return sheetUrl;
    }

    public void setSheetUrl(String sheetUrl) {
        this.sheetUrl = sheetUrl;
    }

    public String getRatingTaskId() {
        return ratingTaskId;
    }

    public void setRatingTaskId(String ratingTaskId) {
        this.ratingTaskId = ratingTaskId;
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

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRightOrWrong() {
        return rightOrWrong;
    }

    public void setRightOrWrong(String rightOrWrong) {
        this.rightOrWrong = rightOrWrong;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }
    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    /**
     * Ids are text, so "12" and "012" are different values here; any numeric meaning is left to
     * whoever reads them.
     */
    private String ratingTaskId;
    private String examId;
    private String paperId;
    private String questionId;
    private String studentId;
    private String result;
    /**
     * Stored as a String rather than a Boolean, so this class does not fix which values it
     * accepts.
     */
    private String rightOrWrong;
    private String studentAnswer;
    private String sheetUrl;
}
