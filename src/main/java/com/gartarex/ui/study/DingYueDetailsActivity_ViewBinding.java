/*
 * Binds the subscription details screen's views to DingYueDetailsActivity: the constructor looks
 * up fifteen views by id from a root view and stores each in the activity's field. It also routes
 * clicks on the back row and the details row to the activity's OnClick. unbind reverses every
 * assignment and detaches both listeners. It must be called at most once after construction,
 * because a second call finds target already null and throws.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomRoundAngleImageView;

public class DingYueDetailsActivity_ViewBinding implements Unbinder {
    private DingYueDetailsActivity target;

    private View linearBackClickView;
    private View linearDetails3ClickView;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's content after setContentView has run.
     */
    public DingYueDetailsActivity_ViewBinding(DingYueDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup goes through Butter Knife's required-view helpers, which throw when the id is
     * missing or the view has a different class. A layout change therefore fails here at bind time
     * rather than later with a null field.
     */
    public DingYueDetailsActivity_ViewBinding(final DingYueDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        // The raw view is kept so unbind can remove the listener; the activity field alone would
        // not be enough, since unbind nulls that field first.
        linearBackClickView = view;
        // The debouncing listener drops a second click that arrives in quick succession, so a
        // double tap on back calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
        target.ivLeaf2 = Utils.findRequiredViewAsType(source, R.id.iv_leaf_2, "field 'ivLeaf2'", CustomRoundAngleImageView.class);
        target.tvDescLeaf2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_leaf_2, "field 'tvDescLeaf2'", TextView.class);
        target.tvDescLeafLeaf2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_leaf_leaf_2, "field 'tvDescLeafLeaf2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_details3, "field 'linearDetails3' and method 'OnClick'");
        target.linearDetails3 = Utils.castView(view, R.id.linear_details3, "field 'linearDetails3'", LinearLayout.class);
        linearDetails3ClickView = view;
        // The details row shares the same OnClick entry point, so the activity must tell the two
        // apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
        target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before its fields are touched, which makes a repeated unbind fail
        // fast instead of working on an activity already released.
        DingYueDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.linearBack = null;
        target.linearTop = null;
        target.ivLeaf2 = null;
        target.tvDescLeaf2 = null;
        target.tvDescLeafLeaf2 = null;
        target.linearDetails3 = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.tvFive = null;
        target.tvSix = null;
        target.tvPrice = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        linearBackClickView.setOnClickListener(null);
        linearBackClickView = null;
        linearDetails3ClickView.setOnClickListener(null);
        linearDetails3ClickView = null;
    }
}
