/*
 * Connects UserShangJinRecordListActivity's fields to the views of its layout, and clears them
 * again later. The constructor looks up each required view by id under the root, casts it to the
 * field's type and stores it on the activity. The back button also gets a debounced listener that
 * forwards clicks to the activity's OnClick. unbind undoes all of this once, nulling the fields
 * and detaching the listener.
 */
package com.gartarex.ui.user;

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

public class UserShangJinRecordListActivity_ViewBinding implements Unbinder {
  private UserShangJinRecordListActivity target;

  private View viewLinearBack;

  /**
   * With no root given, the window's decor view is searched, so the activity's content must
   * already be set.
   */
  public UserShangJinRecordListActivity_ViewBinding(UserShangJinRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserShangJinRecordListActivity_ViewBinding(final UserShangJinRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the error raised if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    // Kept so that unbind can still remove the listener after the activity's own field has been
    // cleared.
    viewLinearBack = view;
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
    UserShangJinRecordListActivity target = this.target;
    // A second unbind throws instead of doing nothing, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;

    viewLinearBack.setOnClickListener(null);
    viewLinearBack = null;
  }
}
