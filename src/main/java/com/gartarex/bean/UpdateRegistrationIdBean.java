/*
 * Holds the two strings of a push registration, alias and tags, with tags as a single string
 * rather than a list.
 */
package com.gartarex.bean;

/**
 * Push alias and tag.
 */
public class UpdateRegistrationIdBean {

    private String alias;
    private String tags;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
