/*
 * Finds the class screen's views under a root view, assigns them to the activity's fields, and
 * sends clicks on the back button and the manage label to the activity's OnClick. Every lookup is
 * required, so the layout must contain all five ids before construction. unbind undoes the binding
 * and fails on a second call.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.magicindicator.MagicIndicator;

public class UserClassActivity_ViewBinding implements Unbinder {
    private UserClassActivity target;
    private View view2131362280;
    /**
     * Holds the manage label so unbind can remove its click listener.
     */
    private View view2131362928;

    public UserClassActivity_ViewBinding(UserClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserClassActivity_ViewBinding(final UserClassActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        view2131362280 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // processed; OnClick then applies its own AntiShake check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'OnClick'");
        target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
        view2131362928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The view with this id must be a CustomViewPager, or the typed lookup throws.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        UserClassActivity target = this.target;
        // target is nulled on the first call, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.linearTop = null;
        target.magicIndicator = null;
        target.tvManager = null;
        target.viewpager = null;

        // Removing the listeners means the anonymous listeners, which capture target, no longer
        // keep the activity reachable from the views.
        view2131362280.setOnClickListener(null);
        view2131362280 = null;
        view2131362928.setOnClickListener(null);
        view2131362928 = null;
    }
}
