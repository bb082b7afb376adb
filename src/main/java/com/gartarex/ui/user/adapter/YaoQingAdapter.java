/*
 * Supplies pages to a youth banner, inflating each DataBean page from item_yao_qing into a
 * YaoQingHolder. Each page gets a background loaded from the bean's label, plus a nickname and a
 * QR image, both read from AppDroid's current user info. The linear container of the page bound
 * last is kept, tagged with its position, and exposed through getLinearLayout.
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

public class YaoQingAdapter extends BannerAdapter<DataBean, YaoQingHolder> {

    private Context context;

    private YaoQingHolder yaoQingHolder;
    /**
     * Overwritten on every onBindView call, so it holds the container of the last page bound.
     */
    private LinearLayout linearLayout;

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public YaoQingAdapter(Context context, List<DataBean> Data) {
        super(Data);
        this.context = context;
    }

    /**
     * Replaces the inherited mDatas contents in place. If dataArrayList is the same list object as
     * mDatas, clear empties it before addAll, and the banner ends up with no pages.
     */
    public void updateData(List<DataBean> dataArrayList) {
        mDatas.clear();
        mDatas.addAll(dataArrayList);
        notifyDataSetChanged();
    }

    @Override
    public YaoQingHolder onCreateHolder(ViewGroup parent, int viewType) {
        //用于返回ViewHolder作为参数onBindView()
        yaoQingHolder = YaoQingHolder.createViewHolder(context, parent, R.layout.item_yao_qing);
        return yaoQingHolder;
    }

    @Override
    public void onBindView(YaoQingHolder holder, DataBean data, int position, int size) {
        linearLayout = (LinearLayout) holder.getView(R.id.linear);
        // The tag records the page position, so code holding getLinearLayout can tell which page
        // the container belongs to.
        linearLayout.setTag(position);

        ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);//用户名

        // Missing user info and an empty nickname both fall back to the 暂无昵称 placeholder.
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
        // With null user info no QR load is started, so iv keeps whatever it already displays.
        if (AppDroid.getInstance().getUserInfo() != null) {
            String qrPath = AppDroid.getInstance().getUserInfo().getQrPath();
            //设置二维码
            GlideUtils.getInstance().loadQr(context, qrPath, iv);
        }
    }
}
