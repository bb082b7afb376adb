/*
 * Plays one audio URL at a time through a MediaPlayer owned by the inner binder, and mirrors
 * playback in a single ongoing custom notification whose buttons send broadcasts back to this
 * service. A client binds, gets MyBinder, sets netPath and calls start. start prepares the player,
 * and the prepared listener starts playback and a runnable that reports the position to the info
 * listener every sleep milliseconds. stop releases the player and sets it to null, so the next
 * track needs start again. Title, author and cover URL are read from service fields when the
 * notification is built or rebuilt; play only swaps the play/pause icon. A static reference, set
 * in onCreate and cleared in onDestroy, lets the receiver reach the live instance, and
 * previous/next are forwarded as EventBus messages.
 */
package com.gartarex.ui.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.gartarex.R;
import com.gartarex.bean.ProgramaFileListBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.ui.study.CoursesDetailsActivity4;
import com.gartarex.ui.views.mediaplaylib.MediaPlayFunctionListener;
import com.gartarex.ui.views.mediaplaylib.MediaPlayInfoListener;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MediaPlayerService extends Service {
    /**
     * The function listener receives prepared, start, pause and reset. The info listener receives
     * completion, error, buffering, seek-complete and the periodic seek-bar position.
     */
    private MediaPlayFunctionListener mediaPlayFunctionListener;
    private MediaPlayInfoListener mediaPlayInfoListener;

    private static final String CHANNEL_ID = "1";
    private static final String CHANNEL_NAME = "VoiceChannel";
    /**
     * Every notify and cancel in this class uses this one id, so each post replaces the same
     * notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 2;

    /**
     * Static handle to the running instance. onDestroy clears it only while it still points at
     * that instance, so an older instance being destroyed cannot wipe a newer one. The receiver
     * reaches the service through it, and the cover callbacks compare against it to tell whether
     * the service has been destroyed.
     */
    private static MediaPlayerService mediaPlayerService;
    /**
     * Stays -1 until a caller sets it, and is passed unchanged to the course details screen.
     */
    private int programaId = -1;
    private RemoteViews remoteViews;
    private Notification notification;
    private String title;
    private String coverPath;
    private String authorName;
    /**
     * Only stored and returned by this class; the list is kept by reference, not copied.
     */
    private List<ProgramaFileListBean> dirs = new ArrayList<>();
    /**
     * While this is null, next and pre build their message but post nothing.
     */
    private EventBus eventBus;

    public static MediaPlayerService getService(){
        return mediaPlayerService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per service, so every onBind call hands out the same MyBinder and onDestroy
        // can stop it.
        binder = new MyBinder();
        mediaPlayerService = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // stop runs before cancel because stop calls play, which reposts the notification while
        // remoteViews exists; in the reverse order the notification would come back.
        if (binder != null) {
            binder.stop();
        }
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        if (mediaPlayerService == this) {
            mediaPlayerService = null;
        }
        super.onDestroy();
    }

    private MyBinder binder;


    public MyBinder getBinder() {
        return binder;
    }

    // 中间人类
    public class MyBinder extends Binder {
        /**
         * -1 until set; startClassDetails sends it as the lesson id.
         */
        private int programaClassId = -1;
        private String netPath;
        /**
         * Interval in milliseconds between progress reports; a new value applies from the next
         * postDelayed.
         */
        private int sleep = 800;
        public  MediaPlayer mediaPlayer;  //MediaPlayer内的mediaPlayer用来播放音频，最好不要让外界访问到。

        /**
         * what code of the message stop sends; the handler reacts to it by removing the pending
         * progress runnable.
         */
        public final static int IS_PLAY_STOP = 100;

        /**
         * Cached in onPrepared. getDuration falls back to it once the player is gone, and stop
         * resets it to 0.
         */
        private int duration = 0;

        /**
         * App-level flag kept apart from MediaPlayer.isPlaying. It picks the notification icon and
         * gates the progress reports.
         */
        private boolean isPlaying = false;

        private int times;

        /**
         * Changing the path stops and releases any current player, so start must be called
         * afterwards for the new URL to play.
         */
        public void setNetPath(String netPath) {
            this.netPath = netPath;
            stop();
        }

        public String getNetPath() {
            return netPath;
        }

        public void setSleep(int sleep) {
            this.sleep = sleep;
        }

        //初始化，并开始播放
        public boolean start() {
            // A leftover player is reset to the idle state and its progress loop cancelled,
            // because setDataSource is only accepted in that state.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                handler.removeCallbacks(runnable);
                mediaPlayer.reset();
            }
            try {
                // prepare blocks the calling thread until the stream is ready. Only IOException is
                // caught below: it leads to stop, which releases the player and leaves it null.
                mediaPlayer.setDataSource(netPath);
                mediaPlayer.prepare();
                //为mediaPlayer添加监听事件
                //音频结束事件监听
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayInfoListener != null) {
                            mediaPlayInfoListener.onCompletion(mp);
                        }
                        // The listener runs first, while mp is still valid; stop then releases the
                        // player and switches the icon to start.
                        stop();
                    }
                });
                //准备完成后开始播放并启动进度刷新
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback starts here, the first progress report is scheduled after sleep
                        // ms, and the length is cached before the function listener hears prepared
                        // and then start.
                        mp.start();
                        handler.postDelayed(runnable, sleep);
                        duration = mp.getDuration();
                        if (mediaPlayFunctionListener != null) {
                            mediaPlayFunctionListener.prepared();
                            mediaPlayFunctionListener.start();
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (mediaPlayInfoListener != null) {
                            mediaPlayInfoListener.onError(mp, what, extra);
                        }
                        // stop releases the player and sets it to null. Returning false reports
                        // the error as not handled.
                        if (mediaPlayer != null) {
                            stop();
                        }
                        handler.removeCallbacks(runnable);
                        return false;
                    }
                });
                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        if (mediaPlayInfoListener != null) {
                            mediaPlayInfoListener.onBufferingUpdate(mp, percent);
                        }
                    }
                });

                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        if (mediaPlayInfoListener != null) {
                            mediaPlayInfoListener.onSeekComplete(mp);
                        }
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
                stop();
            }
            // Worked case: an unreachable URL throws IOException, stop sets mediaPlayer to null,
            // so isPlaying becomes false and start returns false. The notification is still built
            // or refreshed either way.
            isPlaying = mediaPlayer != null;
            initNotification();
            return isPlaying;

        }
        //停止播放
        public void stop() {
            // The flags are cleared before the stop message is sent, so the handler's position
            // report is skipped and only the runnable removal takes effect.
            isPlaying = false;
            duration = 0;
            if (mediaPlayer != null) {
                Message message = new Message();
                message.what = IS_PLAY_STOP;
                // The handler belongs to the main looper, because MyBinder is constructed in
                // onCreate. The message is therefore handled after this method returns, once the
                // player is already released.
                handler.sendMessage(message);
                mediaPlayer.stop();
                // The function listener's reset is called between reset and release, while the
                // player object still exists.
                mediaPlayer.reset();
                if (mediaPlayFunctionListener != null) {
                    mediaPlayFunctionListener.reset();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            //更新通知状态
            play();
        }

        //回复播放
        public void resume() {
            // Does nothing without a player; after stop, only start can resume output.
            if (mediaPlayer != null) {
                isPlaying = true;
                handler.postDelayed(runnable, sleep);
                mediaPlayer.start();
                //更新通知状态
                play();
            }
        }

        //暂停播放
        public void pause() {
            // The flag and the progress loop are cleared even when no player exists, and the icon
            // is still refreshed.
            isPlaying = false;
            handler.removeCallbacks(runnable);
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                if (mediaPlayFunctionListener != null) {
                    mediaPlayFunctionListener.pause();
                }
            }
            //更新通知状态
            play();
        }

        /**
         * True for both a playing and a paused player; only stop and a failed start make it false.
         */
        public boolean isRunning() {
            return mediaPlayer != null;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

       //获取媒体总时长
        public int getDuration() {
            // After stop, duration is 0, so this returns 0; with a live player the value comes
            // from the player, not from the cache.
            return mediaPlayer == null ? duration : mediaPlayer.getDuration();
        }

        //获取当前位置
        public int getCurrentPosition() {
            // Returns 0 when no player exists, which startClassDetails passes on as the resume
            // position.
            return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        }

        //设置音量
        public void setVolume(float leftVolume, float rightVolume) {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(leftVolume, rightVolume);
            }
        }

        //设置播放时的Wake锁
        public void setWakeMode(Context context, int mode) {
            if (mediaPlayer != null) {
                mediaPlayer.setWakeMode(context, mode);
            }
        }

        public void setScreenOnWhilePlaying(boolean screenOn) {
            if (mediaPlayer != null) {
                mediaPlayer.setScreenOnWhilePlaying(screenOn);
            }
        }

        public void seekTo(int msec) {
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(msec);
            }
        }

        public void setLooping(boolean looping) {
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(looping);
            }
        }

        public void destory() {
            stop();
        }

        public MediaPlayer getMediaPlayer() {
            return mediaPlayer;
        }

        /**
         * Uses PlaybackParams on API 23 and later. Returns false on older versions, when there is
         * no player, or when getting or setting the params throws.
         */
        public boolean setPlaySpeed(float speed) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    if (mediaPlayer != null) {
                        PlaybackParams param = mediaPlayer.getPlaybackParams();
                        param.setSpeed(speed);//设置新的播放速度
                        mediaPlayer.setPlaybackParams(param);
                        return true;
                    }
                } catch (Exception e) {
                }
            }
            return false;
        }

        public int getProgramaClassId() {
            return programaClassId;
        }

        public void setProgramaClassId(int programaClassId) {
            this.programaClassId = programaClassId;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        /**
         * Reports the current position once for any message while a player exists and the flag is
         * set. For IS_PLAY_STOP it also removes the pending runnable, ending the progress loop.
         */
        private Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (mediaPlayerService != null) {
                    if (binder.mediaPlayer != null && binder.isPlaying()) {
                        if (mediaPlayInfoListener != null) {
                            mediaPlayInfoListener.onSeekBarProgress(binder.mediaPlayer.getCurrentPosition());
                        }
                    }
                }
                if (msg.what == IS_PLAY_STOP && handler != null)
                    handler.removeCallbacks(runnable);
                return false;
            }
        });

        /**
         * Reposts itself every sleep ms until it is removed. It keeps running during a pause only
         * if nothing removed it, but reports a position only while a player exists and isPlaying
         * is true.
         */
        private java.lang.Runnable runnable = new java.lang.Runnable() {

            @Override
            public void run() {
                if (mediaPlayInfoListener != null) {
                    if (binder.mediaPlayer != null && binder.isPlaying()) {
                        mediaPlayInfoListener.onSeekBarProgress(binder.mediaPlayer.getCurrentPosition());
                    }
                }
                handler.postDelayed(runnable, sleep);
            }
        };

    }

    public void setMediaPlayFunctionListener(MediaPlayFunctionListener mediaPlayFunctionListener) {
        this.mediaPlayFunctionListener = mediaPlayFunctionListener;
    }

    public void setMediaPlayInfoListener(MediaPlayInfoListener mediaPlayInfoListener) {
        this.mediaPlayInfoListener = mediaPlayInfoListener;
    }

    public MediaPlayFunctionListener getMediaPlayFunctionListener() {
        return mediaPlayFunctionListener;
    }

    public MediaPlayInfoListener getMediaPlayInfoListener() {
        return mediaPlayInfoListener;
    }

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }


    /**
     * Builds the channel and notification only once; later calls refresh them through
     * updateNotification, which replaces the RemoteViews.
     */
    private void initNotification() {
        if (remoteViews == null) {
            // Notification channels exist only on Android O and later, and a notification posted
            // there must name an existing channel, so the channel is created before the first
            // build.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);

            }

            // The tap on the notification body carries type 1, which matches none of the
            // receiver's branches.
            Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
            intent.setAction("notification_clicked");// 设置动作意图
            intent.putExtra(NotificationBroadcastReceiver.TYPE, 1);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews = new RemoteViews(getPackageName(), R.layout.activity_notifiy);

            remoteViews.setTextViewText(R.id.tv_title,title);
            remoteViews.setTextViewText(R.id.tv_author_name, authorName);
            remoteViews.setImageViewResource(R.id.iv_notify_cover,R.drawable.app_icon);

            // Each button gets its own request code (6 delete, 5 details, 2 previous, 3
            // play/pause, 4 next). Intents that differ only in extras would otherwise resolve to
            // one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite the type.
            remoteViews.setOnClickPendingIntent(R.id.linear_delete,getPendingIntent(this,6));
            remoteViews.setOnClickPendingIntent(R.id.linear_details,getPendingIntent(this,5));
            remoteViews.setOnClickPendingIntent(R.id.prevPlayIv,getPendingIntent(this,2));
            remoteViews.setOnClickPendingIntent(R.id.playPauseIv,getPendingIntent(this,3));
            remoteViews.setOnClickPendingIntent(R.id.nextPlayIv,getPendingIntent(this,4));

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            builder.setSmallIcon(R.drawable.app_icon)
                    .setContent(remoteViews)
                    .setOngoing(true)
                    .setContentIntent(pendingIntent);

            // The first build is stored and reused by play, updateNotification and the cover
            // callbacks. The immediate post below uses a second build of the same builder.
            notification = builder.build();
            // The icon follows the flag set by start, so a failed start shows the start icon.
            if (binder.isPlaying) {
                remoteViews.setImageViewResource(R.id.playPauseIv, R.drawable.stop_music);
            } else {
                remoteViews.setImageViewResource(R.id.playPauseIv, R.drawable.start_music);
            }
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(NOTIFICATION_ID, builder.build());
            if (TextUtils.isEmpty(coverPath)) {
                remoteViews.setImageViewResource(R.id.iv_notify_cover,R.drawable.app_icon);
            } else {
                // The cover is fetched asynchronously; the callback decodes it off the main thread,
                // then applies the bitmap and reposts the stored notification on the main thread.
                // On failure the app icon stays.
                OkHttpClient httpClient = new OkHttpClient();
                Request getRequest = new Request.Builder()
                        .url(coverPath)
                        .build();
                httpClient.newCall(getRequest).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final Bitmap bitmap;
                        try {
                            // Decoding happens on OkHttp's callback thread. The response is closed
                            // even when decoding throws, and a stream that cannot be decoded gives
                            // a null bitmap.
                            bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        } finally {
                            response.close();
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // A cover that arrives after onDestroy must not bring the notification back.
                                if (mediaPlayerService != MediaPlayerService.this) {
                                    return;
                                }
                                remoteViews.setImageViewBitmap(R.id.iv_notify_cover, bitmap);
                                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(MediaPlayerService.this);
                                notificationManager.notify(NOTIFICATION_ID, notification);
                            }
                        });
                    }
                });
            }
        } else {
            updateNotification();
        }
    }

    /**
     * type serves as both the TYPE extra and the request code; values outside 2 to 6 return
     * null.
     */
    private PendingIntent getPendingIntent(Context context, int type){
        PendingIntent pendingIntent = null;
        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        intent.setAction("notification_clicked");// 设置动作意图
        switch (type) {
            case 4:
                intent.putExtra(NotificationBroadcastReceiver.TYPE, 4);
                pendingIntent = PendingIntent.getBroadcast(context, 4, intent,PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 3:
                intent.putExtra(NotificationBroadcastReceiver.TYPE,3);
                pendingIntent = PendingIntent.getBroadcast(context,3,intent,PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 2:
                intent.putExtra(NotificationBroadcastReceiver.TYPE,2);
                pendingIntent = PendingIntent.getBroadcast(context,2,intent,PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 5:
                intent.putExtra(NotificationBroadcastReceiver.TYPE,5);
                pendingIntent = PendingIntent.getBroadcast(context,5,intent,PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 6:
                intent.putExtra(NotificationBroadcastReceiver.TYPE,6);
                pendingIntent = PendingIntent.getBroadcast(context,6,intent,PendingIntent.FLAG_UPDATE_CURRENT);
                break;
        }
        return pendingIntent;
    }


    public void startClassDetails(){

        // Opens the course details screen with the playing lesson only when it is not already on
        // top, so the screen is not stacked twice; one on top, perhaps of a task in the
        // background, is only brought forward.
        if (!getTopActivity(this).equals("com.gartarex.ui.study.CoursesDetailsActivity4")){

            Intent intent = new Intent(this, CoursesDetailsActivity4.class);
            // Taken from the binder, so it is 0 when no player exists. It is sent as a long, so
            // the receiving screen must read it as a long extra.
            long currentPosition = binder.getCurrentPosition();

            intent.putExtra("programaId", programaId);
            intent.putExtra("programaClassId",binder.programaClassId);
            intent.putExtra("index",0);
            intent.putExtra("milliseconds",currentPosition);
            intent.putExtra("flag",1);
            // A Service has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            collapseStatusBar();
        } else {
            // This branch sends no extras; the screen already on top keeps the lesson it shows.
            startActivity(new Intent(this, CoursesDetailsActivity4.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            collapseStatusBar();
        }
    }


    public void collapseStatusBar() {
        // Returns early when the platform gives no status bar service.
        Object statusBarService = getSystemService("statusbar");
        if (statusBarService == null) {
            return;
        }
        try {
            // StatusBarManager is not public API, so it is reached by reflection. The method is
            // collapse up to API 16 and collapsePanels after that. Any exception is printed and
            // ignored, which leaves the shade open.
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            Method method;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                method = statusbarManager.getMethod("collapse");
            } else {
                method = statusbarManager.getMethod("collapsePanels");
            }
            method.setAccessible(true);
            method.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getTopActivity(Context context){
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // At most one task is requested, and get(0) throws if the list is empty. The class name of
        // that task's top activity is compared by startClassDetails.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        return runningTaskInfos.get(0).topActivity.getClassName();
    }

    /**
     * Rebuilds the views from scratch, so the actions recorded on the old RemoteViews are dropped.
     * It relies on initNotification having created notification first, because the new views are
     * attached to that stored object.
     */
    public void updateNotification() {
        if (binder != null) {
            remoteViews = new RemoteViews(getPackageName(), R.layout.activity_notifiy);
            remoteViews.setOnClickPendingIntent(R.id.linear_delete,getPendingIntent(this,6));
            remoteViews.setOnClickPendingIntent(R.id.linear_details,getPendingIntent(this,5));
            remoteViews.setOnClickPendingIntent(R.id.prevPlayIv,getPendingIntent(this,2));
            remoteViews.setOnClickPendingIntent(R.id.playPauseIv,getPendingIntent(this,3));
            remoteViews.setOnClickPendingIntent(R.id.nextPlayIv,getPendingIntent(this,4));
            // The stored notification now points at the new views, so play and the cover callbacks
            // post the refreshed content.
            notification.contentView = remoteViews;
            if (binder.isPlaying) {
                remoteViews.setImageViewResource(R.id.playPauseIv, R.drawable.stop_music);
            } else {
                remoteViews.setImageViewResource(R.id.playPauseIv, R.drawable.start_music);
            }
            remoteViews.setTextViewText(R.id.tv_title,title);
            remoteViews.setTextViewText(R.id.tv_author_name, authorName);

            if (TextUtils.isEmpty(coverPath)) {
                remoteViews.setImageViewResource(R.id.iv_notify_cover,R.drawable.app_icon);
            } else {
                OkHttpClient httpClient = new OkHttpClient();
                Request getRequest = new Request.Builder()
                        .url(coverPath)
                        .build();
                httpClient.newCall(getRequest).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        } finally {
                            response.close();
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // A cover that arrives after onDestroy must not bring the notification back.
                                if (mediaPlayerService != MediaPlayerService.this) {
                                    return;
                                }
                                remoteViews.setImageViewBitmap(R.id.iv_notify_cover, bitmap);
                                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(MediaPlayerService.this);
                                notificationManager.notify(NOTIFICATION_ID, notification);
                            }
                        });
                    }
                });
            }

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            // Posted right away with the title and icon. When coverPath is set, the cover is
            // applied later by the callback, which posts again.
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Swaps only the play/pause icon on the current views and reposts the stored notification. It
     * does nothing before the first initNotification.
     */
    public void play(){
        if (binder != null) {
            if (remoteViews != null) {
                if (binder.isPlaying) {
                    remoteViews.setImageViewResource(R.id.playPauseIv, R.drawable.stop_music);
                } else {
                    remoteViews.setImageViewResource(R.id.playPauseIv, R.drawable.start_music);
                }
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        }
    }

    /**
     * Toggles by the player's own isPlaying rather than the flag. pause and resume already refresh
     * the icon, so the final play only matters when there is no player.
     */
    public void playState(){
        if (binder != null){
            if (binder.getMediaPlayer() !=null ){
                if (binder.getMediaPlayer().isPlaying()){
                    binder.pause();
                }else {
                    binder.resume();
                }
            }
        }
        play();
    }
    public void next(){
        MsgBean msgBean = new MsgBean();
        // Posts a MsgBean with flag 34 for subscribers to act on; this class does not change
        // tracks itself.
        msgBean.setFlag(34);
        if (eventBus != null){
            eventBus.post(msgBean);
        }
    }
    public void pre(){
        MsgBean msgBean = new MsgBean();
        // Same as next, but with flag 35.
        msgBean.setFlag(35);
        if (eventBus != null){
            eventBus.post(msgBean);

        }
    }

    public void delete(){
        // Only pauses, so the player stays prepared and can be resumed. Because remoteViews is
        // kept, a later play, pause, resume or stop posts the notification again.
        if (binder != null && binder.isPlaying){
            binder.pause();
        }
        ((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    /**
     * The empty check and the request both use path. Expects
     * remoteViews to exist already.
     */
    public void setCoverBitmap(String path) {

        if (TextUtils.isEmpty(path)) {
            remoteViews.setImageViewResource(R.id.iv_notify_cover,R.drawable.app_icon);
        } else {
            OkHttpClient httpClient = new OkHttpClient();
            Request getRequest = new Request.Builder()
                    .url(path)
                    .build();
            httpClient.newCall(getRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Here the bitmap is applied and the notification reposted inside the response
                    // callback itself. A failed request leaves the current cover unchanged.
                    Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    remoteViews.setImageViewBitmap(R.id.iv_notify_cover, bitmap);
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(MediaPlayerService.this);
                    notificationManager.notify(NOTIFICATION_ID, notification);
                }
            });
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Title, author and cover take effect only at the next initNotification or updateNotification;
     * setting them alone does not refresh the notification.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public List<ProgramaFileListBean> getDirs() {
        return dirs;
    }

    public void setDirs(List<ProgramaFileListBean> dirs) {
        this.dirs = dirs;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }
}
