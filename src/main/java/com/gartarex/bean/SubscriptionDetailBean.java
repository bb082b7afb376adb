/*
 * Holds one subscription order through plain getters and setters: the subscribed item's int id,
 * title, introduction and picture path, then a name and phone, the payment number and mode, the
 * creation date and the price.
 */
package com.gartarex.bean;

/**
 * Subscription order detail.
 */
public class SubscriptionDetailBean {

    /**
     * The only int field; it starts at 0, so a detail whose id was never set reads as id 0.
     */
    private int programaId;
    private String programaTitle;
    private String programaIntoroduce;
    private String programaPicPath;
    private String name;
    private String phone;
    /**
     * paymentNo and paymentMode are strings, so any codes they carry pass through untouched.
     */
    private String paymentNo;
    private String paymentMode;
    /**
     * createDate is kept as text, with no parsing or time zone handling here.
     */
    private String createDate;
    /**
     * price is text, as are the amounts in ShangJInBean, so it is shown as given and must be
     * parsed before any sum or comparison.
     */
    private String price;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
