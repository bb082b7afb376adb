/*
 * Holder for the paged list's header row; createViewHolder inflates the layout with the parent's
 * layout params but unattached, because RecyclerView attaches rows itself.
 */
package com.gartarex.frame.ui.recycleview.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartarex.frame.ui.recycleview.base.ViewHolder;

/**
 * Holder of the paged list's header row.
 */
public class HeaderHolder extends ViewHolder {
    public HeaderHolder(View itemView) {
        super(itemView);
    }

    public static HeaderHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new HeaderHolder(v);
    }
}
