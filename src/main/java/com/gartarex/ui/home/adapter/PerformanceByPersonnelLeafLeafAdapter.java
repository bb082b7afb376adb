/*
 * Binds the innermost commodity rows of the performance lists: name, price with a ¥ prefix and
 * quantity with a * prefix. SeeMoreAdapter creates it for each customer that has commodities.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.CommodityDtosBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

/**
 *
 * 人员业绩
 */
public class PerformanceByPersonnelLeafLeafAdapter extends RecyclerviewBasicAdapter<CommodityDtosBean> {


    public PerformanceByPersonnelLeafLeafAdapter(Context context, List<CommodityDtosBean> items, int itemLayout) {
        super(context, items, itemLayout);
    }

    /**
     * Each of the three fields is cleared when its value is missing, so recycled holders show no
     * stale data.
     */
    @Override
    public void convert(ViewHolder holder, CommodityDtosBean item, int position) {


        TextView tvProName = holder.getView(R.id.tv_pro_name);
        TextView tvProNum = holder.getView(R.id.tv_pro_num);
        TextView tvProPrice = holder.getView(R.id.tv_pro_price);

        //赋值

        //名称
        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            tvProName.setText(String.valueOf(name));
        } else {
            tvProName.setText("");
        }

        //价格
        String a = item.getPrice();
        // A price of "30" is shown as "¥30".
        if (!TextUtils.isEmpty(a)) {
            tvProPrice.setText("¥" +a);
        } else {
            tvProPrice.setText("");
        }

        //数量
        int b = item.getTotalNum();
        if (b != 0) {
            tvProNum.setText("*"+b);
        } else {
            tvProNum.setText("");
        }

    }




}
