/*
 * Drives a minimal BaseActivity whose loadData sends one entity request to the LoopbackServer, and
 * the server's set answer decides the outcome. With code 1, the reply must be parsed into a
 * UserInfo and given to onSuccess on the main thread. With code -4, the screen must start the
 * login screen with flag 3 and never call onFail.
 */
package com.gartarex.frame.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static com.gartarex.AppTestBase.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.gartarex.AppDroid;
import com.gartarex.bean.UserInfo;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen's request through BaseActivity: TaskExecutor, OkHttpTask, then the activity's handler on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityRequestTest extends LoopbackTestBase {
    /**
     * A minimal screen with a framework layout, no immersion bar, no swipe back and an empty init,
     * so the request in loadData is all it does. It keeps the results for the asserts.
     */
    public static class ScreenActivity extends BaseActivity {
        InfoResult success, fail;
        Thread thread;

        @Override public int getLayoutResId() { return android.R.layout.simple_list_item_1; }
        @Override public boolean isImmersionBarEnabled() { return false; }
        @Override public boolean isSupportSwipeBack() { return false; }
        @Override public void init() { }

        @Override
        public void loadData() {
            // as HomeActivity asks for the user
            OkEntityRequest<UserInfo> user = new OkEntityRequest<>(21, Constants.look_user, UserInfo.class);
            // This reads the user that LoopbackTestBase sets before each test. Without that user,
            // getUserInfo would be null and this call would throw.
            user.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
            requestOkhttpEntity(user);
        }

        /**
         * The thread is kept so the test can check that delivery happened on the main looper.
         */
        @Override protected void onSuccess(int tag, InfoResult result) { success = result; thread = Thread.currentThread(); }
        @Override protected void onFail(int tag, InfoResult result) { fail = result; }
    }

    @Test
    public void resultReachesOnSuccessOnTheMainThread() throws Exception {
        // The answer is set before the screen is built, so the first request the screen sends
        // already gets it.
        server.answer = "{\"code\":1,\"desc\":\"ok\",\"data\":{\"id\":7,\"nickName\":\"Ann\"}}";
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        // waitUntil idles the main looper while the request thread works, so the handler has a
        // chance to run.
        waitUntil(() -> activity.success != null);

        assertNotNull(activity.success);
        assertEquals(21, activity.success.getTag());
        assertEquals("Ann", ((UserInfo) activity.success.getT()).getNickName());
        assertSame(Looper.getMainLooper().getThread(), activity.thread);
    }

    @Test
    public void expiredTokenOpensTheLoginScreen() throws Exception {
        server.answer = "{\"code\":-4,\"desc\":\"登录失效\"}";
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        // The reply arrives from a request thread, so the test waits for the started activity
        // instead of checking right after setup.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.gartarex.ui.user.UserLoginActivity", login.getComponent().getClassName());
        assertEquals(3, login.getIntExtra("flag", 0));
        // An expired token is handled by opening the login screen, and onFail is not called.
        assertNull(activity.fail);
    }
}
