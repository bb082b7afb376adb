/*
 * Binds each DataBean into a regular list row. The row shows a background image loaded from the
 * bean's label, plus the current user's nickname and QR image taken from AppDroid's user info.
 * Only the background varies between rows; every row shows the same nickname and QR.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.DataBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.utils.GlideUtils;

import java.util.List;

public class YaoQingFuLiAdapter2 extends RecyclerviewBasicAdapter<DataBean> {

    private OptListener optListener;

    /**
     * The context given here is kept by the base adapter, and convert uses it for the image loads.
     */
    public YaoQingFuLiAdapter2(Context context, List<DataBean> dataList, int itemLayoutId, OptListener optListener) {
        super(context, dataList, itemLayoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, DataBean data, int position) {

        //布局控件
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linear);
        ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);//用户名

        // A null user info or an empty nickname shows the 暂无昵称 placeholder.
        if (AppDroid.getInstance().getUserInfo() != null) {
            String nickName = AppDroid.getInstance().getUserInfo().getNickName();
            //用户信息
            if (TextUtils.isEmpty(nickName)) {
                tv_name.setText("暂无昵称");
            } else {
                tv_name.setText(nickName);
            }
        } else {
            tv_name.setText("暂无昵称");
        }
        //设置背景
        GlideUtils.getInstance().loadBanner(context, data.getLabel(), iv_cover);
        // The QR load runs only when user info exists; the user info is read again here rather
        // than reused from above.
        if (AppDroid.getInstance().getUserInfo() != null) {
            String qrPath = AppDroid.getInstance().getUserInfo().getQrPath();
            //设置二维码
            GlideUtils.getInstance().loadQr(context, qrPath, iv);
        }
    }
}
