package com.gartarex.ui.views.image.view.listener;

import android.view.View;

/**
 * Long press on a page of the image viewer; true when the press was consumed.
 */
public interface OnBigImageLongClickListener {

    boolean onLongClick(View view, int position);
}
