/*
 * Carries four figures (price, pay num, experience num and handwork num), each as a day value, a
 * month value, a month target and a month target percent. Every field is a String and starts null.
 * The bean does no arithmetic, and nothing ties the percent to the month value and target:
 * whatever the caller computed is stored and returned as given. Accessors are plain pass-throughs.
 */
package com.gartarex.bean;

public class SelectPersonnelTargetBean {
    /**
     * Price group: dayPrice, monthPrice, monthPriceTarget and monthPriceTargetPercent; their
     * accessors sit at the end of the class, after the handwork group.
     */
    private String dayPrice;

    private String monthPrice;
    private String monthPriceTarget;
    private String monthPriceTargetPercent;

    /**
     * Pay num group. Setting monthPayNum leaves monthPayNumTargetPercent unchanged, so a caller
     * that updates one must also set the percent if the two should match.
     */
    private String dayPayNum;

    private String monthPayNum;
    private String monthPayNumTarget;
    private String monthPayNumTargetPercent;

    /**
     * Experience num group, with the same four-part shape and the same lack of cross-field updates
     * as the groups above.
     */
    private String dayExperienceNum;

    private String monthExperienceNum;
    private String monthExperienceNumTarget;
    private String monthExperienceNumTargetPercent;

    /**
     * Handwork num group, the last of the four.
     */
    private String dayHandworkNum;

    private String monthHandworkNum;
    private String monthHandworkNumTarget;
    private String monthHandworkNumTargetPercent;

    /**
     * Because values are Strings, comparing or summing them needs parsing; a null field means its
     * setter was never called or was passed null.
     */
    public String getDayPayNum() {
        return dayPayNum;
    }

    public void setDayPayNum(String dayPayNum) {
        this.dayPayNum = dayPayNum;
    }

    public String getMonthPayNum() {
        return monthPayNum;
    }

    public void setMonthPayNum(String monthPayNum) {
        this.monthPayNum = monthPayNum;
    }

    public String getMonthPayNumTarget() {
        return monthPayNumTarget;
    }

    public void setMonthPayNumTarget(String monthPayNumTarget) {
        this.monthPayNumTarget = monthPayNumTarget;
    }

    public String getMonthPayNumTargetPercent() {
        return monthPayNumTargetPercent;
    }

    public void setMonthPayNumTargetPercent(String monthPayNumTargetPercent) {
        this.monthPayNumTargetPercent = monthPayNumTargetPercent;
    }

    public String getDayExperienceNum() {
        return dayExperienceNum;
    }

    public void setDayExperienceNum(String dayExperienceNum) {
        this.dayExperienceNum = dayExperienceNum;
    }

    public String getMonthExperienceNum() {
        return monthExperienceNum;
    }

    public void setMonthExperienceNum(String monthExperienceNum) {
        this.monthExperienceNum = monthExperienceNum;
    }

    public String getMonthExperienceNumTarget() {
        return monthExperienceNumTarget;
    }

    public void setMonthExperienceNumTarget(String monthExperienceNumTarget) {
        this.monthExperienceNumTarget = monthExperienceNumTarget;
    }

    public String getMonthExperienceNumTargetPercent() {
        return monthExperienceNumTargetPercent;
    }

    public void setMonthExperienceNumTargetPercent(String monthExperienceNumTargetPercent) {
        this.monthExperienceNumTargetPercent = monthExperienceNumTargetPercent;
    }

    public String getDayHandworkNum() {
        return dayHandworkNum;
    }

    public void setDayHandworkNum(String dayHandworkNum) {
        this.dayHandworkNum = dayHandworkNum;
    }

    public String getMonthHandworkNum() {
        return monthHandworkNum;
    }

    public void setMonthHandworkNum(String monthHandworkNum) {
        this.monthHandworkNum = monthHandworkNum;
    }

    public String getMonthHandworkNumTarget() {
        return monthHandworkNumTarget;
    }

    public void setMonthHandworkNumTarget(String monthHandworkNumTarget) {
        this.monthHandworkNumTarget = monthHandworkNumTarget;
    }

    public String getMonthHandworkNumTargetPercent() {
        return monthHandworkNumTargetPercent;
    }

    public void setMonthHandworkNumTargetPercent(String monthHandworkNumTargetPercent) {
        this.monthHandworkNumTargetPercent = monthHandworkNumTargetPercent;
    }

    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public String getMonthPriceTarget() {
        return monthPriceTarget;
    }

    public void setMonthPriceTarget(String monthPriceTarget) {
        this.monthPriceTarget = monthPriceTarget;
    }

    public String getMonthPriceTargetPercent() {
        return monthPriceTargetPercent;
    }

    public void setMonthPriceTargetPercent(String monthPriceTargetPercent) {
        this.monthPriceTargetPercent = monthPriceTargetPercent;
    }
}
