/*
 * Binds UserShopActivity's views for Butter Knife. Each field is looked up in the given root view,
 * and the back and add views get debouncing click listeners that forward to OnClick. unbind undoes
 * all of this. The two clickable views are kept in their own fields so unbind can detach their
 * listeners after the activity's fields are set to null.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class UserShopActivity_ViewBinding implements Unbinder {
  private UserShopActivity target;

  /**
   * Held so unbind can remove the listener on the back view.
   */
  private View view7f0a01e8;

  /**
   * Held so unbind can remove the listener on the add view.
   */
  private View view7f0a01e1;

  public UserShopActivity_ViewBinding(UserShopActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserShopActivity_ViewBinding(final UserShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description, naming the field and method, when the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f0a01e8 = view;
    // The debouncing listener collapses rapid repeated taps before OnClick runs, on top of the
    // AntiShake check inside OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_add, "field 'linearAdd' and method 'OnClick'");
    target.linearAdd = Utils.castView(view, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    view7f0a01e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCurrentShop = Utils.findRequiredViewAsType(source, R.id.tv_current_shop, "field 'tvCurrentShop'", TextView.class);
  }

  @Override
  public void unbind() {
    UserShopActivity target = this.target;
    // A second unbind throws. Clearing target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;
    target.linearAdd = null;
    target.tvCurrentShop = null;

    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
  }
}
