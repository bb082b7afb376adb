/*
 * Holds three strings for a version check: the version name, its update log and downurl. Nothing
 * here compares versions; a caller must do that with versionName.
 */
package com.gartarex.bean;

/**
 * Latest app version.
 */
public class VersionRenewalBean {

    private String versionName;
    private String updateLog;
    private String downurl;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }
}
