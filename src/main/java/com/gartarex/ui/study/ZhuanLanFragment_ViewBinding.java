/*
 * Connects ZhuanLanFragment's annotated fields to the views under a given layout root and routes
 * taps on iv_top to the fragment's OnClick through a DebouncingOnClickListener. The constructor
 * performs every lookup at once, and unbind undoes them. A binding may be unbound only once.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class ZhuanLanFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private ZhuanLanFragment target;

    /**
     * The iv_top view, kept so unbind can remove its click listener.
     */
    private View view7f0a01c1;

    public ZhuanLanFragment_ViewBinding(final ZhuanLanFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing or has the wrong type, quoting the
        // field description in the message.
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        // iv_top is found once as a plain View, then serves both the field cast and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'OnClick'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        view7f0a01c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ZhuanLanFragment target = this.target;
        // Refuses a second unbind instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView1 = null;
        target.ivTop = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.pullLoadMoreRecyclerView = null;
        target.stateLayout = null;
        target.tvSubTitle = null;

        // Removing the listener stops the view from calling into the fragment after its fields are
        // cleared.
        view7f0a01c1.setOnClickListener(null);
        view7f0a01c1 = null;
    }
}
