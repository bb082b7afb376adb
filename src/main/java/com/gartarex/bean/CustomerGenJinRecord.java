/*
 * Mutable data holder for one record: a comment, five int status codes, three counters, text
 * remarks and durations, and a list of CustomerGenJinRecordCustomer entries. Each field sits
 * behind a getter and setter that read or assign it directly, with no validation.
 */
package com.gartarex.bean;

import java.util.List;

public class CustomerGenJinRecord {
    private String comment;
    /**
     * The five status fields have no initialiser, so they read 0 until set, and the class places
     * no limit on their values.
     */
    private int approveStatus;
    private int operationStatus;
    private int leisureStatus;
    private int questionStatus;
    private int workStatus;
    /**
     * The three counters are explicitly 0, matching the int default, so an unset count reads 0.
     */
    private int handworkNum=0;
    private int tailNum=0;
    private int commentNum=0;

    /**
     * Durations are kept as Strings, and nothing here parses or checks their format.
     */
    private String validDuration;
    /**
     * The three remarks start as an empty string, so their getters return "" rather than null
     * until a setter stores null. comment, personnelSummary and the duration fields have no
     * initialiser and start null.
     */
    private String operationRemark="";
    private String leisureRemark="";
    private String questionRemark="";
    private String personnelSummary;
    /**
     * A plain int that reads 0 until set, and no code here ties it to personnelSummary.
     */
    private int personnelSummaryId;
    private String workDuration;
    private String personnelValidDuration;

    public String getPersonnelValidDuration() {
        return personnelValidDuration;
    }

    public void setPersonnelValidDuration(String personnelValidDuration) {
        this.personnelValidDuration = personnelValidDuration;
    }

    /**
     * Null until setCustomerDtos is called. The setter keeps the given list itself and the getter
     * hands that same list back, so changes a caller makes to it show up in this record.
     */
    private List<CustomerGenJinRecordCustomer> customerDtos;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    public int getLeisureStatus() {
        return leisureStatus;
    }

    public void setLeisureStatus(int leisureStatus) {
        this.leisureStatus = leisureStatus;
    }

    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public String getValidDuration() {
        return validDuration;
    }

    public void setValidDuration(String validDuration) {
        this.validDuration = validDuration;
    }

    public String getOperationRemark() {
        return operationRemark;
    }

    public void setOperationRemark(String operationRemark) {
        this.operationRemark = operationRemark;
    }

    public String getLeisureRemark() {
        return leisureRemark;
    }

    public void setLeisureRemark(String leisureRemark) {
        this.leisureRemark = leisureRemark;
    }

    public String getQuestionRemark() {
        return questionRemark;
    }

    public void setQuestionRemark(String questionRemark) {
        this.questionRemark = questionRemark;
    }

    public String getPersonnelSummary() {
        return personnelSummary;
    }

    public void setPersonnelSummary(String personnelSummary) {
        this.personnelSummary = personnelSummary;
    }

    public int getPersonnelSummaryId() {
        return personnelSummaryId;
    }

    public void setPersonnelSummaryId(int personnelSummaryId) {
        this.personnelSummaryId = personnelSummaryId;
    }

    public String getWorkDuration() {
        return workDuration;
    }

    public void setWorkDuration(String workDuration) {
        this.workDuration = workDuration;
    }

    public List<CustomerGenJinRecordCustomer> getCustomerDtos() {
        return customerDtos;
    }

    public void setCustomerDtos(List<CustomerGenJinRecordCustomer> customerDtos) {
        this.customerDtos = customerDtos;
    }

    public int getHandworkNum() {
        return handworkNum;
    }

    public void setHandworkNum(int handworkNum) {
        this.handworkNum = handworkNum;
    }

    public int getTailNum() {
        return tailNum;
    }

    public void setTailNum(int tailNum) {
        this.tailNum = tailNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
