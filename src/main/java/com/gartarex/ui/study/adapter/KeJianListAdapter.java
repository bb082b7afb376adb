/*
 * Renders courseware entries as list rows: a rounded cover loaded through GlideUtils, the file
 * name and the file size. A click on the row container reports the row position. With the
 * three-argument constructor optListener stays null; the click handler checks for that, so such a
 * list shows rows but ignores taps.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ProgramaClassCoursewareListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.utils.GlideUtils;

import java.util.List;

/**
 * 课件 列表适配器
 */
public class KeJianListAdapter extends RecyclerviewBasicAdapter<ProgramaClassCoursewareListBean> {

    /**
     * Null when the three-argument constructor is used.
     */
    private OptListener optListener;

    public KeJianListAdapter(Context context,
                             List<ProgramaClassCoursewareListBean> mDatas,
                             int layoutId) {
        super(context, mDatas, layoutId);
    }

    public KeJianListAdapter(Context context,
                             List<ProgramaClassCoursewareListBean> mDatas,
                             int layoutId,
                             OptListener optListener) {
        super(context, mDatas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, ProgramaClassCoursewareListBean item,
                        int position) {
        LinearLayout linearLayout = holder.getView(R.id.linear_lay);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_size = holder.getView(R.id.tv_size);
        CustomRoundAngleImageView iv = holder.getView(R.id.iv);
        GlideUtils.getInstance().loadCourseImage(context, item.getPicPath(), iv);
        // Concatenating with an empty string turns each value into text whatever its type; a null
        // value shows as the word null.
        tv_title.setText("" + item.getFileName());
        tv_size.setText("" + item.getFileSize());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 无监听器的构造方式下不处理点击
                if (optListener != null) {
                    // Sends the position captured at bind time, so the caller indexes its own list
                    // to find the entry.
                    optListener.onOptClick(v, position);
                }
            }
        });
    }

}
