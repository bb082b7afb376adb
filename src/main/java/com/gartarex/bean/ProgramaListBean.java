/*
 * Holds one row of a programa listing: ids, display text, a type value and label, int prices and
 * counts, and a flag. Most String fields start as "" so their getters return an empty string, not
 * null, until a setter stores something else; the remaining Strings start null. Getters and
 * setters pass values through unchanged.
 */
package com.gartarex.bean;

public class ProgramaListBean {
    private int programaId;
    private int programaClassId;
    private int programaFileId;
    private String title = "";
    /**
     * programaType is a String here, while ProgramaDetailBean keeps programaType as an int, so
     * copying between them needs a conversion.
     */
    private String programaType = "";
    private String programaTypeLabel = "";
    private int setType;
    private String setTypeLabel = "";
    private String author = "";
    private String authorIntoroduce = "";
    private String programaIntoroduce = "";
    /**
     * price and originalPrice are ints here but Strings in ProgramaDetailBean; they default to 0,
     * which reads the same as a real zero price.
     */
    private int price;
    private int originalPrice;
    private int subscriptionNum;
    /**
     * playNum = 0 and ifNewest = 0 repeat the int default, so they change nothing at runtime.
     */
    private int playNum = 0;
    private String picPath = "";
    /**
     * fileTypeLabel, duration and createTime start null, unlike the String fields above that start
     * as "".
     */
    private String fileTypeLabel;
    private String renewalRemark = "";
    private String classRecord = "";
    private String duration;
    private String createTime;

    private String authorPicPath;
    private int ifNewest = 0;
    public int getIfNewest() {
        return ifNewest;
    }

    public void setIfNewest(int ifNewest) {
        this.ifNewest = ifNewest;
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

    /**
     * setProgramaType accepts null, which replaces the "" default; the same holds for every String
     * setter in this class.
     */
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
}
