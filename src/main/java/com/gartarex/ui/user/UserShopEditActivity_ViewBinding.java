/*
 * Connects the activity's annotated fields to views found under a root view and routes clicks on
 * five of them to the activity's OnClick. Each clickable view is also kept in a field of its own,
 * so that unbind can later detach its listener. unbind clears every bound field on the activity,
 * and it may run only once per binding.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class UserShopEditActivity_ViewBinding implements Unbinder {
  private UserShopEditActivity target;

  /**
   * Each of these five fields keeps one clickable view, so unbind can remove the listener set on
   * it here.
   */
  private View view2131362280;

  private View view2131362293;

  private View view2131362867;

  private View view2131362985;

  private View view2131361946;

  @UiThread
  public UserShopEditActivity_ViewBinding(UserShopEditActivity target) {
    // Searches the window's decor view, so every id bound below must exist somewhere under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserShopEditActivity_ViewBinding(final UserShopEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and the
    // method. castView then checks that the view has the declared type.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view2131362280 = view;
    // DebouncingOnClickListener filters rapid repeat clicks. It then forwards the view to OnClick,
    // which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    // No extra reference is kept for them, since there is no listener to clear.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_delete, "field 'linearDelete' and method 'OnClick'");
    target.linearDelete = Utils.castView(view, R.id.linear_delete, "field 'linearDelete'", LinearLayout.class);
    view2131362293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "field 'tvChangePhone' and method 'OnClick'");
    target.tvChangePhone = Utils.castView(view, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
    view2131362867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'OnClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131362985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.linearLay = Utils.findRequiredViewAsType(source, R.id.linear_lay, "field 'linearLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'OnClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131361946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserShopEditActivity target = this.target;
    // Because the first call sets target to null, a second call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.linearBack = null;
    target.linearTop = null;
    target.linearDelete = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopPhone = null;
    target.tvChangePhone = null;
    target.etPhone = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.linearLay = null;
    target.btnAdd = null;

    // Clearing each listener removes it from the view; each anonymous listener captured the
    // activity as target.
    view2131362280.setOnClickListener(null);
    view2131362280 = null;
    view2131362293.setOnClickListener(null);
    view2131362293 = null;
    view2131362867.setOnClickListener(null);
    view2131362867 = null;
    view2131362985.setOnClickListener(null);
    view2131362985 = null;
    view2131361946.setOnClickListener(null);
    view2131361946 = null;
  }
}
