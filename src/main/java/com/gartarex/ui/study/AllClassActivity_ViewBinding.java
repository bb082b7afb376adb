/*
 * Connects AllClassActivity's annotated fields to views found under a root view and routes taps on
 * linear_back to the activity's OnClick. The one-argument constructor uses the window's decor view
 * as that root. Each lookup throws if the view is missing or of the wrong type, naming the field
 * in the message. unbind reverses this once, nulling every bound field and detaching the click
 * listener.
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
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class AllClassActivity_ViewBinding implements Unbinder {
  private AllClassActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the back button.
   */
  private View view7f0a01e8;

  public AllClassActivity_ViewBinding(AllClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllClassActivity_ViewBinding(final AllClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f0a01e8 = view;
    // Taps pass through a debouncing listener before reaching OnClick, on top of the AntiShake
    // check inside OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    AllClassActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linear1 = null;
    target.linearTop = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    // After this, stateLayout is null for any late callbacks, which is why onDataState checks it.
    target.stateLayout = null;

    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
  }
}
