/*
 * Shows a paged list of completed mission groups, each with a title and a collapsible nested list
 * drawn by SchoolProgressAllResultAdapter. The open flag lives on each group bean, and tapping the
 * arrow flips it and rebinds that row. This adapter listens to the nested list and passes its
 * events on to the screen's listener. Picture, file and history events go through as they are;
 * label events are wrapped in a group bean.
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
import com.gartarex.bean.zuoye.SchoolFileListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterThree;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

//已完成
public class SchoolResultAdapter extends RecyclerviewBasicPageAdapterThree<SelectUserMissionListBean> implements OptListener {
    /**
     * Outer listener; it receives a String, a SchoolFileListBean, a MissionListBean or a
     * SelectUserMissionListBean, depending on the view id.
     */
    private OptListener optListener;


    public SchoolResultAdapter(Context context, int layoutId, SmartRefreshLayout smartRefreshLayout, OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutId, smartRefreshLayout, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final SelectUserMissionListBean selectUserMissionListBean, final int position) {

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


        List<MissionListBean> missionList = selectUserMissionListBean.getMissionList();
        if (missionList != null && missionList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);

            // A new nested adapter on each bind, given the group position as its index and this
            // adapter as its listener, so its taps come back through onOptClick.
            SchoolProgressAllResultAdapter schoolProgressTwoAdapter = new SchoolProgressAllResultAdapter(context, missionList, R.layout.item_zuo_ye4, position, this);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(schoolProgressTwoAdapter);
        } else {
            recyclerview.setVisibility(View.GONE);
            // Clearing the adapter keeps a recycled holder from showing another group's missions.
            recyclerview.setAdapter(null);
        }


        // This overrides the visibility set just above, so the expand flag alone decides whether
        // the list shows.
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
                // The state is stored on the bean so it survives recycling. notifyItem then
                // redraws only this group.
                if (selectUserMissionListBean.isExpend()) {
                    selectUserMissionListBean.setExpend(false);
                } else {
                    selectUserMissionListBean.setExpend(true);
                }
                notifyItem(position);
            }
        });

    }

    @Override
    public void onOptClick(View view, Object o) {
        // The cast depends on the id. image_look carries a URL string, tv_look_file a file bean,
        // and tv_his and tv_label a mission bean.
        switch (view.getId()) {
            case R.id.image_look:
                String url = (String) o;
                if (optListener != null) {
                    optListener.onOptClick(view, url);
                }
                break;
            case R.id.tv_look_file:
                SchoolFileListBean fileList = (SchoolFileListBean) o;
                if (optListener != null) {
                    optListener.onOptClick(view, fileList);
                }
                break;
            case R.id.tv_his:
                if (optListener != null) {
                    optListener.onOptClick(view, (MissionListBean) o);
                }
                break;
            case R.id.tv_label:
                if (optListener != null) {
                    // The mission is wrapped in a new group bean, matching the type
                    // SchoolProgressAdapter sends for the same id.
                    MissionListBean missionListBean = (MissionListBean) o;
                    SelectUserMissionListBean selectUserMissionListBean = new SelectUserMissionListBean();
                    selectUserMissionListBean.setMissionListBean(missionListBean);
                    optListener.onOptClick(view, selectUserMissionListBean);

                }
                break;
        }
    }
}
