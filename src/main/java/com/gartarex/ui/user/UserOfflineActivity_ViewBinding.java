/*
 * Binds UserOfflineActivity's back control and top bar from a root view, and sends taps on the
 * back control to the activity's OnClick. The constructor does the binding and must come first.
 * unbind() clears both fields and detaches the listener, and it throws if called a second time. A
 * missing id or a wrong view type makes the constructor throw, with a message naming the field.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class UserOfflineActivity_ViewBinding implements Unbinder {
  private UserOfflineActivity target;

  /**
   * Kept so unbind() can remove the listener after the activity's linearBack field has been
   * cleared.
   */
  private View linearBackClickView;

  public UserOfflineActivity_ViewBinding(UserOfflineActivity target) {
    // Searches the window decor view, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public UserOfflineActivity_ViewBinding(final UserOfflineActivity target, View source) {
    this.target = target;

    View view;
    // The untyped view is kept as well as cast, because it receives the debounced click listener.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackClickView = view;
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
    UserOfflineActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;

    // Detaching the listener drops its captured reference to the activity.
    linearBackClickView.setOnClickListener(null);
    linearBackClickView = null;
  }
}
