/*
 * Binds one article row per item of a paged list: a delete button whose visibility comes from the
 * flag given at construction, the favourite state, the creation date in the name field, content
 * text, an optional video cover, and either one sized image or a three-column image grid. Because
 * rows are recycled, every bind sets visibility and text again. Row actions, delete included, go
 * to the outer OptListener with the row position. Grid picture taps pass through this adapter's
 * onOptClick and go on as a PicPositionBean. The Glide target of a single-image load is kept in
 * the image view's tag so that a later single-image bind of the same view can cancel it.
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
import com.gartarex.ui.views.FolderTextView;
import com.gartarex.utils.screen.DensityUtil;
import com.gartarex.utils.screen.ScreenUtil;

import java.util.List;

/**
 * Acts as the adapter and also as the OptListener handed to each nested picture adapter.
 */
public class ShuCaiLeafListAdapter2 extends RecyclerviewBasicPageAdapterTwo<SelectArticleListBean> implements OptListener {
    /**
     * Receives all row taps and the forwarded grid picture taps.
     */
    private OptListener optListener;
    /**
     * Pixel width a single image may take: screen width minus 60dp, computed once when the adapter
     * is built.
     */
    private int screenWidth;
    /**
     * Extra 30dp removed from screenWidth when a wide bitmap is scaled down.
     */
    private int length;
    private int flag=1;//1 时隐藏删除按钮
    /**
     * The flag argument replaces the default of 1. Any value other than 1 shows the delete button
     * on every row.
     */
    public ShuCaiLeafListAdapter2(final Context context, int layoutId, PullLoadMoreRecyclerView refreshLayout,
                                  OptListener optListener, DataStateListener dataStateListener,int flag) {
        super(context, layoutId, refreshLayout,dataStateListener);
        this.optListener=optListener;
        this.flag=flag;
        screenWidth = ScreenUtil.getInstance().getScreenWidth()-DensityUtil.getInstance().dpToPx(60);
        length= DensityUtil.getInstance().dpToPx(30);
    }

    /**
     * Runs for each bind, possibly on a holder last used for another item. position is final, so
     * the listeners report the position the row had at bind time.
     */
    @Override
    public void convert(ViewHolder viewHolder, final SelectArticleListBean dataBean, final int position) {
        LinearLayout linearOne=viewHolder.getView(R.id.linear_one);
        final ImageView imageOne=viewHolder.getView(R.id.iv_one);
        RelativeLayout relatePic=viewHolder.getView(R.id.rl_pic);
        LinearLayout linearDelete=viewHolder.getView(R.id.linear_delete);
        TextView tvShoucang=viewHolder.getView(R.id.tv_shoucang);
        ImageView ivShoucang=viewHolder.getView(R.id.iv_shoucang);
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
        // Visibility is set on every bind, so a recycled row never keeps the other state.
        if(flag==1){
            linearDelete.setVisibility(View.GONE);
        }else {
            linearDelete.setVisibility(View.VISIBLE);
        }
        // Only 0 gives the uncollected icon, label and hint colour; any nonzero value counts as
        // collected.
        if(dataBean.getIfCollect()==0){
            ivShoucang.setBackgroundResource(R.drawable.like_normal);
            tvShoucang.setText("收藏");
            tvShoucang.setTextColor(ContextCompat.getColor(context,R.color.hint));
        }else {
            ivShoucang.setBackgroundResource(R.drawable.like_press);
            tvShoucang.setText("已收藏");
            tvShoucang.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
        }
        // A null or empty path hides the video cover frame.
        if(TextUtils.isEmpty(dataBean.getVideoPath())){
            frameLayout.setVisibility(View.GONE);
        }else {
            // frame() takes microseconds: the cover is the frame 4 seconds in. These options apply
            // to this load only.
            Glide.with(context).load(dataBean.getVideoPath())
                    .apply(new RequestOptions().frame(4000000).centerCrop()).into(imageVideoBg);
            frameLayout.setVisibility(View.VISIBLE);
        }
        // The name field shows the creation date; an empty date is set to "" so the previous
        // item's text does not remain.
        if (!TextUtils.isEmpty(dataBean.getCreateDate())) {
            tvName.setText(dataBean.getCreateDate()+"");
        }else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            textIntro.setText(dataBean.getContent());
        }else {
            textIntro.setText("");
        }
        // A null list and an empty list both take the final branch.
        List<CommunityArticleFileDtosBean> images= dataBean.getImages();
        if(images!=null&&images.size()>0){
            if(images.size()==1){
                // The single path is also stored on the bean itself.
                dataBean.setSinglePic(images.get(0).getFilePath());
                linearOne.setVisibility(View.VISIBLE);
                relatePic.setVisibility(View.GONE);
                // The previous target is read from the tag and cleared only inside this
                // single-image branch, which cancels its pending load and makes Glide call its
                // onLoadCleared.
                Object previousTarget = imageOne.getTag(R.id.iv_one);
                if (previousTarget instanceof CustomTarget) {
                    Glide.with(context).clear((CustomTarget<?>) previousTarget);
                }
                CustomTarget<Bitmap> singleTarget = Glide.with(context).asBitmap().load(images.get(0).getFilePath()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int widthImage=resource.getWidth();
                        int heightImage=resource.getHeight();
                        if(widthImage<screenWidth){
                            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) imageOne.getLayoutParams();
                            params.width=widthImage;
                            // The factor divides a value by itself, so a bitmap narrower than
                            // screenWidth keeps its own size: 500x200 stays 500x200.
                            params.height=(int) (heightImage*((float)(widthImage*0.1)/(float)(widthImage*0.1)));
                            imageOne.setLayoutParams(params);
                        }else {
                            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) imageOne.getLayoutParams();
                            params.width=screenWidth-length;
                            // The 0.1 factors cancel, so the height scales by (screenWidth -
                            // length) / width. With screenWidth 1000, length 90 and a 1820x1000
                            // bitmap, the result is 910 x 500.
                            params.height=(int) (heightImage*((float)((screenWidth-length)*0.1)/(float)(widthImage*0.1)));
                            imageOne.setLayoutParams(params);
                        }
                        imageOne.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Called on clear, as at a later bind, so the view no longer shows the
                        // released bitmap.
                        imageOne.setImageDrawable(placeholder);
                    }
                });
                // The target is saved under the R.id.iv_one key for the next single-image bind to
                // find.
                imageOne.setTag(R.id.iv_one, singleTarget);
            }else {
                linearOne.setVisibility(View.GONE);
                relatePic.setVisibility(View.VISIBLE);
                // A new nested adapter is built on every bind. Passing position and this routes
                // picture taps back to onOptClick below.
                shuCaiPicListAdapter = new ShuCaiPicListAdapter(context,images,R.layout.item_xucai_item_pic,position,this);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerView.setAdapter(shuCaiPicListAdapter);
            }
        }else {
            linearOne.setVisibility(View.GONE);
            relatePic.setVisibility(View.GONE);
            // The grid is hidden, but an adapter with a null list still replaces any grid left
            // over from the previous item.
            shuCaiPicListAdapter= new ShuCaiPicListAdapter(context,null,R.layout.item_xucai_item_pic,position,this);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(shuCaiPicListAdapter);
        }

        // Every action passes the clicked view and the row position; the outer listener tells the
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
        // Delete is reported like the other actions, with the row position at bind time.
        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
        linearOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
    }

    /**
     * Handles taps from the nested picture adapters. Only R.id.iv_pic taps are passed on, with the
     * object cast to PicPositionBean; taps with other ids are ignored.
     */
    @Override
    public void onOptClick(View v, Object object) {
        if(v.getId()== R.id.iv_pic){
            PicPositionBean picPositionBean= (PicPositionBean) object;
            optListener.onOptClick(v,picPositionBean);
        }
    }
}
