/*
 * Fills the fragment's five view fields from the inflated layout, looking each one up by id and
 * type so that a missing or mistyped view fails at once, and sets them back to null in unbind.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.youth.banner.Banner;

public class CourseJianFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its null value marks the bindings as already cleared.
     */
    private CourseJianFragment target;

    public CourseJianFragment_ViewBinding(CourseJianFragment target, View source) {
        this.target = target;

        target.linearOneOne = Utils.findRequiredViewAsType(source, R.id.linear_one_one, "field 'linearOneOne'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.linearOneTwo = Utils.findRequiredViewAsType(source, R.id.linear_one_two, "field 'linearOneTwo'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseJianFragment target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearOneOne = null;
        target.banner = null;
        target.relativeLayout = null;
        target.linearOneTwo = null;
        target.recyclerView = null;
    }
}
