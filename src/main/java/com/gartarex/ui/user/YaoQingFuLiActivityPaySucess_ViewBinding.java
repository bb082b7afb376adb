/*
 * Finds the activity's views by id, checks their types and assigns them to its fields. Three of
 * those views get click listeners that call OnClick. unbind clears the fields and listeners, and
 * it can run only once.
 */
package com.gartarex.ui.user;

import android.view.View;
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Keeps the target and the three clickable views so that unbind can clear them.
 */
public class YaoQingFuLiActivityPaySucess_ViewBinding implements Unbinder {
  private YaoQingFuLiActivityPaySucess target;

  private View linearBackView;

  private View ivYaoqingView;

  private View linearActionView;

  @UiThread
  public YaoQingFuLiActivityPaySucess_ViewBinding(YaoQingFuLiActivityPaySucess target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingFuLiActivityPaySucess_ViewBinding(final YaoQingFuLiActivityPaySucess target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, and castView checks
    // that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling OnClick, on top of the
    // activity's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // These views are only found and cast; none of them gets a listener.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    target.recyclerview3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'recyclerview3'", RecyclerView.class);
    target.ivButtom = Utils.findRequiredViewAsType(source, R.id.iv_buttom, "field 'ivButtom'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.linearLay = Utils.findRequiredViewAsType(source, R.id.linear_lay, "field 'linearLay'", LinearLayout.class);
    // ivYaoqing and linearAction are wired like linearBack, all to the same OnClick.
    view = Utils.findRequiredView(source, R.id.iv_yaoqing, "field 'ivYaoqing' and method 'OnClick'");
    target.ivYaoqing = Utils.castView(view, R.id.iv_yaoqing, "field 'ivYaoqing'", ImageView.class);
    ivYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_action, "field 'linearAction' and method 'OnClick'");
    target.linearAction = Utils.castView(view, R.id.linear_action, "field 'linearAction'", LinearLayout.class);
    linearActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoQingFuLiActivityPaySucess target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.ivAction = null;
    target.recyclerview2 = null;
    target.tvNum1 = null;
    target.tvNum3 = null;
    target.recyclerview3 = null;
    target.ivButtom = null;
    target.banner = null;
    target.indicator = null;
    target.linearLay = null;
    target.ivYaoqing = null;
    target.linearAction = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    ivYaoqingView.setOnClickListener(null);
    ivYaoqingView = null;
    linearActionView.setOnClickListener(null);
    linearActionView = null;
  }
}
