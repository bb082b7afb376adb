/*
 * Connects TiYanCustomerLiangActivity's view fields to the views in its layout and sends three row
 * clicks to its OnClick method. The constructor finds each view by id under one root view, casts
 * it, stores it on the activity, and gives the back row and both date rows a debounced click
 * listener. unbind undoes all of this: it clears the fields and detaches the listeners. The
 * activity's fields can be used only after construction, and unbind may run only once for each
 * binding.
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

public class TiYanCustomerLiangActivity_ViewBinding implements Unbinder {
  private TiYanCustomerLiangActivity target;

  /**
   * Kept only so unbind can remove this row's click listener; the two date-row fields below exist
   * for the same reason.
   */
  private View linearBackView;

  private View linearDateOneView;

  private View linearDateTwoView;

  public TiYanCustomerLiangActivity_ViewBinding(TiYanCustomerLiangActivity target) {
    // With only the activity given, lookups start at the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TiYanCustomerLiangActivity_ViewBinding(final TiYanCustomerLiangActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and its message names the
    // field and method, so a bad layout fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling OnClick, which tells the
    // three rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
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
    TiYanCustomerLiangActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of going on to null
    // fields.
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

    // Each anonymous listener holds the activity, so removing it stops the views from keeping a
    // cleared activity reachable.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearDateOneView.setOnClickListener(null);
    linearDateOneView = null;
    linearDateTwoView.setOnClickListener(null);
    linearDateTwoView = null;
  }
}
