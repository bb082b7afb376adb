/*
 * Binds SchoolHistoryActivity's views by id, routes its back button to OnClick, and undoes both on
 * unbind. Every lookup is required, so a layout missing any of these ids fails at bind time.
 */
package com.gartarex.ui.school;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartarex.R;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.views.MaterialHeader;

public class SchoolHistoryActivity_ViewBinding implements Unbinder {
  private SchoolHistoryActivity target;

  private View linearBackView;

  @UiThread
  public SchoolHistoryActivity_ViewBinding(SchoolHistoryActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolHistoryActivity_ViewBinding(final SchoolHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up uncast and kept in a field so unbind can later detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // Clicks are forwarded to the activity's OnClick, with rapid repeat taps dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.materialHeader, "field 'materialHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolHistoryActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.materialHeader = null;
    target.recyclerView = null;
    // Once this is null, the activity's late callbacks rely on their own null checks of
    // stateLayout.
    target.stateLayout = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    // Detaches the listener so the back view no longer calls into the activity.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
