/*
 * Shows one card per MakeDetailListBean: avatar, staff name and customer count. The row's
 * CustomerBean entries are listed under it through a nested vertical list backed by
 * SeeMoreYuYueCustomerLiangAdapter. Rows come from the list given to the constructor, and the
 * given layout must contain all view ids used in convert.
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
import com.gartarex.bean.MakeDetailListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.utils.GlideUtils;

import java.util.List;

public class YuYueCustomerLiangAdapter extends RecyclerviewBasicAdapter<MakeDetailListBean> {
    private OptListener optListener;

    /**
     * The base class gets the context, rows and layout id first. The data-state listener is then
     * set on the inherited field, and the option listener is kept on this adapter.
     */
    public YuYueCustomerLiangAdapter(Context mContext, List<MakeDetailListBean> dataSource, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(mContext, dataSource, layoutId);
        this.optListener = optListener;
        super.dataStateListener = dataStateListener;
    }

    @Override
    public void convert(ViewHolder holder, MakeDetailListBean item, int position) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView_leaf);

        CircleImageView staff_image = holder.getView(R.id.iv_staff_image);
        TextView tv_staff_name = holder.getView(R.id.tv_staff_name);
        TextView tv_numbers = holder.getView(R.id.tv_numbers);
        GlideUtils.getInstance().loadHeadImageView(context, item.getHeader(), staff_image);
        String name = item.getName();
        // A null or empty name is shown as an empty string, so recycled rows never carry over a
        // previous name.
        if (!TextUtils.isEmpty(name)) {
            tv_staff_name.setText(String.valueOf(name));
        } else {
            tv_staff_name.setText("");
        }
        tv_numbers.setText(item.getCustomerNum() + "人");


        List<CustomerBean> customerList = item.getCustomerList();
        // With no customers (null or size 0), the nested list is GONE. Otherwise it is set VISIBLE
        // again to undo any earlier hiding on this recycled row.
        if (customerList != null && customerList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);//提高RecyclerView的性能，适用于Item改变不会影响RecyclerView的高度
            recyclerView.setNestedScrollingEnabled(false);//用于处理滑动冲突。false为不再滚动，这样就交给父布局ScrollView滚动
            // A new layout manager and child adapter are built per bind, so the nested list always
            // reflects this item's customers.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            SeeMoreYuYueCustomerLiangAdapter plantClassifyRightContentAdapter = new SeeMoreYuYueCustomerLiangAdapter(context, customerList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(plantClassifyRightContentAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
