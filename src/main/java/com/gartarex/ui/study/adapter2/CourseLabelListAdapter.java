/*
 * Shows each label's name in a single text view per row. When the name is null or empty, the text
 * is set to an empty string so a reused row does not keep an older label.
 */
package com.gartarex.ui.study.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.LabelBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

/**
 * 课程标签列表适配器
 *
 */
public class CourseLabelListAdapter extends RecyclerviewBasicAdapter<LabelBean> {


    public CourseLabelListAdapter(Context context, List<LabelBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, final LabelBean itemData, final int position) {
        TextView tv_one = holder.getView(R.id.tv_one);
        if(!TextUtils.isEmpty(itemData.getName())) {
            tv_one.setText(itemData.getName());
        }else{
            tv_one.setText("");
        }

    }

}
