// Stand-in for XPopup 1.x (com.lxj.xpopup), which no registry serves: a popup whose content sits in
// the middle of the screen and fades and scales in.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new PopupAnimator(getContentBox(), false);
    }
}
