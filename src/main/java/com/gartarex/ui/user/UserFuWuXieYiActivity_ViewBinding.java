/*
 * Binds the activity's back button, top bar and web view from a view tree, and routes back-button
 * clicks to the activity's OnClick through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the source, so it must run after the content view is set. unbind
 * clears the target first, so a second call throws IllegalStateException.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class UserFuWuXieYiActivity_ViewBinding implements Unbinder {
  private UserFuWuXieYiActivity target;

  private View linearBackView;

  public UserFuWuXieYiActivity_ViewBinding(UserFuWuXieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFuWuXieYiActivity_ViewBinding(final UserFuWuXieYiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    // Keeps the back view so unbind can still remove its listener after the activity's field has
    // been nulled.
    linearBackView = view;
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
    UserFuWuXieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.webView = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
