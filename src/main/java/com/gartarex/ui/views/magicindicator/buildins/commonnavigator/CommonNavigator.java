/*
 * Builds a horizontally scrolling row of title views, plus one indicator view, from a
 * CommonNavigatorAdapter and drives them from pager events. rebuild() recreates all views when the
 * adapter is set or reports a change. onLayout then measures each title's box and the box of its
 * text, and hands both lists to the indicator. onPageScrolled updates titles and indicator, then
 * scrolls the row so the interpolated title centre sits at scrollPivotX of the visible width. The
 * stored selection and scroll state let rebuild and onLayout restore the same place.
 */
package com.gartarex.ui.views.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal, scrollable strip of tab titles with an indicator under them, built from a
 * CommonNavigatorAdapter. A MagicIndicator hands it the page events of the pager: the selected
 * title changes colour, the indicator follows the scroll, and the strip scrolls so that the
 * selected title sits at scrollPivotX of the width.
 */
public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    /**
     * titleContainer and the indicator are both children of content, which sits inside scrollView,
     * so the indicator scrolls with the titles and shares their coordinates.
     */
    private final LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;
    /**
     * One box per title, refilled on each onLayout and empty between a rebuild and the next
     * layout; while it is empty, onPageScrolled does not move the indicator or the scroll.
     */
    private final List<Rect> titleBoxes = new ArrayList<>();
    /**
     * Same order as titleBoxes; each entry is the text-only box computed by contentBox.
     */
    private final List<Rect> contentBoxes = new ArrayList<>();
    /**
     * Where the selected title's centre is held, as a fraction of the visible width: 0.5 keeps it
     * centred and 0 keeps it at the left edge.
     */
    private float scrollPivotX = 0.5f;
    /**
     * Last selection and scroll position and offset, kept so that rebuild and onLayout can apply
     * them again.
     */
    private int selectedIndex;
    private int scrollPosition;
    private float scrollOffset;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches content to at least the strip's width when the titles are
        // narrower, so a full-width indicator covers the whole strip.
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The observer is removed from the old adapter first, so that adapter's later changes no
     * longer rebuild this strip; a null adapter leaves the strip empty.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    private void rebuild() {
        // The old indicator is removed before the adapter is asked for a new one, so content never
        // holds more than one indicator.
        titleContainer.removeAllViews();
        if (indicator != null) {
            content.removeView((View) indicator);
            indicator = null;
        }
        titleBoxes.clear();
        contentBoxes.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (adapter != null) {
            indicator = adapter.getIndicator(getContext());
            if (indicator != null) {
                // Under the titles, so a filled indicator stays behind their text.
                content.addView((View) indicator, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        // A selection past the new last title is pulled back, with offset 0. For example,
        // selectedIndex 4 with 3 titles becomes 2, and with no titles it becomes 0.
        if (selectedIndex >= count) {
            selectedIndex = Math.max(0, count - 1);
            scrollPosition = selectedIndex;
            scrollOffset = 0;
        }
        // Applies the state to the new titles. The scroll part stops early because the boxes were
        // just cleared; onLayout applies it in full once the titles are measured.
        onPageSelected(selectedIndex);
        onPageScrolled(scrollPosition, scrollOffset, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        titleBoxes.clear();
        contentBoxes.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            Rect box = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            titleBoxes.add(box);
            contentBoxes.add(contentBox(v, box));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBoxes, contentBoxes);
        }
        // Applies the last scroll again, so after a size change the indicator and the scroll stay
        // on the current page.
        onPageScrolled(scrollPosition, scrollOffset, 0);
    }

    /** The box of a title's text: the text width, centred in the title box. */
    private static Rect contentBox(View v, Rect box) {
        // A title that is not a TextView uses its whole box. Otherwise the text width is capped at
        // the box width minus horizontal padding, and the text height at the box height.
        if (!(v instanceof TextView)) {
            return new Rect(box);
        }
        TextView tv = (TextView) v;
        Paint.FontMetrics fm = tv.getPaint().getFontMetrics();
        int textW = (int) Math.min(tv.getPaint().measureText(tv.getText().toString()),
                box.width() - tv.getPaddingLeft() - tv.getPaddingRight());
        int textH = (int) Math.min(fm.descent - fm.ascent, box.height());
        int cx = box.centerX();
        int cy = box.centerY();
        // Example: box 0..200 by 0..48, text 80 wide and 20 high, gives centre (100,24) and the
        // box 60..140 by 14..34. Integer halving drops 1px on odd sizes.
        return new Rect(cx - textW / 2, cy - textH / 2, cx + textW / 2, cy + textH / 2);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            // The title at position leaves by the offset and the next one enters by it. Every
            // other title gets onLeave(1f), meaning fully out.
            if (i == position) {
                title.onLeave(positionOffset);
            } else if (i == position + 1) {
                title.onEnter(positionOffset);
            } else {
                title.onLeave(1f);
            }
        }
        if (titleBoxes.isEmpty() || count == 0) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
        // The position is clamped into range. At the last title next equals cur, so the centre
        // stays put.
        int cur = Math.max(0, Math.min(position, titleBoxes.size() - 1));
        int next = Math.min(cur + 1, titleBoxes.size() - 1);
        // Example: centres 50 and 150 at offset 0.4 give 90. With width 300 and pivot 0.5 that
        // asks for scrollTo(-60), which HorizontalScrollView clamps to its scroll range.
        float center = titleBoxes.get(cur).centerX()
                + (titleBoxes.get(next).centerX() - titleBoxes.get(cur).centerX()) * positionOffset;
        scrollView.scrollTo((int) (center - scrollView.getWidth() * scrollPivotX), 0);
    }

    public void onPageSelected(int position) {
        // Only colours change here; the scroll follows onPageScrolled. An index outside the titles
        // deselects them all.
        selectedIndex = position;
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected();
            } else {
                title.onDeselected();
            }
        }
    }

    public void onPageScrollStateChanged(int state) {
    }
}
