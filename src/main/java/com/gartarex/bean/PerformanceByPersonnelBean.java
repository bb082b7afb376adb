/*
 * Holds one staff member's results: name, header, total price and ratio as text, plus per-customer
 * product lines and a time list.
 */
package com.gartarex.bean;

import java.util.List;

/**
 * Staff performance row.
 */
public class PerformanceByPersonnelBean {

    private String name;
    private String header;
    private String totalPrice;
    /**
     * ratio and totalPrice are stored as the text given, and neither is computed from
     * customerList.
     */
    private String ratio;
    /**
     * Both lists start null, and the setters keep the caller's list objects, so edits made through
     * a getter's result change this bean.
     */
    private List<CustomerListBean> customerList;
    private List<TimeListBean> timeList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public List<CustomerListBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerListBean> customerList) {
        this.customerList = customerList;
    }

    public List<TimeListBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<TimeListBean> timeList) {
        this.timeList = timeList;
    }
}
