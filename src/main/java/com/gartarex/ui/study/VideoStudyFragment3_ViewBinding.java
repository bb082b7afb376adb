/*
 * Links the fragment's two view fields to views in its layout and clears them on unbind.
 * findRequiredViewAsType throws when a view id is missing or has the wrong type. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomJzvd.MyJzvdStd;

public class VideoStudyFragment3_ViewBinding implements Unbinder {
  private VideoStudyFragment3 target;

  public VideoStudyFragment3_ViewBinding(VideoStudyFragment3 target, View source) {
    this.target = target;

    target.linearLay = Utils.findRequiredViewAsType(source, R.id.linear_lay, "field 'linearLay'", LinearLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
  }

  @Override
  public void unbind() {
    VideoStudyFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLay = null;
    target.jzVideo = null;
  }
}
