/*
 * Fills each row of a payment-choice list from a DataBean with an icon loaded through GlideUtils,
 * a label and a selected or unselected marker. It takes a ready List in the constructor and hands
 * it to RecyclerviewBasicAdapter instead of paging. A tap on the row reports its position to the
 * OptListener.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.DataBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.utils.GlideUtils;

import java.util.List;

public class PayAdapter2 extends RecyclerviewBasicAdapter<DataBean> {
    private OptListener optListener;


    public PayAdapter2(Context context, List<DataBean> mData, int itemLayoutId, OptListener optListener) {
        super(context, mData, itemLayoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final DataBean dataBean, final int position) {
        LinearLayout linearLay = holder.getView(R.id.linear_lay);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView iv_state = holder.getView(R.id.iv_state);
        ImageView iv = holder.getView(R.id.iv);
        GlideUtils.getInstance().loadImagesImageView2(context, dataBean.getIcon(), iv);
        tvName.setText(dataBean.getLabel() + "");
        // Selection lives on the bean and is read only here. After the caller changes isSelect,
        // the row must be bound again before the marker switches between select_press6 and
        // select_normal6.
        if (dataBean.isSelect()) {
            iv_state.setBackgroundResource(R.drawable.select_press6);
        } else {
            iv_state.setBackgroundResource(R.drawable.select_normal6);
        }


        linearLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });


    }
}
