/*
 * Drives an audio-lesson page: a header filled from a class-detail request, three tabbed child
 * fragments, and a player bar built on MediaPlayerUtils. loadData requests the class detail, and
 * onSuccess fills the header and the introduction tab. Event-bus messages in handlerMeg supply the
 * lesson list and the chosen index. Choosing a lesson or pressing previous/next requests its file
 * path, and that reply calls boFangSong, which measures the duration and starts playback. The
 * handlers share position, dataBeans, voicePath, times, ifMember and speed, and every playback
 * control first requires ifMember to equal 1.
 */
package com.gartarex.ui.study;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.bean.ProgramaFileListBean;
import com.gartarex.bean.VoicePathBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.ui.home.adapter.HomeFragmentStatePagerAdapter;
import com.gartarex.ui.study.dialog.DialogSelectVoiceDir;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.PlayPauseView;
import com.gartarex.ui.views.mediaplaylib.MediaPlayFunctionListener;
import com.gartarex.ui.views.mediaplaylib.MediaPlayInfoListener;
import com.gartarex.ui.views.mediaplaylib.MediaPlayerUtils;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.GlideUtils;
import com.zyyoona7.popup.EasyPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VoiceStudyFragment extends BaseFragment {
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.prevPlayIv)
    LinearLayout prevPlayIv;
    @BindView(R.id.playPauseIv)
    PlayPauseView playPauseIv;
    @BindView(R.id.nextPlayIv)
    LinearLayout nextPlayIv;
    @BindView(R.id.progressSb)
    SeekBar progressSb;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.durationTv)
    TextView durationTv;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.community_container_tab_container)
    LinearLayout communityContainerTabContainer;
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;
    private CourseIntroductionFragment courseIntroductionFragment;
    private CourseDirectoryFragment courseDirectoryFragment;
    private CourseCommentsFragment courseCommentsFragment;
    /**
     * Held in static fields for the most recent newInstance call; each instance reads its own
     * class id from its arguments.
     */
    private static int programaId;
    private static int programaClassId;
    private ProgramaClassDetailBean programaClassDetailBean;
    @BindView(R.id.iv_lecturer)
    CustomRoundAngleImageView ivLecturer;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.linear_dir)
    LinearLayout linearDir;
    private DialogSelectVoiceDir dialogSelectVoiceDir;
    private MediaPlayerUtils mediaPlayerUtils;
    /**
     * Index into dataBeans of the current lesson; -1 means none has been chosen yet, so play,
     * previous and next stop with a toast instead of playing.
     */
    private int position = -1;
    /**
     * Replaced wholesale by flag 13 and 14 messages and handed to the directory dialog each time;
     * previous/next and flag 15 index into it.
     */
    private List<ProgramaFileListBean> dataBeans;
    private int totalSize=0;
    /**
     * Path from the last file-path reply; reset to empty when the reply carries no bean, and an
     * empty value makes the seek bar ignore drags.
     */
    private String voicePath="";
    /**
     * Duration in milliseconds from getTimes; it is the seek bar maximum, and a progress equal to
     * it means the track has ended, so play restarts it rather than resuming.
     */
    private int times;
    /**
     * Must equal 1 before seeking, changing speed, playing or skipping is allowed; any other value
     * blocks all four.
     */
    private int ifMember=0;
    /**
     * Last chosen rate, kept so boFangSong can reapply it to each newly started track.
     */
    private float speed=1.0f;
    private EasyPopup easyPopup;
    private TextView tv_1,tv_2,tv_3,tv_4,tv_5,tv_6;

    /**
     * Sets the static fields and gives the fragment its own class id in the arguments bundle.
     */
    public static VoiceStudyFragment newInstance(int programaId, int programaClassId) {
        VoiceStudyFragment.programaId = programaId;
        VoiceStudyFragment.programaClassId = programaClassId;
        VoiceStudyFragment fragment = new VoiceStudyFragment();
        Bundle args = new Bundle();
        args.putInt("programaClassId", programaClassId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_voice;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayerUtils!=null&&mediaPlayerUtils.isPlaying()){
            mediaPlayerUtils.stop();

        }
    }


    @Override
    public void init() {
        // Runs first so the three child fragments and their references exist before the detail
        // reply reaches setData.
        initViews();
        // Outline providers exist only from Lollipop on; a null provider on the app bar removes
        // its outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appbar.setOutlineProvider(null);
            coordinatorLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        dialogSelectVoiceDir = new DialogSelectVoiceDir(getActivity());
        // The dialog gets this fragment's event bus, the same bus whose messages handlerMeg
        // receives.
        dialogSelectVoiceDir.setEventBus(getEventBus());
        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking is dropped for non-members or before a path is loaded; because the bar's
                // max is times, its progress is already in milliseconds and goes straight to
                // seekTo.
                if (ifMember!=1||TextUtils.isEmpty(voicePath)){
                    return;
                }
                mediaPlayerUtils.seekTo(seekBar.getProgress());
            }
        });
        mediaPlayerUtils = new MediaPlayerUtils();
        mediaPlayerUtils.setLooping(false);
        mediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
            @Override
            public void prepared() {

            }

            @Override
            public void start() {

            }

            @Override
            public void pause() {
            }

            @Override
            public void stop() {

            }

            // Moves the bar to its end and shows the full duration with the pause icon, which
            // makes the next play tap see progress equal to times and restart the track through
            // boFangSong.
            @Override
            public void reset() {
                progressSb.setProgress(times);
                durationTv.setText(formatMusicTime(times));
                playPauseIv.pause();
            }
        });
        mediaPlayerUtils.setMediaPlayInfoListener(new MediaPlayInfoListener() {
            @Override
            public void onSeekBarProgress(int progress) {
                // Progress arrives in milliseconds; durationTv shows elapsed time here while
                // progressTv holds the total set in boFangSong.
                progressSb.setProgress(progress);
                durationTv.setText(formatMusicTime(progress));
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }

            @Override
            public void onCompletion(MediaPlayer mp) {

            }

            @Override
            public void onSeekComplete(MediaPlayer mp) {

            }

            @Override
            public void onError(MediaPlayer mp, int what, int extra) {

            }
        });

        // Popup holding the six speed choices; it must be built before initSpeed, which finds its
        // option views inside it.
        easyPopup = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
        initSpeed();

    }

    /**
     * Each of the six options stores the rate in speed, shows it on tvSpeed, applies it to the
     * player right away and closes the popup.
     */
    private void initSpeed(){
        tv_1=(TextView)easyPopup.findViewById(R.id.tv_1);
        tv_2=(TextView)easyPopup.findViewById(R.id.tv_2);
        tv_3=(TextView)easyPopup.findViewById(R.id.tv_3);
        tv_4=(TextView)easyPopup.findViewById(R.id.tv_4);
        tv_5=(TextView)easyPopup.findViewById(R.id.tv_5);
        tv_6=(TextView)easyPopup.findViewById(R.id.tv_6);

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed=1.0f;
                tvSpeed.setText("1.0");
                mediaPlayerUtils.setPlaySpeed(speed);
                easyPopup.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed=1.2f;
                tvSpeed.setText("1.2");
                mediaPlayerUtils.setPlaySpeed(speed);
                easyPopup.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed=1.4f;
                tvSpeed.setText("1.4");
                mediaPlayerUtils.setPlaySpeed(speed);
                easyPopup.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed=1.6f;
                tvSpeed.setText("1.6");
                mediaPlayerUtils.setPlaySpeed(speed);
                easyPopup.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed=1.8f;
                tvSpeed.setText("1.8");
                mediaPlayerUtils.setPlaySpeed(speed);
                easyPopup.dismiss();
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed=2.0f;
                tvSpeed.setText("2.0");
                mediaPlayerUtils.setPlaySpeed(speed);
                easyPopup.dismiss();
            }
        });
    }

    /**
     * One handler for the directory, previous, play/pause, next and speed controls; the three
     * playback branches share the same gate order: repeat-click check, login, membership,
     * non-empty list, chosen position.
     */
    @OnClick({R.id.linear_dir, R.id.nextPlayIv, R.id.playPauseIv, R.id.prevPlayIv,R.id.tv_speed})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_speed:
                // Non-members get no feedback here; the popup is anchored to the tapped speed
                // label.
                if (ifMember!=1){
                    return;
                }
                easyPopup
                        .showAtAnchorView(view, 2, 1, 0, 0);
                break;
            case R.id.linear_dir:
                // AntiShake.check returning true means a repeated tap on the same view, which is
                // ignored.
                if (AntiShake.check(view.getId())){
                    return;
                }
                // Shows the directory dialog through XPopup; the callback's onBackPressed returns
                // false and its other hooks do nothing.
                new XPopup.Builder(getContext())
                        .setPopupCallback(new SimpleCallback(){
                            @Override
                            public boolean onBackPressed() {
                                return false;
                            }

                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {

                            }

                            @Override
                            public void beforeShow() {
                                super.beforeShow();
                            }

                            @Override
                            public void onCreated() {

                            }
                        })
                        .asCustom(dialogSelectVoiceDir).show();
                break;
            case R.id.playPauseIv:
                if (AntiShake.check(view.getId())){
                    return;
                }
                // With no logged-in user, opens the login screen with flag 1 and plays nothing.
                if (AppDroid.getInstance().getUserInfo()==null){
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                    return;
                }
                if (ifMember!=1) {
                    showToast("请先购买相关课程");
                    return;
                }
                if (dataBeans==null||dataBeans.size()<=0){
                    showToast("没有课程");
                    return;
                }
                if (position==-1){
                    showToast("请点击课程目录进行学习");
                    return;
                }
                // Toggle: a playing track is paused; otherwise a finished track is restarted and a
                // paused one resumes. Example: with times 180000, reset leaves progress at 180000,
                // so the next tap calls boFangSong instead of resume.
                if (mediaPlayerUtils.isPlaying()){
                    playPauseIv.pause();
                    mediaPlayerUtils.pause();
                }else {
                    if (progressSb.getProgress()==times){
                        boFangSong(voicePath);
                    }else {
                        playPauseIv.play();
                        mediaPlayerUtils.resume();
                    }
                }
                break;
            case R.id.prevPlayIv:
                if (AntiShake.check(view.getId())){
                    return;
                }
                if (AppDroid.getInstance().getUserInfo()==null){
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                    return;
                }
                if (ifMember!=1) {
                    showToast("请先购买相关课程");
                    return;
                }
                if (dataBeans==null||dataBeans.size()<=0){
                    showToast("没有课程");
                    return;
                }
                if (position==-1){
                    showToast("请点击课程目录进行学习");
                    return;
                }
                // Example: at position 0, prev is -1, so a toast is shown and position is left
                // unchanged.
                int prev = position-1;
                if (prev<0){
                    showToast("已经是第一个课程了");
                    return;
                }
                position=prev;
                // The directory tab is told the new index so it matches the player.
                if (courseDirectoryFragment!=null){
                    courseDirectoryFragment.refreshData(prev);
                }
                // The current track stops before the new path is requested; playback of the new
                // lesson begins only when the file-path reply reaches onSuccess.
                mediaPlayerUtils.stop();
                getFilePath(dataBeans.get(position).getProgramaClassId());
                break;
            case R.id.nextPlayIv:
                if (AntiShake.check(view.getId())){
                    return;
                }
                if (AppDroid.getInstance().getUserInfo()==null){
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                    return;
                }
                if (ifMember!=1) {
                    showToast("请先购买相关课程");
                    return;
                }
                if (dataBeans==null||dataBeans.size()<=0){
                    showToast("没有课程");
                    return;
                }
                if (position==-1){
                    showToast("请点击课程目录进行学习");
                    return;
                }
                // Example: with 3 lessons at position 2, next is 3, which exceeds size - 1 = 2, so
                // a toast is shown.
                int next = position+1;
                if (next>dataBeans.size()-1){
                    showToast("没有更多课程了");
                    return;
                }
                position=next;
                if (courseDirectoryFragment!=null){
                    courseDirectoryFragment.refreshData(next);
                }
                mediaPlayerUtils.stop();
                getFilePath(dataBeans.get(position).getProgramaClassId());
                break;
        }
    }

    @Override
    public void loadData() {
        getProgramaDetail();
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Dispatches on the message flag; flags not listed here are left to the superclass call
        // above.
        switch (msgBean.getFlag()) {
            case 13:
                // The object is cast unchecked to the lesson list and replaces the current one.
                dataBeans = (List<ProgramaFileListBean>) msgBean.getObject();
                dialogSelectVoiceDir.setDataBeans(dataBeans);
                totalSize=dataBeans.size();
                break;
            case 14:
                dataBeans = (List<ProgramaFileListBean>) msgBean.getObject();
                dialogSelectVoiceDir.setDataBeans(dataBeans);
                // Same as flag 13, except that the next button is also made visible when the list
                // has more than one lesson.
                if (dataBeans.size()>1){
                    nextPlayIv.setVisibility(View.VISIBLE);
                }
                totalSize=dataBeans.size();
                break;
            case 15:
                // The object is a lesson index. If it is the current lesson and already playing,
                // nothing happens; if it is the current lesson but stopped or paused, its path is
                // fetched again and it restarts from the beginning; otherwise position moves to it
                // first.
                int p = (int) msgBean.getObject();
                if (position==p){
                    if (mediaPlayerUtils.isPlaying()){
                        return;
                    }
                    getFilePath(dataBeans.get(position).getProgramaClassId());
                }else {
                    position=p;
                    getFilePath(dataBeans.get(p).getProgramaClassId());
                }
                break;
        case 22:
            // Shows a toast and posts a new MsgBean whose object is 22; the flag of the new
            // message is not set here.
            showToast("jack1");
            MsgBean msgBean1=new MsgBean();
            msgBean1.setObject(22);
        getEventBus().post(msgBean1);
            break;
        }
    }

    /**
     * Forwards the refresh to the comments tab, and does nothing if that tab was never created.
     */
    public void refreshPingLunData() {
        if (courseCommentsFragment != null) {
            courseCommentsFragment.refreshPingLunData();
        }
    }


    @Override
    protected void onSuccess(int tag, InfoResult result) {
        // Replies are told apart by the request tag that getFilePath and getProgramaDetail set.
        switch (tag){
            case  R.id.programaClassDetail:
                programaClassDetailBean = (ProgramaClassDetailBean) result.getT();
                if (programaClassDetailBean!=null) {
                    setData(programaClassDetailBean);
                }
                break;
            case R.id.getFilePath:
                VoicePathBean voicePathBean = (VoicePathBean) result.getT();
                // A null bean clears voicePath, yet boFangSong is still called with whatever value
                // results.
                if (voicePathBean!=null) {
                    voicePath=voicePathBean.getFilePath();
                }else {
                    voicePath="";
                }
                boFangSong(voicePath);
                break;
        }
    }

    @Override
    protected void onFail(int tag, InfoResult result) {
        // Only file-path failures reach the user, as the server description; a failed detail
        // request shows nothing.
        switch (tag) {
            case R.id.getFilePath:
                showToast(result.getDesc());
                break;
        }
    }

    @Override
    public void onStop() {
        // Stops an active track whenever the fragment leaves the screen, before the superclass
        // handles onStop.
        if (mediaPlayerUtils!=null&&mediaPlayerUtils.isPlaying()){
            mediaPlayerUtils.stop();
        }
        super.onStop();
    }

    private void getFilePath(int id){
        // Tagged R.id.getFilePath so the reply is routed to that branch of onSuccess or onFail;
        // fileType, the header flag and type 2 are passed to the request as given.
        OkEntityRequest<VoicePathBean> entityRequest = new OkEntityRequest<>(R.id.getFilePath, Constants.getFilePath, VoicePathBean.class);
        entityRequest.addParams("programaClassId", id);
        entityRequest.addParams("fileType",1);
        entityRequest.setHeader(true);
        entityRequest.setType(2);
        requestOkhttpEntity(entityRequest);
    }

    private void boFangSong(String path){
        // Steps run in order: read the duration, size the bar and show the total, load and start
        // the track, then reapply speed, because the rate is set only on the player that has just
        // started.
        times = getTimes(path);
        progressSb.setMax(times);
        progressTv.setText(formatMusicTime(times));
        mediaPlayerUtils.setNetPath(path);
        mediaPlayerUtils.start();
        mediaPlayerUtils.setPlaySpeed(speed);
        playPauseIv.play();
    }

    private int getTimes(String path) {
        int time = 0;
        // A separate MediaPlayer is prepared synchronously only to read the duration, so the call
        // does not return until the source is ready; it is released on both the success and the
        // IOException path, and an IOException yields 0.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            time = mediaPlayer.getDuration();
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
        return time;
    }


    private void initViews() {
        // Three tabs of introduction, directory and comments; the pager opens on index 1, the
        // directory, and an offscreen limit of 3 keeps all three alive.
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getChildFragmentManager(), 1);
        homeFragmentStatePagerAdapter.setFragments(getItems());
        homeFragmentStatePagerAdapter.setTitles(getTitles());
        viewPager.setAdapter(homeFragmentStatePagerAdapter);
        viewPager.setCurrentItem(1);
        viewPager.setOffscreenPageLimit(3);
        toolbarTab.setupWithViewPager(viewPager);
    }

    private List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("课程介绍");
        titles.add("课程目录");
        titles.add("评论");

        return titles;
    }

    private List<Fragment> getItems() {
        List<Fragment> fragments = new ArrayList<>();
        // References are kept in fields so setData, previous/next and refreshPingLunData can reach
        // the tabs directly.
        courseIntroductionFragment = CourseIntroductionFragment.newInstance();
        courseDirectoryFragment = CourseDirectoryFragment.newInstance();
        courseCommentsFragment = CourseCommentsFragment.newInstance();

        fragments.add(courseIntroductionFragment);
        fragments.add(courseDirectoryFragment);
        fragments.add(courseCommentsFragment);
        return fragments;
    }

    /**
     * Uses the class id from this fragment's arguments, or the static one when it has none.
     */
    private void getProgramaDetail() {
        OkEntityRequest<ProgramaClassDetailBean> entityRequest = new OkEntityRequest<>(R.id.programaClassDetail, Constants.programaClassDetail, ProgramaClassDetailBean.class);
        entityRequest.addParams("programaClassId", getArguments() != null ? getArguments().getInt("programaClassId", programaClassId) : programaClassId);
        requestOkhttpEntity(entityRequest);
    }

    private void setData(ProgramaClassDetailBean programaClassDetailBean) {
        // Fills the header text and lecturer image from the detail bean; the introduction tab gets
        // the content only once it exists.
        tvDesc.setText(programaClassDetailBean.getTitle());
        tvTime.setText(programaClassDetailBean.getCreateTime());
        tvName.setText(programaClassDetailBean.getAuthor());
        GlideUtils.getInstance().loadCourseImage(getActivity(),programaClassDetailBean.getPicPath(),ivLecturer);
        if (courseIntroductionFragment != null) {
            courseIntroductionFragment.setContent(programaClassDetailBean.getProgramaContent());
        }
    }

    // Formats milliseconds as HH:MM:SS
    private String formatMusicTime(long time) {
        // Example: 3725000 ms gives hour 1, min 62 % 60 = 2, and sec (3725000 % 60000) / 1000 = 5,
        // so the result is "01:02:05".
        long hour = time / (1000 * 60 * 60);
        long min = time / (1000 * 60) % 60;
        // The integer division has already dropped the fraction, so any part of a second is
        // truncated and Math.round changes nothing.
        long sec = Math.round((int) (time % (1000 * 60)) / 1000);
        // Each part is zero-padded to two digits; an hour count of 100 or more prints in full.
        String hh = (hour < 10 ? "0" : "") + hour;
        String mm = (min < 10 ? "0" : "") + min;
        String ss = (sec < 10 ? "0" : "") + sec;
        return hh + ":" + mm + ":" + ss;
    }

}
