/*
 * Binds the same staff row as the time-grouped personnel adapter: avatar, name, amount with 元 and
 * ratio in parentheses. The difference is that the member's customer list is handed straight to
 * SeeMoreAdapter, with no level grouping the customers by day. SeeMoreAdapter then shows each
 * customer's commodities through PerformanceByPersonnelLeafLeafAdapter, so each row holds a staff
 * header, collapsible customers and their goods.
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
import com.gartarex.bean.PerformanceByPersonnelBean;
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
public class PerformanceByPersonnelDayAdapter extends RecyclerviewBasicAdapter<PerformanceByPersonnelBean> {

    private OptListener optListener;

    /**
     * The data-state listener is stored in the dataStateListener field inherited from
     * RecyclerviewBasicAdapter.
     */
    public PerformanceByPersonnelDayAdapter(Context context, List<PerformanceByPersonnelBean> items, int itemLayout, OptListener listener, DataStateListener dataState) {
        super(context, items, itemLayout);
        this.optListener = listener;
        this.dataStateListener = dataState;
    }

    /**
     * Every text field is set or cleared on each bind, because recycled holders would otherwise
     * keep stale values.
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
        if (!TextUtils.isEmpty(a)) {
            // A total of "860" is displayed as "860元".
            tvYejiNum.setText(a +"元");
        } else {
            tvYejiNum.setText("");
        }

        //百分比
        String b = item.getRatio();
        if (!TextUtils.isEmpty(b)) {
            // A ratio of "8%" is displayed as "(8%)", and an empty ratio clears the field.
            tvYejiLv.setText("("+b+")");
        } else {
            tvYejiLv.setText("");
        }

        // Customers are shown only when the list is non-null and non-empty; otherwise the inner
        // list is hidden.
        List<CustomerListBean> customerListBeans = item.getCustomerList();
        //设置第一级
        if (customerListBeans != null && customerListBeans.size() > 0) {
            recyclerViewLeaf.setVisibility(View.VISIBLE);
            recyclerViewLeaf.setHasFixedSize(true);
            recyclerViewLeaf.setNestedScrollingEnabled(false);

            // A new SeeMoreAdapter is made per bind, so its open flag starts false and the
            // customer list shows collapsed again each time the row is rebound.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            SeeMoreAdapter recyclerviewBasicAdapter = new SeeMoreAdapter(context, customerListBeans);
            recyclerViewLeaf.setLayoutManager(linearLayoutManager);
            recyclerViewLeaf.setAdapter(recyclerviewBasicAdapter);

        } else {
            recyclerViewLeaf.setVisibility(View.GONE);
        }


    }




}
