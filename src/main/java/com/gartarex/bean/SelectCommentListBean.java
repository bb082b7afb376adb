/*
 * Holds one comment as four strings: the commenter's nick name, a header value, the text and the
 * creation date. The date stays a string, so no parsing or ordering happens here, and any field
 * not set stays null.
 */
package com.gartarex.bean;

/**
 * Course comment.
 */
public class SelectCommentListBean {

    private String nickName;
    private String header;
    private String content;
    private String createDate;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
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
}
