/*
 * Fills UserYaoQingActivity's three annotated fields and wires five clickable rows to its OnClick
 * through debouncing listeners. linear_back is both a field and a click target. The other four
 * rows are looked up only to attach listeners, and they are kept in binding fields so unbind can
 * detach them. unbind clears the three fields and all five listeners, and refuses a second call.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class UserYaoQingActivity_ViewBinding implements Unbinder {
  private UserYaoQingActivity target;

  private View viewLinearBack;
  private View viewLinearTixian;
  private View viewLinearShangjin;
  private View viewLinearRecord;
  private View viewLinearRecord2;

  public UserYaoQingActivity_ViewBinding(UserYaoQingActivity target) {
    // Views are looked up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserYaoQingActivity_ViewBinding(final UserYaoQingActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the layout lacks the id or the view has another type.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    viewLinearBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These two views have no click handler, so they are looked up by type only.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The description names only the method because this row has no field; it appears in the
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.linear_tixian, "method 'OnClick'");
    viewLinearTixian = view;
    // Each row gets its own listener object, but all of them end in the same OnClick, which tells
    // the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_shangjin, "method 'OnClick'");
    viewLinearShangjin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_record, "method 'OnClick'");
    viewLinearRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_record2, "method 'OnClick'");
    viewLinearRecord2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserYaoQingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only three activity fields exist; the four row views were referenced only by this binding.
    target.linearBack = null;
    target.linearTop = null;
    target.tvPrice = null;

    // Each stored view's listener is removed so none keeps a reference to the activity after
    // unbind.
    viewLinearBack.setOnClickListener(null);
    viewLinearBack = null;
    viewLinearTixian.setOnClickListener(null);
    viewLinearTixian = null;
    viewLinearShangjin.setOnClickListener(null);
    viewLinearShangjin = null;
    viewLinearRecord.setOnClickListener(null);
    viewLinearRecord = null;
    viewLinearRecord2.setOnClickListener(null);
    viewLinearRecord2 = null;
  }
}
