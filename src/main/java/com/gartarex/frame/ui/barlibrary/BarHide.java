package com.gartarex.frame.ui.barlibrary;

/**
 * 描述：（底部导航栏Bar隐藏优先级：FLAG_HIDE_NAVIGATION_BAR > FLAG_HIDE_STATUS_BAR）
 **/
public enum BarHide {
    /**
     * Hide status bar bar hide.
     * 隐去状态栏，效果：显示底部导航栏和顶部状态栏
     */
    FLAG_HIDE_STATUS_BAR,

    /**
     * Hide navigation bar bar hide.
     * 隐去导航栏，效果：显示顶部状态栏，底部导航栏隐藏(Hide)
     */
    FLAG_HIDE_NAVIGATION_BAR,

    /**
     * Hide bar bar hide.
     * 隐去状态栏和导航栏，效果：顶部状态栏和底部导航栏自动隐藏(Hide)，当手指在屏幕内收拉，会自动显示
     */
    FLAG_HIDE_BAR,

    /**
     * Show bar bar hide.
     * 显示出状态栏和导航栏，效果：状态栏显示正常亮度，导航栏出现在布局底部，和布局在一个平面上
     */
    FLAG_SHOW_BAR
}
