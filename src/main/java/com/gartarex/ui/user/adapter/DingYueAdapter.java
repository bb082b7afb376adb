/*
 * Fills each row of the subscription list from a SubscriptionListBean with the programme title,
 * its renewal remark and a cover image loaded through GlideUtils. The constructor hands the
 * layout, pull-to-load list and DataStateListener to RecyclerviewBasicPageAdapterTwo, which calls
 * convert per row. Tapping the details area reports the row position to the OptListener.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.SubscriptionListBean;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.roundedimageview.RoundedImageView;
import com.gartarex.utils.GlideUtils;

public class DingYueAdapter extends RecyclerviewBasicPageAdapterTwo<SubscriptionListBean> {
    /**
     * Receives taps on the details area of each row; it is set only in the constructor.
     */
    private OptListener optListener;


    public DingYueAdapter(Context context, int itemLayoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, OptListener optListener, DataStateListener listener) {
        super(context, itemLayoutId, pullLoadMoreRecyclerView, listener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, SubscriptionListBean bean, final int position) {
        LinearLayout linearDetails = holder.getView(R.id.linear_details3);
        RoundedImageView iv_cover = holder.getView(R.id.iv_cover);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_desc = holder.getView(R.id.tv_desc);

        tv_desc.setText(bean.getRenewalRemark());
        tv_title.setText(bean.getProgramaTitle());

        GlideUtils.getInstance().loadCourseImage(context, bean.getProgramaPicPath(), iv_cover);
        // The listener is replaced on every bind, so the captured position matches the row the
        // reused view now shows.
        linearDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }
}
