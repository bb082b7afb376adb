/*
 * Binds DuiHuanMaListActivity's six view fields and sends clicks on linear_back to its OnClick
 * method through DebouncingOnClickListener. The one-argument constructor looks views up from the
 * window's decor view. unbind clears every field and removes the single listener, and throws if
 * called a second time.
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

public class DuiHuanMaListActivity_ViewBinding implements Unbinder {
  private DuiHuanMaListActivity target;

  private View linearBackView;

  public DuiHuanMaListActivity_ViewBinding(DuiHuanMaListActivity target) {
    // The decor view is the root of the whole window, so all ids set through the activity's
    // content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public DuiHuanMaListActivity_ViewBinding(final DuiHuanMaListActivity target, View source) {
    this.target = target;

    View view;
    // linear_back is both a field and a click source, so it is found once, then cast. It is also
    // kept in linearBackView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The other five views are bound by type only, with no listeners, and a layout missing any of
    // these ids fails here.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    DuiHuanMaListActivity target = this.target;
    // target is nulled on the first call, which makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;

    // Only linear_back carries a listener, so it is the only view detached, which releases the
    // final target it holds.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
