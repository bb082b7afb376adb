/*
 * Connects the fragment's four annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The fragment's null checks rely on these fields becoming null
 * after unbind.
 */
package com.gartarex.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class ZiLiaoFragment_ViewBinding implements Unbinder {
  private ZiLiaoFragment target;

  /**
   * Each lookup fails with an exception if the id is missing or the view has another type, naming
   * the field in the message.
   */
  public ZiLiaoFragment_ViewBinding(ZiLiaoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  /**
   * A second call throws, because the first call nulls the target before clearing the fields.
   */
  @Override
  public void unbind() {
    ZiLiaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;
  }
}
