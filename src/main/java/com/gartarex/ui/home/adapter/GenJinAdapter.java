/*
 * Binds one row per customer in a follow-up list: the customer's head image, name and update time,
 * plus a nested list of that customer's follow-up records shown through GenJinLeafAdapter. Each
 * bind builds a fresh leaf adapter and passes this adapter in as its listener. Clicks from nested
 * rows therefore come back through onOptClick here and are passed on to the listener given to the
 * constructor. The chain runs from the picture adapter to the leaf adapter, then this adapter,
 * then the outer listener, and the clicked view's id decides how the payload is cast.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.CustomerGenJinRecordCustomer;
import com.gartarex.bean.CustomerGenJinRecordCustomerTailRecordDtos;
import com.gartarex.bean.ItemBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.utils.GlideUtils;

import java.util.List;

public class GenJinAdapter extends RecyclerviewBasicAdapter<CustomerGenJinRecordCustomer> implements OptListener {
    /**
     * Receives every click this adapter forwards. It must be non-null before any nested row is
     * clicked, since onOptClick calls it without a check.
     */
    private OptListener optListener;

    public GenJinAdapter(Context context, List<CustomerGenJinRecordCustomer> dataSource, int layoutID, OptListener optListener) {
        super(context, dataSource, layoutID);
        this.optListener = optListener;
    }

    /**
     * Called for each visible row. Row views are recycled, so every branch sets its field and
     * writes an empty string rather than skipping when a value is missing.
     */
    @Override
    public void convert(ViewHolder holder, CustomerGenJinRecordCustomer customerGenJinRecordCustomer, int position) {
        final RecyclerView recyclerView_leaf = (RecyclerView) holder.getView(R.id.recyclerView_leaf);
        final CircleImageView iv_head_customer = (CircleImageView) holder.getView(R.id.iv_customer_image);
        final TextView tv_customer_name = (TextView) holder.getView(R.id.tv_customer_name);
        final TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        GlideUtils.getInstance().loadHeadImageView(context, customerGenJinRecordCustomer.getHeader(), iv_head_customer);

        String customerName = customerGenJinRecordCustomer.getCustomerName();
        if (!TextUtils.isEmpty(customerName)) {
            tv_customer_name.setText(String.valueOf(customerName));
        } else {
            tv_customer_name.setText("");
        }

        String updateDate = customerGenJinRecordCustomer.getUpdateDate();
        if (!TextUtils.isEmpty(updateDate)) {
            tv_time.setText(String.valueOf(updateDate));
        } else {
            tv_time.setText("");
        }

        List<CustomerGenJinRecordCustomerTailRecordDtos> customerTailRecordDtos = customerGenJinRecordCustomer.getCustomerTailRecordDtos();
        if (customerTailRecordDtos != null && customerTailRecordDtos.size() > 0) {
            // The leaf adapter stores the row position as its index, tying the nested records to
            // this customer row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            GenJinLeafAdapter leafAdapter = new GenJinLeafAdapter(context, customerTailRecordDtos, R.layout.item_gen_jin_leaf, this, position);
            recyclerView_leaf.setHasFixedSize(true);
            recyclerView_leaf.setNestedScrollingEnabled(false);
            recyclerView_leaf.setLayoutManager(linearLayoutManager);
            recyclerView_leaf.setAdapter(leafAdapter);
            recyclerView_leaf.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, still takes up layout space, so a row without records keeps
            // room for the nested list.
            recyclerView_leaf.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Dispatches by the clicked view's id: the comment button in a leaf row delivers an ItemBean,
     * and a picture tap delivers a MsgBean. Each is passed unchanged to the outer listener. A
     * payload of another type under those ids would throw ClassCastException, and clicks on any
     * other id are dropped.
     */
    @Override
    public void onOptClick(View v, Object obj) {

        switch (v.getId()) {
            case R.id.linear_add_dp:
                final ItemBean itemBean = (ItemBean) obj;
                optListener.onOptClick(v, itemBean);
                break;

            case R.id.iv:
                //点击图片
                final MsgBean msgBean = (MsgBean) obj;
                optListener.onOptClick(v, msgBean);
                break;
        }
    }
}
