/*
 * Connects ProjectLiangActivity's annotated fields to the views found under a root view and routes
 * clicks on the back, day and month rows to its OnClick method. The constructor fills every field
 * and fails if a required view is missing, keeping the three clickable views so unbind can later
 * detach their listeners. unbind then nulls all fields and may be called only once.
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

public class ProjectLiangActivity_ViewBinding implements Unbinder {
  private ProjectLiangActivity target;

  private View view7f0a01e8;

  private View view7f0a01f3;

  private View view7f0a01f4;

  public ProjectLiangActivity_ViewBinding(ProjectLiangActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectLiangActivity_ViewBinding(final ProjectLiangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f0a01e8 = view;
    // ButterKnife's debouncing listener drops clicks that arrive too soon after another one, on
    // top of the AntiShake check inside OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tvDateOne = Utils.findRequiredViewAsType(source, R.id.tv_date_one, "field 'tvDateOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_date_one, "field 'linearDateOne' and method 'OnClick'");
    target.linearDateOne = Utils.castView(view, R.id.linear_date_one, "field 'linearDateOne'", LinearLayout.class);
    view7f0a01f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvDateTwo = Utils.findRequiredViewAsType(source, R.id.tv_date_two, "field 'tvDateTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_date_two, "field 'linearDateTwo' and method 'OnClick'");
    target.linearDateTwo = Utils.castView(view, R.id.linear_date_two, "field 'linearDateTwo'", LinearLayout.class);
    view7f0a01f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ProjectLiangActivity target = this.target;
    // A second call throws, since target is set to null on the first.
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

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
    view7f0a01f4.setOnClickListener(null);
    view7f0a01f4 = null;
  }
}
