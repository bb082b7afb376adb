/*
 * Holds one invitation record as five strings: a phone number, a nick name, the inviting user's
 * nick name, an invite count and a creation time.
 */
package com.gartarex.bean;

/**
 * Invitation record.
 */
public class YaoQingRecordBean {

    private String phone;
    private String nickName;
    private String inviteUserNickName;
    /**
     * inviteCount is text, not a number, so it is shown as given; code that compares or adds
     * counts must parse it first and handle a null or non-numeric value.
     */
    private String inviteCount;
    private String createTime;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getInviteUserNickName() {
        return inviteUserNickName;
    }

    public void setInviteUserNickName(String inviteUserNickName) {
        this.inviteUserNickName = inviteUserNickName;
    }

    public String getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(String inviteCount) {
        this.inviteCount = inviteCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
