package com.gartarex.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

/**
 * Finds AddShopActivity's views by id, assigns them to its fields and sends taps on linear_back,
 * tv_send_code and btn_add to its OnClick method. The three clickable views are also kept in
 * fields of this class so that unbind can remove their listeners. unbind then clears every view
 * field on the activity and may run only once.
 */
public class AddShopActivity_ViewBinding implements Unbinder {
  private AddShopActivity target;

  private View linearBackView;
  private View tvSendCodeView;
  private View btnAddView;

  public AddShopActivity_ViewBinding(AddShopActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddShopActivity_ViewBinding(final AddShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // Each tap is passed through with the tapped view, so OnClick tells the three views apart by
    // getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'OnClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'OnClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddShopActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.etPhone = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.btnAdd = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // objects hold.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
