/*
 * Holds an id, name, path and content for one record. name and path have setters only, so they can
 * be filled but not read back through this class.
 */
package com.gartarex.bean;

/**
 * Follow-up record handed from the list to its host.
 */
public class ItemBean {

    private int id;
    private String name;
    private String path;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
