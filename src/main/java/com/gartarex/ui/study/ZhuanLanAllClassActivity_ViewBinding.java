/*
 * Stores ZhuanLanAllClassActivity's eight view fields, looked up by id, and sends clicks on
 * linear_back to the activity's OnClick. unbind reverses this. The one-argument constructor binds
 * against the window's decor view, so the activity's content view must already be set; the
 * two-argument form takes any root view. A missing view or a wrong type throws from the Utils
 * lookup with the field named in the message, and a second unbind throws IllegalStateException.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class ZhuanLanAllClassActivity_ViewBinding implements Unbinder {
    private ZhuanLanAllClassActivity target;

    /**
     * Kept apart from target.linearBack so the listener can still be cleared after that field is
     * set to null.
     */
    private View linearBackView;

    public ZhuanLanAllClassActivity_ViewBinding(ZhuanLanAllClassActivity target) {
        // getDecorView is the root of the whole window, so every id below is searched across the
        // full content.
        this(target, target.getWindow().getDecorView());
    }

    public ZhuanLanAllClassActivity_ViewBinding(ZhuanLanAllClassActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        linearBackView = view;
        // ButterKnife's debouncing listener drops a further click that arrives before the first
        // one has been handled. This comes on top of the AntiShake check inside OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // Unlike linear_back, these views only need a lookup and a type check, with no listener.
        target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ZhuanLanAllClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw, so a double unbind is caught instead
        // of repeating the nulling.
        this.target = null;

        target.linearBack = null;
        target.linear1 = null;
        target.linearTop = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.pullLoadMoreRecyclerView = null;
        target.stateLayout = null;
        target.tvTitle = null;

        // Removing the listener drops its reference to the activity, which by now is held only by
        // the local variable above.
        linearBackView.setOnClickListener(null);
        linearBackView = null;
    }
}
