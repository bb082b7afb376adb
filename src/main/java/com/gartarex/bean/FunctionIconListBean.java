/*
 * Holds one function icon with a title, an image path, an icon type code and an integer parameter
 * for that type.
 */
package com.gartarex.bean;

/**
 * Home function icon; iconType 1 column, 2 offline class, 3 documents, 4 information.
 */
public class FunctionIconListBean {

    private String title;
    private String picPath;
    private int iconType;
    /**
     * typeParameter is read together with iconType. As a primitive int it reads 0 when unset, and
     * the bean does not check it against the type.
     */
    private int typeParameter;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public int getTypeParameter() {
        return typeParameter;
    }

    public void setTypeParameter(int typeParameter) {
        this.typeParameter = typeParameter;
    }
}
