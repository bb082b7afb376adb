package com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Indicator drawn under the tab titles of a CommonNavigator; it must be a View that fills the
 * title strip.
 */
public interface IPagerIndicator {

    /**
     * The box of each title and the box of its text, in the indicator's coordinates.
     */
    void onPositionDataProvide(List<Rect> titleBoxes, List<Rect> contentBoxes);

    /** The pager shows page position moved positionOffset (0 to 1) towards position + 1. */
    void onPageScrolled(int position, float positionOffset);
}
