/*
 * Holds one column entry: programa id, title, subtitle, image path, a renewal remark, a class
 * record string and a select flag.
 */
package com.gartarex.bean;

/**
 * Column list item; select is client side.
 */
public class LanMuBean {

    /**
     * programaId is a primitive int, so an unset id reads as 0.
     */
    private int programaId;
    private String title;
    private String subTitle;
    private String picPath;
    private String renewalRemark;
    private String classRecord;
    /**
     * select starts false and only setSelect changes it. The bean does not deselect other entries,
     * so keeping one selection at a time falls to the caller.
     */
    private boolean select;

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
