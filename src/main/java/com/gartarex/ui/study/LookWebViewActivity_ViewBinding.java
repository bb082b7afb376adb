/*
 * Links the four view fields of LookWebViewActivity to views under a source view, with the WebView
 * type taken from com.tencent.smtt.sdk. Taps on linear_back go to the activity's OnClick, and
 * unbind reverses both. A lookup throws, naming the field, when its id is missing or holds a
 * different view type.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.gartarex.R;

public class LookWebViewActivity_ViewBinding implements Unbinder {
  private LookWebViewActivity target;

  /**
   * Keeps the linear_back view so unbind can detach its listener.
   */
  private View view7f0802b9;

  public LookWebViewActivity_ViewBinding(LookWebViewActivity target) {
    // Searches the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LookWebViewActivity_ViewBinding(final LookWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
  }

  @Override
  public void unbind() {
    LookWebViewActivity target = this.target;
    // Throws on a second call, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.linearBack = null;
    target.linearTop = null;
    target.webView = null;

    view7f0802b9.setOnClickListener(null);
    view7f0802b9 = null;
  }
}
