/*
 * Connects UserSheQuActivity's fields to the views of its layout, and clears them again later. The
 * constructor looks up each required view by id under the root and stores it on the activity, cast
 * to the field's type. The back button and both tab rows also get debounced listeners that all
 * forward to the same OnClick, which tells them apart by view id. unbind undoes all of this once,
 * nulling every bound field and detaching the three listeners.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class UserSheQuActivity_ViewBinding implements Unbinder {
  private UserSheQuActivity target;

  private View viewLinearBack;

  /**
   * Each clickable view is kept in its own field, so unbind can remove its listener after the
   * activity's fields have been cleared.
   */
  private View viewLinearOne;

  private View viewLinearTwo;

  /**
   * With no root given, the window's decor view is searched, so the activity's layout must already
   * be set.
   */
  public UserSheQuActivity_ViewBinding(UserSheQuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSheQuActivity_ViewBinding(final UserSheQuActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched with findRequiredView and cast separately, while plain fields
    // use findRequiredViewAsType. Either way, a missing or mistyped view raises an error that
    // names the field.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    viewLinearBack = view;
    // DebouncingOnClickListener filters out clicks that follow too closely on a previous one,
    // before the activity's own AntiShake check is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    target.tvOneDesc = Utils.findRequiredViewAsType(source, R.id.tv_one_desc, "field 'tvOneDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    viewLinearOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTwoDesc = Utils.findRequiredViewAsType(source, R.id.tv_two_desc, "field 'tvTwoDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
    target.linearTwo = Utils.castView(view, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    viewLinearTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSheQuActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.contentContainer = null;
    target.tvOneDesc = null;
    target.linearOne = null;
    target.tvTwoDesc = null;
    target.linearTwo = null;

    // Removing the listeners from the kept views drops the references those listeners hold to the
    // activity.
    viewLinearBack.setOnClickListener(null);
    viewLinearBack = null;
    viewLinearOne.setOnClickListener(null);
    viewLinearOne = null;
    viewLinearTwo.setOnClickListener(null);
    viewLinearTwo = null;
  }
}
