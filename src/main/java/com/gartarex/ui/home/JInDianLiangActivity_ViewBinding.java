/*
 * Binds JInDianLiangActivity's views to its fields and sends clicks on the back row and both date
 * rows to the activity's OnClick method. The constructor looks up each view under a root and keeps
 * the three clickable ones, and unbind() clears the activity's fields and removes those listeners.
 * unbind() may run only once per binding.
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

public class JInDianLiangActivity_ViewBinding implements Unbinder {
  private JInDianLiangActivity target;

  private View linearBackClickView;
  private View linearDateOneClickView;
  private View linearDateTwoClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   * Otherwise the required lookups fail.
   */
  public JInDianLiangActivity_ViewBinding(JInDianLiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JInDianLiangActivity_ViewBinding(final JInDianLiangActivity target, View source) {
    this.target = target;

    View view;
    // The back row is looked up uncast so the same View can be cast into the field, kept for
    // unbind(), and given the debounced click listener.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tvDateOne = Utils.findRequiredViewAsType(source, R.id.tv_date_one, "field 'tvDateOne'", TextView.class);
    // The two date rows are wired like the back row. The activity's OnClick tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.linear_date_one, "field 'linearDateOne' and method 'OnClick'");
    target.linearDateOne = Utils.castView(view, R.id.linear_date_one, "field 'linearDateOne'", LinearLayout.class);
    linearDateOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDateTwo = Utils.findRequiredViewAsType(source, R.id.tv_date_two, "field 'tvDateTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_date_two, "field 'linearDateTwo' and method 'OnClick'");
    target.linearDateTwo = Utils.castView(view, R.id.linear_date_two, "field 'linearDateTwo'", LinearLayout.class);
    linearDateTwoClickView = view;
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
    JInDianLiangActivity target = this.target;
    // Nulling target first makes any later unbind() throw instead of repeating the cleanup.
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

    // The click views kept by this binding are used here, because the activity's own fields were
    // nulled just above.
    linearBackClickView.setOnClickListener(null);
    linearBackClickView = null;
    linearDateOneClickView.setOnClickListener(null);
    linearDateOneClickView = null;
    linearDateTwoClickView.setOnClickListener(null);
    linearDateTwoClickView = null;
  }
}
