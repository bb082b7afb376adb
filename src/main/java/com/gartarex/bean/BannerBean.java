/*
 * Holds one home banner: id, title, image path, link type and two link targets. Which target
 * applies depends on linkType, and the bean does not check that they match.
 */
package com.gartarex.bean;

/**
 * Home banner; linkType 1 rich text (bannerId), 2 course (linkId), 3 live, 4 H5 (linkUrl).
 */
public class BannerBean {

    private int bannerId;
    private String title;
    private String picPath;
    private int linkType;
    /**
     * linkId is a primitive int, so an absent value reads as 0 rather than null, and a missing id
     * cannot be told from id 0.
     */
    private int linkId;
    private String linkUrl;

    public int getBannerId() {
        return bannerId;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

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

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public int getLinkId() {
        return linkId;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
