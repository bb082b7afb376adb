// Stand-in for StarrySky (com.lzx.starrysky), which no registry serves: plays one track at a time on
// android.media.MediaPlayer and reports each stage (BUFFERING, START, PAUSE, STOP, COMPLETION,
// ERROR) through playbackState().
package com.lzx.starrysky.control;

import android.media.MediaPlayer;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.common.PlaybackStage;
import com.lzx.starrysky.provider.SongInfo;

/**
 * Plays one track at a time, straight on a MediaPlayer held in this object, with no playlist,
 * queue or background service; the library itself keeps a play queue and plays through its own
 * service.
 */
public class PlayerControl {

    /** Repeat mode 1 plays the same track again and again (PlaybackStateCompat.REPEAT_MODE_ONE). */
    private static final int REPEAT_MODE_ONE = 1;

    private final MutableLiveData<PlaybackStage> stage = new MutableLiveData<>();
    private MediaPlayer player;
    private boolean prepared;
    private int bufferedPercent;
    private int repeatMode;

    public MutableLiveData<PlaybackStage> playbackState() {
        return stage;
    }

    public void playMusicByInfo(SongInfo info) {
        release();
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        String url = info.getSongUrl();
        // A local file is all there at once; a stream reports its buffer as it goes.
        bufferedPercent = url != null && url.startsWith("http") ? 0 : 100;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            report(PlaybackStage.START);
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        mediaPlayer.setOnCompletionListener(mp -> report(PlaybackStage.COMPLETION));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            report(PlaybackStage.ERROR);
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ONE);
            report(PlaybackStage.BUFFERING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            report(PlaybackStage.ERROR);
        }
    }

    public void pauseMusic() {
        if (prepared && player.isPlaying()) {
            player.pause();
            report(PlaybackStage.PAUSE);
        }
    }

    public void restoreMusic() {
        if (prepared && !player.isPlaying()) {
            player.start();
            report(PlaybackStage.START);
        }
    }

    public void stopMusic() {
        if (player != null) {
            release();
            report(PlaybackStage.STOP);
        }
    }

    public void seekTo(long position) {
        if (prepared) {
            player.seekTo((int) position);
        }
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        if (player != null) {
            player.setLooping(repeatMode == REPEAT_MODE_ONE);
        }
    }

    public long getPlayingPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? Math.max(0, player.getDuration()) : 0;
    }

    public long getBufferedPosition() {
        return getDuration() * bufferedPercent / 100;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    private void report(String name) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stage.setValue(new PlaybackStage(name));
        } else {
            stage.postValue(new PlaybackStage(name));
        }
    }
}
