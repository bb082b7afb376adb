// Stand-in for XPopup 1.x (com.lxj.xpopup), which no registry serves: the popup's life-cycle callbacks.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** Once, after the popup's onCreate. */
    void onCreated();

    void beforeShow();

    /** After the show animation. */
    void onShow();

    /** After the dismiss animation, when the popup is gone. */
    void onDismiss();

    /** True when the callback handled the back key; false lets the popup close. */
    boolean onBackPressed();
}
