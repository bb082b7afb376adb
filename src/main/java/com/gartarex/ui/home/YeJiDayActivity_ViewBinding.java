/*
 * Connects YeJiDayActivity to the shared layout. The constructor finds each required view by id,
 * assigns it to the activity's fields, and sends clicks on linear_back and linear_date to OnClick,
 * which switches on the view id. view7f0a01e8 and view7f0a01f1 keep those two clickable views so
 * unbind can clear their listeners.
 */
package com.gartarex.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.magicindicator.MagicIndicator;

public class YeJiDayActivity_ViewBinding implements Unbinder {
  private YeJiDayActivity target;

  private View view7f0a01e8;

  private View view7f0a01f1;

  public YeJiDayActivity_ViewBinding(YeJiDayActivity target) {
    // The decor view of the activity's window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public YeJiDayActivity_ViewBinding(final YeJiDayActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id; the description names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f0a01e8 = view;
    // Rapid repeat clicks are filtered out before doClick forwards to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_date, "field 'linearDate' and method 'OnClick'");
    target.linearDate = Utils.castView(view, R.id.linear_date, "field 'linearDate'", LinearLayout.class);
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    YeJiDayActivity target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvDate = null;
    target.linearDate = null;
    target.linearTop = null;
    target.magicIndicator = null;
    target.viewpager = null;

    // Clearing the listeners removes their captured reference to the activity.
    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
  }
}
