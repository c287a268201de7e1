/*
 * Carries the fields of one change-exam request as plain strings, so callers convert ids and times
 * to text before setting them; type selects which change the other fields describe.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * Parameters of a change-exam request (command 170); type says what is changed.
 */
public class ChangeExamReqInfo implements Serializable {

    private String examId;
    private String type;
    /**
     * Has a getter but no setter, so it stays null in any instance filled through this class's own
     * methods.
     */
    private String paperScoreId;
    /** Student ids joined into one string */
    private String groupId;
    /**
     * Also has only a getter, so it likewise stays null unless filled some other way than these
     * setters.
     */
    private String startDate;
    /** Epoch milliseconds as text */
    private String endDate;
    private String message;

    public ChangeExamReqInfo() {
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPaperScoreId() {
        return paperScoreId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
