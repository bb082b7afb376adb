package com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title of a CommonNavigator; it must be a View. The navigator tells it when it gets or
 * loses the selection and how far the pager has moved towards or away from it.
 */
public interface IPagerTitleView {

    void onSelected();

    void onDeselected();

    /** fraction 0 to 1: how far this title has moved into the selected place. */
    void onEnter(float fraction);

    /** fraction 0 to 1: how far this title has moved out of the selected place. */
    void onLeave(float fraction);
}
