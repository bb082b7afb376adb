/*
 * Holds a project name with its int total, each with a getter and setter; totalNum starts at 0
 * until set.
 */
package com.gartarex.bean;

/**
 * Project line of a staff row.
 */
public class ProjectBean {

    private String name;
    private int totalNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
