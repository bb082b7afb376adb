/*
 * Links the linearBack, linearTop and wvOffice fields of LookWordActivity to views under a source
 * view, wvOffice being an android.webkit WebView. Taps on linear_back go to the activity's
 * OnClick, and unbind clears them. A missing id or wrong view type makes the lookup throw with the
 * field named.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class LookWordActivity_ViewBinding implements Unbinder {
  private LookWordActivity target;

  /**
   * Stored so unbind can remove the back row's listener.
   */
  private View view7f0802b9;

  public LookWordActivity_ViewBinding(LookWordActivity target) {
    // The decor view is searched, so content must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public LookWordActivity_ViewBinding(final LookWordActivity target, View source) {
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
    target.wvOffice = Utils.findRequiredViewAsType(source, R.id.wv_office, "field 'wvOffice'", WebView.class);
  }

  @Override
  public void unbind() {
    LookWordActivity target = this.target;
    // A repeated unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.wvOffice = null;

    view7f0802b9.setOnClickListener(null);
    view7f0802b9 = null;
  }
}
