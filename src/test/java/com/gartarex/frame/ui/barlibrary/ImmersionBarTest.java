/*
 * Checks that repeated ImmersionBar chains on one activity pad the title bar for the status bar
 * only once. A base chain runs first, then the same title-bar chain runs twice. After the three
 * init calls, the title view's top padding must equal the status bar height and its height must
 * have grown by that amount once. The status bar must be transparent, the navigation bar white,
 * and the status icons dark.
 */
package com.gartarex.frame.ui.barlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.gartarex.R;
import com.gartarex.utils.screen.ScreenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The status and navigation bars as the screens chain them. */
@RunWith(RobolectricTestRunner.class)
public class ImmersionBarTest {

    @Test
    public void titleBarMakesRoomForTheStatusBarOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        LinearLayout top = new LinearLayout(activity);
        top.setId(R.id.linear_top);
        // -1 is MATCH_PARENT for the width; 96 px is the base height the later assertion adds the
        // status bar to, so a 24 px status bar would give 120.
        root.addView(top, new LinearLayout.LayoutParams(-1, 96));
        activity.setContentView(root);

        // BaseActivity's chain, then the screen's own
        ImmersionBar.with(activity).navigationBarColor(R.color.white).init();
        // The same chain runs twice. If titleBar added its padding on each init, the padding would
        // be twice the status bar height and the checks below would fail.
        for (int i = 0; i < 2; i++) {
            ImmersionBar.with(activity).titleBar(R.id.linear_top).statusBarDarkFont(true)
                    .navigationBarDarkIcon(true).navigationBarEnable(true)
                    .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        }

        int statusBar = ScreenUtil.getInstance().getStatusBarHeight();
        // This guards the checks below: with a zero height, the padding and height assertions
        // would pass even if nothing had been applied.
        assertTrue(statusBar > 0);
        assertEquals(statusBar, top.getPaddingTop());
        assertEquals(96 + statusBar, top.getLayoutParams().height);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertEquals(activity.getColor(R.color.white), activity.getWindow().getNavigationBarColor());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Dark status font shows up as the light-status-bar system UI flag on the decor view.
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        ImmersionBar.with(activity).destroy();
    }
}
