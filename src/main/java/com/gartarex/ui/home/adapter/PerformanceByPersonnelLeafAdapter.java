/*
 * Binds one time entry inside a staff member's performance row. It shows the day label and nests a
 * SeeMoreAdapter over that day's customers, which lists each customer's commodities. It is created
 * by the top-level personnel adapter with the item_yeji_personnel_leaf layout.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.CustomerListBean;
import com.gartarex.bean.TimeListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 *
 * 人员业绩
 */
public class PerformanceByPersonnelLeafAdapter extends RecyclerviewBasicAdapter<TimeListBean> {

    private OptListener optListener;

    public PerformanceByPersonnelLeafAdapter(Context context, List<TimeListBean> items, int itemLayout) {
        super(context, items, itemLayout);
    }

    /**
     * The day text is always written or cleared, so a reused holder cannot show another entry's
     * date.
     */
    @Override
    public void convert(ViewHolder holder, TimeListBean item, int pos) {

        RecyclerView recyclerViewLeafLeaf = holder.getView(R.id.recyclerView_leaf_leaf);
        TextView tvTime = holder.getView(R.id.tv_time);



        //赋值

        //日期
        String name = item.getDayTime();
        if (!TextUtils.isEmpty(name)) {
            tvTime.setText(String.valueOf(name));
        } else {
            tvTime.setText("");
        }

        // The customer sublist appears only for a non-null, non-empty list, and is set to GONE
        // otherwise.
        List<CustomerListBean> customerListBeans = item.getCustomerList();
        //设置第一级
        if (customerListBeans != null && customerListBeans.size() > 0) {
            recyclerViewLeafLeaf.setVisibility(View.VISIBLE);
            recyclerViewLeafLeaf.setHasFixedSize(true);
            // Inner scrolling is disabled so this list lays out inside the row and scrolls with
            // its parent.
            recyclerViewLeafLeaf.setNestedScrollingEnabled(false);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // A fresh SeeMoreAdapter each bind means the customer list starts collapsed to two
            // rows plus a see-more row whenever there are more than two customers.
            SeeMoreAdapter recyclerviewBasicAdapter = new SeeMoreAdapter(context, customerListBeans);
            recyclerViewLeafLeaf.setLayoutManager(linearLayoutManager);
            recyclerViewLeafLeaf.setAdapter(recyclerviewBasicAdapter);

        } else {
            recyclerViewLeafLeaf.setVisibility(View.GONE);
        }


    }




}
