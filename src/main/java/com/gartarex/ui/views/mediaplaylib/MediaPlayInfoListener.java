package com.gartarex.ui.views.mediaplaylib;

import android.media.MediaPlayer;

/**
 * Events of the MediaPlayer, plus onSeekBarProgress: the play position in ms, reported
 * regularly while playing.
 */
public interface MediaPlayInfoListener {

    void onSeekBarProgress(int progress);

    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onError(MediaPlayer mp, int what, int extra);

    void onCompletion(MediaPlayer mp);

    void onSeekComplete(MediaPlayer mp);
}
