/*
 * Binds the five introduction views by id onto the fragment's fields and clears them on unbind.
 * Each lookup throws if the view is absent or of another type, so the layout must contain all
 * five.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.youth.banner.Banner;

public class CourseIntroductionFragment_ViewBinding implements Unbinder {
  private CourseIntroductionFragment target;

  public CourseIntroductionFragment_ViewBinding(CourseIntroductionFragment target, View source) {
    this.target = target;

    target.linearOneOne = Utils.findRequiredViewAsType(source, R.id.linear_one_one, "field 'linearOneOne'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.linearOneTwo = Utils.findRequiredViewAsType(source, R.id.linear_one_two, "field 'linearOneTwo'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CourseIntroductionFragment target = this.target;
    // Nulling target makes any second unbind throw. Afterwards the fragment's view fields are
    // null, so setContent or setPptContent would find no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearOneOne = null;
    target.banner = null;
    target.relativeLayout = null;
    target.linearOneTwo = null;
    target.webView = null;
  }
}
