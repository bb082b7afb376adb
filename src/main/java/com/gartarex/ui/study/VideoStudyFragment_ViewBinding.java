/*
 * Binds views from an inflated layout into a VideoStudyFragment and clears them again. The
 * constructor looks up five views by id under the given root, each one required and cast to its
 * declared type, and writes them into the fragment's fields. unbind nulls those same fields and
 * may run only once per binding.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartarex.R;
import com.gartarex.ui.views.CustomJzvd.MyJzvdStd;
import com.gartarex.ui.views.CustomViewPager;

public class VideoStudyFragment_ViewBinding implements Unbinder {
  private VideoStudyFragment target;

  public VideoStudyFragment_ViewBinding(VideoStudyFragment target, View source) {
    this.target = target;

    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.communityContainerTabContainer = Utils.findRequiredViewAsType(source, R.id.community_container_tab_container, "field 'communityContainerTabContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.linearLay = Utils.findRequiredViewAsType(source, R.id.linear_lay, "field 'linearLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoStudyFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.toolbarTab = null;
    target.communityContainerTabContainer = null;
    target.viewPager = null;
    target.linearLay = null;
  }
}
