/*
 * Holds a video's title, file path and cover path; each has only a setter, and the class itself
 * never reads them back.
 */
package com.gartarex.bean;

/**
 * Video to play.
 */
public class VideoBean {

    private String title;
    private String filePath;
    private String coverPath;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
