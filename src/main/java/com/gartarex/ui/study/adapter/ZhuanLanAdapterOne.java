/*
 * A paged list of LanMuBean rows that shows the title, renewal remark, class record and cover
 * image. Paging and data-state reporting are left to the base class, which receives the
 * PullLoadMoreRecyclerView and DataStateListener, and this class adds only row binding. A click
 * reports the row position, not the bean, so the OptListener has to look the item up in the
 * adapter's data.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.LanMuBean;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.utils.GlideUtils;

public class ZhuanLanAdapterOne extends RecyclerviewBasicPageAdapterTwo<LanMuBean> {


    public ZhuanLanAdapterOne(Context context, int resourceIdItem, PullLoadMoreRecyclerView mRecyclerView, OptListener optListener, DataStateListener dataStateListener) {
        super(context, resourceIdItem, mRecyclerView, dataStateListener);
        this.optListener=optListener;
    }

    /**
     * Set once in the constructor and used by every row's click handler without a null check.
     */
    private OptListener optListener;


    @Override
    public void convert(ViewHolder vh, final LanMuBean dataBean, int position) {
        LinearLayout linear_details3=vh.getView(R.id.linear_details3);
        CustomRoundAngleImageView iv_leaf_2 = vh.getView(R.id.iv_leaf_2);
        TextView tv_desc_leaf_2 = vh.getView(R.id.tv_desc_leaf_2);
        TextView tv_desc_leaf_leaf_2 = vh.getView(R.id.tv_desc_leaf_leaf_2);
        TextView tv_class_2 = vh.getView(R.id.tv_class_2);


        tv_desc_leaf_2.setText(dataBean.getTitle());
        tv_desc_leaf_leaf_2.setText(dataBean.getRenewalRemark());
        tv_class_2.setText(dataBean.getClassRecord());

        // The cover goes through the course image loader rather than the column loader used by the
        // other column adapters.
        GlideUtils.getInstance().loadCourseImage(context, dataBean.getPicPath(), iv_leaf_2);


        // The position reported is the one given to this bind call, captured by the anonymous
        // listener.
        linear_details3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });
    }



}
