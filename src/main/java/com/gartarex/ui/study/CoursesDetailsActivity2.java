/*
 * Shows one lesson of a course with two stacked pagers: an upper audio/video pager whose two
 * fragments pass the playback position to each other on a page switch, and a lower pager of
 * introduction, directory and comments. Loading is a chain of requests. When only a lesson id
 * arrives, the lesson detail is fetched to learn the course id; the course detail then fills the
 * price bar and lower tabs; a second lesson-detail request fills the players and the favourite
 * button. Event-bus messages from the fragments select lessons, stop playback or trigger
 * refetches, all routed through handlerMeg. On exit the screen either reports a changed favourite
 * state or stores the current page and playback position, depending on the flag extra.
 */
package com.gartarex.ui.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.bean.ProgramaDetailBean;
import com.gartarex.bean.ProgramaFileListBean;
import com.gartarex.bean.RogramaClassPicPPTListBean;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.ui.home.adapter.HomeFragmentStatePagerAdapter;
import com.gartarex.ui.service.MediaPlayerService;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.ScaleTransitionPagerTitleView;
import com.gartarex.ui.views.magicindicator.MagicIndicator;
import com.gartarex.ui.views.magicindicator.ViewPagerHelper;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.ScaleAnimatorUtils;
import com.gartarex.utils.ShareUtils;
import com.gartarex.utils.screen.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every network result arrives in onSuccess or onFail keyed by the R.id value given when the
 * request was built, so each request method and its switch case must use the same id.
 */
public class CoursesDetailsActivity2 extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.linear_like)
    LinearLayout linearLike;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    /**
     * Bottom purchase bar holding the two price buttons; setButtomLay and flag 1 messages show or
     * hide it.
     */
    @BindView(R.id.linear_lay)
    LinearLayout linearLay;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Upper pager with the audio page at 0 and the video page at 1; its height switches between
     * 240dp and 200dp by page.
     */
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.linear_share)
    LinearLayout linearShare;
    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;
    @BindView(R.id.community_container_tab_container)
    LinearLayout communityContainerTabContainer;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    /**
     * Lower pager for introduction, directory and comments, labelled through toolbarTab.
     */
    @BindView(R.id.viewPager2)
    CustomViewPager viewPager2;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;
    /**
     * Lesson id; 0 means none is known yet, and both lesson-detail request methods then send
     * nothing.
     */
    private int programaClassId = 0;
    /**
     * Course id; 0 makes loadData start from the lesson detail to discover it, and the refetch
     * paths in handlerMeg and look_user also treat -1 as unknown.
     */
    private int programaId = 0;
    /**
     * The field keeps referring to the same list object, whose contents a flag 24 message
     * replaces; flag 25 and 26 messages index into it.
     */
    private List<ProgramaFileListBean> dataBeans = new ArrayList<>();
    /**
     * Index of the selected lesson in dataBeans, -1 when none has been chosen.
     */
    private int position = -1;
    /**
     * Current page of the upper pager: 0 for audio, 1 for video. Starts from the index extra and
     * follows page selection.
     */
    private int index = 0;
    private VideoStudyFragment2 videoStudyFragment;
    private VoiceStudyFragment2 voiceStudyFragment;
    /**
     * 1 when the current lesson is a favourite; decides whether a tap on the like button asks to
     * remove (0) or add (1).
     */
    private int ifCollect=0;
    /**
     * Course's ifMember value copied by setButtomLay and passed on to the fragments; 1 hides the
     * purchase bar.
     */
    private int ifMember=0;
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter2;
    private CourseIntroductionFragment courseIntroductionFragment;
    private CourseDirectoryFragment courseDirectoryFragment;
    private CourseCommentsFragment courseCommentsFragment;
    /**
     * True until the first successful lesson-detail response, which records the starting favourite
     * state once.
     */
    private boolean operator1 = true;
    /**
     * Exit mode from the intent, default 1: mode 2 reports favourite changes on exit, mode 1 saves
     * page and playback position.
     */
    private int flag =1;
    private boolean operation = false;
    /**
     * Playback offset from the intent, applied only when a flag 24 message selects a lesson.
     */
    private long milliseconds = 0;
    private ProgramaDetailBean programaDetailBean;
    private ProgramaClassDetailBean programaClassDetailBean;
    /**
     * Local user store, rewritten when a refreshed user profile arrives.
     */
    private UserDao userDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Keeps the top bar below the status bar and uses dark status and navigation icons on a
        // white navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        // The video player gets the first chance at the back press; only when it declines does the
        // activity handle it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen leaves the foreground, so video does not keep
        // playing behind another screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init() {
        userDao=new UserDao(this);
        // The extras are read before any view setup because initViews uses index to choose the
        // starting page.
        flag=getIntent().getIntExtra("flag",1);
        index = getIntent().getIntExtra("index", 0);
        programaClassId = getIntent().getIntExtra("programaClassId", 0);
        programaId = getIntent().getIntExtra("programaId", 0);
        milliseconds = getIntent().getLongExtra("milliseconds", 0);
        operation = getIntent().getBooleanExtra("operation", false);

        // The upper pager starts at the 240dp height of the audio page; the listener added in
        // initMagicIndicator switches it later.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
        layoutParams.height = DensityUtil.getInstance().dpToPx(240);
        viewpager.setLayoutParams(layoutParams);
        // initMagicIndicator runs before initViews, so its height listener is already registered
        // when the adapter and starting page are set.
        initMagicIndicator();
        initViews();
        initViews2();
        // A second page listener on the same pager, handling the media handoff between the two
        // players.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: video at 12000 ms and the user swipes to audio: the video is stopped,
                // its position 12000 is read, and the audio fragment continues from 12000 through
                // bofang2 if it has a voice path. A position of 0 means nothing was playing, and
                // the audio stays idle.
                index = position;
                if (index == 0) {
                    if (videoStudyFragment != null) {
                        videoStudyFragment.stopVideo();
                    }

                    if (videoStudyFragment.getJzVideo() != null) {
                        long progress = videoStudyFragment.getJzVideo().getCurrentPositionWhenPlaying();
                        if (progress != 0) {
                            if (voiceStudyFragment != null&&!TextUtils.isEmpty(voiceStudyFragment.getVoicePath())) {
                                voiceStudyFragment.bofang2(progress);
                            }

                        }
                    }

                } else if (index == 1 && voiceStudyFragment != null) {
                    // Reverse direction: audio is stopped, the media service's position becomes
                    // the video's seekToInAdvance start point and the video is started; this needs
                    // a service binder and a video path.
                    voiceStudyFragment.stopVoice();
                    if (MediaPlayerService.getService().getBinder() != null) {
                        long progress = MediaPlayerService.getService().getBinder().getCurrentPosition();
                        if (progress != 0) {
                            if (videoStudyFragment != null&&!TextUtils.isEmpty(videoStudyFragment.getVideoPath())) {
                                if (videoStudyFragment.getJzVideo() != null) {
                                    videoStudyFragment.getJzVideo().seekToInAdvance = progress;
                                    videoStudyFragment.getJzVideo().startVideo();
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ShareUtils.deleAll runs only after the resume values have been taken from the intent
        // extras, which are this screen's source for them.
        ShareUtils.getInstance().deleAll();
    }

    /**
     * Shows the purchase bar with course price and member price, each suffixed with 元, unless the
     * logged-in user has studyMemberStatus 1 or the course's ifMember is 1. Example: no user,
     * ifMember 0, price 99: bar visible, tvOne reads 99元. ifMember is copied into the field on
     * every path, so later calls pass the fresh value to the fragments.
     */
    private void setButtomLay(ProgramaDetailBean programaDetailBean) {
        ifMember=programaDetailBean.getIfMember();

        if (AppDroid.getInstance().getUserInfo() != null) {
            if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                linearLay.setVisibility(View.GONE);
            } else {
                ifMember=programaDetailBean.getIfMember();
                if (ifMember == 1) {
                    linearLay.setVisibility(View.GONE);
                }else{
                    linearLay.setVisibility(View.VISIBLE);
                    tvOne.setText(programaDetailBean.getPrice()+"元");
                    tvTwo.setText(programaDetailBean.getMemberPrice()+"元");
                }
            }
        } else {
            ifMember=programaDetailBean.getIfMember();
            if (ifMember == 1) {
                linearLay.setVisibility(View.GONE);
            }else{
                linearLay.setVisibility(View.VISIBLE);
                tvOne.setText(programaDetailBean.getPrice()+"元");
                tvTwo.setText(programaDetailBean.getMemberPrice()+"元");
            }
        }
    }

    @Override
    public void loadData() {
        // Without a course id the lesson detail is fetched first under programaClassDetail2, whose
        // success sets programaId and continues with getProgramaDetail; with one, the chain starts
        // at the course detail. When both ids are 0, nothing is requested.
        if (programaId==0){
            getProgramaClassDetail2();
        }else {
            getProgramaDetail();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       if (keyCode != KeyEvent.KEYCODE_BACK) {
           return super.onKeyDown(keyCode, event);
       }
       // The video player may use the back press itself, e.g. to leave fullscreen; the screen
       // then stays open and nothing is reported.
       if (Jzvd.backPress()) {
           return true;
       }
       // Mode 2 posts flag 32 when the favourite state differs from the one first loaded, or when
       // no lesson detail has arrived. Example: loaded as favourite (1), tapped off (0): 0 differs
       // from 1, so flag 32 is sent; tapping twice returns to 1 and nothing is sent.
       if (flag==2){
           if (programaClassDetailBean!=null){
               if (secondLike!=firstIsLike){
                   MsgBean msgBean=new MsgBean();
                   msgBean.setFlag(32);
                   getEventBus().post(msgBean);
               }
           }else {
               MsgBean msgBean=new MsgBean();
               msgBean.setFlag(32);
               getEventBus().post(msgBean);
           }

       }else if (flag==1){
           // Mode 1 stores the visible page under index and that page's player position under
           // milliseconds; a position of 0 is not written, leaving whatever milliseconds value
           // ShareUtils already holds.
           if (index == 0) {
               ShareUtils.getInstance().putInt("index", 0);
               if (voiceStudyFragment != null) {
                   long progress = MediaPlayerService.getService().getBinder().getCurrentPosition();
                   if (progress != 0) {
                       ShareUtils.getInstance().putLong("milliseconds", progress);
                   }
               }

           } else if (index == 1) {
               ShareUtils.getInstance().putInt("index", 1);
               if (videoStudyFragment.getJzVideo() != null) {
                   long progress = videoStudyFragment.getJzVideo().getCurrentPositionWhenPlaying();
                   if (progress != 0) {
                       ShareUtils.getInstance().putLong("milliseconds", progress);
                   }
               }
           }
           // Flag 33 is posted in mode 1 whether or not a position was saved.
           MsgBean msgBean=new MsgBean();
           msgBean.setFlag(33);
           getEventBus().post(msgBean);
       }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each button first passes AntiShake.check with its own view id; a true result drops the
     * click.
     */
    @OnClick({R.id.linear_back, R.id.linear_like, R.id.linear_one, R.id.linear_two, R.id.linear_share})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                // Same exit reporting as onKeyDown, except that mode 1 stores page and position
                // without posting flag 33; the screen is then closed through
                // AppDroid.finishActivity.
                if (flag==2){
                    if (programaClassDetailBean!=null){
                        if (secondLike!=firstIsLike){
                            MsgBean msgBean=new MsgBean();
                            msgBean.setFlag(32);
                            getEventBus().post(msgBean);
                        }
                    }else {
                        MsgBean msgBean=new MsgBean();
                        msgBean.setFlag(32);
                        getEventBus().post(msgBean);
                    }

                }else if (flag==1){
                    if (index == 0) {
                        ShareUtils.getInstance().putInt("index", 0);
                        if (voiceStudyFragment != null) {
                            long progress = MediaPlayerService.getService().getBinder().getCurrentPosition();
                            if (progress != 0) {
                                ShareUtils.getInstance().putLong("milliseconds", progress);
                            }
                        }

                    } else if (index == 1) {
                        ShareUtils.getInstance().putInt("index", 1);
                        if (videoStudyFragment.getJzVideo() != null) {
                            long progress = videoStudyFragment.getJzVideo().getCurrentPositionWhenPlaying();
                            if (progress != 0) {
                                ShareUtils.getInstance().putLong("milliseconds", progress);
                            }
                        }
                    }
                }

                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_like:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                // Favouriting needs a logged-in user; otherwise the login screen opens with flag 1
                // and no request is sent.
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                    return;
                }

                // The request asks for the opposite of the current state; ifCollect and the icon
                // change only when onSuccess receives the confirmation.
                if (ifCollect == 1) {
                    submitSubmitComment(0);
                } else {
                    submitSubmitComment(1);
                }
                break;
            case R.id.linear_one:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                // Both players are stopped before the app moves to a login or purchase screen.
                if (voiceStudyFragment != null) {
                    voiceStudyFragment.stopVoice();
                }
                if (videoStudyFragment != null) {
                    videoStudyFragment.stopVideo();
                }
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                } else {
                    // Course purchase needs a known course id; with programaId 0 the click only
                    // stops playback.
                    if (programaId!=0){
                        Intent intent = new Intent(this, GouMaiActivity.class);
                        intent.putExtra("programaId", programaId);
                        startActivity(intent);
                    }

                }

                break;
            case R.id.linear_two:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                if (voiceStudyFragment != null) {
                    voiceStudyFragment.stopVoice();
                }
                if (videoStudyFragment != null) {
                    videoStudyFragment.stopVideo();
                }

                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                } else {
                    // Membership purchase does not depend on the course id.
                    startActivity(new Intent(this, GouMaiVipActivity.class));
                }

                break;
            case R.id.linear_share:
                showToast("开发中...");
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean messageBean) {
        super.handlerMeg(messageBean);
        // Flag 1: a member (studyMemberStatus 1) gets the purchase bar hidden; anyone else gets it
        // shown and the loading chain rerun to refresh prices.
        if (messageBean.getFlag() == 1) {
            if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                linearLay.setVisibility(View.GONE);
            } else {
                linearLay.setVisibility(View.VISIBLE);
                if (programaId==0){
                    getProgramaClassDetail2();
                }else {
                    getProgramaDetail();
                }
            }
        } else if (messageBean.getFlag() == 24) {
            // Flag 24 carries the lesson list as object and the chosen index as objectTwo. An
            // existing programaClassId is kept; only when it is 0 is it taken from the chosen
            // entry, or from the first entry when the index is -1, before the lesson detail is
            // requested.
            List<ProgramaFileListBean> dataBeans1 = (List<ProgramaFileListBean>) messageBean.getObject();
            position = (int) messageBean.getObjectTwo();
            if (position != -1) {
                if (programaClassId==0){
                    programaClassId = dataBeans1.get(position).getProgramaClassId();
                }
                getProgramaClassDetail();
            } else {
                if (programaClassId==0){
                    programaClassId = dataBeans1.get(0).getProgramaClassId();
                }
                getProgramaClassDetail();
            }

            // The field's own list is cleared and refilled, then handed with membership and ids to
            // both players.
            if (dataBeans != null && dataBeans.size() > 0) {
                dataBeans.clear();
            }
            dataBeans.addAll(dataBeans1);
            if (voiceStudyFragment != null) {
                voiceStudyFragment.setDataBeans(dataBeans,ifMember,programaId, programaClassId, position);
            }
            if (videoStudyFragment != null) {
                videoStudyFragment.setDataBeans(dataBeans,ifMember,programaId, programaClassId, position);
            }

            // The fragment for the visible page gets true and the other false; both receive the
            // intent's milliseconds as start offset. Example: index 1, position 3: voice gets
            // (false, 3, ms), video gets (true, 3, ms).
            if (position != -1) {
                if (index == 0) {
                    if (voiceStudyFragment != null) {
                        voiceStudyFragment.setPosition(true, position, milliseconds);
                    }
                    if (videoStudyFragment != null) {
                        videoStudyFragment.setPosition(false, position, milliseconds);
                    }
                } else {
                    if (voiceStudyFragment != null) {
                        voiceStudyFragment.setPosition(false, position, milliseconds);
                    }
                    if (videoStudyFragment != null) {
                        videoStudyFragment.setPosition(true, position, milliseconds);
                    }
                }
            }
        } else if (messageBean.getFlag() == 31) {
            // Flag 31 selects a lesson like flag 24 but starts at 0 ms and requests nothing.
            position = (int) messageBean.getObjectTwo();
            if (position != -1) {
                if (index == 0) {
                    if (voiceStudyFragment != null) {
                        voiceStudyFragment.setPosition(true, position, 0);
                    }
                    if (videoStudyFragment != null) {
                        videoStudyFragment.setPosition(false, position, 0);
                    }
                } else {
                    if (voiceStudyFragment != null) {
                        voiceStudyFragment.setPosition(false, position, 0);
                    }
                    if (videoStudyFragment != null) {
                        videoStudyFragment.setPosition(true, position, 0);
                    }
                }
            }
        } else if (messageBean.getFlag() == 25) {
            // Flag 25 carries the index as object, not objectTwo; it starts that lesson at 0 ms on
            // the visible page and loads its detail from dataBeans, which must already hold the
            // index.
            position = (int) messageBean.getObject();
            //播放index
            if (index == 0) {
                if (voiceStudyFragment != null) {
                    voiceStudyFragment.setPosition(true, position, 0);
                }
                if (videoStudyFragment != null) {
                    videoStudyFragment.setPosition(false, position, 0);
                }
            } else {
                if (voiceStudyFragment != null) {
                    voiceStudyFragment.setPosition(false, position, 0);
                }
                if (videoStudyFragment != null) {
                    videoStudyFragment.setPosition(true, position, 0);
                }
            }
            programaClassId = dataBeans.get(position).getProgramaClassId();
            getProgramaClassDetail();
        } else if (messageBean.getFlag() == 26) {
            // Flag 26 first updates the directory fragment's selection, then loads the lesson
            // detail and restarts playback at 0 ms.
            position = (int) messageBean.getObject();

            if (courseDirectoryFragment != null) {
                courseDirectoryFragment.refreshData(position);
            }
            programaClassId = dataBeans.get(position).getProgramaClassId();
            getProgramaClassDetail();

            if (index == 0) {
                if (voiceStudyFragment != null) {
                    voiceStudyFragment.setPosition(true, position, 0);
                }
                if (videoStudyFragment != null) {
                    videoStudyFragment.setPosition(false, position, 0);
                }
            } else {
                if (voiceStudyFragment != null) {
                    voiceStudyFragment.setPosition(false, position, 0);
                }
                if (videoStudyFragment != null) {
                    videoStudyFragment.setPosition(true, position, 0);
                }
            }

        }else if (messageBean.getFlag() == 28) {
            // Flags 28 and 27 stop only the video or only the audio.
            if (videoStudyFragment != null) {
                videoStudyFragment.stopVideo();
            }
        }else if (messageBean.getFlag() == 27) {
            if (voiceStudyFragment != null) {
                voiceStudyFragment.stopVoice();
            }
        }else if (messageBean.getFlag() == 18) {
            // Flag 18 reruns the loading chain from the course detail when the course id is known,
            // otherwise from the lesson detail.
            if(programaId!=0&&programaId!=-1){
                getProgramaDetail();
            }else {
                getProgramaClassDetail2();
            }
        }else if (messageBean.getFlag()== 19){
            // Flag 19 refreshes the user profile, and that response reruns the chain as well.
            lookUser();
        }
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult infoResult) {
        switch (requestCode) {
            // Course detail fills the purchase bar, introduction and directory, then requests the
            // lesson detail. setButtomLay runs first because it sets the ifMember value passed to
            // the fragments.
            case R.id.programaDetail:
                programaDetailBean = (ProgramaDetailBean) infoResult.getT();
                if (programaDetailBean != null) {
                    setButtomLay(programaDetailBean);
                    if (courseIntroductionFragment != null) {
                        courseIntroductionFragment.setContent(programaDetailBean.getContent());
                    }
                    if (courseDirectoryFragment!=null){
                        courseDirectoryFragment.setData(ifMember,programaId,programaClassId);
                    }
                    if (courseIntroductionFragment != null) {
                        courseIntroductionFragment.setIfMember(ifMember);
                    }

                   getProgramaClassDetail();
                }

                break;
            // This lesson detail serves only to learn its course id; the chain continues with the
            // course detail, which in turn requests programaClassDetail.
            case R.id.programaClassDetail2:
                programaClassDetailBean = (ProgramaClassDetailBean) infoResult.getT();
                if (programaClassDetailBean != null) {
                    programaId=programaClassDetailBean.getProgramaId();
                    getProgramaDetail();
                }
                break;
            // Full lesson detail sets the favourite state and icon, gives the introduction the
            // picture slides and the free flag, and hands the whole bean to both players.
            case R.id.programaClassDetail:
                programaClassDetailBean = (ProgramaClassDetailBean) infoResult.getT();
                if (programaClassDetailBean != null) {
                    ifCollect = programaClassDetailBean.getIfCollect();
                    int ifFree = programaClassDetailBean.getIfFree();
                    List<RogramaClassPicPPTListBean> rogramaClassPicPPTList = programaClassDetailBean.getProgramaClassPicList();
                    if (courseIntroductionFragment != null) {
                        courseIntroductionFragment.setPptContent(rogramaClassPicPPTList,ifFree);
                    }

                    if (ifCollect == 1) {
                        // Only the first response records the starting favourite state; later
                        // lesson switches change the icon without moving this baseline.
                        if (operator1){
                            operator1=false;
                            firstIsLike=1;
                            secondLike=1;
                        }
                        ivLike.setBackgroundResource(R.drawable.like_press);
                    } else if (ifCollect == 0) {
                        if (operator1){
                            operator1=false;
                            firstIsLike=0;
                            secondLike=0;
                        }
                        ivLike.setBackgroundResource(R.drawable.like_normal);
                    }

                    if (voiceStudyFragment != null) {
                        voiceStudyFragment.setData(programaClassDetailBean);
                    }

                    if (videoStudyFragment != null) {
                        videoStudyFragment.setData(programaClassDetailBean);
                    }

                    // The directory gets the lesson id only while it has none, so a selection made
                    // there is not overwritten.
                    if (courseDirectoryFragment != null) {
                        if (courseDirectoryFragment.getProgramaClassId()==0){
                            courseDirectoryFragment.setData2(programaClassId);
                        }
                    }

                }
                break;
            // A confirmed favourite request flips the state, icon and secondLike, plays a scale
            // animation and shows a toast.
            case R.id.collectProgramaClass:
                if (ifCollect == 1) {
                    ifCollect = 0;
                    secondLike=0;
                    ivLike.setBackgroundResource(R.drawable.like_normal);
                    ScaleAnimatorUtils.setScale(ivLike);
                    showToast("取消收藏");
                } else {
                    ifCollect = 1;
                    secondLike=1;
                    ivLike.setBackgroundResource(R.drawable.like_press);
                    ScaleAnimatorUtils.setScale(ivLike);
                    showToast("收藏成功");
                }
                break;
            // The refreshed profile becomes the app's user and replaces all stored users in the
            // local database before the chain reruns.
            case R.id.look_user:
                UserInfo userInfo = (UserInfo) infoResult.getT();
                if (userInfo != null) {
                    AppDroid.getInstance().setUserInfo(userInfo);
                    userDao.deleteAll();
                    userDao.add(userInfo);//加进本地
                }
                if (programaId!=0&&programaId!=-1){
                    getProgramaDetail();
                }else {
                    getProgramaClassDetail2();
                }
                break;
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult infoResult) {
        // Only a failed lesson-detail request is handled: the button falls back to not-favourite.
        // Other failures leave the screen as it was.
        if (requestCode== R.id.programaClassDetail) {
            ifCollect = 0;
            secondLike=0;
            ivLike.setBackgroundResource(R.drawable.like_normal);
        }
    }

    /**
     * Title strip for the upper pager: clicking a title switches pages, and ViewPagerHelper keeps
     * the strip in step with swipes.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getTitles builds a new two-item list on each call, so the count is always 2.
                return getTitles() == null ? 0 : getTitles().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(getTitles().get(index));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CoursesDetailsActivity2.this, R.color.hint));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CoursesDetailsActivity2.this, R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(CoursesDetailsActivity2.this, R.color.red));
                return linePagerIndicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 (audio) uses a 240dp pager, page 1 (video) 200dp; the params are
                // reassigned so that the new height takes effect.
                if (position == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
                    layoutParams.height = DensityUtil.getInstance().dpToPx(240);
                    viewpager.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
                    layoutParams.height = DensityUtil.getInstance().dpToPx(200);
                    viewpager.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private List<String> getTitles() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("音频");
        arrayList.add("视频");
        return arrayList;
    }

    /**
     * Creates the two players and keeps them in fields that point to the instances handed to the
     * adapter; the list order puts audio at page 0 and video at page 1.
     */
    private List<Fragment> getItems() {
        List<Fragment> arrayList = new ArrayList<>();
        voiceStudyFragment = VoiceStudyFragment2.newInstance();
        videoStudyFragment = VideoStudyFragment2.newInstance();
        arrayList.add(voiceStudyFragment);
        arrayList.add(videoStudyFragment);
        return arrayList;
    }

    private void initViews() {
        // Only the visible page is resumed, while offscreen limit 2 keeps both pages created so
        // both player fragments stay attached.
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        homeFragmentStatePagerAdapter.setFragments(getItems());
        homeFragmentStatePagerAdapter.setTitles(getTitles());
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        viewpager.setCurrentItem(index);
        viewpager.setOffscreenPageLimit(2);
    }

    private void initViews2() {
        homeFragmentStatePagerAdapter2 = new HomeFragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        homeFragmentStatePagerAdapter2.setFragments(getItems2());
        homeFragmentStatePagerAdapter2.setTitles(getTitles2());
        viewPager2.setAdapter(homeFragmentStatePagerAdapter2);
        // The lower pager opens on the directory tab and keeps all three tabs loaded.
        viewPager2.setCurrentItem(1);
        viewPager2.setOffscreenPageLimit(3);
        // TabLayout takes its labels from the adapter titles set above.
        toolbarTab.setupWithViewPager(viewPager2);
    }

    private List<String> getTitles2() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("课程介绍");
        arrayList.add("课程目录");
        arrayList.add("评论");
        return arrayList;
    }

    private List<Fragment> getItems2() {
        List<Fragment> arrayList = new ArrayList<>();
        courseIntroductionFragment = CourseIntroductionFragment.newInstance();
        courseDirectoryFragment = CourseDirectoryFragment.newInstance();
        courseCommentsFragment=CourseCommentsFragment.newInstance();
        arrayList.add(courseIntroductionFragment);
        arrayList.add(courseDirectoryFragment);
        arrayList.add(courseCommentsFragment);
        return arrayList;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_course_details2;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Favourite state on first load and current favourite state; on exit in mode 2, a difference
     * between them causes a report.
     */
    private int firstIsLike;
    private int secondLike;

    /**
     * Course detail request, handled under R.id.programaDetail.
     */
    private void getProgramaDetail() {
        OkEntityRequest httpRequest = new OkEntityRequest<ProgramaDetailBean>(R.id.programaDetail, Constants.programaDetail, ProgramaDetailBean.class);
        httpRequest.addParams("programaId", programaId);
        requestOkhttpEntity(httpRequest);
    }

    /**
     * Fetches the current user's profile by businessId, so a logged-in user is required.
     */
    private void lookUser() {
        OkEntityRequest httpRequest = new OkEntityRequest<UserInfo>(R.id.look_user, Constants.look_user, UserInfo.class);
        httpRequest.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
        requestOkhttpEntity(httpRequest);
    }

    /**
     * Full lesson detail request, skipped while programaClassId is 0.
     */
    private void getProgramaClassDetail() {
        if (programaClassId!=0){
            OkEntityRequest httpRequest = new OkEntityRequest<ProgramaClassDetailBean>(R.id.programaClassDetail,Constants.programaClassDetail, ProgramaClassDetailBean.class);
            httpRequest.addParams("programaClassId", programaClassId);
            requestOkhttpEntity(httpRequest);
        }

    }

    /**
     * Same endpoint as getProgramaClassDetail but a different request code, so onSuccess uses the
     * result only to find the course id.
     */
    private void getProgramaClassDetail2() {
        if (programaClassId!=0){
            OkEntityRequest httpRequest = new OkEntityRequest<ProgramaClassDetailBean>(R.id.programaClassDetail2,Constants.programaClassDetail, ProgramaClassDetailBean.class);
            httpRequest.addParams("programaClassId", programaClassId);
            requestOkhttpEntity(httpRequest);
        }

    }

    /**
     * status is the requested favourite state, 1 to add and 0 to remove, sent as approveStatus for
     * the current lesson and user.
     */
    private void submitSubmitComment(int status) {
        OkSimpleRequest simpleRequest = new OkSimpleRequest<>(R.id.collectProgramaClass, Constants.collectProgramaClass);
        simpleRequest.addParams("programaClassId", programaClassId);
        simpleRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
        simpleRequest.addParams("approveStatus", status);
        simpleRequest.setHeader(true);
        simpleRequest.setType(2);
        requestOkhttpSimple(simpleRequest);
    }

}
