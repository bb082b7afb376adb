/*
 * Binds UserOrderActivity's back control and top bar from a root view and routes taps on the back
 * control to the activity's OnClick. The constructor binds both views and throws if either id is
 * missing or has the wrong type. unbind() must follow it exactly once: it nulls both fields and
 * detaches the listener, and a second call throws.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class UserOrderActivity_ViewBinding implements Unbinder {
  private UserOrderActivity target;

  /**
   * Held so unbind() can detach the listener after the activity field is nulled.
   */
  private View linearBackClickView;

  public UserOrderActivity_ViewBinding(UserOrderActivity target) {
    // Uses the window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public UserOrderActivity_ViewBinding(final UserOrderActivity target, View source) {
    this.target = target;

    View view;
    // The raw view is kept alongside the cast one, since it receives the listener.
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
    UserOrderActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;

    // Removing the listener releases its captured reference to the activity.
    linearBackClickView.setOnClickListener(null);
    linearBackClickView = null;
  }
}
