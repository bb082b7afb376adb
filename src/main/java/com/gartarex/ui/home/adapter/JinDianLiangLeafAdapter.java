/*
 * Binds one customer's name into a text view per row. A null or empty name becomes an empty
 * string, so a recycled row never shows the previous customer's name.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.CustomerBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class JinDianLiangLeafAdapter extends RecyclerviewBasicAdapter<CustomerBean> {


    /**
     * Takes the layout id from the caller. That layout must contain a TextView with the id
     * tv_customer_name, because convert looks it up by that id and casts it.
     */
    public JinDianLiangLeafAdapter(Context context, List<CustomerBean> dataSource, int layoutID) {
        super(context, dataSource,layoutID);
    }

    @Override
    public void convert(ViewHolder holder, CustomerBean customerBean, int position) {
        final TextView tv_customer_name = (TextView) holder.getView(R.id.tv_customer_name);
        String name = customerBean.getName();
        if (!TextUtils.isEmpty(name)) {
            tv_customer_name.setText(String.valueOf(name));
        } else {
            tv_customer_name.setText("");
        }

    }
}
