/*
 * Shows each courseware item's name in a row and passes taps on the row's load view to a listener
 * supplied by the caller, with the row's position. When an item's name is null or empty, the row's
 * name text is cleared. This matters because rows are reused, and a reused row would otherwise
 * keep the previous item's name.
 */
package com.gartarex.ui.study.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ProgramaClassCoursewareListBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * 课件文件列表适配器
 *
 */
public class CourseFileListAdapter extends RecyclerviewBasicAdapter<ProgramaClassCoursewareListBean> {

    /**
     * Receives every tap on a row's load view. It is called without a null check.
     */
    private OptListener optListener;

    public CourseFileListAdapter(Context context, List<ProgramaClassCoursewareListBean> list, int layoutId,OptListener optListener) {
        super(context, list, layoutId);
        this.optListener=optListener;
    }

    @Override
    public void convert(final ViewHolder holder, final ProgramaClassCoursewareListBean itemData, final int position) {
        TextView tv_file_name = holder.getView(R.id.tv_file_name);
        TextView tv_load = holder.getView(R.id.tv_load);
        if(!TextUtils.isEmpty(itemData.getName())) {
            tv_file_name.setText(itemData.getName());
        }else{
            // Writing an empty string, rather than skipping the call, clears any name left in a
            // reused row.
            tv_file_name.setText("");
        }
        // A new listener is attached on each bind, so the closure always holds the position of the
        // item bound most recently.
        tv_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgBean msgBean = new MsgBean();
                // The position is passed as the data argument, boxed to an Integer, so the
                // receiver can cast it back to an int.
                optListener.onOptClick(v,position);
            }
        });
    }

}
