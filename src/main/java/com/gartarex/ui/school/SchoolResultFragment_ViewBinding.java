/*
 * Connects SchoolResultFragment's indicator and view pager fields to the views with matching ids
 * in its layout, and sets them back to null on unbind.
 */
package com.gartarex.ui.school;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.magicindicator.MagicIndicator;

public class SchoolResultFragment_ViewBinding implements Unbinder {
  private SchoolResultFragment target;

  @UiThread
  public SchoolResultFragment_ViewBinding(SchoolResultFragment target, View source) {
    this.target = target;

    // Both views are required, and a missing id or wrong type throws during binding.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolResultFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewpager = null;
  }
}
