// Stand-in for XPopup 1.x (com.lxj.xpopup), which no registry serves: a popup whose content sits on
// the bottom edge of the screen and slides up.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new PopupAnimator(getContentBox(), true);
    }
}
