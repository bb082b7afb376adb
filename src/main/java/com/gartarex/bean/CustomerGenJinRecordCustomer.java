/*
 * Holds a customer for follow-up records: name, header and update date as strings, plus the list
 * of that customer's tail records, each a CustomerGenJinRecordCustomerTailRecordDtos.
 */
package com.gartarex.bean;

import java.util.List;

/**
 * Customer of a follow-up record with its tail records.
 */
public class CustomerGenJinRecordCustomer {

    private String customerName;
    private String header;
    private String updateDate;
    /**
     * The list is stored and returned as is, with no copy, so changes made through the getter's
     * result change this bean's list. It stays null until the setter is called.
     */
    private List<CustomerGenJinRecordCustomerTailRecordDtos> customerTailRecordDtos;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public List<CustomerGenJinRecordCustomerTailRecordDtos> getCustomerTailRecordDtos() {
        return customerTailRecordDtos;
    }

    public void setCustomerTailRecordDtos(List<CustomerGenJinRecordCustomerTailRecordDtos> customerTailRecordDtos) {
        this.customerTailRecordDtos = customerTailRecordDtos;
    }
}
