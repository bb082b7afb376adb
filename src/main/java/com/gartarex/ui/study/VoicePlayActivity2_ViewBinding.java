/*
 * Binds the six views of VoicePlayActivity2's layout into its fields and clears them again. Each
 * lookup is required and cast to the field's type, and unbind nulls the same six fields.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.PlayPauseView;

public class VoicePlayActivity2_ViewBinding implements Unbinder {
  private VoicePlayActivity2 target;

  public VoicePlayActivity2_ViewBinding(VoicePlayActivity2 target) {
    // The activity form searches from the window's decor view, so every bound id must already be
    // present in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public VoicePlayActivity2_ViewBinding(VoicePlayActivity2 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, in the constructor, rather than later
    // when the field is used.
    target.linearBack = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.progressSb = Utils.findRequiredViewAsType(source, R.id.progressSb, "field 'progressSb'", SeekBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.playPauseIv = Utils.findRequiredViewAsType(source, R.id.playPauseIv, "field 'playPauseIv'", PlayPauseView.class);
  }

  @Override
  public void unbind() {
    VoicePlayActivity2 target = this.target;
    // Clearing twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.progressSb = null;
    target.progressTv = null;
    target.durationTv = null;
    target.playPauseIv = null;
  }
}
