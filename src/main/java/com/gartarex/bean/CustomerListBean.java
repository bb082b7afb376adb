/*
 * Pairs a customer name with that customer's product lines, each a CommodityDtosBean.
 */
package com.gartarex.bean;

import java.util.List;

/**
 * Customer with product lines in the per-staff performance view.
 */
public class CustomerListBean {

    private String name;
    /**
     * This list is null until set, and the setter stores the caller's list itself.
     */
    private List<CommodityDtosBean> commodityDtos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CommodityDtosBean> getCommodityDtos() {
        return commodityDtos;
    }

    public void setCommodityDtos(List<CommodityDtosBean> commodityDtos) {
        this.commodityDtos = commodityDtos;
    }
}
