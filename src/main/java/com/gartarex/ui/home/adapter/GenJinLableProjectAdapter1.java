/*
 * Binds each label bean's text into one cell. GenJinLeafAdapter lays these cells out in a
 * six-column grid for a follow-up record's labels.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.TailLabelListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

/**
 * 描述：项目标签
 */

public class GenJinLableProjectAdapter1 extends RecyclerviewBasicAdapter<TailLabelListBean> {

    public GenJinLableProjectAdapter1(Context context, List<TailLabelListBean> dataSource, int layoutID) {
        super(context, dataSource, layoutID);
    }

    /**
     * Sets the text straight from getLabel with no empty check; TextView shows a null text as
     * empty.
     */
    @Override
    public void convert(ViewHolder holder, TailLabelListBean tailLabelListBean, int position) {
        final TextView tv_lable = (TextView) holder.getView(R.id.tv_lable);

        tv_lable.setText(tailLabelListBean.getLabel());
    }
}
