package com.gartarex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTaskAnswer;
import com.gartarex.AppDroid;
import com.gartarex.AppTestBase;
import com.gartarex.R;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.ui.home.DaXueActivity;
import com.gartarex.ui.home.HomeActivity;
import com.gartarex.ui.study.StudyClassDetailsActivity;
import com.gartarex.ui.study.StudyFragmentTwo;
import com.gartarex.ui.user.UserGouMaiActivity;
import com.gartarex.ui.user.UserXieYiActivity;
import com.gartarex.ui.user.YaoQingFuLiActivityPaySucess;
import com.gartarex.ui.views.CustomJzvd.MyJzvdStd;
import com.gartarex.utils.AntiShake;
import com.gartarex.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jzvd.Jzvd;

/** The study tab and the VIP membership: classes by type, class details, offers, purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class StudyJobsTest extends AppTestBase {

    /** AntiShake keeps the last tap across tests, while the test clock starts again: forget it. */
    @Before
    public void forgetLastTap() {
        AntiShake.check(View.NO_ID);
    }

    @After
    public void releaseVideos() {
        Jzvd.releaseAllVideos();
    }

    /** Taps the view, then lets a second pass as a person's taps do, so the next is no double tap. */
    static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Stores the stand-in's demo user as the login screen does. */
    static void login() {
        UserInfo user = new UserInfo();
        user.setBusinessId(101);
        user.setToken("demo-token-1");
        UserDao dao = new UserDao(AppDroid.getInstance());
        dao.deleteAll();
        dao.add(user);
        AppDroid.getInstance().setUserInfo(user);
    }

    /** The view of the class-type page that the study tab shows. */
    static View shownPage(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyFragmentTwo) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page.isResumed()) return page.getView();
                }
            }
        }
        throw new AssertionError("no class page shown");
    }

    /** Drags a finger down across the view, as a pull-to-refresh. */
    static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 600; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
    }

    /** Taps the shown text, as a tab title. */
    static void tapText(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no " + text + " shown");
        tap(found);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    /** A tab per class type, load more, play a class in its row, open its details. */
    @Test
    public void classesByTypePlayInlineAndOpenDetails() {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForText(home, "第1讲 预付卡合规");
        RecyclerView list = shownPage(home).findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());

        // another type's tab shows that type's classes, newest first
        tapText(home, "美容技术");
        TextView firstTitle = shownPage(home).findViewById(R.id.tv_title);
        assertEquals("第2讲 卫生许可与消毒规范", firstTitle.getText().toString());
        tapText(home, "门店管理");
        assertEquals(list, shownPage(home).findViewById(R.id.recyclerView));

        // the list ends at the first page: loading more says so
        list.scrollBy(0, 100000);
        waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        // the play button of a row fetches the class video and plays it in that row
        RecyclerView.ViewHolder last = row(list, 3);
        tap(last.itemView.findViewById(R.id.iv_start));
        MyJzvdStd player = last.itemView.findViewById(R.id.jz_video);
        waitUntil(() -> player.jzDataSource != null);
        assertEquals(server.getBaseUrl() + "files/media/k1.mp4", player.jzDataSource.getCurrentUrl().toString());
        assertEquals(View.INVISIBLE, last.itemView.findViewById(R.id.linear_start).getVisibility());

        // the row's details open the class, with its courseware and comments
        tap(last.itemView.findViewById(R.id.linear_details));
        StudyClassDetailsActivity details = next(home, StudyClassDetailsActivity.class);
        waitForText(details, "第1讲 店长的一天");
        assertTrue(screenText(details).contains("店长日报模板"));
        waitForText(details, "希望多讲讲巡店的细节。");
    }

    /** The class lists need a login; after it, a pull refreshes the list. */
    @Test
    public void classListNeedsALoginAndAPullRefreshesIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForText(home, "营销拓客");
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        View page = shownPage(home);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());

        login();
        pullDown(page.findViewById(R.id.refreshLayout));
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
    }

    /** The VIP offer from the study tab; buying it needs a login. */
    @Test
    public void vipOfferOpensThePurchaseOnceLoggedIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForText(home, "开通会员");
        tap(home.findViewById(R.id.linear_buy));
        DaXueActivity offers = next(home, DaXueActivity.class);
        waitForText(offers, "¥365元");
        assertTrue(screenText(offers).contains("学习会员年卡"));

        tap(offers.findViewById(R.id.iv));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offers).getNextStartedActivity());

        login();
        tap(offers.findViewById(R.id.linear));
        Intent buy = shadowOf(offers).getNextStartedActivity();
        assertEquals(UserGouMaiActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, buy.getIntExtra("memberId", 0));
    }

    /** Opens the purchase screen from the Me tab, as a logged-in user does. */
    static UserGouMaiActivity purchaseScreen() {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.bottom_bar_5_btn));
        tap(home.findViewById(R.id.linear_vip_state));
        UserGouMaiActivity buy = next(home, UserGouMaiActivity.class);
        waitForText(buy, "支付宝支付");
        waitForText(buy, "¥365");
        return buy;
    }

    /** The plans with the first chosen, then Alipay, which answers unpaid here, then paid. */
    @Test
    public void buyingByAlipayFailsUnpaidAndSucceedsPaid() {
        UserGouMaiActivity buy = purchaseScreen();
        // two plans, the first (365 for 365 days, 234 off) chosen
        assertEquals(2, ((RecyclerView) buy.findViewById(R.id.recyclerview1)).getAdapter().getItemCount());
        String shown = screenText(buy);
        assertTrue(shown, shown.contains("全部专栏一年畅学") && shown.contains("¥365") && shown.contains("234.00"));

        // the service agreement opens on one tap
        tap(buy.findViewById(R.id.linear2));
        assertEquals(UserXieYiActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());

        RecyclerView modes = buy.findViewById(R.id.recyclerview2);
        tap(row(modes, 1).itemView.findViewById(R.id.linear_lay_pay));
        tap(buy.findViewById(R.id.linear_goumai));
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(buy).getNextStartedActivity());

        PayTaskAnswer.set("9000");
        try {
            tap(buy.findViewById(R.id.linear_goumai));
            waitUntil(buy::isFinishing);
        } finally {
            PayTaskAnswer.set("6001");
        }
        YaoQingFuLiActivityPaySucess done = next(buy, YaoQingFuLiActivityPaySucess.class);
        waitForText(done, "\u5df2\u9080\u8bf7" + 2 + "\u4eba"); // the screen keeps its texts escaped
    }

    /** WeChat Pay is the preselected mode; WeChat is absent, and only its answer of success opens the success screen. */
    @Test
    public void buyingByWeChatWaitsForWeChatsAnswer() {
        UserGouMaiActivity buy = purchaseScreen();
        tap(buy.findViewById(R.id.linear_goumai));
        // the order is sent to WeChat, which is not installed: the SDK refuses it and nothing opens
        waitUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("pay fail")));
        assertNull(shadowOf(buy).getNextStartedActivity());

        // WeChat answers a payment by starting the app's WXPayEntryActivity
        weChatPayAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertNull(shadowOf(buy).getNextStartedActivity());
        weChatPayAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(buy.isFinishing());
        next(buy, YaoQingFuLiActivityPaySucess.class);
    }

    /** WeChat answers a payment as its SDK does: an explicit intent to the app's pay entry screen. */
    static void weChatPayAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.gartarex";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(weChat, args));
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
