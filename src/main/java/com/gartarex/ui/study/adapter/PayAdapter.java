/*
 * Lists payment options. Each row shows an icon loaded through GlideUtils, a label, and a marker
 * whose background follows the bean's select flag. Tapping the row reports its position. The
 * adapter never changes the flag, so the listener must update the beans and refresh the list for
 * the marker to move.
 */
package com.gartarex.ui.study.adapter;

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

/**
 * 支付 方式适配器
 */
public class PayAdapter extends RecyclerviewBasicAdapter<DataBean> {

    private OptListener optListener;

    public PayAdapter(Context context, List<DataBean> mDatas, int layoutId, OptListener optListener) {
        super(context, mDatas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, DataBean item, int position) {
        LinearLayout ln = holder.getView(R.id.linear_lay_pay);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_state = holder.getView(R.id.iv_state);
        ImageView iv = holder.getView(R.id.iv);
        GlideUtils.getInstance().loadImagesImageView2(context, item.getIcon(), iv);
        tv_name.setText("" + item.getLabel());
        // Both branches set a background because rows are recycled. Setting only the pressed state
        // would leave a stale marker on a reused row.
        if (item.isSelect()) {
            iv_state.setBackgroundResource(R.drawable.select_press2);
        } else {
            iv_state.setBackgroundResource(R.drawable.select_normal2);
        }
        ln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called unchecked, so the constructor must receive a non-null
                // one.
                optListener.onOptClick(v, position);
            }
        });
    }
}
