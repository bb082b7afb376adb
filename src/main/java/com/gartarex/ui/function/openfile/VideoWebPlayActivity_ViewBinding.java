/*
 * Connects VideoWebPlayActivity's three view fields to views found under a root view. It also
 * forwards clicks on the back button to the activity's OnClick through a debounced listener.
 * unbind() clears the fields and detaches that listener, and a second unbind() throws
 * IllegalStateException.
 */
package com.gartarex.ui.function.openfile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.gartarex.R;

public class VideoWebPlayActivity_ViewBinding implements Unbinder {
  private VideoWebPlayActivity target;

  /**
   * Holds the back button view so unbind() can remove its listener after target.linearBack has
   * been nulled.
   */
  private View view7f0800a6;

  public VideoWebPlayActivity_ViewBinding(VideoWebPlayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoWebPlayActivity_ViewBinding(final VideoWebPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f0800a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    VideoWebPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.webView = null;

    // The listener is removed through the saved reference because the target field was cleared
    // just above.
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
  }
}
