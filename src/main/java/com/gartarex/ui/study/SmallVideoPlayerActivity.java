/*
 * Plays a single video in a Jzvd player. init finds the player and wires the back row, and
 * loadData sets the URL from extra "path" and starts playback. The lifecycle hooks pause playback
 * in onPause and release all players in onDestroy. The activity sends no requests, so its reply
 * callbacks are empty.
 */
package com.gartarex.ui.study;

import android.os.Bundle;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;

/**
 * Plays one material video, the URL in extra "path", on a black screen; opened with a fade by the
 * material lists.
 */
public class SmallVideoPlayerActivity extends BaseActivity {
    private JzvdStd jzVideo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_small_video_player;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        jzVideo = findViewById(R.id.jz_video);
        findViewById(R.id.linear_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDroid.getInstance().finishActivity(SmallVideoPlayerActivity.this);
            }
        });
    }

    @Override
    public void loadData() {
        String path = getIntent().getStringExtra("path");
        // A missing extra becomes an empty URL instead of null; the title is empty, and the player
        // starts in normal rather than fullscreen mode.
        jzVideo.setUp(path == null ? "" : path, "", Jzvd.SCREEN_NORMAL);
        jzVideo.startVideo();
    }

    @Override
    protected void onPause() {
        // goOnPlayOnPause and releaseAllVideos are static and act on Jzvd's current player rather
        // than on jzVideo directly.
        Jzvd.goOnPlayOnPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void onSuccess(int tag, InfoResult result) {

    }

    @Override
    protected void onFail(int tag, InfoResult result) {

    }
}
