package com.gartarex.ui.views.mediaplaylib;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Audio player for one network path at a time, on the platform MediaPlayer. start() prepares
 * the path in the background and plays it once ready; while playing, the position is reported
 * every 800 ms. At the end of a track that does not loop, the player is released and the
 * function listener gets reset().
 */
public class MediaPlayerUtils {
    private static final int TICK_MS = 800;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private String netPath;
    private boolean looping;
    private float speed = 1f;
    private boolean prepared;
    private boolean playing;
    private MediaPlayFunctionListener functionListener;
    private MediaPlayInfoListener infoListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared && playing && infoListener != null) {
                infoListener.onSeekBarProgress(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public void setMediaPlayFunctionListener(MediaPlayFunctionListener listener) {
        this.functionListener = listener;
    }

    public void setMediaPlayInfoListener(MediaPlayInfoListener listener) {
        this.infoListener = listener;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /** True from start() or resume() until pause, stop, the end of the track or an error. */
    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    /** A new path stops the track that is playing; start() plays the new one. */
    public void setNetPath(String url) {
        stop();
        netPath = url;
    }

    public void start() {
        release();
        if (TextUtils.isEmpty(netPath)) {
            return;
        }
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                prepared = true;
                if (playing) {
                    player.start();
                    applySpeed();
                    handler.postDelayed(tick, TICK_MS);
                }
                if (functionListener != null) {
                    functionListener.prepared();
                    if (playing) {
                        functionListener.start();
                    }
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                if (infoListener != null) {
                    infoListener.onCompletion(player);
                }
                if (!looping) {
                    release();
                    if (functionListener != null) {
                        functionListener.reset();
                    }
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                if (infoListener != null) {
                    infoListener.onError(player, what, extra);
                }
                release();
                return true;
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {
                if (infoListener != null) {
                    infoListener.onBufferingUpdate(player, percent);
                }
            }
        });
        mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer player) {
                if (infoListener != null) {
                    infoListener.onSeekComplete(player);
                }
            }
        });
        try {
            mp.setDataSource(netPath);
            mp.setLooping(looping);
            playing = true;
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            if (infoListener != null) {
                infoListener.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void pause() {
        handler.removeCallbacks(tick);
        if (mediaPlayer == null || !playing) {
            return;
        }
        playing = false;
        if (prepared) {
            mediaPlayer.pause();
        }
        if (functionListener != null) {
            functionListener.pause();
        }
    }

    /** Goes on after pause(); does nothing once the player is stopped or the track has ended. */
    public void resume() {
        if (mediaPlayer == null || playing) {
            return;
        }
        playing = true;
        if (prepared) {
            mediaPlayer.start();
            applySpeed();
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_MS);
        }
        if (functionListener != null) {
            functionListener.start();
        }
    }

    public void stop() {
        boolean had = mediaPlayer != null;
        release();
        if (had && functionListener != null) {
            functionListener.stop();
        }
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    /** Takes effect at once while playing, else when playback starts. */
    public void setPlaySpeed(float speed) {
        this.speed = speed;
        if (mediaPlayer != null && prepared && playing) {
            applySpeed();
        }
    }

    private void applySpeed() {
        // A non-zero speed on a prepared player also starts it, so this runs only while playing.
        // Speed needs API 23; older systems play at normal speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    private void release() {
        handler.removeCallbacks(tick);
        playing = false;
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
