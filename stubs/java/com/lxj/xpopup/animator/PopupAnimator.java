// Stand-in for XPopup 1.x (com.lxj.xpopup), which no registry serves: animates the popup content in
// and out, either fading and scaling in place or sliding up from the bottom edge.
package com.lxj.xpopup.animator;

import android.view.View;

public class PopupAnimator {
    public static final int DURATION = 250;

    public View targetView;
    private final boolean fromBottom;

    public PopupAnimator(View targetView, boolean fromBottom) {
        this.targetView = targetView;
        this.fromBottom = fromBottom;
    }

    public void animateShow() {
        if (fromBottom) {
            targetView.setTranslationY(targetView.getResources().getDisplayMetrics().heightPixels);
            targetView.animate().translationY(0).setDuration(DURATION).start();
        } else {
            targetView.setAlpha(0f);
            targetView.setScaleX(0.85f);
            targetView.setScaleY(0.85f);
            targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(DURATION).start();
        }
    }

    public void animateDismiss() {
        if (fromBottom) {
            float height = targetView.getHeight() > 0 ? targetView.getHeight()
                    : targetView.getResources().getDisplayMetrics().heightPixels;
            targetView.animate().translationY(height).setDuration(DURATION).start();
        } else {
            targetView.animate().alpha(0f).scaleX(0.85f).scaleY(0.85f).setDuration(DURATION).start();
        }
    }
}
