/*
 * Binds each function-icon entry into a recycler row. The title goes into a text view and the
 * picture path goes to GlideUtils. A click on the row's container hands the whole entry to the
 * listener given at construction.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.FunctionIconListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.utils.GlideUtils;

import java.util.List;

/**
 * 功能项 banner 适配器
 */
public class FunItemBannerAdapter extends RecyclerviewBasicAdapter<FunctionIconListBean> {

    private OptListener optListener;

    public FunItemBannerAdapter(Context context,
                                List<FunctionIconListBean> mDatas,
                                int layoutId,
                                OptListener optListener) {
        super(context, mDatas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, FunctionIconListBean item, int position) {
        LinearLayout linearLayout = holder.getView(R.id.linear_item_banner);
        TextView tv_title = holder.getView(R.id.tv_title);
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        tv_title.setText(item.getTitle());
        GlideUtils.getInstance().loadFunBanner(context, item.getPicPath(), iv_icon);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean itself is passed, not its position, so the receiver needs no list
                // lookup. The listener is called without a null check, so the constructor must be
                // given a non-null one.
                optListener.onOptClick(v, item);
            }
        });
    }

}
