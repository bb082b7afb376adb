/*
 * Binds the views of AllZiLiaoActivityTwo's layout to its fields and routes clicks on four of them
 * to OnClick. The constructor looks each id up under a source view, casts it to the field's type
 * and gives the four click views ButterKnife's debouncing listener; unbind clears the fields and
 * removes those listeners. The four click views are also kept in this object, so unbind can reach
 * them after the target's fields are cleared.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.magicindicator.MagicIndicator;

public class AllZiLiaoActivityTwo_ViewBinding implements Unbinder {
  private AllZiLiaoActivityTwo target;

  /**
   * Kept apart from the target's fields so unbind can still remove their listeners.
   */
  private View viewLinearSearch;
  private View viewLinearBack;
  private View viewLinear3;
  private View viewTvMai;

  public AllZiLiaoActivityTwo_ViewBinding(AllZiLiaoActivityTwo target) {
    // Views are looked up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllZiLiaoActivityTwo_ViewBinding(final AllZiLiaoActivityTwo target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the layout lacks the id or the view has another type.
    view = Utils.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'OnClick'");
    target.linearSearch = Utils.castView(view, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    viewLinearSearch = view;
    // DebouncingOnClickListener filters out a second click arriving in the same burst, so a fast
    // double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same OnClick; the target tells them apart by the clicked
        // view's id.
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, for views that get no click handler.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    viewLinearBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'OnClick'");
    target.linear3 = Utils.castView(view, R.id.linear3, "field 'linear3'", LinearLayout.class);
    viewLinear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mai, "field 'tvMai' and method 'OnClick'");
    target.tvMai = Utils.castView(view, R.id.tv_mai, "field 'tvMai'", TextView.class);
    viewTvMai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    AllZiLiaoActivityTwo target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the activity object is still
    // reachable.
    target.linearSearch = null;
    target.etSearch = null;
    target.viewpager = null;
    target.linearBack = null;
    target.linear = null;
    target.linear1 = null;
    target.linear2 = null;
    target.linear3 = null;
    target.tvMai = null;
    target.linearTop = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.magicIndicator = null;

    // The listeners refer to the target, so they are removed as well.
    viewLinearSearch.setOnClickListener(null);
    viewLinearSearch = null;
    viewLinearBack.setOnClickListener(null);
    viewLinearBack = null;
    viewLinear3.setOnClickListener(null);
    viewLinear3 = null;
    viewTvMai.setOnClickListener(null);
    viewTvMai = null;
  }
}
