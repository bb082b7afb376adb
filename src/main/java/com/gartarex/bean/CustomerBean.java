/*
 * Holds one customer row with name, source and make time, all as strings. The getters return
 * exactly what the setters stored.
 */
package com.gartarex.bean;

/**
 * Customer row of the store statistics lists.
 */
public class CustomerBean {

    private String name;
    private String customerSource;
    /**
     * makeTime is text, so sorting by it compares strings unless a caller parses it.
     */
    private String makeTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }
}
