package com.gartarex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTaskAnswer;
import com.gartarex.AppDroid;
import com.gartarex.AppTestBase;
import com.gartarex.R;
import com.gartarex.ui.function.openfile.VideoWebPlayActivity;
import com.gartarex.ui.home.HomeActivity;
import com.gartarex.ui.service.MediaPlayerService;
import com.gartarex.ui.study.CourseDirectoryFragment;
import com.gartarex.ui.study.CourseIntroductionFragment;
import com.gartarex.ui.study.CoursesDetailsActivity4;
import com.gartarex.ui.study.VoicePlayActivity;
import com.gartarex.ui.user.UserClassActivity;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.views.CustomJzvd.MyJzvdStd;
import com.gartarex.ui.views.image.ImagePreviewActivity;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;


import com.tencent.mm.opensdk.modelbase.BaseResp;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import cn.jzvd.Jzvd;

/** The course page: its tabs, the directory, audio with the notification, video, favourite, share, purchase, courseware, cooperation, comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CourseJobsTest extends AppTestBase {
    private MediaPlayerService service;

    @After
    public void release() {
        Jzvd.releaseAllVideos();
    }

    /** Me tab → 我的课程, on the given tab (0 subscriptions, 1 play history). */
    static UserClassActivity myCourses(int tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.bottom_bar_5_btn);
        tap(home, R.id.linear2);
        UserClassActivity courses = next(home, UserClassActivity.class);
        ((ViewPager) courses.findViewById(R.id.viewpager)).setCurrentItem(tab);
        waitUntil(() -> true);
        return courses;
    }

    /**
     * Opens the course page that the activity asked for, as the system does: the service it binds is the
     * host's to create, and the page is laid out (its first frame) before any answer of the server is
     * handled, as on a device, where that frame comes first.
     */
    CoursesDetailsActivity4 open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CoursesDetailsActivity4.class.getName(), intent.getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(MediaPlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), service.onBind(null));
        for (int i = 1; i <= 9; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getBaseUrl() + "files/media/k" + i + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(60000 + i * 1000, 0));
        }
        synchronized (server) {
            return Robolectric.buildActivity(CoursesDetailsActivity4.class, intent).setup().get();
        }
    }

    /** Taps the row (the clickable view around it) that shows the text. */
    static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " shown");
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        AntiShake.check(View.NO_ID);
        v.performClick();
        waitUntil(() -> true);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a dialog shows, one a line. */
    static String shown(Dialog dialog) {
        StringBuilder b = new StringBuilder();
        texts(dialog.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void texts(View view, StringBuilder b) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) b.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), b);
        }
    }

    static <T extends Fragment> T page(CoursesDetailsActivity4 course, Class<T> type) {
        for (Fragment f : course.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps as a person does, not twice within AntiShake's second (which may keep a tap of an earlier test). */
    static void tap(Activity activity, int id) {
        AntiShake.check(View.NO_ID);
        activity.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    /** A lesson of the directory, tapped as a person does. */
    static void lesson(CoursesDetailsActivity4 course, int row) {
        RecyclerView list = page(course, CourseDirectoryFragment.class).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
        AntiShake.check(View.NO_ID);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        waitUntil(() -> true);
    }

    /**
     * The platform reports a prepared player to its listener on the looper, also after a blocking
     * prepare(); Robolectric's player reports only inside prepare(), before the service listens. The
     * test hands on that report, as the platform would.
     */
    void prepared() {
        waitUntil(() -> service.getBinder().getMediaPlayer() != null);
        shadowOf(service.getBinder().getMediaPlayer()).invokePreparedListener();
        waitUntil(() -> true);
    }

    /** Lets the page's requests answer, until nothing has come for a while. */
    static void settle() {
        long end = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A subscribed column opens from 我的课程 with its first lesson, the five tabs and no buy bar. */
    @Test
    public void subscribedColumnOpensWithItsTabs() {
        logIn();
        UserClassActivity courses = myCourses(0);
        waitForText(courses, "新店主入门课(免费)");
        tapText(courses, "新店主入门课(免费)");
        CoursesDetailsActivity4 course = open(courses);
        waitForText(course, "选址评估表太有用了!");
        waitForText(course, "选址评估表.xlsx");
        String shown = screenText(course);
        for (String s : new String[]{"周老师", "第1讲 门店选址", "课程介绍", "课程目录", "课件", "合作报名", "评论",
                "02.", "第2讲 开业活动策划", "16:30", "选址评估表.xlsx", "报名", "写评价"}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
        assertEquals("<p>帮助新店主少走弯路。</p>", shadowOf((WebView) page(course, CourseIntroductionFragment.class)
                .getView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, course.findViewById(R.id.linear_lay_goumai).getVisibility());
        // nothing is chosen in the directory yet: the player asks for a lesson, the speeds for playback
        tap(course, R.id.playPauseIv);
        assertEquals("请点击课程目录进行学习", toast());
        tap(course, R.id.linear_speed);
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "1.4倍");
        assertEquals("播放暂停，请开启", toast());
    }

    /** Free lessons play, paid ones ask a non-buyer to buy, a guest to log in; members may pick them. */
    @Test
    public void directoryLetsFreeLessonsPlayAndGatesPaidOnes() {
        CoursesDetailsActivity4 course = fromHistory("第1讲 店长的一天", "第3讲 老客复购的秘密");
        waitForText(course, "199元");
        assertTrue(screenText(course).contains("99元"));
        lesson(course, 1);
        assertEquals("请购买专栏学习", toast());
        assertNull(service.getBinder().getNetPath());

        lesson(course, 0);
        waitUntil(() -> service.getBinder().getMediaPlayer() != null);
        assertEquals(server.getBaseUrl() + "files/media/k1.mp3", service.getBinder().getNetPath());

        AppDroid.getInstance().getUserInfo().setStudyMemberStatus(1);
        lesson(course, 2);
        RecyclerView list = page(course, CourseDirectoryFragment.class).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title))
                .getCurrentTextColor() == 0xFFAB1F26);

        AppDroid.getInstance().setUserInfo(null);
        lesson(course, 1);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
        lesson(course, 0);
        assertEquals("请先登录", toast());
    }

    /** A lesson from the play history plays; seek, speed, the record every 15 s, previous and next. */
    @Test
    public void audioLessonPlaysAndIsRecorded() {
        CoursesDetailsActivity4 course = fromHistory("第1讲 门店选址", "第2讲 开业活动策划");
        tap(course, R.id.playPauseIv);
        prepared();
        MediaPlayer player = service.getBinder().getMediaPlayer();
        assertTrue(player.isPlaying());
        assertEquals("00:01:06", ((TextView) course.findViewById(R.id.progressTv)).getText().toString());

        tap(course, R.id.linear_speed);
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "1.4倍");
        assertEquals("1.4", ((TextView) course.findViewById(R.id.tv_speed)).getText().toString());

        SeekBar bar = course.findViewById(R.id.progressSb);
        bar.setProgress(30000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitUntil(() -> true);
        assertEquals(30000, player.getCurrentPosition());
        idleFor(15000);   // the play record goes out 15 s after the start, at about 45 s

        tap(course, R.id.nextPlayIv);
        prepared();
        assertEquals(server.getBaseUrl() + "files/media/k7.mp3", service.getBinder().getNetPath());
        tap(course, R.id.nextPlayIv);
        assertEquals("没有更多课程了", toast());
        tap(course, R.id.prevPlayIv);
        prepared();
        assertEquals(server.getBaseUrl() + "files/media/k6.mp3", service.getBinder().getNetPath());
        tap(course, R.id.prevPlayIv);
        assertEquals("已经是第一个课程了", toast());

        tap(course, R.id.linear_back);
        UserClassActivity again = myCourses(1);
        waitUntil(() -> screenText(again).matches("(?s).*第1讲 门店选址\n第1集\n/共2集\n已观看到4[45]秒.*"));
    }

    /** Taps a button of the playback notification, as shown in the status bar. */
    static void tapNotification(int id) {
        Application app = RuntimeEnvironment.getApplication();
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
        shown.contentView.apply(app, new FrameLayout(app)).findViewById(id).performClick();
        waitUntil(() -> true);
    }

    /** The notification pauses and resumes, goes to the next and previous lesson, opens the page, closes. */
    @Test
    public void notificationControlsThePlayback() {
        CoursesDetailsActivity4 course = fromHistory("第1讲 门店选址", "第2讲 开业活动策划");
        // The notification's broadcasts name their receiver, so the platform hands them to the manifest's
        // receiver alone; Robolectric also to the one the page registers for the action: that one is dropped.
        course.unregisterReceiver(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().get(1).broadcastReceiver);
        tap(course, R.id.playPauseIv);
        prepared();
        tapNotification(R.id.playPauseIv);
        assertFalse(service.getBinder().getMediaPlayer().isPlaying());
        tapNotification(R.id.playPauseIv);
        assertTrue(service.getBinder().getMediaPlayer().isPlaying());

        tapNotification(R.id.nextPlayIv);
        prepared();
        assertEquals(server.getBaseUrl() + "files/media/k7.mp3", service.getBinder().getNetPath());
        waitForText(course, "第2讲 开业活动策划\n00:01:07");
        tapNotification(R.id.prevPlayIv);
        prepared();
        assertEquals(server.getBaseUrl() + "files/media/k6.mp3", service.getBinder().getNetPath());
        idleFor(5000);

        // from another screen of the app, the notification brings the page back at the playing position
        // (paused first, so that the position read below is the one the notification handed on)
        tapNotification(R.id.playPauseIv);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(course, UserLoginActivity.class);
        shadowOf((ActivityManager) course.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        tapNotification(R.id.linear_details);
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoursesDetailsActivity4.class.getName(), back.getComponent().getClassName());
        assertEquals(3, back.getIntExtra("programaId", 0));
        assertEquals(6, back.getIntExtra("programaClassId", 0));
        assertEquals(service.getBinder().getCurrentPosition(), back.getLongExtra("milliseconds", 0));
        // with the page on top of the app's task in the background, the notification brings it forward
        task.topActivity = new ComponentName(course, CoursesDetailsActivity4.class);
        tapNotification(R.id.linear_details);
        back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoursesDetailsActivity4.class.getName(), back.getComponent().getClassName());

        tapNotification(R.id.linear_delete);
        assertFalse(service.getBinder().getMediaPlayer().isPlaying());
        assertEquals(0, shadowOf((NotificationManager) course.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    /** Me tab → 我的课程 → 播放记录 → the lesson, as the logged-in demo user; the page once its directory shows. */
    CoursesDetailsActivity4 fromHistory(String lesson, String lastRow) {
        logIn();
        UserClassActivity courses = myCourses(1);
        waitForText(courses, lesson);
        tapText(courses, lesson);
        CoursesDetailsActivity4 course = open(courses);
        waitForText(course, lastRow);
        settle();
        return course;
    }

    /** On the video tab a lesson plays in the JiaoZi player; one without video plays its audio instead. */
    @Test
    public void videoLessonPlaysInThePlayer() {
        CoursesDetailsActivity4 course = fromHistory("第1讲 门店选址", "第2讲 开业活动策划");
        tap(course, R.id.linear_video);
        assertEquals(View.VISIBLE, course.findViewById(R.id.frame_video).getVisibility());
        lesson(course, 0);
        MyJzvdStd player = course.findViewById(R.id.jz_video);
        waitUntil(() -> player.jzDataSource != null);
        assertEquals(server.getBaseUrl() + "files/media/k6.mp4", player.jzDataSource.getCurrentUrl().toString());

        lesson(course, 1);
        assertEquals("无视频资源", toast());
        assertEquals(View.VISIBLE, course.findViewById(R.id.linear_voice_lay).getVisibility());
        waitUntil(() -> service.getBinder().getMediaPlayer() != null);
        assertEquals(server.getBaseUrl() + "files/media/k7.mp3", service.getBinder().getNetPath());
    }

    /** Next goes to a lesson that has only a video: the page turns to the video tab and plays that video. */
    @Test
    public void nextToAVideoOnlyLessonPlaysItsVideo() throws ReflectiveOperationException {
        CoursesDetailsActivity4 course = nextToSecondLesson("", "/files/media/k7.mp4");
        assertEquals(View.VISIBLE, course.findViewById(R.id.frame_video).getVisibility());
        MyJzvdStd player = course.findViewById(R.id.jz_video);
        waitUntil(() -> player.jzDataSource != null);
        assertEquals(server.getBaseUrl() + "files/media/k7.mp4", player.jzDataSource.getCurrentUrl().toString());
    }

    /** A lesson with neither audio nor video: next says there is no video and stays on the audio tab. */
    @Test
    public void nextToALessonWithoutMediaSaysSo() throws ReflectiveOperationException {
        CoursesDetailsActivity4 course = nextToSecondLesson("", "");
        assertEquals("无视频资源", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, course.findViewById(R.id.linear_voice_lay).getVisibility());
    }

    /** Gives the column's second lesson these media paths in the stand-in's store, plays the first and taps next. */
    private CoursesDetailsActivity4 nextToSecondLesson(String voicePath, String videoPath) throws ReflectiveOperationException {
        JSONObject second = store().getJSONArray("classes").getJSONObject(6);
        second.put("voicePath", voicePath);
        second.put("videoPath", videoPath);
        CoursesDetailsActivity4 course = fromHistory("第1讲 门店选址", "第2讲 开业活动策划");
        tap(course, R.id.playPauseIv);
        prepared();
        tap(course, R.id.nextPlayIv);
        settle();
        return course;
    }

    /** The heart takes a lesson out of the favourites and puts it back; a guest is sent to log in. */
    @Test
    public void favouriteOnAndOff() {
        CoursesDetailsActivity4 course = fromHistory("第1讲 门店选址", "第2讲 开业活动策划");
        ImageView heart = course.findViewById(R.id.iv_like);
        waitUntil(() -> shadowOf(heart.getBackground()).getCreatedFromResId() == R.drawable.like_press);
        tap(course, R.id.linear_like);
        waitUntil(() -> "取消收藏".equals(toast()));
        assertEquals(R.drawable.like_normal, shadowOf(heart.getBackground()).getCreatedFromResId());
        tap(course, R.id.linear_like);
        waitUntil(() -> "收藏成功".equals(toast()));
        assertEquals(R.drawable.like_press, shadowOf(heart.getBackground()).getCreatedFromResId());

        AppDroid.getInstance().setUserInfo(null);
        tap(course, R.id.linear_like);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
    }

    /** The lesson's link goes to a WeChat chat with its cover; WeChat is absent, so its SDK refuses it. */
    @Test
    public void shareGoesToWeChat() {
        CoursesDetailsActivity4 course = fromHistory("第1讲 门店选址", "第2讲 开业活动策划");
        ShadowLog.clear();
        tap(course, R.id.linear_share);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.linear1) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear1).performClick();
        waitUntil(() -> weChatRefused());
    }

    /** WeChat's SDK refused a request, as it does where WeChat is not installed. */
    static boolean weChatRefused() {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed"));
    }

    /** The pay rows of the purchase dialog; taps the one with the label and then 购买. */
    static void pay(String mode) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapText(dialog.getWindow().getDecorView(), mode);
        dialog.findViewById(R.id.tv_goumai).performClick();
    }

    /** The column by Alipay (unpaid here, then paid in test code), VIP by WeChat Pay (answered by WeChat). */
    @Test
    public void buyColumnOrMembership() {
        CoursesDetailsActivity4 course = fromHistory("第1讲 店长的一天", "第3讲 老客复购的秘密");
        waitForText(course, "199元");
        tap(course, R.id.linear_one);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = shown(dialog);
        assertTrue(shown, shown.contains("门店经营管理专栏\n199") && shown.contains("299") && shown.contains("微信支付"));
        pay("支付宝支付");
        waitUntil(() -> "支付失败".equals(toast()));
        assertTrue(dialog.isShowing());
        PayTaskAnswer.set("9000");
        try {
            pay("支付宝支付");
            waitUntil(() -> "支付成功".equals(toast()));
        } finally {
            PayTaskAnswer.set("6001");
        }
        waitUntil(() -> !dialog.isShowing());

        tap(course, R.id.linear_two);
        waitUntil(() -> dialog.isShowing() && shown(dialog).contains("学习会员年卡\n365"));
        ShadowLog.clear();
        pay("微信支付");
        waitUntil(() -> weChatRefused());
        assertTrue(dialog.isShowing());
        StudyJobsTest.weChatPayAnswers(BaseResp.ErrCode.ERR_OK);
        waitUntil(() -> !dialog.isShowing());
    }

    /** Courseware opens by its type: documents downloaded and handed to the reader, images, video, audio. */
    @Test
    public void coursewareOpensByType() {
        CoursesDetailsActivity4 course = fromHistory("第1讲 门店选址", "第2讲 开业活动策划");
        waitForText(course, "选址答疑录音.mp3");
        tapText(course, "选址评估表.xlsx");
        Intent reader = waitForStart();
        File file = new File(Constants.ROOT_FILE_PATH, "选址评估表.xlsx");
        assertTrue(file.exists());
        assertEquals(Intent.ACTION_VIEW, reader.getAction());
        assertTrue(reader.getData().getPath().endsWith("选址评估表.xlsx"));

        tapText(course, "商圈示意图.png");
        assertEquals(ImagePreviewActivity.class.getName(), waitForStart().getComponent().getClassName());
        tapText(course, "选址实拍.mp4");
        Intent video = waitForStart();
        assertEquals(VideoWebPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "files/doc/k6-site.mp4", video.getStringExtra("videoUrl"));

        // the audio plays on its own page
        tapText(course, "选址答疑录音.mp3");
        Intent voice = waitForStart();
        String url = server.getBaseUrl() + "files/doc/k6-qa.mp3";
        assertEquals(url, voice.getStringExtra("voiceUrl"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180000, 0));
        VoicePlayActivity player = Robolectric.buildActivity(VoicePlayActivity.class, voice).setup().get();
        idleFor(2000);
        waitForText(player, "03:00");
    }

    /** The next activity that the app started. */
    static Intent waitForStart() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Applying for cooperation once; the page then shows 已报名, also when opened again. */
    @Test
    public void cooperationApplication() {
        CoursesDetailsActivity4 course = fromHistory("第1讲 门店选址", "第2讲 开业活动策划");
        TextView apply = course.findViewById(R.id.tv_baoming);
        tapText(course, "报名");
        waitUntil(() -> "报名成功".equals(toast()));
        assertEquals("已报名", apply.getText().toString());
        course.finish();
        CoursesDetailsActivity4 again = fromHistory("第1讲 门店选址", "第2讲 开业活动策划");
        waitForText(again, "已报名");
    }

    /** A lesson's comments, newest first; writing one needs login and text, then it shows at the top. */
    @Test
    public void commentsAreReadAndPosted() {
        CoursesDetailsActivity4 course = fromHistory("第1讲 门店选址", "第2讲 开业活动策划");
        waitForText(course, "小吴\n");
        assertTrue(screenText(course).contains("老师讲得很清楚。\n张顾问"));
        tap(course, R.id.tv_pingjia);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_dianping_content)).setText("排班表很好用");
        dialog.findViewById(R.id.btn).performClick();
        waitForText(course, "林店长");
        assertTrue(screenText(course).contains("排班表很好用\n小吴"));

        AppDroid.getInstance().setUserInfo(null);
        tap(course, R.id.tv_pingjia);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
    }
}
