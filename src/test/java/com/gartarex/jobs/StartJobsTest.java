/*
 * Drives HomeActivity under Robolectric to check the bottom bar and the first-start consent popup.
 * BUTTONS, TEXTS and TABS are parallel arrays indexed by tab position, so assertShown can match
 * each label's color and each fragment's visibility against one selected index. The consent tests
 * remove the stored "xieyiAgree" flag before building the activity so that the popup appears. They
 * then read the flag back through ShareUtils after tapping agree or cancel. consentPopup hands
 * each of these tests the dialog Robolectric recorded last, after checking that it shows both
 * policy names.
 */
package com.gartarex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartarex.AppTestBase;
import com.gartarex.R;
import com.gartarex.ui.home.HomeActivity;
import com.gartarex.ui.home.HomeFragment;
import com.gartarex.ui.school.SchoolFragment;
import com.gartarex.ui.shop.ShopFragment;
import com.gartarex.ui.study.StudyFragmentTwo;
import com.gartarex.ui.user.UserFragment;
import com.gartarex.ui.user.UserXieYiActivity;
import com.gartarex.ui.user.UserYinSiActivity;
import com.gartarex.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The launcher opens on the study tab with the server's class types, and the bottom bar switches tabs;
 * at the first start it asks for consent to the privacy policy and the user agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppTestBase {

    /**
     * Index i of BUTTONS, TEXTS and TABS describes the same tab, so the three arrays must keep one
     * order and one length; index 1 is the study tab the launcher opens on.
     */
    private static final int[] BUTTONS = {R.id.bottom_bar_1_btn, R.id.bottom_bar_2_btn, R.id.bottom_bar_3_btn,
            R.id.bottom_bar_4_btn, R.id.bottom_bar_5_btn};
    private static final int[] TEXTS = {R.id.bottom_bar_text_1, R.id.bottom_bar_text_2, R.id.bottom_bar_text_3,
            R.id.bottom_bar_text_4, R.id.bottom_bar_text_5};
    private static final Class<?>[] TABS = {HomeFragment.class, StudyFragmentTwo.class, SchoolFragment.class,
            ShopFragment.class, UserFragment.class};

    @Test
    public void opensOnStudyAndSwitchesTabsLoggedOut() {
        // setup() takes the activity through create, start and resume, so its fragments are in the
        // fragment manager when assertShown looks for them.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForText(home, "门店管理");
        assertShown(home, 1);
        // This order visits every other tab and ends back on index 1, so each tab is selected once
        // and deselected afterwards; after clicking BUTTONS[3], for example, only TEXTS[3] may
        // carry the selected color and only ShopFragment may be visible.
        for (int tab : new int[]{0, 2, 3, 4, 1}) {
            home.findViewById(BUTTONS[tab]).performClick();
            waitUntil(() -> true);
            assertShown(home, tab);
        }
        // With no user stored, the Me tab is expected to show "立即登录", in contrast to the stored
        // user's name in the next test.
        home.findViewById(BUTTONS[4]).performClick();
        waitForText(home, "立即登录");
    }

    @Test
    public void meTabShowsTheStoredUser() {
        // Logging in before the activity is built is what makes the Me tab expected to show the
        // user's name and number.
        logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(BUTTONS[4]).performClick();
        waitForText(home, "林店长");
        assertTrue(screenText(home).contains("13800000001"));
    }

    /** The first start asks for consent: its links open the two policies; agreeing is kept, refusing ends the app. */
    @Test
    public void firstStartAsksForConsentOnce() {
        // Removing the flag makes this a first start; a flag left by an earlier test would
        // otherwise keep the popup from showing.
        ShareUtils.getInstance().deleShare("xieyiAgree");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog popup = consentPopup();
        TextView text = popup.findViewById(R.id.tv_agreement);
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        Spanned spanned = (Spanned) text.getText();
        // Exactly two clickable spans are expected, and the loop tells them apart by the text each
        // covers: "《隐私协议》" maps to UserYinSiActivity and the other to UserXieYiActivity.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String name = spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString();
            // Calling onClick directly acts as a tap on the link; getNextStartedActivity then pops
            // that intent, so each pass checks only its own link's target.
            link.onClick(text);
            Class<?> page = name.equals("《隐私协议》") ? UserYinSiActivity.class : UserXieYiActivity.class;
            assertEquals(name, page.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        popup.findViewById(R.id.linear_ok).performClick();
        // Advancing the main looper by a second of virtual time lets any posted dismissal run
        // before the popup and flag are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(popup.isShowing());
        assertFalse(home.isFinishing());
        assertTrue(ShareUtils.getInstance().getBoolean("xieyiAgree", false));
        // Once the flag is stored, a second launch must not open a new dialog, so the latest
        // dialog is still this test's popup.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingConsentEndsTheApp() {
        ShareUtils.getInstance().deleShare("xieyiAgree");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Cancel must finish the activity and leave the flag unset.
        consentPopup().findViewById(R.id.linear_cancle).performClick();
        assertTrue(home.isFinishing());
        assertFalse(ShareUtils.getInstance().getBoolean("xieyiAgree", false));
    }

    /**
     * Returns the most recent dialog Robolectric recorded, failing unless it is showing and its
     * text contains both policy names.
     */
    private static Dialog consentPopup() {
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertTrue(screenText(popup.getWindow().getDecorView()).contains("《隐私协议》和《用户协议》"));
        return popup;
    }

    /**
     * For every index, the label must be #AD1F26 when it equals tab and #888888 otherwise. Any
     * fragment of that index's class must be visible exactly when its index equals tab. Classes
     * with no fragment in the manager add no visibility check.
     */
    private static void assertShown(HomeActivity home, int tab) {
        for (int i = 0; i < TABS.length; i++) {
            int color = ((TextView) home.findViewById(TEXTS[i])).getCurrentTextColor();
            assertEquals("tab " + i, i == tab ? Color.parseColor("#AD1F26") : Color.parseColor("#888888"), color);
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (TABS[i].isInstance(f)) assertEquals(TABS[i].getSimpleName(), i == tab, f.isVisible());
            }
        }
    }
}
