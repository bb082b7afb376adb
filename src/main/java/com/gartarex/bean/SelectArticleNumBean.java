/*
 * Holds two int counts, one for collected and one for downloaded articles; both start at 0, so an
 * unset count reads as zero.
 */
package com.gartarex.bean;

/**
 * Counts of collected and downloaded articles.
 */
public class SelectArticleNumBean {

    private int collectNum;
    private int downloadNum;

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }
}
