/*
 * Connects a details screen's views to its activity. It finds seventeen views under a root, stores
 * each in the activity's fields, and routes clicks on eight rows to the single OnClick method,
 * which tells them apart by view id. Each clickable row is looked up once, cast, kept in a private
 * field here, and given a listener. unbind clears the activity's fields and the listeners, and
 * works only once per binding.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CircleImageView;

public class UserDetailsActivity_ViewBinding implements Unbinder {
    private UserDetailsActivity target;
    /**
     * These eight fields keep the clickable views only so unbind can detach their listeners. Their
     * declaration order differs from the rows: linearRole's holder, view2131362337, sits between
     * the linear3 and linear4 holders.
     */
    private View view2131362280;
    private View view2131362263;
    private View view2131362264;
    private View view2131362265;
    private View view2131362337;
    private View view2131362266;
    private View view2131362267;
    private View view2131362268;

    public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
        // Searches from the window's decor view, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // a LinearLayout; the quoted text names the field and method in those errors.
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
        // The view with this id must be a CircleImageView, otherwise the typed lookup throws.
        target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
        // linear1 through linear6 and linearRole are wired the same way: one lookup, a cast, a
        // stored copy for unbind, and a listener that forwards to OnClick.
        view = Utils.findRequiredView(source, R.id.linear1, "field 'linear1' and method 'OnClick'");
        target.linear1 = Utils.castView(view, R.id.linear1, "field 'linear1'", LinearLayout.class);
        view2131362263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'OnClick'");
        target.linear2 = Utils.castView(view, R.id.linear2, "field 'linear2'", LinearLayout.class);
        view2131362264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvZhangHao = Utils.findRequiredViewAsType(source, R.id.tv_zhang_hao, "field 'tvZhangHao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'OnClick'");
        target.linear3 = Utils.castView(view, R.id.linear3, "field 'linear3'", LinearLayout.class);
        view2131362265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvTipPhone = Utils.findRequiredViewAsType(source, R.id.tv_tip_phone, "field 'tvTipPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear4, "field 'linear4' and method 'OnClick'");
        target.linear4 = Utils.castView(view, R.id.linear4, "field 'linear4'", LinearLayout.class);
        view2131362266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear5, "field 'linear5' and method 'OnClick'");
        target.linear5 = Utils.castView(view, R.id.linear5, "field 'linear5'", LinearLayout.class);
        view2131362267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear6, "field 'linear6' and method 'OnClick'");
        target.linear6 = Utils.castView(view, R.id.linear6, "field 'linear6'", LinearLayout.class);
        view2131362268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_role, "field 'linearRole' and method 'OnClick'");
        target.linearRole = Utils.castView(view, R.id.linear_role, "field 'linearRole'", LinearLayout.class);
        // linearRole's holder is view2131362337, not the next name in the view213136226x series,
        // so unbind must clear that name for this row.
        view2131362337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // viewRole is bound as a plain View with no cast, so a view of any type with this id
        // satisfies the lookup.
        target.viewRole = Utils.findRequiredView(source, R.id.view_role, "field 'viewRole'");
    }

    @Override
    public void unbind() {
        UserDetailsActivity target = this.target;
        // A second unbind throws here because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity release its references to the view tree.
        target.linearBack = null;
        target.linearTop = null;
        target.ivHeadImage = null;
        target.linear1 = null;
        target.tvNikeName = null;
        target.linear2 = null;
        target.tvZhangHao = null;
        target.linear3 = null;
        target.tvTipPhone = null;
        target.linear4 = null;
        target.tvPassword = null;
        target.linear5 = null;
        target.tvAddress = null;
        target.linear6 = null;
        target.tvRole = null;
        target.linearRole = null;
        target.viewRole = null;

        // Each stored view loses its listener, so the anonymous listeners, which capture target,
        // stop keeping the activity reachable.
        view2131362280.setOnClickListener(null);
        view2131362280 = null;
        view2131362263.setOnClickListener(null);
        view2131362263 = null;
        view2131362264.setOnClickListener(null);
        view2131362264 = null;
        view2131362265.setOnClickListener(null);
        view2131362265 = null;
        view2131362266.setOnClickListener(null);
        view2131362266 = null;
        view2131362267.setOnClickListener(null);
        view2131362267 = null;
        view2131362268.setOnClickListener(null);
        view2131362268 = null;
        view2131362337.setOnClickListener(null);
        view2131362337 = null;
    }
}
