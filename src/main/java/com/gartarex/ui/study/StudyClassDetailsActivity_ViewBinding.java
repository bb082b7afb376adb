/*
 * Wires the views of a study class details screen into the fields of StudyClassDetailsActivity and
 * releases them again. The constructor looks up each view by resource id in a root view and
 * assigns it to the matching activity field. It also gives the back bar and the start icon click
 * listeners that forward to the activity's OnClick. unbind later clears those fields and detaches
 * the listeners. Construction has to come first, and unbind may run only once.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomJzvd.MyJzvdStd;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.magicindicator.MagicIndicator;

public class StudyClassDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * is detected.
     */
    private StudyClassDetailsActivity target;

    /**
     * Views that were given click listeners, kept so that unbind can detach them; viewSource is
     * the back bar and viewSource1 is the start icon.
     */
    private View viewSource;
    private View viewSource1;

    public StudyClassDetailsActivity_ViewBinding(StudyClassDetailsActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public StudyClassDetailsActivity_ViewBinding(final StudyClassDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description when the id is absent, so a
        // layout without linear_back cannot be bound.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        viewSource = view;
        // The debouncing listener drops clicks that come in quick succession, so one tap reaches
        // OnClick once; the clicked view is passed along so OnClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.linearLay = Utils.findRequiredViewAsType(source, R.id.linear_lay, "field 'linearLay'", LinearLayout.class);
        // Same pattern as the back bar: the start icon both fills a field and routes its clicks to
        // OnClick.
        view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'OnClick'");
        target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.linearStart = Utils.findRequiredViewAsType(source, R.id.linear_start, "field 'linearStart'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerviewOne = Utils.findRequiredViewAsType(source, R.id.recyclerviewOne, "field 'recyclerviewOne'", RecyclerView.class);
        target.recyclerviewTwo = Utils.findRequiredViewAsType(source, R.id.recyclerviewTwo, "field 'recyclerviewTwo'", RecyclerView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        StudyClassDetailsActivity target = this.target;
        // A second unbind throws instead of running again on a binding that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.linearTop = null;
        target.jzVideo = null;
        target.tvCount = null;
        target.tvTime = null;
        target.linearLay = null;
        target.ivStart = null;
        target.linearStart = null;
        target.tvTitle = null;
        target.recyclerviewOne = null;
        target.recyclerviewTwo = null;
        target.magicIndicator = null;
        target.viewpager = null;

        // The listeners are detached after the fields are cleared; both viewSource fields are
        // non-null here because the constructor set them.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
    }
}
