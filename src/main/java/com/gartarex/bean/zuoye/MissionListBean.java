/*
 * Holds one assignment entry for a list: its identifiers, title, creation date, approval state
 * with display label, text content and attached files. Besides the server-style fields it carries
 * position and fartherPosition, two ints that callers can set to record where the entry sits. All
 * accessors store and return values unchanged.
 */
package com.gartarex.bean.zuoye;

import java.util.List;

public class MissionListBean {

    /**
     * Both missionId and missionRecordId are strings here, whereas SelectUserMissionRecordListBean
     * keeps missionRecordId as an int.
     */
    private String missionId;
    private String title;
    private String createDate;
    private int approveStatus;
    private String approveStatusLabel;
    private String content;
    private String missionRecordId;
    /**
     * Set explicitly to 0; fartherPosition below has no initializer but also reads 0 until set.
     */
    private int position=0;
    /**
     * Null until setFileList is called; getFileList returns the stored list reference itself, so
     * changes made through it affect this bean.
     */
    private List<SchoolFileListBean> fileList;
    private int fartherPosition;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<SchoolFileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<SchoolFileListBean> fileList) {
        this.fileList = fileList;
    }

    public String getMissionId() {
        return missionId;
    }

    public void setMissionId(String missionId) {
        this.missionId = missionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getApproveStatusLabel() {
        return approveStatusLabel;
    }

    public void setApproveStatusLabel(String approveStatusLabel) {
        this.approveStatusLabel = approveStatusLabel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMissionRecordId() {
        return missionRecordId;
    }

    public void setMissionRecordId(String missionRecordId) {
        this.missionRecordId = missionRecordId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFartherPosition() {
        return fartherPosition;
    }

    public void setFartherPosition(int fartherPosition) {
        this.fartherPosition = fartherPosition;
    }
}
