/*
 * Paints a pill-shaped fill behind the text of the current tab, from the text boxes
 * CommonNavigator passes in, padded by 10dp on each side and 5dp above and below. Each
 * onPageScrolled interpolates the horizontal edges toward the next tab and invalidates; onDraw
 * paints the result.
 */
package com.gartarex.ui.views.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Filled, fully rounded box behind the text of the selected tab, sliding with the pager.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private List<Rect> contentBoxes = new ArrayList<>();
    private final float padH;
    private final float padV;

    public WrapPagerIndicator(Context context) {
        super(context);
        float d = context.getResources().getDisplayMetrics().density;
        padH = 10 * d;
        padV = 5 * d;
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBoxes, List<Rect> contentBoxes) {
        // Only the text boxes are used. The list is the navigator's own, refilled on each layout.
        this.contentBoxes = contentBoxes;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        if (contentBoxes.isEmpty()) {
            return;
        }
        int cur = Math.max(0, Math.min(position, contentBoxes.size() - 1));
        Rect a = contentBoxes.get(cur);
        Rect b = contentBoxes.get(Math.min(cur + 1, contentBoxes.size() - 1));
        // Top and bottom come from the current box alone; only the sides move. Example: a 40..100,
        // b 160..200, offset 0.25, padH 30 gives left 40 and right 155.
        box.set(a.left + (b.left - a.left) * positionOffset - padH, a.top - padV,
                a.right + (b.right - a.right) * positionOffset + padH, a.bottom + padV);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the box height makes the ends semicircles.
        canvas.drawRoundRect(box, box.height() / 2, box.height() / 2, paint);
    }
}
