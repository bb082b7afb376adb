/*
 * Fills UserYaoQing2Activity's seven annotated fields from views in its layout. Clicks on
 * linear_back and linear_search go to the activity's OnClick through debouncing listeners. Only
 * those two views are also kept in binding fields, because unbind must detach their listeners
 * after clearing the activity's fields. The other five lookups only fill fields. A second unbind
 * throws.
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

public class UserYaoQing2Activity_ViewBinding implements Unbinder {
  private UserYaoQing2Activity target;

  private View viewLinearBack;
  private View viewLinearSearch;

  public UserYaoQing2Activity_ViewBinding(UserYaoQing2Activity target) {
    // Views are looked up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains the ids; the one-argument constructor passes the window's
   * decor view.
   */
  public UserYaoQing2Activity_ViewBinding(final UserYaoQing2Activity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the layout lacks the id or the view has another type.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    // castView checks the type separately, so a linear_back of another class fails with a message
    // naming the field.
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    viewLinearBack = view;
    // target is final so the anonymous listener can capture it. The listener keeps a reference to
    // the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Same pattern as linear_back: one lookup serves the typed field, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'OnClick'");
    target.linearSearch = Utils.castView(view, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    viewLinearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These five views get no listener, so unbind only needs to null their fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserYaoQing2Activity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.linearBack = null;
    target.linearSearch = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;
    target.linearTop = null;

    // Listeners are removed through the binding's own references, because the activity's fields
    // are already null at this point.
    viewLinearBack.setOnClickListener(null);
    viewLinearBack = null;
    viewLinearSearch.setOnClickListener(null);
    viewLinearSearch = null;
  }
}
