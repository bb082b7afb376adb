/*
 * Draws a V-shaped chevron and flips it by rotating the whole view. The drawing never changes;
 * only the rotation animated in switchState does.
 */
package com.gartarex.ui.views.expandicon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small arrow that points down while collapsed and up while expanded; switchState() turns it
 * over with a short rotation.
 */
public class ExpandIconView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts false with rotation 0, so the V points down.
     */
    private boolean expanded;

    public ExpandIconView(Context context) {
        this(context, null);
    }

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#333333"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void switchState() {
        expanded = !expanded;
        // The rotation turns about the view's pivot, its centre by default, so 180 points the V
        // up. Going back animates to 0 rather than 360, so it turns back the way it came.
        animate().rotation(expanded ? 180 : 0).setDuration(150).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Insetting the ends by the stroke width keeps the round caps inside the left and right
        // edges.
        float pad = paint.getStrokeWidth();
        // In a 24×24 view the lines run from (pad, 8.4) down to (12, 15.6) and back up to (24-pad,
        // 8.4).
        canvas.drawLine(pad, h * 0.35f, w / 2, h * 0.65f, paint);
        canvas.drawLine(w / 2, h * 0.65f, w - pad, h * 0.35f, paint);
    }
}
