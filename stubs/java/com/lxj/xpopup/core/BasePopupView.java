// Stand-in for XPopup 1.x (com.lxj.xpopup), which no registry serves. The popup is a full-screen
// shadow view shown in its own translucent Dialog window. On the first show it inflates
// getImplLayoutId() into a content box sized by getPopupWidth/Height and getMaxWidth/Height, then
// calls onCreate(). A tap on the shadow or the back key dismisses it; the callback hears every step.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {

    /** Set by XPopup.Builder.asCustom before each show. */
    public XPopupCallback popupCallback;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout contentBox;
    private PopupAnimator animator;
    private Dialog dialog;
    private boolean dismissing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#7F000000"));
        setOnClickListener(v -> dismiss());
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, on the first show, after the layout is inflated: find views here. */
    protected void onCreate() {
    }

    /** 0 wraps the content. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** 0 sets no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    abstract int getContentGravity();

    /** The content view, as the animators move it. */
    View getContentBox() {
        return contentBox;
    }

    public BasePopupView show() {
        if (dialog != null) {
            return this;
        }
        if (contentBox == null) {
            createContent();
            onCreate();
            if (popupCallback != null) {
                popupCallback.onCreated();
            }
        }
        if (popupCallback != null) {
            popupCallback.beforeShow();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        contentBox.setLayoutParams(new LayoutParams(
                getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.WRAP_CONTENT,
                getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT,
                getContentGravity()));
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupCallback == null || !popupCallback.onBackPressed()) {
                    BasePopupView.this.dismiss();
                }
            }
        };
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.show();
        animator = getPopupAnimator();
        if (animator != null) {
            animator.animateShow();
        }
        handler.postDelayed(() -> {
            if (dialog != null && !dismissing && popupCallback != null) {
                popupCallback.onShow();
            }
        }, animator != null ? PopupAnimator.DURATION : 0);
        return this;
    }

    public void dismiss() {
        if (dialog == null || dismissing) {
            return;
        }
        dismissing = true;
        if (animator != null) {
            animator.animateDismiss();
        }
        handler.postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            dismissing = false;
            if (popupCallback != null) {
                popupCallback.onDismiss();
            }
        }, animator != null ? PopupAnimator.DURATION : 0);
    }

    private void createContent() {
        contentBox = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(cap(widthMeasureSpec, getMaxWidth()), cap(heightMeasureSpec, getMaxHeight()));
            }
        };
        // Taps on the content must not reach the shadow, which dismisses.
        contentBox.setClickable(true);
        addView(contentBox);
        if (getImplLayoutId() != 0) {
            contentBox.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentBox, false));
        }
    }

    private static int cap(int spec, int max) {
        int mode = MeasureSpec.getMode(spec);
        if (max <= 0 || (mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max)) {
            return spec;
        }
        return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }
}
