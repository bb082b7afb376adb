/*
 * Shows one class's detail page. init reads the class id and builds a three-page pager with its
 * tab strip. loadData sends that id, so the id must be read first. The detail answer fills the
 * header and lists and passes content to the introduction and courseware pages. The play button
 * sends a separate request for a media path and starts the embedded player with it, and shows the
 * hidden overlays again if that request fails. The id and the title are shared fields: the id goes
 * into both requests and the comments page, and the title set by showDetail labels the player.
 */
package com.gartarex.ui.study;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.LabelBean;
import com.gartarex.bean.ProgramaClassCoursewareListBean;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.bean.VoicePathBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.home.adapter.HomeFragmentStatePagerAdapter;
import com.gartarex.ui.study.adapter2.CourseFileListAdapter;
import com.gartarex.ui.study.adapter2.CourseLabelListAdapter;
import com.gartarex.ui.views.CustomJzvd.MyJzvdStd;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.ScaleTransitionPagerTitleView;
import com.gartarex.ui.views.magicindicator.MagicIndicator;
import com.gartarex.ui.views.magicindicator.ViewPagerHelper;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of one class (extra "programaClassId", from StudyClassFragment): the same header as its
 * list row (player, play count, duration, title, courseware and keyword lists) over the tabs
 * introduction, courseware and comments.
 */
public class StudyClassDetailsActivity extends BaseActivity implements OptListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.linear_lay)
    LinearLayout linearLay;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.linear_start)
    LinearLayout linearStart;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerviewOne)
    RecyclerView recyclerviewOne;
    @BindView(R.id.recyclerviewTwo)
    RecyclerView recyclerviewTwo;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;

    /**
     * Holds 0 when the intent has no "programaClassId" extra. The detail request, the path request
     * and the comments page all receive this value.
     */
    private int programaClassId;
    /**
     * Starts empty and is replaced only in showDetail, so a play answer that comes before the
     * detail gives the player an empty title.
     */
    private String title = "";
    /**
     * These two pages are kept as fields because showDetail writes into them after the detail
     * arrives. The comments page needs only the id, which initPager gives it, so it is not kept.
     */
    private CourseIntroductionFragment courseIntroductionFragment;
    private CourseJianFragment courseJianFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_study_class_details;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Configures the system bars against linear_top, with dark status and navigation icons and a
     * white navigation bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * initPager runs here because showDetail later writes into the fragments it creates. Without
     * them the detail answer would have no pages to fill.
     */
    @Override
    public void init() {
        programaClassId = getIntent().getIntExtra("programaClassId", 0);
        initPager();
    }

    /**
     * The result comes back to onSuccess or onFail under the tag R.id.programaClassDetail. Those
     * methods use the tag to tell this answer apart from the path request.
     */
    @Override
    public void loadData() {
        OkEntityRequest<ProgramaClassDetailBean> request = new OkEntityRequest(R.id.programaClassDetail, Constants.programaClassDetail, ProgramaClassDetailBean.class);
        request.addParams("programaClassId", programaClassId);
        requestOkhttpEntity(request);
    }

    /**
     * Pauses the current video when the screen leaves the foreground, before the base class
     * handles the pause.
     */
    @Override
    protected void onPause() {
        JzvdStd.goOnPlayOnPause();
        super.onPause();
    }

    /**
     * Releases every Jzvd player before the activity is destroyed, so playback does not outlive
     * the screen.
     */
    @Override
    protected void onDestroy() {
        JzvdStd.releaseAllVideos();
        super.onDestroy();
    }

    @OnClick({R.id.linear_back, R.id.iv_start})
    public void OnClick(View view) {
        // When AntiShake.check returns true for this id, the tap is ignored entirely, so neither
        // branch runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.linear_back:
                // Back finishes this screen through the app-wide AppDroid instance rather than
                // calling finish directly.
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.iv_start:
                // As in the list row: the overlays hide while the path is fetched and played.
                linearStart.setVisibility(View.INVISIBLE);
                linearLay.setVisibility(View.INVISIBLE);
                showProgress("正在获取...");
                // The path request carries the class id and fileType 2 and is matched by the tag
                // R.id.getFilePath. The progress shown just above is hidden again in both
                // onSuccess and onFail.
                OkEntityRequest<VoicePathBean> request = new OkEntityRequest<VoicePathBean>(R.id.getFilePath, Constants.getFilePath, VoicePathBean.class);
                request.addParams("programaClassId", programaClassId);
                request.addParams("fileType", 2);
                request.setHeader(true);
                request.setType(2);
                requestOkhttpEntity(request);
                break;
        }
    }

    /**
     * A courseware row's tv_load moves to the courseware tab, which opens files with its checks.
     */
    @Override
    public void onOptClick(View view, Object position) {
        // Index 1 is the second fragment added in initPager, the courseware page. The clicked
        // row's position is not used.
        viewpager.setCurrentItem(1);
    }

    @Override
    protected void onSuccess(int tag, InfoResult result) {
        switch (tag) {
            case R.id.programaClassDetail:
                // A null bean is ignored silently, so the header keeps its layout defaults and no
                // toast is shown.
                final ProgramaClassDetailBean bean = (ProgramaClassDetailBean) result.getT();
                if (bean != null) {
                    // The pages get their views at the pager's first layout, which an early
                    // answer can precede: a post runs after it.
                    viewpager.post(new Runnable() {
                        @Override
                        public void run() {
                            showDetail(bean);
                        }
                    });
                }
                break;
            case R.id.getFilePath:
                // Hides the progress the start tap opened. A null answer still starts the player,
                // but with an empty path.
                hideProgress();
                VoicePathBean voicePathBean = (VoicePathBean) result.getT();
                // title is whatever showDetail last stored, or empty if the detail has not arrived
                // yet.
                jzVideo.setUp(voicePathBean != null ? voicePathBean.getFilePath() : "", title, Jzvd.SCREEN_NORMAL);
                jzVideo.startVideo();
                break;
        }
    }

    @Override
    protected void onFail(int tag, InfoResult result) {
        switch (tag) {
            case R.id.programaClassDetail:
                showToast(result.getDesc());
                break;
            case R.id.getFilePath:
                hideProgress();
                linearStart.setVisibility(View.VISIBLE);
                linearLay.setVisibility(View.VISIBLE);
                showToast(result.getDesc());
                break;
        }
    }

    /**
     * Runs on the main thread through viewpager.post. It fills the header, both lists and the
     * first two pages from one bean.
     */
    private void showDetail(ProgramaClassDetailBean bean) {
        title = bean.getTitle();
        tvTitle.setText(title);
        tvCount.setText(bean.getPlayNum() + "次播放");
        // A null or empty duration is shown as an empty text.
        tvTime.setText(TextUtils.isEmpty(bean.getDuration()) ? "" : bean.getDuration());
        // The cover goes into the player's thumbnail. The default cover shape shows while it loads
        // and also if loading fails.
        Glide.with(this).load(bean.getPicPath()).error(R.drawable.shape_default_book_cover)
                .placeholder(R.drawable.shape_default_book_cover).centerCrop().into(jzVideo.thumbImageView);

        List<ProgramaClassCoursewareListBean> files = bean.getProgramaClassCoursewareList();
        // A null or empty courseware list hides the list. Each row receives this activity as its
        // listener, so a row's option click reaches onOptClick.
        if (files != null && files.size() > 0) {
            recyclerviewOne.setVisibility(View.VISIBLE);
            recyclerviewOne.setLayoutManager(new LinearLayoutManager(this));
            recyclerviewOne.setAdapter(new CourseFileListAdapter(this, files, R.layout.item_layout_file_one, this));
        } else {
            recyclerviewOne.setVisibility(View.GONE);
        }

        // Keywords are comma separated, one label each.
        List<LabelBean> labels = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getKeywords())) {
            // split keeps empty pieces in the middle but drops trailing ones. So "a,,b" gives
            // three labels, one of them empty, while "a,b," gives two.
            for (String keyword : bean.getKeywords().split(",")) {
                LabelBean labelBean = new LabelBean();
                labelBean.setName(keyword);
                labels.add(labelBean);
            }
        }
        LinearLayoutManager labelManager = new LinearLayoutManager(this);
        labelManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTwo.setLayoutManager(labelManager);
        // The adapter is set even with no keywords, so the row shows nothing instead of keeping
        // earlier labels.
        recyclerviewTwo.setAdapter(new CourseLabelListAdapter(this, labels, R.layout.item_layout_label_one));

        // The class's own HTML text, as the lesson pages show it (VoiceStudyFragment).
        if (!TextUtils.isEmpty(bean.getProgramaContent())) {
            // Skipped when the content is empty or null, so the introduction page keeps what it
            // already shows.
            courseIntroductionFragment.setContent(bean.getProgramaContent());
        }
        courseJianFragment.setIfMember(bean.getIfMember());
        courseJianFragment.setData(bean);
    }

    /**
     * Adds the pages in a fixed order, introduction, courseware, comments; onOptClick's index 1
     * depends on it. Then it ties the tab strip to the pager.
     */
    private void initPager() {
        final List<String> titles = new ArrayList<>();
        titles.add("课程介绍");
        titles.add("课件");
        titles.add("评论");
        List<Fragment> fragments = new ArrayList<>();
        courseIntroductionFragment = CourseIntroductionFragment.newInstance();
        courseJianFragment = CourseJianFragment.newInstance();
        CourseCommentsFragment courseCommentsFragment = CourseCommentsFragment.newInstance();
        // Stored before the page loads, so its first request carries the class id.
        courseCommentsFragment.setProgramaClassId(programaClassId);
        fragments.add(courseIntroductionFragment);
        fragments.add(courseJianFragment);
        fragments.add(courseCommentsFragment);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state, and the other attached pages stay at started.
        HomeFragmentStatePagerAdapter adapter = new HomeFragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        viewpager.setAdapter(adapter);
        // All three pages stay attached, so the detail can reach them whenever it arrives.
        viewpager.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator reads the same final titles list as the pager adapter, so its count and
        // labels match the three pages.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(16);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.hint));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.black));
                // index is captured per title, so tapping a title selects the page at the same
                // position in the list.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(ContextCompat.getColor(context, R.color.red));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind keeps the indicator in step with the pager, so a swipe moves the selected tab as
        // well as a tap does.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }
}
