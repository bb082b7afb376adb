/*
 * Holds one expense line that ties a customer name to a staff name and a total price, all as
 * strings.
 */
package com.gartarex.bean;

/**
 * Customer expense line of a project performance row.
 */
public class CustomerExpenseDtosBean {

    private String customerName;
    private String personnelName;
    /**
     * totalPrice is text, so adding lines together requires parsing each value first, and a null
     * value stays null.
     */
    private String totalPrice;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
