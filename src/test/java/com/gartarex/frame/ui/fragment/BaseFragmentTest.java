/*
 * Runs a BaseFragment subclass against the loopback server of LoopbackTestBase and checks how its
 * responses and bus events are routed. ScreenFragment's loadData sends one request with id 31, so
 * adding the fragment starts the first call. The success and failure callbacks store the result
 * and count answers, and handlerMeg keeps the last event. A -4 answer must open the login screen
 * with flag 3 only once, even when a second request gets the same answer, and must never reach
 * onFail.
 */
package com.gartarex.frame.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static com.gartarex.AppTestBase.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.LoopbackTestBase;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A fragment screen's requests and events through BaseFragment. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest extends LoopbackTestBase {
    /**
     * It is public and static because the framework must be able to instantiate a fragment class
     * by itself.
     */
    public static class ScreenFragment extends BaseFragment {
        InfoResult success, fail;
        /**
         * This counts onSuccess and onFail calls together, so the expired-token test can show that
         * neither ran.
         */
        int answers;
        MsgBean event;

        @Override public int getLayoutResId() { return android.R.layout.simple_list_item_1; }
        @Override public void init() { }
        @Override public void loadData() { ask(); }

        void ask() {
            // as SetActivity saves a setting
            OkSimpleRequest req = new OkSimpleRequest(31, Constants.updateThirdparty);
            req.addParams("wechatStatus", 1);
            requestOkhttpSimple(req);
        }

        @Override public void handlerMeg(MsgBean msg) { event = msg; }
        @Override protected void onSuccess(int requestId, InfoResult result) { success = result; answers++; }
        @Override protected void onFail(int requestId, InfoResult result) { fail = result; answers++; }
    }

    private FragmentActivity activity;
    private ScreenFragment fragment;

    private void show() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new ScreenFragment();
        // commitNow attaches the fragment synchronously, so it is in place before the test starts
        // waiting for its first answer.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void resultsAndEventsReachTheFragment() throws Exception {
        show();
        waitUntil(() -> fragment.success != null);
        // The result's tag carries the request id 31 that was given to OkSimpleRequest.
        assertEquals(31, fragment.success.getTag());

        // From here on the server answers with code 0 and a description, which the fragment must
        // receive through onFail.
        server.answer = "{\"code\":0,\"desc\":\"失败\"}";
        fragment.ask();
        waitUntil(() -> fragment.fail != null);
        assertEquals("失败", fragment.fail.getDesc());

        MsgBean msg = new MsgBean();
        // The event is posted on the fragment's own bus and is checked right after the post
        // returns, so delivery must already have happened.
        fragment.getEventBus().post(msg);
        assertSame(msg, fragment.event);
    }

    @Test
    public void expiredTokenOpensTheLoginScreenOnce() throws Exception {
        // This is set before show so that the very first request, made during setup, gets the -4
        // answer.
        server.answer = "{\"code\":-4,\"desc\":\"登录失效\"}";
        show();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.gartarex.ui.user.UserLoginActivity", login.getComponent().getClassName());
        assertEquals(3, login.getIntExtra("flag", 0));

        fragment.ask();
        // hits counts the requests the server received, so reaching two means the second ask was
        // answered as well.
        waitUntil(() -> server.hits >= 2);
        // The answer is handled after hits changes. Sleeping, then idling the main looper, makes
        // sure any second login start is already recorded before the null check.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("only once", shadowOf(activity).getNextStartedActivity());
        assertEquals("-4 never reaches onFail", 0, fragment.answers);
    }
}
