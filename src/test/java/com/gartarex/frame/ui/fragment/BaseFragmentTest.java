package com.gartarex.frame.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.gartarex.AppDroid;
import com.gartarex.bean.UserInfo;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.LoopbackServer;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** A fragment screen's requests and events through BaseFragment. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    static {
        LoopbackServer.setBaseUrl();
    }

    public static class ScreenFragment extends BaseFragment {
        InfoResult success, fail;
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

    private LoopbackServer server;
    private FragmentActivity activity;
    private ScreenFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        UserInfo user = new UserInfo();
        user.setBusinessId(7);
        user.setToken("tok-7");
        AppDroid.getInstance().setUserInfo(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void show() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new ScreenFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void resultsAndEventsReachTheFragment() throws Exception {
        show();
        await(() -> fragment.success != null);
        assertEquals(31, fragment.success.getTag());

        server.answer = "{\"code\":0,\"desc\":\"失败\"}";
        fragment.ask();
        await(() -> fragment.fail != null);
        assertEquals("失败", fragment.fail.getDesc());

        MsgBean msg = new MsgBean();
        fragment.getEventBus().post(msg);
        assertSame(msg, fragment.event);
    }

    @Test
    public void expiredTokenOpensTheLoginScreenOnce() throws Exception {
        server.answer = "{\"code\":-4,\"desc\":\"登录失效\"}";
        show();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.gartarex.ui.user.UserLoginActivity", login.getComponent().getClassName());
        assertEquals(3, login.getIntExtra("flag", 0));

        fragment.ask();
        await(() -> server.hits >= 2);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("only once", shadowOf(activity).getNextStartedActivity());
        assertEquals("-4 never reaches onFail", 0, fragment.answers);
    }
}
