/*
 * Shows a paged list of mission groups, each with a title, a completion percentage and a
 * collapsible nested list of missions drawn by SchoolProgressTwoAdapter. Whether a group is open
 * is kept on its bean, so a tap flips the flag and rebinds that one row. The adapter is the nested
 * list's listener and forwards only status-label taps outward, wrapped in a new group bean.
 */
package com.gartarex.ui.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartarex.R;
import com.gartarex.bean.SelectUserMissionListBean;
import com.gartarex.bean.zuoye.MissionListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterThree;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class SchoolProgressAdapter extends RecyclerviewBasicPageAdapterThree<SelectUserMissionListBean> implements OptListener {
    /**
     * Outer listener supplied by the screen; only tv_label events reach it, through onOptClick.
     */
    private OptListener optListener;


    public SchoolProgressAdapter(Context context, int layoutId, SmartRefreshLayout smartRefreshLayout, OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutId, smartRefreshLayout, dataStateListener);
        this.optListener = optListener;
    }


    @Override
    public void convert(ViewHolder holder, final SelectUserMissionListBean selectUserMissionListBean, final int position) {
        //完成百分比
        TextView tv_progress = (TextView) holder.getView(R.id.tv_progress);
        //title
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);

        //列表
        RecyclerView recyclerview = (RecyclerView) holder.getView(R.id.recyclerview);
        LinearLayout linear_arrow = (LinearLayout) holder.getView(R.id.linear_arrow);
        ImageView iv_arrow = (ImageView) holder.getView(R.id.iv_arrow);

        if (!TextUtils.isEmpty(selectUserMissionListBean.getTitle())) {
            tv_title.setText(selectUserMissionListBean.getTitle() + "");
        } else {
            tv_title.setText("");
        }

        // The percentage is shown as the string it arrives in; this code does no formatting or
        // arithmetic on it.
        if (!TextUtils.isEmpty(selectUserMissionListBean.getFinishPercent())) {
            tv_progress.setText(selectUserMissionListBean.getFinishPercent() + "");
        } else {
            tv_progress.setText("");
        }


        List<MissionListBean> missionList = selectUserMissionListBean.getMissionList();
        if (missionList != null && missionList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);

            // A new nested adapter is built on every bind. The group's position is passed as its
            // index, so a label tap can report both the group (fartherPosition) and the mission
            // row.
            SchoolProgressTwoAdapter schoolProgressTwoAdapter = new SchoolProgressTwoAdapter(context, missionList, R.layout.item_zuo_ye2, position, this);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(schoolProgressTwoAdapter);
        } else {
            recyclerview.setVisibility(View.GONE);
            // Removing the adapter keeps a recycled holder from showing the previous group's
            // missions.
            recyclerview.setAdapter(null);
        }


        // This runs after the visibility set above and overrides it, so a collapsed group hides
        // its list even when it has missions.
        if (selectUserMissionListBean.isExpend()) {
            //需要展开设置为显示
            recyclerview.setVisibility(View.VISIBLE);
            iv_arrow.setBackgroundResource(R.drawable.arrow_zuoye_up);

        } else {
            recyclerview.setVisibility(View.GONE);
            iv_arrow.setBackgroundResource(R.drawable.arrow_zuoye_down);
        }


        linear_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the data bean, so the open or closed state survives scrolling
                // and recycling of the holder.
                if (selectUserMissionListBean.isExpend()) {
                    selectUserMissionListBean.setExpend(false);
                } else {
                    selectUserMissionListBean.setExpend(true);
                }
                // Rebinds only this row, which re-reads isExpend() and redraws both the list
                // visibility and the arrow.
                notifyItem(position);
            }
        });

    }

    @Override
    public void onOptClick(View view, Object o) {
        // Other view ids from the nested adapter are dropped here.
        if (view.getId() == R.id.tv_label) {
            if (optListener != null) {
                // The nested adapter sends a copy of the mission with fartherPosition and position
                // set. It is wrapped in a fresh SelectUserMissionListBean so the outer listener
                // receives the same type as the groups.
                MissionListBean missionListBean = (MissionListBean) o;
                SelectUserMissionListBean selectUserMissionListBean = new SelectUserMissionListBean();
                selectUserMissionListBean.setMissionListBean(missionListBean);
                optListener.onOptClick(view, selectUserMissionListBean);
            }
        }
    }
}
