/*
 * Binds paged column-series rows from ProgramaClassDetailBean items: title, update note, episode
 * record text and a cover picture loaded with GlideUtils from getPicPath. A newest marker appears
 * only when getIfNewest is 1. The base paged adapter handles loading through the
 * PullLoadMoreRecyclerView and DataStateListener. Row taps on linear_details3 are passed to the
 * OptListener with the row position.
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

public class AllZhuanLanListAdapter extends RecyclerviewBasicPageAdapterTwo<ProgramaClassDetailBean> {
    private OptListener optListener;
    public AllZhuanLanListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRefreshRecyclerView, OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutId, pullLoadMoreRefreshRecyclerView, dataStateListener);
        this.optListener = optListener;
    }
    @Override
    public void convert(ViewHolder viewHolder, ProgramaClassDetailBean item, final int position) {
        LinearLayout linear_details=(LinearLayout)viewHolder.getView(R.id.linear_details3);
        TextView tv_new_leaf_2 = (TextView)viewHolder.getView(R.id.tv_new_leaf_2);
        TextView tv_desc_leaf_2 = (TextView)viewHolder.getView(R.id.tv_desc_leaf_2);
        TextView tv_desc_leaf_leaf_2 = (TextView)viewHolder.getView(R.id.tv_desc_leaf_leaf_2);
        TextView tv_class_2 = (TextView)viewHolder.getView(R.id.tv_class_2);
        CustomRoundAngleImageView iv_leaf_2 = (CustomRoundAngleImageView)viewHolder.getView(R.id.iv_leaf_2);

        //内容
        tv_desc_leaf_2.setText(item.getTitle());
        tv_desc_leaf_leaf_2.setText(item.getRenewalRemark());//更新简介
        tv_class_2.setText(item.getClassRecord());//集数
        // Unlike the class list, the non-newest case uses GONE, so the marker's space collapses.
        // Setting both branches stops a recycled row from keeping an earlier marker.
        if(item.getIfNewest()==1){
            tv_new_leaf_2.setVisibility(View.VISIBLE);
        }else{
            tv_new_leaf_2.setVisibility(View.GONE);
        }
        //加载课程图片
        GlideUtils.getInstance().loadCourseImage(context,item.getPicPath(),iv_leaf_2);

        //点击事件
        linear_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the bound position, not the bean, so a handler maps it back to
                // the item through the adapter's data.
                optListener.onOptClick(view,position);
            }
        });
    }
}
