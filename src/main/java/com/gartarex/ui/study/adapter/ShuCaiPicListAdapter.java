/*
 * Lays out a post's pictures as square thumbnails, each a third of the screen width less 75dp, and
 * loads each with Glide. A tap is reported as a PicPositionBean holding the owning row index and
 * the tapped picture's position.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gartarex.R;
import com.gartarex.bean.CommunityArticleFileDtosBean;
import com.gartarex.bean.PicPositionBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.utils.screen.DensityUtil;
import com.gartarex.utils.screen.ScreenUtil;

import java.util.List;

public class ShuCaiPicListAdapter extends RecyclerviewBasicAdapter<CommunityArticleFileDtosBean> {

    private OptListener optListener;
    /**
     * Position of the outer list row that owns this grid; it stays 0 with the three-argument
     * constructor.
     */
    private int index ;
    /**
     * Side of each square cell in pixels, using integer division. For example, (1080 - 225) / 3 =
     * 285 at density 3.
     */
    private int width;
    public ShuCaiPicListAdapter(Context context, List<CommunityArticleFileDtosBean> data, int layoutId) {
        super(context, data, layoutId);
        width = (ScreenUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dpToPx(75)) / 3;
    }

    public ShuCaiPicListAdapter(Context context, List<CommunityArticleFileDtosBean> data, int layoutId, int index, OptListener optListener) {
        super(context, data, layoutId);
        this.optListener = optListener;
        this.index = index;
        width = ScreenUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dpToPx(75);
        width = width/3;
    }

    @Override
    public void convert(ViewHolder holder, CommunityArticleFileDtosBean item ,int position) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        // The cast requires iv_pic's parent in the cell layout to be a LinearLayout. Width and
        // height are set equal, so every cell is square.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivPic.getLayoutParams();
        params.width = width;
        params.height = width;
        ivPic.setLayoutParams(params);
        // shape10 is shown while the picture loads.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.shape10);
        Glide.with(context)
                .load(item.getFilePath())
                .apply(options)
                .skipMemoryCache(false)
                .into(ivPic);
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new bean per tap pairs the fixed outer index with this cell's position. The
                // listener is called without a null check, so it must come from the five-argument
                // constructor.
                PicPositionBean bean = new PicPositionBean();
                bean.setIndex(index);
                bean.setPosition(position);
                optListener.onOptClick(view,bean);
            }
        });
    }

}
