/*
 * Connects SchoolFragment's view, magicIndicator and viewpager fields to the views with those ids
 * under source, failing if any is missing or has the wrong type. unbind nulls the same fields and
 * rejects a second call.
 */
package com.gartarex.ui.school;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.magicindicator.MagicIndicator;

public class SchoolFragment_ViewBinding implements Unbinder {
  private SchoolFragment target;

  public SchoolFragment_ViewBinding(SchoolFragment target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    SchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes any later unbind call throw at the check just above.
    this.target = null;

    target.view = null;
    target.magicIndicator = null;
    target.viewpager = null;
  }
}
