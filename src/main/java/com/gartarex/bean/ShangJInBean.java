/*
 * Holds one earnings entry as strings for the amounts, remark and date, plus an int operation
 * flag.
 */
package com.gartarex.bean;

/**
 * Earnings record or balance; operation 0 income, 1 expense.
 */
public class ShangJInBean {

    /**
     * price and surplusPrice are kept as text, so no rounding or arithmetic happens here; a caller
     * that sums them must parse them first.
     */
    private String price;
    private String surplusPrice;
    private String remark;
    private String createDate;
    /**
     * Starts at 0, so an entry whose operation was never set reads as income under the codes
     * above.
     */
    private int operation;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(String surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }
}
