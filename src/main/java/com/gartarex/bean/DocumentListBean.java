/*
 * Holds one document entry: a numeric id, a name, file type and size as text, a preview image path
 * and a share status code.
 */
package com.gartarex.bean;

/**
 * Downloadable document.
 */
public class DocumentListBean {

    private int id;
    private String name;
    private String fileType;
    /**
     * fileSize is text, so its unit and number format are whatever was stored.
     */
    private String fileSize;
    private String picPath;
    /**
     * shareStatus is a primitive int that defaults to 0, and the bean gives its values no meaning.
     */
    private int shareStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }
}
