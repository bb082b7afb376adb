/*
 * Mutable data holder for one collected item: ids, texts and a selection flag. Each field sits
 * behind a getter and setter that read or assign it directly, with no checks.
 */
package com.gartarex.bean;

public class CollectListBean {


    /**
     * collectId and programaClassId have no initialiser and read 0 until set.
     */
    private int collectId;
    private int programaClassId;
    /**
     * These String fields start null, so callers reading them before they are set get null.
     */
    private String programaClassTitle;
    private String programaClassIntoroduce;
    private String programaClassPicPath;
    private String renewalRemark;
    private String classRecord;
    /**
     * Starts false, so a new item is unselected until setSelect(true) is called.
     */
    private boolean select;
    /**
     * Explicitly 0, the same as the int default, so an item never given a programaId reads 0.
     */
    private int programaId=0;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public int getProgramaClassId() {
        return programaClassId;
    }

    public void setProgramaClassId(int programaClassId) {
        this.programaClassId = programaClassId;
    }

    public String getProgramaClassTitle() {
        return programaClassTitle;
    }

    public void setProgramaClassTitle(String programaClassTitle) {
        this.programaClassTitle = programaClassTitle;
    }

    public String getProgramaClassIntoroduce() {
        return programaClassIntoroduce;
    }

    public void setProgramaClassIntoroduce(String programaClassIntoroduce) {
        this.programaClassIntoroduce = programaClassIntoroduce;
    }

    public String getProgramaClassPicPath() {
        return programaClassPicPath;
    }

    public void setProgramaClassPicPath(String programaClassPicPath) {
        this.programaClassPicPath = programaClassPicPath;
    }

    public String getRenewalRemark() {
        return renewalRemark;
    }

    public void setRenewalRemark(String renewalRemark) {
        this.renewalRemark = renewalRemark;
    }

    public String getClassRecord() {
        return classRecord;
    }

    public void setClassRecord(String classRecord) {
        this.classRecord = classRecord;
    }
}
