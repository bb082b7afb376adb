/*
 * Loads each entry's file path as an image into a row through Glide. Tapping the image passes only
 * that path string, not the entry, to the listener given at construction.
 */
package com.gartarex.ui.school.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gartarex.R;
import com.gartarex.bean.zuoye.SchoolFileListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 *图片
 */
public class LookPicAdapter extends RecyclerviewBasicAdapter<SchoolFileListBean> {
    /**
     * Receives image taps; when null, taps are ignored.
     */
    private OptListener optListener;

    public LookPicAdapter(Context context, List<SchoolFileListBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final SchoolFileListBean schoolFileListBean, int position) {
        ImageView image_look = (ImageView) holder.getView(R.id.image_look);

        // The same drawable serves as placeholder while loading and as error image on failure.
        // centerCrop fills the square cell, and skipMemoryCache(false) keeps Glide's memory cache
        // in use when rows rebind.
        Glide.with(context)
                .load(schoolFileListBean.getFilePath())
                .error(R.drawable.shape_default_book_cover)
                .placeholder(R.drawable.shape_default_book_cover)
                .centerCrop()
                .skipMemoryCache(false)
                .into(image_look);
        image_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    // Sends getFilePath() rather than the bean, so the receiver gets a String
                    // under the image_look view id.
                    optListener.onOptClick(v, schoolFileListBean.getFilePath());
                }
            }
        });

    }
}
