/*
 * Holds one submission record for an assignment: creation date, record id, approval code and
 * label, text content and the attached files. All accessors store and return values unchanged,
 * with no validation.
 */
package com.gartarex.bean.zuoye;

import java.util.List;

public class SelectUserMissionRecordListBean {

    private String createDate;
    /**
     * Kept as an int here, so a value moved from MissionListBean, where the same field is a
     * String, needs conversion.
     */
    private int missionRecordId;
    private int approveStatus;
    private String approveStatusLabel;
    private String content;
    /**
     * Null until setFileList runs; the getter hands back the same list object, so edits made
     * through it change this record.
     */
    private List<SchoolFileListBean> fileList;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getMissionRecordId() {
        return missionRecordId;
    }

    public void setMissionRecordId(int missionRecordId) {
        this.missionRecordId = missionRecordId;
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

    public List<SchoolFileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<SchoolFileListBean> fileList) {
        this.fileList = fileList;
    }


}
