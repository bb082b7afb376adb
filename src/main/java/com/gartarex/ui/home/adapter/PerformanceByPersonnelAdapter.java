/*
 * Fills one row per staff member in a personnel performance list: the avatar through GlideUtils,
 * the name, the total amount followed by 元, the ratio in parentheses, and a nested vertical list
 * of that member's time entries. The nested list is driven by PerformanceByPersonnelLeafAdapter.
 * That adapter in turn nests SeeMoreAdapter for customers, and SeeMoreAdapter nests
 * PerformanceByPersonnelLeafLeafAdapter for each customer's commodities. So one
 * PerformanceByPersonnelBean yields four levels of rows.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.PerformanceByPersonnelBean;
import com.gartarex.bean.TimeListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.utils.GlideUtils;

import java.util.List;

/**
 *
 * 人员业绩
 */
public class PerformanceByPersonnelAdapter extends RecyclerviewBasicAdapter<PerformanceByPersonnelBean> {

    private OptListener optListener;

    /**
     * The option listener is kept in this class, while the data-state listener goes into the
     * dataStateListener field inherited from RecyclerviewBasicAdapter.
     */
    public PerformanceByPersonnelAdapter(Context context, List<PerformanceByPersonnelBean> items, int itemLayout, OptListener listener, DataStateListener dataState) {
        super(context, items, itemLayout);
        this.optListener = listener;
        this.dataStateListener = dataState;
    }

    /**
     * Runs for every bind. Each text view is written in both branches, so a recycled row never
     * keeps the previous member's text.
     */
    @Override
    public void convert(ViewHolder holder, PerformanceByPersonnelBean item, int position) {

        RecyclerView recyclerViewLeaf = holder.getView(R.id.recyclerView_leaf);
        CircleImageView ivStaff = holder.getView(R.id.iv_staff_image);
        TextView tvStaff = holder.getView(R.id.tv_staff_name);
        TextView tvYejiNum = holder.getView(R.id.tv_yeji_num);
        TextView tvYejiLv = holder.getView(R.id.tv_yeji_ratio);

        //赋值

        //头像
        String url = item.getHeader();
        // The avatar URL is passed straight to GlideUtils, so any null or empty URL is left to
        // that helper.
        GlideUtils.getInstance().loadHeadImageView(context, url, ivStaff);

        //姓名
        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            tvStaff.setText(String.valueOf(name));
        } else {
            tvStaff.setText("");
        }

        //总金额
        String a = item.getTotalPrice();
        // A total of "1200" is shown as "1200元", and a null or empty total clears the field.
        if (!TextUtils.isEmpty(a)) {
            tvYejiNum.setText(a +"元");
        } else {
            tvYejiNum.setText("");
        }

        //百分比
        String b = item.getRatio();
        // A ratio of "12.5%" is shown as "(12.5%)", with no parentheses when it is null or empty.
        if (!TextUtils.isEmpty(b)) {
            tvYejiLv.setText("("+b+")");
        } else {
            tvYejiLv.setText("");
        }

        // The inner list is shown only when the time list is non-null and has at least one entry.
        // Otherwise it is set to GONE, so a recycled row hides the list it showed for an earlier
        // member.
        List<TimeListBean> timeListBeans = item.getTimeList();
        //设置第一级
        if (timeListBeans != null && timeListBeans.size() > 0) {
            recyclerViewLeaf.setVisibility(View.VISIBLE);
            recyclerViewLeaf.setHasFixedSize(true);
            // Nested scrolling is switched off so scroll gestures go to the outer list rather than
            // this inner one.
            recyclerViewLeaf.setNestedScrollingEnabled(false);

            // A new layout manager and leaf adapter are built on every bind, so the inner list
            // always matches the current item. Each time rows use the item_yeji_personnel_leaf
            // layout.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            PerformanceByPersonnelLeafAdapter recyclerviewBasicAdapter = new PerformanceByPersonnelLeafAdapter(context, timeListBeans, R.layout.item_yeji_personnel_leaf);
            recyclerViewLeaf.setLayoutManager(linearLayoutManager);
            recyclerViewLeaf.setAdapter(recyclerviewBasicAdapter);

        } else {
            recyclerViewLeaf.setVisibility(View.GONE);
        }


    }




}
