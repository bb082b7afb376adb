/*
 * Wires SetActivity's eleven view fields to views found by id and routes six of them to the
 * activity's OnClick. The one-argument constructor binds against the window's decor view, so the
 * content view must already be set. Each clickable view is also kept in its own field so that
 * unbind can remove its listener after nulling the activity's fields; a second unbind throws.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    private View linearBackView;
    private View linear1View;
    private View linear2View;
    private View btnOutView;
    private View linearAccountView;
    private View linearUpdateView;

    @UiThread
    public SetActivity_ViewBinding(SetActivity target) {
        // Every lookup searches under the decor view, so calling this before the layout is
        // inflated makes the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views use findRequiredView then castView so the same View can fill the typed
        // field and also be kept for its listener; the description names both field and method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        linearBackView = view;
        // DebouncingOnClickListener hands the click to doClick, which forwards to
        // SetActivity.OnClick; that method picks the branch by view id, so all six listeners share
        // one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Views with no click handler need only a typed lookup and keep no extra reference here.
        target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", SwitchCompat.class);
        target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", SwitchCompat.class);
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linear1, "field 'linear1' and method 'OnClick'");
        target.linear1 = Utils.castView(view, R.id.linear1, "field 'linear1'", LinearLayout.class);
        linear1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'OnClick'");
        target.linear2 = Utils.castView(view, R.id.linear2, "field 'linear2'", LinearLayout.class);
        linear2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'OnClick'");
        target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", Button.class);
        btnOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_account, "field 'linearAccount' and method 'OnClick'");
        target.linearAccount = Utils.castView(view, R.id.linear_account, "field 'linearAccount'", LinearLayout.class);
        linearAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_update, "field 'linearUpdate' and method 'OnClick'");
        target.linearUpdate = Utils.castView(view, R.id.linear_update, "field 'linearUpdate'", LinearLayout.class);
        linearUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.switch3 = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'switch3'", SwitchCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind hits the null check and
        // throws instead of touching the activity again.
        this.target = null;

        target.linearBack = null;
        target.switch1 = null;
        target.switch2 = null;
        target.linearTop = null;
        target.linear1 = null;
        target.linear2 = null;
        target.btnOut = null;
        target.linearAccount = null;
        target.tvVersion = null;
        target.linearUpdate = null;
        target.switch3 = null;

        // Removing each listener drops the anonymous class that captured the activity, then the
        // kept view reference is released.
        linearBackView.setOnClickListener(null);
        linearBackView = null;
        linear1View.setOnClickListener(null);
        linear1View = null;
        linear2View.setOnClickListener(null);
        linear2View = null;
        btnOutView.setOnClickListener(null);
        btnOutView = null;
        linearAccountView.setOnClickListener(null);
        linearAccountView = null;
        linearUpdateView.setOnClickListener(null);
        linearUpdateView = null;
    }
}
