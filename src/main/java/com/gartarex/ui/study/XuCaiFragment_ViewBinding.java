/*
 * Stores XuCaiFragment's recyclerView, viewPager and tvShoucang views in its fields and sends
 * tvShoucang clicks to the fragment's OnClick. unbind clears the fields and the listener, and
 * throws if it is called a second time.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomViewPager2;

public class XuCaiFragment_ViewBinding implements Unbinder {
    private XuCaiFragment target;

    /**
     * Held separately so unbind can still remove the listener after target.tvShoucang has been set
     * to null.
     */
    private View tvShoucangView;

    public XuCaiFragment_ViewBinding(XuCaiFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager2.class);
        View view;
        // findRequiredView throws, with this description, if tv_shoucang is missing. castView then
        // throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_shoucang, "field 'tvShoucang' and method 'OnClick'");
        target.tvShoucang = Utils.castView(view, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
        tvShoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        XuCaiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.viewPager = null;
        target.tvShoucang = null;

        tvShoucangView.setOnClickListener(null);
        tvShoucangView = null;
    }
}
