/*
 * Connects the views in `UserYaoQingRecordListActivity`'s layout to the activity's fields and
 * sends back and search clicks to its `OnClick`. The constructor looks up each view by id, casts
 * it and stores it on the activity. `unbind` clears those fields and listeners and may run only
 * once.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.magicindicator.MagicIndicator;

public class UserYaoQingRecordListActivity_ViewBinding implements Unbinder {
  private UserYaoQingRecordListActivity target;

  private View linearBackView;
  private View linearSearchView;

  public UserYaoQingRecordListActivity_ViewBinding(UserYaoQingRecordListActivity target) {
    // With no source view given, the activity's decor view is used, so the whole window is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public UserYaoQingRecordListActivity_ViewBinding(final UserYaoQingRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description if the layout lacks this id. The description
    // names both the field and the method, because this view also gets a click listener.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // Clicks pass through ButterKnife's debouncing listener and then `AntiShake.check` inside
    // `OnClick`, so two filters apply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'OnClick'");
    target.linearSearch = Utils.castView(view, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    linearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    UserYaoQingRecordListActivity target = this.target;
    // `target` is set to null first, so a second call finds null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.linearSearch = null;
    target.magicIndicator = null;
    target.viewpager = null;

    // The listeners hold the activity, so removing them along with the view references lets the
    // activity be freed after unbinding.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearSearchView.setOnClickListener(null);
    linearSearchView = null;
  }
}
