/*
 * Holds one article as received, plus fields the app fills in later. Every field has a getter and
 * a setter except resource_type, which can only be written. Strings such as createDate are kept as
 * given, with no parsing.
 */
package com.gartarex.bean;

import java.util.List;

/**
 * Material article; images, videoPath, singlePic and resource_type are filled in by the app.
 */
public class SelectArticleListBean {

    private int articleId;
    private String userName;
    private String userHeader;
    private String content;
    private String createDate;
    private String videoPath;
    private String singlePic;
    /**
     * ifCollect is an int rather than a boolean and starts at 0 until set.
     */
    private int ifCollect;
    /**
     * Write-only here: the class has no getter for it, so code outside this class cannot read it
     * back through this class.
     */
    private int resource_type;
    /**
     * Both lists share CommunityArticleFileDtosBean as their element type, so items can be moved
     * from one list to the other without conversion; each is null until set.
     */
    private List<CommunityArticleFileDtosBean> communityArticleFileDtos;
    private List<CommunityArticleFileDtosBean> images;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getSinglePic() {
        return singlePic;
    }

    public void setSinglePic(String singlePic) {
        this.singlePic = singlePic;
    }

    public int getIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(int ifCollect) {
        this.ifCollect = ifCollect;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public List<CommunityArticleFileDtosBean> getCommunityArticleFileDtos() {
        return communityArticleFileDtos;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getCommunityArticleFileDtos; setImages behaves the same way.
     */
    public void setCommunityArticleFileDtos(List<CommunityArticleFileDtosBean> communityArticleFileDtos) {
        this.communityArticleFileDtos = communityArticleFileDtos;
    }

    public List<CommunityArticleFileDtosBean> getImages() {
        return images;
    }

    public void setImages(List<CommunityArticleFileDtosBean> images) {
        this.images = images;
    }
}
