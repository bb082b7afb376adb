/*
 * Binds the activity's seven view fields by id under a source view and sends clicks on the back
 * row to the activity's OnClick through ButterKnife's debouncing listener. The back view is also
 * kept in a private field, because unbind nulls the activity's fields before it detaches the
 * listener. unbind may run only once.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class ClassXianXiaActivity_ViewBinding implements Unbinder {
  private ClassXianXiaActivity target;

  /**
   * Handle to the back row, kept apart from target.linearBack so unbind can still remove its
   * listener.
   */
  private View viewLinearBack;

  public ClassXianXiaActivity_ViewBinding(ClassXianXiaActivity target) {
    // Views are looked up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassXianXiaActivity_ViewBinding(final ClassXianXiaActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the layout lacks the id or the view has another type.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    // The view is found as a plain View and cast afterwards, so one lookup serves both the field
    // and the click binding.
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    viewLinearBack = view;
    // The listener holds the final target and passes the clicked view on to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ClassXianXiaActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;

    // Removing the listener drops the view's reference to the activity, which the listener held
    // through the captured target.
    viewLinearBack.setOnClickListener(null);
    viewLinearBack = null;
  }
}
