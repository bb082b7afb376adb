/*
 * Binds the views of a YaoQingFuLiActivity layout to the activity's fields with ButterKnife and
 * routes clicks on three of them to the activity's OnClick method. The constructor looks up each
 * view by id under the source view, casts it to the field's type and stores it on the target.
 * unbind reverses this by nulling the fields and detaching the listeners. Every lookup is
 * required, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class YaoQingFuLiActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private YaoQingFuLiActivity target;

    /**
     * Kept so unbind can remove the click listener from the back view; the two fields below do the
     * same for ivYaoqing and linearAction.
     */
    private View view7f0a01e8;

    private View view7f0a01c5;

    private View view7f0a01e0;

    public YaoQingFuLiActivity_ViewBinding(YaoQingFuLiActivity target) {
        // For an activity, the window's decor view is used as the search root, so every id in the
        // content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public YaoQingFuLiActivity_ViewBinding(final YaoQingFuLiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView is used instead of findRequiredViewAsType because the raw view is
        // needed both for the field and for the listener.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        view7f0a01e8 = view;
        // DebouncingOnClickListener forwards the click to doClick, which passes the clicked view
        // to OnClick so the activity can tell the three clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These views get no click handler, so the typed lookup alone is enough.
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
        target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
        target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
        target.recyclerview3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'recyclerview3'", RecyclerView.class);
        target.ivButtom = Utils.findRequiredViewAsType(source, R.id.iv_buttom, "field 'ivButtom'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
        target.linearLay = Utils.findRequiredViewAsType(source, R.id.linear_lay, "field 'linearLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_yaoqing, "field 'ivYaoqing' and method 'OnClick'");
        target.ivYaoqing = Utils.castView(view, R.id.iv_yaoqing, "field 'ivYaoqing'", ImageView.class);
        view7f0a01c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_action, "field 'linearAction' and method 'OnClick'");
        target.linearAction = Utils.castView(view, R.id.linear_action, "field 'linearAction'", LinearLayout.class);
        view7f0a01e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YaoQingFuLiActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.linearTop = null;
        target.ivAction = null;
        target.recyclerview2 = null;
        target.tvNum1 = null;
        target.tvNum3 = null;
        target.recyclerview3 = null;
        target.ivButtom = null;
        target.banner = null;
        target.mIndicator = null;
        target.linearLay = null;
        target.ivYaoqing = null;
        target.linearAction = null;

        // Clearing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view7f0a01e8.setOnClickListener(null);
        view7f0a01e8 = null;
        view7f0a01c5.setOnClickListener(null);
        view7f0a01c5 = null;
        view7f0a01e0.setOnClickListener(null);
        view7f0a01e0 = null;
    }
}
