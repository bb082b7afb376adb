/*
 * Binds paged class-list rows that show the class title, author name and introduction, a play
 * count, a free badge and the author's picture. The base class gets the PullLoadMoreRecyclerView
 * and DataStateListener and handles loading. A tap on the row's study area reports the row
 * position to the OptListener.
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
import com.gartarex.ui.views.roundedimageview.RoundedImageView;
import com.gartarex.utils.GlideUtils;

public class ZhuanLanCourseListAdapter extends RecyclerviewBasicPageAdapterTwo<ProgramaClassDetailBean> {

    public ZhuanLanCourseListAdapter(Context context, int resourceIdItem, PullLoadMoreRecyclerView mRecyclerView, OptListener optListener, DataStateListener dataStateListener) {
        super(context, resourceIdItem, mRecyclerView, dataStateListener);
        this.optListener=optListener;
    }


    /**
     * Receives row taps; it is called without a null check, so it must be supplied.
     */
    private OptListener optListener;


    @Override
    public void convert(ViewHolder vh, final ProgramaClassDetailBean dataBean, final int position) {
        TextView tv_desc = vh.getView(R.id.tv_desc);
        TextView tv_teacher_name = vh.getView(R.id.tv_teacher_name);
        TextView tv_teacher_desc = vh.getView(R.id.tv_teacher_desc);
        TextView tv_play_nums = vh.getView(R.id.tv_play_nums);
        TextView tv_mianfei = vh.getView(R.id.tv_mianfei);
        RoundedImageView iv_teacher = vh.getView(R.id.iv_teacher);
        LinearLayout linear_study = vh.getView(R.id.linear_study);
        LinearLayout linear_study_lay = vh.getView(R.id.linear_study_lay);
        tv_desc.setText(dataBean.getTitle());
        tv_teacher_name.setText(dataBean.getAuthor());
        tv_teacher_desc.setText(dataBean.getAuthorIntoroduce());
        // The play count is joined to a suffix, for example 480 becomes "480人次".
        tv_play_nums.setText(dataBean.getPlayNum()+"人次");
        // An ifFree of 0 hides the free badge, and any other value shows it; setting both cases
        // keeps recycled rows correct.
        if (dataBean.getIfFree()==0){
            tv_mianfei.setVisibility(View.GONE);
        }else {
            tv_mianfei.setVisibility(View.VISIBLE);
        }


        // The author's picture, not a cover, goes through the course image loader into the rounded
        // teacher view.
        GlideUtils.getInstance().loadCourseImage(context, dataBean.getAuthorPicPath(), iv_teacher);


        // Only linear_study_lay gets a listener, so taps elsewhere in the row report nothing.
        linear_study_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });

    }



}
