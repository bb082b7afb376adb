/*
 * Connects SchoolResultFragmentTwo's four view fields to the views with matching ids in the given
 * layout, and sets them back to null on unbind, which is when the fragment's null checks on
 * stateLayout apply.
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

public class SchoolResultFragmentTwo_ViewBinding implements Unbinder {
  private SchoolResultFragmentTwo target;

  @UiThread
  public SchoolResultFragmentTwo_ViewBinding(SchoolResultFragmentTwo target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // supply all four.
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.materialHeader, "field 'materialHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run once; a second call throws because target is cleared on the first.
    SchoolResultFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialHeader = null;
    target.recyclerView = null;
    target.stateLayout = null;
    target.refreshLayout = null;
  }
}
