/*
 * Holds one courseware file as plain values: an int id and five strings for the name, file name,
 * file type, file size and a picture path, each behind a getter and setter.
 */
package com.gartarex.bean;

import java.io.Serializable;

/**
 * Courseware file of a class; held by the Serializable ProgramaClassDetailBean.
 */
public class ProgramaClassCoursewareListBean implements Serializable {

    private int coursewareId;
    private String name;
    private String fileName;
    private String fileType;
    /**
     * fileSize is kept as text, so any unit or formatting comes with it and no arithmetic is done
     * on it here.
     */
    private String fileSize;
    private String picPath;

    public int getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(int coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
