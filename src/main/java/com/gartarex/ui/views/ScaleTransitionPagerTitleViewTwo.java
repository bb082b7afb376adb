package com.gartarex.ui.views;

import android.content.Context;

/**
 * Scaling tab title of the performance screens, with a gentler shrink (to 90%).
 */
public class ScaleTransitionPagerTitleViewTwo extends ScaleTransitionPagerTitleView {

    public ScaleTransitionPagerTitleViewTwo(Context context) {
        super(context);
        minScale = 0.9f;
    }
}
