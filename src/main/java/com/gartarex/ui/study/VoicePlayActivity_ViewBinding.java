/*
 * Binds VoicePlayActivity's views and routes taps on the back bar to its OnClick method. The
 * constructor looks up each required view by id and casts it into the activity's field; for the
 * back bar only, it also installs a debouncing click listener. unbind nulls the fields, detaches
 * that listener and may run only once.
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
import com.gartarex.ui.views.PlayPauseView;

public class VoicePlayActivity_ViewBinding implements Unbinder {
  private VoicePlayActivity target;

  /**
   * Keeps the back bar so unbind can remove the click listener it was given.
   */
  private View view;

  public VoicePlayActivity_ViewBinding(VoicePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoicePlayActivity_ViewBinding(final VoicePlayActivity target, View source) {
    this.target = target;

    // This local shadows the field; the field is set from it once the back bar has been found.
    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.progressSb = Utils.findRequiredViewAsType(source, R.id.progressSb, "field 'progressSb'", SeekBar.class);
    target.playPauseIv = Utils.findRequiredViewAsType(source, R.id.playPauseIv, "field 'playPauseIv'", PlayPauseView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VoicePlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.playPauseIv = null;
    target.progressSb = null;
    target.progressTv = null;
    target.durationTv = null;

    // Removing the listener drops its reference to the activity, which the anonymous class
    // captured as target.
    view.setOnClickListener(null);
    view = null;
  }
}
