/*
 * Plays one audio URL with a looping MediaPlayerUtils and mirrors its state on a seek bar, two
 * time labels and a play/pause view. init reads the URL and registers two listener sets: one flips
 * the button on start, pause, stop, reset and error, and the other copies each position report
 * into the seek bar and durationTv. loadData then measures the track length with a separate
 * MediaPlayer, sets the bar's max and progressTv to it, and starts playback. onStop stops playback
 * that is still running.
 */
package com.gartarex.ui.study;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.ui.views.PlayPauseView;
import com.gartarex.ui.views.mediaplaylib.MediaPlayFunctionListener;
import com.gartarex.ui.views.mediaplaylib.MediaPlayInfoListener;
import com.gartarex.ui.views.mediaplaylib.MediaPlayerUtils;

import java.io.IOException;

public class VoicePlayActivity2 extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.progressSb)
    SeekBar progressSb;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.durationTv)
    TextView durationTv;
    @BindView(R.id.playPauseIv)
    PlayPauseView playPauseIv;

    private String voiceUrl = "";
    /**
     * Track length in ms from getTimes, or 0 when preparing the source failed; reset restores the
     * bar and label to this value.
     */
    private int times;

    private MediaPlayerUtils mediaPlayerUtils;

    /**
     * 启动音频播放页
     */
    public static void show(Context context, String voiceUrl) {
        Intent intent = new Intent(context, VoicePlayActivity2.class);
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
    public void init() {
        Intent intent = getIntent();
        voiceUrl = intent.getStringExtra("voiceUrl");

        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // mediaPlayerUtils is assigned below this listener; the callback only runs on a
                // touch, after init has finished.
                mediaPlayerUtils.seekTo(progress);
            }
        });

        mediaPlayerUtils = new MediaPlayerUtils();
        //开启循环播放
        mediaPlayerUtils.setLooping(true);
        //设置MediaPlayer各种状态，实现开始停止的UI变化
        mediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
            @Override
            public void start() {
                playPauseIv.play();
            }

            @Override
            public void pause() {
                playPauseIv.pause();
            }

            @Override
            public void stop() {
                playPauseIv.pause();
            }

            @Override
            public void prepared() {

            }

            @Override
            public void reset() {
                // A reset puts the full length on both the bar and durationTv; for example, 125000
                // ms places the thumb at the end and prints "00:02:05".
                progressSb.setProgress(times);
                durationTv.setText(formatMusicTime(times));
                playPauseIv.pause();
            }
        });
        //监听MediaPlayer操作（进度改变、Error、缓冲进度，播放完成等）
        mediaPlayerUtils.setMediaPlayInfoListener(new MediaPlayInfoListener() {
            @Override
            public void onSeekBarProgress(int currPosition) {
                // Positions arrive in ms, the same unit as the bar's max set in boFangSong, so the
                // value goes straight in.
                progressSb.setProgress(currPosition);
                durationTv.setText(formatMusicTime(currPosition));
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }

            @Override
            public void onError(MediaPlayer mp, int what, int extra) {
                playPauseIv.pause();
            }

            @Override
            public void onCompletion(MediaPlayer mp) {

            }

            @Override
            public void onSeekComplete(MediaPlayer mp) {

            }
        });
    }

    @Override
    public void loadData() {
        // Relies on init having run, since boFangSong uses mediaPlayerUtils and the seek bar.
        boFangSong(true, voiceUrl);
    }

    @Override
    public void onStop() {
        // The null check covers a stop before init assigned mediaPlayerUtils, and only a player
        // that is still playing is stopped.
        if (mediaPlayerUtils != null && mediaPlayerUtils.isPlaying()) {
            mediaPlayerUtils.stop();
        }
        super.onStop();
    }
    //获取音频时长
    private int getTimes(String path) {
        // Prepares the source synchronously just to read its length, releasing the player on both
        // paths; an IOException yields 0, which leaves the seek bar with a zero range.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            int time = player.getDuration();
            player.release();
            return time;
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            return 0;
        }
    }

    private String formatMusicTime(long millis) {
        String time;
        // Formats ms as hh:mm:ss, padding each part below 10: 3725000 ms gives hour 1, minute
        // (3725000 - 3600000) / 60000 = 2 and second 5, so "01:02:05"; under an hour, minute comes
        // straight from millis, e.g. 125000 gives "00:02:05".
        long hour = millis / (60 * 60 * 1000);
        long minute;
        if (hour >= 1) {
            minute = (millis - hour * 60 * 60 * 1000) / (60 * 1000);
        } else {
            minute = millis / (60 * 1000);
        }
        long ss = 1000;
        long second = (millis % (ss * 60)) / ss;
        long remainSecond = Math.round((int) second);
        time = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (remainSecond < 10 ? "0" + remainSecond : remainSecond);
        return time;
    }

    private void boFangSong(boolean play, String voiceUrl) {
        // getTimes runs before setNetPath, so the bar's max and the length label are set before
        // playback begins; play false only loads the source.
        times = getTimes(voiceUrl);
        progressSb.setMax(times);
        progressTv.setText(formatMusicTime(times));
        mediaPlayerUtils.setNetPath(voiceUrl);
        if (play) {
            mediaPlayerUtils.start();
        }
    }

    public void stopVoice() {
        // Pauses and flips the button only while a player exists and is playing; otherwise it does
        // nothing.
        if (mediaPlayerUtils != null && mediaPlayerUtils.getMediaPlayer() != null && mediaPlayerUtils.isPlaying()) {
            playPauseIv.pause();
            mediaPlayerUtils.pause();
        }
    }
}
