/*
 * Fills one row per project in a project performance list: project name, amount with a trailing 元,
 * ratio in parentheses, and a nested list of the project's customer expense entries. The nested
 * list is handed to SeeMoreProjectAdapter, which is rebuilt whenever the row is bound.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.CustomerExpenseDtosBean;
import com.gartarex.bean.PerformanceByProjectBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 *
 * 项目业绩
 */
public class PerformanceByProjectAdapter extends RecyclerviewBasicAdapter<PerformanceByProjectBean> {
    private OptListener optListener;

    /**
     * The data-state listener goes into the dataStateListener field inherited from
     * RecyclerviewBasicAdapter.
     */
    public PerformanceByProjectAdapter(Context context, List<PerformanceByProjectBean> items, int itemLayout, OptListener listener, DataStateListener dataState) {
        super(context, items, itemLayout);
        this.optListener = listener;
        this.dataStateListener = dataState;
    }

    /**
     * Every text view is written in both branches, so a reused row never keeps another project's
     * name, amount or ratio.
     */
    @Override
    public void convert(ViewHolder holder, PerformanceByProjectBean item, int position) {

        RecyclerView recyclerViewLeaf = holder.getView(R.id.recyclerView_leaf);
        TextView tvProName= holder.getView(R.id.tv_pro_name);
        TextView tvYejiNum = holder.getView(R.id.tv_yeji_num);
        TextView tvYejiLv = holder.getView(R.id.tv_yeji_ratio);

        //赋值

        //项目名称
        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            tvProName.setText(String.valueOf(name));
        } else {
            tvProName.setText("");
        }

        //金额
        String a = item.getPrice();
        // An amount of "450" is shown as "450元"; a null or empty amount clears the field.
        if (!TextUtils.isEmpty(a)) {
            tvYejiNum.setText(a +"元");
        } else {
            tvYejiNum.setText("");
        }

        //百分比
        String b = item.getRatio();
        // A ratio of "20%" is shown as "(20%)".
        if (!TextUtils.isEmpty(b)) {
            tvYejiLv.setText("("+b+")");
        } else {
            tvYejiLv.setText("");
        }

        // The customer expense list is shown only when it is non-null and non-empty; otherwise the
        // inner list is GONE, which also hides a list left from an earlier bind.
        List<CustomerExpenseDtosBean> customerExpenseDtosBeans = item.getCustomerExpenseDtos();
        //设置第一级
        if (customerExpenseDtosBeans != null && customerExpenseDtosBeans.size() > 0) {
            recyclerViewLeaf.setVisibility(View.VISIBLE);
            recyclerViewLeaf.setHasFixedSize(true);
            // Nested scrolling is off so the outer list handles scrolling.
            recyclerViewLeaf.setNestedScrollingEnabled(false);

            // The layout manager and SeeMoreProjectAdapter are created on every bind, so the inner
            // list matches the current project.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            SeeMoreProjectAdapter recyclerviewBasicAdapter = new SeeMoreProjectAdapter(context, customerExpenseDtosBeans);
            recyclerViewLeaf.setLayoutManager(linearLayoutManager);
            recyclerViewLeaf.setAdapter(recyclerviewBasicAdapter);

        } else {
            recyclerViewLeaf.setVisibility(View.GONE);
        }



    }




}
