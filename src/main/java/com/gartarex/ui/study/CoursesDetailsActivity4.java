/*
 * Shows one course lesson with an audio tab and a video tab, a five-page pager of course
 * fragments, and controls for buying, favouriting, sharing and playback speed. Loading starts in
 * loadData. A program detail reply, or first a class detail reply when no program id came in,
 * leads to a class detail request, whose reply fills the header, the fragments and the favourite
 * icon. The directory fragment delivers the lesson list and the chosen position through event-bus
 * messages. playVoice and playVideo then save the lesson to preferences and request a file path,
 * and the path reply starts either the bound MediaPlayerService or the video view. The fields
 * index, position, dirs, programaClassId, voiceFileId, videoFileId and milliseconds are shared by
 * all these paths, and a repeating handler task reports the play position to the server while
 * media plays.
 */
package com.gartarex.ui.study;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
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
import com.gartarex.bean.VoicePathBean;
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
import com.gartarex.ui.views.CustomJzvd.MyJzvdStd;
import com.gartarex.ui.views.CustomMedia.JZMediaExo;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.PlayPauseView;
import com.gartarex.ui.views.mediaplaylib.MediaPlayFunctionListener;
import com.gartarex.ui.views.mediaplaylib.MediaPlayInfoListener;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.GlideUtils;
import com.gartarex.utils.PayResult;
import com.gartarex.utils.RxAliPay;
import com.gartarex.utils.ScaleAnimatorUtils;
import com.gartarex.utils.SpUtil;
import com.gartarex.utils.VideoFunctionListener;
import com.gartarex.utils.screen.ScreenUtil;
import com.zyyoona7.popup.EasyPopup;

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
 * 描述：声音和视频同时存在
 */
public class CoursesDetailsActivity4 extends BaseActivity implements OptListener, VideoListener {


    /**
     * ButterKnife binds these fields from the layout returned by getLayoutResId; the click handler
     * further down refers to several of the same ids.
     */
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_video)
    LinearLayout linearVideo;
    @BindView(R.id.linear_voice)
    LinearLayout linearVoice;
    @BindView(R.id.viewPager2)
    CustomViewPager viewPager2;
    @BindView(R.id.magic_indicator)
    LinearLayout magicIndicator;
    @BindView(R.id.community_container_tab_container)
    LinearLayout communityContainerTabContainer;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.iv_lecturer)
    CustomRoundAngleImageView ivLecturer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.linear_share)
    LinearLayout linearShare;
    @BindView(R.id.linear_like)
    LinearLayout linearLike;
    @BindView(R.id.linear_speed)
    LinearLayout linearSpeed;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.linear_voice_lay)
    LinearLayout linearVoiceLay;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.view_video)
    View viewVideo;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.view_voice)
    View viewVoice;
    @BindView(R.id.linear_lay_goumai)
    LinearLayout linearLayGoumai;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.progressSb)
    SeekBar progressSb;
    @BindView(R.id.durationTv)
    TextView durationTv;
    @BindView(R.id.prevPlayIv)
    LinearLayout prevPlayIv;
    @BindView(R.id.playPauseIv)
    PlayPauseView playPauseIv;
    @BindView(R.id.nextPlayIv)
    LinearLayout nextPlayIv;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.frame_video)
    RelativeLayout frameVideo;

    /**
     * Looked up by hand in init instead of bound. It is shown when an audio path arrives and
     * hidden when a video path arrives, and tapping it stops audio and calls startVideo.
     */
    private LinearLayout linear_lay_video_bg;


    /**
     * Holds the five pages built by getItems2. The page fields below are kept so server replies
     * can push data into the pages, and every use of them checks for null first.
     */
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter2;
    private CourseIntroductionFragment courseIntroductionFragment;
    private CourseDirectoryFragment courseDirectoryFragment;
    private CourseJianFragment courseJianFragment;
    private HeZuoBaoMingFragment heZuoBaoMingFragment;
    private CourseCommentsFragment courseCommentsFragment;


    private boolean autoPlay = false;//是否自动播放


    //课程
    private ProgramaDetailBean programaDetailBean;
    /**
     * Zero means no lesson is chosen, and getProgramaClassDetail skips its request in that case.
     * The value comes from the intent, from the program detail reply when still 0 or -1, or from
     * directory messages 24 and 25.
     */
    private int programaClassId = 0;
    /**
     * Both 0 and -1 mean the program is unknown. loadData then asks for the class detail first,
     * whose reply supplies the program id.
     */
    private int programaId = 0;
    /**
     * Set from the program detail reply in setButtomLay and written to preferences before
     * playback. preVoice and nextVoice read it to let a non-member step onto a lesson that isn't
     * free.
     */
    private int ifMember = 0; // 购买专用课程状态 0:否 1：是
    /**
     * Mirrors the server flag from the class detail reply. The like button sends the opposite
     * value, and a successful reply flips it locally.
     */
    private int ifCollect = 0;//当前课程是否收藏 0：否 1：是

    private ProgramaClassDetailBean programaClassDetailBean;


    /**
     * Stays true until the first class detail reply, so firstIsLike records the favourite state of
     * the first load only. secondLike then follows every toggle. For example, a first load of 0
     * followed by one like gives 0 and 1, which differ, so leaving with flag 2 posts event 32; a
     * like followed by an unlike gives 0 and 0, and nothing is posted.
     */
    private boolean operator1 = true;//第一次收藏  判断收藏前的状态
    private int firstIsLike;//初始状态1:收藏  0:未收藏
    private int secondLike;//最终状态：收藏  1:收藏  0:未收藏


    //声音----------------------------------------------------
    private Intent mediaServiceIntent;
    private NotificationBroadcastReceiver notificationBroadcastReceiver;
    /**
     * Copied from the chosen dirs entry. Zero means the lesson has no file of that kind, and
     * playVoice or playVideo then switches to the other tab. startVoice treats a value of 0 or
     * below as "not loaded yet".
     */
    private int voiceFileId = 0;
    private int videoFileId = 0;//视频
    /**
     * Index into dirs. While it is -1, the play and step methods show a toast instead of playing.
     */
    private int position = -1;//点击课程目录位置
    /**
     * Read from the intent, with 1 as the default. Only the value 2 makes the back key and the
     * back button post event 32.
     */
    private int flag = 1;
    private boolean storage = false;
    /**
     * Resume offset in milliseconds, taken from the intent. boFangVocie, boFangVideo and the
     * service start callback each consume it once and set it back to 0. It is also cleared when
     * another lesson is chosen or when the saved ids differ from the current ones.
     */
    private long milliseconds = 0;
    /**
     * Selects the active tab (0 audio, 1 video). The tab clicks, playVoice and playVideo change
     * it, and the record task uses it to choose its source.
     */
    private int index = 0;//0 表示声音 1 表示视频
    /**
     * Replaced wholesale by the list carried in event 24. Every play and step method reads entries
     * from it by position.
     */
    private List<ProgramaFileListBean> dirs = new ArrayList<>();


    //支付---------------------------------------
    private Dialog dialog;
    private TextView tv_goumai;
    private TextView tv_price;
    private TextView tv_price_two;
    private TextView tv_class_name;
    private ImageView iv_cancle;
    private RecyclerView recyclerView;
    private PayAdapter payAdapter;
    private UserDao userDao;
    /**
     * The same list object is handed to PayAdapter, so the dictionary reply refills it with clear
     * and addAll instead of assigning a new list.
     */
    private List<DataBean> paydataBeans = new ArrayList<>();
    /**
     * Matched against the DataBean values from the pay-mode dictionary. Only "alipay" takes the
     * Alipay branch in the order reply; any other value goes to the WeChat request.
     */
    private String payMethod = "wechat";
    /**
     * Filled either by the single-course button or by the membership detail reply. The purchase
     * dialog and getAppSubmitPay both read these fields.
     */
    private int commodityId;//商品编号
    private int commodityType;//商品类型
    /**
     * Also overwritten by setVideoData with the lesson title and used by boFangVideo. Both
     * purchase paths set it again before the dialog is shown.
     */
    private String title = "";
    private String price = "0.00";
    private String originalPrice = "";
    private int memberId;//会员编号
    private int type = 1;


    //微信
    private IWXAPI wxapi;
    private PayReq req;

    //分享
    private ShareProgramaClassBean shareProgramaClassBean;
    private Dialog dialogSelect;
    private LinearLayout linear1;
    private LinearLayout linear2;
    private TextView tv_select2;
    private Bitmap bitmap;
    /**
     * Scene value for the WeChat message. 0 comes from linear1 and 1 from linear2, matching the
     * SDK's session and timeline scene constants.
     */
    public int shareTypeValue;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * shareUrl's OkHttp callback runs on a background thread and hands over to it with message 0.
     */
    private Handler mhandler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == 0) {              // 此处可以更新UI
                shareWebPage(shareProgramaClassBean, bitmap, shareTypeValue);
            }
        }
    };


    /**
     * Audio speed chosen in the popup. boFangVocie applies it again after every start, so a new
     * lesson keeps the chosen rate.
     */
    private float speed = 1;

    private EasyPopup easyPopup;

    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_6;

    //进度
    private Handler handlerPro = new Handler();
    /**
     * Posts itself again 15 seconds ahead before sending the record, so records repeat every 15
     * seconds. This continues until removeCallbacks is called in the pause, stop and reset
     * callbacks, in statePause, in onStop or in onDestroy.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handlerPro.postDelayed(runnable, 15000);
            submitprogramaClassPlayRecord();
        }
    };

    /**
     * Sends nothing without a logged-in user. With index 0, a record goes out only while the
     * service's player exists and is playing, and with index 1 only while the video view is in the
     * playing state.
     */
    private void submitprogramaClassPlayRecord() {
        if (AppDroid.getInstance().getUserInfo() == null) {
            return;
        }


        if (index == 0) { //声音
            if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {

                if (MediaPlayerService.getService().getBinder().getMediaPlayer().isPlaying()) {

                    // The audio schedule is the seconds field, which formatMusicTime overwrites
                    // with the value it last formatted. onSeekBarProgress updates it on every
                    // progress report.
                    OkSimpleRequest request = new OkSimpleRequest(R.id.programaClassPlayRecord, Constants.programaClassPlayRecord);
                    request.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
                    request.addParams("programaClassId", programaClassId);
                    request.addParams("schedule", seconds);
                    request.setHeader(true);
                    request.setType(2);
                    requestOkhttpSimple(request);
                }
            }
        } else if (index == 1) { //视频
            if (jzVideo != null) {

                //播放中
                if (jzVideo.state == Jzvd.STATE_PLAYING) {

                    // The position is in milliseconds, and integer division turns it into whole
                    // seconds; for example, 83500 ms gives a schedule of 83. The raw milliseconds
                    // are also saved under "milliseconds".
                    int progress = (int) jzVideo.getCurrentPositionWhenPlaying();

                    int schedule = progress / 1000;
                    SpUtil.putInt(CoursesDetailsActivity4.this, "milliseconds", progress);
                    OkSimpleRequest request = new OkSimpleRequest(R.id.programaClassPlayRecord, Constants.programaClassPlayRecord);
                    request.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
                    request.addParams("programaClassId", programaClassId);
                    request.addParams("schedule", schedule);
                    request.setHeader(true);
                    request.setType(2);
                    requestOkhttpSimple(request);
                }
            }
        }
    }


    /**
     * Audio duration in milliseconds from getTimes. It is the seek bar maximum and the value the
     * reset callback shows.
     */
    private int times;

    /**
     * Whole seconds written as a side effect of formatMusicTime and read by the audio branch of
     * the play record.
     */
    private int seconds;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_course_details4;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //播放器禁止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    //沉浸式
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)       //导航栏图标颜色
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // With flag 2 from the launching screen, event 32 is posted in two cases: the favourite
        // state differs from its first loaded value, or no class detail ever loaded. This runs for
        // the back key only, before the key is passed on.
        if (flag == 2) {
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
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resumes or pauses the current video together with the activity, so video doesn't keep
     * playing in the background.
     */
    @Override
    protected void onResume() {
        JzvdStd.goOnPlayOnResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        JzvdStd.goOnPlayOnPause();
        super.onPause();
    }

    /**
     * Stops play records while the screen is not visible. The start callback and statePlaying post
     * the task again when playback starts.
     */
    @Override
    protected void onStop() {
        if (handlerPro != null) {
            handlerPro.removeCallbacks(runnable);
        }
        super.onStop();
    }

    /**
     * Unbinding and stopping the service ends audio together with this screen. Removing the task
     * and releasing all videos keeps nothing running after destroy.
     */
    @Override
    public void onDestroy() {
        if (mediaServiceIntent != null) {
            if (mediaServiceIntent != null) {
                unbindService(mServiceConnection);
                stopService(mediaServiceIntent);
            }
        }
        if (handlerPro != null) {
            handlerPro.removeCallbacks(runnable);
        }
        JzvdStd.releaseAllVideos();
        super.onDestroy();

    }

    @Override
    public void init() {
        linear_lay_video_bg = (LinearLayout) findViewById(R.id.linear_lay_video_bg);
        // The same wxapi instance later sends both payment requests and share messages.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        //获取前界面的值
        flag = getIntent().getIntExtra("flag", 1);
        index = getIntent().getIntExtra("index", 0);
        programaClassId = getIntent().getIntExtra("programaClassId", 0);
        programaId = getIntent().getIntExtra("programaId", 0);

        milliseconds = getIntent().getLongExtra("milliseconds", 0);


        userDao = new UserDao(CoursesDetailsActivity4.this);

        initViews2();

        //注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notification_clicked");
        notificationBroadcastReceiver = new NotificationBroadcastReceiver();
        registerReceiver(notificationBroadcastReceiver, intentFilter);


        // Sets the starting tab from the intent with the same view changes that the tab clicks
        // make: the active label grows to 20sp, the other shrinks to 16sp, and the audio controls
        // or the video frame are shown.
        if (index == 0) {
            viewVoice.setVisibility(View.VISIBLE);
            viewVideo.setVisibility(View.INVISIBLE);
            tvVoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            tvVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            linearVoiceLay.setVisibility(View.VISIBLE);
            frameVideo.setVisibility(View.GONE);
        } else if (index == 1) {
            viewVoice.setVisibility(View.INVISIBLE);
            viewVideo.setVisibility(View.VISIBLE);
            tvVoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            tvVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            linearVoiceLay.setVisibility(View.GONE);
            frameVideo.setVisibility(View.VISIBLE);
        }

        //初始化Service
        mediaServiceIntent = new Intent(CoursesDetailsActivity4.this, MediaPlayerService.class);
        bindService(mediaServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        startService(mediaServiceIntent);

        //进度条滑动
        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the thumb is released. Because the maximum is the duration in
            // milliseconds, the progress is a millisecond offset.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MediaPlayerService.getService().getBinder().seekTo(seekBar.getProgress());
            }
        });

        //倍速
        easyPopup = EasyPopup.create()
                .setContentView(CoursesDetailsActivity4.this, R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();

        initSpeed();

        // The video view reports to this activity as its VideoListener and plays through the
        // Exo-based media interface.
        jzVideo.setVideoListener(this);

        jzVideo.setMediaInterface(JZMediaExo.class);

        jzVideo.setVideoFunctionListener(new VideoFunctionListener() {

            @Override
            public void stateNormal() {
            }

            @Override
            public void statePreparing() {
            }

            // Records index 1 in preferences and starts play records 5 seconds after video
            // playback begins. After that, the task repeats every 15 seconds on its own.
            @Override
            public void statePlaying() {
                SpUtil.putInt(CoursesDetailsActivity4.this, "index", 1);
                //开始进度计时器
                if (handlerPro != null) {
                    handlerPro.postDelayed(runnable, 5000);
                }
            }

            // Pausing video stops the repeating play record.
            @Override
            public void statePause() {
                if (handlerPro != null) {
                    handlerPro.removeCallbacks(runnable);
                }

            }

            @Override
            public void stateError() {
            }

            @Override
            public void stateAutoComplete() {
                // Video completion only shows a toast; it doesn't move to the next lesson.
                showToast("stateAutoComplete");
            }
        });


        // stopVoice resets the audio controls. startVideo then plays audio or video depending on
        // the current index.
        linear_lay_video_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVoice();
                startVideo();

            }
        });

    }


    /**
     * Dispatches the bound clicks. Entries guarded by AntiShake.check ignore the click when check
     * returns true.
     */
    @OnClick({R.id.linear_share, R.id.linear_speed, R.id.linear_back, R.id.linear_video, R.id.linear_voice, R.id.linear_like,
            R.id.linear_one, R.id.linear_two, R.id.prevPlayIv, R.id.playPauseIv, R.id.nextPlayIv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_share:
                //分享课程
                shareProgramaClassBean = null;
                OkEntityRequest shareRequest = new OkEntityRequest(R.id.shareProgramaClass, Constants.shareProgramaClass, ShareProgramaClassBean.class);
                shareRequest.addParams("programaClassId", programaClassId);
                shareRequest.setHeader(true);
                shareRequest.setType(2);
                requestOkhttpEntity(shareRequest);
                break;
            case R.id.linear_speed:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                easyPopup.showAtAnchorView(view, 2, 1, 0, 0);
                break;
            // Posts event 32 under the same rule as the back key, then asks AppDroid to finish
            // this activity.
            case R.id.linear_back:

                if (AntiShake.check(view.getId())) {
                    return;
                }

                //通知首页刷新
                if (flag == 2) {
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
            // Pausing audio keeps its position, so returning to the audio tab and pressing play
            // resumes where it stopped.
            case R.id.linear_video://视频
                index = 1;

                pauseVoice();

                viewVoice.setVisibility(View.INVISIBLE);
                viewVideo.setVisibility(View.VISIBLE);
                tvVoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                tvVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                linearVoiceLay.setVisibility(View.GONE);
                frameVideo.setVisibility(View.VISIBLE);
                break;
            // stopVideo pauses only a video that is playing, then the audio controls are shown.
            case R.id.linear_voice://声音
                index = 0;

                stopVideo();
                viewVoice.setVisibility(View.VISIBLE);
                viewVideo.setVisibility(View.INVISIBLE);
                tvVoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                tvVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                linearVoiceLay.setVisibility(View.VISIBLE);
                frameVideo.setVisibility(View.GONE);

                break;
            // Without a user this opens login with flag 1. Otherwise it sends 0 when already
            // favourited and 1 when not, and the success reply flips the icon.
            case R.id.linear_like:

                if (AntiShake.check(view.getId())) {
                    return;
                }


                //收藏
                //先判断用户登录没有。

                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    if (ifCollect == 1) {
                        submitSubmitComment(0);
                    } else {
                        submitSubmitComment(1);
                    }
                }
                break;
            // Stops both players, then prepares a single-course purchase from the program detail.
            // A commodity type of 0 from the server is replaced by 2. Nothing opens until the
            // program detail has loaded.
            case R.id.linear_one:

                if (AntiShake.check(view.getId())) {
                    return;
                }

                stopVoice();
                stopVideo();

                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    if (programaDetailBean != null) {
                        type = 1;
                        price = programaDetailBean.getPrice();
                        originalPrice = programaDetailBean.getOriginalPrice();
                        commodityId = programaDetailBean.getProgramaId();
                        if (programaDetailBean.getCommodityType() != 0) {
                            commodityType = programaDetailBean.getCommodityType();
                        } else {
                            commodityType = 2;
                        }
                        title = programaDetailBean.getTitle();

                        showGouMaiDialog();
                    }
                }

                break;
            // Membership purchase. The dialog opens from the memberPayDetail reply instead of
            // here.
            case R.id.linear_two:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                stopVoice();
                stopVideo();

                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    getmemberPayDetails();
                }
                break;
            // preVoice moves position and starts audio when allowed. The class detail request then
            // refreshes the header for the programaClassId that is current afterwards, which is
            // unchanged if the step was refused.
            case R.id.prevPlayIv:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                //上一个
                stopVoice();
                preVoice();
                getProgramaClassDetail();

                break;
            // startVoice toggles between pause and resume, or loads the file when none is loaded
            // yet.
            case R.id.playPauseIv:
                //暂停开始
                startVoice();

                break;
            case R.id.nextPlayIv:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                //下一个
                stopVoice();
                nextVoice();
                getProgramaClassDetail();

                break;
        }
    }

    /**
     * With an unknown program the chain runs class detail2, then program detail, then class
     * detail. For example, programaId 0 and class 15 give a reply with program 7, then a request
     * for program 7, whose reply requests class 15. The pay-mode dictionary loads in parallel.
     */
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
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // This local flag shadows the field, so the field set from the intent is unaffected.
        int flag = msgBean.getFlag();
        // For a study member the purchase bar is hidden. Otherwise the bar is shown and the
        // details are loaded again so setButtomLay can decide from the new reply.
        if (flag == 1) {
            if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                linearLayGoumai.setVisibility(View.GONE);
            } else {
                linearLayGoumai.setVisibility(View.VISIBLE);
                if (programaId == 0 || programaId == -1) {
                    getProgramaClassDetail2();
                } else {
                    getProgramaDetail();
                }
            }
        } else if (flag == 24) {
            dirs = (List<ProgramaFileListBean>) msgBean.getObject();
            position = (int) msgBean.getObjectTwo();
            if (position != -1) {
                if (programaClassId == 0) {
                    programaClassId = dirs.get(position).getProgramaClassId();
                }
            } else {
                if (programaClassId == 0) {
                    programaClassId = dirs.get(0).getProgramaClassId();
                }
            }
            getProgramaClassDetail();
        } else if (flag == 25) {
            //点击了目录下面的课程学习
            showProgress("正在获取...", false);
            position = (int) msgBean.getObject();
            programaClassId = dirs.get(position).getProgramaClassId();
            voiceFileId = dirs.get(position).getVoiceFileId();
            videoFileId = dirs.get(position).getVideoFileId();
            milliseconds = 0;

            SpUtil.putInt(CoursesDetailsActivity4.this, "ifMember", ifMember);

            SpUtil.putBoolean(CoursesDetailsActivity4.this, "show", true);
            if (index == 0) {
                stopVideo();
                stopVoice();
                //设置播放
                playVoice();
            } else if (index == 1) {
                stopVoice();
                playVideo();
            }
            getProgramaClassDetail();
        } else if (flag == 34 || flag == 35) {
            // The notification's next (34) and previous (35), as the buttons on this screen.
            stopVoice();
            if (flag == 34) {
                nextVoice();
            } else {
                preVoice();
            }
            getProgramaClassDetail();
        } else if (flag == 19) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            lookUser();
        } else if (flag == 17) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            lookUser();
        }
    }

    @Override
    protected void onSuccess(int resultCode, InfoResult result) {
        switch (resultCode) {
            //收藏
            case R.id.collectProgramaClass:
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
            case R.id.getVoiceFilePath:
                // The progress spinner is hidden once more 1.2 seconds later, in addition to the
                // hide inside boFangVocie. An absent bean plays the empty path, which shows the
                // missing-resource toast.
                linear_lay_video_bg.setVisibility(View.VISIBLE);
                VoicePathBean voicePathBean = (VoicePathBean) result.getT();
                boFangVocie(voicePathBean != null ? voicePathBean.getFilePath() : "");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                    }
                }, 1200);
                break;
            case R.id.getVideoFilePath:
                // The path goes to boFangVideo even when empty; that method then shows a toast
                // instead of starting.
                linear_lay_video_bg.setVisibility(View.GONE);
                VoicePathBean voicePathBean2 = (VoicePathBean) result.getT();
                boFangVideo(voicePathBean2 != null ? voicePathBean2.getFilePath() : "");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                    }
                }, 1000);
                break;
            case R.id.programaDetail:
                programaDetailBean = (ProgramaDetailBean) result.getT();
                if (programaDetailBean != null) {
                    // setButtomLay runs first so that ifMember is set before it is handed to the
                    // directory and introduction pages.
                    memberId = programaDetailBean.getMemberId();

                    setButtomLay(programaDetailBean);

                    programaId = programaDetailBean.getProgramaId();

                    // The program's default lesson is used only when no lesson came in from the
                    // intent or a message.
                    if (programaClassId == 0 || programaClassId == -1) {
                        programaClassId = programaDetailBean.getProgramaClassId();
                    }

                    //内层接口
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

            // This reply only supplies programaId. The full class handling runs after the program
            // detail arrives and requests programaClassDetail again.
            case R.id.programaClassDetail2:
                //课程内容详情
                programaClassDetailBean = (ProgramaClassDetailBean) result.getT();

                if (programaClassDetailBean != null) {
                    programaId = programaClassDetailBean.getProgramaId();
                    getProgramaDetail();
                }

                break;


            // Fills the cooperation, courseware and comments pages, the favourite icon and the
            // header. The directory gets the lesson id only if it has none yet.
            case R.id.programaClassDetail:
                //课程内容详情
                programaClassDetailBean = (ProgramaClassDetailBean) result.getT();

                if (programaClassDetailBean != null) {

                    ifCollect = programaClassDetailBean.getIfCollect();

                    int ifFree = programaClassDetailBean.getIfFree();
                    //合作


                    int consociationStatus = programaClassDetailBean.getConsociationStatus();
                    String consociation = programaClassDetailBean.getConsociation();

                    //合作报名
                    if (heZuoBaoMingFragment != null) {
                        heZuoBaoMingFragment.updateBaoMing(consociationStatus, consociation);
                    }

                    //PPT
                    List<RogramaClassPicPPTListBean> programaClassPicList = programaClassDetailBean.getProgramaClassPicList();
                    if (courseJianFragment != null) {
                        courseJianFragment.setPptContent(programaClassPicList, ifFree);
                    }


                    //收藏
                    //当前课程是否收藏 0：否 1：是
                    if (ifCollect == 1) {
                        if (operator1) {
                            operator1 = false;
                            firstIsLike = 1;
                            secondLike = 1;
                        }
                        ivLike.setBackgroundResource(R.drawable.like_press);
                    } else if (ifCollect == 0) {
                        if (operator1) {
                            operator1 = false;
                            firstIsLike = 0;
                            secondLike = 0;
                        }
                        ivLike.setBackgroundResource(R.drawable.like_normal);
                    }


                    //设置声音
                    setVoiceData(programaClassDetailBean);

                    setVideoData(programaClassDetailBean);

                    if (courseJianFragment != null) {
                        courseJianFragment.setData(programaClassDetailBean);
                    }
                    if (courseDirectoryFragment != null) {
                        if (courseDirectoryFragment.getProgramaClassId() == 0) {
                            courseDirectoryFragment.setData2(programaClassId);
                        }
                    }
                    if (courseCommentsFragment != null) {
                        courseCommentsFragment.setProgramaClassId(programaClassId);
                    }


                }

                break;
            //支付码列表
            case R.id.dataDictionary:
                paydataBeans.clear();
                paydataBeans.addAll((List<DataBean>) result.getT());
                for (int i = 0; i < paydataBeans.size(); i++) {
                    if (payMethod.equals(paydataBeans.get(i).getValue())) {
                        paydataBeans.get(i).setSelect(true);
                    }
                }
                if (payAdapter != null) {
                    payAdapter.notifyDataSetChanged();
                }
                break;
            //微支付
            case R.id.appSubmitPay:
                if (!TextUtils.isEmpty(price)) {
                    if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(19);
                        getEventBus().post(msgBean);
                    } else {
                        AppSubmitPayBean appSubmitPayBean = (AppSubmitPayBean) result.getT();
                        if (appSubmitPayBean != null) {
                            if (payMethod.equals("alipay")) {
                                aLiPay(appSubmitPayBean.getAlipayResult());
                            } else {
                                wechatPay(appSubmitPayBean);
                            }
                        }
                    }
                }
                break;
            //Token检测
            case R.id.look_user:
                // The stored user table is cleared and the new user added, so one stored row
                // remains. The details are then reloaded so membership changes reach the purchase
                // bar.
                UserInfo userInfo = (UserInfo) result.getT();
                if (userInfo != null) {
                    //保存用户信息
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
            //会员购买详情
            case R.id.memberPayDetail:
                // For a membership purchase, the commodity id is the member id from this reply,
                // and the dialog shows the membership title and prices.
                MemberPayListBean memberPayListBean = (MemberPayListBean) result.getT();
                if (memberPayListBean != null) {
                    commodityId = memberPayListBean.getMemberId();
                    commodityType = memberPayListBean.getCommodityType();
                    originalPrice = memberPayListBean.getOriginalPrice();
                    title = memberPayListBean.getTitle();
                    price = memberPayListBean.getPrice();
                    showGouMaiDialog();
                }
                break;
            case R.id.shareProgramaClass:
                shareProgramaClassBean = (ShareProgramaClassBean) result.getT();
                if (shareProgramaClassBean != null) {
                    showSelectShareDialog();
                }
                break;
        }
    }

    @Override
    protected void onFail(int resultCode, InfoResult result) {
        switch (resultCode) {
            // Only the share failure shows the server message. A failed file path request just
            // hides the spinner that playVoice or playVideo opened.
            case R.id.shareProgramaClass:
                showToast(result.getDesc());
                break;
            case R.id.getVoiceFilePath:
                hideProgress();
                break;
            case R.id.getVideoFilePath:
                hideProgress();
                break;
        }
    }

    /**
     * The pager opens on page 1, the directory. An offscreen limit of 5 with five pages keeps
     * every page alive, so the page fields stay valid targets for updates.
     */
    private void initViews2() {
        homeFragmentStatePagerAdapter2 = new HomeFragmentStatePagerAdapter(CoursesDetailsActivity4.this.getSupportFragmentManager(), 1);
        homeFragmentStatePagerAdapter2.setFragments(getItems2());
        homeFragmentStatePagerAdapter2.setTitles(getTitles2());
        viewPager2.setAdapter(homeFragmentStatePagerAdapter2);
        viewPager2.setCurrentItem(1);
        viewPager2.setOffscreenPageLimit(5);
        toolbarTab.setupWithViewPager(viewPager2);
    }

    //选择支付方式
    @Override
    public void onOptClick(View v, Object object) {
        switch (v.getId()) {
            case R.id.linear_lay_pay:
                int selected = (int) object;
                payMethod = ((DataBean) payAdapter.getDataSource().get(selected)).getValue();

                ((DataBean) payAdapter.getDataSource().get(selected)).setSelect(true);
                for (int i = 0; i < payAdapter.getDataSource().size(); i++) {
                    if (i != selected) {
                        ((DataBean) payAdapter.getDataSource().get(i)).setSelect(false);
                    }
                }
                payAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onVideoClick(View view, Object object) {

    }

    /**
     * Reads the current user's businessId. It is called only from events 19 and 17, which follow
     * purchases made while logged in.
     */
    private void lookUser() {
        OkEntityRequest<UserInfo> requestCheckTokenOK = new OkEntityRequest(R.id.look_user, Constants.look_user, UserInfo.class);
        requestCheckTokenOK.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
        requestOkhttpEntity(requestCheckTokenOK);
    }

    /**
     * The order of pages must match getTitles2, because the tab layout pairs titles with pages by
     * index.
     */
    private List<Fragment> getItems2() {
        List<Fragment> list = new ArrayList<>();
        courseIntroductionFragment = CourseIntroductionFragment.newInstance();
        courseDirectoryFragment = CourseDirectoryFragment.newInstance();
        courseJianFragment = CourseJianFragment.newInstance();
        courseCommentsFragment = CourseCommentsFragment.newInstance();

        heZuoBaoMingFragment = HeZuoBaoMingFragment.newInstance(programaId, programaClassId);


        list.add(courseIntroductionFragment);
        list.add(courseDirectoryFragment);
        list.add(courseJianFragment);
        list.add(heZuoBaoMingFragment);
        list.add(courseCommentsFragment);
        return list;
    }

    private List<String> getTitles2() {
        List<String> list = new ArrayList<>();
        list.add("课程介绍");
        list.add("课程目录");
        list.add("课件");
        list.add("合作报名");
        list.add("评论");
        return list;
    }

    private void getDataDictionary() {
        // Loads the pay-mode entries that fill the payment list in the purchase dialog.
        OkEntityListRequest<DataBean> requestOK = new OkEntityListRequest(R.id.dataDictionary, Constants.dataDictionary, DataBean.class);
        requestOK.addParams("type", "PAY_MODE");
        requestOkhttpEntityList(requestOK);
    }

    //课程详情
    private void getProgramaDetail() {
        OkEntityRequest<ProgramaDetailBean> requestOK = new OkEntityRequest(R.id.programaDetail, Constants.programaDetail, ProgramaDetailBean.class);
        requestOK.addParams("programaId", programaId);
        requestOkhttpEntity(requestOK);
    }

    //内容详情
    private void getProgramaClassDetail() {
        // Zero means no lesson yet. This guard lets the step and detail paths call the method
        // freely before a lesson is known.
        if (programaClassId == 0) {
            return;
        }
        OkEntityRequest<ProgramaClassDetailBean> requestOK = new OkEntityRequest(R.id.programaClassDetail, Constants.programaClassDetail, ProgramaClassDetailBean.class);
        requestOK.addParams("programaClassId", programaClassId);
        requestOkhttpEntity(requestOK);
    }

    //课程内容详情
    private void getProgramaClassDetail2() {
        // Runs only while the program is unknown. Its separate result id sends the reply to the
        // branch that just learns programaId.
        if (programaId != 0 && programaId != -1) {
            return;
        }
        OkEntityRequest<ProgramaClassDetailBean> requestOK = new OkEntityRequest(R.id.programaClassDetail2, Constants.programaClassDetail, ProgramaClassDetailBean.class);
        requestOK.addParams("programaClassId", programaClassId);
        requestOkhttpEntity(requestOK);
    }

    //自定义购买dialog
    private void showGouMaiDialog() {
        // The dialog is built once. Later calls only refresh the price, struck-through original
        // price and title, and show it if hidden. It can't be dismissed by back or by an outside
        // tap; only the close icon closes it.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_goumai, null);
            tv_goumai = contentView.findViewById(R.id.tv_goumai);
            tv_price = contentView.findViewById(R.id.tv_price);
            tv_price_two = contentView.findViewById(R.id.tv_price_two);
            tv_class_name = contentView.findViewById(R.id.tv_class_name);
            iv_cancle = contentView.findViewById(R.id.iv_cancle);
            recyclerView = contentView.findViewById(R.id.recyclerView);
            tv_price.setText(price + "");
            tv_price_two.setText(originalPrice + "");
            tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_class_name.setText(title);
            payAdapter = new PayAdapter(this, paydataBeans, R.layout.item_pay, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(payAdapter);
            //设置监听事件
            iv_cancle.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_goumai.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    //提交订单
                    getAppSubmitPay();
                }
            });
            dialog.setContentView(contentView);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            //获取窗口的可见区域
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            // The dialog is as wide as the screen and sits at the bottom.
            lp.width = ScreenUtil.getInstance().getScreenWidth();

            //将属性设置给窗口
            dialogWindow.setAttributes(lp);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            tv_price.setText(price + "");
            tv_price_two.setText(originalPrice + "");
            tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_class_name.setText(title);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    //自定义选择分享dialog
    private void showSelectShareDialog() {
        // Built once and reused. Back closes it but an outside tap doesn't. linear1 shares with
        // scene 0, linear2 with scene 1, and tv_select2 just closes.
        if (dialogSelect == null) {
            dialogSelect = new Dialog(this, R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_share, null);
            linear1 = contentView.findViewById(R.id.linear1);
            linear2 = contentView.findViewById(R.id.linear2);
            tv_select2 = contentView.findViewById(R.id.tv_select2);
            //设置监听事件
            linear1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialogSelect.dismiss();

                    shareUrl(shareProgramaClassBean, 0);
                }
            });
            linear2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialogSelect.dismiss();
                    shareUrl(shareProgramaClassBean, 1);
                }
            });
            tv_select2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialogSelect.dismiss();
                }
            });
            dialogSelect.setContentView(contentView);
            Window dialogWindow = dialogSelect.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            //获取窗口的可见区域
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            lp.width = ScreenUtil.getInstance().getScreenWidth();

            //将属性设置给窗口
            dialogWindow.setAttributes(lp);
            dialogSelect.setCanceledOnTouchOutside(false);
            dialogSelect.setCancelable(true);
            dialogSelect.show();
        } else {
            if (!dialogSelect.isShowing()) {
                dialogSelect.show();
            }
        }
    }

    //支付宝
    public void aLiPay(String str) {
        // Starts Alipay with the order string from the server. Success shows a toast and posts
        // event 17, and an error shows the exception message.
        new RxAliPay()
                .with(this, str)
                .requestPay()
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayResult payResult) {
                        //支付成功
                        showToast("支付成功");
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(17);
                        getEventBus().post(msgBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //拉起支付宝错误，支付失败.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //微信支付
    private void wechatPay(AppSubmitPayBean appWxPayBean) {
        // Copies the server-signed order fields into a PayReq and hands it to the WeChat SDK. The
        // payment result isn't handled in this class.
        req = new PayReq();//请求对象
        req.appId = appWxPayBean.getAppid();//此处即为 app_id
        req.partnerId = appWxPayBean.getPartnerid();//微信支付商户号
        req.prepayId = appWxPayBean.getPrepayid();//预支付交易会话 ID
        req.packageValue = appWxPayBean.getPackAge();//扩展字段
        req.nonceStr = appWxPayBean.getNoncestr();//随机字符串
        req.timeStamp = appWxPayBean.getTimestamp();
        req.sign = appWxPayBean.getSign();

        wxapi.sendReq(req);
    }
    //---------------支付 end------------------

    /**
     * 课程收藏
     */
    private void submitSubmitComment(int approveStatus) {
        // approveStatus 1 favourites the lesson and 0 removes it, for the current user and
        // programaClassId.
        OkSimpleRequest request = new OkSimpleRequest(R.id.collectProgramaClass, Constants.collectProgramaClass);
        request.addParams("programaClassId", programaClassId);
        request.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
        request.addParams("approveStatus", approveStatus);
        request.setHeader(true);
        request.setType(2);
        requestOkhttpSimple(request);
    }

    /**
     * 购买课程
     */
    private void getAppSubmitPay() {
        // Orders the commodity chosen by the last purchase path, paid with the selected payMethod.
        OkEntityRequest<AppSubmitPayBean> request = new OkEntityRequest(R.id.appSubmitPay, Constants.appSubmitPay, AppSubmitPayBean.class);
        request.addParams("commodityType", commodityType);
        request.addParams("commodityId", commodityId);
        request.addParams("paymentMode", payMethod);
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntity(request);
    }

    /**
     * 会员购买详情
     */
    private void getmemberPayDetails() {
        OkEntityRequest<MemberPayListBean> request = new OkEntityRequest(R.id.memberPayDetail, Constants.memberPayDetail, MemberPayListBean.class);
        // memberId comes from the program detail reply; while it is 0 the parameter is left out of
        // the request.
        if (memberId != 0) {
            request.addParams("memberId", memberId);
        }
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntity(request);
    }


    //设置购买
    private void setButtomLay(ProgramaDetailBean programaDetailBean) {

        // A study member (status 1) never sees the purchase bar. Otherwise an ifMember of 1 hides
        // it, and for anyone else the bar shows the course price and member price followed by 元. A
        // logged-out user gets the same non-member handling.
        ifMember = programaDetailBean.getIfMember();
        //课件下载是否显示
        if (courseJianFragment != null) {
            courseJianFragment.setIfMember(ifMember);
        }

        if (AppDroid.getInstance().getUserInfo() != null) {
            if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                //会员
                linearLayGoumai.setVisibility(View.GONE);
            } else {
                //不是会员
                //不是会员，但是买了课程  不显示购买按钮
                ifMember = programaDetailBean.getIfMember();
                if (ifMember == 1) {
                    linearLayGoumai.setVisibility(View.GONE);
                } else {
                    linearLayGoumai.setVisibility(View.VISIBLE);
                    tvOne.setText(programaDetailBean.getPrice() + "元");
                    tvTwo.setText(programaDetailBean.getMemberPrice() + "元");
                }
            }
        } else {
            //不是会员
            //不是会员，但是买了课程  不显示购买按钮
            ifMember = programaDetailBean.getIfMember();
            if (ifMember == 1) {
                linearLayGoumai.setVisibility(View.GONE);
            } else {
                linearLayGoumai.setVisibility(View.VISIBLE);
                tvOne.setText(programaDetailBean.getPrice() + "元");
                tvTwo.setText(programaDetailBean.getMemberPrice() + "元");
            }
        }
    }

    //微信分享  网页
    private void shareWebPage(ShareProgramaClassBean shareProgramaClassBean, Bitmap bitmap, int type) {
        // Shares a web page with the server's URL, title and introduction. The thumbnail is scaled
        // to 150 by 150; with no bitmap a toast appears, but the message is still sent, without a
        // thumbnail.
        WXWebpageObject webpage = new WXWebpageObject();
        // 这里是设置跳转网页地址
        webpage.webpageUrl = shareProgramaClassBean.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // 设置分享网页标题
        msg.title = shareProgramaClassBean.getTitle();
        // 设置分享网页内容
        msg.description = shareProgramaClassBean.getClassIntoroduce();

        //图片不能为空
        Bitmap thumbBmp = bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        if (thumbBmp == null) {
            Toast.makeText(this, "图片不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // 设置缩略图
            msg.thumbData = Bitmap2Bytes(thumbBmp);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = type;
        // 调用api接口，发送数据到微信
        wxapi.sendReq(req);
    }

    //微信分享
    private byte[] Bitmap2Bytes(Bitmap bm) {
        // Encodes the bitmap as PNG; the quality argument of 100 has no effect on the lossless PNG
        // format.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    //微信分享
    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, so "webpage" becomes "webpage"
        // followed by those digits, giving each request its own transaction id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //获取网络图片
    public Bitmap getBitmap(String url) {
        // Blocking download and decode that returns null when any exception is thrown. The buffer
        // size is the server-reported content length.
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

    //分享图片
    private void shareUrl(ShareProgramaClassBean shareProgramaClassBean, int mPosition) {
        // Downloads the share picture asynchronously. On a response, the picture is decoded on the
        // OkHttp thread, the bitmap and scene are stored, and message 0 is posted so mhandler
        // shares on the main thread. A failed download does nothing.
        bitmap = null;
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(shareProgramaClassBean.getPicPath()).build();
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] data = response.body().bytes();
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                shareTypeValue = mPosition;
                Message msg = new Message();
                msg.what = 0;
                msg.obj = mPosition;
                mhandler.sendMessage(msg);
            }
        });
    }

    /**
     * Binds the six rows of the speed popup to 1.0, 1.2, 1.4, 1.6, 1.8 and 2.0. A speed is applied
     * to the audio service only while audio is playing; otherwise a toast is shown and the popup
     * stays open. Video speed is not changed here.
     */
    private void initSpeed() {
        tv_1 = easyPopup.findViewById(R.id.tv_1);
        tv_2 = easyPopup.findViewById(R.id.tv_2);
        tv_3 = easyPopup.findViewById(R.id.tv_3);
        tv_4 = easyPopup.findViewById(R.id.tv_4);
        tv_5 = easyPopup.findViewById(R.id.tv_5);
        tv_6 = easyPopup.findViewById(R.id.tv_6);

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                    speed = 1;
                    tvSpeed.setText("1.0");
                    MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                    easyPopup.dismiss();
                } else {
                    showToast("播放暂停，请开启");
                }
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                    speed = (float) 1.2;
                    tvSpeed.setText("1.2");
                    MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                    easyPopup.dismiss();
                } else {
                    showToast("播放暂停，请开启");
                }
            }
        });

        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                    speed = (float) 1.4;
                    tvSpeed.setText("1.4");
                    MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                    easyPopup.dismiss();
                } else {
                    showToast("播放暂停，请开启");
                }

            }
        });

        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                    speed = (float) 1.6;
                    tvSpeed.setText("1.6");
                    MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                    easyPopup.dismiss();
                } else {
                    showToast("播放暂停，请开启");
                }

            }
        });

        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                    speed = (float) 1.8;
                    tvSpeed.setText("1.8");
                    MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                    easyPopup.dismiss();
                } else {
                    showToast("播放暂停，请开启");
                }

            }
        });

        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                    speed = 2;
                    tvSpeed.setText("2.0");
                    MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                    easyPopup.dismiss();
                } else {
                    showToast("播放暂停，请开启");
                }

            }
        });

    }


    private int getTimes(String path) {

        // Prepares a temporary MediaPlayer synchronously on the remote path just to read the
        // duration in milliseconds, which blocks the calling thread until prepare returns. An
        // IOException returns 0.
        MediaPlayer mediaPlayer = new MediaPlayer();
        // 设置数据源
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            int times = mediaPlayer.getDuration();
            // 选择性释放
            mediaPlayer.release();
            mediaPlayer = null;
            return times;
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
        return 0;
    }

    //格式化为 时:分:秒
    private String formatMusicTime(long time) {
        // Sets seconds as a side effect. For example, 3725000 ms gives h=1, a remainder of 125000
        // gives m=2, and 5000 ms gives s=5, producing "01:02:05"; 65000 ms gives "00:01:05". Each
        // part is zero-padded below 10.
        seconds = (int) (time / 1000);

        long h = time / (60 * 60 * 1000);
        long m;
        if (h >= 1) {
            long rest = time - h * 60 * 60 * 1000;
            m = 0;
            if (rest > 0) {
                m = rest / (60 * 1000);
            }
        } else {
            m = time / (60 * 1000);
        }
        // The integer division happens before Math.round, so seconds are truncated, not rounded.
        long s = Math.round((int) (time % (60 * 1000)) / 1000);

        String hS = (h < 10 ? "0" : "") + h + ":";
        String mS = (m < 10 ? hS + "0" : hS) + m + ":";
        return (s < 10 ? mS + "0" : mS) + s;
    }

    public void setVoiceData(ProgramaClassDetailBean programaClassDetailBean) {
        this.programaClassDetailBean = programaClassDetailBean;
        // Fills the header with the lesson title, creation time, author and lecturer image.
        tvDesc.setText(this.programaClassDetailBean.getTitle());
        tvTime.setText(this.programaClassDetailBean.getCreateTime());
        tvName.setText(this.programaClassDetailBean.getAuthor());
        GlideUtils.getInstance().loadCourseImage(CoursesDetailsActivity4.this, this.programaClassDetailBean.getAuthorPicPath(), ivLecturer);

    }

    public void setVideoData(ProgramaClassDetailBean programaClassDetailBean) {
        this.programaClassDetailBean = programaClassDetailBean;
        String picPath = programaClassDetailBean.getPicPath();
        // Overwrites the shared title field, which boFangVideo passes to the video view. The cover
        // image loads into the video thumbnail.
        title = programaClassDetailBean.getTitle();

        Glide.with(this).load(picPath).into(jzVideo.thumbImageView);
    }

    private void stopVoice() {
        // Stops only when the service has a player, but the seek bar is reset to 0 in every case.
        if (MediaPlayerService.getService().getBinder() != null) {
            if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                playPauseIv.pause();
                MediaPlayerService.getService().getBinder().stop();
            }
        }
        progressSb.setProgress(0);
    }

    private void pauseVoice() {
        if (MediaPlayerService.getService().getBinder() != null) {
            if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                if (MediaPlayerService.getService().getBinder().isPlaying()) {
                    playPauseIv.pause();
                    MediaPlayerService.getService().getBinder().pause();
                }
            }
        }
    }

    private void stopVideo() {
        //播放中则暂停
        if (jzVideo.state == Jzvd.STATE_PLAYING) {
            Jzvd.goOnPlayOnPause();
        }
    }

    /**
     * 启动视频
     */
    private void startVideo() {
        // Plays audio when index is 0 and video when index is 1. The resume offset is kept only
        // when the saved program and lesson ids match the current ones; for example, a saved
        // lesson 12 against a current lesson 15 clears it.
        if (dirs == null || dirs.size() == 0) {
            showToast("没有课程");
            return;
        }
        if (position == -1) {
            showToast("请点击课程目录进行学习");
        } else {
            showProgress("正在获取...", false);
            voiceFileId = dirs.get(position).getVoiceFileId();
            videoFileId = dirs.get(position).getVideoFileId();
            if (programaId != SpUtil.getInt(CoursesDetailsActivity4.this, "programaId", -1) ||
                    programaClassId != SpUtil.getInt(CoursesDetailsActivity4.this, "programaClassId", -1)
            ) {
                milliseconds = 0;
            }
            SpUtil.putInt(CoursesDetailsActivity4.this, "ifMember", ifMember);
            if (index == 0) {
                SpUtil.putInt(CoursesDetailsActivity4.this, "index", 0);
                playVoice();
            } else if (index == 1) {
                SpUtil.putInt(CoursesDetailsActivity4.this, "index", 1);
                playVideo();
            }
        }
    }

    /**
     * 启动声音
     */
    private void startVoice() {
        // A voiceFileId of 0 or below means nothing is loaded, so it loads the file like
        // startVideo. Otherwise it toggles between pause and resume, or calls playVoice when the
        // service has no player yet.
        if (dirs == null || dirs.size() == 0) {
            showToast("没有课程");
            return;
        }
        if (position == -1) {
            showToast("请点击课程目录进行学习");
        } else {
            if (voiceFileId <= 0) {
                showProgress("正在获取...", false);
                voiceFileId = dirs.get(position).getVoiceFileId();
                videoFileId = dirs.get(position).getVideoFileId();
                if (programaId != SpUtil.getInt(CoursesDetailsActivity4.this, "programaId", -1) ||
                        programaClassId != SpUtil.getInt(CoursesDetailsActivity4.this, "programaClassId", -1)
                ) {
                    milliseconds = 0;
                }
                SpUtil.putInt(CoursesDetailsActivity4.this, "ifMember", ifMember);
                if (index == 0) {
                    SpUtil.putInt(CoursesDetailsActivity4.this, "index", 0);
                    //设置播放
                    playVoice();
                } else if (index == 1) {
                    SpUtil.putInt(CoursesDetailsActivity4.this, "index", 1);
                    playVideo();
                }
            } else {
                SpUtil.putInt(CoursesDetailsActivity4.this, "index", 0);
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {

                    //可以播放进行暂停，或暂停进行播放
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        playPauseIv.pause();
                        MediaPlayerService.getService().getBinder().pause();
                    } else {
                        playPauseIv.play();
                        MediaPlayerService.getService().getBinder().resume();
                    }
                } else {
                    playVoice();
                }
            }
        }
    }

    /**
     * Steps back one entry. A free entry (ifFree 1) always plays. Otherwise a logged-out user is
     * sent to login, a study member plays, and a non-member plays only with ifMember 1, which also
     * posts event 26 with the new position. For example, from position 3 with entry 2 not free and
     * ifMember 0, a toast is shown and the position stays 3.
     */
    private void preVoice() {
        if (dirs == null || dirs.size() == 0) {
            showToast("没有课程");
            return;
        }
        if (position == -1) {
            showToast("请点击课程目录进行学习");
        } else {
            //可以上一个
            int tempPosition = position - 1;
            if (tempPosition >= 0) {
                if (dirs.get(tempPosition).getIfFree() == 1) {
                    //上一个可以播放
                    position = tempPosition;
                    MediaPlayerService.getService().getBinder().stop();//点击列表课程全部停止
                    programaClassId = dirs.get(position).getProgramaClassId();
                    voiceFileId = dirs.get(position).getVoiceFileId();
                    videoFileId = dirs.get(position).getVideoFileId();

                    SpUtil.putInt(CoursesDetailsActivity4.this, "index", 0);
                    //启动的时候播放声音
                    playVoice();


                    //title设置
                    if (courseDirectoryFragment != null) {
                        courseDirectoryFragment.refreshData(position);
                    }

                } else {
                    if (AppDroid.getInstance().getUserInfo() == null) {
                        Intent intent = new Intent(CoursesDetailsActivity4.this, UserLoginActivity.class);
                        intent.putExtra("flag", 1);
                        startActivity(intent);
                    } else {
                        if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                            //会员
                            position = tempPosition;
                            //可以播放
                            MediaPlayerService.getService().getBinder().stop();//点击列表课程全部停止
                            programaClassId = dirs.get(position).getProgramaClassId();
                            voiceFileId = dirs.get(position).getVoiceFileId();
                            videoFileId = dirs.get(position).getVideoFileId();

                            SpUtil.putInt(CoursesDetailsActivity4.this, "index", 0);
                            //启动的时候播放声音
                            playVoice();

                            if (courseDirectoryFragment != null) {
                                courseDirectoryFragment.refreshData(position);
                            }
                        } else {
                            //非会员
                            if (ifMember == 1) {
                                //可以播放
                                position = tempPosition;
                                //可以播放
                                MediaPlayerService.getService().getBinder().stop();//点击列表课程全部停止
                                programaClassId = dirs.get(position).getProgramaClassId();
                                voiceFileId = dirs.get(position).getVoiceFileId();
                                videoFileId = dirs.get(position).getVideoFileId();

                                //更改购买课程的状态
                                MsgBean msgBean = new MsgBean();
                                msgBean.setFlag(26);
                                msgBean.setObject(position);
                                getEventBus().post(msgBean);

                                SpUtil.putInt(CoursesDetailsActivity4.this, "index", 0);
                                //启动的时候播放声音
                                playVoice();

                                if (courseDirectoryFragment != null) {
                                    courseDirectoryFragment.refreshData(position);
                                }
                            } else {
                                showToast("上一课程不是免费,请购买专栏学习");
                            }
                        }
                    }
                }
            } else {
                showToast("已经是第一个课程了");
            }
        }

    }

    /**
     * Same rules as preVoice in the other direction, without event 26 or the index preference.
     * With 5 entries and position 4, the target 5 is past the end and a toast is shown.
     */
    private void nextVoice() {
        if (dirs == null || dirs.size() == 0) {
            showToast("没有课程");
            return;
        }
        if (position == -1) {
            showToast("请点击课程目录进行学习");
        } else {
            //可以下一个
            int tempPosition = position + 1;
            if (tempPosition <= dirs.size() - 1) {
                if (dirs.get(tempPosition).getIfFree() == 1) {
                    //可以播放
                    position = tempPosition;
                    MediaPlayerService.getService().getBinder().stop();//点击列表课程全部停止
                    programaClassId = dirs.get(position).getProgramaClassId();
                    voiceFileId = dirs.get(position).getVoiceFileId();
                    videoFileId = dirs.get(position).getVideoFileId();

                    //启动的时候播放声音
                    playVoice();

                    if (courseDirectoryFragment != null) {
                        courseDirectoryFragment.refreshData(position);
                    }
                } else {
                    if (AppDroid.getInstance().getUserInfo() == null) {
                        Intent intent = new Intent(CoursesDetailsActivity4.this, UserLoginActivity.class);
                        intent.putExtra("flag", 1);
                        startActivity(intent);
                    } else {
                        if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                            //会员
                            position = tempPosition;
                            //可以播放
                            MediaPlayerService.getService().getBinder().stop();//点击列表课程全部停止
                            programaClassId = dirs.get(position).getProgramaClassId();
                            voiceFileId = dirs.get(position).getVoiceFileId();
                            videoFileId = dirs.get(position).getVideoFileId();

                            //启动的时候播放声音
                            playVoice();

                            if (courseDirectoryFragment != null) {
                                courseDirectoryFragment.refreshData(position);
                            }
                        } else {
                            //非会员
                            if (ifMember == 1) {
                                //可以播放
                                position = tempPosition;
                                //可以播放
                                MediaPlayerService.getService().getBinder().stop();//点击列表课程全部停止
                                programaClassId = dirs.get(position).getProgramaClassId();
                                voiceFileId = dirs.get(position).getVoiceFileId();
                                videoFileId = dirs.get(position).getVideoFileId();

                                //启动的时候播放声音
                                playVoice();

                                if (courseDirectoryFragment != null) {
                                    courseDirectoryFragment.refreshData(position);
                                }
                            } else {
                                showToast("下一课程不是免费,请购买专栏学习");
                            }
                        }
                    }
                }
            } else {
                showToast("没有更多课程了");
            }
        }
    }


    /**
     * Saves the lesson's ids, title and images to preferences and hands them to the service for
     * its notification, then requests the audio path. A lesson with no audio switches to the video
     * tab and calls playVideo.
     */
    private void playVoice() {
        if (position != -1) {
            //已经保存了集合和选中的课程 并进行了学习
            if (dirs != null && dirs.size() > 0) {
                //声音
                if (voiceFileId != 0) {

                    SpUtil.putInt(CoursesDetailsActivity4.this, "programaId", dirs.get(position).getProgramaId());
                    SpUtil.putInt(CoursesDetailsActivity4.this, "programaClassId", dirs.get(position).getProgramaClassId());
                    SpUtil.putInt(CoursesDetailsActivity4.this, "position", position);
                    SpUtil.putString(CoursesDetailsActivity4.this, "title", dirs.get(position).getTitle());

                    SpUtil.putString(CoursesDetailsActivity4.this, "authorPicPath", dirs.get(position).getAuthorPicPath());//头像
                    SpUtil.putString(CoursesDetailsActivity4.this, "picPath", dirs.get(position).getPicPath());//大的更新

                    SpUtil.putString(CoursesDetailsActivity4.this, "authorName", dirs.get(position).getAuthor());

                    if (MediaPlayerService.getService() != null) {
                        MediaPlayerService.getService().setProgramaId(programaId);
                        MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                        MediaPlayerService.getService().setCoverPath(dirs.get(position).getAuthorPicPath());
                        MediaPlayerService.getService().setTitle(dirs.get(position).getTitle());
                        MediaPlayerService.getService().setAuthorName(dirs.get(position).getAuthor());
                    }

                    //获取音频文件
                    getVoiceFilePath(programaClassId);
                } else {
                    index = 1;
                    stopVoice();
                    viewVoice.setVisibility(View.INVISIBLE);
                    viewVideo.setVisibility(View.VISIBLE);
                    tvVoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                    tvVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                    linearVoiceLay.setVisibility(View.GONE);
                    frameVideo.setVisibility(View.VISIBLE);
                    playVideo();
                }
            } else {
                showToast("无学习内容");
            }
        } else {
            showToast("请点击目录学习");
        }
    }


    /**
     * 获取音频文件
     */
    private void getVoiceFilePath(int programaClassId) {
        if (AppDroid.getInstance().getUserInfo() != null) {
            // fileType 1 asks for the audio file. The reply arrives under getVoiceFilePath and
            // starts boFangVocie.
            OkEntityRequest<VoicePathBean> getVoiceFilePathRequest = new OkEntityRequest(R.id.getVoiceFilePath, Constants.getFilePath, VoicePathBean.class);
            getVoiceFilePathRequest.addParams("programaClassId", programaClassId);
            getVoiceFilePathRequest.addParams("fileType", 1);
            getVoiceFilePathRequest.setHeader(true);
            getVoiceFilePathRequest.setType(2);
            requestOkhttpEntity(getVoiceFilePathRequest);
        } else {
            showToast("请先登录");
        }
    }


    /**
     * 获取视频文件
     */
    private void getVideoFilePath(int programaClassId) {
        if (AppDroid.getInstance().getUserInfo() != null) {
            showProgress("正在请求,请稍后...", true);
            // fileType 2 asks for the video file. This method opens its own spinner, and the reply
            // starts boFangVideo.
            OkEntityRequest<VoicePathBean> getRequest = new OkEntityRequest(R.id.getVideoFilePath, Constants.getFilePath, VoicePathBean.class);
            getRequest.addParams("programaClassId", programaClassId);
            getRequest.addParams("fileType", 2);
            getRequest.setHeader(true);
            getRequest.setType(2);
            requestOkhttpEntity(getRequest);
        } else {
            showToast("请先登录");
        }
    }


    /**
     * Mirror of playVoice. It also sets "show" in preferences. With videoFileId 0 it shows a
     * toast, switches back to the audio tab and plays audio, if the lesson has any.
     */
    private void playVideo() {
        if (position != -1) {
            //已经保存了集合和选中的课程 并进行了学习
            if (dirs != null && dirs.size() > 0) {
                //视频
                if (videoFileId != 0) {

                    SpUtil.putBoolean(CoursesDetailsActivity4.this, "show", true);

                    SpUtil.putInt(CoursesDetailsActivity4.this, "programaId", dirs.get(position).getProgramaId());
                    SpUtil.putInt(CoursesDetailsActivity4.this, "programaClassId", dirs.get(position).getProgramaClassId());
                    SpUtil.putInt(CoursesDetailsActivity4.this, "position", position);
                    SpUtil.putString(CoursesDetailsActivity4.this, "title", dirs.get(position).getTitle());

                    SpUtil.putString(CoursesDetailsActivity4.this, "authorPicPath", dirs.get(position).getAuthorPicPath());//头像
                    SpUtil.putString(CoursesDetailsActivity4.this, "picPath", dirs.get(position).getPicPath());//大的更新

                    SpUtil.putString(CoursesDetailsActivity4.this, "authorName", dirs.get(position).getAuthor());

                    // Unlike playVoice, this doesn't pass programaId to the service. playVoice
                    // runs from here only when voiceFileId is non-zero, so the two methods can't
                    // keep calling each other.
                    if (MediaPlayerService.getService() != null) {
                        MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                        MediaPlayerService.getService().setCoverPath(dirs.get(position).getAuthorPicPath());
                        MediaPlayerService.getService().setTitle(dirs.get(position).getTitle());
                        MediaPlayerService.getService().setAuthorName(dirs.get(position).getAuthor());
                    }


                    //获取视频文件
                    getVideoFilePath(programaClassId);
                } else {
                    showToast("无视频资源");
                    index = 0;
                    stopVideo();
                    viewVoice.setVisibility(View.VISIBLE);
                    viewVideo.setVisibility(View.INVISIBLE);
                    tvVoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                    tvVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                    linearVoiceLay.setVisibility(View.VISIBLE);
                    frameVideo.setVisibility(View.GONE);
                    if (voiceFileId != 0) {
                        playVoice();
                    }
                }

            } else {
                showToast("无学习内容");
            }
        } else {
            showToast("请点击目录学习");
        }
    }

    private void boFangVocie(String netPath) {
        // An empty path hides the spinner and shows a toast. Otherwise the path and the duration
        // from getTimes are stored and passed to the service before start, then the chosen speed
        // and any pending resume offset are applied.
        if (TextUtils.isEmpty(netPath)) {
            hideProgress();
            showToast("资源地址不存在");
        } else {
            SpUtil.putString(CoursesDetailsActivity4.this, "voicePath", netPath);
            times = getTimes(netPath);
            SpUtil.putInt(CoursesDetailsActivity4.this, "times",  getTimes(netPath));

            if (MediaPlayerService.getService() !=null) {
                if (MediaPlayerService.getService().getBinder() != null){
                    MediaPlayerService.getService().getBinder().setTimes(times);
                }
            }
            playPauseIv.play();

            times = getTimes(netPath);
            progressSb.setMax(times);
            // progressTv shows the total duration, while durationTv shows the moving position from
            // the progress callback.
            progressTv.setText(formatMusicTime(times));


            MediaPlayerService.getService().getBinder().setNetPath(netPath);
            MediaPlayerService.getService().getBinder().setTimes(times);
            MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
            MediaPlayerService.getService().getBinder().start();
            MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
            // The offset is consumed here so a later restart begins from 0. The start callback
            // checks the same field too.
            if (milliseconds != 0) {
                MediaPlayerService.getService().getBinder().seekTo((int) milliseconds);
                milliseconds = 0;
            }


            hideProgress();

        }
    }

    private void boFangVideo(String netPath) {
        // The view is set up even for an empty path. seekToInAdvance is set before startVideo so
        // playback begins at the saved offset, which is then cleared.
        SpUtil.putString(CoursesDetailsActivity4.this, "videoPath", netPath);
        jzVideo.setUp(netPath, title, Jzvd.SCREEN_NORMAL);
        if (TextUtils.isEmpty(netPath)) {
            showToast("资源地址不存在");
        } else {
            if (milliseconds != 0) {
                jzVideo.seekToInAdvance = milliseconds;
                milliseconds = 0;
            }
            jzVideo.startVideo();
        }
        hideProgress();
    }


    //链接服务
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The listeners are set on the service each time the connection is made, and the bus
            // that its notification posts previous and next on.
            MediaPlayerService.getService().setEventBus(getEventBus());
            MediaPlayerService.getService().setMediaPlayFunctionListener(new MediaPlayFunctionListener() {


                // Runs when the service starts audio: marks audio as the last source, applies any
                // pending resume offset, shows the playing icon and starts the 15-second play
                // record.
                @Override
                public void start() {
                    SpUtil.putBoolean(CoursesDetailsActivity4.this, "show", true);
                    SpUtil.putInt(CoursesDetailsActivity4.this, "index", 0);

                    if (milliseconds != 0) {
                        MediaPlayerService.getService().getBinder().seekTo((int) milliseconds);
                        milliseconds = 0;
                    }
                    if (playPauseIv != null) {
                        playPauseIv.play();
                    }

                    //开始进度计时器
                    if (handlerPro != null) {
                        handlerPro.postDelayed(runnable, 15000);
                    }

                }

                @Override
                public void pause() {
                    if (playPauseIv != null) {
                        playPauseIv.pause();
                    }

                    //取消进度计时器
                    if (handlerPro != null) {
                        handlerPro.removeCallbacks(runnable);
                    }

                }

                @Override
                public void stop() {
                    if (playPauseIv != null) {
                        playPauseIv.pause();
                    }

                    //取消进度计时器
                    if (handlerPro != null) {
                        handlerPro.removeCallbacks(runnable);
                    }

                }

                // On reset the seek bar and position label jump to the full duration, and the play
                // record stops.
                @Override
                public void reset() {
                    if (progressSb != null) {
                        progressSb.setProgress(times);
                    }
                    if (durationTv != null) {
                        durationTv.setText(formatMusicTime(times));
                    }
                    if (playPauseIv != null) {
                        playPauseIv.pause();
                    }

                    //取消进度计时器
                    if (handlerPro != null) {
                        handlerPro.removeCallbacks(runnable);
                    }

                }

                @Override
                public void prepared() {

                }
            });

            MediaPlayerService.getService().setMediaPlayInfoListener(new MediaPlayInfoListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {


                }

                @Override
                public void onCompletion(MediaPlayer player) {

                }

                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {

                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {
                    if (playPauseIv != null) {
                        playPauseIv.pause();
                    }


                }

                // Updates happen only once a lesson is chosen. Each report saves the position in
                // milliseconds under "milliseconds", moves the bar and, through formatMusicTime,
                // refreshes the seconds value sent by the play record.
                @Override
                public void onSeekBarProgress(int progress) {
                    if (position != -1) {
                        SpUtil.putInt(CoursesDetailsActivity4.this, "milliseconds", progress);
                        if (progressSb != null) {
                            progressSb.setProgress(progress);
                        }
                        if (durationTv != null) {
                            durationTv.setText(formatMusicTime(progress));
                        }
                    }
                }
            });
        }
    };

}
