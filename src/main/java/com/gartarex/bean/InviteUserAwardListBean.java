/*
 * Holds one invited user's name and header plus a local flag.
 */
package com.gartarex.bean;

/**
 * Invited user of the invite reward; local marks placeholder rows.
 */
public class InviteUserAwardListBean {

    private String userName;
    private String userHeader;
    /**
     * local defaults to false, so only rows marked with setLocal(true) count as placeholders.
     */
    private boolean local;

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

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
