/*
 * Connects ClassZhiBoActivity's fields to the views in its layout and routes clicks on the back
 * row to its OnClick. The one-argument constructor binds against the activity window's decor view.
 * Each lookup throws if the id is missing or if the view has the wrong type. unbind clears every
 * bound field and the click listener, and it works only once: a second call throws
 * IllegalStateException.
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

public class ClassZhiBoActivity_ViewBinding implements Unbinder {
  private ClassZhiBoActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back row.
   */
  private View view7f0a01e8;

  public ClassZhiBoActivity_ViewBinding(ClassZhiBoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassZhiBoActivity_ViewBinding(final ClassZhiBoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f0a01e8 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, ahead of the
    // activity's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ClassZhiBoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
  }
}
