/*
 * Binds the viewpager field of QullScreenActivity to the CustomViewPager with id viewpager under a
 * source view, throwing with the field named if it is missing, and clears it in unbind.
 */
package com.gartarex.ui.study;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomViewPager;

public class QullScreenActivity_ViewBinding implements Unbinder {
  private QullScreenActivity target;

  public QullScreenActivity_ViewBinding(QullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QullScreenActivity_ViewBinding(QullScreenActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    QullScreenActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
