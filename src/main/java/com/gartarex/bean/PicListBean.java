/*
 * Carries one picture's file path as a single string, with a getter and setter.
 */
package com.gartarex.bean;

/**
 * Picture of a follow-up record.
 */
public class PicListBean {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
