/*
 * Binds the views of VoiceStudyFragment3's layout into its fields and sends taps on five of them
 * to its OnClick method; unbind reverses this. The constructor resolves each id against the source
 * view, casts it to the field's type and assigns it on the target, keeping the clickable views in
 * its own fields. The speed control is split here: tv_speed is bound only as text while
 * linear_speed carries the click. unbind must be called exactly once; it nulls the target's fields
 * and removes the five listeners.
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

public class VoiceStudyFragment3_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value makes a second unbind throw.
   */
  private VoiceStudyFragment3 target;

  private View prevPlayIvClickView;

  private View playPauseIvClickView;

  private View nextPlayIvClickView;

  private View linearDirClickView;

  /**
   * Stored so unbind can remove the listener from linear_speed even after target.linearSpeed has
   * been cleared.
   */
  private View linearSpeedClickView;

  public VoiceStudyFragment3_ViewBinding(VoiceStudyFragment3 target, View source) {
    this.target = target;

    // Any id that is missing, or whose view is not of the requested class, throws
    // IllegalStateException here with the quoted field name; earlier assignments are not rolled
    // back.
    target.ivLecturer = Utils.findRequiredViewAsType(source, R.id.iv_lecturer, "field 'ivLecturer'", CustomRoundAngleImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressSb = Utils.findRequiredViewAsType(source, R.id.progressSb, "field 'progressSb'", SeekBar.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    // tv_speed gets no listener in this binding, so taps on the speed area reach OnClick only
    // through linear_speed.
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    View view;
    // Looked up untyped so one reference serves both the cast into the field and the listener
    // registration.
    view = Utils.findRequiredView(source, R.id.prevPlayIv, "field 'prevPlayIv' and method 'OnClick'");
    target.prevPlayIv = Utils.castView(view, R.id.prevPlayIv, "field 'prevPlayIv'", LinearLayout.class);
    prevPlayIvClickView = view;
    // A click passes the view to OnClick; the debouncing base class drops repeat clicks until it
    // re-enables, which guards against double triggers of play controls.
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
    // linear_speed is resolved last, after coordinatorLayout; if it is missing, every earlier
    // field is already set when the exception is raised.
    view = Utils.findRequiredView(source, R.id.linear_speed, "field 'linearSpeed' and method 'OnClick'");
    target.linearSpeed = Utils.castView(view, R.id.linear_speed, "field 'linearSpeed'", LinearLayout.class);
    linearSpeedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceStudyFragment3 target = this.target;
    // Reading into a local and clearing the field first lets the target be released even though
    // the listeners are detached afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLecturer = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvName = null;
    target.progressSb = null;
    target.durationTv = null;
    target.progressTv = null;
    target.tvSpeed = null;
    target.prevPlayIv = null;
    target.playPauseIv = null;
    target.nextPlayIv = null;
    target.linearDir = null;
    target.coordinatorLayout = null;
    target.linearSpeed = null;

    // Removing each listener matters because the anonymous listeners still reference the fragment
    // through the captured constructor parameter.
    prevPlayIvClickView.setOnClickListener(null);
    prevPlayIvClickView = null;
    playPauseIvClickView.setOnClickListener(null);
    playPauseIvClickView = null;
    nextPlayIvClickView.setOnClickListener(null);
    nextPlayIvClickView = null;
    linearDirClickView.setOnClickListener(null);
    linearDirClickView = null;
    linearSpeedClickView.setOnClickListener(null);
    linearSpeedClickView = null;
  }
}
