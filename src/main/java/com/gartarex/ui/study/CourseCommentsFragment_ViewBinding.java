/*
 * Connects CourseCommentsFragment's four list and state fields to views under the given root view
 * and sends clicks on tv_pingjia to its OnClick. Each lookup throws if the id is missing or the
 * view has the wrong type. unbind nulls the fields and detaches the click listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.gartarex.ui.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class CourseCommentsFragment_ViewBinding implements Unbinder {
  private CourseCommentsFragment target;

  /**
   * Held so that unbind can remove the click listener from tv_pingjia, which has no field of its
   * own in the fragment.
   */
  private View view7f0a0492;

  /**
   * Unlike the activity's binding, there is no one-argument form; the caller supplies the
   * fragment's root view.
   */
  public CourseCommentsFragment_ViewBinding(final CourseCommentsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pingjia, "method 'OnClick'");
    view7f0a0492 = view;
    // The debouncing listener filters rapid repeated clicks before the fragment's own AntiShake
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f0a0492.setOnClickListener(null);
    view7f0a0492 = null;
  }
}
