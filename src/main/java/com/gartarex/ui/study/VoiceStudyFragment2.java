/*
 * Drives an audio lesson player screen on top of MediaPlayerService, reached through its static
 * getService().getBinder(). A lesson index (from setPosition, the prev/next buttons or the play
 * button) is turned into a programaClassId, which getFilePath sends to the server. The reply in
 * onSuccess or onFail hands the path to boFangSong. boFangSong reads the duration, loads the path
 * into the service and, when bofang is true, starts playback and a five-second loop that reports
 * the play position. The service connection registers listeners that move the seek bar, seek to a
 * saved offset on start and save the playing lesson to ShareUtils.
 */
package com.gartarex.ui.study;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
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
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.ui.service.MediaPlayerService;
import com.gartarex.ui.study.dialog.DialogSelectVoiceDir;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.ui.views.PlayPauseView;
import com.gartarex.ui.views.mediaplaylib.MediaPlayFunctionListener;
import com.gartarex.ui.views.mediaplaylib.MediaPlayInfoListener;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.GlideUtils;
import com.gartarex.utils.ShareUtils;
import com.zyyoona7.popup.EasyPopup;

import java.io.IOException;
import java.util.List;

public class VoiceStudyFragment2 extends BaseFragment {

    @BindView(R.id.playPauseIv)
    PlayPauseView playPauseIv;
    @BindView(R.id.nextPlayIv)
    LinearLayout nextPlayIv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.prevPlayIv)
    LinearLayout prevPlayIv;
    @BindView(R.id.iv_lecturer)
    CustomRoundAngleImageView ivLecturer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.linear_dir)
    LinearLayout linearDir;
    @BindView(R.id.progressSb)
    SeekBar progressSb;
    @BindView(R.id.durationTv)
    TextView durationTv;
    @BindView(R.id.progressTv)
    TextView progressTv;
    /**
     * Six rate options inside the speed popup, found by initSpeed; each one maps to one fixed rate
     * from 1.0 to 2.0.
     */
    private TextView tv_1,tv_2,tv_3,tv_4,tv_5,tv_6;
    /**
     * When 1, a logged-in user without study membership may still step to lessons that are not
     * free with prev/next; it is also saved under "ifMember" by setDataBeans.
     */
    private int ifMember = 0;
    /**
     * -1 means no lesson has been picked yet; play, prev and next then only show a toast asking
     * the user to pick from the directory.
     */
    private int position=-1;
    private int programaId;
    /**
     * Lesson list indexed by position; every lookup calls get(position), so position must be
     * inside its range whenever it is not -1.
     */
    private List<ProgramaFileListBean> dataBeans;
    private int totalSize=0;
    /**
     * Empty until a getFilePath reply arrives; while empty, seek bar drags are ignored and the
     * play button fetches the path instead of playing.
     */
    private String voicePath = "";
    /**
     * Offset in milliseconds that the service listener's start() seeks to when it is not zero;
     * boFangSong copies it from jindu, and bofang2 sets it directly.
     */
    private long milliseconds;
    /**
     * Decides whether the next path delivered to boFangSong starts playback (true) or is only
     * loaded with its duration shown (false); it is read when the reply arrives, not when the
     * request is sent.
     */
    private boolean bofang = false;
    /**
     * Resume offset passed to setPosition; boFangSong moves it into milliseconds and sets it back
     * to 0, so it applies to one load only.
     */
    private long jindu = 0;
    private int programaClassId;
    private DialogSelectVoiceDir dialogSelectVoiceDir;
    /**
     * Track duration in milliseconds from getTimes, used as the seek bar maximum; a seek bar
     * sitting exactly at this value means the track ended, and play then restarts it.
     */
    private int times;
    private EasyPopup easyPopup;
    private Handler handler = new Handler();
    /**
     * Play-record loop: each run first posts itself again five seconds later and then submits, so
     * it repeats until removeCallbacks runs in onStop, onDestroy or the restart in boFangSong.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(runnable, 5000);//每5秒执行一次
            submitprogramaClassPlayRecord();
        }
    };

    /**
     * Written only as a side effect of formatMusicTime (time / 1000). During playback it follows
     * the latest onSeekBarProgress position, and that value is sent as "schedule". Right after
     * boFangSong it holds the duration in seconds.
     */
    private int seconds;

    /**
     * 提交课程播放记录
     */
    private void submitprogramaClassPlayRecord(){
        // Ticks are skipped, not cancelled, when nobody is logged in or the service player is
        // missing or paused, so the loop keeps running silently while paused.
        if(AppDroid.getInstance().getUserInfo()!=null){
            if(MediaPlayerService.getService().getBinder().getMediaPlayer()!=null&&MediaPlayerService.getService().getBinder().getMediaPlayer().isPlaying()){
                // Reports the current lesson id and the playback second for the logged-in user;
                // the reply is not handled in onSuccess.
                OkSimpleRequest okEntityRequest=new OkSimpleRequest(R.id.programaClassPlayRecord,Constants.programaClassPlayRecord);
                okEntityRequest.addParams("userId",AppDroid.getInstance().getUserInfo().getBusinessId());
                okEntityRequest.addParams("programaClassId",programaClassId);
                okEntityRequest.addParams("schedule",seconds);
                okEntityRequest.setHeader(true);
                okEntityRequest.setType(2);
                requestOkhttpSimple(okEntityRequest);
            }
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * Selects lesson position from outside. With bofang true it fetches the path and plays it.
     * With false and the same index it only pauses. With false and a new index it stops, resets
     * the display and fetches the path without playing. Example: setPosition(false, 3, 0) while on
     * 2 stops track 2, shows 00:00:00 and loads lesson 3 paused.
     */
    public void setPosition(boolean bofang,int position,long jindu) {
        // jindu is stored first on every path, so any later boFangSong call uses it as its
        // starting offset.
        this.jindu = jindu;
        this.bofang = bofang;
        if(bofang){
            this.position = position;
            // Throws if dataBeans is null or position is out of range; setDataBeans must have run
            // with a list that holds this index.
            programaClassId = dataBeans.get(position).getProgramaClassId();
            getFilePath(programaClassId);
        }else{
            // Same lesson with bofang false works as a pause toggle; voicePath and times are kept,
            // so the play button can later resume instead of fetching again.
            if(this.position==position){
                if(MediaPlayerService.getService().getBinder()!=null) {
                    playPauseIv.pause();
                    if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                        MediaPlayerService.getService().getBinder().pause();
                    }
                }
            }else {
                this.position = position;
                // If the binder is not ready yet, the index still changes but nothing is stopped
                // or fetched.
                if (MediaPlayerService.getService().getBinder() != null) {
                    if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && MediaPlayerService.getService().getBinder().isPlaying()) {
                        MediaPlayerService.getService().getBinder().stop();
                    }
                    playPauseIv.pause();
                    // Clearing the path and duration makes play and seek treat the new lesson as
                    // not loaded until onSuccess or onFail delivers a path.
                    voicePath = "";
                    times = 0;
                    progressSb.setProgress(0);
                    progressTv.setText("00:00:00");
                    durationTv.setText("00:00:00");
                    programaClassId = dataBeans.get(position).getProgramaClassId();
                    getFilePath(programaClassId);
                }
            }
        }
    }

    public List<ProgramaFileListBean> getDataBeans() {
        return dataBeans;
    }

    /**
     * Stores the lesson list and the ids for this screen without touching views. A non-null list
     * is also saved as Gson JSON under "dirs", with ifMember under "ifMember"; a null list leaves
     * the previously saved values in ShareUtils.
     */
    public void setDataBeans(List<ProgramaFileListBean> dataBeans,int ifMember,int programaId,int programaClassId,int position) {
        this.dataBeans = dataBeans;
        this.ifMember = ifMember;
        this.programaId = programaId;
        this.position = position;
        this.programaClassId = programaClassId;
        if(dataBeans !=null) {
            String json = new Gson().toJson(dataBeans);
            ShareUtils.getInstance().putString("dirs", json);
            ShareUtils.getInstance().putInt("ifMember", ifMember);
        }
    }

    public static VoiceStudyFragment2 newInstance() {
        return new VoiceStudyFragment2();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_voice2;
    }


    /**
     * Builds the screen once views are bound. The directory dialog gets the event bus, the seek
     * bar seeks on release, and the speed popup is built and wired. The player service is then
     * bound and started, so its listeners register in onServiceConnected.
     */
    @Override
    public void init() {
        dialogSelectVoiceDir = new DialogSelectVoiceDir(getActivity());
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
                // Seek bar units are milliseconds because its max is times; without a loaded path
                // there is nothing to seek in.
                if(!TextUtils.isEmpty(voicePath)) {
                    MediaPlayerService.getService().getBinder().seekTo(seekBar.getProgress());
                }
            }
        });
        // The popup must be applied here, before initSpeed, which looks up its option views by id.
        easyPopup = EasyPopup.create().setContentView(getActivity(), R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();
        initSpeed();

        mediaServiceIntent = new Intent(getActivity(), MediaPlayerService.class);
        // Binding with BIND_AUTO_CREATE creates the service for the connection; startService also
        // marks it started, so it stays alive after unbinding until onDestroy stops it.
        getActivity().bindService(mediaServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        // 启动Service
        getActivity().startService(mediaServiceIntent);
    }
    /**
     * Last chosen rate; boFangSong applies it again after every start so a new track keeps the
     * user's speed.
     */
    private float speed = 1.0f;

    /**
     * Handles the player buttons. Each case returns at once when AntiShake.check is true for the
     * view id. Prev and next share one access rule: a target lesson is allowed if ifFree is 1, or
     * the user's study member status is 1, or ifMember is 1. Otherwise a logged-out user is sent
     * to login with flag 1, and a logged-in user gets a toast.
     */
    @OnClick({R.id.prevPlayIv,R.id.playPauseIv,R.id.nextPlayIv,R.id.linear_dir,R.id.tv_speed})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.playPauseIv://暂停播放
                if(AntiShake.check(v.getId())) { return;}
                if(dataBeans!=null&&dataBeans.size()>0){
                    if(position==-1){
                        showToast("请点击课程目录进行学习");
                    }else {
                        // With a player present the button toggles; with none, it either fetches
                        // the path or loads the known one, both with bofang set to true.
                        if(MediaPlayerService.getService().getBinder().getMediaPlayer()!=null) {
                            if(MediaPlayerService.getService().getBinder().isPlaying()){
                                playPauseIv.pause();
                                MediaPlayerService.getService().getBinder().pause();
                            }else {
                                bofang = true;
                                if (!TextUtils.isEmpty(voicePath)) {//已经获取到路径
                                    // reset() in the service listener parks the bar at times, so
                                    // equal values mean the track finished and must be reloaded
                                    // through boFangSong; for example, times 300000 with progress
                                    // 300000 restarts, while progress 120000 resumes.
                                    if (progressSb.getProgress() == times) {
                                        boFangSong(bofang, voicePath);
                                    } else {
                                        playPauseIv.play();
                                        MediaPlayerService.getService().getBinder().resume();
                                    }
                                } else {
                                    // No path yet: bofang is already true, so the onSuccess reply
                                    // starts playback.
                                    programaClassId = dataBeans.get(position).getProgramaClassId();
                                    getFilePath(programaClassId);
                                }
                            }
                        }else {
                            bofang = true;
                            if (TextUtils.isEmpty(voicePath)) {
                                programaClassId = dataBeans.get(position).getProgramaClassId();
                                getFilePath(programaClassId);
                            } else {
                                boFangSong(bofang, voicePath);
                            }
                        }
                    }
                }else {
                    showToast("没有课程");
                }
                break;
            case R.id.prevPlayIv://上一个
                if(AntiShake.check(v.getId())) { return;}
                if(dataBeans!=null&&dataBeans.size()>0){
                    if(position==-1){
                        showToast("请点击课程目录进行学习");
                    }else {
                        // Target is the previous index; 0 is the first lesson, so position 0 gives
                        // pos -1 and the "first lesson" toast.
                        int pos = position-1;
                        if(pos>=0){
                            if (dataBeans.get(pos).getIfFree()==1){
                                position = pos;
                                // Stops the current track before the fetch so the old lesson does
                                // not keep playing while the new path loads; bofang is left as it
                                // was, so whether the new lesson starts depends on its last value.
                                MediaPlayerService.getService().getBinder().stop();
                                programaClassId = dataBeans.get(position).getProgramaClassId();
                                MsgBean msgBean = new MsgBean();
                                msgBean.setFlag(26);
                                msgBean.setObject(position);
                                // Flag 26 announces the new index on the event bus before the path
                                // request is sent.
                                getEventBus().post(msgBean);
                                getFilePath(programaClassId);
                            }else {
                                if(AppDroid.getInstance().getUserInfo()==null){//没有登录
                                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                                    intent.putExtra("flag",1);
                                    startActivity(intent);
                                }else{
                                    if(AppDroid.getInstance().getUserInfo().getStudyMemberStatus()==1){//专栏会员
                                        position = pos;
                                        MediaPlayerService.getService().getBinder().stop();
                                        programaClassId = dataBeans.get(position).getProgramaClassId();
                                        MsgBean msgBean = new MsgBean();
                                        msgBean.setFlag(26);
                                        msgBean.setObject(position);
                                        getEventBus().post(msgBean);
                                        getFilePath(programaClassId);
                                    }else{
                                        if(ifMember==1){
                                            position = pos;
                                            MediaPlayerService.getService().getBinder().stop();
                                            programaClassId = dataBeans.get(position).getProgramaClassId();
                                            MsgBean msgBean = new MsgBean();
                                            msgBean.setFlag(26);
                                            msgBean.setObject(position);
                                            getEventBus().post(msgBean);
                                            getFilePath(programaClassId);
                                        }else{
                                            showToast("上一课程不是免费,请购买专栏学习");
                                        }
                                    }
                                }
                            }
                        }else {
                            showToast("已经是第一个课程了");
                        }
                    }
                }else {
                    showToast("没有课程");
                }
                break;
            case R.id.nextPlayIv://下一个
                if(AntiShake.check(v.getId())) { return;}
                if(dataBeans!=null&&dataBeans.size()>0){
                    if(position==-1){
                        showToast("请点击课程目录进行学习");
                    }else {
                        // Target is the next index, bounded by the last list index; for a list of
                        // 5, position 4 gives pos 5 and the "no more lessons" toast.
                        int pos = position+1;
                        if(pos<=dataBeans.size()-1){
                            if (dataBeans.get(pos).getIfFree()==1){
                                position = pos;
                                MediaPlayerService.getService().getBinder().stop();
                                programaClassId = dataBeans.get(position).getProgramaClassId();
                                MsgBean msgBean = new MsgBean();
                                msgBean.setFlag(26);
                                msgBean.setObject(position);
                                getEventBus().post(msgBean);
                                getFilePath(programaClassId);
                            }else {
                                if(AppDroid.getInstance().getUserInfo()==null){//没有登录
                                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                                    intent.putExtra("flag",1);
                                    startActivity(intent);
                                }else{
                                    if(AppDroid.getInstance().getUserInfo().getStudyMemberStatus()==1){//专栏会员
                                        position = pos;
                                        MediaPlayerService.getService().getBinder().stop();
                                        programaClassId = dataBeans.get(position).getProgramaClassId();
                                        MsgBean msgBean = new MsgBean();
                                        msgBean.setFlag(26);
                                        msgBean.setObject(position);
                                        getEventBus().post(msgBean);
                                        getFilePath(programaClassId);
                                    }else{
                                        if(ifMember==1){
                                            position = pos;
                                            MediaPlayerService.getService().getBinder().stop();
                                            programaClassId = dataBeans.get(position).getProgramaClassId();
                                            MsgBean msgBean = new MsgBean();
                                            msgBean.setFlag(26);
                                            msgBean.setObject(position);
                                            getEventBus().post(msgBean);
                                            getFilePath(programaClassId);
                                        }else{
                                            showToast("下一课程不是免费,请购买专栏学习");
                                        }
                                    }
                                }
                            }
                        }else {
                            showToast("没有更多课程了");
                        }
                    }
                }else {
                    showToast("没有课程");
                }
                break;
            case R.id.linear_dir://课程目录
                if(AntiShake.check(v.getId())) { return;}
                // Shows the lesson directory dialog through XPopup; the callbacks add nothing, and
                // onBackPressed returns false so this callback does not consume the back press.
                new XPopup.Builder(getContext())
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void beforeShow() {
                                super.beforeShow();

                            }

                            @Override
                            public void onCreated() {

                            }

                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {

                            }

                            @Override
                            public boolean onBackPressed() {
                                return false;
                            }
                        }).asCustom(dialogSelectVoiceDir).show();
                break;
            case R.id.tv_speed://调节播放速度
                if(AntiShake.check(v.getId())) { return;}
                // Opens the rate popup anchored to the speed label; the option handlers from
                // initSpeed close it.
                easyPopup.showAtAnchorView(v, 2, 1, 0, 0);
                break;
            default:
                break;
        }
    }
    public String getVoicePath() {
        return voicePath;
    }
    /**
     * Pauses rather than stops, and only when playing, so voicePath and the player position remain
     * and the play button can resume.
     */
    public void stopVoice(){
        if(MediaPlayerService.getService().getBinder()!=null&&MediaPlayerService.getService().getBinder().getMediaPlayer()!=null&&MediaPlayerService.getService().getBinder().isPlaying()){
            playPauseIv.pause();
            MediaPlayerService.getService().getBinder().pause();
        }
    }
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);

    }



    /**
     * Fills the header from a lesson detail bean: title, creation time, author name and author
     * picture; the views must already be bound when this is called.
     */
    public void setData(ProgramaClassDetailBean programaClassDetailBean) {
        this.programaClassDetailBean = programaClassDetailBean;
        tvDesc.setText(programaClassDetailBean.getTitle());
        tvTime.setText(this.programaClassDetailBean.getCreateTime());
        tvName.setText(this.programaClassDetailBean.getAuthor());
        GlideUtils.getInstance().loadCourseImage(getActivity(), this.programaClassDetailBean.getAuthorPicPath(), ivLecturer);
    }

    @Override
    public void loadData() {

    }

    /**
     * A getFilePath reply hands its path, or "" when the body is null, to boFangSong using
     * whatever bofang holds at that moment.
     */
    @Override
    protected void onSuccess(int requestCode, InfoResult infoResult) {
        switch (requestCode){
            case R.id.getFilePath:
                VoicePathBean voicePathBean = (VoicePathBean) infoResult.getT();
                if(voicePathBean!=null){
                    voicePath = voicePathBean.getFilePath();
                }else {
                    voicePath = "";
                }
                boFangSong(bofang,voicePath);
                break;
        }
    }
     private ProgramaClassDetailBean programaClassDetailBean;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.coordinatorLayout)
    LinearLayout coordinatorLayout;
    /**
     * A failed path request shows the server description and still calls boFangSong with an empty
     * path, so the display is reset from that path.
     */
    @Override
    protected void onFail(int requestCode, InfoResult infoResult) {
        switch (requestCode){
            case R.id.getFilePath:
                showToast(infoResult.getDesc());
                voicePath = "";
                boFangSong(bofang,voicePath);
                break;
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stops the play-record loop when the screen stops; it only starts again through boFangSong
     * with bofang true.
     */
    @Override
    public void onStop() {
        if(handler!=null) {
            handler.removeCallbacks(runnable);
        }
        super.onStop();
    }

    /**
     * mediaServiceIntent is only set by init, so the check keeps unbind and stop from running on a
     * fragment whose init never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null) {
            handler.removeCallbacks(runnable);
        }
        if(mServiceConnection!=null&&mediaServiceIntent!=null){
            getActivity().unbindService(mServiceConnection);
            getActivity().stopService(mediaServiceIntent);
        }
    }

    /**
     * Wires the six rate options. Each sets speed, shows the rate on tvSpeed, applies it to the
     * service binder at once and closes the popup.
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
            public void onClick(View view) {
                speed = 1.0f;
                tvSpeed.setText("1.0");
                MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                easyPopup.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed = 1.2f;
                tvSpeed.setText("1.2");
                MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                easyPopup.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed = 1.4f;
                tvSpeed.setText("1.4");
                MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                easyPopup.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed = 1.6f;
                tvSpeed.setText("1.6");
                MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                easyPopup.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed = 1.8f;
                tvSpeed.setText("1.8");
                MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                easyPopup.dismiss();
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed = 2.0f;
                tvSpeed.setText("2.0");
                MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                easyPopup.dismiss();
            }
        });
    }
    @BindView(R.id.tv_speed)
    TextView tvSpeed;

    /**
     * Asks the server for the file path of one lesson with fileType 1; the answer arrives
     * asynchronously in onSuccess or onFail under the R.id.getFilePath request code.
     */
    private void getFilePath(int programaClassId) {
        OkEntityRequest okEntityRequest=new OkEntityRequest(R.id.getFilePath,Constants.getFilePath,VoicePathBean.class);
        okEntityRequest.addParams("programaClassId",programaClassId);
        okEntityRequest.addParams("fileType",1);
        okEntityRequest.setHeader(true);
        okEntityRequest.setType(2);
        requestOkhttpEntity(okEntityRequest);
    }

    /**
     * Loads the track at voicePath into the service and starts it only when bofang is true. If the
     * service is already playing this same programaClassId, only the duration and seek bar range
     * are refreshed, so the running track is not restarted. In every other case the resume offset
     * becomes the progress last handed to setPosition, used once, before the new path is set.
     */
    private void boFangSong(boolean bofang, String voicePath) {
        if(MediaPlayerService.getService().getBinder().getMediaPlayer()!=null){
            if(MediaPlayerService.getService().getBinder().isPlaying()){
                // Playing a different lesson than the service holds: load the new path (and start
                // it when bofang is true) in place of the running one.
                if(MediaPlayerService.getService().getBinder().getProgramaClassId()!=programaClassId){  ///当前课程变了
                    milliseconds = jindu;
                    jindu = 0;
                    // getTimes prepares the path on a separate MediaPlayer before the service
                    // receives it, so the seek bar range is known before playback begins.
                    times = getTimes(voicePath);
                    progressSb.setMax(times);
                    progressTv.setText(formatMusicTime(times));
                    MediaPlayerService.getService().getBinder().setNetPath(voicePath);
                   if (bofang) {
                       MediaPlayerService.getService().getBinder().setTimes(times);
                       MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                        MediaPlayerService.getService().getBinder().start();
                       MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                       // Removing pending posts first keeps a single five-second record chain even
                       // when tracks are switched repeatedly.
                       handler.removeCallbacks(runnable);
                       handler.postDelayed(runnable, 5000);//每5秒执行一次
                    }
                }else{
                    // Same lesson already playing: only the duration, seek bar range and total
                    // label are refreshed, and playback is not touched.
                    times = getTimes(voicePath);
                    progressSb.setMax(times);
                    progressTv.setText(formatMusicTime(times));
                }
            }else {
                // Player exists but is not playing, for example paused or stopped by prev/next:
                // the path is always replaced, and started only when bofang is true.
                milliseconds = jindu;
                jindu = 0;
                times = getTimes(voicePath);
                progressSb.setMax(times);
                progressTv.setText(formatMusicTime(times));
                MediaPlayerService.getService().getBinder().setNetPath(voicePath);
                if (bofang) {
                    MediaPlayerService.getService().getBinder().setTimes(times);
                    MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                    MediaPlayerService.getService().getBinder().start();
                    MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 5000);//每5秒执行一次
                }
            }
        }else{
            // No player in the service yet: same load steps, and this branch also sets the play
            // icon directly right after start.
            milliseconds = jindu;
            jindu = 0;
            times = getTimes(voicePath);
            progressSb.setMax(times);
            progressTv.setText(formatMusicTime(times));
            MediaPlayerService.getService().getBinder().setNetPath(voicePath);
            if (bofang) {
                MediaPlayerService.getService().getBinder().setTimes(times);
                MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                MediaPlayerService.getService().getBinder().start();
                MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                playPauseIv.play();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 5000);//每5秒执行一次
            }
        }
    }
    /**
     * Reads a track's length in milliseconds by preparing a temporary MediaPlayer on the path;
     * prepare() is synchronous, so the call waits until the source is ready. An IOException yields
     * 0, giving a 0-length seek bar. The player is released in finally on every path, including
     * exceptions that are not caught.
     */
    private int getTimes(String voicePath) {
           MediaPlayer player = new MediaPlayer();
           int time = 0;
           try {
               player.setDataSource(voicePath);
               player.prepare();
               time = player.getDuration();
           } catch (IOException e) {
               e.printStackTrace();
           } finally {
               player.release(); // 释放音频文件。
           }
           return time;
       }
    /**
     * Resumes playback at a given millisecond offset. Seeking happens only if a player exists, is
     * paused and is not at position times, for example bofang2(90000) on a paused track jumps to
     * 1:30. With no player it calls start(), and the stored offset is applied by the start
     * listener.
     */
    public void bofang2(long milliseconds){
        this.milliseconds = milliseconds;
        if(MediaPlayerService.getService().getBinder().getMediaPlayer()!=null) {
            if (MediaPlayerService.getService().getBinder().getMediaPlayer().getCurrentPosition() != times) {
                if (!MediaPlayerService.getService().getBinder().getMediaPlayer().isPlaying()) {
                    playPauseIv.play();
                    MediaPlayerService.getService().getBinder().resume();
                    MediaPlayerService.getService().getBinder().seekTo((int) milliseconds);
                }
            }
        }else{
            MediaPlayerService.getService().getBinder().start();
        }
    }

    /**
     * 转换播放时间
     */
    private String formatMusicTime(long time) {
        String min;
        String sec;
        String h;
        seconds = (int)(time/1000);
        long hour = time/3600000;
        if(hour>=1){
            long shi = time-(hour*60*60*1000);
            // An exact hour leaves no remainder, so 3600000 becomes "01:00:00".
            if(shi>0){
                min = shi / (60 * 1000) + "";
            }else{
                min = 0 + "";
            }
        }else {
            min = time / (60 * 1000) + "";
        }
        // Seconds come from the remainder within the current minute, so 61000 gives min 1 and sec
        // 1.
        sec = (time % (60 * 1000)) / 1000 + "";
        h = hour+"";
        if (hour < 10) {
            h = "0" + h;
        }
        h = h + ":";
        if (Integer.parseInt(min) < 10) {
            min = "0" + min;
        }
        min = min + ":";
        if (Integer.parseInt(sec) < 10) {
            sec = "0" + sec;
        }
        String mTime = h+min+sec;
        return mTime;
    }

    private Intent mediaServiceIntent;
    /**
     * Registers the player callbacks once the service is bound. Every call goes through
     * MediaPlayerService.getService() rather than the IBinder argument, and the view checks for
     * null because callbacks can arrive after the views are gone.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder services) {
            MediaPlayerService.getService().getBinder().setLooping(true);
            MediaPlayerService.getService().setMediaPlayFunctionListener(new MediaPlayFunctionListener() {

                @Override
                public void prepared() {

                }

                // Runs when the service reports that playback started. It seeks to a pending
                // offset, posts flag 28 and saves the playing lesson (index, ids, path, title and
                // images, with show true and index 0) to ShareUtils. dataBeans and position must
                // still be valid here.
                @Override
                public void start() {
                    // milliseconds is not cleared here; boFangSong overwrites it from jindu before
                    // each new path is loaded.
                    if(milliseconds!=0){
                        MediaPlayerService.getService().getBinder().seekTo((int) milliseconds);
                    }
                    if(playPauseIv !=null){
                        playPauseIv.play();
                    }
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(28);
                    getEventBus().post(msgBean);
                    ShareUtils.getInstance().putInt("position", position);
                    ShareUtils.getInstance().putInt("programaId", programaId);
                    ShareUtils.getInstance().putInt("programaClassId", programaClassId);
                    ShareUtils.getInstance().putString("voicePath", voicePath);
                    ShareUtils.getInstance().putString("title", dataBeans.get(position).getTitle());
                    ShareUtils.getInstance().putString("authorPicPath", dataBeans.get(position).getAuthorPicPath());
                    ShareUtils.getInstance().putString("picPath", dataBeans.get(position).getPicPath());
                    ShareUtils.getInstance().putBoolean("show", true);
                    ShareUtils.getInstance().putInt("index", 0);
                }

                @Override
                public void pause() {
                    if(playPauseIv !=null){
                        playPauseIv.pause();
                    }
                }

                @Override
                public void stop() {
                    if (playPauseIv != null) {
                        playPauseIv.pause();
                    }
                }

                // Parks the seek bar at times and shows the full duration, which is the state the
                // play button's progress == times check detects to restart the track.
                @Override
                public void reset() {
                    if(progressSb!=null){
                        progressSb.setProgress(times);
                    }
                    if(durationTv!=null){
                        durationTv.setText(formatMusicTime(times));
                    }
                    if(playPauseIv != null){
                        playPauseIv.pause();
                    }
                }

            });
            MediaPlayerService.getService().setMediaPlayInfoListener(new MediaPlayInfoListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                }

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                }

                @Override
                public void onError(MediaPlayer mediaPlayer, int what, int extra) {
                    if (playPauseIv != null) {
                        playPauseIv.pause();
                    }
                }

                @Override
                public void onSeekComplete(MediaPlayer mediaPlayer) {

                }

                // pos is in milliseconds, matching the seek bar max. durationTv shows the elapsed
                // time while progressTv holds the total, and formatting pos also updates seconds,
                // which the play record submits.
                @Override
                public void onSeekBarProgress(int pos){
                    if(progressSb!=null){
                        progressSb.setProgress(pos);
                    }
                    if(durationTv!=null){
                        durationTv.setText(formatMusicTime(pos));
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
}
