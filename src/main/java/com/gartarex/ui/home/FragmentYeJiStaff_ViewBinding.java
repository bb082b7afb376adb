/*
 * Implements ButterKnife's Unbinder for FragmentYeJiStaff, filling its recyclerView,
 * swipeRefreshLayout and stateLayout fields from the same three ids as the day fragment's binding.
 */
package com.gartarex.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class FragmentYeJiStaff_ViewBinding implements Unbinder {
  private FragmentYeJiStaff target;

  public FragmentYeJiStaff_ViewBinding(FragmentYeJiStaff target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    FragmentYeJiStaff target = this.target;
    // The target is copied to a local and cleared before the fields are nulled, so the first
    // unbind succeeds and any later call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;
  }
}
