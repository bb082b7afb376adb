/*
 * Row holder that keeps its item view. One factory wraps a ready view, and the other inflates
 * layoutId against root for layout params only, without attaching it.
 */
package com.gartarex.ui.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartarex.frame.ui.recycleview.base.ViewHolder;

public class RecoveryHolder extends ViewHolder {
    private View view;
    public RecoveryHolder(View itemView) {
        super(itemView);
        view=itemView;
    }

    public static RecoveryHolder createViewHolder(View itemView) {
        RecoveryHolder vh = new RecoveryHolder(itemView);
        return vh;
    }

    public static RecoveryHolder createViewHolder(Context context, ViewGroup root, int layoutId) {
        View v = LayoutInflater.from(context).inflate(layoutId, root, false);
        RecoveryHolder vh = new RecoveryHolder(v);
        return vh;
    }
}
