/*
 * Looks up the views of a CoursesDetailsActivity4 layout by resource id, stores each one in the
 * matching field of the activity, and sends clicks on eleven of them to the activity's single
 * OnClick(View) handler. All binding happens in the constructor, one view at a time in the order
 * written. If a required view is missing or has the wrong class, the constructor throws and stops
 * at that point. Each clickable view is also kept in a private field here, because unbind() first
 * clears the activity's fields and then still needs these views to remove their listeners.
 * unbind() may be called once per instance.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartarex.R;
import com.gartarex.ui.views.CustomJzvd.MyJzvdStd;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.PlayPauseView;

public class CoursesDetailsActivity4_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it, and unbind() sets it back to null; unbind()
     * then treats null as the sign that this binding is already released.
     */
    private CoursesDetailsActivity4 target;

    /**
     * These clickable views are kept only so that unbind() can take their listeners off. By that
     * point unbind() has already nulled the activity's own references to the same views.
     */
    private View linearBackView;
    private View prevPlayIvView;
    private View playPauseIvView;
    private View nextPlayIvView;
    private View linearOneView;
    private View linearTwoView;
    private View linearVoiceView;
    private View linearVideoView;
    private View linearLikeView;
    private View linearShareView;
    private View linearSpeedView;

    /**
     * Binds against the window's decor view, so it must run after the activity's content view is
     * set. Before that, the lookups find nothing and the first required view throws.
     */
    public CoursesDetailsActivity4_ViewBinding(CoursesDetailsActivity4 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches the subtree under source by id. findRequiredView throws
     * IllegalStateException when the id is absent, and the message includes the quoted description
     * string. castView and findRequiredViewAsType throw when the view found is not of the
     * requested class. A layout change that drops or retypes any of these views therefore fails
     * here, at bind time.
     */
    public CoursesDetailsActivity4_ViewBinding(final CoursesDetailsActivity4 target, View source) {
        this.target = target;

        // A scratch slot for views that need both a field and a listener. It is reassigned before
        // every use.
        View view;
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        linearBackView = view;
        // All DebouncingOnClickListener instances share one enabled flag, which is switched back
        // on in a later main-thread pass. A second tap on any bound view before then is dropped,
        // so it does not reach OnClick a second time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eleven listeners call this same OnClick, passing the clicked view v, so the
                // handler can tell the sources apart by v.getId().
                target.OnClick(v);
            }
        });
        // Views that need no listener go through findRequiredViewAsType, which does the lookup and
        // the class check in one call.
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        target.viewVoice = Utils.findRequiredView(source, R.id.view_voice, "field 'viewVoice'");
        view = Utils.findRequiredView(source, R.id.linear_voice, "field 'linearVoice' and method 'OnClick'");
        target.linearVoice = Utils.castView(view, R.id.linear_voice, "field 'linearVoice'", LinearLayout.class);
        linearVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
        view = Utils.findRequiredView(source, R.id.linear_video, "field 'linearVideo' and method 'OnClick'");
        target.linearVideo = Utils.castView(view, R.id.linear_video, "field 'linearVideo'", LinearLayout.class);
        linearVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Here magic_indicator is checked and cast as a plain LinearLayout, so the view in this
        // layout must be a LinearLayout or a subclass of it.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", LinearLayout.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_like, "field 'linearLike' and method 'OnClick'");
        target.linearLike = Utils.castView(view, R.id.linear_like, "field 'linearLike'", LinearLayout.class);
        linearLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_share, "field 'linearShare' and method 'OnClick'");
        target.linearShare = Utils.castView(view, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
        linearShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
        target.ivLecturer = Utils.findRequiredViewAsType(source, R.id.iv_lecturer, "field 'ivLecturer'", CustomRoundAngleImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The seek bar and the two time labels are bound here without any listener.
        target.progressSb = Utils.findRequiredViewAsType(source, R.id.progressSb, "field 'progressSb'", SeekBar.class);
        target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
        target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_speed, "field 'linearSpeed' and method 'OnClick'");
        target.linearSpeed = Utils.castView(view, R.id.linear_speed, "field 'linearSpeed'", LinearLayout.class);
        linearSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // prevPlayIv and nextPlayIv are checked as LinearLayout. playPauseIv below must instead be
        // a PlayPauseView, or castView throws.
        view = Utils.findRequiredView(source, R.id.prevPlayIv, "field 'prevPlayIv' and method 'OnClick'");
        target.prevPlayIv = Utils.castView(view, R.id.prevPlayIv, "field 'prevPlayIv'", LinearLayout.class);
        prevPlayIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.playPauseIv, "field 'playPauseIv' and method 'OnClick'");
        target.playPauseIv = Utils.castView(view, R.id.playPauseIv, "field 'playPauseIv'", PlayPauseView.class);
        playPauseIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nextPlayIv, "field 'nextPlayIv' and method 'OnClick'");
        target.nextPlayIv = Utils.castView(view, R.id.nextPlayIv, "field 'nextPlayIv'", LinearLayout.class);
        nextPlayIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.linearVoiceLay = Utils.findRequiredViewAsType(source, R.id.linear_voice_lay, "field 'linearVoiceLay'", LinearLayout.class);
        // The video player, its container, the tab layout and the pager are bound here with field
        // assignment only; no listeners are attached to them.
        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
        target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", RelativeLayout.class);
        target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
        target.communityContainerTabContainer = Utils.findRequiredViewAsType(source, R.id.community_container_tab_container, "field 'communityContainerTabContainer'", LinearLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", CustomViewPager.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
        target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
        linearOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
        target.linearTwo = Utils.castView(view, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
        linearTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // This is the last lookup. If any earlier lookup threw, this field and every field after
        // the failure stay unset, and none of the later listeners is attached.
        target.linearLayGoumai = Utils.findRequiredViewAsType(source, R.id.linear_lay_goumai, "field 'linearLayGoumai'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CoursesDetailsActivity4 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view, so the activity no longer holds
        // them after unbinding.
        target.linearBack = null;
        target.tvVoice = null;
        target.viewVoice = null;
        target.linearVoice = null;
        target.tvVideo = null;
        target.viewVideo = null;
        target.linearVideo = null;
        target.magicIndicator = null;
        target.ivLike = null;
        target.linearLike = null;
        target.linearShare = null;
        target.linearTop = null;
        target.ivLecturer = null;
        target.tvDesc = null;
        target.tvTime = null;
        target.tvName = null;
        target.progressSb = null;
        target.durationTv = null;
        target.progressTv = null;
        target.tvSpeed = null;
        target.linearSpeed = null;
        target.prevPlayIv = null;
        target.playPauseIv = null;
        target.nextPlayIv = null;
        target.linearVoiceLay = null;
        target.jzVideo = null;
        target.frameVideo = null;
        target.toolbarTab = null;
        target.communityContainerTabContainer = null;
        target.viewPager2 = null;
        target.tvOne = null;
        target.linearOne = null;
        target.tvTwo = null;
        target.linearTwo = null;
        target.linearLayGoumai = null;

        // Each anonymous listener captured the activity through the final target parameter. Taking
        // the listeners off the kept views stops the view tree from keeping the activity reachable
        // through them.
        linearBackView.setOnClickListener(null);
        linearBackView = null;
        prevPlayIvView.setOnClickListener(null);
        prevPlayIvView = null;
        playPauseIvView.setOnClickListener(null);
        playPauseIvView = null;
        nextPlayIvView.setOnClickListener(null);
        nextPlayIvView = null;
        linearOneView.setOnClickListener(null);
        linearOneView = null;
        linearTwoView.setOnClickListener(null);
        linearTwoView = null;
        linearVoiceView.setOnClickListener(null);
        linearVoiceView = null;
        linearVideoView.setOnClickListener(null);
        linearVideoView = null;
        linearLikeView.setOnClickListener(null);
        linearLikeView = null;
        linearShareView.setOnClickListener(null);
        linearShareView = null;
        linearSpeedView.setOnClickListener(null);
        linearSpeedView = null;
    }
}
