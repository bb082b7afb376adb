/*
 * Holds one group of MissionListBean entries, with a title, a creation date and a finish percent
 * as text, plus a position and a boolean flag that starts true.
 */
package com.gartarex.bean;

import com.gartarex.bean.zuoye.MissionListBean;

import java.util.List;

public class SelectUserMissionListBean {
    private String title;
    /**
     * A single missionListBean is kept apart from missionList; setting one does not change the
     * other, and both start null.
     */
    private MissionListBean missionListBean;
    private String createDate;
    private String finishPercent;
    /**
     * position starts at 0 and expend at true, so a new instance reports isExpend() as true before
     * any setter runs.
     */
    private int position = 0;
    private boolean expend = true;
    private List<MissionListBean> missionList;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFinishPercent() {
        return finishPercent;
    }

    public void setFinishPercent(String finishPercent) {
        this.finishPercent = finishPercent;
    }

    public List<MissionListBean> getMissionList() {
        return missionList;
    }

    public void setMissionList(List<MissionListBean> missionList) {
        this.missionList = missionList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MissionListBean getMissionListBean() {
        return missionListBean;
    }

    public void setMissionListBean(MissionListBean missionListBean) {
        this.missionListBean = missionListBean;
    }

    public boolean isExpend() {
        return expend;
    }

    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
