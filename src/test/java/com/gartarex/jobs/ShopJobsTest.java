/*
 * Drives the home dashboard, shop binding, shop list and performance screens through Robolectric
 * as a user would. Each test stores a login, opens HomeActivity, taps views and waits for the
 * texts, toasts and dialogs that the screens fill from the `server` fixture. It then checks the
 * shown figures and the current shop id held by the AppDroid singleton. The static helpers find
 * views by exact text or id, advance the main looper around every tap, and drive both the library
 * day picker and the platform year-month picker. Tests that need a user call login before opening
 * any activity, since the screens read the user on start.
 */
package com.gartarex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.AppDroid;
import com.gartarex.AppTestBase;
import com.gartarex.R;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.ui.home.FollowUpFragment;
import com.gartarex.ui.home.HomeActivity;
import com.gartarex.ui.home.HomeFragment;
import com.gartarex.ui.home.JInDianLiangActivity;
import com.gartarex.ui.home.ProjectLiangActivity;
import com.gartarex.ui.home.SummaryFragment;
import com.gartarex.ui.home.TiYanCustomerLiangActivity;
import com.gartarex.ui.home.XinKeChengJiaoCustomerLiangActivity;
import com.gartarex.ui.home.YeJiActivity;
import com.gartarex.ui.home.YeJiDayActivity;
import com.gartarex.ui.home.YuYueCustomerLiangActivity;
import com.gartarex.ui.user.AddShopActivity;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.user.UserShopActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

/** Binding and managing shops, the Home header, the summary, performance and drill-downs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ShopJobsTest extends AppTestBase {

    /**
     * Display names of shop ids 1 and 2 for business 101; tests match them as the exact full text
     * of a TextView.
     */
    static final String WANDA = "悦颜美容会所(万达店)", XUHUI = "悦颜美容会所(徐汇店)";

    /** Stores a user of the stand-in as the login screen does. */
    static void login(int businessId, String token) {
        // Both the user table and AppDroid's in-memory user are set, so screens read the same
        // business id and token whichever they consult.
        UserInfo user = new UserInfo();
        user.setBusinessId(businessId);
        user.setToken(token);
        UserDao dao = new UserDao(AppDroid.getInstance());
        dao.deleteAll();
        dao.add(user);
        AppDroid.getInstance().setUserInfo(user);
    }

    static HomeActivity openHome() {
        // setup() runs create, start and resume; tapping the first bottom tab then shows the
        // dashboard whose child pages page() searches.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.bottom_bar_1_btn));
        return home;
    }

    /** A second passes, as between a person's taps, then the view is tapped. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // performClick returns false when the view has no click listener, so this assert fails on
        // a view that cannot be tapped.
        assertTrue("not clickable", view.performClick());
        // Runs the work the click posted, such as starting a screen or showing a dialog, before
        // the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row (or the clickable view around the text) that shows the text. */
    static void tapText(View root, String text) {
        // If no view shows the text, v is null and the loop below throws, failing the test.
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    static View withText(View root, String text) {
        // Matches the whole text exactly, not a substring; the search is depth-first in child
        // order, so the first match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows the text. */
    static View row(View root, String text) {
        // Climbs from the matched text until the parent is the RecyclerView, so the result is the
        // item view and findViewById on it stays inside that row.
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView, which fails the test at the wrong id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails fast when the latest dialog was already dismissed, instead of searching a hidden
        // window.
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    static void waitForDialogText(String text) {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The null check covers the wait before any dialog has been shown at all.
            return d != null && d.isShowing() && withText(d.getWindow().getDecorView(), text) != null;
        });
    }

    /** Picks a day in the open day picker and taps OK. */
    static void pickDay(FragmentManager fm, LocalDate day) {
        // The tag is the one the day picker was shown under; the fragment manager must be the one
        // that showed it, which differs per screen.
        DatePickerDialog picker = (DatePickerDialog) fm.findFragmentByTag("Datepickerdialog");
        // Calendar months are zero-based here, so March is passed as 2.
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tap(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    /** Sets the open year-month picker and taps its positive button. */
    static void pickMonth(LocalDate month) {
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker p = picker.getDatePicker();
        // The day is fixed to 1 because this picker only carries a year and month.
        p.updateDate(month.getYear(), month.getMonthValue() - 1, 1);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Pages live in HomeFragment's child fragment manager, not the activity's, so the search goes
     * one level down and throws if the type is not attached.
     */
    static Fragment page(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                for (Fragment p : f.getChildFragmentManager().getFragments()) if (type.isInstance(p)) return p;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static void waitForView(View root, int id, String text) {
        // Polls until the TextView's whole text equals the value, because figures arrive after
        // asynchronous loads.
        waitUntil(() -> text.equals(text(root, id)));
    }

    @Test
    public void bindAShopFromTheEmptyDashboard() {
        login(107, "demo-token-7");
        HomeActivity home = openHome();
        // Lets the dashboard's loads finish so the header state below is final.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Without a bound shop the shop-switch header stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.linear_change_shop).getVisibility());
        // with no shop, a figure leads to binding one
        tap(page(home, SummaryFragment.class).getView().findViewById(R.id.linear1));
        AddShopActivity add = next(home, AddShopActivity.class);
        EditText phone = add.findViewById(R.id.et_phone);
        EditText code = add.findViewById(R.id.et_code);
        TextView send = add.findViewById(R.id.tv_send_code);
        // Ten digits, one short of a mobile number, so the format check rejects it before any
        // request.
        phone.setText("1390000000");
        tap(send);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000003");
        tap(send);
        waitForToast("验证码已发送");
        // A running countdown replaces the send label, ending in the seconds unit.
        assertTrue(send.getText().toString().endsWith("秒"));
        // no code: the bind button sends nothing
        tap(add.findViewById(R.id.btn_add));
        assertFalse(add.isFinishing());
        String issued = server.issuedCode("13900000003");
        // Chooses whichever of the two codes differs from the issued one, so the attempt is always
        // wrong.
        code.setText(issued.equals("111111") ? "222222" : "111111");
        tap(add.findViewById(R.id.btn_add));
        waitForToast("验证码错误");
        code.setText(issued);
        tap(add.findViewById(R.id.btn_add));
        waitUntil(add::isFinishing);
        waitForText(home, "花漾皮肤管理中心");
        // The newly bound shop becomes current, with id 3 after ids 1 and 2.
        assertEquals(3, AppDroid.getInstance().getShopListBean().getShopId());
        // the new shop has no staff yet
        tapText(home.getWindow().getDecorView(), "跟进");
        tap(page(home, FollowUpFragment.class).getView().findViewById(R.id.linear_select_staff));
        waitForToast("暂无员工");
    }

    @Test
    public void manageMyShops() {
        login(101, "demo-token-1");
        // Built directly rather than with openHome, because the test starts from the fifth tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.bottom_bar_5_btn));
        tap(home.findViewById(R.id.linear1));
        UserShopActivity shops = next(home, UserShopActivity.class);
        waitForText(shops, XUHUI);
        View list = shops.findViewById(R.id.recycler_view);
        // The select control is looked up inside the row, so the tap marks that shop and not the
        // first one in the list.
        tap(row(list, XUHUI).findViewById(R.id.linear_select));
        assertEquals("当前选择店铺: " + XUHUI, text(shops.getWindow().getDecorView(), R.id.tv_current_shop));
        // unbinding the current shop makes the first one left current
        tap(row(list, XUHUI).findViewById(R.id.linear_delete));
        waitForDialogText("确认解绑该店铺吗?");
        // Confirms the unbind in the AlertDialog that asked about it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("解绑成功");
        waitUntil(() -> withText(list, XUHUI) == null);
        // With shop 2 gone, shop 1 becomes current.
        assertEquals(1, AppDroid.getInstance().getShopListBean().getShopId());
        tap(shops.findViewById(R.id.linear_back));
        assertTrue(shops.isFinishing());
        tap(home.findViewById(R.id.bottom_bar_1_btn));
        // Back on the dashboard the header shows the remaining shop.
        waitForText(home, WANDA);
    }

    @Test
    public void switchTheShopFromTheHomeHeader() {
        login(101, "demo-token-1");
        HomeActivity home = openHome();
        waitForText(home, WANDA);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View summary = page(home, SummaryFragment.class).getView();
        // Shop 1's figure for today comes first, so the later change to 1118 proves the reload
        // after switching.
        waitForView(summary, R.id.tv_one, "1512");
        tap(home.findViewById(R.id.linear_change_shop));
        waitForDialogText(XUHUI);
        tapText(dialogView(), XUHUI);
        waitForView(home.getWindow().getDecorView(), R.id.tv_shop_name, XUHUI);
        waitForView(summary, R.id.tv_one, "1118");
        // The switch also changes the current shop held in AppDroid, not only the header text.
        assertEquals(2, AppDroid.getInstance().getShopListBean().getShopId());
    }

    @Test
    public void summaryForADayAndAMonth() {
        login(101, "demo-token-1");
        HomeActivity home = openHome();
        waitForText(home, WANDA);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment page = page(home, SummaryFragment.class);
        View summary = page.getView();
        LocalDate today = LocalDate.now(), yesterday = today.minusDays(1);
        // today: 3 customers in, 6 treatments, 3 trial customers, 2 new-customer deals, 2 appointments
        waitForView(summary, R.id.tv_two, yesterday.getMonth() == today.getMonth() ? "2390" : "1512");
        // The day's total is followed by the five counts from the comment above, in card order.
        assertEquals("1512 3 6 3 2 2", figures(summary, R.id.tv_one, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5));

        tap(summary.findViewById(R.id.linear_date_one));
        pickDay(page.getChildFragmentManager(), yesterday);
        // Picking yesterday reloads the day figures; 878 is yesterday's total.
        waitForView(summary, R.id.tv_one, "878");
        assertEquals(yesterday + " 2 2 0 0 0", figures(summary, R.id.tv_date_one, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5));

        tap(summary.findViewById(R.id.linear_date_two));
        pickMonth(today.minusYears(1));
        waitForView(summary, R.id.tv_two, "0");
        // The first seven characters of an ISO date give the year-month label, such as 2023-05
        // from 2023-05-17.
        assertEquals(today.minusYears(1).toString().substring(0, 7), text(summary, R.id.tv_date_two));
    }

    static String figures(View root, int... ids) {
        StringBuilder b = new StringBuilder();
        // Joins the texts with single spaces so one assert checks a whole row of figures.
        for (int id : ids) b.append(b.length() > 0 ? " " : "").append(text(root, id));
        return b.toString();
    }

    @Test
    public void loggedOutTheDashboardAsksToLogIn() {
        // No login is stored here, so the dashboard shows its logged-out panel.
        HomeActivity home = openHome();
        View summary = page(home, SummaryFragment.class).getView();
        assertEquals(View.VISIBLE, summary.findViewById(R.id.linear_no_login).getVisibility());
        tap(summary.findViewById(R.id.tv_login));
        next(home, UserLoginActivity.class);
    }

    @Test
    public void performanceForADay() {
        login(101, "demo-token-1");
        HomeActivity home = openHome();
        waitForText(home, WANDA);
        tapText(home.getWindow().getDecorView(), "日业绩");
        YeJiDayActivity day = next(home, YeJiDayActivity.class);
        // by staff: share of the day's 1512, with each customer's treatments
        waitForText(day, "王丽\n764元\n(51%)\n刘女士\n补水焕颜护理\n*1\n¥298\n肩颈舒缓");
        waitForText(day, "李娜\n748元\n(49%)");
        tapText(day.getWindow().getDecorView(), "按项目分类");
        // Two customers at ¥298 give 596, and 596 / 1512 rounds to 39%.
        waitForText(day, "补水焕颜护理\n596元\n(39%)\n刘女士(王丽)\n¥298\n黄小姐(王丽)");
        tap(day.findViewById(R.id.linear_date));
        pickDay(day.getSupportFragmentManager(), LocalDate.now().minusDays(1));
        // Yesterday one staff member took 580 of 878, which rounds to 66%.
        waitForText(day, "李娜\n580元\n(66%)");
        waitForText(day, "眼部紧致疗程\n580元\n(66%)\n刘女士(李娜)");
    }

    @Test
    public void performanceForADayAfterTheScreenIsRecreated() {
        login(101, "demo-token-1");
        HomeActivity home = openHome();
        waitForText(home, WANDA);
        tapText(home.getWindow().getDecorView(), "日业绩");
        // Builds the screen from the intent HomeActivity started, then recreates it, so the reload
        // and the picker are checked on the rebuilt instance.
        YeJiDayActivity day = Robolectric.buildActivity(YeJiDayActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().recreate().get();
        waitForText(day, "李娜\n748元\n(49%)");
        tap(day.findViewById(R.id.linear_date));
        pickDay(day.getSupportFragmentManager(), LocalDate.now().minusDays(1));
        waitForText(day, "李娜\n580元\n(66%)");
    }

    @Test
    public void performanceForAMonth() {
        login(101, "demo-token-1");
        HomeActivity home = openHome();
        waitForText(home, WANDA);
        tapText(home.getWindow().getDecorView(), "月业绩");
        YeJiActivity month = next(home, YeJiActivity.class);
        LocalDate today = LocalDate.now(), yesterday = today.minusDays(1);
        // by staff, day by day; by project
        waitForText(month, yesterday.getMonth() == today.getMonth() ? "李娜\n1328元\n(56%)\n" + today + "\n吴女士"
                : "李娜\n748元\n(49%)\n" + today + "\n吴女士");
        tapText(month.getWindow().getDecorView(), "按项目分类");
        waitForText(month, "肩颈舒缓\n336元");
        tap(month.findViewById(R.id.linear_date));
        // the month picker shows the year and month, not the day
        DatePicker picker = ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // The framework ids of the picker's year and day spinners are looked up by name, because
        // they are not public constants.
        assertEquals(View.VISIBLE, picker.findViewById(Resources.getSystem().getIdentifier("year", "id", "android")).getVisibility());
        assertEquals(View.GONE, picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).getVisibility());
        // a month with no business empties both lists
        pickMonth(today.minusYears(1));
        // Waits until neither a staff name nor a project name is left on screen, which means both
        // lists were emptied.
        waitUntil(() -> !screenText(month).contains("王丽") && !screenText(month).contains("肩颈舒缓"));
        assertEquals(today.minusYears(1).toString().substring(0, 7), text(month.getWindow().getDecorView(), R.id.tv_date));
    }

    @Test
    public void customersBehindEachFigure() {
        login(101, "demo-token-1");
        HomeActivity home = openHome();
        waitForText(home, WANDA);
        LocalDate today = LocalDate.now();
        View summary = page(home, SummaryFragment.class).getView();
        // cards, screens and shows are parallel arrays indexed by i: the card tapped, the screen
        // it opens and the text expected there.
        int[] cards = {R.id.linear1, R.id.linear2, R.id.linear3, R.id.linear4, R.id.linear5};
        Class<?>[] screens = {JInDianLiangActivity.class, ProjectLiangActivity.class, TiYanCustomerLiangActivity.class,
                XinKeChengJiaoCustomerLiangActivity.class, YuYueCustomerLiangActivity.class};
        // Each expected text lists, per staff member, their count and then their customers, with a
        // source or an appointment time where the screen shows one.
        String[] shows = {"王丽\n2人\n刘女士\n黄小姐\n李娜\n2人\n吴女士\n黄小姐",
                "王丽\nx  4\n补水焕颜护理\nx  3\n肩颈舒缓\nx  1\n李娜\nx  2",
                "王丽\n1人\n刘女士\n美团\n李娜\n2人\n吴女士\n抖音\n黄小姐\n老客介绍",
                "王丽\n1人\n刘女士\n美团\n李娜\n1人\n吴女士\n抖音",
                "王丽\n1人\n黄小姐\n" + today + " 15:30\n李娜\n1人\n吴女士\n" + today + " 18:00"};
        for (int i = 0; i < cards.length; i++) {
            tap(summary.findViewById(cards[i]));
            @SuppressWarnings("unchecked")
            FragmentActivity screen = next(home, (Class<FragmentActivity>) screens[i]);
            waitForText(screen, "日期\n" + today + "\n" + shows[i]);
            // Only the first screen also checks its own day picker; yesterday's arrivals differ
            // from today's.
            if (i == 0) {
                // each screen has its own day picker
                tap(screen.findViewById(R.id.linear_date_one));
                pickDay(screen.getSupportFragmentManager(), today.minusDays(1));
                waitForText(screen, "王丽\n1人\n吴女士\n李娜\n1人\n刘女士");
            }
            // The screen is finished before the next card is tapped, so the next check gets the
            // newly started screen.
            screen.finish();
        }
        // a month figure opens the same screen for the month
        tap(summary.findViewById(R.id.linear_month_1));
        JInDianLiangActivity month = next(home, JInDianLiangActivity.class);
        // The month screen labels its date "月份" and shows the year-month instead of a full date.
        waitForText(month, "月份\n" + today.toString().substring(0, 7) + "\n王丽");
    }
}
