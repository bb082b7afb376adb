/*
 * Draws a ring in two passes: a full circle in the track colour, then an arc in the progress
 * colour. The arc starts at the top and sweeps 3.6 degrees per percent. setProgress clamps the
 * value and invalidates the view, so onDraw repaints with the new sweep.
 */
package com.gartarex.ui.study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows audio playback progress, 0 to 100 percent, clockwise from the top.
 */
public class CircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, which is 6 px on a density-3 screen.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, so 150 draws a full ring and -5 draws none.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // The stroke is centred on the path, so the oval is inset by half its width to keep it
        // inside the view. A 6 px stroke is inset 3 px on each side.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#AB1F26"));
        // The arc starts at -90°, the top, and sweeps clockwise. For example, 25 percent gives a
        // 90° sweep.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
