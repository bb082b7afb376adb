/*
 * Butter Knife binding for StudyFragment: it looks up the layout's views under source and assigns
 * them to the fragment's fields. It gives four clickable rows (one, two, search, add VIP)
 * debouncing listeners that all call the fragment's single OnClick, which tells them apart by view
 * id. unbind nulls every field, detaches the four listeners and may run only once.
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

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  /**
   * The four view fields hold the clickable rows in binding order (one, two, search, add VIP) so
   * unbind can detach their listeners.
   */
  private View view2131362327;

  private View view2131362359;

  private View view2131362338;

  private View view2131362276;

  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The local view is reused for each clickable row, so it is copied into its field before being
    // reassigned to the next row.
    view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    view2131362327 = view;
    // Each listener holds the final target passed in, so it keeps calling OnClick on that fragment
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
    target.linearTwo = Utils.castView(view, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    view2131362359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The indicator and pager get no click listener; they are only looked up and type-checked.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'OnClick'");
    target.linearSearch = Utils.castView(view, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    view2131362338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_add_vip, "field 'linearAddVip' and method 'OnClick'");
    target.linearAddVip = Utils.castView(view, R.id.linear_add_vip, "field 'linearAddVip'", LinearLayout.class);
    view2131362276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.linearOne = null;
    target.linearTwo = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.linearSearch = null;
    target.linearAddVip = null;

    // Listeners are removed through the kept references because the fragment's own fields have
    // already been nulled above.
    view2131362327.setOnClickListener(null);
    view2131362327 = null;
    view2131362359.setOnClickListener(null);
    view2131362359 = null;
    view2131362338.setOnClickListener(null);
    view2131362338 = null;
    view2131362276.setOnClickListener(null);
    view2131362276 = null;
  }
}
