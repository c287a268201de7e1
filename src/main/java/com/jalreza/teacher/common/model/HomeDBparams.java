/*
 * Holds the paging bounds, time window and class type of the local-database query for the home
 * exam list.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Query of the home-page exam list against the local database.
 */
public class HomeDBparams implements Serializable {

    /**
     * There are only setters, so these fields can be filled but not read back here; start and end
     * default to 0 and the dates to null.
     */
    private int start;
    private int end;
    private Date startTime;
    private Date endTime;
    private String classType;

    public HomeDBparams() {
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }
}
