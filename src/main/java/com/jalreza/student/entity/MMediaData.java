/*
 * Serializable bean for one media item: four String fields and a boxed duration. Each has a getter
 * and setter that store and return the value unchanged.
 */
package com.jalreza.student.entity;

import java.io.Serializable;

/**
 * One video of an exercise.
 */
public class MMediaData implements Serializable {

    private String title;
    private String mediaUrl;
    private String coverUrl;
    /** Milliseconds */
    private Long duration;
    private String convertState;

    public MMediaData() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Returns null when no duration was set. Assigning the result to a primitive long then throws
     * NullPointerException on unboxing.
     */
    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getConvertState() {
        return convertState;
    }

    public void setConvertState(String convertState) {
        this.convertState = convertState;
    }
}
