/*
 * Holds the four strings of a share: the url, the title, the classIntoroduce text and the picture
 * path, each behind a plain getter and setter. Nothing here checks or builds the url, and a field
 * not set stays null.
 */
package com.gartarex.bean;

/**
 * Share payload.
 */
public class ShareProgramaClassBean {

    private String url;
    private String title;
    private String classIntoroduce;
    private String picPath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassIntoroduce() {
        return classIntoroduce;
    }

    public void setClassIntoroduce(String classIntoroduce) {
        this.classIntoroduce = classIntoroduce;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
