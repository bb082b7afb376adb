/*
 * Serializable, mutable data holder for one detail record. It holds ids, type codes and labels,
 * author and introduction texts, prices, counters, int fields whose names start with if, file ids,
 * and two lists: one of RogramaClassPicPPTListBean and one of ProgramaClassCoursewareListBean.
 * Each field sits behind a getter and setter that read or assign it directly, with no validation.
 * Java serialization of the object also writes both lists.
 */
package com.gartarex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
 * removing fields or methods changes it, and instances serialized earlier then fail to read back
 * with InvalidClassException.
 */
public class ProgramaClassDetailBean implements Serializable {
    /**
     * id, programaId, programaClassId and programaFileId are separate ints, and nothing here keeps
     * them consistent with each other.
     */
    private int id;
    /**
     * title and the other Strings initialised to an empty string return "" rather than null until
     * a setter stores null. keywords, createTime, authorPicPath, fileTypeLabel, duration,
     * consociation, classIntoroduce, memeberPrice and programaPrice have no initialiser and start
     * null.
     */
    private String title="";
    private String keywords;
    private String programaType="";
    private String programaTypeLabel="";
    /**
     * setType and setTypeLabel, like programaType and programaTypeLabel, are set independently;
     * nothing here derives a label from its code.
     */
    private int setType;
    private String setTypeLabel="";
    private String author="";
    private String authorIntoroduce="";
    private String programaIntoroduce="";
    /**
     * price and originalPrice are ints, while memeberPrice and programaPrice are Strings, so code
     * combining them must convert; nothing in this class does.
     */
    private int price;
    private int originalPrice;
    private int subscriptionNum;
    /**
     * playNum is explicitly 0, as are ifNewest, ifCollect and consociationStatus, matching the int
     * default, so an unset value reads 0.
     */
    private int playNum=0;
    private String picPath="";
    private String renewalRemark="";
    private String classRecord="";
    private int programaId;
    /**
     * Like ifCollect, ifFree and ifMember, this is an int rather than a boolean, and no setter
     * limits it to particular values.
     */
    private int ifNewest=0;
    /**
     * Kept as a String; nothing here parses it as a time.
     */
    private String createTime;
    private int programaClassId;
    private int programaFileId;
    private String authorPicPath;
    private String fileTypeLabel;
    /**
     * duration is a String, so any formatting or arithmetic on it is left to callers.
     */
    private String duration;
    private String programaContent="";
    private int ifCollect=0;
    /**
     * consociationStatus and consociation are set independently; no code here keeps one in step
     * with the other.
     */
    private int consociationStatus=0;
    private String consociation;//关联课程
    /**
     * voiceFileId and videoFileId are plain ints that read 0 until set.
     */
    private int voiceFileId;
    private int videoFileId;
    private String classIntoroduce;
    private int ifFree;
    /**
     * memberId reads 0 until set, and memeberPrice is a String that starts null.
     */
    private int memberId;
    private String memeberPrice;
    private int ifMember;
    private String programaPrice;

    /**
     * Both lists start null and are serialized with the object, so writeObject throws
     * NotSerializableException if a list or any of its elements is not Serializable.
     */
    private List<RogramaClassPicPPTListBean> programaClassPicList;
    private List<ProgramaClassCoursewareListBean> programaClassCoursewareList;

    /**
     * Getter and setter share the list reference, so changes made through either side show in this
     * bean.
     */
    public List<ProgramaClassCoursewareListBean> getProgramaClassCoursewareList() {
        return programaClassCoursewareList;
    }

    public void setProgramaClassCoursewareList(List<ProgramaClassCoursewareListBean> programaClassCoursewareList) {
        this.programaClassCoursewareList = programaClassCoursewareList;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getConsociationStatus() {
        return consociationStatus;
    }

    public void setConsociationStatus(int consociationStatus) {
        this.consociationStatus = consociationStatus;
    }

    public String getConsociation() {
        return consociation;
    }

    public void setConsociation(String consociation) {
        this.consociation = consociation;
    }

    public List<RogramaClassPicPPTListBean> getProgramaClassPicList() {
        return programaClassPicList;
    }

    public void setProgramaClassPicList(List<RogramaClassPicPPTListBean> programaClassPicList) {
        this.programaClassPicList = programaClassPicList;
    }

    public int getIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(int ifCollect) {
        this.ifCollect = ifCollect;
    }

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

    public String getClassIntoroduce() {
        return classIntoroduce;
    }

    public void setClassIntoroduce(String classIntoroduce) {
        this.classIntoroduce = classIntoroduce;
    }

    public int getIfFree() {
        return ifFree;
    }

    public void setIfFree(int ifFree) {
        this.ifFree = ifFree;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemeberPrice() {
        return memeberPrice;
    }

    public void setMemeberPrice(String memeberPrice) {
        this.memeberPrice = memeberPrice;
    }

    public int getIfMember() {
        return ifMember;
    }

    public void setIfMember(int ifMember) {
        this.ifMember = ifMember;
    }

    public String getProgramaPrice() {
        return programaPrice;
    }

    public void setProgramaPrice(String programaPrice) {
        this.programaPrice = programaPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProgramaContent() {
        return programaContent;
    }

    public void setProgramaContent(String programaContent) {
        this.programaContent = programaContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProgramaType() {
        return programaType;
    }

    public void setProgramaType(String programaType) {
        this.programaType = programaType;
    }

    public String getProgramaTypeLabel() {
        return programaTypeLabel;
    }

    public void setProgramaTypeLabel(String programaTypeLabel) {
        this.programaTypeLabel = programaTypeLabel;
    }

    public int getSetType() {
        return setType;
    }

    public void setSetType(int setType) {
        this.setType = setType;
    }

    public String getSetTypeLabel() {
        return setTypeLabel;
    }

    public void setSetTypeLabel(String setTypeLabel) {
        this.setTypeLabel = setTypeLabel;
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

    public String getProgramaIntoroduce() {
        return programaIntoroduce;
    }

    public void setProgramaIntoroduce(String programaIntoroduce) {
        this.programaIntoroduce = programaIntoroduce;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getSubscriptionNum() {
        return subscriptionNum;
    }

    public void setSubscriptionNum(int subscriptionNum) {
        this.subscriptionNum = subscriptionNum;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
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

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public int getIfNewest() {
        return ifNewest;
    }

    public void setIfNewest(int ifNewest) {
        this.ifNewest = ifNewest;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getAuthorPicPath() {
        return authorPicPath;
    }

    public void setAuthorPicPath(String authorPicPath) {
        this.authorPicPath = authorPicPath;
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
}
