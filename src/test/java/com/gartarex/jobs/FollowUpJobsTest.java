/*
 * Robolectric tests of the Home tab's follow-up and indicator pages, run for a logged-in owner
 * whose chosen shop is saved before each test. Each test opens HomeActivity through the
 * ShopJobsTest helpers. staffOn then switches to a page by its title, picks today's date, which
 * raises a toast asking for a staff member, and picks one from the staff dialog. It returns the
 * page fragment once that name shows. The tests then read the page's figures, tap photos and
 * comments, and check the toasts, dialogs and screens that follow.
 */
package com.gartarex.jobs;

import static com.gartarex.jobs.ShopJobsTest.figures;
import static com.gartarex.jobs.ShopJobsTest.login;
import static com.gartarex.jobs.ShopJobsTest.openHome;
import static com.gartarex.jobs.ShopJobsTest.page;
import static com.gartarex.jobs.ShopJobsTest.pickDay;
import static com.gartarex.jobs.ShopJobsTest.tap;
import static com.gartarex.jobs.ShopJobsTest.tapText;
import static com.gartarex.jobs.ShopJobsTest.text;
import static com.gartarex.jobs.ShopJobsTest.waitForDialogText;
import static com.gartarex.jobs.ShopJobsTest.waitForToast;
import static com.gartarex.jobs.ShopJobsTest.waitForView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.gartarex.AppDroid;
import com.gartarex.AppTestBase;
import com.gartarex.R;
import com.gartarex.bean.ShopListBean;
import com.gartarex.db.ShopUserDao;
import com.gartarex.ui.home.FollowUpFragment;
import com.gartarex.ui.home.HomeActivity;
import com.gartarex.ui.home.IndicatorsFragment;
import com.gartarex.ui.views.image.ImagePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** A staff member's follow-ups and photos, the owner's comment, the staff member's targets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FollowUpJobsTest extends AppTestBase {

    @Before
    public void ownerWithAChosenShop() {
        // User id 101 with its token; the pages below load that user's data.
        login(101, "demo-token-1");
        // the shop chosen in an earlier run, as the app stores it
        ShopListBean shop = new ShopListBean();
        shop.setShopId(1);
        shop.setBusinessShopId(1);
        shop.setShopName(ShopJobsTest.WANDA);
        ShopUserDao dao = new ShopUserDao(AppDroid.getInstance());
        // Clearing the table first leaves exactly one stored shop, so whatever an earlier test
        // saved cannot be picked up as the chosen one.
        dao.deleteAll();
        dao.add(shop);
        // The shop is set both in the database and on the running app instance, so screens that
        // read either source see the same shop.
        AppDroid.getInstance().setShopListBean(shop);
    }

    /** Opens a page of the Home tab by its title and picks a staff member; a day picked first asks for one. */
    static Fragment staffOn(HomeActivity home, String title, Class<? extends Fragment> type, String staff) {
        // The title is matched as tab text anywhere in the activity's window.
        tapText(home.getWindow().getDecorView(), title);
        Fragment page = page(home, type);
        // Picking a date before any staff member is chosen must not load figures; instead the page
        // shows the toast checked below.
        tap(page.getView().findViewById(R.id.linear_date_day));
        pickDay(page.getChildFragmentManager(), LocalDate.now());
        assertEquals("请再选择优美师", ShadowToast.getTextOfLatestToast());
        // The staff selector opens a dialog, and its rows are searched through
        // ShopJobsTest.dialogView.
        tap(page.getView().findViewById(R.id.linear_select_staff));
        waitForDialogText(staff);
        tapText(ShopJobsTest.dialogView(), staff);
        // Waiting for the staff name keeps callers from reading figures that belong to no one yet.
        waitForView(page.getView(), R.id.tv_staff_name, staff);
        return page;
    }

    @Test
    public void followUpsOfAStaffMemberWithPhotos() {
        HomeActivity home = openHome();
        View followUp = staffOn(home, "跟进", FollowUpFragment.class, "王丽").getView();
        // The first figure appearing is the signal that the staff member's follow-up data has
        // arrived; the other figures are read in one call after it.
        waitForView(followUp, R.id.tv1, "4人");
        // figures returns the texts of the four views as one space-separated string, so the order
        // of the ids must match the expected string.
        assertEquals("2人 1人 7小时 服务细致,继续保持。", figures(followUp, R.id.tv2, R.id.tv3, R.id.tv_time, R.id.tv_dianzhang_dianp));
        waitForText(home, "黄小姐");
        assertTrue(screenText(home).contains("刘女士"));
        // the second photo of the first record opens the viewer on it
        View photos = followUp.findViewById(R.id.recycler_images);
        // getChildAt(1) is the second laid-out image of the first record's photo list, and the
        // viewer is expected to open on image 2 of 2.
        tap(((androidx.recyclerview.widget.RecyclerView) photos).getChildAt(1).findViewById(R.id.iv));
        ImagePreviewActivity viewer = next(home, ImagePreviewActivity.class);
        waitForText(viewer, "2/2");
    }

    @Test
    public void commentOnAFollowUp() {
        HomeActivity home = openHome();
        View followUp = staffOn(home, "跟进", FollowUpFragment.class, "王丽").getView();
        waitForText(home, "编辑点评");
        // an existing comment is offered for editing; emptied, it is not sent
        tapText(followUp, "编辑点评");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText content = dialog.findViewById(R.id.et_dianping_content);
        assertEquals("跟进及时,很好。", content.getText().toString());
        // The existing comment is cleared; the dialog still showing after the tap means nothing
        // was sent.
        content.setText("");
        tap(dialog.findViewById(R.id.btn));
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.linear_cancle));
        // The same EditText, found on the first dialog, is read again, so the dialog object is
        // expected to be reused and shown empty.
        tapText(followUp, "添加点评");
        assertEquals("", content.getText().toString());
        content.setText("建议本周回访");
        tap(dialog.findViewById(R.id.btn));
        waitForToast("点评成功");
        // A successful save reloads the page, so the new comment text and the updated count both
        // appear.
        waitForText(home, "建议本周回访");
        waitForView(followUp, R.id.tv3, "2人");
    }

    @Test
    public void targetsOfAStaffMember() {
        HomeActivity home = openHome();
        LocalDate today = LocalDate.now(), yesterday = today.minusDays(1);
        // The month-to-date figure includes yesterday only when yesterday falls in the current
        // month. Example: 764 today plus 298 yesterday gives 1062, and 1062 / 30000 is 3.54%. On
        // the first day of a month the total is 764 alone, and 764 / 30000 rounds to 2.55%.
        boolean oneMonth = yesterday.getMonth() == today.getMonth();
        Fragment page = staffOn(home, "指标", IndicatorsFragment.class, "王丽");
        View targets = page.getView();
        waitForView(targets, R.id.tv_one_1, "764元");
        // amount, treatments, trial customers, paying customers: day, month, month target, share of it
        assertEquals(oneMonth ? "1062元 30000元 3.54%" : "764元 30000元 2.55%", figures(targets, R.id.tv_one_2, R.id.tv_one_3, R.id.tv_one_4));
        assertEquals("4次 80次 1人 20人 2人 40人", figures(targets, R.id.tv_two_1, R.id.tv_two_3,
                R.id.tv_three_1, R.id.tv_three_3, R.id.tv_four_1, R.id.tv_four_3));
        tap(targets.findViewById(R.id.linear_date_day));
        pickDay(page.getChildFragmentManager(), yesterday);
        // Yesterday's amount of 298 replacing 764 shows that the page reloaded for the picked day.
        waitForView(targets, R.id.tv_one_1, "298元");
        // The date label shows the day in ISO form, the format LocalDate.toString produces.
        assertEquals(yesterday.toString(), text(targets, R.id.tv_date_day));
    }
}
