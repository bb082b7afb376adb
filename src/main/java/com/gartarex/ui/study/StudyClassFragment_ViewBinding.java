/*
 * Binds the four views of StudyClassFragment by resource id from the given root view and clears
 * them in unbind. Each lookup throws when its id is missing or the view has the wrong class.
 * unbind throws on a second call, because the first call sets the target reference to null.
 */
package com.gartarex.ui.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartarex.R;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.views.MaterialHeader;

public class StudyClassFragment_ViewBinding implements Unbinder {
    private StudyClassFragment target;

    /**
     * source is the root of the fragment's layout; no click listeners are attached here, so unbind
     * only has fields to clear.
     */
    public StudyClassFragment_ViewBinding(StudyClassFragment target, View source) {
        this.target = target;

        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.materialHeader, "field 'materialHeader'", MaterialHeader.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StudyClassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.materialHeader = null;
        target.recyclerView = null;
        target.stateLayout = null;
        target.refreshLayout = null;
    }
}
