/*
 * ButterKnife binding for the membership purchase screen. The constructor looks up each view in
 * the screen's view tree, stores it in the activity's matching field, and attaches debouncing
 * click listeners to the back, agreement and pay views that all call the activity's OnClick.
 * unbind clears those fields and listeners, and it can run only once per binding.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class GouMaiVipActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and unbind also uses it to detect a second call.
   */
  private GouMaiVipActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View linearBackView;

  private View linearXieyiView;

  private View tvZhifuView;

  @UiThread
  public GouMaiVipActivity_ViewBinding(GouMaiVipActivity target) {
    // Binds against the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GouMaiVipActivity_ViewBinding(final GouMaiVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing the
    // clicked view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvQuanyi = Utils.findRequiredViewAsType(source, R.id.tv_quanyi, "field 'tvQuanyi'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.linear_xieyi, "field 'linearXieyi' and method 'OnClick'");
    target.linearXieyi = Utils.castView(view, R.id.linear_xieyi, "field 'linearXieyi'", LinearLayout.class);
    linearXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'OnClick'");
    target.tvZhifu = Utils.castView(view, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
    tvZhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GouMaiVipActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.tvClassName = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvYouhui = null;
    target.tvQuanyi = null;
    target.recyclerView = null;
    target.check = null;
    target.linearXieyi = null;
    target.tvZhifu = null;
    target.iv = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearXieyiView.setOnClickListener(null);
    linearXieyiView = null;
    tvZhifuView.setOnClickListener(null);
    tvZhifuView = null;
  }
}
