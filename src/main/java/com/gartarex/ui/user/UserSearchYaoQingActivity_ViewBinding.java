/*
 * Connects the search activity's annotated fields to views found under a root view and routes
 * clicks on the back and search views to its OnClick method. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields and click listeners and may run only
 * once per binding.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class UserSearchYaoQingActivity_ViewBinding implements Unbinder {
  private UserSearchYaoQingActivity target;

  private View viewLinearBack;

  private View viewTvSearch;

  /**
   * Needs the activity's content already set, since views are looked up under its decor view.
   */
  public UserSearchYaoQingActivity_ViewBinding(UserSearchYaoQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSearchYaoQingActivity_ViewBinding(final UserSearchYaoQingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    viewLinearBack = view;
    // ButterKnife's debouncing listener drops clicks that come too close together, before
    // AntiShake is even consulted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'OnClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The view is also kept in its own field so unbind can remove the listener after the activity
    // field has been set to null.
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    UserSearchYaoQingActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.et = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;

    // Removing the listeners stops them from holding the activity after the binding is released.
    viewLinearBack.setOnClickListener(null);
    viewLinearBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
