/*
 * Shows selectable labels from DataBean items, styling each by its select flag and reporting a tap
 * on a label by its position.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gartarex.R;
import com.gartarex.bean.DataBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ShuCaiListAdapter extends RecyclerviewBasicAdapter<DataBean> {

    /**
     * Set only by the four-argument constructor; with the three-argument one, taps are ignored by
     * the null check below.
     */
    private OptListener optListener;

    public ShuCaiListAdapter(Context context, List<DataBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public ShuCaiListAdapter(Context context, List<DataBean> data, int layoutId, OptListener optListener) {
        super(context, data, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, DataBean item ,int position) {
        TextView tvXufei = holder.getView(R.id.tv_xufei);
        tvXufei.setText(item.getLabel());
        // Selected labels use shape71 with blue2 text, others shape70 with hint text. Both
        // branches set both properties, so recycled views always restyle.
        if(item.isSelect()){
            tvXufei.setBackgroundResource(R.drawable.shape71);
            tvXufei.setTextColor(ContextCompat.getColor(context,R.color.blue2));
        }else{
            tvXufei.setBackgroundResource(R.drawable.shape70);
            tvXufei.setTextColor(ContextCompat.getColor(context,R.color.hint));
        }
        // The adapter itself never changes isSelect; a tap only reports the position.
        tvXufei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (optListener != null) {
                    optListener.onOptClick(view,position);
                }
            }
        });
    }

}
