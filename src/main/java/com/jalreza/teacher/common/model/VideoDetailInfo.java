/*
 * Holds the title and path of the video to play, both as text with getters and setters, so they
 * travel together as one serializable object.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * Title and address of the video to play.
 */
public class VideoDetailInfo implements Serializable {

    private String title;
    private String videoPath;

    public VideoDetailInfo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
