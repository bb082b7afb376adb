/*
 * Binds the views of VoiceStudyFragment2's inflated layout into its fields, routes taps on five of
 * them to its OnClick method, and undoes both in unbind. The constructor looks up each id in the
 * given source view and stores it on the target. The five clickable views are also kept in this
 * object's own fields so unbind can detach their listeners. unbind may run only once per
 * construction: it clears every field set here, removes each listener, and a second call throws.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.ui.views.PlayPauseView;

public class VoiceStudyFragment2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; it is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private VoiceStudyFragment2 target;

  /**
   * Each *ClickView field keeps the exact view that received a listener, so unbind can still reach
   * it after the fragment's own fields are nulled.
   */
  private View tvSpeedClickView;

  private View prevPlayIvClickView;

  private View playPauseIvClickView;

  private View nextPlayIvClickView;

  private View linearDirClickView;

  public VoiceStudyFragment2_ViewBinding(VoiceStudyFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout that drops or retypes an id fails at bind time;
    // fields assigned before the failing one stay set.
    target.ivLecturer = Utils.findRequiredViewAsType(source, R.id.iv_lecturer, "field 'ivLecturer'", CustomRoundAngleImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressSb = Utils.findRequiredViewAsType(source, R.id.progressSb, "field 'progressSb'", SeekBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    View view;
    // Clickable views are fetched untyped first so the same instance can be cast into the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'OnClick'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    tvSpeedClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap reaches OnClick once; all five handlers pass the clicked view, so OnClick must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prevPlayIv, "field 'prevPlayIv' and method 'OnClick'");
    target.prevPlayIv = Utils.castView(view, R.id.prevPlayIv, "field 'prevPlayIv'", LinearLayout.class);
    prevPlayIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playPauseIv, "field 'playPauseIv' and method 'OnClick'");
    target.playPauseIv = Utils.castView(view, R.id.playPauseIv, "field 'playPauseIv'", PlayPauseView.class);
    playPauseIvClickView = view;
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
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling the field before anything else makes the double-unbind check hold even if clearing
    // below fails part way.
    VoiceStudyFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLecturer = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvName = null;
    target.progressSb = null;
    target.progressTv = null;
    target.durationTv = null;
    target.tvSpeed = null;
    target.prevPlayIv = null;
    target.playPauseIv = null;
    target.nextPlayIv = null;
    target.linearDir = null;
    target.coordinatorLayout = null;

    // The anonymous listeners captured the constructor's target parameter, not the field, so they
    // keep the fragment reachable until removed here.
    tvSpeedClickView.setOnClickListener(null);
    tvSpeedClickView = null;
    prevPlayIvClickView.setOnClickListener(null);
    prevPlayIvClickView = null;
    playPauseIvClickView.setOnClickListener(null);
    playPauseIvClickView = null;
    nextPlayIvClickView.setOnClickListener(null);
    nextPlayIvClickView = null;
    linearDirClickView.setOnClickListener(null);
    linearDirClickView = null;
  }
}
