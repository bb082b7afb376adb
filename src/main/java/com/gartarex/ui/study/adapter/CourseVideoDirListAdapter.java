/*
 * Binds a paged video lesson directory from ProgramaFileListBean items, drawing each row with a
 * two-digit number, title, duration, author and creation time. For a selected item, the number and
 * title are drawn in the accent color; other rows use the muted color. The base paged adapter
 * loads pages through the PullLoadMoreRecyclerView and reports data state to the
 * DataStateListener. Taps on linear_video are forwarded to the OptListener with the row position.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ProgramaFileListBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

public class CourseVideoDirListAdapter extends RecyclerviewBasicPageAdapterTwo<ProgramaFileListBean> {
    private OptListener optListener;

    public CourseVideoDirListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRefreshRecyclerView, OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutId, pullLoadMoreRefreshRecyclerView, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder viewHolder, ProgramaFileListBean item, final int position) {
        LinearLayout linear_video=(LinearLayout) viewHolder.getView(R.id.linear_video);
        TextView tv_nums_video=(TextView) viewHolder.getView(R.id.tv_nums_video);
        TextView tv_title_video=(TextView) viewHolder.getView(R.id.tv_title_video);
        TextView tv_time_video=(TextView) viewHolder.getView(R.id.tv_time_video);
        TextView tv_teacher_video=(TextView) viewHolder.getView(R.id.tv_teacher_video);
        TextView tv_date_video=(TextView) viewHolder.getView(R.id.tv_date_video);

        // Numbering comes from the adapter position plus one, so position 0 reads 01. and position
        // 14 reads 15.
        int nums=position+1;

        if(nums<=9){
            tv_nums_video.setText("0"+nums+".");
        }else{
            tv_nums_video.setText(nums+".");
        }

        tv_title_video.setText(item.getTitle());
        // Appending an empty string converts the duration to text whatever its type, and a null
        // value prints as the word null.
        tv_time_video.setText(item.getDuration()+"");
        tv_teacher_video.setText(item.getAuthor());
        tv_date_video.setText(item.getCreateTime());

        //当前当前展示
        if(item.isSelect()){
            tv_nums_video.setTextColor(Color.parseColor("#AB1F26"));
            tv_title_video.setTextColor(Color.parseColor("#AB1F26"));
        }else{
            tv_nums_video.setTextColor(Color.parseColor("#8d8d8d"));
            tv_title_video.setTextColor(Color.parseColor("#8d8d8d"));
        }

        //点击事件
        linear_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MsgBean bean=new MsgBean();
                // The callback carries only the bound position, and the handler resolves the
                // lesson through the adapter's data.
                optListener.onOptClick(view,position);
            }
        });
    }
}
