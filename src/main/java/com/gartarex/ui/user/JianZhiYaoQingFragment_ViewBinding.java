/*
 * Connects the fragment's five view fields to views found by id under the given root, and clears
 * them again on unbind. Each lookup uses findRequiredViewAsType, which fails with a message naming
 * the field if the id is missing or the view has another type. unbind may run only once: it drops
 * the target first, so a second call throws IllegalStateException, and its nulling of stateLayout
 * is why the fragment's onDataState checks for null.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class JianZhiYaoQingFragment_ViewBinding implements Unbinder {
    private JianZhiYaoQingFragment target;

    @UiThread
    public JianZhiYaoQingFragment_ViewBinding(JianZhiYaoQingFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.loadMoreLayout = Utils.findRequiredViewAsType(source, R.id.loadMoreLayout, "field 'loadMoreLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JianZhiYaoQingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.pullLoadMoreRecyclerView = null;
        target.stateLayout = null;
        target.loadMoreLayout = null;
    }
}
