/*
 * Draws the banner's position as a centered "n/total" label on a rounded pill 44 by 20 dp. When
 * the banner has one page or none, it measures to zero size and draws nothing. The config's
 * position starts at 0, so the label adds one: position 2 of 5 shows "3/5".
 */
package com.gartarex.ui.study.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator that shows "current/total" on a dark pill.
 */
public class NumIndicator extends BaseIndicator {
    private final RectF pill = new RectF();
    private final float density;

    public NumIndicator(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero size keeps a single-page banner from leaving an empty gap where the pill would be.
        if (config.getIndicatorSize() <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        setMeasuredDimension((int) (44 * density), (int) (20 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        pill.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(Color.parseColor("#66000000"));
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(pill, getHeight() / 2f, getHeight() / 2f, mPaint);
        mPaint.setColor(Color.WHITE);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centers the text vertically. With height 40, ascent -11 and descent 3, (ascent +
        // descent) / 2 is -4, so the baseline is 20 + 4 = 24.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        canvas.drawText((config.getCurrentPosition() + 1) + "/" + count, getWidth() / 2f, baseline, mPaint);
    }
}
