/*
 * Holds one purchasable offer: member id, commodity type, title, three prices as text, an image
 * path, a purchase count and a remark.
 */
package com.gartarex.bean;

/**
 * Purchasable membership offer.
 */
public class MemberPayListBean {

    /**
     * memberId reads 0 when unset, and so does commodityType.
     */
    private int memberId;
    private int commodityType;
    private String title;
    /**
     * No price is derived from another here. price, originalPrice and voucherPrice are stored as
     * given, and any arithmetic on them needs parsing first.
     */
    private String price;
    private String originalPrice;
    private String voucherPrice;
    private String picPath;
    /**
     * buyNum is a primitive int that reads 0 when unset, and nothing here increments it.
     */
    private int buyNum;
    private String remark;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getVoucherPrice() {
        return voucherPrice;
    }

    public void setVoucherPrice(String voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
