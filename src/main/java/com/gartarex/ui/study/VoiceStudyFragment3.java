/*
 * Plays a list of audio lessons through the bound MediaPlayerService and keeps a seek bar, time
 * labels, play/pause button and speed popup in step with it. init binds and starts the service,
 * and on connection two listeners are registered that feed state and progress back into the views.
 * Changing lessons runs along one path: set position and programaClassId, request the file path
 * with getFilePath, then onSuccess hands the path to boFangSong. boFangSong either starts playback
 * or only loads the path, duration and id into the service, depending on the bofang flag. While
 * playback runs, a self-reposting Runnable reports progress every five seconds; pause, stop,
 * reset, onStop and onDestroy end it.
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
import com.gartarex.utils.SpUtil;
import com.zyyoona7.popup.EasyPopup;

import java.io.IOException;
import java.util.List;

/**
 *
 * 功能:播放器
 */
public class VoiceStudyFragment3 extends BaseFragment {
    @BindView(R.id.coordinatorLayout)
    LinearLayout coordinatorLayout;
    @BindView(R.id.iv_lecturer)
    CustomRoundAngleImageView ivLecturer;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Its max is set to the duration in milliseconds by boFangSong, and onSeekBarProgress feeds it
     * the playback position, so its progress is always read as milliseconds.
     */
    @BindView(R.id.progressSb)
    SeekBar progressSb;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.durationTv)
    TextView durationTv;
    @BindView(R.id.nextPlayIv)
    LinearLayout nextPlayIv;
    /**
     * Only the icon state; every play() or pause() on it is paired with the matching service call
     * or listener event.
     */
    @BindView(R.id.playPauseIv)
    PlayPauseView playPauseIv;
    @BindView(R.id.prevPlayIv)
    LinearLayout prevPlayIv;
    @BindView(R.id.linear_dir)
    LinearLayout linearDir;
    /**
     * Used both to bind and to start the service; onDestroy unbinds and stops only when it is
     * non-null, so it must be set in init and nowhere else.
     */
    private Intent mediaServiceIntent;
    private ProgramaClassDetailBean programaClassDetailBean;
    /**
     * Lesson list passed in by the host through setDataBeans; position indexes into it, and -1
     * means no lesson chosen, which makes previous, next and play show a toast instead.
     */
    private List<ProgramaFileListBean> dataBeans;
    private int position = -1;
    /**
     * Set through setIfMember; the value 1 lets a logged-in user whose study member status is not
     * 1 still open lessons whose getIfFree() is not 1.
     */
    private int ifMember = 0;
    private int programaId;
    /**
     * Tells boFangSong whether to start playback (true) or only load the path into the service
     * (false). It is set before the path request so that onSuccess can pass it on once the reply
     * arrives.
     */
    private boolean bofang = false;
    private String title = "";
    /**
     * Empty until a path request succeeds; preVoice uses emptiness to decide between requesting
     * the path and playing what is already known.
     */
    private String voicePath = "";
    /**
     * Duration in milliseconds from getTimes; equal to the seek bar max, so preVoice treats
     * progress == times as a finished track.
     */
    private int times;
    /**
     * Written only as a side effect of formatMusicTime: whole seconds of the last value formatted.
     * During playback that is the position from onSeekBarProgress, and it is sent as "schedule".
     */
    private int seconds;
    /**
     * Offset to resume at, set through setMilliseconds; boFangSong or the start() listener seeks
     * to it once and then zeroes it, so it is applied a single time.
     */
    private long milliseconds;
    private EasyPopup easyPopup;
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    /**
     * Id of the lesson last requested; boFangSong compares it with the service binder's id to tell
     * a new lesson from the one already loaded.
     */
    private int programaClassId;
    private DialogSelectVoiceDir dialogSelectVoiceDir;
    /**
     * Last chosen rate; boFangSong reapplies it after each start(), so a new lesson keeps the
     * chosen speed.
     */
    private float speed = 1.0f;
    @BindView(R.id.linear_speed)
    LinearLayout linearSpeed;

    /**
     * Carries no arguments; lesson data arrives later through the setters once the view exists.
     */
    public static VoiceStudyFragment3 newInstance() {
        VoiceStudyFragment3 fragment = new VoiceStudyFragment3();
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_voice3;
    }

    /**
     * Left empty because content comes from the host through setData, setDataBeans and
     * setPosition.
     */
    @Override
    public void loadData() {

    }


    @Override
    public void init() {
        dialogSelectVoiceDir = new DialogSelectVoiceDir(getActivity());
        dialogSelectVoiceDir.setEventBus(getEventBus());
        mediaServiceIntent = new Intent(getActivity(), MediaPlayerService.class);
        //采用绑定服务的方式启动Service
        getActivity().bindService(mediaServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        // Starting as well as binding keeps the service running apart from this binding until
        // onDestroy calls stopService.
        getActivity().startService(mediaServiceIntent);
        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger is lifted, so a drag does not issue one seek per
                // step. With no path nothing is loaded, so the seek is skipped; the progress value
                // is milliseconds because the bar max is the duration.
                if (!TextUtils.isEmpty(voicePath)) {
                    MediaPlayerService.getService().getBinder().seekTo(seekBar.getProgress());
                }

            }
        });
        // Built once and reused; linear_speed clicks show it anchored at the tapped view.
        easyPopup = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
        initSpeed();

    }

    /**
     * Wires six rate options that differ only in their value, from 1.0 up to 2.0. Each one applies
     * its rate only while the player exists and is playing. Otherwise a toast appears and the
     * popup stays open with speed unchanged. For example, tapping tv_3 during playback sets speed
     * to 1.4, shows "1.4", passes 1.4f to setPlaySpeed and closes the popup.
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
                // The player is checked for null before isPlaying is asked.
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        speed = 1.0f;
                        tvSpeed.setText("1.0");
                        MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                        easyPopup.dismiss();
                    } else {
                        showToast("播放暂停，请开启");
                    }

                } else {
                    showToast("播放暂停，请开启");
                }
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        speed = 1.2f;
                        tvSpeed.setText("1.2");
                        MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                        easyPopup.dismiss();
                    } else {
                        showToast("播放暂停，请开启");
                    }

                } else {
                    showToast("播放暂停，请开启");
                }
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        speed = 1.4f;
                        tvSpeed.setText("1.4");
                        MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                        easyPopup.dismiss();
                    } else {
                        showToast("播放暂停，请开启");
                    }

                } else {
                    showToast("播放暂停，请开启");
                }
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        speed = 1.6f;
                        tvSpeed.setText("1.6");
                        MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                        easyPopup.dismiss();
                    } else {
                        showToast("播放暂停，请开启");
                    }

                } else {
                    showToast("播放暂停，请开启");
                }
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        speed = 1.8f;
                        tvSpeed.setText("1.8");
                        MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                        easyPopup.dismiss();
                    } else {
                        showToast("播放暂停，请开启");
                    }

                } else {
                    showToast("播放暂停，请开启");
                }
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        speed = 2.0f;
                        tvSpeed.setText("2.0");
                        MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                        easyPopup.dismiss();
                    } else {
                        showToast("播放暂停，请开启");
                    }

                } else {
                    showToast("播放暂停，请开启");
                }
            }
        });

    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so the
     * runnable and its requests run there.
     */
    private Handler handler = new android.os.Handler();
    /**
     * Reposts itself before submitting, which makes a five-second loop that runs until
     * removeCallbacks is called.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 5000);
            submitprogramaClassPlayRecord();
        }
    };

    private void submitprogramaClassPlayRecord() {
        // Sends nothing while logged out or not playing, but the loop keeps rescheduling, so
        // reporting resumes as soon as playback does.
        if (AppDroid.getInstance().getUserInfo() != null && MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
            if (MediaPlayerService.getService().getBinder().getMediaPlayer().isPlaying()) {
                OkSimpleRequest request = new OkSimpleRequest<String>(R.id.programaClassPlayRecord, Constants.programaClassPlayRecord);
                request.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
                request.addParams("programaClassId", programaClassId);
                // seconds is the last value formatMusicTime wrote, normally the current position
                // from onSeekBarProgress.
                request.addParams("schedule", seconds);
                request.setHeader(true);
                request.setType(2);
                requestOkhttpSimple(request);
            }
        }

    }

    @OnClick({R.id.prevPlayIv, R.id.nextPlayIv, R.id.playPauseIv, R.id.linear_dir, R.id.linear_speed})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.prevPlayIv:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Steps back one lesson with the same access rules as nextVoice, and also resets
                // the "index" preference to 0. Example: position 3 with lesson 2 free gives stop,
                // programaClassId of lesson 2, a flag-26 message carrying 2, and a path request;
                // from position 0 the target is -1 and a toast says this is the first lesson.
                if (dataBeans != null && dataBeans.size() > 0) {
                    if (position != -1) {
                        int cPosition = position;
                        cPosition = cPosition - 1;
                        if (cPosition >= 0) {
                            // Access order: a free lesson plays. Otherwise a logged-out user is
                            // sent to UserLoginActivity with flag 1 and position stays put. A
                            // logged-in user plays if study member status is 1 or ifMember is 1,
                            // and gets a toast if neither holds.
                            if (dataBeans.get(cPosition).getIfFree() == 1) {
                                position = cPosition;
                                MediaPlayerService.getService().getBinder().stop();
                                programaClassId = dataBeans.get(position).getProgramaClassId();
                                MsgBean msgBean = new MsgBean();
                                // Flag 26 with the new index is posted on the fragment's event bus
                                // each time the lesson changes.
                                msgBean.setFlag(26);
                                msgBean.setObject(position);
                                getEventBus().post(msgBean);
                                SpUtil.putInt(getActivity(), "index", 0);
                                // The reply arrives later in onSuccess; whether it starts playing
                                // depends on bofang as left by earlier calls, since this branch
                                // does not set it.
                                getFilePath(programaClassId);
                            } else {
                                if (AppDroid.getInstance().getUserInfo() == null) {
                                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                                    intent.putExtra("flag", 1);
                                    startActivity(intent);
                                } else {
                                    if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                                        position = cPosition;
                                        MediaPlayerService.getService().getBinder().stop();
                                        programaClassId = dataBeans.get(position).getProgramaClassId();
                                        MsgBean msgBean = new MsgBean();
                                        msgBean.setFlag(26);
                                        msgBean.setObject(position);
                                        getEventBus().post(msgBean);
                                        SpUtil.putInt(getActivity(), "index", 0);
                                        getFilePath(programaClassId);
                                    } else {
                                        if (ifMember == 1) {
                                            position = cPosition;
                                            MediaPlayerService.getService().getBinder().stop();
                                            programaClassId = dataBeans.get(position).getProgramaClassId();
                                            MsgBean msgBean = new MsgBean();
                                            msgBean.setFlag(26);
                                            msgBean.setObject(position);
                                            getEventBus().post(msgBean);
                                            SpUtil.putInt(getActivity(), "index", 0);
                                            getFilePath(programaClassId);
                                        } else {
                                            showToast("上一课程不是免费,请购买专栏学习");
                                        }
                                    }
                                }

                            }

                        } else {
                            showToast("已经是第一个课程了");
                        }
                    } else {
                        showToast("请点击课程目录进行学习");
                    }
                } else {
                    showToast("没有课程");
                }
                break;
            case R.id.nextPlayIv:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                nextVoice();
                break;
            case R.id.playPauseIv:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                preVoice();
                break;
            case R.id.linear_dir:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Shows the lesson directory dialog, which shares the event bus given to it in
                // init; the popup callbacks add no behaviour.
                new XPopup.Builder(getContext()).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated() {
                    }

                    @Override
                    public void beforeShow() {
                        super.beforeShow();


                    }

                    @Override
                    public void onShow() {
                    }

                    public boolean onBackPressed() {
                        return false;
                    }

                    @Override
                    public void onDismiss() {
                    }
                }).asCustom(dialogSelectVoiceDir).show();
                break;
            case R.id.linear_speed:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Shows the prebuilt speed popup anchored to the tapped speed view.
                easyPopup.showAtAnchorView(view, 2, 1, 0, 0);
                break;

        }
    }


    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        if (msg.getFlag() == 34) {
            nextVoice();
        } else if (msg.getFlag() == 35) {
            preVoice();
        }
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult result) {
        // Only the path reply is handled. A null bean leaves voicePath empty, and boFangSong still
        // runs with it.
        if (requestCode == R.id.getFilePath) {
            this.hideProgress();
            VoicePathBean voicePathBean = (VoicePathBean) result.getT();
            if (voicePathBean != null) {
                voicePath = voicePathBean.getFilePath();
            } else {
                voicePath = "";
            }
            boFangSong(bofang, voicePath);
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {
        // Only the progress dialog is closed; voicePath is kept, so a later play tap requests the
        // path again if it is still empty.
        if (requestCode == R.id.getFilePath) {
            this.hideProgress();
        }
    }

    @Override
    public void onStop() {
        if (handler != null) {
            // Stops progress reporting while the fragment is not visible; the start() listener
            // restarts the loop when playback starts again.
            handler.removeCallbacks(runnable);
        }
        super.onStop();
    }

    /**
     * 当Fragment被销毁的时候
     */
    @Override
    public void onDestroy() {
        // Unbinds and then stops the service, so playback ends with the fragment; the reporting
        // loop is removed too.
        if (mediaServiceIntent != null) {
            if (mediaServiceIntent != null) {
                getActivity().unbindService(mServiceConnection);
                getActivity().stopService(mediaServiceIntent);
            }
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    public void setIfMember(int ifMember) {
        this.ifMember = ifMember;
    }

    /**
     * Writes straight into the bound views, so it needs them to be in place.
     */
    public void setData(ProgramaClassDetailBean programaClassDetailBean) {
        this.programaClassDetailBean = programaClassDetailBean;
        tvDesc.setText(this.programaClassDetailBean.getTitle());
        tvTime.setText(this.programaClassDetailBean.getCreateTime());
        tvName.setText(this.programaClassDetailBean.getAuthor());
        GlideUtils.getInstance().loadCourseImage(getActivity(), programaClassDetailBean.getAuthorPicPath(), ivLecturer);
    }

    /**
     * Only stores the list and the index; nothing is loaded until setPosition or a button asks for
     * it.
     */
    public void setDataBeans(List<ProgramaFileListBean> dataBeans, int position) {
        this.dataBeans = dataBeans;
        this.position = position;
    }

    /**
     * Moves forward one lesson under the same free, login and member rules as the previous button,
     * without touching the "index" preference. Example: with five lessons and position 4,
     * cPosition becomes 5, which is above the last index 4, so a toast says there are no more
     * lessons.
     */
    private void nextVoice() {
        if (dataBeans != null && dataBeans.size() > 0) {
            if (position != -1) {
                int cPosition = position;
                cPosition = cPosition + 1;
                if (cPosition <= dataBeans.size() - 1) {
                    if (dataBeans.get(cPosition).getIfFree() == 1) {
                        position = cPosition;
                        MediaPlayerService.getService().getBinder().stop();
                        programaClassId = dataBeans.get(position).getProgramaClassId();
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(26);
                        msgBean.setObject(position);
                        getEventBus().post(msgBean);
                        getFilePath(programaClassId);
                    } else {
                        if (AppDroid.getInstance().getUserInfo() == null) {
                            Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                        } else {
                            if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                                position = cPosition;
                                MediaPlayerService.getService().getBinder().stop();
                                programaClassId = dataBeans.get(position).getProgramaClassId();
                                MsgBean msgBean = new MsgBean();
                                msgBean.setFlag(26);
                                msgBean.setObject(position);
                                getEventBus().post(msgBean);
                                getFilePath(programaClassId);
                            } else {
                                if (ifMember == 1) {
                                    position = cPosition;
                                    MediaPlayerService.getService().getBinder().stop();
                                    programaClassId = dataBeans.get(position).getProgramaClassId();
                                    MsgBean msgBean = new MsgBean();
                                    msgBean.setFlag(26);
                                    msgBean.setObject(position);
                                    getEventBus().post(msgBean);
                                    getFilePath(programaClassId);
                                } else {
                                    showToast("下一课程不是免费,请购买专栏学习");
                                }
                            }
                        }

                    }

                } else {
                    showToast("没有更多课程了");
                }
            } else {
                showToast("请点击课程目录进行学习");
            }
        } else {
            showToast("没有课程");
        }
    }

    /**
     * Toggles play and pause. A playing player is paused. A paused player with a known path either
     * resumes or goes through boFangSong. With no path, it is requested first. bofang is set to
     * true before any path request so that the reply starts playback.
     */
    private void preVoice() {
        if (dataBeans != null && dataBeans.size() > 0) {
            if (position != -1) {
                SpUtil.putInt(getActivity(), "index", 0);
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        playPauseIv.pause();
                        MediaPlayerService.getService().getBinder().pause();
                    } else {
                        bofang = true;
                        if (!TextUtils.isEmpty(voicePath)) {
                            // The reset listener moves progress to times when a track ends, so
                            // equality marks a finished track. Example: times 180000 and progress
                            // 180000 means boFangSong runs, which sets the bar max and start or
                            // resume state again instead of a plain resume().
                            if (progressSb.getProgress() == times) {
                                boFangSong(bofang, voicePath);
                            } else {
                                playPauseIv.play();
                                MediaPlayerService.getService().getBinder().resume();
                            }

                        } else {
                            // No path yet, so the current lesson's path is fetched; onSuccess
                            // continues with bofang true.
                            programaClassId = dataBeans.get(position).getProgramaClassId();
                            getFilePath(programaClassId);
                        }
                    }
                } else {
                    bofang = true;
                    if (TextUtils.isEmpty(voicePath)) {
                        programaClassId = dataBeans.get(position).getProgramaClassId();
                        getFilePath(programaClassId);
                    } else {
                        boFangSong(bofang, voicePath);
                    }
                }

            } else {
                showToast("请点击课程目录进行学习");
            }
        } else {
            showToast("没有课程");
        }
    }

    /**
     * Called with a chosen index; no access checks are made here. With b true, the lesson at pos
     * is fetched and starts on arrival. With b false, the same index only pauses. A different
     * index stops playback, clears the path, duration and labels, and fetches the new path with
     * bofang false, so the service is loaded without playing.
     */
    public void setPosition(boolean b, int pos) {
        bofang = b;
        if (bofang) {
            position = pos;
            // Reads dataBeans directly, so setDataBeans must have run before this call.
            programaClassId = dataBeans.get(position).getProgramaClassId();
            getFilePath(programaClassId);
        } else {
            if (this.position == pos) {
                if (MediaPlayerService.getService().getBinder() != null) {
                    playPauseIv.pause();
                    if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                        if (MediaPlayerService.getService().getBinder().isPlaying()) {
                            MediaPlayerService.getService().getBinder().pause();

                        }
                    }
                }
            } else {
                position = pos;

                if (MediaPlayerService.getService().getBinder() != null) {
                    if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                        if (MediaPlayerService.getService().getBinder().isPlaying()) {
                            MediaPlayerService.getService().getBinder().stop();
                        }
                    }
                    playPauseIv.pause();
                    // Clearing the path means a play tap before the reply arrives makes preVoice
                    // request the path again.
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

    /**
     * Pauses rather than stops, so resume() can continue from the same point; it does nothing
     * unless the player is playing.
     */
    public void stopVoice() {
        if (MediaPlayerService.getService().getBinder() != null) {
            if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                if (MediaPlayerService.getService().getBinder().isPlaying()) {
                    playPauseIv.pause();
                    MediaPlayerService.getService().getBinder().pause();

                }
            }
        }
    }


    /**
     * Stores the path and duration in the "voicePath" and "times" preferences, then sets up the
     * service. With bofang true and a different lesson loaded, it stops, sets the path, duration
     * and id, starts, reapplies speed and seeks to any pending offset. With the same lesson it
     * resumes if paused. With bofang false it only loads path, duration and id, or pauses if the
     * same lesson is playing.
     */
    private void boFangSong(boolean bofang, String path) {
        SpUtil.putString(getActivity(), "voicePath", path);
        times = getTimes(path);
        SpUtil.putInt(getActivity(), "times", getTimes(path));

        if (MediaPlayerService.getService() != null && MediaPlayerService.getService().getBinder() != null) {
            MediaPlayerService.getService().getBinder().setTimes(times);
        }

        if (bofang) {
            playPauseIv.play();
            progressSb.setMax(times);
            progressTv.setText(formatMusicTime(times));
            if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                //　不是刚开始播放歌曲
                if (MediaPlayerService.getService().getBinder().getProgramaClassId() != programaClassId) {
                    MediaPlayerService.getService().getBinder().stop();
                    MediaPlayerService.getService().getBinder().setNetPath(path);
                    MediaPlayerService.getService().getBinder().setTimes(times);
                    MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                    MediaPlayerService.getService().getBinder().start();
                    MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                    // Zeroed right after the seek so the offset is applied once.
                    if (milliseconds != 0) {
                        MediaPlayerService.getService().getBinder().seekTo((int) milliseconds);
                        milliseconds = 0;
                    }

                } else {
                    if (!MediaPlayerService.getService().getBinder().isPlaying()) {
                        MediaPlayerService.getService().getBinder().resume();
                    }
                }

            } else {
                // No player exists yet, so the service is set up from scratch without a prior
                // stop().
                int times2 = getTimes(path);
                progressSb.setMax(times2);
                progressTv.setText(formatMusicTime(times2));
                MediaPlayerService.getService().getBinder().setNetPath(path);
                MediaPlayerService.getService().getBinder().setTimes(times2);
                MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                MediaPlayerService.getService().getBinder().start();
                MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                if (milliseconds != 0) {
                    MediaPlayerService.getService().getBinder().seekTo((int) milliseconds);
                    milliseconds = 0;
                }


            }
        } else {
            playPauseIv.pause();
            if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                progressSb.setMax(times);
                progressTv.setText(formatMusicTime(times));
                if (MediaPlayerService.getService().getBinder().getProgramaClassId() != programaClassId) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        MediaPlayerService.getService().getBinder().stop();
                    }
                    // Loading a different lesson without playing drops any pending resume offset.
                    milliseconds = 0;
                    progressSb.setMax(times);
                    progressTv.setText(formatMusicTime(times));
                    MediaPlayerService.getService().getBinder().setNetPath(path);
                    MediaPlayerService.getService().getBinder().setTimes(times);
                    MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
                } else {
                    // Same lesson already loaded, so only pausing is needed; its path and position
                    // stay as they are.
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        MediaPlayerService.getService().getBinder().pause();
                    }
                }

            } else {
                // First load with no player: the bar starts at 0 and the service gets path,
                // duration and id but does not start.
                milliseconds = 0;
                int times2 = getTimes(path);
                progressSb.setMax(times2);
                progressSb.setProgress(0);
                progressTv.setText(formatMusicTime(times2));
                MediaPlayerService.getService().getBinder().setNetPath(path);
                MediaPlayerService.getService().getBinder().setTimes(times2);
                MediaPlayerService.getService().getBinder().setProgramaClassId(programaClassId);
            }
        }
    }

    /**
     * Shows a progress dialog, then asks for the lesson's file with fileType 1. The reply is
     * routed by the request id R.id.getFilePath to onSuccess or onFail, and both of those hide the
     * dialog.
     */
    private void getFilePath(int programaClassId) {
        this.showProgress("正在请求,请稍后...", false);
        OkEntityRequest request = new OkEntityRequest<VoicePathBean>(R.id.getFilePath, Constants.getFilePath, VoicePathBean.class);
        request.addParams("programaClassId", programaClassId);
        request.addParams("fileType", 1);
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntity(request);
    }

    /**
     * Prepares a throwaway MediaPlayer on the path just to read its duration in milliseconds, and
     * releases it in finally. prepare() is synchronous, so the caller waits for the source; only
     * an IOException is caught, which yields 0.
     */
    private int getTimes(String path) {
        int duration = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        return duration;
    }

    /**
     * Formats milliseconds as HH:MM:SS and also writes whole seconds into the seconds field.
     * Example: 3725000 gives sHour 1, remainder 125000 and so sMin 2, 3725000 % 60000 = 5000 and
     * so sSec 5, which returns "01:02:05" with seconds 3725.
     */
    private String formatMusicTime(long mscs) {
        seconds = (int) (mscs / 1000);

        long sHour = (mscs / (60 * 60 * 1000));
        long sMin = 0;
        if (sHour >= 1) {
            long sMinTmp = (mscs - sHour * 60 * 60 * 1000);
            if (sMinTmp > 0)
                sMin = (sMinTmp / (60 * 1000));
        } else {
            sMin = (mscs / (60 * 1000));
        }
        long sSecTmp = (mscs % (60 * 1000));
        // sSecTmp / 1000 is integer division, so fractions are truncated before rounding, e.g.
        // 5999 gives 5.
        long sSec = Math.round(sSecTmp / 1000);
        String showSec = sSec < 10 ? "0" + sSec : sSec + "";
        String showMin = sMin < 10 ? "0" + sMin : sMin + "";
        // Values under 10 are padded to two digits; 100 hours or more print with three digits.
        String showHour = sHour < 10 ? "0" + sHour : sHour + "";
        StringBuffer sb = new StringBuffer();
        sb.append(showHour).append(":").append(showMin).append(":")
                .append(showSec);
        return sb.toString();
    }

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public long getMilliseconds() {
        return milliseconds;
    }

    /**
     * Lets the host supply a resume offset before playback; it is consumed by boFangSong or the
     * start() listener.
     */
    public void setMilliseconds(long milliseconds) {
        this.milliseconds = milliseconds;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * On connection, the IBinder argument is not used; the listeners are attached through
     * MediaPlayerService.getService(). Each callback checks the bound views for null before
     * touching them.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //服务与活动成功绑定
            MediaPlayerService.getService().setMediaPlayFunctionListener(new MediaPlayFunctionListener() {

                @Override
                public void prepared() {

                }

                @Override
                public void start() {
                    SpUtil.putInt(getActivity(), "index", 0);
                    if (milliseconds != 0) {
                        MediaPlayerService.getService().getBinder().seekTo((int) milliseconds);
                        milliseconds = 0;
                    }
                    if (playPauseIv != null) {
                        playPauseIv.play();
                    }
                    if (handler != null) {
                        // start() may fire again without a pause in between, so a running chain is
                        // dropped before the new one is posted.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 5000);//每五秒执行一次runnable.
                    }
                }

                @Override
                public void pause() {
                    if (playPauseIv != null) {
                        playPauseIv.pause();
                    }
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                }

                @Override
                public void stop() {
                    if (playPauseIv != null) {
                        playPauseIv.pause();
                    }
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                }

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
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }

                }
            });
            MediaPlayerService.getService().setMediaPlayInfoListener(new MediaPlayInfoListener() {
                @Override
                public void onSeekBarProgress(int progress) {
                    if (position != -1) {
                        SpUtil.putInt(getActivity(), "milliseconds", progress);
                        if (progressSb != null) {
                            progressSb.setProgress(progress);
                        }
                        if (durationTv != null) {
                            durationTv.setText(formatMusicTime(progress));
                        }
                    }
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
                    if (playPauseIv != null) {
                        playPauseIv.pause();
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            //服务崩溃或者被杀死
        }
    };


}
