/*
 * Binds the back container, the top bar and the WebView of UserXieYiActivity by id, and forwards
 * back taps, filtered by a debouncing listener, to its OnClick. unbind sets those fields to null
 * and detaches the listener; a second call throws IllegalStateException.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class UserXieYiActivity_ViewBinding implements Unbinder {
  private UserXieYiActivity target;

  private View view7f0a01e8;

  public UserXieYiActivity_ViewBinding(UserXieYiActivity target) {
    // The root is the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UserXieYiActivity_ViewBinding(final UserXieYiActivity target, View source) {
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
    // Throws if the layout has no view with this id or if that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    UserXieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.webView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
  }
}
