/*
 * Holds five int counters for a shop and a total price as text.
 */
package com.gartarex.bean;

public class ShopDataBean {
    /**
     * The counters start at 0 while totalPrice starts null, so a fresh bean returns 0 from each
     * counter getter but null from getTotalPrice; code that formats the total must handle null.
     */
    private int experienceNum = 0;
    private int experienceChangeNum = 0;
    private int expenseNum = 0;
    private int handworkNum = 0;
    private int makeNum = 0;
    private String totalPrice;
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getExperienceNum() {
        return experienceNum;
    }

    public void setExperienceNum(int experienceNum) {
        this.experienceNum = experienceNum;
    }

    public int getExperienceChangeNum() {
        return experienceChangeNum;
    }

    public void setExperienceChangeNum(int experienceChangeNum) {
        this.experienceChangeNum = experienceChangeNum;
    }

    public int getExpenseNum() {
        return expenseNum;
    }

    public void setExpenseNum(int expenseNum) {
        this.expenseNum = expenseNum;
    }

    public int getHandworkNum() {
        return handworkNum;
    }

    public void setHandworkNum(int handworkNum) {
        this.handworkNum = handworkNum;
    }

    public int getMakeNum() {
        return makeNum;
    }

    public void setMakeNum(int makeNum) {
        this.makeNum = makeNum;
    }
}
