/*
 * Holds one group: a label, an icon string and the list of LanMuBean entries shown under it.
 */
package com.gartarex.bean;

import java.util.List;

/**
 * Column group with its columns.
 */
public class ZhuanLanLeftBean {

    private String label;
    private String icon;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show through
     * getProgramaList; the field is null until set.
     */
    private List<LanMuBean> programaList;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<LanMuBean> getProgramaList() {
        return programaList;
    }

    public void setProgramaList(List<LanMuBean> programaList) {
        this.programaList = programaList;
    }
}
