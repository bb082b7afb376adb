/*
 * Binds the purchase activity's views from a view tree and sends clicks on the back, invite,
 * agreement and purchase views to the activity's single OnClick through debouncing listeners.
 * Views that also need a click listener are kept in their own fields, because unbind nulls the
 * activity's fields before it removes the listeners. The purchase view has no activity field and
 * is held only here. unbind may run once; a second call throws IllegalStateException.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CircleImageView;

public class UserGouMaiActivity_ViewBinding implements Unbinder {
  private UserGouMaiActivity target;

  private View linearBackView;

  private View linearOneView;

  private View linear2View;

  private View linearGoumaiView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public UserGouMaiActivity_ViewBinding(UserGouMaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserGouMaiActivity_ViewBinding(final UserGouMaiActivity target, View source) {
    this.target = target;

    // findRequiredView and the cast helpers fail with the quoted description if an id is missing
    // or has the wrong type, so the layout must contain every view bound here.
    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    linearOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvPriceNow = Utils.findRequiredViewAsType(source, R.id.tv_price_now, "field 'tvPriceNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'OnClick'");
    target.linear2 = Utils.castView(view, R.id.linear2, "field 'linear2'", LinearLayout.class);
    linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvYouhuiDesc = Utils.findRequiredViewAsType(source, R.id.tv_youhui_desc, "field 'tvYouhuiDesc'", TextView.class);
    target.tvDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_date_desc, "field 'tvDateDesc'", TextView.class);
    // The purchase view is only found and wired for clicks, not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.linear_goumai, "method 'OnClick'");
    linearGoumaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserGouMaiActivity target = this.target;
    // Clearing target first marks the binding as used, which makes a repeated unbind fail instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.ivHeadImage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDate = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.linearOne = null;
    target.tvYouhui = null;
    target.tvPriceNow = null;
    target.linear2 = null;
    target.tvYouhuiDesc = null;
    target.tvDateDesc = null;

    // Removing each listener drops the anonymous classes' hold on the activity, and nulling the
    // kept views ends this binding's own references.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearOneView.setOnClickListener(null);
    linearOneView = null;
    linear2View.setOnClickListener(null);
    linear2View = null;
    linearGoumaiView.setOnClickListener(null);
    linearGoumaiView = null;
  }
}
