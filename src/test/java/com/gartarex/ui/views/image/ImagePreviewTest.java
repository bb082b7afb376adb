/*
 * Configures the ImagePreview singleton with three file URLs that cannot load, starting at index
 * 1. The test takes the intent it starts from the caller and builds ImagePreviewActivity from that
 * intent. It finds the ViewPager and the indicator TextView by walking the view tree with find,
 * waits for the progress listener's finish after the failed load, then moves to the last picture
 * and taps it. The page, progress and click listeners write into selected, finished and clicked,
 * which the assertions read.
 */
package com.gartarex.ui.views.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gartarex.R;
import com.gartarex.ui.views.image.bean.ImageInfo;
import com.gartarex.ui.views.image.view.listener.OnBigImagePageChangeListener;
import com.gartarex.ui.views.image.view.listener.OnOriginProgressListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The picture preview that the material and homework screens open (ZiLiaoFragment.lookPic). */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {
    private final List<Integer> selected = new ArrayList<>();
    private final List<View> finished = new ArrayList<>();
    /**
     * -1 means no click seen yet; the big-image click listener overwrites it with the tapped
     * position.
     */
    private int clicked = -1;

    /**
     * Depth-first search returning the first view of the given type in child order, or null if
     * none matches, including for a null root. With non-null text the view is cast to TextView, so
     * type must then be TextView or a subclass.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startShowsTheChosenPictureAndATapReportsAndCloses() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<ImageInfo> imageInfoList = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            ImageInfo info = new ImageInfo();
            // No file is expected at these paths, so each picture's load fails; the wait below
            // relies on that.
            info.setOriginUrl("file:///nowhere/" + name + ".png");
            info.setThumbnailUrl("file:///nowhere/" + name + ".png");
            imageInfoList.add(info);
        }
        // setIndex(1) opens on the second picture, so the pager's current item is 1 and the
        // indicator reads "2/3" (index + 1 over the list size of 3).
        ImagePreview.getInstance().setContext(caller).setIndex(1).setImageInfoList(imageInfoList)
                .setLoadStrategy(ImagePreview.LoadStrategy.Default).setFolderName("BigImageView")
                .setZoomTransitionDuration(300).setEnableClickClose(true).setEnableDragClose(true)
                .setEnableUpDragClose(true).setShowCloseButton(false).setCloseIconResId(R.drawable.ic_action_close)
                .setShowDownButton(false).setDownIconResId(R.drawable.icon_download_new).setShowIndicator(true)
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setBigImageClickListener((view, position) -> clicked = position)
                .setBigImageLongClickListener((view, position) -> false)
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        selected.add(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setProgressLayoutId(R.layout.sh_default_progress_layout, new OnOriginProgressListener() {
                    @Override
                    public void progress(View parentView, int progress) {
                    }

                    @Override
                    public void finish(View parentView) {
                        finished.add(parentView);
                    }
                })
                .start();

        // Robolectric only records started activities, so the viewer is built by hand from the
        // recorded intent.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        ImagePreviewActivity viewer = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        View content = viewer.findViewById(android.R.id.content);
        ViewPager pager = find(content, ViewPager.class, null);
        assertEquals(1, pager.getCurrentItem());
        assertNotNull("indicator", find(content, TextView.class, "2/3"));

        // A picture that cannot load still ends its progress layout.
        long end = System.currentTimeMillis() + 10000;
        // Waits up to 10 s of wall time, idling the main looper so the progress finish callback
        // can run after the failed load.
        while (finished.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(!finished.isEmpty());
        // The progress layout passed to finish must have been hidden with GONE, not just left in
        // place.
        assertEquals(View.GONE, finished.get(0).getVisibility());

        // Without smooth scrolling the pager jumps straight to 2, so onPageSelected fires once and
        // the indicator reads "3/3".
        pager.setCurrentItem(2, false);
        assertEquals("[2]", selected.toString());
        assertNotNull(find(content, TextView.class, "3/3"));

        ViewGroup page = null;
        // ViewPager keeps neighbouring pages as children too; the shown one is the child whose
        // left edge matches the current scroll.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0) {
                page = (ViewGroup) child;
            }
        }
        ImageView image = find(page, ImageView.class, null);
        // The indicator lies outside the page, so the "3/3" found above belongs to the activity's
        // own layout, not to the picture page.
        assertNull(find(page, TextView.class, "3/3"));
        // The click listener records position 2, and with click-close enabled the tap also
        // finishes the viewer.
        image.performClick();
        assertEquals(2, clicked);
        assertTrue(viewer.isFinishing());
    }
}
