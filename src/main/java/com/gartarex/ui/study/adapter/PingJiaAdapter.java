/*
 * Renders comment rows in a paged list. Each row shows the commenter's avatar in a circular image,
 * the nickname or a fixed placeholder, the creation date and the content. Paging and data-state
 * reporting come from the RecyclerviewBasicPageAdapterTwo base, which gets the recycler view and
 * the DataStateListener.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.SelectCommentListBean;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.utils.GlideUtils;

public class PingJiaAdapter extends RecyclerviewBasicPageAdapterTwo<SelectCommentListBean> {
    private OptListener optListener;

    public PingJiaAdapter(Context context,
                          int layoutId,
                          PullLoadMoreRecyclerView recyclerView,
                          OptListener optListener,
                          DataStateListener listener) {
        super(context, layoutId, recyclerView, listener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, SelectCommentListBean item, int position) {
        CircleImageView iv_image = holder.getView(R.id.iv_image);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_content = holder.getView(R.id.tv_content);
        // TextUtils.isEmpty treats null and "" alike, so either case shows the placeholder saying
        // the user set no nickname.
        if (!TextUtils.isEmpty(item.getNickName())) {
            tv_name.setText("" + item.getNickName());
        } else {
            tv_name.setText("该用户未设置昵称");
        }
        // Date and content have no fallback; a null value shows as the word null.
        tv_time.setText("" + item.getCreateDate());
        tv_content.setText("" + item.getContent());
        // Avatar loading goes through GlideUtils with the header path.
        GlideUtils.getInstance().loadHeadImageView2(context, item.getHeader(), iv_image);
    }
}
