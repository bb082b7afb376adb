/*
 * Feeds PPT picture beans to the youth banner carousel. Each page is a full-size, centered
 * ImageView built in onCreateHolder and filled in onBindView. updateData clears the list held by
 * the base adapter, refills it with the new beans and redraws all pages.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gartarex.bean.RogramaClassPicPPTListBean;
import com.gartarex.ui.study.viewholder.ImageHolder;
import com.gartarex.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * ppt 轮播图
 */
public class PPtAdapter extends BannerAdapter<RogramaClassPicPPTListBean, ImageHolder> {
    /**
     * Kept only for the image load in onBindView.
     */
    private Context context;

    public PPtAdapter(Context context, List<RogramaClassPicPPTListBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    /**
     * 外接刷新数据
     *
     * @param data
     */
    public void updateData(List<RogramaClassPicPPTListBean> data) {
        //清除原有数据
        mDatas.clear();
        //添加新数据
        mDatas.addAll(data);
        //通知刷新
        notifyDataSetChanged();
    }

    //创建viewHolder,类似于RecyclerView的onCreateViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Explicit MATCH_PARENT params are needed because the view is built in code with no layout
        // parent.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //设置图片的缩放方式：居中，不缩放
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return new ImageHolder(imageView);
    }

    //绑定数据,类似于RecyclerView的onBindViewHolder
    @Override
    public void onBindView(ImageHolder holder, RogramaClassPicPPTListBean data, int position, int size) {
        // The image source is each bean's file path. It is loaded with the same banner loader that
        // ImageAdapter uses.
        GlideUtils.getInstance().loadBanner(context, data.getFilePath(), holder.imageView);
    }
}
