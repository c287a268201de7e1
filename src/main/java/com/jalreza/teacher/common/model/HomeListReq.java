/*
 * Carries the filters and paging bounds of one home exam list request; every field has a getter
 * and a setter.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Query of the home-page exam list (command 116); null times mean no time limit.
 */
public class HomeListReq implements Serializable {

    private String classType;
    /**
     * Boxed, so it can be left null, unlike start and end, which are primitives and default to 0.
     */
    private Integer timeType;
    /**
     * The setters keep the given Date object itself, so changing that Date after setStartTime or
     * setEndTime also changes the request.
     */
    private Date startTime;
    private Date endTime;
    private int start;
    private int end;

    public HomeListReq() {
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public Integer getTimeType() {
        return timeType;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
