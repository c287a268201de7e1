/*
 * Holds one add-or-edit request for an exam group: the group's identity and name, its members as
 * one string, and the teacher, school, year and class it belongs to. Every field has a getter and
 * a setter, so callers fill it field by field.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * Add or edit an exam group (command 166).
 */
public class ChangeGroupReq implements Serializable {

    /**
     * Boxed, so a request can carry null when no id is set, which stays distinct from 0.
     */
    private Long groupId;
    private String type;
    /** Member student ids joined with commas */
    private String studentIdStr;
    private String groupName;
    private Long teacherId;
    /**
     * Boxed like the other ids, so an unset value is null rather than 0.
     */
    private Long scId;
    /**
     * year and classType are text, stored and returned exactly as given with no checking.
     */
    private String year;
    private String classType;

    public ChangeGroupReq() {
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStudentIdStr() {
        return studentIdStr;
    }

    public void setStudentIdStr(String studentIdStr) {
        this.studentIdStr = studentIdStr;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Long teacherId) {
        this.teacherId = teacherId;
    }

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }
}
