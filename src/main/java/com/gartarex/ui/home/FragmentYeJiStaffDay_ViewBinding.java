/*
 * Implements ButterKnife's Unbinder for FragmentYeJiStaffDay. The constructor looks up the list,
 * the swipe layout and the state layout by id in the source view and writes them into the
 * fragment's fields. unbind nulls those fields and the target, so a second call throws.
 */
package com.gartarex.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class FragmentYeJiStaffDay_ViewBinding implements Unbinder {
  private FragmentYeJiStaffDay target;

  public FragmentYeJiStaffDay_ViewBinding(FragmentYeJiStaffDay target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the quoted field if the id is absent or
    // of another type, so the layout must hold all three ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    FragmentYeJiStaffDay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;
  }
}
