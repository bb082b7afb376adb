/*
 * Holder for the paged list's footer row; createViewHolder inflates the layout with the parent's
 * layout params but unattached, because RecyclerView attaches rows itself.
 */
package com.gartarex.frame.ui.recycleview.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartarex.frame.ui.recycleview.base.ViewHolder;

/**
 * Holder of the paged list's load-more footer row.
 */
public class FooterHolder extends ViewHolder {
    public FooterHolder(View itemView) {
        super(itemView);
    }

    public static FooterHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new FooterHolder(v);
    }
}
