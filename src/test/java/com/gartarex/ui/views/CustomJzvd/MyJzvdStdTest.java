/*
 * Hosts a MyJzvdStd in a bare Activity and logs the click listener and every VideoFunctionListener
 * state into events. A start tap before any setUp must only report a click with a null tag and
 * leave state unchanged. After setUp and startVideo, the log must read normal then preparing, and
 * the media interface is then checked.
 */
package com.gartarex.ui.views.CustomJzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.gartarex.ui.views.CustomMedia.JZMediaExo;
import com.gartarex.utils.VideoFunctionListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/** The lesson video player, set up as CoursesDetailsActivity4 and VideoStudyFragment3 set it up. */
@RunWith(RobolectricTestRunner.class)
public class MyJzvdStdTest {
    /**
     * Shared by both listeners, so its order is the order of callbacks; it is cleared between the
     * two phases.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        // Releasing all players after each test keeps JiaoZi's shared player state from carrying
        // into the next one.
        Jzvd.releaseAllVideos();
    }

    @Test
    public void startTapWithoutLessonOnlyAsksAndAVideoStartsOnTheMediaEngine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyJzvdStd jzVideo = new MyJzvdStd(activity);
        activity.setContentView(jzVideo);
        jzVideo.setVideoListener((view, tag) -> events.add("click " + tag));
        jzVideo.setMediaInterface(JZMediaExo.class);
        jzVideo.setVideoFunctionListener(new VideoFunctionListener() {
            @Override
            public void stateNormal() {
                events.add("normal");
            }

            @Override
            public void statePreparing() {
                events.add("preparing");
            }

            @Override
            public void statePlaying() {
                events.add("playing");
            }

            @Override
            public void statePause() {
                events.add("pause");
            }

            @Override
            public void stateError() {
                events.add("error");
            }

            @Override
            public void stateAutoComplete() {
                events.add("complete");
            }
        });
        // Runs anything posted during setup, so the state read next is settled.
        shadowOf(Looper.getMainLooper()).idle();

        // No lesson yet: the page is told, nothing starts.
        int state = jzVideo.state;
        // The state captured just before this tap must be unchanged afterwards, showing the tap
        // started nothing.
        jzVideo.startButton.performClick();
        assertEquals("[click null]", events.toString());
        assertEquals(state, jzVideo.state);

        // Clearing the log lets the next assertion see only the setUp and startVideo callbacks.
        events.clear();
        jzVideo.setUp("/sdcard/lesson.mp4", "第一课", 0);
        jzVideo.startVideo();
        assertEquals("[normal, preparing]", events.toString());
        // setUp(url, title, screen) of JiaoZi 7.0.5 picks its MediaPlayer engine again, which
        // JZMediaExo hands on to as well.
        assertTrue(jzVideo.mediaInterface instanceof JZMediaSystem);
    }
}
