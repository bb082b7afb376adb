/*
 * Walks the my-classes screen reached from the Me tab, switching its tabs and checking which
 * course or detail screen each row opens. The tapping and login helpers come from StudyJobsTest;
 * waiting, screen text and next come from the base class. A screen that a row only launches is
 * checked through started, which pops the next started intent and compares its component, so the
 * extras can be read without building that screen. Detail screens whose own content is checked are
 * followed with next instead. Each test builds its own home and classes screens through myClasses.
 */
package com.gartarex.jobs;

import static com.gartarex.jobs.StudyJobsTest.login;
import static com.gartarex.jobs.StudyJobsTest.row;
import static com.gartarex.jobs.StudyJobsTest.tap;
import static com.gartarex.jobs.StudyJobsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.AppDroid;
import com.gartarex.AppTestBase;
import com.gartarex.R;
import com.gartarex.ui.home.HomeActivity;
import com.gartarex.ui.study.CoursesDetailsActivity4;
import com.gartarex.ui.study.DingYueDetailsActivity;
import com.gartarex.ui.study.ZhuanLanAllClassActivity;
import com.gartarex.ui.user.BoFangRecordFragment;
import com.gartarex.ui.user.DingYueFragment;
import com.gartarex.ui.user.ShouCangFragment;
import com.gartarex.ui.user.UserClassActivity;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.utils.AntiShake;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My classes on the Me tab: subscriptions, a column's classes, play history, favourites. */
@RunWith(RobolectricTestRunner.class)
public class MyClassesJobsTest extends AppTestBase {

    @Before
    public void forgetLastTap() {
        // Before each test, AntiShake.check is called with View.NO_ID, an id that no tapped view
        // carries.
        AntiShake.check(View.NO_ID);
    }

    /** Me tab, then "my classes", as the logged-in demo user. */
    static UserClassActivity myClasses() {
        // login stores the demo user before the home screen is built.
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // bottom_bar_5_btn selects the Me tab, whose linear2 row opens my classes; both views are
        // found through the home screen's own hierarchy.
        tap(home.findViewById(R.id.bottom_bar_5_btn));
        tap(home.findViewById(R.id.linear2));
        return next(home, UserClassActivity.class);
    }

    /** The list of the tab that the given fragment fills. */
    static RecyclerView list(UserClassActivity activity, Class<? extends Fragment> tab) {
        // Only top-level fragments are searched; the matching fragment must already have its view,
        // whose recycler_view is returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        }
        // Fails with the tab's simple name when no fragment of that class is attached.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    static Intent started(Activity from, Class<?> type) {
        // Pops the next intent the activity started, so each call checks a later launch; the
        // screen it names is never built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares the full class name of the intent's component with the expected screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The subscriptions; a column's opens its course page, the membership's its payment detail. */
    @Test
    public void subscriptionsAndAPaymentDetail() {
        UserClassActivity classes = myClasses();
        // Waits for the membership entry, which shows that the subscriptions have loaded.
        waitForText(classes, "学习会员年卡");
        assertTrue(screenText(classes).contains("美业政策解读(免费)"));
        // The manage button stays invisible on the subscriptions tab; on favourites it is visible,
        // as the last test checks.
        assertEquals(View.INVISIBLE, classes.findViewById(R.id.tv_manager).getVisibility());

        RecyclerView subscriptions = list(classes, DingYueFragment.class);
        tap(row(subscriptions, 0).itemView.findViewById(R.id.linear_details3));
        // A column's row passes its programaId, 4 for the first row, to the course page.
        assertEquals(4, started(classes, CoursesDetailsActivity4.class).getIntExtra("programaId", 0));

        // The third row is the membership, which opens its payment detail instead of a course
        // page.
        tap(row(subscriptions, 2).itemView.findViewById(R.id.linear_details3));
        DingYueDetailsActivity detail = next(classes, DingYueDetailsActivity.class);
        // Waits for the order number, which arrives with the detail's own data.
        waitForText(detail, "4200001234202301150001");
        String shown = screenText(detail);
        assertTrue(shown, shown.contains("微信支付") && shown.contains("365") && shown.contains("林店长"));
    }

    /** From a payment detail to the classes it gives, and from a class to its course page. */
    @Test
    public void aSubscriptionsClassesOpenTheCoursePage() {
        UserClassActivity classes = myClasses();
        waitForText(classes, "学习会员年卡");
        tap(row(list(classes, DingYueFragment.class), 2).itemView.findViewById(R.id.linear_details3));
        DingYueDetailsActivity detail = next(classes, DingYueDetailsActivity.class);
        waitForText(detail, "4200001234202301150001");
        tap(detail.findViewById(R.id.linear_details3));
        ZhuanLanAllClassActivity all = next(detail, ZhuanLanAllClassActivity.class);
        waitForText(all, "第1讲 店长的一天");
        assertTrue(screenText(all).contains("学习会员年卡 - 所有课程"));
        RecyclerView rows = all.findViewById(R.id.recycler_view);
        // getItemCount counts all 9 adapter items, not only the rows laid out.
        assertEquals(9, rows.getAdapter().getItemCount());

        tap(row(rows, 1).itemView.findViewById(R.id.linear_details2));
        Intent course = started(all, CoursesDetailsActivity4.class);
        assertEquals(1, course.getIntExtra("programaId", 0));
        // The second class row carries programaId 1 and programaClassId 2.
        assertEquals(2, course.getIntExtra("programaClassId", 0));

        // a class needs a login
        AppDroid.getInstance().setUserInfo(null);
        tap(row(rows, 0).itemView.findViewById(R.id.linear_details2));
        // The login screen is started with flag 1.
        assertEquals(1, started(all, UserLoginActivity.class).getIntExtra("flag", 0));
    }

    /** Play history with progress; a row resumes its lesson on the course page. */
    @Test
    public void playHistoryResumesALesson() {
        UserClassActivity classes = myClasses();
        // tapText switches to the play-history tab by its title.
        tapText(classes, "播放记录");
        // The progress text shows that the history data has been bound to the rows.
        waitForText(classes, "已观看到1分35秒");
        String shown = screenText(classes);
        assertTrue(shown, shown.contains("第1讲 店长的一天") && shown.contains("第1集") && shown.contains("/共3集"));

        // Row 1 resumes programaId 3, class 6.
        tap(row(list(classes, BoFangRecordFragment.class), 1).itemView.findViewById(R.id.linear_lay));
        Intent course = started(classes, CoursesDetailsActivity4.class);
        assertEquals(3, course.getIntExtra("programaId", 0));
        assertEquals(6, course.getIntExtra("programaClassId", 0));
    }

    /** The favourites tab: manage, tick, uncollect; done leaves managing. */
    @Test
    public void favouritesAreManagedAndUncollected() {
        UserClassActivity classes = myClasses();
        tapText(classes, "收藏");
        waitForText(classes, "第1讲 预付卡合规");
        assertTrue(screenText(classes).contains("已完结"));
        // tv_manager is visible on the favourites tab, unlike on subscriptions.
        View manager = classes.findViewById(R.id.tv_manager);
        assertEquals(View.VISIBLE, manager.getVisibility());

        // Entering manage mode changes the button's text to 完成.
        tap(manager);
        assertEquals("完成", ((TextView) manager).getText().toString());
        // Deleting with nothing ticked only shows a toast.
        tap(classes.findViewById(R.id.tv_delete));
        assertEquals("请选择要取消收藏的课程", ShadowToast.getTextOfLatestToast());

        RecyclerView favourites = list(classes, ShouCangFragment.class);
        // linear_operate ticks the first favourite.
        tap(row(favourites, 0).itemView.findViewById(R.id.linear_operate));
        tap(classes.findViewById(R.id.tv_delete));
        // After uncollecting, the adapter drops to one item, and the favourite that remains is
        // then checked on screen.
        waitUntil(() -> favourites.getAdapter().getItemCount() == 1);
        assertTrue(screenText(classes).contains("第1讲 门店选址"));

        tap(manager);
        assertEquals("管理", ((TextView) manager).getText().toString());
        // Leaving manage mode hides the bottom delete bar.
        assertEquals(View.GONE, classes.findViewById(R.id.linear_bottom).getVisibility());
        // Row 0 is now the remaining favourite, which opens class 6.
        tap(row(favourites, 0).itemView.findViewById(R.id.linear_details3));
        Intent course = started(classes, CoursesDetailsActivity4.class);
        assertEquals(6, course.getIntExtra("programaClassId", 0));
    }
}
