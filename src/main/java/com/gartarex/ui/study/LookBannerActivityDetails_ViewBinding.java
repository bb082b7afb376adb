/*
 * Links the four view fields of LookBannerActivityDetails to views under a source view and sends
 * taps on linear_back to the activity's OnClick; unbind reverses both. A lookup throws, naming the
 * field, when its id is missing or the view has another type, so the layout must provide all four
 * ids.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class LookBannerActivityDetails_ViewBinding implements Unbinder {
  private LookBannerActivityDetails target;

  /**
   * Holds the linear_back view so unbind can remove its click listener.
   */
  private View view7f0802b9;

  public LookBannerActivityDetails_ViewBinding(LookBannerActivityDetails target) {
    // Looks in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LookBannerActivityDetails_ViewBinding(final LookBannerActivityDetails target,
      View source) {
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
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LookBannerActivityDetails target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.webView = null;
    target.tvTitle = null;

    view7f0802b9.setOnClickListener(null);
    view7f0802b9 = null;
  }
}
