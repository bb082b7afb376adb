/*
 * Holds one membership plan: id and commodity type, current and original price, days added as
 * text, a remark, a description and a select flag.
 */
package com.gartarex.bean;

/**
 * VIP membership plan; select is client side.
 */
public class MemberListBean {

    /**
     * memberId and commodityType are primitive ints that read 0 when unset.
     */
    private int memberId;
    private int commodityType;
    private String price;
    private String originalPrice;
    /**
     * addMemberDay is a String, so using it as a number of days needs parsing, which can fail on
     * non-numeric text.
     */
    private String addMemberDay;
    private String remark;
    private String description;
    /**
     * select is false on creation and only setSelect changes it. Selecting this plan clears no
     * other plan here.
     */
    private boolean select;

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

    public String getAddMemberDay() {
        return addMemberDay;
    }

    public void setAddMemberDay(String addMemberDay) {
        this.addMemberDay = addMemberDay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
