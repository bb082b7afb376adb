/*
 * Mutable data holder for one play record: ids, a title, a picture path and progress counters.
 * Each field sits behind a getter and setter that read or assign it directly.
 */
package com.gartarex.bean;

public class ProgramaClassPlayListBean {
    /**
     * playId, userId and programaClassId have no initialiser and read 0 until set;
     * programaClassTitle and authorPicPath start null.
     */
    private int playId;
    private int userId;
    private int programaClassId;
    private String programaClassTitle;
    private String authorPicPath;
    /**
     * programaId, schedule, classNum and classTotalNum are explicitly 0, matching the int default,
     * so a fresh record reads 0 for each.
     */
    private int programaId=0;
    /**
     * schedule, classNum and classTotalNum accept any int. Nothing here keeps classNum within
     * classTotalNum or computes schedule from them.
     */
    private int schedule=0;
    private int classNum=0;
    private int classTotalNum=0;

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public int getPlayId() {
        return playId;
    }

    public void setPlayId(int playId) {
        this.playId = playId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getAuthorPicPath() {
        return authorPicPath;
    }

    public void setAuthorPicPath(String authorPicPath) {
        this.authorPicPath = authorPicPath;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public int getClassTotalNum() {
        return classTotalNum;
    }

    public void setClassTotalNum(int classTotalNum) {
        this.classTotalNum = classTotalNum;
    }
}
