/*
 * Plays a 500 ms bounce on a view by scaling both axes together through the same keyframes.
 */
package com.gartarex.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimatorUtils {
    /**
     * 设置View的缩放动画
     */
    public static void setScale(View setScale_view) {
        AnimatorSet set = new AnimatorSet();
        // Starts at 1.5x, shrinks to 0.5x, rebounds to 0.7x and settles at normal size 1.0.
        ObjectAnimator scalex = ObjectAnimator.ofFloat(setScale_view, "scaleX", 1.5f, 1.2f, 1.0f, 0.5f, 0.7f, 1.0f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(setScale_view, "scaleY", 1.5f, 1.2f, 1.0f, 0.5f, 0.7f, 1.0f);
        set.play(scalex).with(scaley);
        set.setDuration(500);
        set.start();//添加进执行列表
    }
}
