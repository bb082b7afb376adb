/*
 * Holds one dictionary entry: label, value, type, description and icon strings, a page size, a
 * select flag and two lists of course items with different element types. Every accessor stores or
 * returns its field without checks.
 */
package com.gartarex.bean;

import java.util.List;

/**
 * Data dictionary item (tabs, pay methods, home sections); select and the course lists are client side.
 */
public class DataBean {

    private String label;
    private String value;
    private String type;
    private String description;
    private String icon;
    /**
     * pageSize is a primitive int, so an entry without one reads as 0, and nothing here guards
     * against zero or negative sizes.
     */
    private int pageSize;
    /**
     * select starts false and changes only through setSelect. Selecting one entry does not clear
     * any other, so whoever calls the setter must keep single-choice behavior.
     */
    private boolean select;
    private List<ProgramaClassDetailBean> programaListBeans;
    /**
     * programaListBeans2 holds ProgramaDetailBean items, while programaListBeans holds
     * ProgramaClassDetailBean items. Both start null.
     */
    private List<ProgramaDetailBean> programaListBeans2;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ProgramaClassDetailBean> getProgramaListBeans() {
        return programaListBeans;
    }

    public void setProgramaListBeans(List<ProgramaClassDetailBean> programaListBeans) {
        this.programaListBeans = programaListBeans;
    }

    public List<ProgramaDetailBean> getProgramaListBeans2() {
        return programaListBeans2;
    }

    public void setProgramaListBeans2(List<ProgramaDetailBean> programaListBeans2) {
        this.programaListBeans2 = programaListBeans2;
    }
}
