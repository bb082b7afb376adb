/*
 * Binds each article row of a paged list. It sets the collect badge, avatar, user name and text.
 * It then shows the pictures as one sized image when there is exactly one, as a three-column
 * nested grid when there are several, and hides both when there are none. A non-empty video path
 * adds a still frame taken from the video. Every tappable area reports the row position to the
 * OptListener given at construction. Picture taps inside a grid come back through this adapter's
 * own onOptClick, which passes them on with their row and picture indexes.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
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
 * 分页的适配器
 */
public class ShuCaiLeafListAdapter3 extends RecyclerviewBasicPageAdapterTwo<SelectArticleListBean> implements OptListener {
    /**
     * Receives every click from the row, including picture taps relayed from the nested grids. It
     * is set only in the constructor and is called without a null check, so it must be non-null.
     */
    private OptListener optListener;
    private int screenWidth;//屏幕宽度
    /**
     * Margin in pixels (30dp) taken off the width when a single wide picture is scaled down.
     */
    private int length;
    /**
     * Both widths are computed once. screenWidth is the screen width less 60dp, not the full
     * width. For example, 1080px at density 3 gives 1080 - 180 = 900, and length is 90.
     */
    public ShuCaiLeafListAdapter3(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, OptListener optListener, DataStateListener listener) {
        super(context, layoutId, pullLoadMoreRecyclerView,listener);
        this.optListener = optListener;
        screenWidth = ScreenUtil.getInstance().getScreenWidth()-DensityUtil.getInstance().dpToPx(60);
        length = DensityUtil.getInstance().dpToPx(30);
    }

    /**
     * Rebinds every view of a possibly recycled row, so each branch sets visibility and content
     * explicitly instead of relying on what the previous item left behind.
     */
    @Override
    public void convert(ViewHolder holder, SelectArticleListBean item ,int position) {
        LinearLayout linearOne = holder.getView(R.id.linear_one);
        ImageView iv_one = holder.getView(R.id.iv_one);
        RelativeLayout rlPic = holder.getView(R.id.rl_pic);
        TextView tvShoucang = holder.getView(R.id.tv_shoucang);
        ImageView ivShoucang = holder.getView(R.id.iv_shoucang);
        CircleImageView ivHeadImage = holder.getView(R.id.iv_head_image);
        RelativeLayout relativeLayout = holder.getView(R.id.relativeLayout);
        TextView tvName = holder.getView(R.id.tv_name);
        FolderTextView tvIntro = holder.getView(R.id.tv_intro);
        RecyclerView recyclerViewPic = holder.getView(R.id.recyclerView_pic);
        ImageView ivVideoBg = holder.getView(R.id.iv_video_bg);
        LinearLayout linearShoucang = holder.getView(R.id.linear_shoucang);
        LinearLayout linearFuzhi = holder.getView(R.id.linear_fuzhi);
        LinearLayout linearXiazai = holder.getView(R.id.linear_xiazai);
        FrameLayout frameLayout = holder.getView(R.id.frameLayout);
        // An ifCollect of 0 means not collected; any other value shows the pressed icon, the
        // collected label and the primary color.
        if(item.getIfCollect() == 0){
            ivShoucang.setBackgroundResource(R.drawable.like_normal);
            tvShoucang.setText("收藏");
            tvShoucang.setTextColor(ContextCompat.getColor(context,R.color.hint));
        }else{
            ivShoucang.setBackgroundResource(R.drawable.like_press);
            tvShoucang.setText("已收藏");
            tvShoucang.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
        }
        GlideUtils.getInstance().loadHeadImageView(context,item.getUserHeader(),ivHeadImage);
        List<CommunityArticleFileDtosBean> list = item.getImages();
        if(list != null  && list.size()>0){
            if(list.size() == 1){
                // Writes the only picture's path back onto the bound item, so the value stays on
                // the list data after binding.
                item.setSinglePic(list.get(0).getFilePath());
                linearOne.setVisibility(View.VISIBLE);
                rlPic.setVisibility(View.GONE);
                // Loads at the original size into a target tied to iv_one instead of straight into
                // it, so the view can be sized from the decoded bitmap before it is shown.
                Glide.with(context).asBitmap().skipMemoryCache(false).load(list.get(0).getFilePath()).override(Target.SIZE_ORIGINAL).into(new CustomViewTarget<ImageView, Bitmap>(iv_one) {
                    // Sizes iv_one from the decoded bitmap. A bitmap narrower than screenWidth
                    // keeps its own width and height. A wider one is scaled to screenWidth -
                    // length with its aspect ratio kept.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int bitmapWidth = resource.getWidth();
                        int height = resource.getHeight();
                        // With screenWidth 900 and length 90, a 600x400 bitmap is shown at
                        // 600x400. A 2000x1500 bitmap takes the else branch: width 810, cc 81.0,
                        // height 1500 * (81.0 / 200.0) = 607. A bitmap between 810 and 899 wide
                        // keeps its own width here.
                        if(bitmapWidth < screenWidth){
                            // The cast requires iv_one's parent in the row layout to be a
                            // LinearLayout.
                            LinearLayout.LayoutParams    params = (LinearLayout.LayoutParams) iv_one.getLayoutParams();//或取ImageView当前的布局参数
                            params.width = bitmapWidth;
                            float cc = (float) (bitmapWidth*0.1);
                            // cc/cc is 1 for any non-zero width, so the height is the bitmap's own
                            // height.
                            params.height = (int) (height*(cc/cc));
                            iv_one.setLayoutParams(params);
                        }else {
                            LinearLayout.LayoutParams    params = (LinearLayout.LayoutParams) iv_one.getLayoutParams();//或取ImageView当前的布局参数
                            float cc = (float) ((screenWidth-length)*0.1);
                            params.width = screenWidth-length;
                            // The 0.1 factors cancel, making this height * (screenWidth - length)
                            // / bitmapWidth, truncated to int.
                            params.height = (int) (height*(cc/(float)(bitmapWidth*0.1)));
                            iv_one.setLayoutParams(params);
                        }
                        iv_one.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {

                    }

                    // Glide calls this when the target is cleared, for example when a later load
                    // goes into the same iv_one. Putting the placeholder back keeps a released
                    // bitmap from staying on screen.
                    @Override
                    protected void onResourceCleared(Drawable placeholder) {
                        iv_one.setImageDrawable(placeholder);
                    }
                });

            }else{
                linearOne.setVisibility(View.GONE);
                rlPic.setVisibility(View.VISIBLE);
                // A new grid adapter is made on every bind, carrying this row's position as its
                // index and this adapter as its listener, so picture taps come back through
                // onOptClick below.
                ShuCaiPicListAdapter adapter = new ShuCaiPicListAdapter(context, list,R.layout.item_xucai_item_pic,position,this);
                // Three columns match the cell width ShuCaiPicListAdapter computes, a third of the
                // available width.
                recyclerViewPic.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerViewPic.setAdapter(adapter);
                // Keeps the nested grid out of nested scrolling, so scroll gestures go to the
                // outer list.
                recyclerViewPic.setNestedScrollingEnabled(false);
            }
        }else{
            linearOne.setVisibility(View.GONE);
            rlPic.setVisibility(View.GONE);
            // Even with no pictures, the grid gets a fresh adapter with null data, replacing the
            // one left from whatever row this holder showed before.
            ShuCaiPicListAdapter adapter = new ShuCaiPicListAdapter(context, null ,R.layout.item_xucai_item_pic,position,this);
            recyclerViewPic.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerViewPic.setAdapter(adapter);
        }
        // The video block is checked apart from the picture branches, so a row with both pictures
        // and a video shows both.
        if(TextUtils.isEmpty(item.getVideoPath())){
            frameLayout.setVisibility(View.GONE);
        }else{
            frameLayout.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.shape10);
            // Glide decodes a still from the video at the 4-second mark, center-cropped, with
            // shape10 shown until it is ready.
            Glide.with(context)
                    .load(item.getVideoPath())
                    .apply(
                            new RequestOptions()
                                .frame(4000000)//视频帧的时间点，单位微秒
                                .centerCrop()
                    )
                    .apply(options)
                    .skipMemoryCache(false)
                    .into(ivVideoBg);
        }
        // Empty or null name and content are set to "" explicitly, so a recycled row does not keep
        // the previous item's text.
        if(!TextUtils.isEmpty(item.getUserName())){
            tvName.setText(item.getUserName());
        }else{
            tvName.setText("");
        }
        if(!TextUtils.isEmpty(item.getContent())){
            tvIntro.setText(item.getContent());
        }else{
            tvIntro.setText("");
        }
        // All five click targets send the same row position; the receiver tells them apart by the
        // view's id.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });
        linearFuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });
        linearXiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });
        linearShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });
        linearOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });

    }

    /**
     * Callback from the nested picture grids. Only taps on iv_pic are forwarded, carrying the
     * PicPositionBean with the row index and the picture's position; any other view id is dropped.
     */
    @Override
    public void onOptClick(View view, Object o) {
        if(view.getId() == R.id.iv_pic){
            PicPositionBean bean = (PicPositionBean) o;
            optListener.onOptClick(view,bean);
        }
    }
}
