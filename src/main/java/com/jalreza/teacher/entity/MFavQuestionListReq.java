/*
 * Serializable query that mixes types: userId and the start and end bounds are Integer, grade,
 * subject and title are strings, and chapter and section are Long. Only userId, start and end have
 * setters, so after the empty constructor the other filters stay null.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;

/**
 * Query of the favourite questions (command 156).
 */
public class MFavQuestionListReq implements Serializable {

    private Integer userId;
    private String gradeType;
    private String subjectType;
    private String title;
    private Long chapter;
    private Long section;
    /**
     * Boxed Integers may be null, and unboxing a null throws NullPointerException.
     */
    private Integer start;
    private Integer end;

    public MFavQuestionListReq() {
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getGradeType() {
        return gradeType;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getTitle() {
        return title;
    }

    public Long getChapter() {
        return chapter;
    }

    public Long getSection() {
        return section;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getEnd() {
        return end;
    }

    public void setEnd(Integer end) {
        this.end = end;
    }
}
