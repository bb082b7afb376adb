/*
 * Looks up the views of an AllZhuanLanActivity layout by id, stores them in the activity's fields
 * and routes debounced clicks on the back row to the activity's OnClick. unbind reverses this by
 * clearing every field and the listener, and it can run only once per binding.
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

public class AllZhuanLanActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; set to null afterwards, which marks the binding as
   * cleared.
   */
  private AllZhuanLanActivity target;

  /**
   * Kept separately so unbind can detach its click listener after the activity field is nulled.
   */
  private View linearBackView;

  public AllZhuanLanActivity_ViewBinding(AllZhuanLanActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllZhuanLanActivity_ViewBinding(final AllZhuanLanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string only names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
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
    AllZhuanLanActivity target = this.target;
    // A second unbind call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linear1 = null;
    target.linearTop = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;

    // Drops the listener so the back view no longer holds the activity through the anonymous
    // class.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
