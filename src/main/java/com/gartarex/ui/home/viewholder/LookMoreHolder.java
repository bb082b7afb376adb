/*
 * Row holder that keeps its item view and offers two factories: one wraps an existing view, the
 * other inflates layoutId without attaching it to root, leaving attachment to the RecyclerView.
 */
package com.gartarex.ui.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartarex.frame.ui.recycleview.base.ViewHolder;

public class LookMoreHolder extends ViewHolder {
    private View view;
    public LookMoreHolder(View itemView) {
        super(itemView);
        view=itemView;
    }

    public static LookMoreHolder createViewHolder(View itemView) {
        LookMoreHolder vh = new LookMoreHolder(itemView);
        return vh;
    }

    public static LookMoreHolder createViewHolder(Context context, ViewGroup root, int layoutId) {
        View v = LayoutInflater.from(context).inflate(layoutId, root, false);
        LookMoreHolder vh = new LookMoreHolder(v);
        return vh;
    }
}
