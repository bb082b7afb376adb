/*
 * Binds AllXianXiaActionActivity's back button and top bar from a root view, which by default is
 * the window's decor view. Back-button taps go through a debouncing listener to OnClick. unbind
 * may run only once: it clears both fields and removes the listener from the stored back-button
 * view.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class AllXianXiaActionActivity_ViewBinding implements Unbinder {
  private AllXianXiaActionActivity target;

  /**
   * Back-button view remembered so unbind can detach its listener.
   */
  private View view7f0a01e8;

  public AllXianXiaActionActivity_ViewBinding(AllXianXiaActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllXianXiaActionActivity_ViewBinding(final AllXianXiaActionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f0a01e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllXianXiaActionActivity target = this.target;
    // Throws on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;

    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
  }
}
