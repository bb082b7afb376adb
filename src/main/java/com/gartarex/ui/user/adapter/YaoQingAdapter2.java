/*
 * Feeds banner pages built from item_yao_qing3: onCreateHolder inflates a YaoQingHolder and
 * onBindView fills it. Each page gets a background loaded from the DataBean's label, plus the
 * current user's nickname and QR image from AppDroid. Apart from the layout, the binding matches
 * YaoQingAdapter, including keeping the last bound container, tagged with its position, for
 * getLinearLayout.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.DataBean;
import com.gartarex.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class YaoQingAdapter2 extends BannerAdapter<DataBean, YaoQingHolder> {

    private Context context;

    /**
     * Holds only the most recently created holder; each onCreateHolder call replaces it.
     */
    private YaoQingHolder yaoQingHolder;

    private LinearLayout linearLayout;

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public YaoQingAdapter2(Context context, List<DataBean> Data) {
        super(Data);
        this.context = context;
    }

    /**
     * mDatas is the list inherited from BannerAdapter; because it is cleared before addAll,
     * passing that same list in leaves the banner empty.
     */
    public void updateData(List<DataBean> dataArrayList) {
        mDatas.clear();
        mDatas.addAll(dataArrayList);
        notifyDataSetChanged();
    }

    @Override
    public YaoQingHolder onCreateHolder(ViewGroup parent, int viewType) {
        //用于返回ViewHolder作为参数onBindView()
        yaoQingHolder = YaoQingHolder.createViewHolder(context, parent, R.layout.item_yao_qing3);
        return yaoQingHolder;
    }

    @Override
    public void onBindView(YaoQingHolder holder, DataBean data, int position, int size) {
        //布局控件
        linearLayout = (LinearLayout) holder.getView(R.id.linear);
        // The position tag lets code reading getLinearLayout tell which page this container came
        // from.
        linearLayout.setTag(position);
        ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);//用户名

        // A null user info or an empty nickname shows 暂无昵称.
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
        // The QR load is skipped when user info is null, leaving iv as it was.
        if (AppDroid.getInstance().getUserInfo() != null) {
            String qrPath = AppDroid.getInstance().getUserInfo().getQrPath();
            //设置二维码
            GlideUtils.getInstance().loadQr(context, qrPath, iv);
        }
    }
}
