/*
 * Draws a banner page indicator as a row of rounded bars, one per page, sized and coloured from
 * the BaseIndicator config. onMeasure sizes the view to fit one selected bar plus the other bars
 * and the gaps between them. onDraw lays the bars out left to right with the same widths, so the
 * two methods must change together or the row will be clipped or leave empty space.
 */
package com.gartarex.ui.study.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator: a row of short rounded bars, the bar of the current page twice as long
 * and in the selected colour.
 */
public class RectangleIndicatorTwo extends BaseIndicator {
    private final RectF bar = new RectF();

    public RectangleIndicatorTwo(Context context) {
        super(context);
    }

    /**
     * Twice the configured normal width, so a configured 5 gives a 10-pixel bar and a selected bar
     * of 20.
     */
    private int normalWidth() {
        return config.getNormalWidth() * 2;
    }

    private int selectedWidth() {
        return normalWidth() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = config.getIndicatorSize();
        // With one page or none, the view measures 0 by 0, so no indicator shows at all.
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Example: 4 pages, normal width 10 (configured 5), gap 6, selected 20 gives 3 × (10 + 6)
        // + 20 = 68. No gap is counted after the last bar.
        int width = (count - 1) * (normalWidth() + config.getIndicatorSpace()) + selectedWidth();
        setMeasuredDimension(width, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float left = 0;
        for (int i = 0; i < count; i++) {
            // If currentPosition matches no index, every bar is drawn in the normal colour and
            // width, and the row ends short of the measured width.
            boolean selected = i == config.getCurrentPosition();
            float width = selected ? selectedWidth() : normalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            bar.set(left, 0, left + width, config.getHeight());
            canvas.drawRoundRect(bar, config.getRadius(), config.getRadius(), mPaint);
            left += width + config.getIndicatorSpace();
        }
    }
}
