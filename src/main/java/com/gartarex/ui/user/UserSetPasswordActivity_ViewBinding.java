/*
 * Connects the set-password activity's eleven annotated fields to views found under a root view
 * and routes clicks on the back, send-code and OK views to its OnClick method. The one-argument
 * constructor uses the window's decor view as that root. The three clickable views are kept in
 * fields of their own so unbind can remove their listeners, and unbind may run only once per
 * binding.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class UserSetPasswordActivity_ViewBinding implements Unbinder {
  private UserSetPasswordActivity target;

  private View viewLinearBack;

  private View viewTvSendCode;

  private View viewBtnOk;

  /**
   * Needs the activity's content already set, since views are looked up under its decor view.
   */
  public UserSetPasswordActivity_ViewBinding(UserSetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from the layout, so the layout must contain every
   * bound view.
   */
  public UserSetPasswordActivity_ViewBinding(final UserSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view the plain view is found first, then cast into the field and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    viewLinearBack = view;
    // ButterKnife's debouncing listener drops clicks that come too close together; all three
    // clickable views share OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'OnClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    // tv1, tv2, tv3 and linearLayOne are only bound here; the activity shown never reads them.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // The OK button gets only this debouncing and no further AntiShake check in OnClick.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'OnClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.linearLayOne = Utils.findRequiredViewAsType(source, R.id.linear_lay_one, "field 'linearLayOne'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserSetPasswordActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected once the binding is released.
    target.linearBack = null;
    target.linearTop = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etNewPassword = null;
    target.tv1 = null;
    target.tv2 = null;
    target.btnOk = null;
    target.tv3 = null;
    target.linearLayOne = null;

    // Removing the three listeners stops them from holding the activity after the binding is
    // released.
    viewLinearBack.setOnClickListener(null);
    viewLinearBack = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
