package com.gartarex.frame.ui.barlibrary;

/**
 * 描述：(最简单的ImmersionBar主题颜色定义)
 **/
public interface SimpleImmersionOwner{
    /**
     * Init immersion bar.
     */
    void initImmersionBar();


    /**
     * Immersion bar enabled boolean.
     *
     * @return the boolean
     */
    boolean immersionBarEnabled();
}
