package com.gartarex.bean;

/**
 * Keyword label of a course.
 */
public class LabelBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
