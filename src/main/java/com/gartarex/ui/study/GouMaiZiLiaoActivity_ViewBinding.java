/*
 * Looks up each annotated GouMaiZiLiaoActivity field in a root view, assigns it, and routes clicks
 * on the back, agreement and pay views to the activity's OnClick. Each lookup requires the view to
 * exist, and the description string names the field and method for the error. unbind reverses the
 * wiring by nulling the fields and detaching the listeners it set.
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

public class GouMaiZiLiaoActivity_ViewBinding implements Unbinder {
  private GouMaiZiLiaoActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View linearBackView;

  private View linearXieyiView;

  private View tvZhifuView;

  public GouMaiZiLiaoActivity_ViewBinding(GouMaiZiLiaoActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GouMaiZiLiaoActivity_ViewBinding(final GouMaiZiLiaoActivity target, View source) {
    this.target = target;

    View view;
    // Views that also take a click handler are found first and then cast, so the same view can get
    // a listener.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which forwards
    // the view to the activity's OnClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvPayOne = Utils.findRequiredViewAsType(source, R.id.tv_pay_one, "field 'tvPayOne'", TextView.class);
    target.tvPayTwo = Utils.findRequiredViewAsType(source, R.id.tv_pay_two, "field 'tvPayTwo'", TextView.class);
    target.tvPayThree = Utils.findRequiredViewAsType(source, R.id.tv_pay_three, "field 'tvPayThree'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
  }

  @Override
  public void unbind() {
    GouMaiZiLiaoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.tvClassName = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvYouhui = null;
    target.tvPayOne = null;
    target.tvPayTwo = null;
    target.tvPayThree = null;
    target.recyclerView = null;
    target.check = null;
    target.linearXieyi = null;
    target.tvZhifu = null;

    // Removing the listeners stops the views from holding the anonymous handlers that refer to the
    // activity.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearXieyiView.setOnClickListener(null);
    linearXieyiView = null;
    tvZhifuView.setOnClickListener(null);
    tvZhifuView = null;
  }
}
