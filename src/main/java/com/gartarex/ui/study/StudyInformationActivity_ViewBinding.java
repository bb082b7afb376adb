/*
 * Butter Knife binding for StudyInformationActivity: it stores the back row and top bar in the
 * activity's fields and sends back-row clicks through a debouncing listener to OnClick. unbind
 * nulls both fields and detaches the listener, and throws if called twice.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class StudyInformationActivity_ViewBinding implements Unbinder {
  private StudyInformationActivity target;

  private View view2131362280;

  /**
   * Uses the window's decor view as the root, so it only finds the views once the activity's
   * content view has been set.
   */
  public StudyInformationActivity_ViewBinding(StudyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyInformationActivity_ViewBinding(final StudyInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    // Kept so unbind can remove the listener after linearBack is nulled.
    view2131362280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The top bar is only looked up; its styling comes from initImmersionBar in the activity.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyInformationActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;

    view2131362280.setOnClickListener(null);
    view2131362280 = null;
  }
}
