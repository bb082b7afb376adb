/*
 * Binds GouMaiActivity's annotated view fields and its click handler: the constructor looks up
 * each id in the source view, casts it to the field's type and assigns it on the target, and
 * routes the three clickable views through debouncing listeners to target.OnClick. unbind clears
 * those fields and listeners, and works once per binding.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class GouMaiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private GouMaiActivity target;

  /**
   * Kept so unbind can detach the click listener set on this view.
   */
  private View linearBackView;

  private View linearXieyiView;

  private View tvZhifuView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public GouMaiActivity_ViewBinding(GouMaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GouMaiActivity_ViewBinding(final GouMaiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before OnClick runs, in addition to the
    // AntiShake check inside OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvNumberClass = Utils.findRequiredViewAsType(source, R.id.tv_number_class, "field 'tvNumberClass'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvPayOne = Utils.findRequiredViewAsType(source, R.id.tv_pay_one, "field 'tvPayOne'", TextView.class);
    target.tvPayTwo = Utils.findRequiredViewAsType(source, R.id.tv_pay_two, "field 'tvPayTwo'", TextView.class);
    target.tvPayThree = Utils.findRequiredViewAsType(source, R.id.tv_pay_three, "field 'tvPayThree'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.linear_xieyi, "field 'linearXieyi' and method 'OnClick'");
    target.linearXieyi = Utils.castView(view, R.id.linear_xieyi, "field 'linearXieyi'", LinearLayout.class);
    linearXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'OnClick'");
    target.tvZhifu = Utils.castView(view, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
    tvZhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GouMaiActivity target = this.target;
    // Reading target into a local first lets the field be cleared before the views are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.tvClassName = null;
    target.tvTeacher = null;
    target.tvNumberClass = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvYouhui = null;
    target.tvPayOne = null;
    target.tvPayTwo = null;
    target.tvPayThree = null;
    target.check = null;
    target.linearXieyi = null;
    target.tvZhifu = null;
    target.recyclerView = null;

    // Detaching the listeners stops them from calling OnClick on an unbound activity.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearXieyiView.setOnClickListener(null);
    linearXieyiView = null;
    tvZhifuView.setOnClickListener(null);
    tvZhifuView = null;
  }
}
