/*
 * Wires UserTiXianActivity's nine view fields to the inflated layout and sends clicks on five of
 * them to the activity's single OnClick method. Clickable views are found, cast into their fields,
 * kept in the ClickView fields and given a DebouncingOnClickListener, while the rest are only
 * looked up and cast. unbind nulls every field, detaches each listener, and throws if called
 * again.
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

public class UserTiXianActivity_ViewBinding implements Unbinder {
  private UserTiXianActivity target;

  private View linearBackClickView;
  private View tvTixianRecordClickView;
  private View tvAllClickView;
  private View linearWxClickView;
  private View btnTixianClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this runs, or the required lookups fail.
   */
  public UserTiXianActivity_ViewBinding(UserTiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserTiXianActivity_ViewBinding(final UserTiXianActivity target, View source) {
    this.target = target;

    View view;
    // Looking the view up as a plain View first lets the same reference take the listener after
    // the cast. The description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackClickView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so OnClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian_record, "field 'tvTixianRecord' and method 'OnClick'");
    target.tvTixianRecord = Utils.castView(view, R.id.tv_tixian_record, "field 'tvTixianRecord'", TextView.class);
    tvTixianRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'OnClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_wx, "field 'linearWx' and method 'OnClick'");
    target.linearWx = Utils.castView(view, R.id.linear_wx, "field 'linearWx'", LinearLayout.class);
    linearWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'btnTixian' and method 'OnClick'");
    target.btnTixian = Utils.castView(view, R.id.btn_tixian, "field 'btnTixian'", Button.class);
    btnTixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserTiXianActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail here, before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.tvTixianRecord = null;
    target.etMoney = null;
    target.tvAll = null;
    target.tvDesc = null;
    target.tvWx = null;
    target.linearWx = null;
    target.btnTixian = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes after unbinding.
    linearBackClickView.setOnClickListener(null);
    linearBackClickView = null;
    tvTixianRecordClickView.setOnClickListener(null);
    tvTixianRecordClickView = null;
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    linearWxClickView.setOnClickListener(null);
    linearWxClickView = null;
    btnTixianClickView.setOnClickListener(null);
    btnTixianClickView = null;
  }
}
