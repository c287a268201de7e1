/*
 * Bundles the three values the marking-mode page needs, all as text, so numeric ids are turned
 * into strings before setId or setUserId.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * Parameters of the marking-mode page: exam id, user id and device.
 */
public class ExaminesWaysInfo implements Serializable {

    /**
     * The exam id, kept as text.
     */
    private String id;
    private String userId;
    private String dev;

    public ExaminesWaysInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDev() {
        return dev;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }
}
