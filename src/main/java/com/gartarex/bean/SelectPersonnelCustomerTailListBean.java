/*
 * Groups one int summary id with three private String fields.
 */
package com.gartarex.bean;

public class SelectPersonnelCustomerTailListBean {
    private int personnelSummaryId;
    private String workDuration;
    private String personnelSummary;
    private String personnelSummaryComment;
}
