// Stand-in for XPopup 1.x (com.lxj.xpopup), which no registry serves: the builder that attaches a
// callback to a custom popup view before it is shown.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private XPopupCallback callback;

        /** The popup view brings its own context; the builder's is not needed. */
        public Builder(Context context) {
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupCallback = callback;
            return popupView;
        }
    }
}
