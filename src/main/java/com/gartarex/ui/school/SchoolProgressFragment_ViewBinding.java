/*
 * Binds SchoolProgressFragment's four list views by id from the given root view and clears them on
 * unbind. Every lookup is required, so a missing id or the wrong view type fails at bind time.
 */
package com.gartarex.ui.school;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartarex.R;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.views.MaterialHeader;

public class SchoolProgressFragment_ViewBinding implements Unbinder {
  private SchoolProgressFragment target;

  @UiThread
  public SchoolProgressFragment_ViewBinding(SchoolProgressFragment target, View source) {
    this.target = target;

    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.materialHeader, "field 'materialHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolProgressFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields are null, so code that runs later must not assume
    // they are set.
    target.materialHeader = null;
    target.recyclerView = null;
    target.stateLayout = null;
    target.refreshLayout = null;
  }
}
