/*
 * Binds one article row per item of a paged list: the favourite state, author avatar and name,
 * content text, an optional video cover, and either one sized image or a three-column grid of
 * images. convert runs on each bind of a possibly recycled row, so every branch sets visibility
 * and text again instead of relying on values left from an earlier item. Row taps go to the outer
 * OptListener with the row position. Taps inside the image grid come back through this adapter's
 * own onOptClick and go on as a PicPositionBean. The single-image Glide target is kept in the
 * image view's tag so the next bind can cancel it.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gartarex.R;
import com.gartarex.bean.CommunityArticleFileDtosBean;
import com.gartarex.bean.PicPositionBean;
import com.gartarex.bean.SelectArticleListBean;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.ui.views.FolderTextView;
import com.gartarex.utils.GlideUtils;
import com.gartarex.utils.screen.DensityUtil;
import com.gartarex.utils.screen.ScreenUtil;

import java.util.List;

/**
 * Serves both as the list adapter and as the OptListener given to each nested picture adapter, so
 * grid taps pass through it before they reach the outer listener.
 */
public class ShuCaiLeafListAdapter extends RecyclerviewBasicPageAdapterTwo<SelectArticleListBean> implements OptListener {
    /**
     * Width in pixels that a single image may use: screen width minus 60dp, computed once in the
     * constructor. A bitmap narrower than this keeps its own width.
     */
    private int screenWidth;
    /**
     * A further 30dp taken off screenWidth when a wide bitmap is shrunk to fit.
     */
    private int length;
    /**
     * Receives every row tap and every forwarded grid picture tap.
     */
    private OptListener optListener;

    public ShuCaiLeafListAdapter(final Context context, int layoutId, PullLoadMoreRecyclerView refreshLayout,
                                 OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutId, refreshLayout,dataStateListener);
        this.optListener=optListener;
        screenWidth = ScreenUtil.getInstance().getScreenWidth()-DensityUtil.getInstance().dpToPx(60);
        length= DensityUtil.getInstance().dpToPx(30);
    }

    /**
     * position is captured as final, so each click listener reports the position the row had when
     * it was bound.
     */
    @Override
    public void convert(ViewHolder viewHolder, final SelectArticleListBean dataBean, final int position) {
        LinearLayout linearOne=viewHolder.getView(R.id.linear_one);
        final ImageView imageOne=viewHolder.getView(R.id.iv_one);

        RelativeLayout relatePic=viewHolder.getView(R.id.rl_pic);
        TextView tvShoucang=viewHolder.getView(R.id.tv_shoucang);
        ImageView ivShoucang=viewHolder.getView(R.id.iv_shoucang);
        CircleImageView circleImageView=viewHolder.getView(R.id.iv_head_image);
        RelativeLayout relativeLayout=viewHolder.getView(R.id.relativeLayout);
        TextView tvName=viewHolder.getView(R.id.tv_name);
        FolderTextView textIntro=viewHolder.getView(R.id.tv_intro);
        RecyclerView recyclerView=viewHolder.getView(R.id.recyclerView_pic);
        ShuCaiPicListAdapter shuCaiPicListAdapter;
        ImageView imageVideoBg=viewHolder.getView(R.id.iv_video_bg);
        LinearLayout linearShoucang=viewHolder.getView(R.id.linear_shoucang);
        LinearLayout linearFuzhi=viewHolder.getView(R.id.linear_fuzhi);
        LinearLayout linearXiazai=viewHolder.getView(R.id.linear_xiazai);
        FrameLayout frameLayout=viewHolder.getView(R.id.frameLayout);
        // Only 0 shows the plain state; any other ifCollect value shows the collected icon, label
        // and primary colour.
        if(dataBean.getIfCollect()==0){
            ivShoucang.setBackgroundResource(R.drawable.like_normal);
            tvShoucang.setText("收藏");
            tvShoucang.setTextColor(ContextCompat.getColor(context,R.color.hint));
        }else {
            ivShoucang.setBackgroundResource(R.drawable.like_press);
            tvShoucang.setText("已收藏");
            tvShoucang.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
        }
        GlideUtils.getInstance().loadHeadImageView(context,dataBean.getUserHeader(),circleImageView);
        // The target from this view's previous bind is stored under the R.id.iv_one tag key.
        // Clearing it cancels a load that could otherwise put an earlier item's bitmap into this
        // row, and Glide then calls its onLoadCleared. This runs on every bind, before the image
        // count is checked.
        Object oldTarget=imageOne.getTag(R.id.iv_one);
        if(oldTarget instanceof Target){
            Glide.with(context).clear((Target<?>) oldTarget);
        }
        List<CommunityArticleFileDtosBean> images= dataBean.getImages();
        // A null list and an empty list both take the no-image branch.
        if(images!=null&&images.size()>0){
            if(images.size()==1){
                // The one path is also written onto the bean itself, not only shown in the view.
                dataBean.setSinglePic(images.get(0).getFilePath());
                linearOne.setVisibility(View.VISIBLE);
                relatePic.setVisibility(View.GONE);
                // into() returns the CustomTarget, and that object is saved in the tag for the
                // next bind to clear.
                imageOne.setTag(R.id.iv_one, Glide.with(context).asBitmap().skipMemoryCache(false).load(images.get(0).getFilePath()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int widthImage=resource.getWidth();
                        int heightImage=resource.getHeight();
                        if(widthImage<screenWidth){
                            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) imageOne.getLayoutParams();
                            params.width=widthImage;
                            // The factor divides a value by itself, so a narrow bitmap keeps its
                            // own size: 400x300 stays 400x300.
                            params.height=(int)(heightImage*((float)(widthImage*0.1)/(float)(widthImage*0.1)));
                            imageOne.setLayoutParams(params);
                        }else {
                            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) imageOne.getLayoutParams();
                            params.width=screenWidth-length;
                            // Wide bitmaps are set to screenWidth - length with the aspect ratio
                            // kept, since the 0.1 factors cancel. With screenWidth 1000, length 90
                            // and a 1820x1000 bitmap, the width is 910 and the height is
                            // 1000*910/1820 = 500.
                            params.height=(int)(heightImage*((float)((screenWidth-length)*0.1)/(float)(widthImage*0.1)));
                            imageOne.setLayoutParams(params);
                        }
                        // The bitmap is set after the new layout params, so it is drawn at the
                        // computed size.
                        imageOne.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Runs when the target is cleared, as on the next bind, so the view stops
                        // showing the released bitmap.
                        imageOne.setImageDrawable(placeholder);
                    }
                }));
            }else {
                linearOne.setVisibility(View.GONE);
                relatePic.setVisibility(View.VISIBLE);
                // A new nested adapter is built on every bind. Passing position and this lets a
                // picture tap reach onOptClick below together with its row.
                shuCaiPicListAdapter = new ShuCaiPicListAdapter(context,images,R.layout.item_xucai_item_pic,position,this);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerView.setAdapter(shuCaiPicListAdapter);
                // The grid does not scroll by itself inside the outer list.
                recyclerView.setNestedScrollingEnabled(false);
            }
        }else {
            linearOne.setVisibility(View.GONE);
            relatePic.setVisibility(View.GONE);
            // The grid stays hidden, but an adapter with a null list is still installed so a
            // recycled row drops the previous item's grid.
            shuCaiPicListAdapter= new ShuCaiPicListAdapter(context,null,R.layout.item_xucai_item_pic,position,this);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(shuCaiPicListAdapter);
        }

        // A null or empty video path hides the cover frame.
        if(TextUtils.isEmpty(dataBean.getVideoPath())){
            frameLayout.setVisibility(View.GONE);
        }else {
            frameLayout.setVisibility(View.VISIBLE);
            // shape10 shows until the cover frame has loaded.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.shape10);
            // frame() takes microseconds, so the cover is the frame at 4 seconds.
            // These options apply to this load only.
            Glide.with(context).load(dataBean.getVideoPath()).apply(new RequestOptions().frame(4000000).centerCrop())
                    .apply(options).skipMemoryCache(false)
                    .into(imageVideoBg);
        }
        // An empty name is set to "" so a recycled row never keeps the previous item's text.
        if (!TextUtils.isEmpty(dataBean.getUserName())) {
            tvName.setText(dataBean.getUserName());
        }else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            textIntro.setText(dataBean.getContent());
        }else {
            textIntro.setText("");
        }
        // Each tap passes the clicked view and the row position; the outer listener tells the
        // actions apart by the view's id.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
        linearFuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
        linearXiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
        linearShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
        // A tap on the single image reports the row position as an int, while a grid picture tap
        // reports a PicPositionBean.
        linearOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
    }

    /**
     * Callback from the nested picture adapters. Only taps on R.id.iv_pic are forwarded, with the
     * object cast to PicPositionBean; taps with any other view id are dropped.
     */
    @Override
    public void onOptClick(View v, Object object) {
        if(v.getId()== R.id.iv_pic){
            PicPositionBean picPositionBean= (PicPositionBean) object;
            optListener.onOptClick(v,picPositionBean);
        }
    }
}
