package com.gartarex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.frame.asynctask.TaskExecutor;
import com.gartarex.frame.okhttp.LoopbackServer;
import com.gartarex.stubserver.StubServer;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.ShareUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against the backend stand-in: a fresh store from stubs/data/example.json for each test,
 * always on the port of the app's base address, since Constants reads it once per run.
 */
public abstract class AppTestBase {
    static {
        LoopbackServer.setBaseUrl();
    }

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // screens of earlier tests stay registered on the default bus, and AntiShake keeps their last tap
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AntiShake.check(0);
        // a tap leaves ButterKnife's bound clicks off until the main looper runs again; a test may end first
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // the first start's consent is given, as HomeActivity stores it (StartJobsTest and StartApp take it back)
        ShareUtils.getInstance().putBoolean("xieyiAgree", true);
        server = StubServer.start(Paths.get("stubs/data/example.json"), URI.create(Constants.BASE_URL).getPort());
    }

    /** This test's store in the stand-in, to change rows before the screens ask for them. */
    protected JSONObject store() throws ReflectiveOperationException {
        Field db = StubServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return (JSONObject) db.get(server);
    }

    @After
    public void stopServer() throws Exception {
        // answers still under way reach this test's screens, not a later test's
        settleRequests();
        server.stop();
    }

    /** Waits until no request is under way and the main looper has nothing due. */
    public static void settleRequests() {
        ThreadPoolExecutor requests;
        try {
            Field executor = TaskExecutor.class.getDeclaredField("executor");
            executor.setAccessible(true);
            requests = (ThreadPoolExecutor) executor.get(TaskExecutor.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitUntil(() -> requests.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Logs in the example data's shop owner (user 1, token demo-token-1) the way login stores a user. */
    public static UserInfo logIn() {
        UserInfo user = new UserInfo();
        user.setId(1);
        user.setBusinessId(101);
        user.setPhone("13800000001");
        user.setNickName("林店长");
        user.setToken("demo-token-1");
        new UserDao(AppDroid.getInstance()).add(user);
        AppDroid.getInstance().setUserInfo(user);
        return user;
    }

    /** Lets the main looper run, and the request threads answer, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the screen shows the text. */
    public static void waitForText(Activity activity, String text) {
        waitUntil(() -> screenText(activity).contains(text));
    }

    /** The texts of the visible TextViews on the screen, one a line. */
    public static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    /** The texts of the visible TextViews in the view, one a line. */
    public static String screenText(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join("\n", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Starts the activity that the given one asked for, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
