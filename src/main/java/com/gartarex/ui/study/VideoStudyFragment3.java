/*
 * Plays a lesson video with the JZMediaExo media interface in a custom Jzvd player and reports
 * progress to the server every 5 seconds while a logged-in user watches. The host sets the list
 * and current index with setDataBeans, the detail with setData, and an optional resume offset with
 * setMilliseconds, then calls setPosition. That fetches the file path behind a progress dialog,
 * and the callbacks hand the path to boFangSong. Each report also stores the position in
 * milliseconds in preferences, and playback follows the fragment's pause and resume.
 */
package com.gartarex.ui.study;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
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
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.views.CustomJzvd.MyJzvdStd;
import com.gartarex.ui.views.CustomMedia.JZMediaExo;
import com.gartarex.utils.Constants;
import com.gartarex.utils.SpUtil;
import com.gartarex.utils.VideoFunctionListener;

import java.util.List;

public class VideoStudyFragment3 extends BaseFragment implements VideoListener {

    @BindView(R.id.linear_lay)
    LinearLayout linearLay;

    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;

    private List<ProgramaFileListBean> dataBeans;
    private ProgramaClassDetailBean programaClassDetailBean;
    private int ifMember = 0;
    private String videoPath = "";
    private String title = "";
    private String thumbPath = "";
    private int position = -1;
    private boolean bofang = false;
    private Handler handler = new Handler();
    /**
     * Reschedules itself before reporting, so it repeats every 5 seconds until statePause, onStop
     * or onDestroy removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 5000);
            submitprogramaClassPlayRecord();
        }
    };

    private int programaClassId;
    private void submitprogramaClassPlayRecord(){
        // The null check on jzVideo makes a tick that arrives after the views are cleared do
        // nothing.
        if (AppDroid.getInstance().getUserInfo() != null && (jzVideo!=null)&&(jzVideo.state == Jzvd.STATE_PLAYING)) {
            // For example, 125,400 ms is saved as 125400 under "milliseconds" and sent as schedule
            // 125.
            int progress = (int) jzVideo.getCurrentPositionWhenPlaying();
            int seconds = progress/1000;
            SpUtil.putInt(getActivity(),"milliseconds",progress);
            OkSimpleRequest<MsgBean> request = new OkSimpleRequest<>(R.id.programaClassPlayRecord, Constants.programaClassPlayRecord);
            request.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
            request.addParams("programaClassId", programaClassId);
            request.addParams("schedule", seconds);
            request.setHeader(true);
            request.setType(2);
            requestOkhttpSimple(request);
        }
    }

    public static VideoStudyFragment3 newInstance() {
        VideoStudyFragment3 fragment = new VideoStudyFragment3();
        return fragment;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        jzVideo.setVideoListener(this);
        jzVideo.setMediaInterface(JZMediaExo.class);
        jzVideo.setVideoFunctionListener(new VideoFunctionListener() {
            @Override
            public void statePlaying() {
                    // Marks playback as started in preferences, then restarts the report loop from
                    // now and replaces any pending run.
                    SpUtil.putInt(getActivity(),"index",1);
                    if(handler!=null){
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 5000);
                    }

                    MsgBean msgBean=new MsgBean();
                    msgBean.setFlag(27);
                    getEventBus().post(msgBean);
            }

            @Override
            public void statePause() {
                // Pausing stops the report loop; the next playing state starts it again.
                if(handler!=null){
                    handler.removeCallbacks(runnable);
                }
            }

            @Override
            public void stateAutoComplete() {
                showToast("stateAutoComplete");
            }

            @Override
            public void stateError() {

            }

            @Override
            public void stateNormal() {

            }

            @Override
            public void statePreparing() {

            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onVideoClick(View view, Object tag) {
        if (TextUtils.isEmpty(videoPath)) {
            if(ifMember!=1){
                showToast("请购买专栏进行学习");
            }else{
                showToast("请点击课程目录进行学习");
            }
            return;
        }
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.getFilePath:
                // Closes the dialog opened in getFilePath, whether or not a bean came back.
                hideProgress();
                VoicePathBean t = (VoicePathBean) result.getT();
                if (t != null) {
                    videoPath = t.getFilePath();
                } else {
                    videoPath = "";
                }
                boFangSong(bofang, videoPath);
                break;
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.getFilePath:
                // On failure the dialog is closed too, the server's description is shown, and the
                // player is set up with an empty path.
                hideProgress();
                showToast(result.getDesc());
                videoPath = "";
                boFangSong(bofang, videoPath);
                break;
        }

    }

    @Override
    public void onStop() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // Releases every player so nothing keeps playing after the fragment is destroyed.
        JzvdStd.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * 恢复视频播放
     */
    @Override
    public void onResume() {
        // The loop is restarted here only if the player is already playing; otherwise the next
        // playing state starts it.
        if((handler!=null)&&(jzVideo.state==Jzvd.STATE_PLAYING)){
            handler.postDelayed(runnable, 5000);
        }
        JzvdStd.goOnPlayOnResume();
        super.onResume();
    }

    /**
     * 暂停视频播放
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with goOnPlayOnResume in onResume, so the video pauses while the fragment is
        // paused and continues afterwards.
        JzvdStd.goOnPlayOnPause();
    }


    public void setIfMember(int ifMember) {
        this.ifMember = ifMember;
    }

    /**
     * Uses the same visibility rules as the other video fragment: a free class or a member hides
     * linearLay, and a logged-out user is sent to login. ifMember must be set through setIfMember
     * before this call.
     */
    public void setData(ProgramaClassDetailBean programaClassDetailBean) {
        this.programaClassDetailBean = programaClassDetailBean;
        if(programaClassDetailBean.getIfFree()==1){
            linearLay.setVisibility(View.GONE);
        }else{
            if(AppDroid.getInstance().getUserInfo()==null){
                Intent intent=new Intent(getActivity(),UserLoginActivity.class);
                intent.putExtra("flag",1);
                startActivity(intent);
            }else{
                if(AppDroid.getInstance().getUserInfo().getStudyMemberStatus()==1){
                    linearLay.setVisibility(View.GONE);
                }else if(ifMember==1){
                    linearLay.setVisibility(View.GONE);
                }else{
                    linearLay.setVisibility(View.VISIBLE);
                }
            }
        }

        thumbPath=programaClassDetailBean.getPicPath();
        title=programaClassDetailBean.getTitle();
        Glide.with(VideoStudyFragment3.this).load(thumbPath).into(jzVideo.thumbImageView);
    }

    /**
     * Stores only the list and current index; the column id comes from setProgramaId and the
     * membership flag from setIfMember.
     */
    public void setDataBeans(List<ProgramaFileListBean> dataBeans,int position) {
        this.dataBeans = dataBeans;
        this.position=position;
    }

    /**
     * Chooses an entry the same way as the other video fragment. The list must be set and the
     * index in range. The start offset comes from milliseconds instead of an argument.
     */
    public void setPosition(boolean bofang,int position) {
        this.bofang=bofang;
        thumbPath=dataBeans.get(position).getPicPath();
        title=dataBeans.get(position).getTitle();
        if(bofang){
            if (this.position == position) {
                if (jzVideo.state == Jzvd.STATE_PLAYING) {
                    showToast("正在播放中");
                } else{
                    programaClassId = dataBeans.get(position).getProgramaClassId();
                    getFilePath(programaClassId);
                }
            } else {
                this.position = position;
                programaClassId = dataBeans.get(position).getProgramaClassId();
                getFilePath(programaClassId);
            }
        }else{
            if (this.position == position) {
                if (jzVideo.state == Jzvd.STATE_PLAYING) {
                    Jzvd.goOnPlayOnPause();
                } else {
                    programaClassId = dataBeans.get(position).getProgramaClassId();
                    getFilePath(programaClassId);
                }
            } else {
                Jzvd.releaseAllVideos();
                this.position = position;
                programaClassId = dataBeans.get(position).getProgramaClassId();
                getFilePath(programaClassId);
            }
        }
    }

    /**
     * 获取播放路径
     *
     * @param programaClassId
     */
    private void getFilePath(int programaClassId) {
        // Each fetch shows a progress dialog that onSuccess or onFail closes.
        showProgress("正在请求,请稍后...", false);
        OkEntityRequest<VoicePathBean> request = new OkEntityRequest<>(R.id.getFilePath, Constants.getFilePath, VoicePathBean.class);
        request.addParams("programaClassId", programaClassId);
        request.addParams("fileType", 2);
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntity(request);
    }

    /**
     * 播放视频
     */
    private void boFangSong(boolean isBoFang, String videoPath) {
        // An empty path is still set up, so the previous lesson is dropped and a start tap only
        // prompts, but it is neither saved nor started.
        jzVideo.setUp(videoPath, title, Jzvd.SCREEN_NORMAL);
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Only non-empty paths are saved to preferences under "videoPath".
        SpUtil.putString(getActivity(),"videoPath",videoPath);
        if (isBoFang) {
            // For example, after setMilliseconds(125400) the next start seeks to 125400 once and
            // then clears the offset.
            if(milliseconds!=0){
                jzVideo.seekToInAdvance=milliseconds;
                milliseconds=0;
            }
            jzVideo.startVideo();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video3;
    }

    /**
     * A pending start offset in milliseconds, used up by the next started playback.
     */
    private long milliseconds;

    public void stopVideo() {
        if (jzVideo.state == Jzvd.STATE_PLAYING) {
            Jzvd.goOnPlayOnPause();
        }
    }

    /**
     * Starts the current setup from seekPosition milliseconds right away, without the fetch in
     * setPosition, so boFangSong must already have set up a path.
     */
    public void seekTOVideoStart(int seekPosition) {
        jzVideo.seekToInAdvance=seekPosition;
        jzVideo.startVideo();
    }

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    private int programaId;

    public long getMilliseconds() {
        return milliseconds;
    }

    public void setMilliseconds(long milliseconds) {
        this.milliseconds = milliseconds;
    }

    public MyJzvdStd getJzVideo() {
        return jzVideo;
    }
}
