/*
 * Binds article rows from a plain list. It sets the collect badge, avatar, name and text, and
 * shows a single sized picture, a three-column picture grid, and a video frame as the item's media
 * require. While binding, it works out a media type for the row, saves it on the item, and hides
 * the share button for video rows. The single-picture load goes into a target not tied to the
 * view, so a tag on iv_one records the bound item and stale loads are discarded. Row clicks report
 * the position to the supplied OptListener, and grid picture taps are relayed with a
 * PicPositionBean through onOptClick.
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
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gartarex.R;
import com.gartarex.bean.CommunityArticleFileDtosBean;
import com.gartarex.bean.PicPositionBean;
import com.gartarex.bean.SelectArticleListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.ui.views.FolderTextView;
import com.gartarex.utils.GlideUtils;
import com.gartarex.utils.screen.DensityUtil;
import com.gartarex.utils.screen.ScreenUtil;

import java.util.List;

public class ShuCaiLeafListAdapter4 extends RecyclerviewBasicAdapter<SelectArticleListBean> implements OptListener {
    private OptListener optListener;
    private int screenWidth;//屏幕宽度
    private int length;
    /**
     * Leaves optListener unset (null) and screenWidth and length at 0, so rows bound through this
     * constructor have no listener for their clicks.
     */
    public ShuCaiLeafListAdapter4(Context context, List<SelectArticleListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    /**
     * screenWidth is the screen width less 60dp and length is 30dp, both in pixels. At 1080px and
     * density 3 these are 900 and 90.
     */
    public ShuCaiLeafListAdapter4(Context context, List<SelectArticleListBean> data, int layoutId, OptListener optListener, DataStateListener listener) {
        super(context, data, layoutId,listener);
        this.optListener = optListener;
        screenWidth = ScreenUtil.getInstance().getScreenWidth()-DensityUtil.getInstance().dpToPx(60);
        length = DensityUtil.getInstance().dpToPx(30);
    }

    /**
     * Rebinds every view of a possibly recycled row, so each branch sets visibility and content
     * explicitly.
     */
    @Override
    public void convert(ViewHolder holder, SelectArticleListBean item ,int position) {
        LinearLayout linearShare = holder.getView(R.id.linear_share);
        LinearLayout linearOne = holder.getView(R.id.linear_one);
        ImageView iv_one = holder.getView(R.id.iv_one);
        ImageView ivShare = holder.getView(R.id.iv_share);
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
        if(item.getIfCollect() == 0){
            ivShoucang.setBackgroundResource(R.drawable.like_normal);
            tvShoucang.setText("收藏");
            tvShoucang.setTextColor(ContextCompat.getColor(context,R.color.hint));
        }else{
            ivShoucang.setBackgroundResource(R.drawable.like_press);
            tvShoucang.setText("已收藏");
            tvShoucang.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
        }
        //0-无内容 1-文字 2-单图 3-多图 4-视频
        int resource_type = 0;
        // resource_type is overwritten as the checks run, so the last match wins. Text gives 1,
        // one picture 2, several pictures 3, and a video 4 even when pictures or text are also
        // present.
        if(!TextUtils.isEmpty(item.getContent())){
            tvIntro.setText(item.getContent());
            resource_type = 1;
        }else{
            tvIntro.setText("");
        }
        GlideUtils.getInstance().loadHeadImageView(context,item.getUserHeader(),ivHeadImage);
        List<CommunityArticleFileDtosBean> list = item.getImages();
        // Tags iv_one with the item it is now bound to; the load callback compares against this
        // tag to tell whether the view still shows the same item.
        iv_one.setTag(R.id.iv_one, item);
        if(list != null  && list.size()>0){
            if(list.size() == 1){
                resource_type = 2;
                item.setSinglePic(list.get(0).getFilePath());
                linearOne.setVisibility(View.VISIBLE);
                rlPic.setVisibility(View.GONE);
                // CustomTarget is not attached to iv_one, so rebinding the holder does not cancel
                // this load. Built with no size, it decodes at the bitmap's original size.
                Glide.with(context).asBitmap().skipMemoryCache(false).load(list.get(0).getFilePath()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Identity check: if the holder has since been bound to another item, the
                        // bitmap is dropped rather than resizing and filling that item's view.
                        if(iv_one.getTag(R.id.iv_one) != item){
                            return;
                        }
                        int bitmapWidth = resource.getWidth();
                        int height = resource.getHeight();
                        // With screenWidth 900 and length 90, a 600x400 bitmap stays 600x400. A
                        // 2000x1500 bitmap gets width 810 and height 1500 * (81.0 / 200.0) = 607.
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
                            // The 0.1 factors cancel, leaving height * (screenWidth - length) /
                            // bitmapWidth, truncated to int.
                            params.height = (int) (height*(cc/(float)(bitmapWidth*0.1)));
                            iv_one.setLayoutParams(params);
                        }
                        iv_one.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

            }else{
                resource_type = 3;
                linearOne.setVisibility(View.GONE);
                rlPic.setVisibility(View.VISIBLE);
                // A fresh grid adapter per bind carries this row's position as its index and this
                // adapter as listener, so picture taps return through onOptClick.
                ShuCaiPicListAdapter adapter = new ShuCaiPicListAdapter(context, list,R.layout.item_xucai_item_pic,position,this);
                recyclerViewPic.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerViewPic.setAdapter(adapter);
                // Keeps the nested grid out of nested scrolling, leaving scroll gestures to the
                // outer list.
                recyclerViewPic.setNestedScrollingEnabled(false);
            }
        }else{
            linearOne.setVisibility(View.GONE);
            rlPic.setVisibility(View.GONE);
            // With no pictures, the grid still gets a new adapter with null data, replacing the
            // one from the holder's previous row.
            ShuCaiPicListAdapter adapter = new ShuCaiPicListAdapter(context, null ,R.layout.item_xucai_item_pic,position,this);
            recyclerViewPic.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerViewPic.setAdapter(adapter);
        }
        if(TextUtils.isEmpty(item.getVideoPath())){
            frameLayout.setVisibility(View.GONE);
        }else{
            resource_type = 4;
            frameLayout.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.shape10);
            // Glide grabs a center-cropped still at the 4-second mark of the video, with shape10
            // shown until it loads.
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
        // The name is cleared explicitly when empty, so a recycled row does not show the previous
        // item's user.
        if(!TextUtils.isEmpty(item.getUserName())){
            tvName.setText(item.getUserName());
        }else{
            tvName.setText("");
        }
        // Share is hidden only for video rows; empty, text, and picture rows show it.
        if(resource_type == 4){
            linearShare.setVisibility(View.GONE);
        }else{
            linearShare.setVisibility(View.VISIBLE);
        }
        // Saves the computed type on the bound item, so the value stays with the list data after
        // binding.
        item.setResource_type(resource_type);
        // All six click targets send the same row position; the receiver tells them apart by the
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
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });

    }

    /**
     * Only iv_pic taps from a nested grid are passed on, with their PicPositionBean of row index
     * and picture position; other ids are dropped.
     */
    @Override
    public void onOptClick(View view, Object o) {
        if(view.getId() == R.id.iv_pic){
            PicPositionBean bean = (PicPositionBean) o;
            optListener.onOptClick(view,bean);
        }
    }
}
