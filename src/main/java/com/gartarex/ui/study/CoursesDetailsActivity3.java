/*
 * Drives a course detail screen with two pagers. The top pager holds audio and video players. The
 * lower pager holds tabs for introduction, directory, courseware, cooperation sign-up and
 * comments. loadData picks a request chain from the intent ids. If programaId is 0 or -1, the
 * lesson is fetched first to learn its course. Otherwise the course detail is fetched and its
 * reply requests the lesson detail. Fragments report the chosen lesson through event-bus messages.
 * Those handlers copy the directory and lesson metadata into shared preferences and
 * MediaPlayerService, and tell the visible player to play. Collecting, buying (Alipay or WeChat
 * Pay) and WeChat sharing are separate request/reply round trips that meet in onSuccess.
 */
package com.gartarex.ui.study;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.AppSubmitPayBean;
import com.gartarex.bean.DataBean;
import com.gartarex.bean.MemberPayListBean;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.bean.ProgramaDetailBean;
import com.gartarex.bean.ProgramaFileListBean;
import com.gartarex.bean.RogramaClassPicPPTListBean;
import com.gartarex.bean.ShareProgramaClassBean;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.home.adapter.HomeFragmentStatePagerAdapter;
import com.gartarex.ui.service.MediaPlayerService;
import com.gartarex.ui.service.NotificationBroadcastReceiver;
import com.gartarex.ui.study.adapter.PayAdapter;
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
import com.gartarex.utils.PayResult;
import com.gartarex.utils.RxAliPay;
import com.gartarex.utils.ScaleAnimatorUtils;
import com.gartarex.utils.SpUtil;
import com.gartarex.utils.screen.DensityUtil;
import com.gartarex.utils.screen.ScreenUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements OptListener so the PayAdapter rows in the purchase dialog can report taps back
 * through onOptClick.
 */
public class CoursesDetailsActivity3 extends BaseActivity implements OptListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_like)
    LinearLayout linearLike;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    /**
     * Top pager holding the audio and video fragments. Its height is set to 240 dp for page 0 and
     * 200 dp for the other page.
     */
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    /**
     * Lower pager with five course tabs, bound to toolbarTab in initViews2.
     */
    @BindView(R.id.viewPager2)
    CustomViewPager viewPager2;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    /**
     * Purchase bar holding the course price and member price buttons; setButtomLay and message 1
     * hide it for members.
     */
    @BindView(R.id.linear_lay)
    LinearLayout linearLay;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.community_container_tab_container)
    LinearLayout communityContainerTabContainer;
    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;
    @BindView(R.id.linear_share)
    LinearLayout linearShare;

    /**
     * Adapter for the top audio/video pager; the one below serves the lower tab pager.
     */
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter2;

    /**
     * These references are assigned by getItems and getItems2 and are what every handler talks to;
     * a second call to those builders would replace them with fresh instances.
     */
    private VoiceStudyFragment3 voiceStudyFragment;
    private VideoStudyFragment3 videoStudyFragment;

    private CourseIntroductionFragment courseIntroductionFragment;
    private CourseDirectoryFragment courseDirectoryFragment;
    private CourseJianFragment courseJianFragment;
    private CourseCommentsFragment courseCommentsFragment;
    private HeZuoBaoMingFragment heZuoBaoMingFragment;

    /**
     * Lesson id; 0 means not known yet. Handlers for messages 24, 25 and 26 and the course detail
     * reply can fill or change it.
     */
    private int programaClassId = 0;
    /**
     * Course id; 0 or -1 means only the lesson id was supplied, which makes loadData fetch the
     * lesson first.
     */
    private int programaId = 0;
    /**
     * Current course directory. The same list object is handed to the player fragments and
     * MediaPlayerService, and message 24 clears and refills it in place instead of replacing it.
     */
    private List<ProgramaFileListBean> dataBeans = new ArrayList<>();
    /**
     * Selected top page: 0 is audio, 1 is video. It starts from the intent and is kept in step by
     * the page listener in init.
     */
    private int index = 0;
    /**
     * Membership flag taken from the course detail; 1 hides the purchase bar and is passed on to
     * the fragments and preferences.
     */
    private int ifMember = 0;
    /**
     * Collect state of the current lesson: 1 collected, 0 not. Each collect reply flips it.
     */
    private int ifCollect = 0;
    /**
     * True until the first lesson detail reply, which then fixes firstIsLike as the baseline
     * collect state.
     */
    private boolean operator1 = true;

    /**
     * firstIsLike keeps the collect state first loaded, secondLike follows every toggle; when flag
     * is 2, leaving the screen posts message 32 if they differ.
     */
    private int firstIsLike;
    private int secondLike;

    private ProgramaDetailBean programaDetailBean;
    private ProgramaClassDetailBean programaClassDetailBean;

    private UserDao userDao;

    private PayAdapter payAdapter;

    private int memberId;

    /**
     * Index into dataBeans of the lesson being played; -1 means none was chosen.
     */
    private int position = -1;
    /**
     * Launch mode from the intent, default 1. Only the value 2 triggers the message-32 report on
     * leaving.
     */
    private int flag = 1;
    /**
     * While false, the handlers for messages 25 and 26 also write the directory, member flag and
     * show flag to preferences.
     */
    private boolean storage = false;

    /**
     * Playback offset from the intent. Message 24 hands it to both players only when the stored
     * course and lesson match the current ones.
     */
    private long milliseconds = 0;

    /**
     * WeChat SDK handle created in init and used for both payment and share requests.
     */
    private IWXAPI wxapi;

    /**
     * Registered in init and unregistered in onDestroy; the two calls must stay paired.
     */
    private NotificationBroadcastReceiver notificationBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Pads linear_top as the title bar below the status bar, with dark status-bar text and a white
     * navigation bar with dark icons.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarDarkFont(true).navigationBarDarkIcon(true).navigationBarEnable(true).navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_course_details3;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // Registers the app id with the WeChat SDK before any PayReq or share request is sent
        // through wxapi.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        // Each extra falls back to a default when absent: flag 1, page 0, and ids and offset 0.
        flag = getIntent().getIntExtra("flag",1);
        index = getIntent().getIntExtra("index", 0);
        programaClassId = getIntent().getIntExtra("programaClassId", 0);
        programaId = getIntent().getIntExtra("programaId", 0);
        milliseconds = getIntent().getLongExtra("milliseconds", 0);

        userDao = new UserDao(this);

        // Starts the top pager at the 240 dp audio height. The listener added in
        // initMagicIndicator resizes it on later page changes.
        LinearLayout.LayoutParams layoutParamsViewpager = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
        layoutParamsViewpager.height = DensityUtil.getInstance().dpToPx(240);
        viewpager.setLayoutParams(layoutParamsViewpager);

        // The indicator and its height listener are attached before initViews sets the adapter and
        // the starting page.
        initMagicIndicator();

        initViews();

        initViews2();

        // Keeps index in step with the swiped page, since message handlers use index to decide
        // which player gets setPosition(true, ...).
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CoursesDetailsActivity3.this.index = position;
                if (index == 1) {//当切换到视频的时候，需要关闭音频

                    // MediaPlayerService.getService() can be null when the service is not running,
                    // so it is checked before delete.
                    if (MediaPlayerService.getService() != null) {
                        MediaPlayerService.getService().delete();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Listens for the "notification_clicked" broadcast while this screen exists; onDestroy
        // removes the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notification_clicked");
        notificationBroadcastReceiver = new NotificationBroadcastReceiver();
        registerReceiver(notificationBroadcastReceiver, intentFilter);
    }

    /**
     * Handles only the back key here; every other key goes straight to the default handling.
     */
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
        // With flag 2, message 32 is posted when the lesson detail never loaded, or when the
        // collect state now differs from the first one loaded. Example: loaded as collected
        // (firstIsLike 1), user uncollects (secondLike 0), so the message is posted. Collecting
        // and uncollecting back to 1 posts nothing.
        if (flag == 2){
            if (programaClassDetailBean != null) {
                if (secondLike != firstIsLike) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(32);
                    getEventBus().post(msgBean);
                }
            } else {
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(32);
                getEventBus().post(msgBean);
            }
        }
        // After any report, the default back handling runs, which closes the screen.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each case except share first calls AntiShake.check and drops the tap when it returns true,
     * so quick repeat taps do nothing.
     */
    @OnClick({R.id.linear_back, R.id.linear_like, R.id.linear_one, R.id.linear_two,R.id.linear_share})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.linear_back:
                if (AntiShake.check(view.getId())) return;
                // Same message-32 rule as the back key in onKeyDown; the screen is then closed
                // through AppDroid instead of the default back handling.
                if (flag == 2){
                    if (programaClassDetailBean != null) {
                        if (secondLike != firstIsLike) {
                            MsgBean msgBean = new MsgBean();
                            msgBean.setFlag(32);
                            getEventBus().post(msgBean);
                        }
                    } else {
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(32);
                        getEventBus().post(msgBean);
                    }
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            // Collecting needs a login. The request asks for the opposite of ifCollect, and the
            // icon changes only when the success reply arrives.
            case R.id.linear_like:
                if (AntiShake.check(view.getId())) return;
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                    return;
                } else {
                    if (ifCollect == 1) {
                        submitSubmitComment(0);
                    } else {
                        submitSubmitComment(1);
                    }
                }
                break;
            case R.id.linear_one:
                if (AntiShake.check(view.getId())) return;
                // Both players are stopped before buying, so media does not keep playing under the
                // purchase dialog or the login screen.
                if (voiceStudyFragment != null) {
                    voiceStudyFragment.stopVoice();
                }
                if (videoStudyFragment != null) {
                    videoStudyFragment.stopVideo();
                }
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                    return;
                } else {
                    // Buying the single course fills the purchase fields from the loaded course
                    // detail. commodityId comes from its memberId, and commodityType 0 is replaced
                    // by 2. Nothing opens until the course detail has arrived.
                    if (programaDetailBean != null) {
                        type = 1;
                        price = programaDetailBean.getPrice();
                        originalPrice = programaDetailBean.getOriginalPrice();
                        commodityId = programaDetailBean.getMemberId();
                        if (programaDetailBean.getCommodityType() != 0) {
                            commodityType = programaDetailBean.getCommodityType();
                        } else {
                            commodityType = 2;
                        }
                        title = programaDetailBean.getTitle();
                        showXieYiDialog();
                    }
                }
                break;
            // The old share data is cleared before a new request, so the share dialog only ever
            // uses this request's reply. This case has no AntiShake guard, so each tap sends a
            // request.
            case R.id.linear_share:
                shareProgramaClassBean = null;
                OkEntityRequest okEntityRequest = new OkEntityRequest(R.id.shareProgramaClass, Constants.shareProgramaClass, ShareProgramaClassBean.class);
                okEntityRequest.addParams("programaClassId", programaClassId);
                okEntityRequest.setHeader(true);
                okEntityRequest.setType(2);
                requestOkhttpEntity(okEntityRequest);
                break;
            case R.id.linear_two:
                if (AntiShake.check(view.getId())) return;
                if (voiceStudyFragment != null) {
                    voiceStudyFragment.stopVoice();
                }
                if (videoStudyFragment != null) {
                    videoStudyFragment.stopVideo();
                }
                // Membership purchase asks the server for member product details; the
                // memberPayDetail reply fills the purchase fields and opens the same dialog.
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                    return;
                } else {
                    getmemberPayDetails();
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object bean) {
        switch (view.getId()) {
            case R.id.linear_lay_pay:
                int pos = (int) bean;
                // Selection is exclusive: the tapped row is marked and every other row cleared.
                // Example: rows [alipay, wechat], tap 1: payMethod becomes row 1's value and row 0
                // is deselected. payMethod then picks the payment route in the appSubmitPay reply.
                payMethod = payAdapter.getDataSource().get(pos).getValue();
                payAdapter.getDataSource().get(pos).setSelect(true);
                for (int i = 0; i < payAdapter.getDataSource().size(); i++) {
                    if (i!=pos){
                        payAdapter.getDataSource().get(i).setSelect(false);
                    }
                }
                payAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void loadData() {
        if (programaId == 0 || programaId == -1) {
            getProgramaClassDetail2();
        } else {
            getProgramaDetail();
        }
        getDataDictionary();
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        switch (msg.getFlag()) {
            case 1://是否开通会员
                // Message 1 refreshes membership: a study member hides the purchase bar, otherwise
                // the bar is shown and the details are reloaded.
                if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                    linearLay.setVisibility(View.GONE);
                } else {
                    linearLay.setVisibility(View.VISIBLE);
                    if (programaId == 0 || programaId == -1) {
                        getProgramaClassDetail2();
                    } else {
                        getProgramaDetail();
                    }
                }
                break;
            case 24:
                // Message 24 carries the directory list as object and the chosen position as
                // objectTwo (-1 when none). A lesson id is only filled when none is known: from
                // the chosen entry, or else from the first entry.
                List<ProgramaFileListBean> dataBeans2 = (List<ProgramaFileListBean>) msg.getObject();
                position = (int) msg.getObjectTwo();
                if (position != -1) {
                    if (programaClassId == 0) {
                        programaClassId = dataBeans2.get(position).getProgramaClassId();
                    }
                } else {
                    if (programaClassId == 0) {
                        programaClassId = dataBeans2.get(0).getProgramaClassId();
                    }
                }
                getProgramaClassDetail();

                // The shared list is refilled in place, so the fragments and the service that
                // already hold this object see the new entries.
                if (dataBeans != null && dataBeans.size() > 0) {
                    dataBeans.clear();
                }
                dataBeans.addAll(dataBeans2);
                if (voiceStudyFragment != null) {
                    voiceStudyFragment.setDataBeans(dataBeans, position);
                }
                if (videoStudyFragment != null) {
                    videoStudyFragment.setDataBeans(dataBeans, position);
                }
                if (position != -1) {
                    // This local programaId holds the course stored in preferences and shadows the
                    // field; this.programaId is the current course. If either stored id differs,
                    // playback restarts at 0. If both match, the launch offset resumes it.
                    // Example: milliseconds 90000 with matching ids gives both players 90000.
                    final int programaId = SpUtil.getInt(this, "programaId", -1);
                    final int programaClassId2 = SpUtil.getInt(this, "programaClassId", -1);
                    if (this.programaId != programaId || programaClassId != programaClassId2) {
                        if (MediaPlayerService.getService() != null && MediaPlayerService.getService().getBinder() != null) {
                            MediaPlayerService.getService().getBinder().stop();
                            MediaPlayerService.getService().delete();
                        }
                        if (voiceStudyFragment != null) {
                            voiceStudyFragment.setMilliseconds(0);
                        }
                        if (videoStudyFragment != null) {
                            videoStudyFragment.setMilliseconds(0);
                        }
                    } else {
                        voiceStudyFragment.setMilliseconds(milliseconds);
                        videoStudyFragment.setMilliseconds(milliseconds);
                    }
                    // Stores the chosen lesson so playback can be restored later. The course id is
                    // taken from the list entry, not from the field.
                    SpUtil.putList(this, "dirs", dataBeans);
                    SpUtil.putInt(this, "ifMember", ifMember);
                    SpUtil.putInt(this, "programaId", dataBeans.get(position).getProgramaId());
                    SpUtil.putBoolean(this, "show", true);
                    SpUtil.putInt(this, "position", position);
                    SpUtil.putInt(this, "programaClassId", dataBeans.get(position).getProgramaClassId());
                    SpUtil.putString(this, "title", dataBeans.get(position).getTitle());
                    SpUtil.putString(this, "authorPicPath", dataBeans.get(position).getAuthorPicPath());
                    SpUtil.putString(this, "picPath", dataBeans.get(position).getPicPath());
                    SpUtil.putString(this, "authorName", dataBeans.get(position).getAuthor());

                    // The service is updated only while it is running; getService() returns null
                    // otherwise.
                    if (MediaPlayerService.getService() != null) {
                        MediaPlayerService.getService().setDirs(dataBeans);//更换目录
                        MediaPlayerService.getService().setProgramaId(dataBeans.get(position).getProgramaId());
                        MediaPlayerService.getService().getBinder().setProgramaClassId(dataBeans.get(position).getProgramaClassId());
                        MediaPlayerService.getService().setCoverPath(dataBeans.get(position).getAuthorPicPath());
                        MediaPlayerService.getService().setTitle(dataBeans.get(position).getTitle());
                        MediaPlayerService.getService().setAuthorName(dataBeans.get(position).getAuthor());
                    }


                    // Only the fragment of the visible page gets setPosition(true, ...) and the
                    // matching "index" preference; the other gets false.
                    if (index == 0) {
                        if (voiceStudyFragment != null) {
                            SpUtil.putInt(this, "index", 0);
                            voiceStudyFragment.setPosition(true, position);
                        }
                        if (videoStudyFragment != null) {
                            videoStudyFragment.setPosition(false, position);
                        }
                    } else {
                        if (voiceStudyFragment != null) {
                            voiceStudyFragment.setPosition(false, position);
                        }
                        if (videoStudyFragment != null) {
                            SpUtil.putInt(this, "index", 1);
                            videoStudyFragment.setPosition(true, position);
                        }
                    }
                } else {
                    // With no chosen lesson, both players start from 0.
                    if (voiceStudyFragment != null) {
                        voiceStudyFragment.setMilliseconds(0);
                    }
                    if (videoStudyFragment != null) {
                        videoStudyFragment.setMilliseconds(0);
                    }
                }
                break;
            case 25:
                // Message 25 plays the lesson at the given position from the start. Preferences
                // and the running service get the new directory, course and lesson.
                if (voiceStudyFragment != null) {
                    voiceStudyFragment.setMilliseconds(0);
                }
                if (videoStudyFragment != null) {
                    videoStudyFragment.setMilliseconds(0);
                }
                position = (int) msg.getObject();
                if (!storage) {
                    SpUtil.putList(this, "dirs", dataBeans);
                    SpUtil.putInt(this, "programaId", programaId);
                    SpUtil.putInt(this, "ifMember", ifMember);
                    SpUtil.putBoolean(this, "show", true);
                }
                // position must be a valid index into dataBeans; every get below depends on it.
                SpUtil.putInt(this, "programaClassId", dataBeans.get(position).getProgramaClassId());
                SpUtil.putInt(this, "position", position);
                SpUtil.putString(this, "title", dataBeans.get(position).getTitle());
                SpUtil.putString(this, "authorPicPath", dataBeans.get(position).getAuthorPicPath());
                SpUtil.putString(this, "picPath", dataBeans.get(position).getPicPath());
                SpUtil.putString(this, "authorName", dataBeans.get(position).getAuthor());

                if (MediaPlayerService.getService() != null) {
                    MediaPlayerService.getService().setDirs(dataBeans);//更换目录
                    MediaPlayerService.getService().setProgramaId(programaId);
                    MediaPlayerService.getService().getBinder().setProgramaClassId(dataBeans.get(position).getProgramaClassId());
                    MediaPlayerService.getService().setCoverPath(dataBeans.get(position).getAuthorPicPath());
                    MediaPlayerService.getService().setTitle(dataBeans.get(position).getTitle());
                    MediaPlayerService.getService().setAuthorName(dataBeans.get(position).getAuthor());
                }


                if (index == 0) {
                    if (voiceStudyFragment != null) {
                        SpUtil.putInt(this, "index", 0);
                        voiceStudyFragment.setPosition(true, position);
                    }
                    if (videoStudyFragment != null) {
                        videoStudyFragment.setPosition(false, position);
                    }
                } else if (index == 1) {
                    if (voiceStudyFragment != null) {
                        voiceStudyFragment.setPosition(false, position);
                    }
                    if (videoStudyFragment != null) {
                        SpUtil.putInt(this, "index", 1);
                        videoStudyFragment.setPosition(true, position);
                    }
                }
                // The lesson id changes only after persistence and playback are set up; the lesson
                // detail request below then uses the new id.
                programaClassId = dataBeans.get(position).getProgramaClassId();
                getProgramaClassDetail();
                break;
            case 27://关闭音频
                if (voiceStudyFragment != null) {
                    voiceStudyFragment.stopVoice();
                }
                break;
            case 26:
                // Message 26 also starts the lesson at the given position from 0, highlights it in
                // the directory tab, and sets the lesson id first.
                if (voiceStudyFragment != null) {
                    voiceStudyFragment.setMilliseconds(0);
                }
                if (videoStudyFragment != null) {
                    videoStudyFragment.setMilliseconds(0);
                }
                position = (int) msg.getObject();
                if (courseDirectoryFragment != null) {
                    courseDirectoryFragment.refreshData(position);
                }
                programaClassId = dataBeans.get(position).getProgramaClassId();
                if (!storage) {
                    SpUtil.putList(this, "dirs", dataBeans);
                    SpUtil.putInt(this, "ifMember", ifMember);
                    SpUtil.putBoolean(this, "show", true);
                }
                SpUtil.putInt(this, "programaId", dataBeans.get(position).getProgramaId());
                SpUtil.putInt(this, "programaClassId", dataBeans.get(position).getProgramaClassId());
                SpUtil.putInt(this, "position", position);
                SpUtil.putString(this, "title", dataBeans.get(position).getTitle());
                SpUtil.putString(this, "authorPicPath", dataBeans.get(position).getAuthorPicPath());
                SpUtil.putString(this, "picPath", dataBeans.get(position).getPicPath());
                SpUtil.putString(this, "authorName", dataBeans.get(position).getAuthor());

                // Unlike message 25, only the cover, title and author of the running service are
                // changed here; its directory and ids are left as they were.
                if (MediaPlayerService.getService() != null) {
                    MediaPlayerService.getService().setCoverPath(dataBeans.get(position).getAuthorPicPath());
                    MediaPlayerService.getService().setTitle(dataBeans.get(position).getTitle());
                    MediaPlayerService.getService().setAuthorName(dataBeans.get(position).getAuthor());
                }

                if (index == 0) {
                    if (voiceStudyFragment != null) {
                        SpUtil.putInt(this, "index", 0);
                        voiceStudyFragment.setPosition(true, position);
                    }
                    if (videoStudyFragment != null) {
                        videoStudyFragment.setPosition(false, position);
                    }
                } else if (index == 1) {
                    if (voiceStudyFragment != null) {
                        voiceStudyFragment.setPosition(false, position);
                    }
                    if (videoStudyFragment != null) {
                        SpUtil.putInt(this, "index", 1);
                        videoStudyFragment.setPosition(true, position);
                    }
                }
                getProgramaClassDetail();
                break;
            case 18:
                // Message 18 reloads the details through the same branch as loadData.
                if (programaId == 0 || programaId == -1) {
                    getProgramaClassDetail2();
                } else {
                    getProgramaDetail();
                }
                break;
            case 19:
                // Messages 19 and 17 follow a finished or free purchase. Both close the purchase
                // dialog and refetch the user; that reply reloads the details and so the purchase
                // bar.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                lookUser();
                break;
            case 17:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                lookUser();
                break;
        }
    }

    @Override
    protected void onSuccess(int flag, InfoResult result) {
        switch (flag) {
            case R.id.programaDetail://课程详情
                // The course detail sets membership and the purchase bar, and refreshes
                // programaId. A lesson id is taken from it only when none is set (0 or -1), so a
                // lesson given at launch wins. The fragments are then updated and the lesson
                // detail requested.
                programaDetailBean = (ProgramaDetailBean) result.getT();
                if (programaDetailBean != null) {
                    memberId = programaDetailBean.getMemberId();
                    setButtomLay(programaDetailBean);
                    programaId = programaDetailBean.getProgramaId();
                    if (programaClassId == 0 || programaClassId == -1) {
                        programaClassId = programaDetailBean.getProgramaClassId();
                    }
                    if (voiceStudyFragment != null) {
                        voiceStudyFragment.setProgramaId(programaId);
                    }
                    if (videoStudyFragment != null) {
                        videoStudyFragment.setProgramaId(programaId);
                    }
                    if (courseIntroductionFragment != null) {
                        courseIntroductionFragment.setContent(programaDetailBean.getContent());
                    }
                    if (courseDirectoryFragment != null) {
                        courseDirectoryFragment.setData(ifMember, programaId, programaClassId);
                    }
                    if (courseIntroductionFragment != null) {
                        courseIntroductionFragment.setIfMember(ifMember);
                    }
                    getProgramaClassDetail();
                }
                break;
            case R.id.programaClassDetail2:
                // Reply to the lesson-first request: it supplies the course id and then requests
                // the course detail, which in turn requests the lesson detail.
                ProgramaClassDetailBean classDetailBean = (ProgramaClassDetailBean) result.getT();
                programaClassDetailBean = classDetailBean;
                if (classDetailBean != null) {
                    programaId = classDetailBean.getProgramaId();
                    getProgramaDetail();
                }
                break;
            case R.id.programaClassDetail://课程详情
                // Lesson detail: pushes collect state, sign-up data, courseware pictures and the
                // lesson itself into the fragments.
                ProgramaClassDetailBean classDetailBean1 = (ProgramaClassDetailBean) result.getT();
                programaClassDetailBean = classDetailBean1;
                if (programaClassDetailBean != null) {
                    ifCollect = programaClassDetailBean.getIfCollect();
                    int ifFree = programaClassDetailBean.getIfFree();
                    int consociationStatus = programaClassDetailBean.getConsociationStatus();
                    String consociation = programaClassDetailBean.getConsociation();
                    if (heZuoBaoMingFragment != null) {
                        heZuoBaoMingFragment.updateBaoMing(consociationStatus, consociation);
                    }
                    List<RogramaClassPicPPTListBean> programaClassPicList = programaClassDetailBean.getProgramaClassPicList();
                    if (courseJianFragment != null) {
                        courseJianFragment.setPptContent(programaClassPicList, ifFree);
                    }
                    // operator1 makes only the first reply set the baseline firstIsLike; later
                    // replies just repaint the icon. A value other than 0 or 1 leaves the icon
                    // unchanged.
                    if (ifCollect == 1) {
                        if (operator1) {
                            operator1 = false;
                            secondLike = 1;
                            firstIsLike = 1;
                        }
                        ivLike.setBackgroundResource(R.drawable.like_press);
                    } else if (ifCollect == 0) {
                        if (operator1) {
                            operator1 = false;
                            secondLike = 0;
                            firstIsLike = 0;
                        }
                        ivLike.setBackgroundResource(R.drawable.like_normal);
                    }
                    if (voiceStudyFragment != null) {
                        voiceStudyFragment.setData(programaClassDetailBean);
                    }
                    if (videoStudyFragment != null) {
                        videoStudyFragment.setData(programaClassDetailBean);
                    }
                    if (courseJianFragment != null) {
                        courseJianFragment.setData(programaClassDetailBean);
                    }
                    // The directory tab only gets the lesson id if it has none yet, so a lesson
                    // chosen inside that tab is not overwritten.
                    if (courseDirectoryFragment != null && courseDirectoryFragment.getProgramaClassId() == 0) {
                        courseDirectoryFragment.setData2(programaClassId);
                    }
                }
                break;
            case R.id.look_user:
                // Replaces the cached user in AppDroid and userDao, then reloads the details so
                // membership changes show.
                UserInfo userInfo = (UserInfo) result.getT();
                if (userInfo != null) {
                    AppDroid.getInstance().setUserInfo(userInfo);
                    userDao.deleteAll();
                    userDao.add(userInfo);
                }
                if (programaId == 0 || programaId == -1) {
                    getProgramaClassDetail2();
                } else {
                    getProgramaDetail();
                }
                break;
            case R.id.collectProgramaClass:
                // The collect request succeeded, so the local state is flipped to match.
                // firstIsLike stays as it was, which lets leaving the screen detect a net change.
                if (ifCollect == 1) {
                    ifCollect = 0;
                    secondLike = 0;
                    ivLike.setBackgroundResource(R.drawable.like_normal);
                    ScaleAnimatorUtils.setScale(ivLike);
                    showToast("取消收藏");
                } else {
                    ifCollect = 1;
                    secondLike = 1;
                    ivLike.setBackgroundResource(R.drawable.like_press);
                    ScaleAnimatorUtils.setScale(ivLike);
                    showToast("收藏成功");
                }
                break;
            case R.id.dataDictionary:
                // Payment modes are refilled into the same list that PayAdapter shows. The row
                // whose value equals payMethod (default "wechat") is preselected; if none matches,
                // no row is selected but payMethod keeps its value.
                paydataBeans.clear();
                paydataBeans.addAll((List<DataBean>) result.getT());
                for (int i = 0; i < paydataBeans.size(); i++) {
                    if (payMethod.equals(paydataBeans.get(i).getValue())) {
                        paydataBeans.get(i).setSelect(true);
                    }
                }
                // The adapter exists only after the purchase dialog was first opened, so it may
                // still be null here.
                if (payAdapter != null) {
                    payAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.appSubmitPay:
                // A price of exactly "0", "0.0" or "0.00" counts as free: no payment starts and
                // message 19 closes the dialog and refreshes the user. Any other text, e.g.
                // "0.01", goes to payment. An empty price does nothing.
                if (!TextUtils.isEmpty(price)) {
                    if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(19);
                        getEventBus().post(msgBean);
                    } else {
                        AppSubmitPayBean appSubmitPayBean = (AppSubmitPayBean) result.getT();
                        if (appSubmitPayBean != null) {
                            // Only the value "alipay" goes to Alipay; any other payMethod value is
                            // sent to WeChat Pay.
                            if (payMethod.equals("alipay")) {//支付宝
                                aLiPay(appSubmitPayBean.getAlipayResult());
                            } else {//微信
                                wechatPay(appSubmitPayBean);
                            }
                        }
                    }
                }
                break;
            case R.id.memberPayDetail:
                // Fills the purchase fields with the member product and opens the purchase dialog;
                // type is left as it was.
                MemberPayListBean memberPayListBean = (MemberPayListBean) result.getT();
                if (memberPayListBean != null) {
                    commodityId = memberPayListBean.getMemberId();
                    commodityType = memberPayListBean.getCommodityType();
                    originalPrice = memberPayListBean.getOriginalPrice();
                    title = memberPayListBean.getTitle();
                    price = memberPayListBean.getPrice();
                    showXieYiDialog();
                }
                break;
            case R.id.shareProgramaClass:
                // A share reply opens the choice between scene 0 and scene 1.
                shareProgramaClassBean = (ShareProgramaClassBean) result.getT();
                if (shareProgramaClassBean != null) {
                    showSelectShareDialog();
                }
                break;
        }
    }

    @Override
    protected void onFail(int flag, InfoResult result) {

    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in init before the activity is torn down.
        unregisterReceiver(notificationBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Builds the title strip for the top pager from getTitles, binds it to viewpager, and adds the
     * listener that resizes the pager per page.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getTitles builds a fresh two-item list on each call, so the count is always 2.
                return getTitles() == null ? 0 : getTitles().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(getTitles().get(index));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CoursesDetailsActivity3.this, R.color.hint));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CoursesDetailsActivity3.this, R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page; the pager's own listeners then update
                        // index and the height.
                        viewpager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Mode 1 is passed through to LinePagerIndicator as is; the red line marks the
                // selected title.
                indicator.setMode(1);
                indicator.setColors(ContextCompat.getColor(CoursesDetailsActivity3.this, R.color.red));
                return indicator;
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
                // Page 0 (audio) gets 240 dp and any other page (video) 200 dp, converted to
                // pixels by DensityUtil.
                if (position == 0) {
                    LinearLayout.LayoutParams layoutParamsViewpager = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
                    layoutParamsViewpager.height = DensityUtil.getInstance().dpToPx(240);
                    viewpager.setLayoutParams(layoutParamsViewpager);
                } else {
                    LinearLayout.LayoutParams layoutParamsViewpager = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
                    layoutParamsViewpager.height = DensityUtil.getInstance().dpToPx(200);
                    viewpager.setLayoutParams(layoutParamsViewpager);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The order must match getItems: page 0 audio, page 1 video, which index and the page
     * listeners rely on.
     */
    private List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("音频");
        titles.add("视频");

        return titles;
    }

    /**
     * Creates new player fragments and stores them in the fields each time it is called, so it
     * must run only once, from initViews.
     */
    private List<Fragment> getItems() {
        List<Fragment> fragments = new ArrayList<>();

        voiceStudyFragment = VoiceStudyFragment3.newInstance();
        videoStudyFragment = VideoStudyFragment3.newInstance();

        fragments.add(voiceStudyFragment);
        fragments.add(videoStudyFragment);

        return fragments;
    }

    private void initViews() {
        // The second argument 1 is passed through to HomeFragmentStatePagerAdapter unchanged.
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getSupportFragmentManager(), 1);

        homeFragmentStatePagerAdapter.setFragments(getItems());
        homeFragmentStatePagerAdapter.setTitles(getTitles());

        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        // Opens the page requested by the intent's index.
        viewpager.setCurrentItem(index);
        // Keeps both player pages alive, so switching tabs does not destroy the other player
        // fragment.
        viewpager.setOffscreenPageLimit(2);
    }

    private void initViews2() {
        homeFragmentStatePagerAdapter2 = new HomeFragmentStatePagerAdapter(getSupportFragmentManager(), 1);
        homeFragmentStatePagerAdapter2.setFragments(getItems2());
        homeFragmentStatePagerAdapter2.setTitles(getTitles2());

        viewPager2.setAdapter(homeFragmentStatePagerAdapter2);
        // The lower pager opens on tab 1, the course directory; the limit of 5 keeps all five tab
        // fragments created.
        viewPager2.setCurrentItem(1);
        viewPager2.setOffscreenPageLimit(5);
        toolbarTab.setupWithViewPager(viewPager2);
    }

    /**
     * The order must match getItems2: introduction, directory, courseware, cooperation sign-up,
     * comments.
     */
    private List<String> getTitles2() {
        List<String> titles = new ArrayList<>();
        titles.add("课程介绍");
        titles.add("课程目录");
        titles.add("课件");
        titles.add("合作报名");
        titles.add("评论");
        return titles;
    }

    private List<Fragment> getItems2() {
        List<Fragment> fragments = new ArrayList<>();
        courseIntroductionFragment = CourseIntroductionFragment.newInstance();
        courseDirectoryFragment = CourseDirectoryFragment.newInstance();
        courseJianFragment = CourseJianFragment.newInstance();
        courseCommentsFragment = CourseCommentsFragment.newInstance();
        // The sign-up fragment gets the ids as they are when the views are built, which is before
        // any detail reply; later changes reach it through updateBaoMing.
        heZuoBaoMingFragment = HeZuoBaoMingFragment.newInstance(programaId, programaClassId);

        fragments.add(courseIntroductionFragment);
        fragments.add(courseDirectoryFragment);
        fragments.add(courseJianFragment);
        fragments.add(heZuoBaoMingFragment);
        fragments.add(courseCommentsFragment);
        return fragments;
    }

    private void getProgramaDetail() {
        // Sends the current programaId; the reply is handled in onSuccess under
        // R.id.programaDetail.
        OkEntityRequest<ProgramaDetailBean> okEntityRequest = new OkEntityRequest(R.id.programaDetail, Constants.programaDetail, ProgramaDetailBean.class);
        okEntityRequest.addParams("programaId", programaId);
        requestOkhttpEntity(okEntityRequest);
    }

    private void lookUser() {
        // Needs a logged-in user, since it reads the business id from AppDroid's user info.
        OkEntityRequest<UserInfo> okEntityRequest = new OkEntityRequest(R.id.look_user, Constants.look_user, UserInfo.class);
        okEntityRequest.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
        requestOkhttpEntity(okEntityRequest);
    }

    private void getProgramaClassDetail() {
        // Skipped while the lesson id is 0; any other value, including -1, is sent.
        if (programaClassId != 0) {
            OkEntityRequest<ProgramaClassDetailBean> okEntityRequest = new OkEntityRequest(R.id.programaClassDetail, Constants.programaClassDetail, ProgramaClassDetailBean.class);
            okEntityRequest.addParams("programaClassId", programaClassId);
            requestOkhttpEntity(okEntityRequest);
        }
    }

    private void getProgramaClassDetail2() {
        // Sends the lesson id to the same endpoint as getProgramaClassDetail but under a different
        // request id, so onSuccess starts the lesson-first chain.
        if (programaId == 0 || programaId == -1) {
            OkEntityRequest<ProgramaClassDetailBean> okEntityRequest = new OkEntityRequest(R.id.programaClassDetail2, Constants.programaClassDetail, ProgramaClassDetailBean.class);
            okEntityRequest.addParams("programaClassId", programaClassId);
            requestOkhttpEntity(okEntityRequest);
        }
    }

    private void submitSubmitComment(int approveStatus) {//0 取消收藏 1收藏
        // The local collect state is not changed here; only the success reply updates ifCollect
        // and the icon.
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.collectProgramaClass, Constants.collectProgramaClass);
        okSimpleRequest.addParams("programaClassId", programaClassId);
        okSimpleRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
        okSimpleRequest.addParams("approveStatus", approveStatus);
        okSimpleRequest.setHeader(true);
        okSimpleRequest.setType(2);
        requestOkhttpSimple(okSimpleRequest);
    }

    private void setButtomLay(ProgramaDetailBean bean) {
        // Pushes the membership flag to the players and courseware, then decides whether the
        // purchase bar shows.
        ifMember = bean.getIfMember();
        if (voiceStudyFragment != null) {
            voiceStudyFragment.setIfMember(ifMember);
        }
        if (videoStudyFragment != null) {
            videoStudyFragment.setIfMember(ifMember);
        }
        if (courseJianFragment != null) {
            courseJianFragment.setIfMember(ifMember);
        }
        // A logged-in study member never sees the bar; otherwise ifMember 1 hides it. Any other
        // value shows it with both prices plus "元". Example: price 9.9 and member price 4.9 give
        // "9.9元" and "4.9元".
        if (AppDroid.getInstance().getUserInfo() != null) {
            if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                linearLay.setVisibility(View.GONE);
            } else {
                ifMember = bean.getIfMember();
                if (ifMember == 1) {
                    linearLay.setVisibility(View.GONE);
                } else {
                    linearLay.setVisibility(View.VISIBLE);
                    tvOne.setText(bean.getPrice() + "元");
                    tvTwo.setText(bean.getMemberPrice() + "元");
                }
            }
        } else {
            if (ifMember == 1) {
                linearLay.setVisibility(View.GONE);
            } else {
                linearLay.setVisibility(View.VISIBLE);
                tvOne.setText(bean.getPrice() + "元");
                tvTwo.setText(bean.getMemberPrice() + "元");
            }
        }
    }

    /**
     * Purchase state: set by the buy-course or buy-member taps before the dialog opens. The dialog
     * shows it, and getAppSubmitPay sends it. payMethod starts as "wechat" until a row is tapped.
     */
    private String payMethod = "wechat";
    private String title = "";
    private String price = "0.00";
    private String originalPrice = "";
    private int type = 1;
    private int commodityType;
    private int commodityId;

    private void showXieYiDialog() {
        // The dialog and its views are built once and kept. Later calls only rewrite the texts and
        // show the dialog again if it is hidden.
        if (dialog == null) {
            dialog = new Dialog(CoursesDetailsActivity3.this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(CoursesDetailsActivity3.this).inflate(R.layout.dialog_goumai, null);
            //初始化控件
            tv_goumai = (TextView) inflate.findViewById(R.id.tv_goumai);
            tv_price = (TextView) inflate.findViewById(R.id.tv_price);
            tv_price_two = (TextView) inflate.findViewById(R.id.tv_price_two);
            tv_class_name = (TextView) inflate.findViewById(R.id.tv_class_name);
            iv_cancle = (ImageView) inflate.findViewById(R.id.iv_cancle);
            recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);

            tv_price.setText("" + price);
            tv_price_two.setText("" + originalPrice);
            // Adds the strike-through flag to the existing paint flags, so the original price is
            // crossed out without losing other flags.
            tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tv_class_name.setText(title);

            // PayAdapter is given the shared paydataBeans list, so payment modes loaded before the
            // dialog existed appear at once.
            payAdapter = new PayAdapter(this, paydataBeans, R.layout.item_pay, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(payAdapter);

            iv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tv_goumai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buying sends the order; the dialog stays open until a free or paid result
                    // posts message 19 or 17.
                    getAppSubmitPay();
                }
            });

            //将布局设置给Dialog
            dialog.setContentView(inflate);
            //获取Dialog所在的窗体
            Window dialogWindow = dialog.getWindow();
            //设置Dialog从窗体底部弹出
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // Bottom sheet at full screen width; it cannot be dismissed by back or outside taps,
            // only by the cancel icon or messages 17 and 19.
            dialogWindow.setGravity(Gravity.BOTTOM);

            Rect rectangle = new Rect();
            Window window = dialogWindow;
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            //设置Dialog的宽全屏
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(layoutParams);
            //点击外面边区域不会让dialog消失
            dialog.setCanceledOnTouchOutside(false);
            //false 按返回键和点击外部area都不消失
            dialog.setCancelable(false);
            //显示dialog
            dialog.show();
        } else {
            tv_price.setText("" + price);
            tv_price_two.setText("" + originalPrice);
            tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tv_class_name.setText(title);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void getDataDictionary() {
        // Requests the list of payment modes (type PAY_MODE); the reply refills paydataBeans.
        OkEntityListRequest<DataBean> okEntityRequest = new OkEntityListRequest(R.id.dataDictionary, Constants.dataDictionary, DataBean.class);
        okEntityRequest.addParams("type", "PAY_MODE");
        requestOkhttpEntityList(okEntityRequest);
    }

    /**
     * Purchase dialog and its views, created on the first showXieYiDialog call and reused after
     * that.
     */
    private Dialog dialog;
    private TextView tv_goumai;
    private TextView tv_price;
    private TextView tv_price_two;
    private TextView tv_class_name;
    private ImageView iv_cancle;
    private RecyclerView recyclerView;
    /**
     * Payment modes shown by PayAdapter; the same list object is refilled by the dataDictionary
     * reply.
     */
    private List<DataBean> paydataBeans = new ArrayList<>();

    private void getAppSubmitPay() {
        // Sends the product chosen before the dialog opened and the selected payMethod; the reply
        // goes to the free, Alipay or WeChat branch.
        OkEntityRequest<AppSubmitPayBean> okEntityRequest = new OkEntityRequest(R.id.appSubmitPay, Constants.appSubmitPay, AppSubmitPayBean.class);
        okEntityRequest.addParams("commodityType", commodityType);
        okEntityRequest.addParams("commodityId", commodityId);
        okEntityRequest.addParams("paymentMode", payMethod);
        okEntityRequest.setHeader(true);
        okEntityRequest.setType(2);
        requestOkhttpEntity(okEntityRequest);
    }

    public void aLiPay(String alipayResult) {
        // Hands the server-built order string to RxAliPay; results arrive in the observer below.
        new RxAliPay().with(this, alipayResult)
                .requestPay()
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayResult payResult) {
                        showToast("支付成功");
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(17);
                        getEventBus().post(msgBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show their message; the purchase dialog stays open.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private PayReq req;

    private void wechatPay(AppSubmitPayBean appSubmitPayBean) {
        // The server returns a signed order, and its fields are copied into PayReq unchanged,
        // because WeChat Pay checks the sign against these values.
        req = new PayReq();

        req.appId = appSubmitPayBean.getAppid();
        req.partnerId = appSubmitPayBean.getPartnerid();
        req.prepayId = appSubmitPayBean.getPrepayid();
        req.packageValue = appSubmitPayBean.getPackAge();
        req.nonceStr = appSubmitPayBean.getNoncestr();
        req.timeStamp = appSubmitPayBean.getTimestamp();
        req.sign = appSubmitPayBean.getSign();

        wxapi.sendReq(req);
    }

    private void getmemberPayDetails() {
        OkEntityRequest<MemberPayListBean> okEntityRequest = new OkEntityRequest(R.id.memberPayDetail, Constants.memberPayDetail, MemberPayListBean.class);
        // memberId comes from the course detail. While it is 0, the parameter is left out of the
        // request.
        if (memberId != 0) {
            okEntityRequest.addParams("memberId", memberId);
        }
        okEntityRequest.setHeader(true);
        okEntityRequest.setType(2);
        requestOkhttpEntity(okEntityRequest);
    }

    private void getmemberPayList() {
        // Asks for the first page with page size 1 and member type 1 under the memberPayList
        // request id.
        OkEntityListRequest<MemberPayListBean> okEntityRequest = new OkEntityListRequest(R.id.memberPayList, Constants.memberPayList, MemberPayListBean.class);
        okEntityRequest.addParams("page", 1);
        okEntityRequest.addParams("pageSize", 1);
        okEntityRequest.addParams("memberType", 1);
        okEntityRequest.setHeader(true);
        okEntityRequest.setType(2);
        requestOkhttpEntityList(okEntityRequest);
    }

    private LinearLayout linear1;
    private LinearLayout linear2;
    private TextView tv_select2;

    private Dialog dialogSelect;

    /**
     * Share data from the last share reply; the share button clears it before each new request.
     */
    private ShareProgramaClassBean shareProgramaClassBean;
    /**
     * Thumbnail downloaded by shareUrl on a background thread and read on the main thread by the
     * handler.
     */
    private Bitmap bitmap;

    @SuppressLint("HandlerLeak")
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    shareWebPage(shareProgramaClassBean, bitmap, shareTypeValue);

                    break;
            }
        }
    };

    /**
     * Share target: the WeChat SDK uses 0 for a chat session and 1 for the timeline; it is copied
     * into req.scene.
     */
    public int shareTypeValue;

    /**
     * Downloads the cover picture with a new OkHttpClient before sharing. onResponse runs on an
     * OkHttp thread, so it only decodes and posts to mhandler. A failed download does nothing, so
     * nothing is shared.
     */
    private void shareUrl(ShareProgramaClassBean bean, int type) {
        bitmap = null;
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(bean.getPicPath()).build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] data = response.body().bytes();
                // decodeByteArray returns null for data it cannot decode; shareWebPage then sends
                // without a thumbnail.
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                shareTypeValue = type;
                Message msg = new Message();
                msg.what = 0;
                msg.obj = type;
                //交给主线程的handler去分享
                mhandler.sendMessage(msg);
            }
        });
    }

    private void shareWebPage(ShareProgramaClassBean bean, Bitmap bitmap, int type) {
        // Builds a web-page share of the course url, title and introduction for the chosen scene.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = bean.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = bean.getTitle();// 标题
        msg.description = bean.getClassIntoroduce();// 描述
        Bitmap bmp = bitmap;
        // Without a picture a toast is shown, but the request is still sent without thumbData.
        if (bmp == null) {
            Toast.makeText(this, "图片不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The thumbnail is scaled to a fixed 150 x 150 with filtering before PNG encoding.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            msg.thumbData = Bitmap2Bytes(thumbBmp);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = type;
        wxapi.sendReq(req);
    }

    private byte[] Bitmap2Bytes(Bitmap bm) {
        // PNG is lossless, so the quality value 100 does not change the output.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private String buildTransaction(final String type) {
        // Makes the transaction id unique per call by appending the current millis. Example:
        // "webpage" at millis 123456 gives "webpage123456"; a null type gives just "123456".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Fetches and decodes a picture with blocking network calls, so it cannot run on the main
     * thread. Any exception is printed and the result is null.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, length);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    private void showSelectShareDialog() {
        // Built once and reused. Each target dismisses the dialog before starting the download, so
        // a slow download leaves no dialog on screen.
        if (dialogSelect == null) {
            dialogSelect = new Dialog(CoursesDetailsActivity3.this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(CoursesDetailsActivity3.this).inflate(R.layout.dialog_select_share, null);
            //初始化控件
            linear1 = (LinearLayout) inflate.findViewById(R.id.linear1);
            linear2 = (LinearLayout) inflate.findViewById(R.id.linear2);
            tv_select2 = (TextView) inflate.findViewById(R.id.tv_select2);

            linear1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelect.dismiss();
                    // linear1 shares to scene 0 and linear2 to scene 1.
                    shareUrl(shareProgramaClassBean, 0);
                }
            });
            linear2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelect.dismiss();
                    shareUrl(shareProgramaClassBean, 1);
                }
            });
            tv_select2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelect.dismiss();
                }
            });

            //将布局设置给Dialog
            dialogSelect.setContentView(inflate);
            //获取Dialog所在的窗体
            Window dialogWindow = dialogSelect.getWindow();
            //设置Dialog从窗体底部弹出
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);


            Rect rectangle = new Rect();
            Window window = dialogWindow;
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(layoutParams);
            //点击外面边区域不会让dialog消失
            dialogSelect.setCanceledOnTouchOutside(false);
            // Unlike the purchase dialog, back dismisses this one, but outside taps still do not.
            dialogSelect.setCancelable(true);
            //显示dialog
            dialogSelect.show();
        } else {
            if (!dialogSelect.isShowing()) {
                dialogSelect.show();
            }
        }
    }

    /**
     * Reads a media file's length in milliseconds by preparing it synchronously. prepare blocks
     * until the source is read. The player is released on both paths, and an IOException gives 0.
     */
    private int getTimes(String path) {
        MediaPlayer mp = new MediaPlayer();
        int duration = 0;

        try {
            mp.setDataSource(path);
            mp.prepare();

            duration = mp.getDuration();
            mp.release();
        } catch (IOException e) {
            e.printStackTrace();
            mp.release();
        }
        return duration;
    }

}
