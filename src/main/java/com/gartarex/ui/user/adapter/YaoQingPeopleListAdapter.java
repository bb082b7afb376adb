/*
 * Binds each InviteUserAwardListBean into a row with the user name and a round avatar. Clicks on
 * the linear_share1 container go to the OptListener with the row position. Entries flagged local
 * show the bundled icon61 drawable; all other entries load the bean's header image through
 * GlideUtils.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gartarex.R;
import com.gartarex.bean.InviteUserAwardListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.utils.GlideUtils;

import java.util.List;

public class YaoQingPeopleListAdapter extends RecyclerviewBasicAdapter<InviteUserAwardListBean> {

    private OptListener optListener;

    public YaoQingPeopleListAdapter(Context context, List<InviteUserAwardListBean> dataList, int itemLayoutId, OptListener optListener) {
        super(context, dataList, itemLayoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, InviteUserAwardListBean data, int position) {
        LinearLayout ll_add = (LinearLayout) holder.getView(R.id.linear_add);
        LinearLayout ll_share = (LinearLayout) holder.getView(R.id.linear_share1);

        CircleImageView zx_image = (CircleImageView) holder.getView(R.id.iv_head_image);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);//用户名

        // A null or empty name is written as an empty string, so a reused row drops the previous
        // name.
        if (!TextUtils.isEmpty(data.getUserName())) {
            tv_name.setText(data.getUserName());
        } else {
            tv_name.setText("");
        }

        if (data.isLocal()) {
            // skipMemoryCache(false) leaves Glide's memory cache enabled for this drawable load.
            RequestBuilder requestBuilder = Glide.with(context).load(R.drawable.icon61).skipMemoryCache(false);
            requestBuilder.into(zx_image);
        } else {
            GlideUtils.getInstance().loadHeadImageView2(context, data.getUserHeader(), zx_image);
        }

        // A new listener is set on each bind, replacing the one left from the row's previous
        // position.
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }
}
