/*
 * Robolectric tests that start screens and fragments no other screen opens. Each one is built from
 * an intent carrying the extras its code reads, driven by taps on the main looper, and checked
 * through its views, toasts, dialogs and the MsgBean flags posted on the default EventBus. Every
 * activity controller goes into the static OPENED list through open(), which start, opened and
 * startCourse all call, so close() can tear them all down after each test. Course pages also bind
 * a MediaPlayerService built in startCourse; closeCourse or close() destroys it once the pages are
 * gone.
 */
package com.gartarex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTaskAnswer;
import com.gartarex.AppTestBase;
import com.gartarex.R;
import com.gartarex.bean.ShopListBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.ui.service.MediaPlayerService;
import com.gartarex.ui.study.CourseVideoCommentsFragment;
import com.gartarex.ui.study.CourseVideoDirectoryFragment;
import com.gartarex.ui.study.CoursesDetailsActivity2;
import com.gartarex.ui.study.CoursesDetailsActivity3;
import com.gartarex.ui.study.FragmentZhuanLan;
import com.gartarex.ui.study.FragmentZhuanLan2;
import com.gartarex.ui.study.GouMaiActivity;
import com.gartarex.ui.study.GouMaiVipActivity;
import com.gartarex.ui.study.InformationActivity;
import com.gartarex.ui.study.LookZiLiaoActivity;
import com.gartarex.ui.study.QullScreenActivity;
import com.gartarex.ui.study.StudyCourseReMenFragment;
import com.gartarex.ui.study.StudyCourseZuiXinFragment;
import com.gartarex.ui.study.StudyInformationActivity;
import com.gartarex.ui.study.VoicePlayActivity2;
import com.gartarex.ui.study.VoiceStudyFragment;
import com.gartarex.ui.user.AllYaoQingRecordActivity;
import com.gartarex.ui.user.UserFuWuXieYiActivity;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.user.UserShopEditActivity;
import com.gartarex.ui.user.UserYinSiActivity;
import com.gartarex.utils.Constants;

import cn.jzvd.Jzvd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Screens that nothing in the app opens: the system starts each by an intent with the
 * extras its code reads; the fragments that nothing hosts sit in a plain test activity.
 */
@RunWith(RobolectricTestRunner.class)
public class OrphanJobsTest extends AppTestBase {

    /** The EventBus flags posted while a test runs. */
    public static class Flags {
        /**
         * Holds the flag of each MsgBean in arrival order. The objects list gets the matching
         * payload in the same call, so the last entries of both lists describe the same event.
         */
        final List<Integer> seen = new ArrayList<>();
        final List<Object> objects = new ArrayList<>();

        /**
         * Receives events only while a test has registered this instance; close() unregisters it.
         */
        @Subscribe
        public void on(MsgBean msg) {
            seen.add(msg.getFlag());
            objects.add(msg.getObject());
        }
    }

    /**
     * JUnit 4 makes a new test object for each test, so both lists start empty in every test.
     */
    private final Flags flags = new Flags();

    /** The screens a test started; they are closed after it, so none stays on the EventBus. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    /**
     * Set only by startCourse. It is null when no course page was opened or closeCourse already
     * destroyed it, which is why close() checks it.
     */
    private ServiceController<MediaPlayerService> player;

    @After
    public void close() {
        // Pending requests are settled while the screens still exist, before any of them is
        // destroyed.
        settleRequests();
        // Walks backward so the newest screen is torn down first, as a back stack unwinds. A
        // controller that destroy() already removed is not torn down a second time.
        for (int i = OPENED.size() - 1; i >= 0; i--) OPENED.get(i).pause().stop().destroy();
        OPENED.clear();
        // The service is destroyed only after the screens that bound to it.
        if (player != null) player.destroy();
        // releaseAllVideos is static, so video players left by this test are released before the
        // next test starts.
        Jzvd.releaseAllVideos();
        // Puts back the default answer. columnPurchase relies on it to get the failure toast
        // before it sets "9000".
        PayTaskAnswer.set("6001");
        // Guarded because only some tests register flags.
        if (EventBus.getDefault().isRegistered(flags)) EventBus.getDefault().unregister(flags);
    }

    /** Leaves the screen as the system does on back: paused, stopped, destroyed. */
    static void destroy(Activity screen) {
        // Finds the controller by identity with the screen, not by equality.
        for (ActivityController<?> c : OPENED) {
            if (c.get() == screen) {
                c.pause().stop().destroy();
                // Returning right after remove stops the loop from stepping on over the list it
                // just changed, which would throw ConcurrentModificationException.
                OPENED.remove(c);
                return;
            }
        }
    }

    /** A plain screen that holds the fragment named by the extra "fragment". */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The container gets android.R.id.custom so the fragment can be added here and later
            // found by that id in unhostedFragmentsInflate.
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
            // The fragment is built from its class name through the FragmentFactory, so each
            // hosted type needs a public no-argument constructor.
            Fragment f = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra("fragment"));
            // commitNow attaches the fragment before onCreate returns, so setup() then carries it
            // to resumed together with the activity.
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, f).commitNow();
        }
    }

    /** Starts the screen as the system does, with the extras given as name, value pairs. */
    static <T extends Activity> T start(Class<T> type, Object... extras) {
        // Extras are read as alternating name, value pairs, and an odd count makes extras[i + 1]
        // run past the end. For example, ("programaId", 1, "flag", 2) gives the int extras
        // programaId=1 and flag=2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            // Integers are stored as int so getIntExtra can read them. Every other non-String
            // value is cast to Serializable, which is how the ShopListBean reaches the shop page.
            if (v instanceof Integer) intent.putExtra((String) extras[i], (int) (Integer) v);
            else if (v instanceof String) intent.putExtra((String) extras[i], (String) v);
            else intent.putExtra((String) extras[i], (Serializable) v);
        }
        return open(intent, type);
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        // The controller is recorded before setup, so close() still tears it down if setup throws
        // partway.
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        OPENED.add(c);
        // setup() runs create, start, postCreate, resume and visible, so the returned screen is
        // fully shown.
        return c.setup().get();
    }

    /** Starts the screen that the given one asked for, as the system would. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the page started a different screen. If it started none, intent is null and
        // this line throws NullPointerException instead.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(intent, type);
    }

    static void tap(View view) {
        // Lets 1100 ms of main-looper time pass before every tap, so anything the screen timed
        // after an earlier tap has run. performClick then must find a listener, and idle() runs
        // what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // screen has no view with that id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the row of the pay-method list that shows the label. */
    static void payWith(Activity a, String label) {
        payWith(a.getWindow().getDecorView(), label);
    }

    static void payWith(View root, String label) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Waits for exactly two rows, so a list showing any other count never satisfies the wait.
        waitUntil(() -> list.getChildCount() == 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                // The tap goes to the row's linear_lay_pay child, not to the row itself.
                tap(row.findViewById(R.id.linear_lay_pay));
                return;
            }
        }
        throw new AssertionError("no pay row " + label);
    }

    /** The static and placeholder screens show what their code sets and close by back. */
    @Test
    public void staticScreens() {
        InformationActivity info = start(InformationActivity.class);
        assertEquals("¥ 198", text(info, R.id.tv1));
        // Masking with struck keeps only these two bits, so both must be set. A text with only the
        // strike-through flag would give STRIKE_THRU_TEXT_FLAG alone and fail the check.
        int struck = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
        assertEquals(struck, ((TextView) info.findViewById(R.id.tv2)).getPaintFlags() & struck);
        assertEquals("已有20人订阅", text(info, R.id.tv3));

        StudyInformationActivity study = start(StudyInformationActivity.class);
        tap(study.findViewById(R.id.linear_back));
        assertTrue(study.isFinishing());
        LookZiLiaoActivity look = start(LookZiLiaoActivity.class);
        tap(look.findViewById(R.id.linear_back));
        assertTrue(look.isFinishing());

        QullScreenActivity full = start(QullScreenActivity.class);
        // Full screen is checked through the window's layout flag, not through the views.
        assertTrue((full.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Only containment is checked, so other text on the screen does not matter.
        assertTrue(screenText(start(AllYaoQingRecordActivity.class)).contains("邀请记录"));

        UserFuWuXieYiActivity terms = start(UserFuWuXieYiActivity.class);
        assertEquals("https://www.vendor.example/policy.html", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        UserYinSiActivity privacy = start(UserYinSiActivity.class);
        assertEquals("https://www.company.example/ymsyszc.html", shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        tap(privacy.findViewById(R.id.linear_back));
        assertTrue(privacy.isFinishing());
    }

    /** The second audio page plays the voiceUrl it is given and shows its length. */
    @Test
    public void voicePlayPagePlaysItsUrl() {
        String url = Constants.BASE_URL + "files/media/k1.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        VoicePlayActivity2 page = start(VoicePlayActivity2.class, "voiceUrl", url);
        // 125000 ms is 2 minutes 5 seconds, shown as 00:02:05. The same millisecond value becomes
        // the seek bar's maximum.
        assertEquals("00:02:05", text(page, R.id.progressTv));
        assertEquals(125000, ((SeekBar) page.findViewById(R.id.progressSb)).getMax());
        // Three seconds of looper time let the page's progress updates run, so the bar has moved
        // off zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((SeekBar) page.findViewById(R.id.progressSb)).getProgress() > 0);
    }

    /** The shop page: details from the shopListBean extra, the code request's checks, unbinding. */
    @Test
    public void shopEditSendsCodeAndUnbinds() {
        logIn();
        EventBus.getDefault().register(flags);
        ShopListBean shop = new ShopListBean();
        shop.setBusinessShopId(2);
        shop.setShopName("悦颜美容会所(徐汇店)");
        shop.setShopPhone("13900000002");
        // The bean goes through the Serializable branch of start.
        UserShopEditActivity page = start(UserShopEditActivity.class, "shopListBean", shop);
        assertEquals("悦颜美容会所(徐汇店)", text(page, R.id.tv_shop_name));
        // No address was set on the bean, so the page shows its fallback text.
        assertEquals("暂无地址", text(page, R.id.tv_shop_address));
        assertEquals("13900000002", text(page, R.id.tv_shop_phone));

        tap(page.findViewById(R.id.tv_change_phone));
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_lay).getVisibility());
        ((EditText) page.findViewById(R.id.et_phone)).setText("1390000");
        // The seven-digit number is rejected with a toast before any request. The eleven-digit one
        // then gets a code issued, and the button text becomes a countdown ending in 秒.
        tap(page.findViewById(R.id.tv_send_code));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_phone)).setText("13900000002");
        tap(page.findViewById(R.id.tv_send_code));
        waitUntil(() -> server.issuedCode("13900000002") != null);
        assertTrue(text(page, R.id.tv_send_code).endsWith("秒"));

        tap(page.findViewById(R.id.linear_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(page::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // The last event carries flag 3, and its object is the shop id 2 set on the bean above.
        assertEquals(3, (int) flags.seen.get(flags.seen.size() - 1));
        assertEquals(2, flags.objects.get(flags.objects.size() - 1));
    }

    /** Buying a column: its order page, the agreement check, an unpaid and a paid Alipay order. */
    @Test
    public void columnPurchase() {
        logIn();
        EventBus.getDefault().register(flags);
        GouMaiActivity page = start(GouMaiActivity.class, "programaId", 1);
        waitForText(page, "门店经营管理专栏");
        assertEquals("林店长", text(page, R.id.tv_name));
        assertEquals("199元", text(page, R.id.tv_zhifu));
        assertEquals("林老师", text(page, R.id.tv_teacher));

        ((CheckBox) page.findViewById(R.id.check)).setChecked(false);
        tap(page.findViewById(R.id.tv_zhifu));
        assertEquals("请同意相关协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) page.findViewById(R.id.check)).setChecked(true);

        // The pay row is chosen before the pay tap.
        payWith(page, "支付宝支付");
        tap(page.findViewById(R.id.tv_zhifu));
        // With the default answer that close() restores, the order fails: the page stays open and
        // posts nothing.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!page.isFinishing() && flags.seen.isEmpty());

        // With "9000" the same tap succeeds: the page finishes and posts exactly one flag, 18.
        PayTaskAnswer.set("9000");
        tap(page.findViewById(R.id.tv_zhifu));
        waitUntil(page::isFinishing);
        assertEquals("[18]", flags.seen.toString());
    }

    /** The membership page offers the study membership when no memberId is given; a free column needs no payment. */
    @Test
    public void membershipPurchaseAndFreeColumn() {
        logIn();
        EventBus.getDefault().register(flags);
        // No memberId extra is given, so the page offers the study membership.
        GouMaiVipActivity vip = start(GouMaiVipActivity.class);
        waitForText(vip, "学习会员年卡");
        assertEquals("365元", text(vip, R.id.tv_money));
        assertEquals("限时特惠", text(vip, R.id.tv_quanyi));
        payWith(vip, "支付宝支付");
        PayTaskAnswer.set("9000");
        tap(vip.findViewById(R.id.tv_zhifu));
        waitUntil(vip::isFinishing);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("[19]", flags.seen.toString());

        // programaId 3 is priced 0元. Its pay tap finishes the page without choosing a pay row,
        // adding 18 after the 19 from the membership.
        GouMaiActivity free = start(GouMaiActivity.class, "programaId", 3);
        waitUntil(() -> text(free, R.id.tv_zhifu).equals("0元"));
        tap(free.findViewById(R.id.tv_zhifu));
        waitUntil(free::isFinishing);
        assertEquals("[19, 18]", flags.seen.toString());
    }

    /** The fragments that nothing hosts inflate their layouts in a plain screen. */
    @Test
    public void unhostedFragmentsInflate() {
        Class<?>[] types = {VoiceStudyFragment.class, CourseVideoCommentsFragment.class, CourseVideoDirectoryFragment.class,
                FragmentZhuanLan.class, FragmentZhuanLan2.class, StudyCourseReMenFragment.class, StudyCourseZuiXinFragment.class};
        for (Class<?> type : types) {
            // Each type gets its own Host screen, and all of them stay in OPENED until close().
            Host host = start(Host.class, "fragment", type.getName());
            Fragment f = host.getSupportFragmentManager().findFragmentById(android.R.id.custom);
            // isResumed shows that the fragment followed its host through setup.
            assertTrue(type.getSimpleName(), type.isInstance(f) && f.isResumed());
            assertNotNull(type.getSimpleName(), f.getView());
        }
    }

    /**
     * Starts a course page with the stand-in held (it answers under its own lock) until the page is
     * laid out, as a device lays a screen out before the network answers; the player service is bound.
     */
    <T extends Activity> T startCourse(Class<T> type, Object... extras) {
        // Every media source reports 60000 ms, so the course page's player can prepare whatever
        // URL it gets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        android.app.Application app = RuntimeEnvironment.getApplication();
        player = Robolectric.buildService(MediaPlayerService.class).create();
        // Registers this service's binder, so the page's bindService connects to this instance
        // rather than to a new one.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), player.get().onBind(null));
        // The server's monitor is held through the whole setup. Answers that need it wait until
        // start returns, so the page is laid out before any response arrives.
        synchronized (server) {
            return start(type, extras);
        }
    }

    /** Leaves the course page once its answers are in; its player service ends with the last unbind. */
    void closeCourse(Activity page) {
        settleRequests();
        destroy(page);
        // Destroyed after the page so the page has unbound first. Nulling the field keeps close()
        // from destroying it again.
        player.destroy();
        player = null;
    }

    /** The legacy course page: lesson and prices, favourite, purchase entries, what leaving reports. */
    @Test
    public void legacyCoursePage() {
        // Nobody is logged in yet, so the like tap opens the login screen.
        CoursesDetailsActivity2 guest = startCourse(CoursesDetailsActivity2.class, "programaId", 1);
        waitForText(guest, "199元");
        tap(guest.findViewById(R.id.linear_like));
        opened(guest, UserLoginActivity.class);
        // one course page at a time: both would take each other's lesson events off the bus
        closeCourse(guest);

        logIn();
        EventBus.getDefault().register(flags);
        CoursesDetailsActivity2 page = startCourse(CoursesDetailsActivity2.class, "programaId", 1, "flag", 2);
        waitForText(page, "第1讲 店长的一天");
        settleRequests(); // the lesson's detail (its favourite state) is in before the taps
        assertEquals("199元", text(page, R.id.tv_one));
        assertEquals("99元", text(page, R.id.tv_two));
        // The two taps turn the favourite on and then off again, each confirmed by its toast.
        tap(page.findViewById(R.id.linear_like));
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(page.findViewById(R.id.linear_like));
        waitUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The first lesson, free, plays; the next one is not free and the column is not bought.
        assertTrue(MediaPlayerService.getService().getBinder().isPlaying());
        tap(page.findViewById(R.id.prevPlayIv));
        assertEquals("已经是第一个课程了", ShadowToast.getTextOfLatestToast());
        tap(page.findViewById(R.id.nextPlayIv));
        assertEquals("下一课程不是免费,请购买专栏学习", ShadowToast.getTextOfLatestToast());
        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!MediaPlayerService.getService().getBinder().isPlaying());

        tap(page.findViewById(R.id.linear_one));
        // The column entry opens the order page with the same programaId, 1.
        assertEquals(1, opened(page, GouMaiActivity.class).getIntent().getIntExtra("programaId", 0));
        tap(page.findViewById(R.id.linear_two));
        waitForText(opened(page, GouMaiVipActivity.class), "学习会员年卡");
        // Back reports a changed favourite (32) only if it differs from the state on arrival.
        flags.seen.clear();
        // The favourite was turned on and off, ending as it was on arrival, so back posts nothing.
        tap(page.findViewById(R.id.linear_back));
        assertEquals("[]", flags.seen.toString());
        tap(page.findViewById(R.id.linear_like));
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(page.findViewById(R.id.linear_back));
        assertEquals("[32]", flags.seen.toString());
    }

    /** The other legacy course page found from a lesson alone, buying the column and the membership in its dialog, sharing. */
    @Test
    public void legacyCoursePageBuysInDialog() {
        logIn();
        // The page is found from the programaClassId extra alone.
        CoursesDetailsActivity3 page = startCourse(CoursesDetailsActivity3.class, "programaClassId", 2);
        waitForText(page, "199元");
        settleRequests();
        tap(page.findViewById(R.id.linear_one));
        // The buy sheet is a dialog, so its views are searched from its content view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sheet = dialog.findViewById(android.R.id.content);
        assertEquals("门店经营管理专栏", ((TextView) sheet.findViewById(R.id.tv_class_name)).getText().toString());
        assertEquals("199", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        payWith(sheet, "支付宝支付");
        tap(sheet.findViewById(R.id.tv_goumai));
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment keeps the sheet open for another try.
        assertTrue(dialog.isShowing());
        PayTaskAnswer.set("9000");
        tap(sheet.findViewById(R.id.tv_goumai));
        waitUntil(() -> !dialog.isShowing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        tap(page.findViewById(R.id.linear_two));
        // The membership entry shows the same dialog object again, now filled with the membership,
        // which is why sheet is reused.
        waitUntil(dialog::isShowing);
        assertEquals("学习会员年卡", ((TextView) sheet.findViewById(R.id.tv_class_name)).getText().toString());
        assertEquals("365", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        tap(sheet.findViewById(R.id.iv_cancle));

        tap(page.findViewById(R.id.linear_share));
        // Waits until some dialog other than the buy sheet is the latest one.
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Tapping tv_select2 closes the share dialog.
        tap(share.findViewById(R.id.tv_select2));
        assertTrue(!share.isShowing());
    }
}
