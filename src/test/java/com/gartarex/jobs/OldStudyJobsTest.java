package com.gartarex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTaskAnswer;
import com.gartarex.AppDroid;
import com.gartarex.AppTestBase;
import com.gartarex.R;
import com.gartarex.bean.ProgramaFileListBean;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.stubserver.StubServer;
import com.gartarex.ui.service.MediaPlayerService;
import com.gartarex.ui.study.AllClassActivity;
import com.gartarex.ui.study.AllZhuanLanActivity;
import com.gartarex.ui.study.AllZiLiaoActivity;
import com.gartarex.ui.study.AllZiLiaoActivityTwo;
import com.gartarex.ui.study.ClassXianXiaActivity;
import com.gartarex.ui.study.ClassZhiBoActivity;
import com.gartarex.ui.study.CoursesDetailsActivity4;
import com.gartarex.ui.study.FileDisplayActivity;
import com.gartarex.ui.study.GouMaiZiLiaoActivity;
import com.gartarex.ui.study.LookBannerActivityDetails;
import com.gartarex.ui.study.LookWebViewActivity;
import com.gartarex.ui.study.SearchAllActivity;
import com.gartarex.ui.study.ShuCaiLeafFragment2;
import com.gartarex.ui.study.SmallVideoPlayerActivity;
import com.gartarex.ui.study.StudyFragment;
import com.gartarex.ui.study.StudyInformationAllActivity;
import com.gartarex.ui.study.StudyInformationAllZhuanLanActivity;
import com.gartarex.ui.study.ZhuanLanAllClassActivity;
import com.gartarex.ui.study.adapter.ZhuanLanAdapterOne;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.user.UserSheQuActivity;
import com.gartarex.ui.views.image.ImagePreviewActivity;
import com.gartarex.utils.Constants;
import com.gartarex.utils.SpUtil;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The old study home (StudyFragment and its pages), which no screen of the app hosts: a plain test
 * activity holds it, and each test goes on from there with taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OldStudyJobsTest extends AppTestBase {

    /** A plain screen that holds StudyFragment. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, new StudyFragment()).commitNow();
        }
    }

    @After
    public void unpaid() {
        PayTaskAnswer.set("6001");
    }

    /** Opens the host; the system's part of binding the player service is played here. */
    static Host open() {
        Application app = RuntimeEnvironment.getApplication();
        MediaPlayerService service = Robolectric.setupService(MediaPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), service.onBind(null));
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** Stores a user of the example data as the login screen does. */
    static UserInfo user(int id, String token, int identityType) {
        UserInfo user = new UserInfo();
        user.setId(id);
        user.setBusinessId(100 + id);
        user.setToken(token);
        user.setIdentityType(identityType);
        UserDao dao = new UserDao(AppDroid.getInstance());
        dao.deleteAll();
        dao.add(user);
        AppDroid.getInstance().setUserInfo(user);
        return user;
    }

    /** Makes the user a document-library member in this test's store and on the phone, as a paid membership would. */
    void documentMember(UserInfo user) throws ReflectiveOperationException {
        for (Object row : store().getJSONArray("users")) {
            if (user.getToken().equals(((JSONObject) row).getString("token"))) ((JSONObject) row).put("documentMemberExpireDate", "2099-12-31");
        }
        user.setDocumentMemberStatus(1);
    }

    /** Lets time pass, so that the double-tap guards take the next tap. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Waits for the text on the screen; says what the screen shows if it never comes. */
    static void see(Activity a, String text) {
        try {
            waitForText(a, text);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in:\n" + screenText(a) + "\ntoast " + toast());
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view, as a person would after the screen has settled. */
    static void click(Activity a, int id) {
        waitUntil(() -> true);
        a.findViewById(id).performClick();
    }

    /** Taps the nearest tappable view around the first visible text that equals the given one. */
    static void tap(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            throw new AssertionError("no text " + text + " in " + texts);
        }
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        waitUntil(() -> true); // lets ButterKnife take taps again
        v.performClick();
    }

    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        collectTexts(d.getWindow().getDecorView(), texts);
        return String.join("\n", texts);
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The intent the activity asked for last, checked for its screen. */
    static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps banner number i (from 0) of the feed. */
    static void tapBanner(Host host, int i) throws InterruptedException {
        Thread.sleep(1050); // the banner drops taps within a second of the last one
        Banner<?, ?> banner = host.findViewById(R.id.banner);
        banner.setCurrentItem(i + 1, false);
        waitUntil(() -> true);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
    }

    /** Banners and their targets, function icons, sections, and the mini player of the last lesson. */
    @Test
    public void feedBannersIconsSectionsAndMiniPlayer() throws Exception {
        user(1, "demo-token-1", 1);
        // the last lesson heard, as the course page leaves it
        Context app = RuntimeEnvironment.getApplication();
        ProgramaFileListBean lesson = new ProgramaFileListBean();
        lesson.setProgramaClassId(6);
        lesson.setTitle("第1讲 门店选址");
        lesson.setIfFree(1);
        SpUtil.putBoolean(app, "show", true);
        SpUtil.putInt(app, "index", 0);
        SpUtil.putInt(app, "programaId", 3);
        SpUtil.putInt(app, "programaClassId", 6);
        SpUtil.putInt(app, "position", 0);
        SpUtil.putString(app, "title", "第1讲 门店选址");
        SpUtil.putList(app, "dirs", Arrays.asList(lesson));
        String mp3 = Constants.BASE_URL + "files/media/k6.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), new ShadowMediaPlayer.MediaInfo(60000, 0));

        Host host = open();
        see(host, "第2讲 开业活动策划");
        String feed = screenText(host);
        assertTrue(feed, feed.contains("热门课程") && feed.contains("门店经营管理专栏") && feed.contains("资料大全"));
        assertTrue(feed, feed.contains("音频-第1讲 门店选址"));

        // banners: article, course, live (not yet), web page
        tapBanner(host, 0);
        LookBannerActivityDetails article = next(host, LookBannerActivityDetails.class);
        see(article, "店长训练营开课啦");
        tapBanner(host, 1);
        assertEquals(6, started(host, CoursesDetailsActivity4.class).getIntExtra("programaClassId", 0));
        tapBanner(host, 2);
        assertEquals("开发中...", toast());
        tapBanner(host, 3);
        LookWebViewActivity web = next(host, LookWebViewActivity.class);
        assertTrue(screenText(web).contains("美业开店指南"));

        // function icons: a column's classes, all courses
        tap(root(host), "精选专栏");
        assertEquals(1, started(host, ZhuanLanAllClassActivity.class).getIntExtra("programaId", 0));
        tap(root(host), "全部课程");
        assertEquals("全部课程", started(host, StudyInformationAllActivity.class).getStringExtra("title"));
        // a recommended class opens its course page
        tap(root(host), "第2讲 开业活动策划");
        Intent course = started(host, CoursesDetailsActivity4.class);
        assertEquals(7, course.getIntExtra("programaClassId", 0));
        assertEquals(3, course.getIntExtra("programaId", 0));

        // the mini player plays the last lesson, opens it, and is cleared
        click(host, R.id.relativeLayout);
        waitUntil(() -> MediaPlayerService.getService().getBinder().isPlaying());
        click(host, R.id.linear_details);
        course = started(host, CoursesDetailsActivity4.class);
        assertEquals(6, course.getIntExtra("programaClassId", 0));
        assertEquals(1, course.getIntExtra("flag", 0));
        click(host, R.id.linear_clear);
        assertEquals(View.GONE, host.findViewById(R.id.linear_lay).getVisibility());
        assertFalse(MediaPlayerService.getService().getBinder().isPlaying());
        assertFalse(SpUtil.getBoolean(app, "show", false));
    }

    /** Logged out, the entries of the study home ask for login first. */
    @Test
    public void loggedOutEntriesAskForLogin() {
        Host host = open();
        see(host, "第2讲 开业活动策划");
        click(host, R.id.linear_search);
        assertEquals(1, started(host, UserLoginActivity.class).getIntExtra("flag", 0));
        tap(root(host), "资料库");
        assertEquals(1, started(host, UserLoginActivity.class).getIntExtra("flag", 0));
        tap(root(host), "第2讲 开业活动策划");
        started(host, UserLoginActivity.class);
        tap(root(host), "素材库");
        see(host, "我的素材");
        tap(root(host), "我的素材");
        started(host, UserLoginActivity.class);
    }

    /** Search courses, columns and documents; an empty search is refused. */
    @Test
    public void searchCoursesColumnsAndDocuments() {
        user(1, "demo-token-1", 1);
        Host host = open();
        see(host, "推荐");
        click(host, R.id.linear_search);
        SearchAllActivity search = next(host, SearchAllActivity.class);
        click(search, R.id.tv_search);
        assertEquals("请输入搜索内容", toast());

        ((EditText) search.findViewById(R.id.et)).setText("门店");
        later();
        click(search, R.id.tv_search);
        see(search, "员工手册");
        String found = screenText(search);
        assertTrue(found, found.contains("第1讲 门店选址") && found.contains("门店经营管理专栏") && found.contains("资料"));
        // documents need a membership
        tap(root(search), "员工手册");
        waitUntil(() -> "请先到资料大全订阅".equals(toast()));
        tap(root(search), "门店经营管理专栏");
        assertEquals("门店经营管理专栏", started(search, ZhuanLanAllClassActivity.class).getStringExtra("title"));
        // more documents than shown: all of them
        tap(root(search), "资料");
        AllZiLiaoActivity docs = next(search, AllZiLiaoActivity.class);
        see(docs, "顾客沟通话术");
        tap(root(docs), "顾客沟通话术");
        assertEquals("请先订阅", toast());

        // more classes and columns than shown
        ((EditText) search.findViewById(R.id.et)).setText("师");
        later();
        click(search, R.id.tv_search);
        see(search, "第1讲 店长的一天");
        tap(root(search), "课程");
        AllClassActivity classes = next(search, AllClassActivity.class);
        see(classes, "第1讲 门店选址");
        tap(root(search), "专栏");
        AllZhuanLanActivity columns = next(search, AllZhuanLanActivity.class);
        see(columns, "美业政策解读(免费)");
    }

    /** Whether the first text comes before the second on the screen. */
    static boolean before(Activity a, String first, String second) {
        String t = screenText(a);
        return t.contains(first) && t.contains(second) && t.indexOf(first) < t.indexOf(second);
    }

    /** All courses, newest or hottest first, by class type, and searched. */
    @Test
    public void allCoursesByTypeNewestHottestAndSearched() {
        user(1, "demo-token-1", 1);
        Host host = open();
        see(host, "资料库");
        tap(root(host), "全部课程");
        StudyInformationAllActivity all = next(host, StudyInformationAllActivity.class);
        waitUntil(() -> before(all, "第2讲 卫生许可与消毒规范", "第1讲 门店选址"));
        click(all, R.id.tv_lable2);
        waitUntil(() -> before(all, "第1讲 门店选址", "第2讲 卫生许可与消毒规范"));
        tap(root(all), "美容技术");
        waitUntil(() -> !screenText(all).contains("第1讲 门店选址"));
        assertTrue(screenText(all).contains("第1讲 面部提拉手法"));

        click(all, R.id.linear_search);
        EditText et = all.findViewById(R.id.et_search);
        et.setText("肩颈");
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> !screenText(all).contains("第1讲 面部提拉手法"));
        tap(root(all), "第2讲 肩颈放松手法");
        assertEquals(5, started(all, CoursesDetailsActivity4.class).getIntExtra("programaClassId", 0));
    }

    /** The columns page by column, the columns by type, live columns and offline classes. */
    @Test
    public void columnsByTypeLiveAndOffline() {
        user(1, "demo-token-1", 1);
        Host host = open();
        see(host, "资料库");
        tap(root(host), "专栏");
        View columns = findPage(host, com.gartarex.ui.study.ZhuanLanFragment.class);
        waitUntil(() -> findText(columns, "第3讲 老客复购的秘密") != null);
        tap(columns, "美容手法进阶课");
        waitUntil(() -> findText(columns, "第2讲 肩颈放松手法") != null && findText(columns, "第3讲 老客复购的秘密") == null);
        tap(columns, "第2讲 肩颈放松手法");
        assertEquals(5, started(host, CoursesDetailsActivity4.class).getIntExtra("programaClassId", 0));

        tap(root(host), "推荐");
        tap(root(host), "全部 >");
        StudyInformationAllZhuanLanActivity byType = next(host, StudyInformationAllZhuanLanActivity.class);
        see(byType, "美容手法进阶课");
        tap(root(byType), "直播专栏");
        waitUntil(() -> !screenText(byType).contains("美容手法进阶课")); // no live column in this section
        tap(root(byType), "精品专栏");
        see(byType, "美容手法进阶课");

        click(host, R.id.linear_four);
        ClassZhiBoActivity live = next(host, ClassZhiBoActivity.class);
        see(live, "新店主入门课(免费)");
        assertFalse(screenText(live).contains("门店经营管理专栏"));
        tap(root(live), "新店主入门课(免费)");
        assertEquals(3, started(live, ZhuanLanAllClassActivity.class).getIntExtra("programaId", 0));

        click(host, R.id.linear_three);
        ClassXianXiaActivity offline = next(host, ClassXianXiaActivity.class);
        see(offline, "门店经营管理专栏");
        tap(root(offline), "美容手法进阶课");
        assertEquals(2, started(offline, ZhuanLanAllClassActivity.class).getIntExtra("programaId", 0));
    }

    /** The columns page while the stand-in is down: its columns fail, and the retry loads them once it is back. */
    @Test
    public void columnsThatFailToLoadOfferARetry() throws Exception {
        Host host = openThenGoDown();
        see(host, "专栏");
        tap(root(host), "专栏");
        View columns = findPage(host, com.gartarex.ui.study.ZhuanLanFragment.class);
        waitUntil(() -> findText(columns, "加载失败，点击重试") != null);
        server = StubServer.start(Paths.get("stubs/data/example.json"), URI.create(Constants.BASE_URL).getPort());
        tap(columns, "加载失败，点击重试");
        waitUntil(() -> findText(columns.findViewById(R.id.recyclerView1), "美容手法进阶课") != null);
    }

    /** A column tapped while the stand-in is down leaves no progress showing. */
    @Test
    public void columnWhoseLessonsFailLeavesNoProgress() {
        Host host = open();
        see(host, "资料库");
        tap(root(host), "专栏");
        View columns = findPage(host, com.gartarex.ui.study.ZhuanLanFragment.class);
        waitUntil(() -> findText(columns, "第3讲 老客复购的秘密") != null);
        server.stop();
        tap(columns, "美容手法进阶课");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitUntil(() -> !progress.isShowing());
    }

    /** Opens the host and takes the stand-in down once the tabs are answered, before their pages ask for anything. */
    Host openThenGoDown() throws InterruptedException {
        Host host;
        synchronized (server) { // the stand-in answers nothing while it is held
            host = open();
        }
        while (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(20); // the tabs' answer is in, not yet taken
        server.stop();
        return host;
    }

    /** On a short screen the live columns scroll to their end: loading more asks for the next page, and no column shows twice. */
    @Test
    @Config(qualifiers = "w360dp-h200dp")
    public void liveColumnsLoadTheNextPage() {
        user(1, "demo-token-1", 1);
        ClassZhiBoActivity live = Robolectric.buildActivity(ClassZhiBoActivity.class).setup().get();
        see(live, "新店主入门课(免费)");
        RecyclerView rows = live.findViewById(R.id.recycler_view);
        rows.scrollBy(0, 100000);
        waitUntil(() -> "没有更多数据了".equals(toast()));
        assertEquals(2, ((ZhuanLanAdapterOne) rows.getAdapter()).getDataSource().size());
    }

    /** The document library for a member: types, open in a viewer, search; shared from the search. */
    @Test
    public void documentLibraryBrowseOpenSearchAndShare() throws Exception {
        documentMember(user(6, "demo-token-6", 2));
        Host host = open();
        see(host, "资料库");
        tap(root(host), "资料库");
        AllZiLiaoActivityTwo library = next(host, AllZiLiaoActivityTwo.class);
        see(library, "门店卫生检查表");
        assertEquals(View.GONE, library.findViewById(R.id.linear).getVisibility());
        View firstType = findPage(library, com.gartarex.ui.ZiLiaoFragment.class);
        waitUntil(() -> findText(firstType, "员工手册") != null);
        assertTrue(findText(firstType, "皮肤基础知识") == null);

        // an office file is fetched and handed to a viewer, not another file of that name
        HomeworkJobsTest.sameNamed("员工手册");
        tap(root(library), "员工手册");
        waitUntil(() -> shadowOf(library).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(library).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertNotEquals("另一个文件", new String(HomeworkJobsTest.read(library, viewer)));

        // search within the library
        click(library, R.id.linear_search);
        EditText et = library.findViewById(R.id.et_search);
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入查找的内容", toast());
        et.setText("话术");
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> findText(firstType, "顾客沟通话术") != null && findText(firstType, "员工手册") == null);

        // from the study search, a shareable document opens with its share button
        later();
        click(host, R.id.linear_search);
        SearchAllActivity search = next(host, SearchAllActivity.class);
        ((EditText) search.findViewById(R.id.et)).setText("手册");
        click(search, R.id.tv_search);
        see(search, "员工手册");
        tap(root(search), "员工手册");
        waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        FileDisplayActivity file = next(search, FileDisplayActivity.class);
        assertEquals(View.VISIBLE, file.findViewById(R.id.iv_share).getVisibility());
        click(file, R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear1).performClick();
        assertEquals("未安装微信", toast());
    }

    /** Buying the document-library membership: the price, the agreement, unpaid and paid answers. */
    @Test
    public void buyDocumentMembership() {
        user(1, "demo-token-1", 1);
        Host host = open();
        see(host, "资料库");
        tap(root(host), "资料库");
        AllZiLiaoActivityTwo library = next(host, AllZiLiaoActivityTwo.class);
        see(library, "已有900人订阅");
        assertTrue(screenText(library).contains("¥199"));
        // not a member: the server keeps the files closed
        see(library, "员工手册");
        tap(root(library), "员工手册");
        waitUntil(() -> "请先到资料大全订阅".equals(toast()));

        click(library, R.id.tv_mai);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(dialogText(), dialogText().contains("资料大全年卡") && dialogText().contains("199"));
        waitUntil(() -> findText(pay.getWindow().getDecorView(), "支付宝支付") != null);
        tap(pay.getWindow().getDecorView(), "支付宝支付");
        pay.findViewById(R.id.tv_goumai).performClick();
        waitUntil(() -> toast() != null && !toast().equals("请先到资料大全订阅"));
        assertTrue(pay.isShowing());

        PayTaskAnswer.set("9000");
        later();
        pay.findViewById(R.id.tv_goumai).performClick();
        waitUntil(() -> "支付成功".equals(toast()));
        waitUntil(() -> !pay.isShowing());
        // the stand-in's orders stay unpaid, so the offer stays
        assertEquals(View.VISIBLE, library.findViewById(R.id.linear).getVisibility());

        // the purchase page asks for the agreement
        click(host, R.id.linear_search);
        SearchAllActivity search = next(host, SearchAllActivity.class);
        ((EditText) search.findViewById(R.id.et)).setText("门店");
        click(search, R.id.tv_search);
        see(search, "员工手册");
        tap(root(search), "资料");
        AllZiLiaoActivity docs = next(search, AllZiLiaoActivity.class);
        see(docs, "已有900人订阅");
        click(docs, R.id.tv_mai);
        GouMaiZiLiaoActivity buy = next(docs, GouMaiZiLiaoActivity.class);
        see(buy, "支付    ¥199元");
        ((android.widget.CompoundButton) buy.findViewById(R.id.check)).setChecked(false);
        click(buy, R.id.tv_zhifu);
        assertEquals("请同意相关协议", toast());
    }

    /** The material library: copy, collect, preview, play, download; then my collected and downloaded materials. */
    @Test
    public void materialLibraryAndMyMaterials() {
        user(1, "demo-token-1", 1);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host host = open();
        see(host, "资料库");
        tap(root(host), "素材库");
        see(host, "朋友圈文案");
        waitUntil(() -> findPage(host, ShuCaiLeafFragment2.class) != null);
        View materials = findPage(host, ShuCaiLeafFragment2.class); // the first type's page
        waitUntil(() -> findText(materials, "秋冬补水季,预约即送肩颈舒缓一次!") != null);
        assertTrue(findText(materials, "国庆七天乐,会员专享折扣海报。") == null);

        tap(materials, "复制文案");
        assertEquals("已复制", toast());
        ClipboardManager clip = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("变美不是一蹴而就,坚持护理看得见。", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(materials, "收藏");
        waitUntil(() -> "收藏成功".equals(toast()));
        waitUntil(() -> findText(materials, "收藏") == null);

        // the video plays in its own screen
        tap(materials, "播放");
        SmallVideoPlayerActivity video = next(host, SmallVideoPlayerActivity.class);
        assertEquals(server.getBaseUrl() + "files/article/a2.mp4",
                ((cn.jzvd.JzvdStd) video.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl().toString());
        video.finish();

        // the pictures of the second article open in the viewer at the one tapped
        View second = views(materials, R.id.recyclerView_pic).get(0);
        views(second, R.id.iv_pic).get(1).performClick();
        ImagePreviewActivity preview = next(host, ImagePreviewActivity.class);
        assertTrue(screenText(preview).contains("2/2"));

        // its download puts both pictures in the gallery folder
        views(materials, R.id.linear_xiazai).get(1).performClick();
        waitUntil(() -> "已经下载到手机图库目录【优美学院】中".equals(toast()));
        assertTrue(new File(Constants.DEFAULT_PHOTO_IMAGE_DIR2, "a1-2.png").exists());

        // my materials: three collected, three downloaded; a download is deleted
        tap(root(host), "我的素材");
        UserSheQuActivity mine = next(host, UserSheQuActivity.class);
        waitUntil(() -> "3".equals(((TextView) mine.findViewById(R.id.tv_one)).getText().toString())
                && "3".equals(((TextView) mine.findViewById(R.id.tv_two)).getText().toString()));
        see(mine, "中秋节门店海报,可直接转发。");
        click(mine, R.id.linear_two);
        see(mine, "国庆七天乐,会员专享折扣海报。");
        View downloaded = findPage(mine, com.gartarex.ui.user.UserShuCaiShouXiaZai.class);
        waitUntil(() -> findText(downloaded, "秋冬补水季,预约即送肩颈舒缓一次!") != null);
        views(downloaded, R.id.linear_delete).get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "已删除".equals(toast()));
        waitUntil(() -> "2".equals(((TextView) mine.findViewById(R.id.tv_two)).getText().toString()));
    }

    /** The view of the first fragment of the class, looked for through the nested fragments. */
    static View findPage(androidx.fragment.app.FragmentActivity a, Class<?> type) {
        return findPage(a.getSupportFragmentManager(), type);
    }

    static View findPage(androidx.fragment.app.FragmentManager fm, Class<?> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
            View inner = findPage(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The visible views with the id under root, in screen order. */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        addViews(root, id, out);
        return out;
    }

    static void addViews(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) addViews(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** A user without a role picks one; the renewal popup leads to the purchase. */
    @Test
    public void roleSelectionAndRenewalPopup() {
        user(1, "demo-token-1", 0);
        Host host = open();
        see(host, "资料库");
        Dialog role = null, renew = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv3) != null) role = d;
            if (d.findViewById(R.id.image_xufei) != null) renew = d;
        }
        assertNotNull(role);
        assertNotNull(renew);

        role.findViewById(R.id.tv3).performClick();
        role.findViewById(R.id.btn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText(), dialogText().contains("确定选择(员工)身份"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> AppDroid.getInstance().getUserInfo().getIdentityType() == 3);
        assertEquals(3, new UserDao(AppDroid.getInstance()).getUser().getIdentityType());

        renew.findViewById(R.id.image_xufei).performClick();
        assertFalse(renew.isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("365", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("599", ((TextView) pay.findViewById(R.id.tv_price_two)).getText().toString());
        waitUntil(() -> findText(pay.getWindow().getDecorView(), "支付宝支付") != null);
        tap(pay.getWindow().getDecorView(), "支付宝支付");
        pay.findViewById(R.id.tv_goumai).performClick();
        waitUntil(() -> toast() != null);
        assertTrue(pay.isShowing());
        PayTaskAnswer.set("9000");
        pay.findViewById(R.id.tv_goumai).performClick();
        waitUntil(() -> "支付成功".equals(toast()));
        assertFalse(pay.isShowing());
    }
}
