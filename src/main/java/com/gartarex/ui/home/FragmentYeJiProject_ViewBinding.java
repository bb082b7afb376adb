/*
 * Binds the recycler view, the swipe layout and the state layout of a FragmentYeJiProject from the
 * inflated view, and releases them. Each lookup by id uses findRequiredViewAsType, which throws
 * with the field name if the view is absent or has the wrong type. unbind nulls the three fields
 * and the target, and a second call throws IllegalStateException.
 */
package com.gartarex.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class FragmentYeJiProject_ViewBinding implements Unbinder {
  private FragmentYeJiProject target;

  public FragmentYeJiProject_ViewBinding(FragmentYeJiProject target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    FragmentYeJiProject target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;
  }
}
