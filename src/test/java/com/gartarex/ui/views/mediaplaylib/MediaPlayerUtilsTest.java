/*
 * Plays one registered track through MediaPlayerUtils on Robolectric's shadow MediaPlayer and
 * records what its two listeners hear: function events in one list and progress ticks in the
 * other. The main looper is idled in fixed steps, so preparation, progress, pause and completion
 * happen at known times. The test checks the event order across start, pause, resume and the end
 * of the track.
 */
package com.gartarex.ui.views.mediaplaylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The audio player of the voice lesson screen (VoiceStudyFragment), on Robolectric's MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerUtilsTest {
    private static final String URL = "http://127.0.0.1:1/voice.mp3";
    /**
     * Both lists start empty for each test, since JUnit builds a new instance per test method.
     */
    private final List<String> events = new ArrayList<>();
    private final List<Integer> positions = new ArrayList<>();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aTrackPlaysPausesAndIsResetAtItsEnd() {
        // Registers a 5000 ms duration and a 100 ms preparation delay for this data source; the
        // shadow player takes both from here for the URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(5000, 100));
        MediaPlayerUtils player = new MediaPlayerUtils();
        player.setLooping(false);
        player.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
            @Override
            public void prepared() {
                events.add("prepared");
            }

            @Override
            public void start() {
                events.add("start");
            }

            @Override
            public void pause() {
                events.add("pause");
            }

            @Override
            public void stop() {
                events.add("stop");
            }

            @Override
            public void reset() {
                events.add("reset");
            }
        });
        player.setMediaPlayInfoListener(new MediaPlayInfoListener() {
            @Override
            public void onSeekBarProgress(int progress) {
                positions.add(progress);
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }

            @Override
            public void onError(MediaPlayer mp, int what, int extra) {
                events.add("error");
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                events.add("completion");
            }

            @Override
            public void onSeekComplete(MediaPlayer mp) {
            }
        });

        player.setNetPath(URL);
        player.start();
        player.setPlaySpeed(1.5f);
        // isPlaying is already true right after start, but the prepared and start events arrive
        // only after the 100 ms preparation delay, hence idle(200) before checking them.
        assertTrue(player.isPlaying());
        idle(200);
        assertEquals("[prepared, start]", events.toString());
        idle(2000);
        assertFalse(positions.isEmpty());
        assertTrue(positions.get(positions.size() - 1) > 0);

        player.pause();
        assertFalse(player.isPlaying());
        // Progress ticks stop with the pause, so the count taken here must not grow over 2000 idle
        // ms.
        int count = positions.size();
        idle(2000);
        assertEquals("no ticks while paused", count, positions.size());
        player.resume();
        assertTrue(player.isPlaying());

        // About 2100 ms had played before the pause, so 6000 more idle ms passes the 5000 ms end
        // even at normal speed. Completion is then followed by reset, and the wrapped player is
        // dropped.
        idle(6000);
        assertEquals("[prepared, start, pause, start, completion, reset]", events.toString());
        assertFalse(player.isPlaying());
        assertNull(player.getMediaPlayer());
        // A stopped player does not resume; the screen loads the path again.
        player.resume();
        assertFalse(player.isPlaying());
    }
}
