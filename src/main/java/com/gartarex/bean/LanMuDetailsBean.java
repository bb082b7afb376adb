/*
 * Mutable data holder for one detail record: ids, counts, texts, prices and a creation time. Each
 * field sits behind a getter and setter that read or assign it directly.
 */
package com.gartarex.bean;

public class LanMuDetailsBean {
    /**
     * programaId, subscriptionNum and playNum have no initialiser and read 0 until set.
     */
    private int programaId;
    private String title;
    private String programaIntoroduce;
    private String content;
    /**
     * Both prices are Strings here, unlike the int prices in ProgramaClassDetailBean, so moving a
     * value between the two needs a conversion by the caller.
     */
    private String price;
    private String originalPrice;
    private int subscriptionNum;
    private int playNum;
    /**
     * Every String field in this class starts null, so getters return null for anything not yet
     * set.
     */
    private String picPath;
    private String renewalRemark;
    private String classRecord;
    /**
     * Kept as a String; nothing here parses or checks it as a time.
     */
    private String createTime;
    /**
     * A single String; nothing here splits or checks its content.
     */
    private String authors;

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAuthors() {
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }
}
