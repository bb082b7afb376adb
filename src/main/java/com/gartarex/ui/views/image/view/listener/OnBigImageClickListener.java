package com.gartarex.ui.views.image.view.listener;

import android.view.View;

/**
 * Tap on a page of the image viewer.
 */
public interface OnBigImageClickListener {

    void onClick(View view, int position);
}
