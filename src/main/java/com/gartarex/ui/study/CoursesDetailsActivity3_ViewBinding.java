/*
 * Binds sixteen view fields of its activity by id under a source view. Clicks on five of them
 * (back, like, linear_one, linear_two, share) go to the activity's single OnClick through
 * ButterKnife's debouncing listener. The five clickable views are also kept in private fields,
 * because unbind nulls the activity's fields before it detaches their listeners. Construction
 * needs the layout already set, and unbind may run only once.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.magicindicator.MagicIndicator;
import com.google.android.material.tabs.TabLayout;

public class CoursesDetailsActivity3_ViewBinding implements Unbinder {
  private CoursesDetailsActivity3 target;

  /**
   * Handles to the five clickable views, separate from the activity's fields so unbind can still
   * reach them.
   */
  private View viewLinearBack;
  private View viewLinearLike;
  private View viewLinearOne;
  private View viewLinearTwo;
  private View viewLinearShare;

  public CoursesDetailsActivity3_ViewBinding(CoursesDetailsActivity3 target) {
    // Views are looked up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CoursesDetailsActivity3_ViewBinding(final CoursesDetailsActivity3 target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the layout lacks the id or the view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // Lookups run in this order, so a missing magic_indicator is reported before any problem with
    // the clickable views. Clickable views are found as a plain View and then cast, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    viewLinearBack = view;
    // Every listener calls the same target.OnClick with the clicked view, so OnClick must branch
    // on its id. The debouncing base class ignores clicks on any debounced view until a re-enable
    // step posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_like, "field 'linearLike' and method 'OnClick'");
    target.linearLike = Utils.castView(view, R.id.linear_like, "field 'linearLike'", LinearLayout.class);
    viewLinearLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    viewLinearOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
    target.linearTwo = Utils.castView(view, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    viewLinearTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    // viewpager and viewPager2 share the type CustomViewPager and differ only by id, so swapped
    // ids in the layout would bind silently to the wrong fields.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", CustomViewPager.class);
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.linearLay = Utils.findRequiredViewAsType(source, R.id.linear_lay, "field 'linearLay'", LinearLayout.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.communityContainerTabContainer = Utils.findRequiredViewAsType(source, R.id.community_container_tab_container, "field 'communityContainerTabContainer'", LinearLayout.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_share, "field 'linearShare' and method 'OnClick'");
    target.linearShare = Utils.castView(view, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
    viewLinearShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoursesDetailsActivity3 target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    // After these lines the activity holds no bound views, so its code must not use these fields
    // until it is bound again.
    target.magicIndicator = null;
    target.linearBack = null;
    target.linearLike = null;
    target.linearOne = null;
    target.linearTwo = null;
    target.ivLike = null;
    target.viewpager = null;
    target.viewPager2 = null;
    target.toolbarTab = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.linearLay = null;
    target.linearTop = null;
    target.communityContainerTabContainer = null;
    target.ivTriangle = null;
    target.linearShare = null;

    // Each listener holds the final target, so removing them stops the views from keeping the
    // activity reachable.
    viewLinearBack.setOnClickListener(null);
    viewLinearBack = null;
    viewLinearLike.setOnClickListener(null);
    viewLinearLike = null;
    viewLinearOne.setOnClickListener(null);
    viewLinearOne = null;
    viewLinearTwo.setOnClickListener(null);
    viewLinearTwo = null;
    viewLinearShare.setOnClickListener(null);
    viewLinearShare = null;
  }
}
