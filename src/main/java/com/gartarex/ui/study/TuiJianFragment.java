/*
 * Builds a study home screen: an ad carousel, paged function icons, a list of course sections, and
 * a floating mini-player bar tied to MediaPlayerService. loadData sends three requests, and
 * onSuccess routes each reply by its request id. The section reply then starts one request per
 * section, and those replies come back through handlerCourse, tagged with dataGeneration so that
 * stale ones are dropped. Playback state is shared with the service and other screens through
 * SpUtil keys such as "show", "programaId", "position", "dirs", "milliseconds" and "times", and
 * onResume reads them back into fields. The service is bound and started in init, and stopped and
 * unbound in onDestroyView, while track changes arrive from handlerMeg flags or from playback
 * completion.
 */
package com.gartarex.ui.study;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.BannerBean;
import com.gartarex.bean.DataBean;
import com.gartarex.bean.FunctionIconListBean;
import com.gartarex.bean.FunctionModel;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.bean.ProgramaDetailBean;
import com.gartarex.bean.ProgramaFileListBean;
import com.gartarex.bean.VoicePathBean;
import com.gartarex.frame.asynctask.TaskExecutor;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.okhttp.OkHttpTask;
import com.gartarex.frame.okhttp.SimpleOkHttpListener;
import com.gartarex.frame.permission.RxPermissions;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.service.MediaPlayerService;
import com.gartarex.ui.service.NotificationBroadcastReceiver;
import com.gartarex.ui.study.adapter.FunAdapter;
import com.gartarex.ui.study.adapter.ImageAdapter;
import com.gartarex.ui.study.adapter.StudyFartherAdapter;
import com.gartarex.ui.study.indicator.RectangleIndicatorTwo;
import com.gartarex.ui.study.view.CircularProgressView;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.ui.views.mediaplaylib.MediaPlayFunctionListener;
import com.gartarex.ui.views.mediaplaylib.MediaPlayInfoListener;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.GlideUtils;
import com.gartarex.utils.PermissionUtil;
import com.gartarex.utils.SpUtil;
import com.gartarex.utils.Utils;
import com.gartarex.utils.screen.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OptListener so the section adapter and the icon adapter report taps to onOptClick,
 * passing the tapped view and an object whose type depends on that view's id.
 */
public class TuiJianFragment extends BaseFragment implements OptListener {
    /**
     * Action and extra key matched by receiver; the receiver compares intent actions against this
     * string, so changing it also changes which broadcasts are accepted.
     */
    public static String NOTIFICATION_ACTION = "notification_action";
    public static String NOTIFICATION_BTN_STATE = "notification_btn_state";
    /**
     * Values carried in the NOTIFICATION_BTN_STATE extra; receiver switches on these three
     * numbers, and any other value, including the -1 used when the extra is missing, reaches its
     * default branch.
     */
    public static final int NOTIFICATION_NEXT_MUSIC = 1;
    public static final int NOTIFICATION_PLAY = 0;
    public static final int NOTIFICATION_PRE_MUSIC = 2;

    /**
     * Top ad carousel, given its adapter, click handling and indicator when the bannerList reply
     * arrives.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Section list inside the scroll view; each row is one DataBean and is refreshed when a
     * section's course list arrives through handlerCourse.
     */
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.linear_three)
    LinearLayout linearThree;
    @BindView(R.id.linear_four)
    LinearLayout linearFour;
    /**
     * Cover image of the mini-player bar, loaded from the saved author picture path.
     */
    @BindView(R.id.iv_cover)
    CustomRoundAngleImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Play or pause icon; its background is switched between the play arrow and the pause drawable
     * to mirror the player state.
     */
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    /**
     * Opens the detail screen for the item shown in the mini-player bar and passes on its play
     * position.
     */
    @BindView(R.id.linear_details)
    LinearLayout linearDetails;
    /**
     * Tapping this stops playback, hides the mini-player bar and resets the ids held by the
     * service.
     */
    @BindView(R.id.linear_clear)
    LinearLayout linearClear;
    /**
     * Mini-player bar; shown only when the saved "show" flag is true, and slid down out of view
     * while the user scrolls down.
     */
    @BindView(R.id.linear_lay)
    LinearLayout linearLay;
    /**
     * Play or pause area of the mini-player bar, handled in the relativeLayout case of OnClick.
     */
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Ring showing playback progress as a percentage from 0 to 100, computed as position times 100
     * divided by duration.
     */
    @BindView(R.id.circularProgressView)
    CircularProgressView circularProgressView;
    /**
     * Second carousel whose pages each hold up to ten function icons, built in operatorData.
     */
    @BindView(R.id.banner2)
    Banner banner2;

    private StudyFartherAdapter studyFartherAdapter;
    private List<BannerBean> bannerBeans = new ArrayList<>();
    private List<DataBean> dataBeans = new ArrayList<>();
    /**
     * Copy of the saved "show" flag, refreshed in onResume; the scroll listener only moves the bar
     * while it is true.
     */
    private boolean show;
    /**
     * Whether the bar is currently slid into view. It starts false, so a downward scroll has no
     * effect until an upward scroll has first set it to true.
     */
    private boolean isShow = false;
    private int index = 0;//0：音频 1：视频
    /**
     * Saved play position in milliseconds, read in onResume; start() seeks to it once and then
     * resets it to 0, so later starts begin at the beginning.
     */
    private long milliseconds;//当前播放时间
    /**
     * Directory index used by bofangNext; -1 means no item has been chosen. nextVoice and preVoice
     * read the index saved under "position" instead.
     */
    private int position = -1;//当前播放的位置
    private int ifMember = 0;//0：非Member
    /**
     * -1 means no album or course has been chosen; the play area click tests programaClassId
     * against -1 to decide between fetching an audio path and opening the detail screen.
     */
    private int programaId = -1;//专辑id
    private int programaClassId = -1;//课程id
    private String title = "";//名称
    private String authorPicPath = "";//作者头像
    private String picPath = "";
    private String authorName = "";//作者姓名
    /**
     * Kept so onDestroyView can stop the same service that init started.
     */
    private Intent mediaServiceIntent;
    /**
     * Playlist read from the "dirs" key and handed to the service so that next and previous can
     * step through it.
     */
    private List<ProgramaFileListBean> dirs = new ArrayList<>();//专辑目录
    private NotificationBroadcastReceiver notificationBroadcastReceiver;


    /**
     * Creates a fragment with no arguments; all of its state comes from SpUtil and from network
     * replies.
     */
    public static TuiJianFragment newInstance() {
        return new TuiJianFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tuijian;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }


    /**
     * Sets up the list, pull to refresh and the scroll behaviour of the bar, then binds and starts
     * the playback service and registers a receiver for "notification_clicked". onDestroyView
     * undoes the binding and the registration.
     */
    @Override
    public void init() {
        recyclerView2.setHasFixedSize(true);
        // With nested scrolling off, the NestedScrollView does the scrolling, so its scroll
        // listener sees the movement that drives the bar animation.
        recyclerView2.setNestedScrollingEnabled(false);
        studyFartherAdapter = new StudyFartherAdapter
                (getActivity(), dataBeans, R.layout.item_study_farther, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView2.setLayoutManager(linearLayoutManager);
        recyclerView2.setAdapter(studyFartherAdapter);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // A refresh reloads the ads and the sections but not the function icons, which are
        // requested only by loadData.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBannerList();
                getDataDictionary();
            }
        });
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Direction comes from the sign of scrollY minus oldScrollY, and a change of 0 is
                // ignored. The isShow flag keeps each direction from restarting an animation that
                // is already running.
                if (show) {
                    if (scrollY - oldScrollY > 0) {
                        if (isShow) {
                            isShow = false;
                            // Moves the bar down by its own height plus a 10dp margin so it clears
                            // the bottom edge. For example, a 60px bar at density 3 moves 60 + 30
                            // = 90px.
                            float translationY = linearLay.getHeight() + DensityUtil.getInstance().dpToPx(10);
                            linearLay.animate().translationY(translationY);
                        }
                    } else if (scrollY - oldScrollY < 0) {
                        if (!isShow) {
                            isShow = true;
                            linearLay.animate().translationY(0);
                        }
                    }
                }

            }
        });
        ivState.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
        mediaServiceIntent = new Intent(getActivity(), MediaPlayerService.class);
        // Binding alone gives a service that ends when the last client unbinds. startService also
        // marks it started, so it keeps running after an unbind until onDestroyView calls
        // stopService.
        getActivity().bindService(mediaServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        getActivity().startService(mediaServiceIntent);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notification_clicked");
        notificationBroadcastReceiver = new NotificationBroadcastReceiver();
        // This receiver is unregistered in onDestroyView, the matching teardown for this
        // registration in init.
        getActivity().registerReceiver(notificationBroadcastReceiver, intentFilter);
    }

    /**
     * Registers receiver for NOTIFICATION_ACTION on the host activity.
     */
    private void initBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NOTIFICATION_ACTION);
        getActivity().registerReceiver(receiver, intentFilter);
    }

    /**
     * Handles NOTIFICATION_ACTION broadcasts. The button state is read with a default of -1, so a
     * broadcast without the extra shows the error toast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Filters on the action, since the receiver can be registered under any filter.
            if (!intent.getAction().equals(NOTIFICATION_ACTION)) {
                return;
            }
            int btnState = intent.getIntExtra(NOTIFICATION_BTN_STATE, -1);
            switch (btnState) {
                case TuiJianFragment.NOTIFICATION_PRE_MUSIC://上一首
                    break;
                case TuiJianFragment.NOTIFICATION_PLAY://播放 暂停
                    break;
                case TuiJianFragment.NOTIFICATION_NEXT_MUSIC://下一首
                    break;
                default:
                    Toast.makeText(context, "系统出错，请稍后重试！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * When the service connects, passes it this fragment's event bus and the current playback
     * fields, rereading dirs from SpUtil first, and then installs the playback listeners. It uses
     * the static MediaPlayerService.getService() rather than the binder passed in.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MediaPlayerService.getService().setEventBus(getEventBus());
            dirs = SpUtil.getList(getActivity(), "dirs");
            if (MediaPlayerService.getService() != null) {
                MediaPlayerService.getService().setProgramaId(programaId);
                MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                MediaPlayerService.getService().setCoverPath(authorPicPath);
                MediaPlayerService.getService().setTitle(title);
                MediaPlayerService.getService().setDirs(dirs);
                MediaPlayerService.getService().setAuthorName(authorName);
            }
            // Listeners can only be installed once getService() returns an instance, so they are
            // attached here as well as in onResume.
            setVoiceListener();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * 获取播放进度
     */
    private void setVoiceListener() {
        if (MediaPlayerService.getService() != null) {
            MediaPlayerService.getService().setMediaPlayInfoListener(new MediaPlayInfoListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {

                }

                @Override
                public void onSeekComplete(MediaPlayer mp) {

                }

                @Override
                public void onSeekBarProgress(int progress) {
                    // Saves the position under "milliseconds" so onResume can redraw the ring. For
                    // example, 30000 ms of 120000 gives 30000*100/120000 = 25 percent.
                    SpUtil.putInt(getActivity(), "milliseconds", progress);
                    ivState.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                    // A duration of 0 means it is not yet known, and the check also avoids a
                    // division by zero.
                    if (MediaPlayerService.getService().getBinder().getTimes() != 0) {
                        int time = progress * 100 / MediaPlayerService.getService().getBinder().getTimes();
                        circularProgressView.setProgress(time);
                    }

                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Reaching the end moves on through the same path as the next button,
                    // including the free and member checks in nextVoice.
                    nextVoice();
                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {

                }
            });
            MediaPlayerService.getService().setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
                @Override
                public void start() {
                    // A position restored by onResume is applied once and then reset to 0, so a
                    // later start of another item does not jump to the old position.
                    if (milliseconds != 0) {
                        MediaPlayerService.getService().getBinder().seekTo((int) milliseconds);
                        milliseconds = 0;
                    }
                    ivState.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                    // nextVoice and preVoice write the new item's details to SpUtil before
                    // playback starts, so they are read back here to keep the bar in step with the
                    // item now playing.
                    programaId = SpUtil.getInt(getActivity(), "programaId", -1);
                    programaClassId = SpUtil.getInt(getActivity(), "programaClassId", -1);
                    title = SpUtil.getString(getActivity(), "title");
                    authorName = SpUtil.getString(getActivity(), "authorName");
                    authorPicPath = SpUtil.getString(getActivity(), "authorPicPath");
                    picPath = SpUtil.getString(getActivity(), "picPath");
                    GlideUtils.getInstance().loadCourseImage(getActivity(), authorPicPath, ivCover);
                    tvTitle.setText("音频-" + title);
                    ivState.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                }

                @Override
                public void pause() {
                    ivState.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                }

                @Override
                public void stop() {
                    ivState.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                }

                @Override
                public void reset() {
                    // Clears the saved position and the ring so that a reset item starts from zero
                    // on the next onResume.
                    SpUtil.putInt(getActivity(), "milliseconds", 0);
                    circularProgressView.setProgress(0);
                    ivState.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                }

                @Override
                public void prepared() {

                }

            });
        }
    }

    /**
     * Rebuilds the bar from SpUtil each time the fragment becomes visible, because other screens
     * may have changed what is playing. When "show" is false the bar is hidden and SpUtil.deleAll
     * is called.
     */
    @Override
    public void onResume() {
        show = SpUtil.getBoolean(getActivity(), "show", false);
        if (show) {
            linearLay.setVisibility(View.VISIBLE);
            programaId = SpUtil.getInt(getActivity(), "programaId", -1);
            programaClassId = SpUtil.getInt(getActivity(), "programaClassId", -1);
            index = SpUtil.getInt(getActivity(), "index", 0);
            dirs = SpUtil.getList(getActivity(), "dirs");
            title = SpUtil.getString(getActivity(), "title");
            authorName = SpUtil.getString(getActivity(), "authorName");
            authorPicPath = SpUtil.getString(getActivity(), "authorPicPath");
            picPath = SpUtil.getString(getActivity(), "picPath");
            GlideUtils.getInstance().loadCourseImage(getActivity(), authorPicPath, ivCover);
            tvTitle.setText(title);
            // The service may not be bound yet on the first resume; in that case
            // onServiceConnected pushes the same fields once it connects.
            if (MediaPlayerService.getService() != null) {
                MediaPlayerService.getService().setProgramaId(programaId);
                MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                MediaPlayerService.getService().setCoverPath(authorPicPath);
                MediaPlayerService.getService().setTitle(title);
                MediaPlayerService.getService().setDirs(dirs);
                MediaPlayerService.getService().setAuthorName(authorName);
            }
            if (index == 0) {
                tvTitle.setText("音频-" + title);
                int times = SpUtil.getInt(getActivity(), "times", 0);
                milliseconds = SpUtil.getInt(getActivity(), "milliseconds", 0);
                // The ring is drawn only when both values are nonzero. milliseconds is a long, so
                // the product is computed in long; for example, 45000*100/180000 gives 25.
                if (times != 0 && milliseconds != 0) {
                    int time = (int) (milliseconds * 100 / times);
                    circularProgressView.setProgress(time);
                }

                setVoiceListener();
                // The icon depends on the live player: pause while playing, and the play arrow
                // when paused or when no player exists.
                if (MediaPlayerService.getService() != null && MediaPlayerService.getService().getBinder() != null) {
                    if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                        if (MediaPlayerService.getService().getBinder().isPlaying()) {
                            ivState.setBackgroundResource(R.drawable.ic_baseline_pause_24);
                        } else {
                            ivState.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                        }
                    } else {
                        ivState.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
                    }

                }

            } else if (index == 1) {
                // For video, progress is taken from the saved values alone and the icon is always
                // set to the play arrow.
                int times = SpUtil.getInt(getActivity(), "times", 0);
                tvTitle.setText("视频-" + title);
                milliseconds = SpUtil.getInt(getActivity(), "milliseconds", 0);
                if (times != 0 && milliseconds != 0) {
                    int time = (int) (milliseconds * 100 / times);
                    circularProgressView.setProgress(time);
                }
                //设置当前播放状态
                ivState.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
            }
        } else {
            linearLay.setVisibility(View.GONE);
            SpUtil.deleAll(getActivity());
        }
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Stops the service before unbinding; because it was also started in init, stopping it lets it
     * end once the binding is released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaServiceIntent != null) {
            getActivity().stopService(mediaServiceIntent);
        }
        if (mServiceConnection != null) {
            getActivity().unbindService(mServiceConnection);
        }
        if (notificationBroadcastReceiver != null) {
            getActivity().unregisterReceiver(notificationBroadcastReceiver);
        }
    }

    /**
     * Sends the three home screen requests; their replies arrive in onSuccess, keyed by the R.id
     * values given in each request.
     */
    @Override
    public void loadData() {
        getBannerList();
        getfunctionIconList();
        getDataDictionary();
    }

    /**
     * Click handler for the fixed views. Every case first calls AntiShake.check and returns when
     * it reports a repeated click. All cases except linear_clear send a logged-out user to
     * UserLoginActivity with flag 1.
     */
    @OnClick({R.id.linear_one, R.id.linear_two, R.id.linear_three, R.id.linear_details,
            R.id.linear_four, R.id.relativeLayout, R.id.linear_clear})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_one:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AllZiLiaoActivityTwo.class);
                    intent.putExtra("keywords", "");
                    startActivity(intent);
                }

                break;
            case R.id.linear_two:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), StudyInformationAllActivity.class);
                    intent.putExtra("setType", "");
                    intent.putExtra("title", "全部课程");
                    startActivity(intent);
                }

                break;
            case R.id.linear_three:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), ClassXianXiaActivity.class));
                }
                break;
            case R.id.linear_four:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), ClassZhiBoActivity.class));
                }
                break;
            case R.id.linear_details:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(getActivity(), CoursesDetailsActivity4.class);
                    intent1.putExtra("programaId", programaId);
                    intent1.putExtra("programaClassId", programaClassId);
                    intent1.putExtra("index", index);
                    // For audio, the live player position is preferred when a player exists and
                    // reports a nonzero position; otherwise the saved milliseconds are sent.
                    if (index == 0) {
                        if (MediaPlayerService.getService() != null && MediaPlayerService.getService().getBinder() != null) {
                            if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                                long currentPosition = MediaPlayerService.getService().getBinder().getCurrentPosition();
                                if (currentPosition != 0) {
                                    intent1.putExtra("milliseconds", currentPosition);
                                } else {
                                    intent1.putExtra("milliseconds", milliseconds);
                                }
                            } else {
                                intent1.putExtra("milliseconds", milliseconds);
                            }
                        } else {
                            intent1.putExtra("milliseconds", milliseconds);
                        }

                    } else {
                        intent1.putExtra("milliseconds", milliseconds);
                    }
                    intent1.putExtra("flag", 1);
                    startActivity(intent1);
                }

                break;
            // Works without a login. It hides the bar, sets "show" to false, calls SpUtil.deleAll,
            // and resets the service's programa id, class id, duration and path so that nothing
            // from the cleared item remains.
            case R.id.linear_clear:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (MediaPlayerService.getService() != null) {
                    MediaPlayerService.getService().delete();
                }
                linearLay.setVisibility(View.GONE);
                SpUtil.putBoolean(getActivity(), "show", false);
                SpUtil.deleAll(getActivity());
                if (MediaPlayerService.getService() != null) {
                    // Stops only if a player exists, since there is nothing to stop when no audio
                    // was prepared.
                    if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                        MediaPlayerService.getService().getBinder().stop();
                    }
                    MediaPlayerService.getService().setProgramaId(-1);
                    MediaPlayerService.getService().getBinder().setProgramaClassId(-1);
                    MediaPlayerService.getService().getBinder().setTimes(0);
                    MediaPlayerService.getService().getBinder().setNetPath("");
                }
                break;
            // Play and pause toggle. For audio with a player, it pauses or resumes and then calls
            // the service's play(). Without a player, it fetches the audio path when a class id is
            // known and otherwise opens the detail screen. Video always opens the detail screen
            // with index 1.
            case R.id.relativeLayout:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    if (index == 0) {
                        if (MediaPlayerService.getService() != null && MediaPlayerService.getService().getBinder() != null) {
                            if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                                if (MediaPlayerService.getService().getBinder().isPlaying()) {
                                    MediaPlayerService.getService().getBinder().pause();
                                    MediaPlayerService.getService().play();
                                } else {
                                    //设置当前播放状态
                                    MediaPlayerService.getService().getBinder().resume();
                                    MediaPlayerService.getService().play();
                                }
                            } else {
                                // A class id lets playback start right here through getFilePath
                                // and the getFilePath case of onSuccess.
                                if (programaClassId != -1) {
                                    getFilePath(programaClassId);
                                } else {
                                    Intent intent1 = new Intent(getActivity(), CoursesDetailsActivity4.class);
                                    intent1.putExtra("programaId", programaId);
                                    intent1.putExtra("programaClassId", programaClassId);
                                    intent1.putExtra("index", 0);
                                    intent1.putExtra("milliseconds", milliseconds);
                                    intent1.putExtra("flag", 1);
                                    startActivity(intent1);
                                }
                            }
                        } else {
                            Intent intent1 = new Intent(getActivity(), CoursesDetailsActivity4.class);
                            intent1.putExtra("programaId", programaId);
                            intent1.putExtra("programaClassId", programaClassId);
                            intent1.putExtra("index", 0);
                            intent1.putExtra("milliseconds", milliseconds);
                            intent1.putExtra("flag", 1);
                            startActivity(intent1);
                        }


                    } else if (index == 1) {
                        Intent intent1 = new Intent(getActivity(), CoursesDetailsActivity4.class);
                        intent1.putExtra("programaId", programaId);
                        intent1.putExtra("programaClassId", programaClassId);
                        intent1.putExtra("index", index);
                        intent1.putExtra("milliseconds", milliseconds);
                        intent1.putExtra("flag", 1);
                        startActivity(intent1);
                    }
                }
                break;
        }
    }

    /**
     * Receives taps from the adapters. obj is an Integer row position for linear_all, a MsgBean
     * for the three detail ids, a ProgramaDetailBean for linear_zhuanlan_details and a
     * FunctionIconListBean for linear_item_banner.
     */
    @Override
    public void onOptClick(View v, Object obj) {
        switch (v.getId()) {
            case R.id.linear_all://分页点击
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    // The position indexes the adapter's current data source, whose value becomes
                    // setType and whose label becomes the screen title.
                    int position = (int) obj;
                    String setType = studyFartherAdapter.getDataSource().get(position).getValue();
                    String title = studyFartherAdapter.getDataSource().get(position).getLabel();
                    Intent intent = new Intent(getActivity(), StudyInformationAllActivity.class);
                    intent.putExtra("setType", setType);
                    intent.putExtra("title", title);
                    // Exactly one section label adds operation 2 to the intent; other labels send
                    // only setType and title.
                    if (title.equals("热门课程")) {
                        intent.putExtra("operation", 2);
                    }
                    startActivity(intent);
                }

                break;
            case R.id.linear_all_two:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), StudyInformationAllZhuanLanActivity.class);
                    // Uses the field setType, which holds the value of the most recent "programa"
                    // section requested by getProgramaList2, not a value taken from the tapped
                    // row.
                    intent.putExtra("setType", setType);
                    startActivity(intent);
                }

                break;
            case R.id.linear_details1:
            case R.id.linear_details2:
            case R.id.linear_details3:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    //点击进入详情
                    MsgBean msgBean = (MsgBean) obj;
                    // The MsgBean carries the class id in getObject and the album id in
                    // getObjectTwo; both are cast to int before being passed on.
                    int programaClassId = (int) msgBean.getObject();
                    int programaId = (int) msgBean.getObjectTwo();
                    Intent intent1 = new Intent(getActivity(), CoursesDetailsActivity4.class);
                    intent1.putExtra("programaId", programaId);
                    intent1.putExtra("programaClassId", programaClassId);
                    startActivity(intent1);
                }

                break;
            // Unlike the other cases, this one and linear_item_banner do not check AntiShake, so
            // repeated taps each open a screen.
            case R.id.linear_zhuanlan_details:

                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    ProgramaDetailBean programaDetailBean = (ProgramaDetailBean) obj;
                    Intent intent1 = new Intent(getActivity(), CoursesDetailsActivity4.class);
                    intent1.putExtra("programaId", programaDetailBean.getProgramaId());
                    startActivity(intent1);
                }

                break;
            case R.id.linear_item_banner://功能图标
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    FunctionIconListBean functionIconListBean = (FunctionIconListBean) obj;
                    // Icon types 1 and 2 pass the icon's typeParameter and title to their screens,
                    // 3 asks for storage permissions first, 4 opens the full course list, and any
                    // other type does nothing.
                    int iconType = functionIconListBean.getIconType();
                    if (iconType == 1) {

                        String title = functionIconListBean.getTitle();
                        int typeParameter = functionIconListBean.getTypeParameter();
                        Intent intent = new Intent(getActivity(), ZhuanLanAllClassActivity.class);
                        intent.putExtra("programaId", typeParameter);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    } else if (iconType == 2) {

                        int typeParameter = functionIconListBean.getTypeParameter();
                        String title = functionIconListBean.getTitle();
                        Intent intent = new Intent(getActivity(), ClassXianXiaActivity.class);
                        intent.putExtra("typeParameter", typeParameter);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    } else if (iconType == 3) {
                        rxPermission();
                    } else if (iconType == 4) {

                        //全部课程
                        Intent intent = new Intent(getActivity(), StudyInformationAllActivity.class);
                        intent.putExtra("title", "全部课程");
                        startActivity(intent);
                    }
                }

                break;
        }
    }

    /**
     * Set by getProgramaList2 and read when linear_all_two is tapped; when there are several
     * "programa" sections, the last request made wins.
     */
    private String setType = "";
    /**
     * Storage permissions requested before the icon of type 3 opens its screen.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,

    };

    /**
     * Requests the storage permissions. On true, it opens AllZiLiaoActivityTwo with empty
     * keywords; on false, it shows a toast and opens the permission settings through
     * PermissionUtil. Errors and completion are ignored.
     */
    private void rxPermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(getActivity(), AllZiLiaoActivityTwo.class);
                            intent.putExtra("keywords", "");
                            startActivity(intent);
                        } else {
                            showToast("开启相关权限");
                            PermissionUtil.gotoPermission(getActivity());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives event bus messages after the base class has handled them; flags 34 and 35 reach the
     * same next and previous logic as the playback buttons, and other flags are left to the base
     * class.
     */
    @Override
    public void handlerMeg(MsgBean result) {
        super.handlerMeg(result);
        switch (result.getFlag()) {
            case 34://播放下一个
                nextVoice();
                break;
            case 35://播放上一个
                preVoice();
                break;
        }
    }

    /**
     * Routes successful replies by request id: ads build the carousel, the section dictionary
     * fills the list and starts per-section requests, the audio path starts playback, and the
     * function icons are paged.
     */
    @Override
    protected void onSuccess(int what, InfoResult infoResult) {
        switch (what) {
            case R.id.bannerList:
                bannerBeans = (List<BannerBean>) infoResult.getT();
                if (this.bannerBeans != null) {
                    ImageAdapter mAdapter = new ImageAdapter(getActivity(), bannerBeans);
                    // The click lambda reads the field bannerBeans when tapped, so after a refresh
                    // the position indexes the newer list.
                    banner.setAdapter(mAdapter).addBannerLifecycleObserver(this).setOnBannerListener((data, position) -> {
                        // Utils.isFastClick returns true when a click is allowed, which is the
                        // opposite of AntiShake.check, so the test here is negated.
                        if (!Utils.isFastClick()) {
                            return;
                        }
                        if (AppDroid.getInstance().getUserInfo() == null) {
                            Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                        } else {
                            // Link types: 1 opens the picture and text detail by bannerId, 2 opens
                            // the course by linkId used as programaClassId, 3 shows a toast, 4
                            // opens the web page at linkUrl, and other values do nothing.
                            int linkType = bannerBeans.get(position).getLinkType();
                            if (linkType == 1) {
                                //图文
                                Intent intent = new Intent(getActivity(), LookBannerActivityDetails.class);
                                intent.putExtra("bannerId", bannerBeans.get(position).getBannerId());
                                startActivity(intent);
                            } else if (linkType == 2) {
                                //课程
                                Intent intent = new Intent(getActivity(), CoursesDetailsActivity4.class);
                                intent.putExtra("programaClassId", bannerBeans.get(position).getLinkId());
                                startActivity(intent);
                            } else if (linkType == 3) {
                                //直播
                                showToast("开发中...");
                            } else if (linkType == 4) {
                                //H5
                                Intent intent = new Intent(getActivity(), LookWebViewActivity.class);
                                intent.putExtra("path", bannerBeans.get(position).getLinkUrl());
                                intent.putExtra("title", bannerBeans.get(position).getTitle());
                                startActivity(intent);
                            }
                        }

                    });
                    banner.setIndicator(new RectangleIndicatorTwo(getActivity()));
                }
                break;
            case R.id.dataDictionary:
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The counter is raised before dataBeans is replaced, so section replies requested
                // for the previous list carry an older number and handlerCourse drops them.
                dataGeneration++;
                dataBeans = (List<DataBean>) infoResult.getT();
                if (dataBeans != null) {
                    studyFartherAdapter.setDataSource(dataBeans, infoResult);
                    // Each section sends its own request carrying its index i, so the reply can
                    // update the matching row; types other than "programaClass" and "programa" get
                    // no request.
                    for (int i = 0; i < dataBeans.size(); i++) {
                        if (dataBeans.get(i).getType().equals("programaClass")) {
                            getProgramaList(dataBeans.get(i).getValue(), dataBeans.get(i).getPageSize(), i);
                        } else if (dataBeans.get(i).getType().equals("programa")) {
                            getProgramaList2(dataBeans.get(i).getValue(), dataBeans.get(i).getPageSize(), i);
                        }
                    }
                }
                break;
            case R.id.getFilePath://获取音频播放地址
                // The path is saved under "voicePath" and its duration in milliseconds under
                // "times", which onResume uses for the ring. The binder receives the path and
                // class id before start(), and the duration once start() has prepared the file.
                VoicePathBean voicePathBean = (VoicePathBean) infoResult.getT();
                if (voicePathBean != null) {
                    SpUtil.putString(getActivity(), "voicePath", voicePathBean.getFilePath());
                    MediaPlayerService.getService().getBinder().setNetPath(voicePathBean.getFilePath());
                    MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                    //开始播放
                    MediaPlayerService.getService().getBinder().start();
                    // start() has prepared the player, so its duration is read there instead of
                    // preparing the file again with a second player on this thread.
                    int times = MediaPlayerService.getService().getBinder().getDuration();
                    SpUtil.putInt(getActivity(), "times", times);
                    MediaPlayerService.getService().getBinder().setTimes(times);
                }
                break;

            case R.id.functionIconList://功能图标
                // Kept in infos and split into pages of ten by operatorData.
                infos = (List<FunctionIconListBean>) infoResult.getT();
                operatorData(infos);
                break;

        }
    }


    private List<FunctionIconListBean> infos = new ArrayList<>();
    /**
     * Pages for banner2, cleared and rebuilt on each functionIconList reply.
     */
    private List<FunctionModel> functionModels = new ArrayList<>();

    /**
     * Only the section dictionary failure is handled, and only to stop the refresh spinner; other
     * failed requests leave the screen as it was.
     */
    @Override
    protected void onFail(int what, InfoResult infoResult) {
        switch (what) {
            case R.id.dataDictionary:
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
        }
    }

    /**
     * 首页广告
     */
    private void getBannerList() {
        // The reply comes back in onSuccess under R.id.bannerList.
        OkEntityListRequest okEntityRequest = new OkEntityListRequest(R.id.bannerList, Constants.bannerList, BannerBean.class);
        requestOkhttpEntityList(okEntityRequest);
    }

    private void initBaner() {
    }


    /**
     * 获取系列课程
     */
    private void getDataDictionary() {
        // Asks the dictionary endpoint for entries of type PROGRAMA_SET, with a version parameter;
        // each entry becomes one section row.
        OkEntityListRequest<DataBean> okRequest = new OkEntityListRequest<DataBean>(R.id.dataDictionary, Constants.dataDictionary, DataBean.class);
        okRequest.addParams("type", "PROGRAMA_SET");
        okRequest.addParams("version", "V1.1");
        requestOkhttpEntityList(okRequest);
    }

    /**
     * 音频获取播放地址
     *
     * @param programaClassId 课程id
     */
    private void getFilePath(int programaClassId) {
        OkEntityRequest okRequest = new OkEntityRequest(R.id.getFilePath, Constants.getFilePath, VoicePathBean.class);
        okRequest.addParams("programaClassId", programaClassId);
        okRequest.addParams("fileType", 1);//1：音频 2：视频
        okRequest.setHeader(true);
        okRequest.setType(2);
        requestOkhttpEntity(okRequest);
    }

    /**
     * 播放下一个
     */
    private void bofangNext() {
        if (dirs != null && dirs.size() > 0) {
            if (position == -1) {
                Intent intent = new Intent(getActivity(), CoursesDetailsActivity4.class);
                intent.putExtra("programaId", programaId);
                intent.putExtra("programaClassId", programaClassId);
                startActivity(intent);
            } else {
                if (position + 1 <= dirs.size() - 1) {
                    if (dirs.get(position + 1).getIfFree() == 1) {
                        position = position + 1;
                        MediaPlayerService.getService().getBinder().stop();
                        programaClassId = dirs.get(position).getProgramaClassId();
                        getFilePath(programaClassId);
                    } else {
                        if (AppDroid.getInstance().getUserInfo() == null) {
                            Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                        } else if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                            position = position + 1;
                            MediaPlayerService.getService().getBinder().stop();
                            programaClassId = dirs.get(position).getProgramaClassId();
                            getFilePath(programaClassId);
                        } else if (ifMember == 1) {
                            position = position + 1;
                            MediaPlayerService.getService().getBinder().stop();
                            programaClassId = dirs.get(position).getProgramaClassId();
                            getFilePath(programaClassId);
                        } else {
                            showToast("下一课程不是免费,请购买专栏学习");
                        }
                    }
                } else {
                    showToast("全部课程播放完毕");
                }
            }
        }
    }

    /**
     * Network callbacks from getProgramaList and getProgramaList2 are posted here, so the adapter
     * is only touched on the looper of the thread that built the fragment, normally the main
     * thread. msg.what carries the section index and msg.obj the InfoResult. Replies requested for
     * an earlier section list are dropped; otherwise the index is looked up in dataBeans as it
     * stands when the message is handled. A null or empty list leaves that
     * section unchanged.
     */
    private Handler handlerCourse = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply stamped with generation 3 that arrives after a refresh has raised the
            // counter to 4 is ignored. When the numbers match, dataBeans is the same list whose
            // index was sent, so the lookup below stays in range.
            if (msg.arg1 != dataGeneration) {
                return;
            }
            int index = msg.what;
            InfoResult infoResult = (InfoResult) msg.obj;
            if (dataBeans.get(index).getType().equals("programaClass")) {
                List<ProgramaClassDetailBean> lists = (List<ProgramaClassDetailBean>) infoResult.getT();
                if (lists != null && lists.size() > 0) {
                    dataBeans.get(index).setProgramaListBeans(lists);
                    studyFartherAdapter.notifyDataSetChanged();
                }
            } else if (dataBeans.get(index).getType().equals("programa")) {
                List<ProgramaDetailBean> lists = (List<ProgramaDetailBean>) infoResult.getT();
                if (lists != null && lists.size() > 0) {
                    dataBeans.get(index).setProgramaListBeans2(lists);
                    studyFartherAdapter.notifyDataSetChanged();
                }

            }
        }
    };

    /**
     * Fetches page 1 of a "programaClass" section, with the section's own page size, on
     * TaskExecutor. The generation and section index are captured when the request is made, and
     * only a success posts a message; a failure leaves the row as it was.
     */
    private void getProgramaList(String setType, int pageSize, int index) {
        OkEntityListRequest okRequest = new OkEntityListRequest(R.id.programaList, Constants.programaClassList, ProgramaClassDetailBean.class);
        final int generation = dataGeneration;
        okRequest.addParams("setType", setType);
        okRequest.addParams("pageSize", pageSize);
        okRequest.addParams("page", 1);
        SimpleOkHttpListener simpleOkHttpListener = new SimpleOkHttpListener() {
            @Override
            public void dataSucceed(int infoTag, InfoResult infoResult) {
                super.dataSucceed(infoTag, infoResult);
                infoResult.setTag(infoTag);
                // obtainMessage reuses pooled messages; what holds the section index, arg1 the
                // generation and obj the reply.
                Message message = handlerCourse.obtainMessage();
                message.what = index;
                message.arg1 = generation;
                message.obj = infoResult;
                handlerCourse.sendMessage(message);
            }

            @Override
            public void dataFailed(int infoTag, InfoResult infoResult) {
                super.dataFailed(infoTag, infoResult);
                infoResult.setTag(infoTag);
            }
        };
        OkHttpTask okHttpTask = new OkHttpTask(okRequest, simpleOkHttpListener);
        TaskExecutor.getInstance().start(okHttpTask);
    }

    /**
     * Same as getProgramaList, but for "programa" sections through a different endpoint and id; it
     * also records setType in the field read by linear_all_two.
     */
    private void getProgramaList2(String setType, int pageSize, int index) {
        this.setType = setType;
        OkEntityListRequest okRequest = new OkEntityListRequest(R.id.programaList2, Constants.programaList, ProgramaDetailBean.class);
        final int generation = dataGeneration;
        okRequest.addParams("setType", setType);
        okRequest.addParams("pageSize", pageSize);
        okRequest.addParams("page", 1);
        SimpleOkHttpListener simpleOkHttpListener = new SimpleOkHttpListener() {
            @Override
            public void dataSucceed(int infoTag, InfoResult infoResult) {
                super.dataSucceed(infoTag, infoResult);
                infoResult.setTag(infoTag);
                Message message = handlerCourse.obtainMessage();
                message.what = index;
                message.arg1 = generation;
                message.obj = infoResult;
                handlerCourse.sendMessage(message);
            }

            @Override
            public void dataFailed(int infoTag, InfoResult infoResult) {
                super.dataFailed(infoTag, infoResult);
                infoResult.setTag(infoTag);
            }
        };
        OkHttpTask okHttpTask = new OkHttpTask(okRequest, simpleOkHttpListener);
        TaskExecutor.getInstance().start(okHttpTask);
    }

    /**
     * 下一个
     */
    private void nextVoice() {
        SpUtil.putInt(getActivity(), "milliseconds", 0);
        circularProgressView.setProgress(0);
        ivState.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
        List<ProgramaFileListBean> dirs = SpUtil.getList(getActivity(), "dirs");
        int position = SpUtil.getInt(getActivity(), "position", -1);
        if (dirs != null && dirs.size() > 0) {
            if (position == -1) {
                ToastUtils.show("请点击课程进行学习");
            } else {
                // With three items and a saved position of 1, index 2 is played; with a saved
                // position of 2, 3 is greater than 2 and the no more courses toast is shown.
                if (position + 1 <= dirs.size() - 1) {
                    // Free items, or paid items for a user whose member status is 1, or when
                    // ifMember is 1, follow the same steps: stop the current track, save the next
                    // item under the shared keys for onResume and start(), push its details to the
                    // service, update the bar and request its audio path.
                    if (dirs.get(position + 1).getIfFree() == 1) {

                        MediaPlayerService.getService().getBinder().stop();
                        programaClassId = dirs.get(position + 1).getProgramaClassId();
                        SpUtil.putInt(getActivity(), "position", position + 1);
                        SpUtil.putInt(getActivity(), "programaClassId", dirs.get(position + 1).getProgramaClassId());
                        SpUtil.putString(getActivity(), "title", dirs.get(position + 1).getTitle());
                        SpUtil.putString(getActivity(), "authorPicPath", dirs.get(position + 1).getAuthorPicPath());
                        SpUtil.putString(getActivity(), "picPath", dirs.get(position + 1).getPicPath());
                        SpUtil.putString(getActivity(), "authorName", dirs.get(position + 1).getAuthor());
                        if (MediaPlayerService.getService() != null) {
                            MediaPlayerService.getService().setDirs(dirs);
                            MediaPlayerService.getService().setProgramaId(programaId);
                            MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                            MediaPlayerService.getService().setCoverPath(dirs.get(position + 1).getAuthorPicPath());
                            MediaPlayerService.getService().setTitle(dirs.get(position + 1).getTitle());
                            MediaPlayerService.getService().setAuthorName(dirs.get(position + 1).getAuthor());
                        }
                        GlideUtils.getInstance().loadCourseImage(getActivity(), dirs.get(position + 1).getAuthorPicPath(), ivCover);
                        tvTitle.setText(dirs.get(position + 1).getTitle());
                        getFilePath(programaClassId);
                    } else {
                        if (AppDroid.getInstance().getUserInfo() == null) {
                            // A logged-out user reaching a paid item is sent to login; the status
                            // bar is collapsed so the login screen is visible, and the service's
                            // delete() is called.
                            Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                            //收起状态栏
                            collapseStatusBar();
                            MediaPlayerService.getService().delete();
                        } else if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                            MediaPlayerService.getService().getBinder().stop();
                            programaClassId = dirs.get(position + 1).getProgramaClassId();
                            SpUtil.putInt(getActivity(), "position", position + 1);
                            SpUtil.putInt(getActivity(), "programaClassId", dirs.get(position + 1).getProgramaClassId());
                            SpUtil.putString(getActivity(), "title", dirs.get(position + 1).getTitle());
                            SpUtil.putString(getActivity(), "authorPicPath", dirs.get(position + 1).getAuthorPicPath());
                            SpUtil.putString(getActivity(), "picPath", dirs.get(position + 1).getPicPath());
                            SpUtil.putString(getActivity(), "authorName", dirs.get(position + 1).getAuthor());
                            if (MediaPlayerService.getService() != null) {
                                MediaPlayerService.getService().setDirs(dirs);
                                MediaPlayerService.getService().setProgramaId(programaId);
                                MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                                MediaPlayerService.getService().setCoverPath(dirs.get(position + 1).getAuthorPicPath());
                                MediaPlayerService.getService().setTitle(dirs.get(position + 1).getTitle());
                                MediaPlayerService.getService().setAuthorName(dirs.get(position + 1).getAuthor());
                            }
                            GlideUtils.getInstance().loadCourseImage(getActivity(), dirs.get(position + 1).getAuthorPicPath(), ivCover);
                            tvTitle.setText(dirs.get(position + 1).getTitle());
                            getFilePath(programaClassId);
                        } else if (ifMember == 1) {
                            MediaPlayerService.getService().getBinder().stop();
                            programaClassId = dirs.get(position + 1).getProgramaClassId();
                            SpUtil.putInt(getActivity(), "position", position + 1);
                            SpUtil.putInt(getActivity(), "programaClassId", dirs.get(position + 1).getProgramaClassId());
                            SpUtil.putString(getActivity(), "title", dirs.get(position + 1).getTitle());
                            SpUtil.putString(getActivity(), "authorPicPath", dirs.get(position + 1).getAuthorPicPath());
                            SpUtil.putString(getActivity(), "picPath", dirs.get(position + 1).getPicPath());
                            SpUtil.putString(getActivity(), "authorName", dirs.get(position + 1).getAuthor());
                            if (MediaPlayerService.getService() != null) {
                                MediaPlayerService.getService().setDirs(dirs);
                                MediaPlayerService.getService().setProgramaId(programaId);
                                MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                                MediaPlayerService.getService().setCoverPath(dirs.get(position + 1).getAuthorPicPath());
                                MediaPlayerService.getService().setTitle(dirs.get(position + 1).getTitle());
                                MediaPlayerService.getService().setAuthorName(dirs.get(position + 1).getAuthor());
                            }
                            GlideUtils.getInstance().loadCourseImage(getActivity(), dirs.get(position + 1).getAuthorPicPath(), ivCover);
                            tvTitle.setText(dirs.get(position + 1).getTitle());
                            getFilePath(programaClassId);
                        } else {
                            ToastUtils.show("下一课程不是免费,请购买专栏学习");
                        }
                    }
                } else {
                    ToastUtils.show("没有更多课程了");
                }
            }

        } else {
            ToastUtils.show("没有课程");
        }
    }

    /**
     * Collapses the notification shade through reflection on android.app.StatusBarManager. The
     * method is named collapse up to JELLY_BEAN and collapsePanels after it. Any failure is
     * printed and swallowed, so the call then does nothing.
     */
    public void collapseStatusBar() {
        Object service = getActivity().getSystemService("statusbar");
        if (service == null)
            return;
        try {
            Class<?> clazz = Class.forName("android.app.StatusBarManager");
            Method collapse;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN)
                collapse = clazz.getMethod("collapse");
            else
                collapse = clazz.getMethod("collapsePanels");
            collapse.setAccessible(true);
            collapse.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 上一个
     */
    private void preVoice() {
        SpUtil.putInt(getActivity(), "milliseconds", 0);
        circularProgressView.setProgress(0);
        ivState.setBackgroundResource(R.drawable.ic_baseline_play_arrow_24);
        List<ProgramaFileListBean> dirs = SpUtil.getList(getActivity(), "dirs");
        int position = SpUtil.getInt(getActivity(), "position", -1);
        if (dirs != null && dirs.size() > 0) {
            if (position == -1) {
                ToastUtils.show("请点击课程目录进行学习");
            } else {
                // The same free, member and login rules as nextVoice apply, using index position -
                // 1.
                if (position - 1 >= 0) {
                    if (dirs.get(position - 1).getIfFree() == 1) {
                        MediaPlayerService.getService().getBinder().stop();
                        programaClassId = dirs.get(position - 1).getProgramaClassId();
                        SpUtil.putInt(getActivity(), "position", position - 1);
                        SpUtil.putInt(getActivity(), "programaClassId", dirs.get(position - 1).getProgramaClassId());
                        SpUtil.putString(getActivity(), "title", dirs.get(position - 1).getTitle());
                        SpUtil.putString(getActivity(), "authorPicPath", dirs.get(position - 1).getAuthorPicPath());
                        SpUtil.putString(getActivity(), "picPath", dirs.get(position - 1).getPicPath());
                        SpUtil.putString(getActivity(), "authorName", dirs.get(position - 1).getAuthor());
                        if (MediaPlayerService.getService() != null) {
                            MediaPlayerService.getService().setDirs(dirs);
                            MediaPlayerService.getService().setProgramaId(programaId);
                            MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                            MediaPlayerService.getService().setCoverPath(dirs.get(position - 1).getAuthorPicPath());
                            MediaPlayerService.getService().setTitle(dirs.get(position - 1).getTitle());
                            MediaPlayerService.getService().setAuthorName(dirs.get(position - 1).getAuthor());
                        }
                        GlideUtils.getInstance().loadCourseImage(getActivity(), dirs.get(position - 1).getAuthorPicPath(), ivCover);
                        tvTitle.setText(dirs.get(position - 1).getTitle());
                        getFilePath(programaClassId);
                    } else {
                        if (AppDroid.getInstance().getUserInfo() == null) {
                            Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                            //收起状态栏
                            collapseStatusBar();
                            MediaPlayerService.getService().delete();
                        } else if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                            MediaPlayerService.getService().getBinder().stop();
                            programaClassId = dirs.get(position - 1).getProgramaClassId();
                            programaClassId = dirs.get(position - 1).getProgramaClassId();
                            SpUtil.putInt(getActivity(), "position", position - 1);
                            SpUtil.putInt(getActivity(), "programaClassId", dirs.get(position - 1).getProgramaClassId());
                            SpUtil.putString(getActivity(), "title", dirs.get(position - 1).getTitle());
                            SpUtil.putString(getActivity(), "authorPicPath", dirs.get(position - 1).getAuthorPicPath());
                            SpUtil.putString(getActivity(), "picPath", dirs.get(position - 1).getPicPath());
                            SpUtil.putString(getActivity(), "authorName", dirs.get(position - 1).getAuthor());
                            if (MediaPlayerService.getService() != null) {
                                MediaPlayerService.getService().setDirs(dirs);
                                MediaPlayerService.getService().setProgramaId(programaId);
                                MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                                MediaPlayerService.getService().setCoverPath(dirs.get(position - 1).getAuthorPicPath());
                                MediaPlayerService.getService().setTitle(dirs.get(position - 1).getTitle());
                                MediaPlayerService.getService().setAuthorName(dirs.get(position - 1).getAuthor());
                            }
                            GlideUtils.getInstance().loadCourseImage(getActivity(), dirs.get(position - 1).getAuthorPicPath(), ivCover);
                            tvTitle.setText(dirs.get(position - 1).getTitle());
                            getFilePath(programaClassId);
                        } else if (ifMember == 1) {
                            MediaPlayerService.getService().getBinder().stop();
                            programaClassId = dirs.get(position - 1).getProgramaClassId();
                            programaClassId = dirs.get(position - 1).getProgramaClassId();
                            SpUtil.putInt(getActivity(), "position", position - 1);
                            SpUtil.putInt(getActivity(), "programaClassId", dirs.get(position - 1).getProgramaClassId());
                            SpUtil.putString(getActivity(), "title", dirs.get(position - 1).getTitle());
                            SpUtil.putString(getActivity(), "authorPicPath", dirs.get(position - 1).getAuthorPicPath());
                            SpUtil.putString(getActivity(), "picPath", dirs.get(position - 1).getPicPath());
                            SpUtil.putString(getActivity(), "authorName", dirs.get(position - 1).getAuthor());
                            if (MediaPlayerService.getService() != null) {
                                MediaPlayerService.getService().setDirs(dirs);
                                MediaPlayerService.getService().setProgramaId(programaId);
                                MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                                MediaPlayerService.getService().setCoverPath(dirs.get(position - 1).getAuthorPicPath());
                                MediaPlayerService.getService().setTitle(dirs.get(position - 1).getTitle());
                                MediaPlayerService.getService().setAuthorName(dirs.get(position - 1).getAuthor());
                            }
                            GlideUtils.getInstance().loadCourseImage(getActivity(), dirs.get(position - 1).getAuthorPicPath(), ivCover);
                            tvTitle.setText(dirs.get(position - 1).getTitle());
                            getFilePath(programaClassId);
                        } else {
                            ToastUtils.show("上一课程不是免费,请购买专栏学习");
                        }
                    }
                } else {
                    ToastUtils.show("已经是第一个课程了");
                }
            }

        } else {
            ToastUtils.show("没有课程");
        }
    }

    /**
     * The reply arrives in onSuccess under R.id.functionIconList and is split into pages there.
     */
    private void getfunctionIconList() {
        OkEntityListRequest okEntityRequest = new OkEntityListRequest(R.id.functionIconList, Constants.functionIconList, FunctionIconListBean.class);
        requestOkhttpEntityList(okEntityRequest);
    }

    /**
     * Index of the banner2 page currently shown, updated by the page change listener.
     */
    private int indexFuc = 0;
    /**
     * Raised once per section dictionary reply and stamped into every section request, so
     * handlerCourse can tell current replies from stale ones.
     */
    private int dataGeneration = 0;

    /**
     * 整合数据，每页10个功能图标
     *
     * @param infos
     */
    private void operatorData(List<FunctionIconListBean> infos) {
        if (infos != null && infos.size() > 0) {
            int count = infos.size() / 10;
            if (infos.size() % 10 > 0) {
                count = count + 1;
            }
            if (functionModels != null && functionModels.size() > 0) {
                functionModels.clear();
            }
            for (int i = 0; i < count; i++) {
                if (i == count - 1) {
                    FunctionModel functionModel = new FunctionModel();
                    // The last page runs to the end of the list, so it can hold fewer than ten
                    // icons. subList returns views backed by infos rather than copies.
                    functionModel.setFunctionIconListBeans(infos.subList((count - 1) * 10, infos.size()));
                    functionModels.add(functionModel);
                } else {
                    FunctionModel functionModel = new FunctionModel();
                    functionModel.setFunctionIconListBeans(infos.subList(i * 10, (i + 1) * 10));
                    functionModels.add(functionModel);
                }
            }
            // Passing this fragment as the listener sends icon taps to the linear_item_banner case
            // of onOptClick.
            FunAdapter mAdapter = new FunAdapter(getActivity(), functionModels, this);
            banner2.setAdapter(mAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()));
            banner2.setOnBannerListener((data, position) -> {

            });
            banner2.setOrientation(Banner.HORIZONTAL);
            banner2.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    indexFuc = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }
}
