/*
 * Connects DaXueFragment's view fields to its inflated layout with ButterKnife and later removes
 * those links again. The constructor finds each view by id in source, failing through
 * Utils.findRequired* if one is missing, and sends clicks on four of them to target.OnClick
 * through DebouncingOnClickListener. unbind nulls the target's fields and detaches those
 * listeners, and because it clears target first, a second call throws IllegalStateException.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class DaXueFragment_ViewBinding implements Unbinder {
  private DaXueFragment target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * target's own fields are nulled.
   */
  private View view2131362200;

  private View view2131362262;

  private View view2131362264;

  private View view2131362265;

  public DaXueFragment_ViewBinding(final DaXueFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once and then cast; the message
    // names both uses so a missing id reports which one broke.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'OnClick'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    view2131362200 = view;
    // ButterKnife's debouncing wrapper sits in front of the fragment's own AntiShake check before
    // OnClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that are not clickable are found and cast in one step.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear, "field 'linear' and method 'OnClick'");
    target.linear = Utils.castView(view, R.id.linear, "field 'linear'", LinearLayout.class);
    view2131362262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'tvMoney2'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'OnClick'");
    target.linear2 = Utils.castView(view, R.id.linear2, "field 'linear2'", LinearLayout.class);
    view2131362264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money_3, "field 'tvMoney3'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'OnClick'");
    target.linear3 = Utils.castView(view, R.id.linear3, "field 'linear3'", LinearLayout.class);
    view2131362265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTwo = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    target.frameLay = Utils.findRequiredViewAsType(source, R.id.frame_lay, "field 'frameLay'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DaXueFragment target = this.target;
    // Being set to null below, target doubles as the marker that bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping references to views from a destroyed
    // layout.
    target.iv = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.linear = null;
    target.tvMoney2 = null;
    target.tvTitle2 = null;
    target.linear2 = null;
    target.tvMoney3 = null;
    target.tvTitle3 = null;
    target.linear3 = null;
    target.linearTwo = null;
    target.frameLay = null;

    // Detaching each listener stops the views from calling back into a fragment that is no longer
    // bound.
    view2131362200.setOnClickListener(null);
    view2131362200 = null;
    view2131362262.setOnClickListener(null);
    view2131362262 = null;
    view2131362264.setOnClickListener(null);
    view2131362264 = null;
    view2131362265.setOnClickListener(null);
    view2131362265 = null;
  }
}
