/*
 * Fills each row of the favourites list from a CollectListBean with a title, renewal remark, class
 * record text, cover image and selection marker. An edit flag shared by all rows decides whether
 * the operate area is visible. The flag is read during binding, so after setEdit the rows change
 * only once they are bound again. Taps on the details and operate areas both go to the OptListener
 * with the row position and are told apart by the View passed along.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.CollectListBean;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.utils.GlideUtils;

public class ShouCangAdapter extends RecyclerviewBasicPageAdapterTwo<CollectListBean> {
    private OptListener optListener;
    /**
     * Read in convert for every row. It is public, so it can be set directly as well as through
     * setEdit.
     */
    public boolean edit;

    public boolean isEdit() {
        return edit;
    }

    /**
     * Only stores the flag; it does not refresh the list.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public ShouCangAdapter(Context context, int itemLayoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, OptListener optListener, DataStateListener listener) {
        super(context, itemLayoutId, pullLoadMoreRecyclerView, listener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CollectListBean bean, final int position) {
        LinearLayout linearDetails = holder.getView(R.id.linear_details3);
        LinearLayout linearOperate = holder.getView(R.id.linear_operate);
        TextView tvDescLeaf2 = holder.getView(R.id.tv_desc_leaf_2);
        ImageView iv_state = holder.getView(R.id.iv_state);
        TextView tv_desc_leaf_leaf_2 = holder.getView(R.id.tv_desc_leaf_leaf_2);
        TextView tv_desc_leaf_leaf_31 = holder.getView(R.id.tv_class_2);
        CustomRoundAngleImageView iv_leaf_2 = holder.getView(R.id.iv_leaf_2);

        tvDescLeaf2.setText(bean.getProgramaClassTitle());
        tv_desc_leaf_leaf_2.setText(bean.getRenewalRemark());
        tv_desc_leaf_leaf_31.setText(bean.getClassRecord());

        // Selected rows use select_press and unselected ones select_normal2, read from the bean on
        // each bind.
        if (bean.isSelect()) {
            iv_state.setBackgroundResource(R.drawable.select_press);
        } else {
            iv_state.setBackgroundResource(R.drawable.select_normal2);
        }

        if (edit) {
            linearOperate.setVisibility(View.VISIBLE);
        } else {
            linearOperate.setVisibility(View.GONE);
        }

        GlideUtils.getInstance().loadCourseImage(context, bean.getProgramaClassPicPath(), iv_leaf_2);

        linearDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
        // The operate area is hidden when not editing, so this listener only gets taps while edit
        // is true.
        linearOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }
}
