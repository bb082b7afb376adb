/*
 * Shows a grid-like strip of chosen local files, where an item flagged isShowSelect is drawn as
 * the "add" cell instead of a thumbnail. Other items load their local path through Glide. Both the
 * add cell and the delete button report only the adapter position, and the listener tells them
 * apart by view id.
 */
package com.gartarex.ui.school.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.gartarex.R;
import com.gartarex.bean.zuoye.SelectFileBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.io.File;
import java.util.List;

/**
 * 图片、文件
 */
public class SelectFileAdapter extends RecyclerviewBasicAdapter<SelectFileBean> {
    /**
     * Receives add and delete taps as an Integer position; null means taps do nothing.
     */
    private OptListener optListener;

    public SelectFileAdapter(Context context, List<SelectFileBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final SelectFileBean selectFileBean, final int position) {
        ImageView image = (ImageView) holder.getView(R.id.image);
        LinearLayout linear_select_pic = (LinearLayout) holder.getView(R.id.linear_select_pic);
        LinearLayout linear_delete = (LinearLayout) holder.getView(R.id.linear_delete);

        RelativeLayout rl_select_pic = (RelativeLayout) holder.getView(R.id.rl_select_pic);

        // The add cell and the thumbnail share one layout; the flag picks which of the two blocks
        // is shown.
        if (selectFileBean.isShowSelect()) {
            linear_select_pic.setVisibility(View.VISIBLE);
            rl_select_pic.setVisibility(View.GONE);
        } else {
            linear_select_pic.setVisibility(View.GONE);
            rl_select_pic.setVisibility(View.VISIBLE);

            // The path is read only for non-add items, so the add cell needs no path. A null path
            // here would make the File constructor throw.
            File file = new File(selectFileBean.getPath());
            Glide.with(context)
                    .load(file)
                    .error(R.drawable.shape_default_book_cover)
                    .placeholder(R.drawable.shape_default_book_cover)
                    .centerCrop()
                    .skipMemoryCache(false)
                    .into(image);
        }


        linear_select_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    // The position is the one captured at bind time.
                    optListener.onOptClick(v, position);
                }
            }
        });
        linear_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    // Delete sends the same Integer as the add cell; the receiver removes the item
                    // by checking v.getId().
                    optListener.onOptClick(v, position);
                }
            }
        });
    }
}
