/*
 * Serializable record of one favourited question: its title, grade, subject, chapter and section,
 * the date it was favourited, and its type and id. Values come in through the eight-argument
 * constructor or through setters after the empty one, and go back out through the getters.
 * toString prints every field on one line.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;
import java.util.Date;

public class MFavQuestionListRep implements Serializable{

    private String      title;
    private String		gradeType;
    private String      subjectType;
    /**
     * Despite their names, chapterName and sectionName are Long, so they carry numbers rather than
     * text, and as wrappers they may be null.
     */
    private Long        chapterName;
    private Long        sectionName;
    /**
     * The constructor, getter and setter all pass the same Date reference, so changing that Date
     * elsewhere also changes this record.
     */
    private Date        favDate;
    private String      questionType;
    private String      questionId;


    /**
     * Arguments must follow field order; chapterName and sectionName are both Long, so swapping
     * them still compiles.
     */
    public MFavQuestionListRep(String title, String gradeType, String subjectType, Long chapterName, Long sectionName, Date favDate, String questionType, String questionId) {
        this.title = title;
        this.gradeType = gradeType;
        this.subjectType = subjectType;
        this.chapterName = chapterName;
        this.sectionName = sectionName;
        this.favDate = favDate;
        this.questionType = questionType;
        this.questionId = questionId;
    }

    public String getGradeType() {
        return gradeType;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public Long getChapterName() {
        return chapterName;
    }

    public void setChapterName(Long chapterName) {
        this.chapterName = chapterName;
    }

    public Long getSectionName() {
        return sectionName;
    }

    public void setSectionName(Long sectionName) {
        this.sectionName = sectionName;
    }

    public Date getFavDate() {
        return favDate;
    }

    public void setFavDate(Date favDate) {
        this.favDate = favDate;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public MFavQuestionListRep() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * String fields are wrapped in single quotes while the Long and Date fields are not, so a null
     * String prints as 'null' and a null number as plain null.
     */
    @Override
    public String toString() {
        return "MFavQuestionListRep{" +
                "title='" + title + '\'' +
                ", gradeType='" + gradeType + '\'' +
                ", subjectType='" + subjectType + '\'' +
                ", chapterName=" + chapterName +
                ", sectionName=" + sectionName +
                ", favDate=" + favDate +
                ", questionType='" + questionType + '\'' +
                ", questionId='" + questionId + '\'' +
                '}';
    }
}
