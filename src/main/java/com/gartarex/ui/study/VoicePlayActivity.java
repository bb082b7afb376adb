/*
 * Plays one audio URL through StarrySky with a seek bar, elapsed and total time labels, and a
 * play/pause button. init reads the URL from the launching intent and registers a timer task that
 * copies position, duration and buffer level into the seek bar and labels. It also observes the
 * player's state so that txt always holds what the next button tap should do. txt is the only
 * state shared between the state observer and the click handler: the observer writes it, and the
 * handler reads it to choose between starting, pausing and resuming.
 */
package com.gartarex.ui.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.provider.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.ui.views.PlayPauseView;
import com.gartarex.utils.AntiShake;

public class VoicePlayActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.progressSb)
    SeekBar progressSb;
    @BindView(R.id.playPauseIv)
    PlayPauseView playPauseIv;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.durationTv)
    TextView durationTv;
    /**
     * Holds the button's next action, one of the strings assigned in the playbackState observer;
     * its starting value makes the first tap load and play voiceUrl.
     */
    private String txt = "播放/暂停";
    private String voiceUrl = "";

    // 轮询播放进度的工具类
    private TimerTaskManager mTimerTask;

    /**
      * 启动音频播放页
      */
    public static void show(Context context, String voiceUrl) {
        // The URL travels under the "voiceUrl" extra, which init reads back; a null or empty value
        // leaves the page without playback.
        Intent intent = new Intent(context, VoicePlayActivity.class);
        intent.putExtra("voiceUrl", voiceUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).navigationBarEnable(true).navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init(); //必须调用方可应用以上配置
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onSuccess(int tag, InfoResult result) {

    }

    @Override
    protected void onFail(int tag, InfoResult result) {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_voice_play;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mTimerTask is only created in init, so it is null-checked here; the progress task is
        // removed before the music stops so the poller is detached from this page's views.
        if (mTimerTask != null) {
            mTimerTask.removeUpdateProgressTask();
        }
        StarrySky.with().stopMusic();
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        voiceUrl = intent.getStringExtra("voiceUrl");
        //进度轮询器
        mTimerTask = new TimerTaskManager();
        mTimerTask.setUpdateProgressTask(() -> {
            // 更新进度
            long currPos = StarrySky.with().getPlayingPosition();
            long duration = StarrySky.with().getDuration();
            long bufferedPosition = StarrySky.with().getBufferedPosition();
            // Position, duration and buffer come back as longs in milliseconds and are narrowed to
            // int, so the bar's range is the track length in ms; max is reset only when the
            // reported duration differs from it.
            if (progressSb.getMax() != duration) {
                progressSb.setMax((int) duration);
            }
            progressSb.setProgress((int) currPos);
            progressSb.setSecondaryProgress((int) bufferedPosition);
            progressTv.setText(formatMusicTime(currPos));
            durationTv.setText(formatMusicTime(duration));
        });
        //拖动进度
        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is applied only when the thumb is released, using the bar's ms value,
                // so dragging does not send a seek per step; the poller later overwrites the thumb
                // with the real position.
                int progress = seekBar.getProgress();
                StarrySky.with().seekTo(progress);
            }
        });
        //播放控制按钮
        playPauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a URL, the action follows txt: the initial value starts playback from the
                // URL, the START value pauses, and the PAUSE/STOP value resumes; the BUFFERING
                // value matches no branch, so taps during buffering do nothing.
                if (!TextUtils.isEmpty(voiceUrl)) {
                    if (txt.equals("播放/暂停")) {
                        playPauseIv.play();
                        boFangSong(0, voiceUrl);
                    } else if (txt.equals("暂停")) {
                        StarrySky.with().pauseMusic();
                        playPauseIv.pause();
                    } else if (txt.equals("播放")) {
                        playPauseIv.play();
                        StarrySky.with().restoreMusic();
                    }
                } else {
                    showToast("没有课程");
                }
            }
        });
        //播放状态监听（播放中、加载中、暂停等等）
        StarrySky.with().playbackState().observe(this, stateCompat -> {
            // Each stage maps to the next button action; the poller is started on every stage
            // except NONE and BUFFERING, so progress keeps refreshing after a pause, stop,
            // completion or error.
            if (stateCompat == null) {
                return;
            }
            switch (stateCompat.getStage()) {
                case "NONE":
                    txt = "播放/暂停";
                    break;
                case "START":
                    txt = "暂停";
                    //轮询监听进度改变
                    mTimerTask.startToUpdateProgress();
                    break;
                case "PAUSE":
                    txt = "播放";
                    mTimerTask.startToUpdateProgress();
                    break;
                case "STOP":
                    txt = "播放";
                    mTimerTask.startToUpdateProgress();
                    break;
                case "COMPLETION":
                    txt = "播放/暂停";
                    mTimerTask.startToUpdateProgress();
                    break;
                case "BUFFERING":
                    txt = "缓存中";
                    break;
                case "ERROR":
                    txt = "播放/暂停";
                    mTimerTask.startToUpdateProgress();
                    break;
            }
        });
        // Playback starts on open when a URL is given. txt is set ahead of the state callback so
        // that a tap before that callback arrives pauses instead of reloading.
        if (!TextUtils.isEmpty(voiceUrl)) {
            txt = "暂停";
            playPauseIv.play();
            boFangSong(0, voiceUrl);
        }
    }

    /**
     * position only becomes the song id, and every caller here passes 0; the repeat mode is set
     * right after the play request on each load.
     */
    private void boFangSong(int position, String voiceUrl) {
        SongInfo info = new SongInfo();
        info.setSongId(String.valueOf(position));
        info.setSongUrl(voiceUrl);
        StarrySky.with().playMusicByInfo(info);
        StarrySky.with().setRepeatMode(1);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // Taps on the back bar that AntiShake.check reports are dropped before the
                // activity is finished.
                if (AntiShake.check(view.getId())) { return; }
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public void loadData() {
    }

    // 格式化为 分:秒
    private String formatMusicTime(long millis) {
        // Splits milliseconds into minutes and seconds, padding each to two digits below 10:
        // 125000 ms gives 2 minutes and 5 seconds, "02:05"; minutes from 100 up print unpadded,
        // e.g. 6000000 ms gives "100:00".
        long minute = millis / 60000L;
        long second = Math.round((int) (millis % 60000L) / 1000);
        String time = (minute < 10 ? "0" : "") + minute + ":";
        return (second < 10 ? time + "0" : time) + second;
    }

}
