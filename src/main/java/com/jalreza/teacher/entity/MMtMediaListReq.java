/*
 * Serializable query for the video library that filters by type, title, creator, scId, grade,
 * subject, chapter and section within start and end bounds. Only creatorId, scId, start and end
 * have setters, so after the empty constructor the other filters stay null.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;

/**
 * Query of the video library (command 158).
 */
public class MMtMediaListReq implements Serializable {

    /**
     * type is a boxed Integer whose codes are not defined in this class.
     */
    private Integer type;
    private String title;
    private Long creatorId;
    private Long scId;
    private String gradeType;
    private String subjectType;
    private Long chapter;
    private Long section;
    /**
     * start and end are nullable Integers, and unboxing a null throws.
     */
    private Integer start;
    private Integer end;

    public MMtMediaListReq() {
    }

    public Integer getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    public String getGradeType() {
        return gradeType;
    }

    public String getSubjectType() {
        return subjectType;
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
