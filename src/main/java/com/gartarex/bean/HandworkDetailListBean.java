/*
 * Holds one staff row with a name, a header, a total count and a list of ProjectBean items.
 */
package com.gartarex.bean;

import java.util.List;

/**
 * Staff row of the project count statistics.
 */
public class HandworkDetailListBean {

    private String name;
    private String header;
    private int totalNum;
    /**
     * totalNum is stored on its own and is not computed from commodityList. The list stays null
     * until set, and the setter keeps the caller's list rather than a copy.
     */
    private List<ProjectBean> commodityList;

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

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<ProjectBean> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<ProjectBean> commodityList) {
        this.commodityList = commodityList;
    }
}
