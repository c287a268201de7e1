/*
 * Serializable record of one library video, built with the empty constructor and filled through
 * setters. Ids and the creation time are Long, while names, type codes and the media and cover
 * locations are strings. Only title, duration, mediaUrl and coverUrl have getters in this class,
 * and nothing is derived or validated.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;

/**
 * One video of the video library.
 */
public class MMtMediaData implements Serializable {

    private Long mediaId;
    private String title;
    /**
     * convertState is a string whose values are not defined here.
     */
    private String convertState;
    /**
     * duration is a boxed Long with no unit fixed by this class.
     */
    private Long duration;
    private Long creatorId;
    private Long scId;
    private String scName;
    /**
     * createTime is a Long, while the appeal record keeps its dates as strings.
     */
    private Long createTime;
    private String gradeType;
    private String subjectType;
    private Long chapter;
    private Long section;
    /**
     * Both locations are plain strings, not checked for form, and may be null.
     */
    private String mediaUrl;
    private String coverUrl;

    public MMtMediaData() {
    }

    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setConvertState(String convertState) {
        this.convertState = convertState;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public void setChapter(Long chapter) {
        this.chapter = chapter;
    }

    public void setSection(Long section) {
        this.section = section;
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
}
