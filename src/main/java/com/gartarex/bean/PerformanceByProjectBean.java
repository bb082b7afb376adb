/*
 * Holds one project row: name, price and ratio as text, plus the customer expense lines behind it.
 */
package com.gartarex.bean;

import java.util.List;

/**
 * Project performance row.
 */
public class PerformanceByProjectBean {

    private String name;
    private String price;
    private String ratio;
    /**
     * price is not summed from customerExpenseDtos here. The list is stored as passed and is null
     * until set.
     */
    private List<CustomerExpenseDtosBean> customerExpenseDtos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public List<CustomerExpenseDtosBean> getCustomerExpenseDtos() {
        return customerExpenseDtos;
    }

    public void setCustomerExpenseDtos(List<CustomerExpenseDtosBean> customerExpenseDtos) {
        this.customerExpenseDtos = customerExpenseDtos;
    }
}
