/*
 * Carries the details of one programa as a mutable object: numeric ids, int status and type codes
 * paired with String labels, display text, prices kept as Strings, counters, and a nested list of
 * ProgramaClassCoursewareListBean entries. Each private field is reached only through its plain
 * getter and setter. These store and return values unchanged, with no checks or conversions, so
 * any validation or formatting has to happen in the code that fills or reads the bean.
 */
package com.gartarex.bean;

import java.util.List;

public class ProgramaDetailBean {
    private String keywords;
    /**
     * The list reference is stored as given, so a caller that keeps the same list and later adds
     * or removes entries changes what this bean returns; it stays null until set.
     */
    private List<ProgramaClassCoursewareListBean> programaClassCoursewareList;
    private int programaClassId;
    /**
     * id and programaId are separate values; neither setter touches the other, so code must not
     * assume they match.
     */
    private int id;
    private int ifNewest;
    private int programaPayStatus;
    /**
     * duration is text, not a number, so sorting or summing durations needs parsing by the caller.
     */
    private String duration;
    private int approveStatus;
    private int timeLimitPayStatus;
    /**
     * timeLimitPay is free text kept beside the int timeLimitPayStatus; setting one never updates
     * the other.
     */
    private String timeLimitPay;
    private int seq;
    private int userStatus;
    private String addMemberDay;
    private int classNum;
    private String title;
    /**
     * Each int type code here (programaType, setType) has a String label next to it, and the bean
     * keeps the two independent, so changing a code leaves its label as it was.
     */
    private int programaType;
    private String programaTypeLabel;
    private int setType;
    private String setTypeLabel;
    private String author;
    private String authorIntoroduce;
    private String programaIntoroduce;
    private int programaId;
    private String content;
    /**
     * price starts as an empty string rather than null, so getPrice returns "" until setPrice is
     * called; a later setPrice(null) makes it null again. ProgramaListBean keeps price as an int,
     * so moving values between the two classes needs a conversion.
     */
    private String price = "";
    private String originalPrice;
    /**
     * The explicit 0 matches Java's default for int fields, so this initializer changes nothing at
     * runtime.
     */
    private int subscriptionNum = 0;
    private int playNum;
    private String picPath;
    private String renewalRemark;
    private String classRecord;

    /**
     * ifMember and commodityType start at 0 and memberPrice at "", the same default-versus-null
     * split as price: on a fresh bean the member getters return 0 or an empty string, while
     * memberId and programaPrice return 0 and null.
     */
    private int ifMember = 0;
    private String memberPrice = "";
    private int memberId;
    /**
     * programaPrice is a third price string beside price and memberPrice and starts null; no
     * method here derives any of the three from the others.
     */
    private String programaPrice;
    private int commodityType = 0;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public List<ProgramaClassCoursewareListBean> getProgramaClassCoursewareList() {
        return programaClassCoursewareList;
    }

    public void setProgramaClassCoursewareList(List<ProgramaClassCoursewareListBean> programaClassCoursewareList) {
        this.programaClassCoursewareList = programaClassCoursewareList;
    }

    public int getProgramaClassId() {
        return programaClassId;
    }

    public void setProgramaClassId(int programaClassId) {
        this.programaClassId = programaClassId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIfNewest() {
        return ifNewest;
    }

    public void setIfNewest(int ifNewest) {
        this.ifNewest = ifNewest;
    }

    public int getProgramaPayStatus() {
        return programaPayStatus;
    }

    public void setProgramaPayStatus(int programaPayStatus) {
        this.programaPayStatus = programaPayStatus;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getTimeLimitPayStatus() {
        return timeLimitPayStatus;
    }

    public void setTimeLimitPayStatus(int timeLimitPayStatus) {
        this.timeLimitPayStatus = timeLimitPayStatus;
    }

    public String getTimeLimitPay() {
        return timeLimitPay;
    }

    public void setTimeLimitPay(String timeLimitPay) {
        this.timeLimitPay = timeLimitPay;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public String getAddMemberDay() {
        return addMemberDay;
    }

    public void setAddMemberDay(String addMemberDay) {
        this.addMemberDay = addMemberDay;
    }

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getProgramaType() {
        return programaType;
    }

    public void setProgramaType(int programaType) {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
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

    public int getIfMember() {
        return ifMember;
    }

    public void setIfMember(int ifMember) {
        this.ifMember = ifMember;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getProgramaPrice() {
        return programaPrice;
    }

    public void setProgramaPrice(String programaPrice) {
        this.programaPrice = programaPrice;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }
}
