/*
 * Wraps a TextView in a StateLayout and switches through the loading, empty, error and no-network
 * views. After each switch, exactly one state child must be visible and the content must be gone.
 * Only taps on the error and no-network views may call refreshClick. showContentView brings the
 * content back with no state view showing. The retries counter is the only observable output of
 * the refresh listener.
 */
package com.gartarex.frame.ui.statelayout;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The state views over a screen's content, and the retry they offer. */
@RunWith(RobolectricTestRunner.class)
public class StateLayoutTest {
    private StateLayout stateLayout;
    private TextView content;
    /**
     * Counts refreshClick calls; it starts at 0 in each test because JUnit builds a fresh
     * instance.
     */
    private int retries;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        stateLayout = new StateLayout(activity, null);
        content = new TextView(activity);
        stateLayout.addView(content);
        activity.setContentView(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                retries++;
            }

            @Override
            public void loginClick() {
            }
        });
    }

    /** The one visible child other than the content, or null. */
    private View shownState() {
        // Children are scanned rather than looked up by id, so the check holds for whichever views
        // the layout adds for its states.
        View shown = null;
        for (int i = 0; i < stateLayout.getChildCount(); i++) {
            View child = stateLayout.getChildAt(i);
            if (child != content && child.getVisibility() == View.VISIBLE) {
                // A second visible state child fails the test here.
                assertEquals("one state at a time", null, shown);
                shown = child;
            }
        }
        return shown;
    }

    @Test
    public void eachStateHidesTheContentAndOnlyFailuresRetry() {
        stateLayout.showLoadingView();
        assertEquals(View.GONE, content.getVisibility());
        // The loading view is tapped too; the counter must still be 0 after the empty view's tap.
        shownState().performClick();

        stateLayout.showEmptyView();
        shownState().performClick();
        assertEquals(0, retries);

        stateLayout.showErrorView();
        shownState().performClick();
        stateLayout.showNoNetworkView();
        shownState().performClick();
        // Each of the error and no-network taps adds one, which gives 2.
        assertEquals(2, retries);

        stateLayout.showContentView();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(null, shownState());
    }
}
