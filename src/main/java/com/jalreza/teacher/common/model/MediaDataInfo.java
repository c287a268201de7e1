/*
 * Describes one video attached to an exam: title, media and cover addresses, duration, conversion
 * state and exam name, all as text.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * One video of an exam.
 */
public class MediaDataInfo implements Serializable {

    private String title;
    private String mediaUrl;
    private String coverUrl;
    /** Milliseconds as text */
    private String duration;
    /**
     * Has a setter but no getter, so it cannot be read back from this class.
     */
    private String convertState;
    private String examName;

    public MediaDataInfo() {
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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setConvertState(String convertState) {
        this.convertState = convertState;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }
}
