package com.gartarex.bean;

/**
 * Attachment of a material article; suffix tells image from video.
 */
public class CommunityArticleFileDtosBean {

    private String filePath;
    private String suffix;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
