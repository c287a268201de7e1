/*
 * Holds one favourite-or-best request: which exam, paper, question and student it concerns, who
 * marks it, the kind of mark in type, and the sheet's address.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * Marks a student's sheet as favourite or best (command 134).
 */
public class FavoritesReq implements Serializable {

    /**
     * The ids are boxed Longs, so unset ones stay null rather than 0.
     */
    private Long examId;
    private Long paperId;
    private Long questionId;
    private Long studentId;
    private Long loginUserId;
    /**
     * Boxed, so an unset type is null, and any code that unboxes it to int then throws
     * NullPointerException.
     */
    private Integer type;
    /**
     * Only a getter exists, so word stays null in instances filled through this class's setters.
     */
    private String word;
    private String sheetUrl;

    public FavoritesReq() {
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

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public Long getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(Long loginUserId) {
        this.loginUserId = loginUserId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getWord() {
        return word;
    }

    public String getSheetUrl() {
        return sheetUrl;
    }

    public void setSheetUrl(String sheetUrl) {
        this.sheetUrl = sheetUrl;
    }
}
