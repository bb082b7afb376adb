/*
 * Binds a project sales row per staff member: avatar through GlideUtils, name, total quantity
 * prefixed with "x  ", and a nested list of that member's projects. The nested list is backed by
 * SeeMoreProjectLiangAdapter, which is rebuilt on every bind.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.HandworkDetailListBean;
import com.gartarex.bean.ProjectBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.utils.GlideUtils;

import java.util.List;

/**
 *
 * 项目业绩 之 项目销量
 */
public class ProjectLiangAdapter extends RecyclerviewBasicAdapter<HandworkDetailListBean> {
    private OptListener optListener;

    /**
     * The data-state listener is stored in the inherited dataStateListener field.
     */
    public ProjectLiangAdapter(Context context, List<HandworkDetailListBean> items, int itemLayout, OptListener listener, DataStateListener dataState) {
        super(context, items, itemLayout);
        this.optListener = listener;
        this.dataStateListener = dataState;
    }

    /**
     * The name is set or cleared on every bind, so a recycled holder cannot show the previous
     * member's name.
     */
    @Override
    public void convert(ViewHolder holder, HandworkDetailListBean item, int position) {

        RecyclerView recyclerViewLeaf = holder.getView(R.id.recyclerView_leaf);
        CircleImageView ivStaff = holder.getView(R.id.iv_staff_image);
        TextView tvStaff = holder.getView(R.id.tv_staff_name);
        TextView tvYejiNum = holder.getView(R.id.tv_numbers);

        //赋值

        //头像
        String url = item.getHeader();
        GlideUtils.getInstance().loadHeadImageView(context, url, ivStaff);

        //姓名
        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            tvStaff.setText(String.valueOf(name));
        } else {
            tvStaff.setText("");
        }

        //数量
        int a = item.getTotalNum();
        tvYejiNum.setText("x  "+a );

        // The project list is shown only when it is non-null and non-empty; otherwise the inner
        // list is hidden.
        List<ProjectBean> commodityListBeans = item.getCommodityList();
        //设置第一级
        if (commodityListBeans != null && commodityListBeans.size() > 0) {
            recyclerViewLeaf.setVisibility(View.VISIBLE);
            recyclerViewLeaf.setHasFixedSize(true);
            recyclerViewLeaf.setNestedScrollingEnabled(false);

            // A new layout manager and adapter are created on each bind, so the inner list
            // reflects only the current member's projects.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            SeeMoreProjectLiangAdapter recyclerviewBasicAdapter = new SeeMoreProjectLiangAdapter(context, commodityListBeans);
            recyclerViewLeaf.setLayoutManager(linearLayoutManager);
            recyclerViewLeaf.setAdapter(recyclerviewBasicAdapter);

        } else {
            recyclerViewLeaf.setVisibility(View.GONE);
        }


    }




}
