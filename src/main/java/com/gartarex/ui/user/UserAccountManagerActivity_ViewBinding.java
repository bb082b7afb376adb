/*
 * Looks up the account screen's views under a root view, stores them in the activity's fields, and
 * sends clicks on the back button and linear2 to the activity's OnClick. The constructor must run
 * after the activity's content view is set, because every lookup is required. unbind reverses this
 * work and may be called only once.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class UserAccountManagerActivity_ViewBinding implements Unbinder {
    private UserAccountManagerActivity target;
    /**
     * Kept so unbind can detach the back button's listener; view2131362264 does the same for
     * linear2.
     */
    private View view2131362280;
    private View view2131362264;

    public UserAccountManagerActivity_ViewBinding(UserAccountManagerActivity target) {
        // Searches from the window's decor view, so views anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public UserAccountManagerActivity_ViewBinding(final UserAccountManagerActivity target, View source) {
        this.target = target;

        View view;
        // Throws if no view has this id; the quoted text is used only in that error message.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        view2131362280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
        target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'OnClick'");
        target.linear2 = Utils.castView(view, R.id.linear2, "field 'linear2'", LinearLayout.class);
        view2131362264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserAccountManagerActivity target = this.target;
        // Because target is cleared first, a second unbind fails here instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.linearTop = null;
        target.tvPhone = null;
        target.linear1 = null;
        target.tvWeixin = null;
        target.linear2 = null;

        // Removing the listeners drops the anonymous listeners that capture target, so the views
        // no longer keep the activity reachable.
        view2131362280.setOnClickListener(null);
        view2131362280 = null;
        view2131362264.setOnClickListener(null);
        view2131362264 = null;
    }
}
