package com.gartarex.bean;

/**
 * Label of a follow-up record.
 */
public class TailLabelListBean {

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
