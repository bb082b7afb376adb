/*
 * Binds twelve views of a CoursesDetailsActivity layout into the activity's fields and sends
 * clicks on three of them (linear_back, linear_one, linear_two) to the activity's OnClick(View).
 * The constructor throws as soon as a required id is missing or a view has the wrong class.
 * unbind() may run once: it clears the activity's fields, then removes the three listeners through
 * the copies kept here.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.magicindicator.MagicIndicator;

public class CoursesDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which uses that null to reject a second call.
     */
    private CoursesDetailsActivity target;

    /**
     * Kept only so that unbind() can remove their click listeners after the activity's fields are
     * nulled.
     */
    private View linearBackView;
    private View linearOneView;
    private View linearTwoView;

    /**
     * Uses the decor view, so call this only after the content view is set, or the first lookup
     * throws.
     */
    public CoursesDetailsActivity_ViewBinding(CoursesDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CoursesDetailsActivity_ViewBinding(final CoursesDetailsActivity target, View source) {
        this.target = target;

        View view;
        // In this layout magic_indicator must be a MagicIndicator; the class check throws
        // otherwise.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        linearBackView = view;
        // All DebouncingOnClickListener instances share one enabled flag, so a quick second tap on
        // any bound view is dropped until the main thread switches it back on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
        // In this layout linear_like and linear_share are only bound to fields and get no click
        // listener.
        target.linearLike = Utils.findRequiredViewAsType(source, R.id.linear_like, "field 'linearLike'", LinearLayout.class);
        target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
        target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
        target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
        linearOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
        target.linearTwo = Utils.castView(view, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
        linearTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.linearLay = Utils.findRequiredViewAsType(source, R.id.linear_lay, "field 'linearLay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CoursesDetailsActivity target = this.target;
        // The field is cleared right after this check, so calling unbind() twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.linearBack = null;
        target.linearTop = null;
        target.viewpager = null;
        target.linearLike = null;
        target.linearShare = null;
        target.ivTriangle = null;
        target.tvOne = null;
        target.linearOne = null;
        target.tvTwo = null;
        target.linearTwo = null;
        target.linearLay = null;

        // The listeners captured the activity, so they are removed from the kept views before
        // those references are dropped.
        linearBackView.setOnClickListener(null);
        linearBackView = null;
        linearOneView.setOnClickListener(null);
        linearOneView = null;
        linearTwoView.setOnClickListener(null);
        linearTwoView = null;
    }
}
