/*
 * Looks up XianXiaFragment's views in an inflated root view, stores them in the fragment's fields,
 * and sends clicks on linear_all to the fragment's OnClick. unbind undoes both. The constructor
 * runs once per view hierarchy. unbind may then run once: a second call finds the target already
 * cleared and throws.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class XianXiaFragment_ViewBinding implements Unbinder {
    private XianXiaFragment target;

    /**
     * Held here so unbind can still detach the click listener after the fragment's linearAll field
     * has been set to null.
     */
    private View linearAllView;

    public XianXiaFragment_ViewBinding(XianXiaFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, naming the field and the method, if the layout has no
        // linear_all. A layout change therefore fails here instead of causing a null view later.
        view = Utils.findRequiredView(source, R.id.linear_all, "field 'linearAll' and method 'OnClick'");
        target.linearAll = Utils.castView(view, R.id.linear_all, "field 'linearAll'", LinearLayout.class);
        linearAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        XianXiaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearAll = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.stateLayout = null;

        linearAllView.setOnClickListener(null);
        linearAllView = null;
    }
}
