/*
 * Renders rows from InviteUserAwardListBean with the name text and an avatar. The avatar is the
 * bundled icon61 drawable for local entries and a remote header image otherwise. A click handler
 * on the linear_shar2 container reports the row position to the OptListener. It differs from
 * YaoQingPeopleListAdapter only in which share container id receives the click.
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

/**
 * 邀请人列表
 */
public class YaoQingPeopleListAdapter2 extends RecyclerviewBasicAdapter<InviteUserAwardListBean> {

    private OptListener optListener;

    public YaoQingPeopleListAdapter2(Context context, List<InviteUserAwardListBean> dataList, int itemLayoutId, OptListener optListener) {
        super(context, dataList, itemLayoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, InviteUserAwardListBean data, int position) {
        LinearLayout ll_add = (LinearLayout) holder.getView(R.id.linear_add);
        LinearLayout ll_share = (LinearLayout) holder.getView(R.id.linear_shar2);

        CircleImageView zx_image = (CircleImageView) holder.getView(R.id.iv_head_image);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);//用户名

        // Empty or null names become an empty string, which clears any name left by a reused row.
        if (!TextUtils.isEmpty(data.getUserName())) {
            tv_name.setText(data.getUserName());
        } else {
            tv_name.setText("");
        }
        // isLocal decides the image source: local entries ignore the header URL and load icon61
        // from resources.
        if (data.isLocal()) {
            RequestBuilder requestBuilder = Glide.with(context).load(R.drawable.icon61).skipMemoryCache(false);
            requestBuilder.into(zx_image);
        } else {
            GlideUtils.getInstance().loadHeadImageView2(context, data.getUserHeader(), zx_image);
        }
        // The position reported is the one captured at this bind.
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }
}
