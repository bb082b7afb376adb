/*
 * Butter Knife binding for StudyFragmentTwo: the constructor finds each view under source and
 * stores it in the fragment's fields, failing if any id is missing or has the wrong type. The buy
 * row's clicks pass through a debouncing listener to the fragment's OnClick. unbind clears those
 * fields and the listener, and can run only once.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.magicindicator.MagicIndicator;

public class StudyFragmentTwo_ViewBinding implements Unbinder {
  private StudyFragmentTwo target;

  /**
   * Keeps the buy row so unbind can remove its listener after the fragment's fields are nulled.
   */
  private View view2131362282;

  public StudyFragmentTwo_ViewBinding(final StudyFragmentTwo target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.linearAddVip = Utils.findRequiredViewAsType(source, R.id.linear_add_vip, "field 'linearAddVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_buy, "field 'linearBuy' and method 'OnClick'");
    target.linearBuy = Utils.castView(view, R.id.linear_buy, "field 'linearBuy'", LinearLayout.class);
    view2131362282 = view;
    // DebouncingOnClickListener ignores clicks that follow closely after one already handled, then
    // calls OnClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyFragmentTwo target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.linearSearch = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.linearAddVip = null;
    target.linearBuy = null;

    view2131362282.setOnClickListener(null);
    view2131362282 = null;
  }
}
