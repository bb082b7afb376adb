/*
 * Looks up tvBaoming and webView in the fragment's root view, sends debounced tvBaoming clicks to
 * the fragment's OnClick, and in unbind clears both fields and the listener.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class HeZuoBaoMingFragment_ViewBinding implements Unbinder {
  private HeZuoBaoMingFragment target;

  private View tvBaomingView;

  /**
   * Takes the root view explicitly, which lets the fragment pass in its inflated layout.
   */
  public HeZuoBaoMingFragment_ViewBinding(final HeZuoBaoMingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_baoming, "field 'tvBaoming' and method 'OnClick'");
    target.tvBaoming = Utils.castView(view, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    tvBaomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HeZuoBaoMingFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaoming = null;
    target.webView = null;

    tvBaomingView.setOnClickListener(null);
    tvBaomingView = null;
  }
}
