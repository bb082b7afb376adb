/*
 * Builds a three-tab indicator over a three-page CustomViewPager in a Robolectric activity and
 * checks that the titles and the red line follow the current page. setUp wires the tab adapter,
 * the navigator and the pager. settle then pumps the main looper and the pager's scroll so layouts
 * and smooth scrolls finish before any check. assertSelected reads each title's colour and scale
 * and samples the drawn line under it. The tests move the pager by a title click, setCurrentItem,
 * a rebuild of the titles and synthetic swipes.
 */
package com.gartarex.ui.views.magicindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.ScaleTransitionPagerTitleView;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Tabs over a CustomViewPager, wired as the tab screens wire them (HomeFragment.initMagicIndicator). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicIndicatorTest {
    private static final String[] TITLES = {"推荐", "课程", "资料"};
    private Activity activity;
    private CustomViewPager viewpager;
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Assigned each time the navigator asks for its indicator, so it stays null until setUp has
     * attached the navigator, and it always holds the most recently made indicator.
     */
    private LinePagerIndicator line;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        MagicIndicator magicIndicator = new MagicIndicator(activity);
        // The fixed heights give both views a nonzero size once laid out; lineUnder needs that,
        // since Bitmap.createBitmap throws on a zero width or height.
        root.addView(magicIndicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        viewpager = pager();
        root.addView(viewpager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));

        commonNavigator = new CommonNavigator(activity);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(TITLES[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                line = new LinePagerIndicator(context);
                line.setMode(1);
                line.setColors(Color.RED);
                return line;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
        // The views are laid out only once the root is the content view; settle then runs enough
        // frames for title positions and the line's size to exist before a test reads them.
        activity.setContentView(root);
        settle();
    }

    private CustomViewPager pager() {
        CustomViewPager pager = new CustomViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // whole test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(activity);
                page.setText(TITLES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return pager;
    }

    /** Runs two seconds of frames; the pager's smooth scroll advances when a frame draws it. */
    private void settle() {
        // 120 ticks of 16 ms come to 1920 ms. Each tick runs the due main-looper tasks and then
        // calls computeScroll, which stands in for the draw pass that would otherwise advance the
        // smooth scroll.
        for (int i = 0; i < 120; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            viewpager.computeScroll();
        }
    }

    private TextView title(int i) {
        // Walks the navigator's view tree by child position to the strip that holds the titles;
        // any change to that nesting breaks every check that goes through this helper.
        ViewGroup strip = (ViewGroup) ((ViewGroup) ((ViewGroup) commonNavigator.getChildAt(0)).getChildAt(0)).getChildAt(1);
        return (TextView) strip.getChildAt(i);
    }

    /** Colour of the indicator's line under the middle of title i. */
    private int lineUnder(int i) {
        // Draws the indicator into a bitmap of its own size and samples the bottom row at the
        // horizontal centre of title i. For example, a title at left 0 and width 120 is sampled at
        // x = 60. This assumes the line and the titles share one x coordinate space.
        Bitmap bitmap = Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888);
        line.draw(new Canvas(bitmap));
        TextView t = title(i);
        return bitmap.getPixel(t.getLeft() + t.getWidth() / 2, line.getHeight() - 1);
    }

    private void assertSelected(int selected) {
        for (int i = 0; i < TITLES.length; i++) {
            // The selected title must be black at full scale with red beneath it; every other
            // title must be grey at 0.75 scale with transparent pixels beneath it, and scale is
            // compared within 0.01.
            assertEquals("title " + i, i == selected ? Color.BLACK : Color.GRAY, title(i).getCurrentTextColor());
            assertEquals("scale of title " + i, i == selected ? 1f : 0.75f, title(i).getScaleX(), 0.01f);
            assertEquals("line under title " + i, i == selected ? Color.RED : Color.TRANSPARENT, lineUnder(i));
        }
    }

    @Test
    public void tabsFollowThePager() {
        assertSelected(0);

        title(2).performClick();
        settle();
        assertEquals(2, viewpager.getCurrentItem());
        assertSelected(2);

        viewpager.setCurrentItem(1);
        settle();
        assertSelected(1);

        // Rebuilding the titles (as SchoolFragment does after a click) keeps the selection.
        TextView before = title(1);
        navigatorAdapter.notifyDataSetChanged();
        settle();
        // assertNotSame proves the titles were really rebuilt, so the selection check that follows
        // runs against the new views.
        assertNotSame(before, title(1));
        assertSelected(1);
    }

    private void swipeLeft(CustomViewPager pager) {
        // Starts at 90% of the width and makes ten moves of 8% each, 20 ms apart, so it ends at
        // 10% and lifts at 220 ms; this 80% leftward drag should carry the pager one page forward.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float x = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= pager.getWidth() * 0.08f;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void swipesPageOnlyWhileScrollIsOn() {
        swipeLeft(viewpager);
        assertEquals(1, viewpager.getCurrentItem());
        assertSelected(1);

        // With scrolling off, the same swipe must leave the pager on page 1, where it would
        // otherwise reach page 2.
        viewpager.setScroll(false);
        swipeLeft(viewpager);
        assertEquals(1, viewpager.getCurrentItem());
        assertSelected(1);
    }
}
