/*
 * Holds one staff member for the staff picker as an int id, a name, a header value and a selection
 * flag, each read and written through a plain getter and setter.
 */
package com.gartarex.bean;

/**
 * Staff member of the staff picker; select is client side.
 */
public class PersonnelListBean {

    private int personnelId;
    private String name;
    private String header;
    /**
     * Starts false on each new object, since Java zeroes boolean fields; nothing in this class
     * sets it from the other fields.
     */
    private boolean select;

    public int getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
    }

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
