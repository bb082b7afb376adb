/*
 * Binds a fragment's five view fields by id under the view passed in as source. There are no click
 * bindings, so unbind only clears fields. There is no one-argument constructor as in the activity
 * bindings, so the caller must supply the root view, and unbind may run only once.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class ShuCaiLeafFragment_ViewBinding implements Unbinder {
  private ShuCaiLeafFragment target;

  /**
   * Lookups only search under source, so it must be a root that contains all five ids.
   */
  public ShuCaiLeafFragment_ViewBinding(final ShuCaiLeafFragment target, View source) {
    this.target = target;

    // findRequired* throws if the layout lacks the id or the view has another type.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ShuCaiLeafFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    // After these lines the fragment's view fields are null, so its code must not touch them until
    // a new binding is made.
    target.activityMain = null;
    target.recyclerView = null;
    target.pullLoadMoreRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;
  }
}
