/*
 * Holds one product line with a name, a price as text and a count.
 */
package com.gartarex.bean;

/**
 * Product line of a customer in the per-staff performance view.
 */
public class CommodityDtosBean {

    private String name;
    /**
     * The price stays a String, so any sum over several lines has to parse each value first.
     */
    private String price;
    private int totalNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
