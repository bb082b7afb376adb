package com.gartarex.bean;

/**
 * File path of an audio or video lesson.
 */
public class VoicePathBean {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
