/*
 * Holds one staff row: name, header, a customer count and the CustomerBean rows behind it.
 */
package com.gartarex.bean;

import java.util.List;

/**
 * Staff row of the store visits statistics.
 */
public class ExpenseDetailListBean {

    private String name;
    private String header;
    /**
     * customerNum is stored separately from customerList, so nothing here keeps it equal to the
     * list's size, and a null list can sit beside a nonzero count.
     */
    private int customerNum;
    private List<CustomerBean> customerList;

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

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public List<CustomerBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerBean> customerList) {
        this.customerList = customerList;
    }
}
