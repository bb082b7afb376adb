/*
 * Looks up the login screen's views inside a root view, stores them in 22 fields of a
 * UserLoginActivity, and routes taps on 12 of those views to the activity's single OnClick method.
 * The constructor does all the binding in one pass, and unbind() reverses it. Each lookup throws
 * if its id is missing or the view has the wrong type, and the error message names the field.
 * unbind() may run only once per binding, because a second call throws. Taps arrive through
 * DebouncingOnClickListener, which ignores a burst of repeated clicks.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CircleImageView;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private UserLoginActivity target;

  /**
   * Each ...ClickView field keeps the raw View that received a listener, so unbind() can detach it
   * even though the activity's own field is already null by then.
   */
  private View linearBackClickView;

  private View tvSendCodeClickView;

  private View tv1ClickView;

  private View tv2ClickView;

  private View btnLoginClickView;

  private View tv3ClickView;

  private View ivWeixinClickView;

  private View tv4ClickView;

  private View tv5ClickView;

  private View tv6ClickView;

  private View linearPasswordImageClickView;

  private View ivAgreeClickView;

  /**
   * Uses the activity's window decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root for all lookups; target is final so the anonymous listeners can
   * capture it.
   */
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and castView as two steps because the untyped View is
    // also needed for the listener and the ...ClickView field.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same OnClick, so the activity must tell the tapped view
        // apart by its id.
        target.OnClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single findRequiredViewAsType call,
    // and no reference is kept for unbinding.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'OnClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'OnClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'OnClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'OnClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'OnClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'OnClick'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    ivWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearLayOne = Utils.findRequiredViewAsType(source, R.id.linear_lay_one, "field 'linearLayOne'", LinearLayout.class);
    target.etPhoneTwo = Utils.findRequiredViewAsType(source, R.id.et_phone_two, "field 'etPhoneTwo'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivPasswordImage = Utils.findRequiredViewAsType(source, R.id.iv_password_image, "field 'ivPasswordImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'OnClick'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'OnClick'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linear3 = Utils.findRequiredViewAsType(source, R.id.linear3, "field 'linear3'", LinearLayout.class);
    target.linearLayTwo = Utils.findRequiredViewAsType(source, R.id.linear_lay_two, "field 'linearLayTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_password_image, "field 'linearPasswordImage' and method 'OnClick'");
    target.linearPasswordImage = Utils.castView(view, R.id.linear_password_image, "field 'linearPasswordImage'", LinearLayout.class);
    linearPasswordImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // iv must be a CircleImageView in the layout, or the cast check throws.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'OnClick'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a second
    // unbind() fails at the null check instead of repeating work.
    UserLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields means it no longer holds views from this layout after
    // unbinding.
    target.linearBack = null;
    target.linearTop = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.tv1 = null;
    target.tv2 = null;
    target.btnLogin = null;
    target.tv3 = null;
    target.ivWeixin = null;
    target.tv4 = null;
    target.linearLayOne = null;
    target.etPhoneTwo = null;
    target.etPassword = null;
    target.ivPasswordImage = null;
    target.tv5 = null;
    target.tv6 = null;
    target.linear3 = null;
    target.linearLayTwo = null;
    target.linearPasswordImage = null;
    target.iv = null;
    target.ivAgree = null;

    // The listeners are removed because each one captures the target activity; without this, a
    // later tap could still call OnClick on an unbound activity.
    linearBackClickView.setOnClickListener(null);
    linearBackClickView = null;
    tvSendCodeClickView.setOnClickListener(null);
    tvSendCodeClickView = null;
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    tv3ClickView.setOnClickListener(null);
    tv3ClickView = null;
    ivWeixinClickView.setOnClickListener(null);
    ivWeixinClickView = null;
    tv4ClickView.setOnClickListener(null);
    tv4ClickView = null;
    tv5ClickView.setOnClickListener(null);
    tv5ClickView = null;
    tv6ClickView.setOnClickListener(null);
    tv6ClickView = null;
    linearPasswordImageClickView.setOnClickListener(null);
    linearPasswordImageClickView = null;
    ivAgreeClickView.setOnClickListener(null);
    ivAgreeClickView = null;
  }
}
