/*
 * Connects DaXueActivity's fourteen view fields to views found under a root view. Five of those
 * views get debounced click listeners that call the activity's OnClick, which then chooses its
 * action from the view id: the back button, the image and the three offer panels. Each clickable
 * view is also kept in its own field here, so that unbind() can detach its listener. unbind()
 * nulls every target field and listener, and calling it a second time throws
 * IllegalStateException.
 */
package com.gartarex.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class DaXueActivity_ViewBinding implements Unbinder {
  private DaXueActivity target;

  /**
   * Each of these five fields holds one view that received a click listener, for unbind() to
   * clear.
   */
  private View view7f0800a6;

  private View view7f08008a;

  private View view7f0800ca;

  private View view7f0800cc;

  private View view7f0800cd;

  public DaXueActivity_ViewBinding(DaXueActivity target) {
    // Searches from the window's decor view, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public DaXueActivity_ViewBinding(final DaXueActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is absent, naming both the field and the click method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    // castView checks that the found view is a LinearLayout before it is assigned.
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f0800a6 = view;
    // Every listener below forwards the clicked view itself, so OnClick can tell the views apart
    // by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    // The image is bound both as a field, which onSuccess() loads a picture into, and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'OnClick'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // linear is the single-offer panel; linear2 and linear3 below are the two panels inside
    // linearTwo.
    view = Utils.findRequiredView(source, R.id.linear, "field 'linear' and method 'OnClick'");
    target.linear = Utils.castView(view, R.id.linear, "field 'linear'", LinearLayout.class);
    view7f0800ca = view;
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
    view7f0800cc = view;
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
    view7f0800cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These two containers are bound without click listeners; onSuccess() toggles their
    // visibility.
    target.linearTwo = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    target.frameLay = Utils.findRequiredViewAsType(source, R.id.frame_lay, "field 'frameLay'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DaXueActivity target = this.target;
    // A second call finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer refers to the views after unbinding.
    target.linearBack = null;
    target.linearTop = null;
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

    // Listeners are removed through the saved references because the target fields above are
    // already null.
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f0800ca.setOnClickListener(null);
    view7f0800ca = null;
    view7f0800cc.setOnClickListener(null);
    view7f0800cc = null;
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
  }
}
