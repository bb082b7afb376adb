/*
 * Drives the Me tab of the home screen and the screens it opens under Robolectric, checking
 * toasts, texts and list rows against the expected data. Where a test needs a user, it calls logIn
 * first. It then starts HomeActivity or builds a single screen directly, and follows each started
 * screen with next. Every tap goes through tap, which first moves the main looper's clock forward
 * and afterwards runs what the click posted. List contents are read through rows, which turns each
 * laid-out row into one line and masks timestamps, so expected strings stay fixed.
 */
package com.gartarex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.AppDroid;
import com.gartarex.AppTestBase;
import com.gartarex.R;
import com.gartarex.bean.UserInfo;
import com.gartarex.ui.home.HomeActivity;
import com.gartarex.ui.user.DuiHuanMaActivity;
import com.gartarex.ui.user.DuiHuanMaListActivity;
import com.gartarex.ui.user.UserFragment;
import com.gartarex.ui.user.UserGouMaiActivity;
import com.gartarex.ui.user.UserHelpActivity;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.user.UserOfflineActivity;
import com.gartarex.ui.user.UserOrderActivity;
import com.gartarex.ui.user.UserSearchYaoQingActivity;
import com.gartarex.ui.user.UserShangJinRecordListActivity;
import com.gartarex.ui.user.UserTiXianActivity;
import com.gartarex.ui.user.UserTiXianRecordListActivity;
import com.gartarex.ui.user.UserYaoQing2Activity;
import com.gartarex.ui.user.UserYaoQingActivity;
import com.gartarex.ui.user.UserYaoQingRecordListActivity;
import com.gartarex.ui.user.YaoQingFuLiActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** On the Me tab: exchange codes, invitations, earnings and withdrawal, records, static pages. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends AppTestBase {

    /** Screens of earlier tests stay registered on the default bus: give each test a fresh one. */
    @Before
    public void freshEventBus() throws Exception {
        // Reflection reaches the private static field that EventBus.getDefault() fills lazily;
        // once it is null, the next getDefault() call builds a new bus with no subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // The field is private, so access checks are switched off before it is written.
        bus.setAccessible(true);
        // The first null is the receiver, which is ignored for a static field; the second null is
        // the value stored.
        bus.set(null, null);
    }

    /** Taps as a person does: more than AntiShake's second after the last tap. */
    private static void tap(View view) {
        // Advancing the paused main looper by 1100 ms moves the clock past a one-second window
        // measured from the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // performClick returns false when the view has no click listener, so tapping a view with
        // no listener fails here instead of doing nothing.
        assertTrue(view.performClick());
        // Runs what the click posted to the main thread, such as toasts and started activities,
        // before the test checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Replaces the whole text of the view with this id; the cast throws if that view is not an
     * EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the current text of any TextView by id as a String, so it compares with equals.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric keeps the latest toast until ShadowToast.reset, so an older toast still answers
     * here if no new one was shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens the Me tab without making the user a member.
     */
    private static View meTab(HomeActivity home) {
        return meTab(home, false);
    }

    /**
     * Lets the start's look_user answer arrive (for a stored user), then opens the Me tab. A member is
     * made here in test code only, as a paid membership would leave the user: the stand-ins sell none.
     */
    private static View meTab(HomeActivity home, boolean member) {
        // Waits until either no user is stored (logged out) or the stored user's identity type is
        // 1.
        waitUntil(() -> AppDroid.getInstance().getUserInfo() == null || AppDroid.getInstance().getUserInfo().getIdentityType() == 1);
        // The membership fields are set before the tab is tapped, so they are already on the user
        // when the tab is shown.
        if (member) {
            AppDroid.getInstance().getUserInfo().setStudyMemberStatus(1);
            AppDroid.getInstance().getUserInfo().setStudyMemberExpireDate("2099-12-31");
        }
        tap(home.findViewById(R.id.bottom_bar_5_btn));
        // Searches only the home screen's top-level fragments; the first UserFragment supplies the
        // root view that callers query by id.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) return f.getView();
        }
        // Reached when the tap attached no UserFragment, so the test fails here with a clear
        // message instead of on a null view later.
        throw new AssertionError("no Me tab");
    }

    private static HomeActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // home screen can take taps when returned.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The rows of a list, a line each: its texts joined by spaces, with every date and time as "D". */
    private static String rows(Activity activity, int listId) {
        // Only the rows the RecyclerView has laid out as children are read, not every adapter
        // item, so a long list is cut at the laid-out rows.
        RecyclerView list = activity.findViewById(listId);
        StringBuilder b = new StringBuilder();
        // Each row becomes its texts in view-tree order, trimmed of the trailing space that texts
        // adds, plus a newline; three rows give three lines, and split("\n") counts 3 because Java
        // drops the trailing empty piece.
        for (int i = 0; i < list.getChildCount(); i++) {
            b.append(texts(list.getChildAt(i)).trim()).append('\n');
        }
        // Timestamps written as four-digit year, two-digit month and day, then two-digit hour,
        // minute and second become D, so expected strings don't depend on the times in the data.
        return b.toString().replaceAll("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d", "D");
    }

    private static String texts(View v) {
        // Any TextView, including subclasses such as EditText and Button, adds its text plus one
        // space; an empty one adds nothing, so empty labels leave no double spaces.
        if (v instanceof TextView) return ((TextView) v).length() == 0 ? "" : ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        // Children of a group are visited depth-first in child order; any view that is neither a
        // TextView nor a group adds an empty string.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    private static View withText(View v, String text) {
        // contentEquals compares only the characters, so styling spans on the view's CharSequence
        // don't stop a match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // The loop condition also ends the search at once for a view that is not a group.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        // Returns null when nothing matches; callers pass the result straight to tap, which then
        // fails on the null view.
        return null;
    }

    // ---- exchange codes ----

    @Test
    public void redeemACodeFromMeTabAndSeeItListed() {
        // logIn runs before start, so the home screen starts with a stored user.
        logIn();
        HomeActivity home = start();
        // linear_two on the Me tab opens the exchange-code screen, and next checks that this is
        // the screen started.
        tap(meTab(home).findViewById(R.id.linear_two));
        DuiHuanMaActivity redeem = next(home, DuiHuanMaActivity.class);
        type(redeem, R.id.et, "YX-OPEN-3");
        tap(redeem.findViewById(R.id.btn));
        // A successful redemption finishes the screen; waiting on isFinishing covers the round
        // trip before the toast is read.
        waitUntil(redeem::isFinishing);
        assertEquals("兑换成功", toast());

        // meTab is called again because it also taps the bottom bar; the second code screen is a
        // new activity.
        tap(meTab(home).findViewById(R.id.linear_two));
        redeem = next(home, DuiHuanMaActivity.class);
        tap(redeem.findViewById(R.id.tv_record));
        DuiHuanMaListActivity list = next(redeem, DuiHuanMaListActivity.class);
        // Waits until three rows are laid out before comparing the whole list, so the comparison
        // never sees a list still loading.
        waitUntil(() -> rows(list, R.id.recycler_view).split("\n").length == 3);
        assertEquals("兑换《新店主入门课》 D\n兑换《美业政策解读》 D\n兑换《新店主入门课》 D\n", rows(list, R.id.recycler_view));
    }

    /**
     * The code screen is built alone, without the home screen, because only its own checks are
     * tested.
     */
    @Test
    public void emptyOrUsedCodeKeepsTheScreenOpen() {
        logIn();
        DuiHuanMaActivity redeem = Robolectric.buildActivity(DuiHuanMaActivity.class).setup().get();
        // The empty-field check answers at once, so its toast is read without waiting.
        tap(redeem.findViewById(R.id.btn));
        assertEquals("请输入兑换码", toast());
        type(redeem, R.id.et, "YX-FREE-3");
        tap(redeem.findViewById(R.id.btn));
        // The refusal of a used code comes back later, so the toast is polled; unlike a successful
        // redemption, the screen must still be open afterwards.
        waitUntil(() -> "该兑换码已被使用".equals(toast()));
        assertFalse(redeem.isFinishing());
    }

    // ---- invitation poster and invited users ----

    @Test
    public void memberOpensTheInvitePageFromMembershipAndShares() {
        logIn();
        HomeActivity home = start();
        // The VIP row, which is hidden when logged out, opens the purchase screen.
        tap(meTab(home, true).findViewById(R.id.linear_vip_state));
        UserGouMaiActivity buy = next(home, UserGouMaiActivity.class);
        tap(buy.findViewById(R.id.linear_one));          // shown for identity type 1
        YaoQingFuLiActivity invite = next(buy, YaoQingFuLiActivity.class);
        // Waits until both counters show their text before the list checks below.
        waitUntil(() -> "已邀请2人".equals(text(invite, R.id.tv_num1)) && "已邀请2人".equals(text(invite, R.id.tv_num3)));
        // startsWith checks only the first row, so extra rows in either list don't break the test.
        assertTrue(rows(invite, R.id.recyclerview2).startsWith("陈美容师 去邀请\n"));
        assertTrue(rows(invite, R.id.recyclerview3).startsWith("张顾问 去邀请\n"));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.banner).getVisibility());
        tap(invite.findViewById(R.id.linear_action));
        // Sharing ends with this toast because the test environment has no WeChat client
        // installed.
        assertEquals("没有微信客户端", toast());
    }

    @Test
    public void onlyMembersMayInvite() {
        logIn();
        // The same screen is opened directly, for a logged-in user who is not made a member.
        YaoQingFuLiActivity invite = Robolectric.buildActivity(YaoQingFuLiActivity.class).setup().get();
        // Waits for the third list to have a row, because that row's share button is tapped below.
        waitUntil(() -> rows(invite, R.id.recyclerview3).length() > 0);
        tap(invite.findViewById(R.id.iv_yaoqing));
        assertEquals("只有会员才可以邀请", toast());
        // Clears the earlier toast, so the next assertion proves that the row's button showed the
        // toast again and does not just read the poster button's old one.
        ShadowToast.reset();
        tap(((RecyclerView) invite.findViewById(R.id.recyclerview3)).getChildAt(0).findViewById(R.id.linear_shar2));
        assertEquals("只有会员才可以邀请", toast());
    }

    // ---- earnings and withdrawal ----

    @Test
    public void withdrawFromTheInviteEntryAndSeeTheRecords() {
        logIn();
        HomeActivity home = start();
        // linear_yao_qing opens the hub that shows the earnings balance.
        tap(meTab(home).findViewById(R.id.linear_yao_qing));
        UserYaoQingActivity hub = next(home, UserYaoQingActivity.class);
        // Waits for the balance of 70 before withdrawing; every amount checked later is worked out
        // from it.
        waitUntil(() -> "70".equals(text(hub, R.id.tv_price)));

        tap(hub.findViewById(R.id.linear_tixian));
        UserTiXianActivity withdraw = next(hub, UserTiXianActivity.class);
        waitForText(withdraw, "可提现赏金70元");
        UserTiXianActivity first = withdraw;
        // The toasts below show the order of the checks: no amount, an amount that is not a number
        // ("."), below the 10 minimum (9.5), then above the 70 balance (70.01). Each one answers
        // at once, without waiting.
        tap(withdraw.findViewById(R.id.btn_tixian));
        assertEquals("请输入提现金额", toast());
        type(withdraw, R.id.et_money, ".");
        tap(withdraw.findViewById(R.id.btn_tixian));
        assertEquals("请输入正确的提现金额", toast());
        type(withdraw, R.id.et_money, "9.5");
        tap(withdraw.findViewById(R.id.btn_tixian));
        assertEquals("最低提现10元", toast());
        type(withdraw, R.id.et_money, "70.01");
        tap(withdraw.findViewById(R.id.btn_tixian));
        assertEquals("请输入正确的提现金额", toast());
        // tv_all fills in the whole balance, which appears as 70.0.
        tap(withdraw.findViewById(R.id.tv_all));
        assertEquals("70.0", text(withdraw, R.id.et_money));
        type(withdraw, R.id.et_money, "20");
        tap(withdraw.findViewById(R.id.btn_tixian));
        // first keeps the screen submitted here, because withdraw is later reassigned to a second
        // screen.
        waitUntil(first::isFinishing);
        assertEquals("提现申请已提交", toast());
        // The hub refreshes to 70 − 20 = 50 after the withdrawal.
        waitUntil(() -> "50".equals(text(hub, R.id.tv_price)));

        tap(hub.findViewById(R.id.linear_tixian));
        withdraw = next(hub, UserTiXianActivity.class);
        tap(withdraw.findViewById(R.id.tv_tixian_record));
        UserTiXianRecordListActivity out = next(withdraw, UserTiXianRecordListActivity.class);
        // Waits for the older −30 row, so both withdrawals are laid out with the newest first.
        waitUntil(() -> rows(out, R.id.recycler_view).contains("-30"));
        assertEquals("提现到微信 -20 D\n提现到微信 -30 D\n", rows(out, R.id.recycler_view));

        tap(hub.findViewById(R.id.linear_shangjin));
        UserShangJinRecordListActivity all = next(hub, UserShangJinRecordListActivity.class);
        // The ledger has four rows, newest first, each with the balance after it: +50 gives 50,
        // +50 gives 100, −30 gives 70, −20 gives 50.
        waitUntil(() -> rows(all, R.id.recycler_view).split("\n").length == 4);
        assertEquals("提现到微信 -20 D 余额： 50\n提现到微信 -30 D 余额： 70\n邀请周老板奖励 +50 D 余额： 100\n"
                + "邀请陈美容师奖励 +50 D 余额： 50\n", rows(all, R.id.recycler_view));
    }

    /**
     * Each WeChat status is set on the stored user before a screen is built, and a second screen
     * is built after the status changes.
     */
    @Test
    public void withdrawalNeedsABoundWeChat() {
        UserInfo user = logIn();
        // Status 0 is the unbound state, which the label and the submit check both reflect.
        user.setWechatStatus(0);
        UserTiXianActivity withdraw = Robolectric.buildActivity(UserTiXianActivity.class).setup().get();
        assertEquals("未绑定微信(点击绑定)", text(withdraw, R.id.tv_wx));
        type(withdraw, R.id.et_money, "20");
        tap(withdraw.findViewById(R.id.btn_tixian));
        assertEquals("请先绑定微信", toast());
        // Tapping the unbound row tries to bind, which ends with this toast because no WeChat
        // client is installed.
        tap(withdraw.findViewById(R.id.linear_wx));
        assertEquals("您的设备未安装微信客户端", toast());

        user.setWechatStatus(1);
        UserTiXianActivity bound = Robolectric.buildActivity(UserTiXianActivity.class).setup().get();
        tap(bound.findViewById(R.id.linear_wx));
        assertEquals("已经绑定微信", toast());
    }

    // ---- invite records and search ----

    @Test
    public void inviteRecordsBothTabsSearchCopyAndCall() {
        logIn();
        // CALL_PHONE is granted up front so that the call step at the end has the permission it
        // needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        HomeActivity home = start();
        tap(meTab(home).findViewById(R.id.linear_yao_qing));
        UserYaoQingActivity hub = next(home, UserYaoQingActivity.class);
        tap(hub.findViewById(R.id.linear_record));
        UserYaoQingRecordListActivity records = next(hub, UserYaoQingRecordListActivity.class);
        // each tab loads its own list
        waitUntil(() -> screenText(records).contains("邀请人: 周老板") && screenText(records).contains("已邀: 1人"));
        String shown = screenText(records);
        assertTrue(shown, shown.contains("陈美容师") && shown.contains("已邀: 1人") && shown.contains("邀请人: 陈美容师"));

        // withText finds the tab title inside the indicator; the search opened after this tab is
        // the one checked.
        tap(withText(records.findViewById(R.id.magic_indicator), "间邀"));
        tap(records.findViewById(R.id.linear_search));
        UserSearchYaoQingActivity search = next(records, UserSearchYaoQingActivity.class);
        // An empty query is refused at once with a toast.
        tap(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", toast());
        type(search, R.id.et, "小吴");
        tap(search.findViewById(R.id.tv_search));
        waitUntil(() -> rows(search, R.id.recycler_view).length() > 0);
        assertEquals("小吴 D 13800000005 邀请人: 周老板\n", rows(search, R.id.recycler_view));

        // Tapping a row's linear_lay copies the phone number and shows a confirm dialog.
        tap(((RecyclerView) search.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.linear_lay));
        ClipboardManager clip = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000005", clip.getText().toString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button starts the call, and idle runs the posted work before the started
        // intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the next queued intent that the search screen started.
        Intent call = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000005", call.getDataString());
    }

    @Test
    public void directInviteListAndItsSearch() {
        logIn();
        UserYaoQingActivity hub = Robolectric.buildActivity(UserYaoQingActivity.class).setup().get();
        tap(hub.findViewById(R.id.linear_record2));
        UserYaoQing2Activity direct = next(hub, UserYaoQing2Activity.class);
        // Waits for exactly two rows before comparing the full list.
        waitUntil(() -> rows(direct, R.id.recycler_view).split("\n").length == 2);
        assertEquals("陈美容师 D 13800000002 已邀: 1人\n周老板 D 13800000004 已邀: 1人\n", rows(direct, R.id.recycler_view));
        tap(direct.findViewById(R.id.linear_search));
        UserSearchYaoQingActivity search = next(direct, UserSearchYaoQingActivity.class);
        // A query matching the end of a phone number finds that user.
        type(search, R.id.et, "0004");
        tap(search.findViewById(R.id.tv_search));
        waitUntil(() -> rows(search, R.id.recycler_view).length() > 0);
        assertTrue(rows(search, R.id.recycler_view).startsWith("周老板 "));
        ClipboardManager clip = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        tap(((RecyclerView) search.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.linear_lay));
        assertFalse(clip.hasPrimaryClip());                   // from this list a row does nothing
    }

    // ---- static pages, version, VIP row, entries in development ----

    @Test
    public void meTabEntriesLoggedOut() {
        // There is no logIn here, so the Me tab shows its logged-out state.
        HomeActivity home = start();
        View me = meTab(home);
        assertEquals(View.GONE, me.findViewById(R.id.linear_vip_state).getVisibility());
        // Logged out, linear3 leads to the login screen; in the next test the same row opens
        // offline courses once logged in.
        tap(me.findViewById(R.id.linear3));
        next(home, UserLoginActivity.class);
        tap(me.findViewById(R.id.linear_one));
        assertEquals("功能开发中", toast());
        // Reset so that the second identical toast assertion is met by a new toast.
        ShadowToast.reset();
        tap(me.findViewById(R.id.linear_three));
        assertEquals("功能开发中", toast());
        tap(me.findViewById(R.id.linear_four));
        assertTrue(screenText(next(home, UserHelpActivity.class)).contains("帮助中心"));
        assertFalse(((TextView) me.findViewById(R.id.tv_version)).getText().toString().isEmpty());   // the app's version name
    }

    @Test
    public void vipRowAndStaticPagesLoggedIn() {
        logIn();
        HomeActivity home = start();
        View me = meTab(home);
        // A logged-in user who is not a member sees the renewal prompt in the expiry row.
        assertEquals("会员到期请续费", ((TextView) me.findViewById(R.id.tv_vip_time)).getText().toString());
        tap(me.findViewById(R.id.linear3));
        assertTrue(screenText(next(home, UserOfflineActivity.class)).contains("线下课程"));
        tap(me.findViewById(R.id.linear4));
        assertTrue(screenText(next(home, UserOrderActivity.class)).contains("我的订单"));

        logIn();                                          // a fresh start answers look_user again
        HomeActivity again = start();
        // meTab with true sets the member status and expiry before the tab opens, so the row shows
        // that expiry followed by 到期.
        View me2 = meTab(again, true);
        assertEquals("2099-12-31到期", ((TextView) me2.findViewById(R.id.tv_vip_time)).getText().toString());
    }
}
