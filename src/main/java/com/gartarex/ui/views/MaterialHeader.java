/*
 * Draws a static ring of arcs, one per scheme colour, centred in a view that prefers a height of
 * 40dp. Colours can be replaced through setColorSchemeColors, which redraws.
 */
package com.gartarex.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Material-style refresh spinner shown above a pull-to-refresh list: a ring of arcs in the
 * scheme colours.
 */
public class MaterialHeader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The default scheme has a single colour, so a single arc is drawn until other colours are
     * set.
     */
    private int[] colors = {Color.parseColor("#AB1F26")};

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        // Null or empty input is ignored and the current colours stay, so colors always has at
        // least one entry and the sweep division in onDraw never divides by zero.
        if (colors != null && colors.length > 0) {
            this.colors = colors;
            invalidate();
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 40dp is the wished-for height; resolveSize lets an exact or smaller spec from the parent
        // win. The width takes whatever the parent offers.
        int h = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is inset by twice the stroke width so the stroke and its round caps stay
        // inside the view; if that leaves nothing, the view draws nothing.
        float r = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth() * 2;
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // With three colours the sweep is 120°: arcs start at -90 (12 o'clock), 30 and 150, each
        // 90° long, leaving 30° gaps.
        float sweep = 360f / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawArc(oval, -90 + i * sweep, sweep * 0.75f, false, paint);
        }
    }
}
