/*
 * Plays a lesson video chosen from a list in a custom Jzvd player and reports the playback
 * position to the server while a logged-in user watches. The host passes in the list and ids
 * through setDataBeans and the class detail through setData. It then picks an entry with
 * setPosition, which requests the file path; the response callbacks hand that path to boFangSong,
 * which sets up the player and starts it when asked. Once playback begins, a self-rescheduling
 * 5-second task sends the position in seconds, the lesson is saved to shared preferences, and an
 * event is posted on the event bus.
 */
package com.gartarex.ui.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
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
import com.gartarex.utils.Constants;
import com.gartarex.utils.ShareUtils;
import com.gartarex.utils.VideoFunctionListener;

import java.security.MessageDigest;
import java.util.List;

public class VideoStudyFragment2 extends BaseFragment implements VideoListener {

    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;


    @BindView(R.id.linear_lay)
    LinearLayout linearLay;

    /**
     * Gives the host the bound player; it is null before binding and after unbind.
     */
    public MyJzvdStd getJzVideo() {
        return jzVideo;
    }

    private List<ProgramaFileListBean> dataBeans;
    private ProgramaClassDetailBean programaClassDetailBean;
    /**
     * 1 marks a user who may watch this column; setData reads it to decide whether linearLay is
     * hidden, so set it before calling setData.
     */
    private int ifMember = 0;
    /**
     * -1 means no entry has been chosen yet; both setDataBeans and setPosition replace it.
     */
    private int position = -1;
    /**
     * Empty until a path response arrives, and empty again after a failed or empty response;
     * onVideoClick treats empty as nothing to play.
     */
    private String videoPath = "";
    private String title = "";
    /**
     * Decides whether the next path response starts playback (true) or only sets the player up
     * (false).
     */
    private boolean bofang = false;
    private int programaId;
    private int programaClassId;
    /**
     * The last position sent to the server, in whole seconds.
     */
    private int seconds;

    public String getVideoPath() {
        return videoPath;
    }

    private Handler handler = new Handler();
    /**
     * The task reschedules itself before it reports, so the loop runs every 5 seconds until
     * removeCallbacks is called; ticks that come while the video is not playing or the user is
     * logged out send nothing.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 5000);
            submitprogramaClassPlayRecord();
        }
    };

    /**
     * 记录用户视频播放
     */
    private void submitprogramaClassPlayRecord() {
        // The user id comes from the logged-in user, and reporting only in the playing state keeps
        // paused or idle time out of the record.
        if (AppDroid.getInstance().getUserInfo() != null && jzVideo.state == Jzvd.STATE_PLAYING) {
            // Integer division truncates, e.g. 75,900 ms becomes 75 seconds.
            seconds = (int) (jzVideo.getCurrentPositionWhenPlaying() / 1000);
            // The switches in onSuccess and onFail handle only getFilePath, so the reply to this
            // request is not acted on here.
            OkSimpleRequest<MsgBean> request = new OkSimpleRequest<>(R.id.programaClassPlayRecord, Constants.programaClassPlayRecord);
            request.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
            request.addParams("programaClassId", programaClassId);
            request.addParams("schedule", seconds);
            request.setHeader(true);
            request.setType(2);
            requestOkhttpSimple(request);
        }
    }

    @Override
    public void onResume() {
        if (handler != null) {
            // Removing the task first keeps at most one pending copy, however many times the
            // fragment resumes.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5000);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (handler != null) {
            // Stops the report loop while the fragment is stopped; onResume or the next playing
            // state starts it again.
            handler.removeCallbacks(runnable);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Selects an entry from dataBeans (the list must be set and the index in range, else get
     * throws) and shows its thumbnail and title. jindu is a start offset in milliseconds that
     * boFangSong applies once. If bofang is true, the same entry already playing only gets a
     * toast; anything else is fetched. If bofang is false, the same entry playing is paused, the
     * same idle entry is fetched again, and a new entry first releases all players. For example,
     * setPosition(false, 2, 0) while entry 2 is playing pauses it.
     */
    public void setPosition(boolean bofang, int position, final long jindu) {
        this.jindu = jindu;
        this.bofang = bofang;
        Glide.with(VideoStudyFragment2.this).
                load(dataBeans.get(position).getPicPath()).
                into(jzVideo.thumbImageView);
        title = dataBeans.get(position).getTitle();

        if (bofang) {
            // The same entry as before is fetched again unless it is already playing.
            if (this.position == position) {
                if (jzVideo.state == Jzvd.STATE_PLAYING) {
                    showToast("正在播放中");
                } else {
                    programaClassId = dataBeans.get(position).getProgramaClassId();
                    getFilePath(programaClassId);
                }
            } else {
                this.position = position;
                programaClassId = dataBeans.get(position).getProgramaClassId();
                getFilePath(programaClassId);
            }
        } else {
            if (this.position == position) {
                    if (jzVideo.state == Jzvd.STATE_PLAYING) {
                        Jzvd.goOnPlayOnPause();
                    } else {
                        programaClassId = dataBeans.get(position).getProgramaClassId();
                        getFilePath(programaClassId);
                    }
            } else {
                // Switching entries stops every player before the new path is fetched, so the old
                // lesson does not keep playing.
                Jzvd.releaseAllVideos();
                this.position = position;
                programaClassId = dataBeans.get(position).getProgramaClassId();
                getFilePath(programaClassId);
            }
        }
    }

    /**
     * A pending seek offset in milliseconds; boFangSong resets it to 0 after use, so it applies to
     * only one start.
     */
    private long jindu;

    public List<ProgramaFileListBean> getDataBeans() {
        return dataBeans;
    }

    /**
     * Stores the list and ids. The position given here becomes the current entry, so a later
     * setPosition with the same index takes the same-entry branches.
     */
    public void setDataBeans(List<ProgramaFileListBean> dataBeans, int ifMember, int programaId, int programaClassId,int position) {
        this.dataBeans = dataBeans;
        this.ifMember = ifMember;
        this.programaId = programaId;
        this.position=position;
        this.programaClassId = programaClassId;
    }

    public int getIfMember() {
        return ifMember;
    }

    public void setIfMember(int ifMember) {
        this.ifMember = ifMember;
    }

    public static VideoStudyFragment2 newInstance() {
        VideoStudyFragment2 fragment = new VideoStudyFragment2();
        return fragment;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Wires the player callbacks; jzVideo is used directly, so the views must already be bound.
     */
    @Override
    public void init() {
        jzVideo.setVideoListener(this);
        jzVideo.setVideoFunctionListener(new VideoFunctionListener() {
            @Override
            public void statePlaying() {
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 5000);
                MsgBean msgBean=new MsgBean();
                // Subscribers are notified on every change into the playing state, including
                // resumes after a pause.
                msgBean.setFlag(27);
                getEventBus().post(msgBean);
                // Saves the current lesson's index, ids, path and pictures under fixed keys each
                // time playback starts. These reads use dataBeans.get(position), so they need the
                // list and a valid index.
                ShareUtils.getInstance().putInt("position",position);
                ShareUtils.getInstance().putInt("programaId",programaId);
                ShareUtils.getInstance().putInt("programaClassId",programaClassId);
                ShareUtils.getInstance().putString("videoPath",videoPath);
                ShareUtils.getInstance().putString("title",dataBeans.get(position).getTitle());
                ShareUtils.getInstance().putString("authorPicPath",dataBeans.get(position).getAuthorPicPath());
                ShareUtils.getInstance().putString("picPath",dataBeans.get(position).getPicPath());
                ShareUtils.getInstance().putBoolean("show",true);
                ShareUtils.getInstance().putInt("index",1);
            }

            @Override
            public void statePause() {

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

    /**
     * Pauses only when the video is playing; any other state is left alone, so a second call does
     * nothing.
     */
    public void stopVideo(){
        if(jzVideo.state==Jzvd.STATE_PLAYING){
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);

    }

    /**
     * A free class hides linearLay. Otherwise, a logged-out user is sent to the login screen (flag
     * 1) and the layout keeps its current visibility. A logged-in study member, or a user with
     * ifMember 1, gets it hidden, and anyone else sees it. The cover and title set here are
     * overwritten by a later setPosition.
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
        Glide.with(VideoStudyFragment2.this).
                load(programaClassDetailBean.getPicPath()).
                into(jzVideo.thumbImageView);
        title = programaClassDetailBean.getTitle();
    }

    /**
     * A missing bean leaves the path empty, but boFangSong still runs, so the player is set up
     * with the current title.
     */
    @Override
    protected void onSuccess(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.getFilePath:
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
                // The server's description is shown, and the player is still set up, with an empty
                // path.
                showToast(result.getDesc());
                videoPath = "";
                boFangSong(bofang, videoPath);
                break;
        }
    }

    /**
     * 播放视频
     */
    private void boFangSong(boolean isBoFang, String videoPath) {
        // setUp runs before the start check, so the newly chosen entry replaces the old one even
        // when playback does not start.
        jzVideo.setUp(videoPath, title, Jzvd.SCREEN_NORMAL);
        if (isBoFang) {
            // A pending jindu such as 30000 becomes the seek target for this start and is then
            // cleared, so the next lesson starts from 0.
            if(jindu!=0){
                jzVideo.seekToInAdvance=jindu;
                jindu=0;
            }
            jzVideo.startVideo();
        }
    }

    /**
     * 获取播放路径
     *
     * @param programaClassId
     */
    private void getFilePath(int programaClassId) {
        // The reply comes back under R.id.getFilePath to onSuccess or onFail, which both pass a
        // path to boFangSong.
        OkEntityRequest<VoicePathBean> request = new OkEntityRequest<>(R.id.getFilePath, Constants.getFilePath, VoicePathBean.class);
        request.addParams("programaClassId", programaClassId);
        request.addParams("fileType", 2);
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntity(request);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video2;
    }

    /**
     * 加载视频截图
     */
    public void loadVideoScreenshot(final Context context, String url, ImageView imageView, long frameTime) {
        RequestOptions requestOptions = RequestOptions.frameOf(frameTime); // 截取指定时间点的帧
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST); // 取最接近该时间点的帧
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // If encoding fails, the error is printed and the cache key is left without
                    // this part.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes(("utf-8")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }


    @Override
    public void onVideoClick(View view, Object tag) {
        if (TextUtils.isEmpty(videoPath)) {
            showToast("请点击课程目录进行学习");
            return;
        }
    }

}
