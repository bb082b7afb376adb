package com.gartarex.ui.views.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;

/**
 * Short line variant for the performance screens: at most 20dp wide, centred under the tab.
 */
public class LinePagerIndicatorTwo extends LinePagerIndicator {

    public LinePagerIndicatorTwo(Context context) {
        super(context);
    }

    @Override
    protected float getMaxLineWidth() {
        return 20 * getResources().getDisplayMetrics().density;
    }
}
