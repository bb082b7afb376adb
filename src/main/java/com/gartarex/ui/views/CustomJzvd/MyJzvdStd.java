/*
 * Extends the JiaoZi standard player in two ways. A tap on the start button is reported to a
 * VideoListener before the base player acts on it, and a tap with no usable URL stops there. Each
 * state callback is passed to a VideoFunctionListener after the base player has handled it. Either
 * listener may be left unset, and its calls are then skipped.
 */
package com.gartarex.ui.views.CustomJzvd;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.gartarex.ui.study.VideoListener;
import com.gartarex.utils.VideoFunctionListener;

import cn.jzvd.JzvdStd;

/**
 * JiaoZi standard player that reports taps on its start button to a VideoListener and its
 * state changes to a VideoFunctionListener. With no URL set up, the tap goes only to the
 * listener, which tells the user what to pick.
 */
public class MyJzvdStd extends JzvdStd {
    private VideoListener videoListener;
    private VideoFunctionListener videoFunctionListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setVideoFunctionListener(VideoFunctionListener videoFunctionListener) {
        this.videoFunctionListener = videoFunctionListener;
    }

    @Override
    public void onClick(View v) {
        // Only the start button is intercepted; taps on the player's other controls go straight to
        // the base class.
        if (v.getId() == cn.jzvd.R.id.start) {
            // The URL is null when there is no data source or its URL map is empty, so
            // getCurrentUrl is only called when the map has entries.
            Object url = jzDataSource == null || jzDataSource.urlsMap.isEmpty() ? null : jzDataSource.getCurrentUrl();
            if (videoListener != null) {
                // The listener hears every start tap, including one with a null URL, before any
                // playback begins.
                videoListener.onVideoClick(v, url);
            }
            // A null or empty URL returns without calling super, so the base player does not try
            // to prepare or play anything.
            if (url == null || TextUtils.isEmpty(url.toString())) {
                return;
            }
        }
        super.onClick(v);
    }

    @Override
    public void onStateNormal() {
        // Each state override runs super first, so the base player has already switched its own
        // state and controls when the listener is told.
        super.onStateNormal();
        if (videoFunctionListener != null) {
            videoFunctionListener.stateNormal();
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (videoFunctionListener != null) {
            videoFunctionListener.statePreparing();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (videoFunctionListener != null) {
            videoFunctionListener.statePlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (videoFunctionListener != null) {
            videoFunctionListener.statePause();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (videoFunctionListener != null) {
            videoFunctionListener.stateError();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (videoFunctionListener != null) {
            videoFunctionListener.stateAutoComplete();
        }
    }
}
