/*
 * Groups one day's text label with that day's customer list; the setter keeps the caller's list
 * itself, so later changes to it show through the getter.
 */
package com.gartarex.bean;

import java.util.List;

/**
 * Day of a staff performance row.
 */
public class TimeListBean {

    private String dayTime;
    private List<CustomerListBean> customerList;

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public List<CustomerListBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerListBean> customerList) {
        this.customerList = customerList;
    }
}
