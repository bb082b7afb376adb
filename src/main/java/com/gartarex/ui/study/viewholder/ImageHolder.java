/*
 * Recycler view holder whose whole item view is an ImageView, kept in imageView for binding code.
 */
package com.gartarex.ui.study.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(View view){
        super(view);
        imageView=(ImageView) view;
    }
}
