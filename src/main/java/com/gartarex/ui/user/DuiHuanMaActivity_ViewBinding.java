/*
 * Binds DuiHuanMaActivity's four view fields and sends clicks on linear_back, btn and tv_record to
 * its OnClick method through DebouncingOnClickListener. The one-argument constructor uses the
 * window's decor view as the lookup root. unbind clears the fields, removes the three listeners
 * and may run only once.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class DuiHuanMaActivity_ViewBinding implements Unbinder {
  private DuiHuanMaActivity target;

  private View linearBackView;

  private View btnView;

  private View tvRecordView;

  public DuiHuanMaActivity_ViewBinding(DuiHuanMaActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public DuiHuanMaActivity_ViewBinding(final DuiHuanMaActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is looked up once, then cast. It is also
    // kept in linearBackView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // linear_top and et have no click handler, so they are bound by type only.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_record has no field in the activity, so its view is kept only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'OnClick'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DuiHuanMaActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.et = null;
    target.btn = null;

    // Each listener holds the final target, so removing them stops the views from keeping the
    // activity reachable.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
