/*
 * Fills each row of a shop list from a ShopListBean with a selection marker, shop image, name,
 * phone and two counts, plus select, edit and delete areas. All three areas report to the same
 * OptListener with the row position, so only the View passed along tells them apart. The list
 * comes in through the constructor and goes, with the DataStateListener, to
 * RecyclerviewBasicAdapter. Selection state lives on each bean and is read on every bind.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ShopListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.utils.GlideUtils;

import java.util.List;

public class ShopAdapter extends RecyclerviewBasicAdapter<ShopListBean> {
    private OptListener optListener;

    public ShopAdapter(Context context, List<ShopListBean> mData, int itemLayoutId, DataStateListener listener, OptListener optListener) {
        super(context, mData, itemLayoutId, listener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final ShopListBean shopListBean, final int position) {
        LinearLayout linearSelect = holder.getView(R.id.linear_select);//选择
        LinearLayout linearEdit = holder.getView(R.id.linear_edit);//编辑
        LinearLayout linearDelete = holder.getView(R.id.linear_delete);//删除
        ImageView ivShopImage = holder.getView(R.id.iv_shop_image);
        ImageView ivState = holder.getView(R.id.iv_state);
        TextView tvShopName = holder.getView(R.id.tv_shop_name);
        TextView tvShopPhone = holder.getView(R.id.tv_shop_phone);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        // Selection is read from the bean, so the marker changes only when the row is bound again
        // after isSelect changes.
        if (shopListBean.isSelect()) {
            ivState.setBackgroundResource(R.drawable.select_press);
        } else {
            ivState.setBackgroundResource(R.drawable.select_normal);
        }

        GlideUtils.getInstance().loadShopImageView(context, shopListBean.getShopHeader(), ivShopImage);
        String shopName = shopListBean.getShopName();
        // Name and phone are cleared when empty, so a reused row view does not keep another shop's
        // text.
        if (!TextUtils.isEmpty(shopName)) {
            tvShopName.setText(shopName);
        } else {
            tvShopName.setText("");
        }
        String shopPhone = shopListBean.getShopPhone();
        if (!TextUtils.isEmpty(shopPhone)) {
            tvShopPhone.setText(shopPhone);
        } else {
            tvShopPhone.setText("");
        }
        // String.valueOf turns the personnel and customer numbers into text before they are set.
        tv1.setText(String.valueOf(shopListBean.getPersonnelNum()));
        tv2.setText(String.valueOf(shopListBean.getCustomerNum()));
        // Each bind sets new listeners that capture this bind's position, so the reported index
        // matches the row now shown.
        linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
        linearSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }
}
