/*
 * Draws a rounded bar lineHeight tall at the bottom of the view. Its position comes from
 * interpolating between the boxes of the current and next tab that CommonNavigator provides. Each
 * onPageScrolled recomputes the bar and its colour and invalidates; onDraw only paints the stored
 * bar. Subclasses can cap the bar width through getMaxLineWidth.
 */
package com.gartarex.ui.views.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Line at the bottom of the selected tab that slides with the pager. MODE_MATCH_EDGE spans the
 * whole title, MODE_WRAP_CONTENT only its text. With several colours, page i uses colour
 * i % count, blended while scrolling.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private List<Rect> titleBoxes = new ArrayList<>();
    private List<Rect> contentBoxes = new ArrayList<>();
    /**
     * The colour list is never empty, because setColors ignores an empty array, so the modulo in
     * onPageScrolled never divides by zero.
     */
    private List<Integer> colors = Arrays.asList(Color.RED);
    private int mode = MODE_MATCH_EDGE;
    private final float lineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
        // 3dp converted to pixels, for example 9px at density 3.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            this.colors = Arrays.asList(colors);
        }
    }

    /** Longest line in pixels; 0 means no limit. */
    protected float getMaxLineWidth() {
        return 0;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBoxes, List<Rect> contentBoxes) {
        // The lists are stored as passed in. CommonNavigator clears and refills those same lists
        // on each layout, so these references see its later contents.
        this.titleBoxes = titleBoxes;
        this.contentBoxes = contentBoxes;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        List<Rect> boxes = mode == MODE_WRAP_CONTENT ? contentBoxes : titleBoxes;
        if (boxes.isEmpty()) {
            return;
        }
        // Clamped into range, and next equals cur on the last tab, so scrolling past the end keeps
        // the bar on the last box.
        int cur = Math.max(0, Math.min(position, boxes.size() - 1));
        int next = Math.min(cur + 1, boxes.size() - 1);
        Rect a = boxes.get(cur);
        Rect b = boxes.get(next);
        // Example: a spans 0..100, b spans 120..260, offset 0.5, giving a bar from 60 to 180.
        float left = a.left + (b.left - a.left) * positionOffset;
        float right = a.right + (b.right - a.right) * positionOffset;
        float max = getMaxLineWidth();
        // A bar wider than the cap shrinks around its centre. For example, 60..180 with max 60
        // becomes 90..150.
        if (max > 0 && right - left > max) {
            float center = (left + right) / 2;
            left = center - max / 2;
            right = center + max / 2;
        }
        line.set(left, getHeight() - lineHeight, right, getHeight());
        // Page i takes colour i % size, and the colour blends toward the next one. With red and
        // blue, pages 0 and 2 are red and pages 1 and 3 are blue.
        int c1 = colors.get(cur % colors.size());
        int c2 = colors.get(next % colors.size());
        paint.setColor((Integer) argb.evaluate(positionOffset, c1, c2));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives the bar round ends.
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }
}
