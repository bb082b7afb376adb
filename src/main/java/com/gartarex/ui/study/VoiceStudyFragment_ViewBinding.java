/*
 * Binds VoiceStudyFragment's layout views into its fields and routes taps on five controls to its
 * OnClick method; unbind undoes both. Unlike the other voice-study bindings, this one also binds a
 * tab strip, its container, an app bar, a custom pager and a real CoordinatorLayout. The
 * constructor resolves ids in a fixed order and stops at the first missing or mistyped view,
 * leaving earlier fields set. The five clickable views are remembered here so unbind can strip
 * their listeners; unbind may run only once and throws on a second call.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gartarex.R;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.PlayPauseView;

public class VoiceStudyFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind clears it; the null check in unbind relies on this field alone.
   */
  private VoiceStudyFragment target;

  /**
   * Each remembered click view is the same instance assigned to the matching target field, held
   * separately so unbind does not depend on the fragment's fields.
   */
  private View playPauseIvClickView;

  private View prevPlayIvClickView;

  private View nextPlayIvClickView;

  private View linearDirClickView;

  private View tvSpeedClickView;

  public VoiceStudyFragment_ViewBinding(VoiceStudyFragment target, View source) {
    this.target = target;

    // A missing id or wrong view class throws IllegalStateException naming the field, so layout
    // changes surface here rather than as a later null or cast error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLecturer = Utils.findRequiredViewAsType(source, R.id.iv_lecturer, "field 'ivLecturer'", CustomRoundAngleImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressSb = Utils.findRequiredViewAsType(source, R.id.progressSb, "field 'progressSb'", SeekBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    View view;
    // playPauseIv is bound first among the clickable views; if it is absent, none of the tab,
    // pager or remaining click bindings happen.
    view = Utils.findRequiredView(source, R.id.playPauseIv, "field 'playPauseIv' and method 'OnClick'");
    target.playPauseIv = Utils.castView(view, R.id.playPauseIv, "field 'playPauseIv'", PlayPauseView.class);
    playPauseIvClickView = view;
    // Every click goes to the single OnClick method with the tapped view; the debouncing listener
    // drops repeat taps until it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The tab strip, its container, app bar and pager get no listeners, so unbind only nulls them.
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.communityContainerTabContainer = Utils.findRequiredViewAsType(source, R.id.community_container_tab_container, "field 'communityContainerTabContainer'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    // Here coordinatorLayout must be an actual CoordinatorLayout, not a LinearLayout as in the
    // sibling bindings.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.prevPlayIv, "field 'prevPlayIv' and method 'OnClick'");
    target.prevPlayIv = Utils.castView(view, R.id.prevPlayIv, "field 'prevPlayIv'", LinearLayout.class);
    prevPlayIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextPlayIv, "field 'nextPlayIv' and method 'OnClick'");
    target.nextPlayIv = Utils.castView(view, R.id.nextPlayIv, "field 'nextPlayIv'", LinearLayout.class);
    nextPlayIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_dir, "field 'linearDir' and method 'OnClick'");
    target.linearDir = Utils.castView(view, R.id.linear_dir, "field 'linearDir'", LinearLayout.class);
    linearDirClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_speed is clickable in this layout, so the speed text itself triggers OnClick.
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'OnClick'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    tvSpeedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before the views so a second unbind throws instead of touching
    // already-null click views.
    VoiceStudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivLecturer = null;
    target.tvDesc = null;
    target.tvName = null;
    target.progressSb = null;
    target.progressTv = null;
    target.durationTv = null;
    target.playPauseIv = null;
    target.toolbarTab = null;
    target.communityContainerTabContainer = null;
    target.appbar = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.prevPlayIv = null;
    target.nextPlayIv = null;
    target.linearDir = null;
    target.tvSpeed = null;

    // Listeners hold the fragment through the captured constructor parameter, so removing them is
    // what actually lets it go.
    playPauseIvClickView.setOnClickListener(null);
    playPauseIvClickView = null;
    prevPlayIvClickView.setOnClickListener(null);
    prevPlayIvClickView = null;
    nextPlayIvClickView.setOnClickListener(null);
    nextPlayIvClickView = null;
    linearDirClickView.setOnClickListener(null);
    linearDirClickView = null;
    tvSpeedClickView.setOnClickListener(null);
    tvSpeedClickView = null;
  }
}
