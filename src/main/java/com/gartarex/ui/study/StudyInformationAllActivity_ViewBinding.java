/*
 * Binds the views of a StudyInformationAllActivity layout to that activity's fields and sends
 * clicks on seven of them to its one OnClick method. The constructor finds each view by resource
 * id under a source view and casts it to the field's type. For each clickable view it also keeps
 * the raw View in a private field and attaches a DebouncingOnClickListener. unbind may run only
 * once after construction: it clears the target's view fields, then detaches and drops the seven
 * stored listened views.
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

public class StudyInformationAllActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null and uses that null to detect
   * a second call.
   */
  private StudyInformationAllActivity target;

  /**
   * The seven private View fields keep the views that got a click listener, so unbind can detach
   * those listeners without looking the views up again.
   */
  private View linearBackView;

  private View linearSearchView;

  private View linear3View;

  private View linearXiaView;

  private View tvLable1View;

  private View tvLable2View;

  private View linearShangView;

  /**
   * Binds against the activity's whole window decor view, so every id looked up below must exist
   * somewhere in the activity's content.
   */
  public StudyInformationAllActivity_ViewBinding(StudyInformationAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyInformationAllActivity_ViewBinding(final StudyInformationAllActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is absent, and the quoted description
    // names the field and method in that error, so a layout missing any of these ids fails at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The anonymous listener captures the final target and forwards the clicked view to
    // target.OnClick, which tells the clicks apart by view id; the debouncing base class drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'OnClick'");
    target.linearSearch = Utils.castView(view, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    linearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler need only the find-and-cast helper and are not stored here,
    // since there is no listener to remove later.
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'OnClick'");
    target.linear3 = Utils.castView(view, R.id.linear3, "field 'linear3'", LinearLayout.class);
    linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.recyclerViewLable = Utils.findRequiredViewAsType(source, R.id.recyclerView_lable, "field 'recyclerViewLable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_xia, "field 'linearXia' and method 'OnClick'");
    target.linearXia = Utils.castView(view, R.id.linear_xia, "field 'linearXia'", LinearLayout.class);
    linearXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Both label TextViews get the same treatment as the LinearLayouts; only the class passed to
    // castView differs.
    view = Utils.findRequiredView(source, R.id.tv_lable1, "field 'tvLable1' and method 'OnClick'");
    target.tvLable1 = Utils.castView(view, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    tvLable1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable2, "field 'tvLable2' and method 'OnClick'");
    target.tvLable2 = Utils.castView(view, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
    tvLable2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.linearOne = Utils.findRequiredViewAsType(source, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_shang, "field 'linearShang' and method 'OnClick'");
    target.linearShang = Utils.castView(view, R.id.linear_shang, "field 'linearShang'", LinearLayout.class);
    linearShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.linearTwo = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    // Bind order follows the declared fields; all lookups finish before the constructor returns,
    // so the target's fields are set once the binding exists.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Not idempotent: it must run after the constructor and only once, and the view fields of the
   * target are unusable afterwards.
   */
  @Override
  public void unbind() {
    StudyInformationAllActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that the binding no longer refers to the
    // activity, whatever happens in the steps below.
    this.target = null;

    target.linearBack = null;
    target.linearSearch = null;
    target.linear1 = null;
    target.etSearch = null;
    target.linear3 = null;
    target.linear2 = null;
    target.linearTop = null;
    target.recyclerViewLable = null;
    target.linearXia = null;
    target.tvDate = null;
    target.tvLable1 = null;
    target.tvLable2 = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;
    target.linearOne = null;
    target.linearShang = null;
    target.recyclerView2 = null;
    target.linearTwo = null;
    target.tvTitle = null;

    // Removing each listener matters because every listener captured the activity; a view that
    // outlives the binding would otherwise keep the activity reachable. The stored View is then
    // dropped too.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearSearchView.setOnClickListener(null);
    linearSearchView = null;
    linear3View.setOnClickListener(null);
    linear3View = null;
    linearXiaView.setOnClickListener(null);
    linearXiaView = null;
    tvLable1View.setOnClickListener(null);
    tvLable1View = null;
    tvLable2View.setOnClickListener(null);
    tvLable2View = null;
    linearShangView.setOnClickListener(null);
    linearShangView = null;
  }
}
