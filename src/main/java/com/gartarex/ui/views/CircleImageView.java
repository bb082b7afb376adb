/*
 * Clips the image to a circle by giving the parent's rounded-rectangle clip a radius of half the
 * shorter side.
 */
package com.gartarex.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image, used for avatars and the app icon.
 */
public class CircleImageView extends CustomRoundAngleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getRadius(int width, int height) {
        // A 100×80 view gets radius 40; on a non-square view this draws a stadium shape rather
        // than a circle.
        return Math.min(width, height) / 2f;
    }
}
