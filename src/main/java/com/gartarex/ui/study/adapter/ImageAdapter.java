/*
 * Feeds banner beans to the youth banner carousel. onCreateHolder builds a full-size, centered
 * ImageView for each page, and onBindView loads the bean's picture path into it through
 * GlideUtils. updateData replaces the contents of the list held by the base adapter and then
 * redraws every page.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gartarex.bean.BannerBean;
import com.gartarex.ui.study.viewholder.ImageHolder;
import com.gartarex.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 轮播图 适配器
 */
public class ImageAdapter extends BannerAdapter<BannerBean, ImageHolder> {
    /**
     * Held for the image load in onBindView.
     */
    private Context context;

    public ImageAdapter(Context context, List<BannerBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    /**
     * 外接刷新数据
     *
     * @param data
     */
    public void updateData(List<BannerBean> data) {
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
        // The ImageView is created in code with no parent layout, so it needs explicit
        // MATCH_PARENT params to fill the page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //设置图片的缩放方式：居中，不缩放
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return new ImageHolder(imageView);
    }

    //绑定数据,类似于RecyclerView的onBindViewHolder
    @Override
    public void onBindView(ImageHolder holder, BannerBean data, int position, int size) {
        // Loads with the stored context rather than the holder view's context.
        GlideUtils.getInstance().loadBanner(context, data.getPicPath(), holder.imageView);
    }
}
