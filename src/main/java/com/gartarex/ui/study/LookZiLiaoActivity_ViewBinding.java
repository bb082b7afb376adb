/*
 * Links the linearBack, linearTop, btn and X5TbsView fields of LookZiLiaoActivity to views under a
 * source view, and sends taps on linear_back to the activity's OnClick. unbind clears the fields
 * and that one listener. btn gets no listener here, so the handler set in the activity's init
 * stays attached after unbind. A missing id or wrong view type makes the lookup throw with the
 * field named.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class LookZiLiaoActivity_ViewBinding implements Unbinder {
  private LookZiLiaoActivity target;

  /**
   * Kept so unbind can detach the back row's listener.
   */
  private View view7f0802b9;

  public LookZiLiaoActivity_ViewBinding(LookZiLiaoActivity target) {
    // Uses the decor view, so the content view must be in place.
    this(target, target.getWindow().getDecorView());
  }

  public LookZiLiaoActivity_ViewBinding(final LookZiLiaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f0802b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.X5TbsView = Utils.findRequiredViewAsType(source, R.id.X5TbsView, "field 'X5TbsView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LookZiLiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.btn = null;
    target.X5TbsView = null;

    view7f0802b9.setOnClickListener(null);
    view7f0802b9 = null;
  }
}
