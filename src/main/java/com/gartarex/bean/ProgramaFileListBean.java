/*
 * Describes one file entry of a programa: its ids, author data, a file type code and label,
 * duration and size as text, flags, counters, a creation time as text, a select flag and two
 * linked file ids. Implementing Serializable lets instances go through Java serialization. Every
 * field is a non-transient instance field, so all of them, select included, travel with it.
 * Accessors store and return values unchanged.
 */
package com.gartarex.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it and makes bytes written with the old structure fail to
 * deserialize.
 */
public class ProgramaFileListBean implements Serializable {
    private int programaId;
    private int programaClassId;
    private int programaFileId;
    private String author;
    private String authorIntoroduce;
    private String authorPicPath;
    private String title;
    /**
     * fileType is an int code and fileTypeLabel a separate String; setting the code does not
     * refresh the label.
     */
    private int fileType;
    private String fileTypeLabel;
    /**
     * duration and fileSize are text, so any arithmetic on them needs parsing first.
     */
    private String duration;
    private String fileSize;

    private String picPath;
    private String renewalRemark;
    private String classRecord;
    /**
     * ifFree and ifNewest are int flags with no range check; any int passed to their setters is
     * stored.
     */
    private int ifFree;
    private int ifNewest;
    private int playNum;
    /**
     * createTime is kept as text, so sorting by it compares strings unless the caller parses it.
     */
    private String createTime;
    /**
     * select starts false and changes only through setSelect; its getter uses the boolean form
     * isSelect.
     */
    private boolean select;

    /**
     * voiceFileId and videoFileId start at 0 explicitly, which equals the int default, so a 0
     * cannot tell "never set" from "set to 0".
     */
    private int voiceFileId = 0;
    private int videoFileId = 0;

    public int getVoiceFileId() {
        return voiceFileId;
    }

    public void setVoiceFileId(int voiceFileId) {
        this.voiceFileId = voiceFileId;
    }

    public int getVideoFileId() {
        return videoFileId;
    }

    public void setVideoFileId(int videoFileId) {
        this.videoFileId = videoFileId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public int getProgramaClassId() {
        return programaClassId;
    }

    public void setProgramaClassId(int programaClassId) {
        this.programaClassId = programaClassId;
    }

    public int getProgramaFileId() {
        return programaFileId;
    }

    public void setProgramaFileId(int programaFileId) {
        this.programaFileId = programaFileId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorIntoroduce() {
        return authorIntoroduce;
    }

    public void setAuthorIntoroduce(String authorIntoroduce) {
        this.authorIntoroduce = authorIntoroduce;
    }

    public String getAuthorPicPath() {
        return authorPicPath;
    }

    public void setAuthorPicPath(String authorPicPath) {
        this.authorPicPath = authorPicPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFileTypeLabel() {
        return fileTypeLabel;
    }

    public void setFileTypeLabel(String fileTypeLabel) {
        this.fileTypeLabel = fileTypeLabel;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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

    public String getRenewalRemark() {
        return renewalRemark;
    }

    public void setRenewalRemark(String renewalRemark) {
        this.renewalRemark = renewalRemark;
    }

    public String getClassRecord() {
        return classRecord;
    }

    public void setClassRecord(String classRecord) {
        this.classRecord = classRecord;
    }

    public int getIfFree() {
        return ifFree;
    }

    public void setIfFree(int ifFree) {
        this.ifFree = ifFree;
    }

    public int getIfNewest() {
        return ifNewest;
    }

    public void setIfNewest(int ifNewest) {
        this.ifNewest = ifNewest;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
