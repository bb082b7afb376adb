/*
 * Connects the views in `UserYinSiActivity`'s layout to the activity's fields and sends
 * back-button clicks to its `OnClick`. The constructor fills the fields by id, and `unbind` clears
 * them along with the click listener. A second call to `unbind` throws.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class UserYinSiActivity_ViewBinding implements Unbinder {
  private UserYinSiActivity target;

  private View linearBackView;

  public UserYinSiActivity_ViewBinding(UserYinSiActivity target) {
    // The decor view is the search root, so every view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserYinSiActivity_ViewBinding(final UserYinSiActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no such id, so a missing view shows up at bind
    // time, not later.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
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
    UserYinSiActivity target = this.target;
    // Clearing `target` first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.webView = null;

    // The listener holds the activity, so it is removed to let the activity be released.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
