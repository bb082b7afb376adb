/*
 * Binds one row per expense detail entry: a head image, the name, a customer count followed by
 * "人", and a nested vertical list of that entry's customers built with SeeMoreCustomerAdapter. The
 * nested list is hidden with GONE when the customer list is null or empty. Every bind sets each
 * view again, so recycled rows never keep an earlier entry's values.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.CustomerBean;
import com.gartarex.bean.ExpenseDetailListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.utils.GlideUtils;

import java.util.List;

/**
 * 描述：进店量
 */

public class JinDianLiangAdapter extends RecyclerviewBasicAdapter<ExpenseDetailListBean> {
    private OptListener optListener;

    public JinDianLiangAdapter(Context context, List<ExpenseDetailListBean> dataSource,
                               int layoutID, OptListener optListener, DataStateListener dataStateListener) {
        super(context, dataSource, layoutID);
        this.optListener = optListener;
        // dataStateListener is not declared in this class, so this assignment fills a field
        // inherited from RecyclerviewBasicAdapter.
        this.dataStateListener = dataStateListener;
    }

    @Override
    public void convert(ViewHolder holder, ExpenseDetailListBean model, int position) {
        final RecyclerView recyclerView_leaf = (RecyclerView) holder.getView(R.id.recyclerView_leaf);
        final CircleImageView iv = (CircleImageView) holder.getView(R.id.iv_staff_image);
        final TextView name = (TextView) holder.getView(R.id.tv_staff_name);
        final TextView tv_numbers = (TextView) holder.getView(R.id.tv_numbers);

        GlideUtils.getInstance().loadHeadImageView(context, model.getHeader(), iv);

        // A null or empty name becomes an empty string, so a recycled row does not keep the
        // previous entry's name.
        String itemName = model.getName();
        if (!TextUtils.isEmpty(itemName)) {
            name.setText(String.valueOf(itemName));
        } else {
            name.setText("");
        }

        // The concatenation happens first, so a count of 12 shows "12人"; String.valueOf only wraps
        // the finished string.
        tv_numbers.setText(String.valueOf(model.getCustomerNum()+"人"));

        List<CustomerBean> customerList = model.getCustomerList();
        if (customerList != null && customerList.size() > 0) {
            // A new SeeMoreCustomerAdapter is built on every bind, so the nested rows always match
            // this entry's customer list.
            recyclerView_leaf.setVisibility(View.VISIBLE);
            recyclerView_leaf.setHasFixedSize(true);
            recyclerView_leaf.setNestedScrollingEnabled(false);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            SeeMoreCustomerAdapter adapter = new SeeMoreCustomerAdapter(context, customerList);
            recyclerView_leaf.setLayoutManager(linearLayoutManager);
            recyclerView_leaf.setAdapter(adapter);
        } else {
            recyclerView_leaf.setVisibility(View.GONE);
        }

    }

}
