package com.gartarex.ui.views;

import android.content.Context;

import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that grows to full size as its page scrolls in and shrinks to minScale as it
 * scrolls out.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    protected float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(float fraction) {
        setScale(minScale + (1f - minScale) * fraction);
    }

    @Override
    public void onLeave(float fraction) {
        setScale(1f + (minScale - 1f) * fraction);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
