/*
 * Draws the image through a clip path shaped as a rounded rectangle. The radius comes from
 * getRadius, which subclasses override to change the shape.
 */
package com.gartarex.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view with rounded corners (6dp), for course covers and lecturer pictures.
 */
public class CustomRoundAngleImageView extends ImageView {
    /**
     * The path and rect are reused on every draw instead of being allocated per frame.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so this overrides any scaleType given in XML.
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Corner radius in pixels for the given size. */
    protected float getRadius(int width, int height) {
        // At density 2 this gives 12 px whatever the view size.
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With a zero width or height there is nothing to clip, so the image draws unclipped.
        if (w > 0 && h > 0) {
            float r = getRadius(w, h);
            rect.set(0, 0, w, h);
            path.reset();
            path.addRoundRect(rect, r, r, Path.Direction.CW);
            // save/restore limits the clip to the image, so drawing done after onDraw is not
            // clipped.
            canvas.save();
            canvas.clipPath(path);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
