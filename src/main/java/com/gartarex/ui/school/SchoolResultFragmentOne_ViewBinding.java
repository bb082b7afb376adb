/*
 * Connects the fragment's four @BindView fields to views in the inflated layout and releases them
 * again. The constructor looks up each view by id in source, and findRequiredViewAsType fails if a
 * view is missing or has another type. After unbind, the fields are null.
 */
package com.gartarex.ui.school;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartarex.R;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.views.MaterialHeader;

public class SchoolResultFragmentOne_ViewBinding implements Unbinder {
    private SchoolResultFragmentOne target;

    @UiThread
    public SchoolResultFragmentOne_ViewBinding(SchoolResultFragmentOne target, View source) {
        this.target = target;

        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.materialHeader, "field 'materialHeader'", MaterialHeader.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SchoolResultFragmentOne target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.materialHeader = null;
        target.recyclerView = null;
        target.stateLayout = null;
        target.refreshLayout = null;
    }
}
