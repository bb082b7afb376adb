/*
 * Binds paged course rows from ProgramaClassDetailBean items into a list backed by
 * PullLoadMoreRecyclerView, and the base adapter drives loading and data-state callbacks. For each
 * row, convert copies the title, author, author introduction and play count into text views, loads
 * the author picture through GlideUtils, and toggles a newest-course flag. Taps on the row
 * container are reported to the supplied OptListener together with the row position.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.utils.GlideUtils;

public class AllClassListAdapter extends RecyclerviewBasicPageAdapterTwo<ProgramaClassDetailBean> {
    private OptListener optListener;
    /**
     * The pull-to-load view and the data-state listener go to the base class, while optListener is
     * kept here for row clicks.
     */
    public AllClassListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRefreshRecyclerView, OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutId, pullLoadMoreRefreshRecyclerView, dataStateListener);
        this.optListener = optListener;
    }
    @Override
    public void convert(ViewHolder viewHolder, ProgramaClassDetailBean item, final int position) {
        LinearLayout linear_details=(LinearLayout) viewHolder.getView(R.id.linear_details2);
        TextView tv_flag_leaf_1 = (TextView) viewHolder.getView(R.id.tv_flag_leaf_1);
        TextView tv_desc_leaf_1 = (TextView) viewHolder.getView(R.id.tv_desc_leaf_1);
        TextView tv_study_name_1 = (TextView) viewHolder.getView(R.id.tv_study_name_1);
        TextView tv_study_name_desc_1 = (TextView) viewHolder.getView(R.id.tv_study_name_desc_1);
        TextView tv_play_nums=(TextView)viewHolder.getView(R.id.tv_play_nums);
        CustomRoundAngleImageView iv_leaf_1 = (CustomRoundAngleImageView) viewHolder.getView(R.id.iv_leaf_1);
        //课程标题
        tv_desc_leaf_1.setText(item.getTitle());
        //主讲人
        tv_study_name_1.setText(item.getAuthor());
        //主讲人介绍
        tv_study_name_desc_1.setText(item.getAuthorIntoroduce());
        // The count is shown as is with the 人次 suffix, so 12345 reads 12345人次 with no
        // abbreviation.
        tv_play_nums.setText(item.getPlayNum()+"人次");//播放量
        GlideUtils.getInstance().loadCourseImage(context,item.getAuthorPicPath(), iv_leaf_1);
        //判断是否为最新课程
        if(item.getIfNewest()==1){
            tv_flag_leaf_1.setVisibility(View.VISIBLE);
        }else{
            tv_flag_leaf_1.setVisibility(View.INVISIBLE);
        }

        //点击事件
        linear_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound, so the listener receives the index
                // as of that bind.
                optListener.onOptClick(view,position);
            }
        });

    }
}
