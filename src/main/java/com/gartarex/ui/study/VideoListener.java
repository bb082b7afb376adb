package com.gartarex.ui.study;

import android.view.View;

/**
 * Tap on the start button of MyJzvdStd; tag is the URL it would play, or null.
 */
public interface VideoListener {

    void onVideoClick(View view, Object tag);
}
