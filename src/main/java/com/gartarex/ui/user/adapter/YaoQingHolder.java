/*
 * Wraps an item view in the framework ViewHolder so the banner adapters can look up child views
 * with getView.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartarex.frame.ui.recycleview.base.ViewHolder;

public class YaoQingHolder extends ViewHolder {
    public YaoQingHolder(View itemView) {
        super(itemView);
    }

    public static YaoQingHolder createViewHolder(View view) {
        return new YaoQingHolder(view);
    }

    /**
     * Inflates without attaching to parent so the banner can attach the view itself.
     */
    public static YaoQingHolder createViewHolder(Context context, ViewGroup parent, int itemLayout) {
        View view = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        return new YaoQingHolder(view);
    }
}
