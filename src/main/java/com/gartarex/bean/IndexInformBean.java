/*
 * Holds one membership notice: approval status, notice type, image, a current and an original
 * price as text, and the commodity type and id it refers to.
 */
package com.gartarex.bean;

/**
 * Membership notice; informType 1 renewal, 2 upgrade, shown when approveStatus is 1.
 */
public class IndexInformBean {

    /**
     * approveStatus and informType are primitive ints, so missing values read as 0. That matches
     * neither the shown status nor either notice type listed above.
     */
    private int approveStatus;
    private int informType;
    private String picPath;
    /**
     * Both prices are strings, so comparing them as numbers requires parsing first.
     */
    private String price;
    private String originalPrice;
    private int commodityType;
    private int commodityId;

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getInformType() {
        return informType;
    }

    public void setInformType(int informType) {
        this.informType = informType;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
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

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }
}
