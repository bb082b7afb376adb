/*
 * Binds each file entry to a row showing its file name and a view button. Tapping the button
 * passes the whole entry, not just its name, to the listener given at construction.
 */
package com.gartarex.ui.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.zuoye.SchoolFileListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * 其他文档
 */
public class LookFileAdapter extends RecyclerviewBasicAdapter<SchoolFileListBean> {
    /**
     * Receives the view-button taps; may be null, in which case taps do nothing.
     */
    private OptListener optListener;

    public LookFileAdapter(Context context, List<SchoolFileListBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final SchoolFileListBean schoolFileListBean, int position) {

        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_look_file = (TextView) holder.getView(R.id.tv_look_file);
        // The empty branch also resets the text, so a recycled row never keeps the previous
        // entry's name.
        if (!TextUtils.isEmpty(schoolFileListBean.getFileName())) {
            tv_name.setText(schoolFileListBean.getFileName());
        } else {
            tv_name.setText("");
        }

        // The listener is set again on every bind so the closure always holds the entry now shown
        // in this row.
        tv_look_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    optListener.onOptClick(v, schoolFileListBean);
                }
            }
        });
    }
}
