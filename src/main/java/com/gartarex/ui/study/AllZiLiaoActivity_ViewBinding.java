/*
 * Wires an activity's layout into its fields. Each view is looked up by id under a source view,
 * checked for type and stored. Four of them (back, tv_mai, search, linear3) send their clicks to
 * the activity's single OnClick method through ButterKnife's debouncing listener. The constructor
 * does all binding at once and keeps the four clickable views in its own fields, because unbind
 * nulls the activity's fields and would otherwise lose the handles it needs to detach the
 * listeners. unbind works only once: it clears the target first, then the activity's view fields,
 * then the listeners.
 */
package com.gartarex.ui.study;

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
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class AllZiLiaoActivity_ViewBinding implements Unbinder {
  private AllZiLiaoActivity target;

  /**
   * Raw handles to the four clickable views, kept apart from the activity's fields so unbind can
   * still reach them after it has nulled those fields.
   */
  private View viewLinearBack;
  private View viewTvMai;
  private View viewLinearSearch;
  private View viewLinear3;

  public AllZiLiaoActivity_ViewBinding(AllZiLiaoActivity target) {
    // Views are looked up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllZiLiaoActivity_ViewBinding(final AllZiLiaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the layout lacks the id or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    // Clickable views are found as a plain View and cast afterwards, so one lookup feeds both the
    // field and its listener. The description names both the field and the OnClick method, so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    viewLinearBack = view;
    // Each clickable view gets its own listener, but all of them call the same target.OnClick,
    // which must tell views apart by id. The debouncing base class ignores clicks on any debounced
    // view until a re-enable step it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mai, "field 'tvMai' and method 'OnClick'");
    target.tvMai = Utils.castView(view, R.id.tv_mai, "field 'tvMai'", TextView.class);
    viewTvMai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'OnClick'");
    target.linearSearch = Utils.castView(view, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    viewLinearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'OnClick'");
    target.linear3 = Utils.castView(view, R.id.linear3, "field 'linear3'", LinearLayout.class);
    viewLinear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllZiLiaoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a second call fail at the check above
    // instead of nulling the fields twice.
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.linearTop = null;
    target.linearBack = null;
    target.linear = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvMai = null;
    target.linear1 = null;
    target.linearSearch = null;
    target.etSearch = null;
    target.linear3 = null;
    target.linear2 = null;

    // Each listener holds the final target parameter, so removing them stops the views from
    // keeping the activity reachable.
    viewLinearBack.setOnClickListener(null);
    viewLinearBack = null;
    viewTvMai.setOnClickListener(null);
    viewTvMai = null;
    viewLinearSearch.setOnClickListener(null);
    viewLinearSearch = null;
    viewLinear3.setOnClickListener(null);
    viewLinear3 = null;
  }
}
