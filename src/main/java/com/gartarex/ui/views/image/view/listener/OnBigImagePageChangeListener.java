package com.gartarex.ui.views.image.view.listener;

/**
 * Page events of the image viewer's pager.
 */
public interface OnBigImagePageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
