/*
 * Plain data holder for one subscribed column entry: each field is read and written only through
 * its own getter and setter, with no checks or conversions. Callers fill it field by field, so
 * unset fields keep their initial values until a setter runs.
 */
package com.gartarex.bean;

public class SubscriptionListBean {

    /**
     * 订阅专栏ID
     */
    private int programaId;
    /**
     * No initializer, so this holds 0 until setSubscriptionId is called; it is separate from
     * programaId.
     */
    private int subscriptionId;
    /**
     * Starts at 0 explicitly, so an entry that never receives a class id reads as 0 rather than
     * some other marker.
     */
    private int programaClassId = 0;
    /**
     * Initialized to an empty string, so getRenewalRemark returns "" rather than null until a
     * value is set.
     */
    private String renewalRemark = "";
    /**
     * 订阅专栏名称
     */
    private String programaTitle;
    /**
     * 订阅专栏简介
     */
    private String programaIntoroduce;
    /**
     * 订阅专栏封面路径
     */
    private String programaPicPath;
    /**
     * Also starts as "", unlike the title, introduction and cover path fields, which stay null
     * until their setters run.
     */
    private String classRecord = "";


    public int getProgramaClassId() {
        return programaClassId;
    }

    public void setProgramaClassId(int programaClassId) {
        this.programaClassId = programaClassId;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public String getProgramaTitle() {
        return programaTitle;
    }

    public void setProgramaTitle(String programaTitle) {
        this.programaTitle = programaTitle;
    }

    public String getProgramaIntoroduce() {
        return programaIntoroduce;
    }

    public void setProgramaIntoroduce(String programaIntoroduce) {
        this.programaIntoroduce = programaIntoroduce;
    }

    public String getProgramaPicPath() {
        return programaPicPath;
    }

    public void setProgramaPicPath(String programaPicPath) {
        this.programaPicPath = programaPicPath;
    }

    public String getClassRecord() {
        return classRecord;
    }

    public void setClassRecord(String classRecord) {
        this.classRecord = classRecord;
    }

    public String getRenewalRemark() {
        return renewalRemark;
    }

    public void setRenewalRemark(String renewalRemark) {
        this.renewalRemark = renewalRemark;
    }
}
