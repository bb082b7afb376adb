/*
 * Holds one follow-up entry: a numeric id, the customer's name and header, three text fields and
 * three nested lists of pictures, labels and stages. Every accessor only stores or returns its
 * field.
 */
package com.gartarex.bean;

import java.util.List;

/**
 * One follow-up entry of a customer.
 */
public class CustomerGenJinRecordCustomerTailRecordDtos {

    /**
     * tailRecordId is a primitive int, so an unset id reads as 0.
     */
    private int tailRecordId;
    private String customerName;
    private String customerHeader;
    /**
     * remark, comment and businessComment are independent strings, and none of them is derived
     * from another here.
     */
    private String remark;
    private String comment;
    private String businessComment;
    /**
     * The three list fields have no initializer and stay null until set, so callers that iterate
     * them must check for null first. The setters keep the passed list itself, not a copy.
     */
    private List<PicListBean> picList;
    private List<TailLabelListBean> tailLabelList;
    private List<TailStageListBean> tailStageList;

    public int getTailRecordId() {
        return tailRecordId;
    }

    public void setTailRecordId(int tailRecordId) {
        this.tailRecordId = tailRecordId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(String customerHeader) {
        this.customerHeader = customerHeader;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getBusinessComment() {
        return businessComment;
    }

    public void setBusinessComment(String businessComment) {
        this.businessComment = businessComment;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public List<TailLabelListBean> getTailLabelList() {
        return tailLabelList;
    }

    public void setTailLabelList(List<TailLabelListBean> tailLabelList) {
        this.tailLabelList = tailLabelList;
    }

    public List<TailStageListBean> getTailStageList() {
        return tailStageList;
    }

    public void setTailStageList(List<TailStageListBean> tailStageList) {
        this.tailStageList = tailStageList;
    }
}
