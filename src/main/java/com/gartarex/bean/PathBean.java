package com.gartarex.bean;

/**
 * File path of a document or courseware.
 */
public class PathBean {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
