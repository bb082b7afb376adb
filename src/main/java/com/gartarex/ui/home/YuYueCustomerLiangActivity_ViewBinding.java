/*
 * Links YuYueCustomerLiangActivity's annotated fields to views in its layout and sends taps on the
 * back and two date rows to its OnClick. The constructor that takes only the activity uses the
 * window's decor view as the root to search. Each view is required, and a missing view or one of
 * the wrong type makes lookup fail with the description string. unbind clears the fields and
 * detaches the three click listeners and may run only once.
 */
package com.gartarex.ui.home;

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

public class YuYueCustomerLiangActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private YuYueCustomerLiangActivity target;

  /**
   * Kept only so unbind can detach its click listener after the target's field has been cleared.
   */
  private View linearBackView;

  private View linearDateOneView;

  private View linearDateTwoView;

  /**
   * Searches from the decor view, so the layout must already be set on the window.
   */
  public YuYueCustomerLiangActivity_ViewBinding(YuYueCustomerLiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuYueCustomerLiangActivity_ViewBinding(final YuYueCustomerLiangActivity target,
      View source) {
    this.target = target;

    View view;
    // The description strings are used only to name the field or method in the failure message.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before OnClick, on top of the
    // activity's own AntiShake checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handlers are only looked up and cast, with no saved reference.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tvDateOne = Utils.findRequiredViewAsType(source, R.id.tv_date_one, "field 'tvDateOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_date_one, "field 'linearDateOne' and method 'OnClick'");
    target.linearDateOne = Utils.castView(view, R.id.linear_date_one, "field 'linearDateOne'", LinearLayout.class);
    linearDateOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDateTwo = Utils.findRequiredViewAsType(source, R.id.tv_date_two, "field 'tvDateTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_date_two, "field 'linearDateTwo' and method 'OnClick'");
    target.linearDateTwo = Utils.castView(view, R.id.linear_date_two, "field 'linearDateTwo'", LinearLayout.class);
    linearDateTwoView = view;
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
    YuYueCustomerLiangActivity target = this.target;
    // A second unbind fails here instead of clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.tvDateOne = null;
    target.linearDateOne = null;
    target.tvDateTwo = null;
    target.linearDateTwo = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;

    // Listeners are removed through the saved views because the target's fields were nulled above.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearDateOneView.setOnClickListener(null);
    linearDateOneView = null;
    linearDateTwoView.setOnClickListener(null);
    linearDateTwoView = null;
  }
}
