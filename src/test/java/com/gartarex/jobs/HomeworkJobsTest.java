/*
 * Robolectric tests of the School tab's homework screens, driven through a real HomeActivity
 * against the server supplied by AppTestBase. openSchool builds the activity, stores it in the app
 * and home fields, opens the tab and waits for the progress list. The tests then use dialogs,
 * permission answers and picker results to submit, view and revise homework. The shared helpers
 * have distinct jobs. until polls a condition while advancing the main looper. find searches
 * visible TextViews by exact text. child searches nested fragments. pick feeds a file to the add
 * entry of a form list. After each test, close tears the activity down so that it no longer
 * receives app events.
 */
package com.gartarex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.AppDroid;
import com.gartarex.AppTestBase;
import com.gartarex.R;
import com.gartarex.bean.zuoye.SchoolFileListBean;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.ui.home.HomeActivity;
import com.gartarex.ui.school.SchoolFragment;
import com.gartarex.ui.school.SchoolHistoryActivity;
import com.gartarex.ui.school.SchoolProgressFragment;
import com.gartarex.ui.school.SchoolResultFragment;
import com.gartarex.ui.school.SchoolResultFragmentOne;
import com.gartarex.ui.school.SchoolResultFragmentTwo;
import com.gartarex.ui.school.adapter.SelectUserMissionRecordListAdapter;
import com.gartarex.ui.views.image.ImagePreviewActivity;
import com.gartarex.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** The homework jobs of the School tab, from the launcher on, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough that the lists lay out all their rows
public class HomeworkJobsTest extends AppTestBase {

    /**
     * Each test gets a fresh folder, which JUnit deletes afterwards; the picked images and files
     * are created there.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stays null until a test builds the activity; close relies on this to skip teardown.
     */
    private ActivityController<HomeActivity> app;
    private HomeActivity home;

    /** The demo user is logged in and has let the app use storage. */
    @Before
    public void loggedIn() {
        // logIn comes from AppTestBase and stores the demo user before any screen is built.
        logIn();
        // Granting both storage permissions up front lets the pickers open without a permission
        // request. submitFormChecksShowTheirMessages denies them again to test the refusal path.
        shadowOf(AppDroid.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Ends the screen, so that it hears no more of the app's events. */
    @After
    public void close() {
        // Outstanding requests are settled while the activity is still alive, before it is
        // destroyed.
        settleRequests();
        // The lifecycle is driven in order (pause, stop, destroy), so the activity's teardown
        // callbacks run.
        if (app != null) app.pause().stop().destroy();
    }

    @Test
    public void homeworkListShowsEachStateAndOpensTheSubmission() throws Exception {
        View list = openSchool();
        assertNotNull(find(list, "店长训练营第一周作业"));
        assertNotNull(find(list, "50%"));
        assertEquals("已完成", label(list, "提交一份门店晨会记录").getText().toString());
        assertEquals("审批中", label(list, "整理本周顾客回访名单").getText().toString());
        assertEquals("提交作业", label(list, "制定下月员工排班表").getText().toString());
        assertEquals("需修改", label(list, "拍一组门店陈列照片").getText().toString());

        // read-only view of a finished one; its document is downloaded and handed to the reader
        sameNamed("晨会记录.docx");
        label(list, "提交一份门店晨会记录").performClick();
        View look = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertNotNull(find(look, "已完成"));
        assertNotNull(find(look, "晨会记录修改稿,补充了巡店内容"));
        assertTrue(((TextView) look.findViewById(R.id.tv_time)).getText().length() > 0);
        // The attachment row appears only after the submission's details load, so the test polls
        // for it instead of asserting at once.
        until(() -> find(look, "晨会记录.docx") != null);
        ((View) find(look, "晨会记录.docx").getParent()).findViewById(R.id.tv_look_file).performClick();
        // Download and hand-off happen asynchronously; the test waits until an activity has been
        // queued to start.
        until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, reader.getAction());
        assertTrue(reader.getData().getPath().endsWith("/晨会记录.docx"));
        // The reader's file must not hold the decoy's text, so the app did not just reuse the file
        // of the same name.
        assertNotEquals("另一个文件", new String(read(home, reader)));

        // revise view: its "retry" opens the submit form for that homework
        look.findViewById(R.id.linear_close).performClick();
        label(list, "拍一组门店陈列照片").performClick();
        Dialog revise = ShadowDialog.getLatestDialog();
        assertNotNull(find(revise.findViewById(android.R.id.content), "陈列照片一张"));
        assertNotNull(find(revise.findViewById(android.R.id.content), "需修改"));
        revise.findViewById(R.id.tv_retry_submit).performClick();
        Dialog submit = ShadowDialog.getLatestDialog();
        // Retry replaces the revise dialog with the submit form instead of stacking on it.
        assertTrue(submit.isShowing() && !revise.isShowing());
        assertEquals("拍一组门店陈列照片", ((TextView) submit.findViewById(R.id.tv_zuoye_title)).getText().toString());
    }

    @Test
    public void homeworkIsSubmittedWithPhotoFileAndText() throws Exception {
        View list = openSchool();
        label(list, "制定下月员工排班表").performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        View content = form.findViewById(android.R.id.content);
        // After one picked photo the list holds two rows: the photo and the trailing add entry.
        pick(content, R.id.recyclerview1, image(tmp.newFile("desk.png")));
        until(() -> count(form.findViewById(R.id.recyclerview1)) == 2);
        File plan = tmp.newFile("plan.pdf");
        Files.write(plan.toPath(), "%PDF-1.4\n".getBytes()); // the OSS SDK refuses to upload an empty file
        pick(content, R.id.recyclerview2, plan);
        until(() -> find(content, "plan.pdf") != null);
        ((TextView) form.findViewById(R.id.et_remark)).setText("  下月排班见附件  ");
        form.findViewById(R.id.linear_submit).performClick();

        // The toast alone is not enough, because the form must also have closed after success.
        until(() -> "提交成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) && !form.isShowing());
        // The progress list refreshes after the submission, and the homework's label changes from
        // submit to pending approval.
        until(() -> "审批中".equals(label(progress().getView(), "制定下月员工排班表").getText().toString()));
        // both went to the object store (the stand-in server's), under the user's homework folder
        List<String> stored = new ArrayList<>(server.objects().keySet());
        // Exactly two objects are stored: the photo and the PDF.
        assertEquals(2, stored.size());
        // The photo is stored as a renamed JPEG matching luban*.jpg, not as desk.png, while the
        // PDF keeps its name. Each file sits in its own 32-hex-digit folder under the user's id,
        // 101.
        for (String path : stored) assertTrue(path, path.matches("example-bucket/assignment/101/assignment/[0-9a-f]{32}/(luban.*\\.jpg|plan\\.pdf)"));
        // and the submission holds the trimmed text and both files at their stored addresses
        label(progress().getView(), "制定下月员工排班表").performClick();
        View look = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        until(() -> find(look, "plan.pdf") != null);
        assertNotNull(find(look, "下月排班见附件"));
        // One image row on the view dialog is the uploaded photo.
        assertEquals(1, count(look.findViewById(R.id.recyclerview11)));
        look.findViewById(R.id.tv_his).performClick();
        RecyclerView records = next(home, SchoolHistoryActivity.class).findViewById(R.id.recyclerView);
        until(() -> count(records) == 1);
        Set<String> paths = new HashSet<>();
        // The history adapter's first record carries the file list with the addresses saved on the
        // server.
        for (SchoolFileListBean f : ((SelectUserMissionRecordListAdapter) records.getAdapter()).getDataSource().get(0).getFileList()) {
            paths.add(f.getFilePath());
        }
        Set<String> urls = new HashSet<>();
        // Each stored key becomes its public URL by dropping the bucket prefix and putting the
        // bucket's host in front.
        for (String key : stored) urls.add("https://example-bucket.oss.example/" + key.substring("example-bucket/".length()));
        // Sets are compared because the order of uploads and of the returned file list is not
        // fixed.
        assertEquals(urls, paths);
    }

    @Test
    public void schoolTabAsksToLogInAndLoadsOnceLoggedIn() {
        // Both the stored user and the in-memory user are removed, so the app starts logged out.
        new UserDao(AppDroid.getInstance()).deleteAll();
        AppDroid.getInstance().setUserInfo(null);
        app = Robolectric.buildActivity(HomeActivity.class).setup();
        home = app.get();
        home.findViewById(R.id.bottom_bar_3_btn).performClick();
        // Once logged out, the progress fragment still attaches, and the toast asks the user to
        // log in.
        until(() -> progress() != null && progress().getView() != null);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        // what the login screen does on success
        logIn();
        // A MsgBean with flag 1 posted on the default EventBus is the login-success signal the
        // School tab reacts to by loading its list.
        MsgBean loggedIn = new MsgBean();
        loggedIn.setFlag(1);
        EventBus.getDefault().post(loggedIn);
        until(() -> find(progress().getView(), "拍一组门店陈列照片") != null);
    }

    @Test
    public void submitFormChecksShowTheirMessages() throws Exception {
        View list = openSchool();
        label(list, "制定下月员工排班表").performClick();
        View form = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Submitting with no text and no attachments is refused with a message, and the form stays
        // open.
        form.findViewById(R.id.linear_submit).performClick();
        assertEquals("请填写提交内容", ShadowToast.getTextOfLatestToast());

        // A .zip is not an accepted type, so nothing is added.
        pick(form, R.id.recyclerview2, tmp.newFile("notes.zip"));
        assertEquals("请选择正确的文件", ShadowToast.getTextOfLatestToast());
        File big = tmp.newFile("big.pdf");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // 21 × 1024 × 1024 = 22,020,096 bytes, just over the 20 MB limit the message names,
            // without writing any data.
            f.setLength(21L * 1024 * 1024);
        }
        pick(form, R.id.recyclerview2, big);
        assertEquals("文件大小不得大于20MB", ShadowToast.getTextOfLatestToast());
        // The five accepted types are tested, with an upper-case extension among them.
        for (String name : new String[]{"a.TXT", "b.docx", "c.mp3", "d.mp4", "e.jpg"}) pick(form, R.id.recyclerview2, tmp.newFile(name));
        // Six rows are the five files plus the add entry.
        assertEquals(6, count(form.findViewById(R.id.recyclerview2)));
        tapAdd(form, R.id.recyclerview2);
        assertEquals("最多上传5个文件", ShadowToast.getTextOfLatestToast());
        // With the file list full, tapping add shows the limit toast and starts no picker.
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        // Five photos are added one at a time. Each pick waits for its row: for i = 0 the list
        // expects 2 rows, and for i = 4 it expects 6.
        for (int i = 0; i < 5; i++) {
            pick(form, R.id.recyclerview1, image(tmp.newFile("p" + i + ".png")));
            // n copies i + 2 into an effectively final local so the lambda can use it.
            int n = i + 2;
            until(() -> count(form.findViewById(R.id.recyclerview1)) == n);
        }
        tapAdd(form, R.id.recyclerview1);
        assertEquals("最多上传5张图片", ShadowToast.getTextOfLatestToast());

        // without storage access nothing is picked and the settings open
        ((RecyclerView) form.findViewById(R.id.recyclerview1)).scrollToPosition(0);
        until(() -> find(form.findViewById(R.id.recyclerview1), "×") != null);
        ((View) find(form.findViewById(R.id.recyclerview1), "×").getParent()).performClick();
        shadowOf(AppDroid.getInstance()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tapAdd(form, R.id.recyclerview1);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The denial is delivered by calling onRequestPermissionsResult directly with one result
        // per requested permission, two here.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("开启文件访问权限", ShadowToast.getTextOfLatestToast());
        // After the denial the app opens its own details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void refusedSubmissionKeepsTheForm() {
        View list = openSchool();
        label(list, "制定下月员工排班表").performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.et_remark)).setText("排班初稿");
        // With the server stopped, the submit request fails.
        server.stop();
        form.findViewById(R.id.linear_submit).performClick();
        until(() -> "服务器断开连接!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A failed submission leaves the form open with the typed text intact, so the user can
        // retry.
        assertTrue(form.isShowing());
        assertEquals("排班初稿", ((TextView) form.findViewById(R.id.et_remark)).getText().toString());
    }

    @Test
    public void resultsShowAllOrCompletedAndOpenAttachments() throws Exception {
        openSchool();
        ((View) find(child(home, SchoolFragment.class).getView().findViewById(R.id.magic_indicator), "结果")).performClick();
        SchoolResultFragmentOne all = child(home, SchoolResultFragmentOne.class);
        until(() -> find(all.getView(), "整理本周顾客回访名单") != null);
        assertEquals("未提交", label(all.getView(), "制定下月员工排班表").getText().toString());
        assertEquals("待修改", label(all.getView(), "拍一组门店陈列照片").getText().toString());
        // The row is two levels above the title view; the attachment and description are searched
        // within that row.
        View row = (View) label(all.getView(), "整理本周顾客回访名单").getParent().getParent();
        assertNotNull(find(row, "本周回访名单共12位"));
        // the attached file is downloaded and handed to the reader
        sameNamed("回访名单.xlsx");
        // The file name shows once the row's attachments are bound.
        until(() -> find(row, "回访名单.xlsx") != null);
        ((View) find(row, "回访名单.xlsx").getParent()).findViewById(R.id.tv_look_file).performClick();
        until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, reader.getAction());
        assertTrue(reader.getData().getPath().endsWith("/回访名单.xlsx"));
        assertNotEquals("另一个文件", new String(read(home, reader)));

        // The results page has its own inner tab strip, which switches between all results and
        // completed results.
        View resultTabs = child(home, SchoolResultFragment.class).getView().findViewById(R.id.magic_indicator);
        ((View) find(resultTabs, "已完成")).performClick();
        SchoolResultFragmentTwo done = child(home, SchoolResultFragmentTwo.class);
        until(() -> find(done.getView(), "写一篇开业活动方案") != null);
        assertNotNull(find(done.getView(), "提交一份门店晨会记录"));
        // The pending homework is absent from the completed list.
        assertNull(find(done.getView(), "整理本周顾客回访名单"));
        // an attached image opens in the image viewer
        View doneRow = (View) label(done.getView(), "写一篇开业活动方案").getParent().getParent();
        // Polling for exactly one image row gives the inner list time to lay out before its first
        // child is tapped.
        until(() -> ((ViewGroup) doneRow.findViewById(R.id.recyclerview11)).getChildCount() == 1);
        ((ViewGroup) doneRow.findViewById(R.id.recyclerview11)).getChildAt(0).findViewById(R.id.image_look).performClick();
        // The image tap starts the viewer directly, so no polling is needed.
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), viewer.getComponent().getClassName());
    }

    @Test
    public void historyListsEverySubmissionOfOneHomework() throws Exception {
        openSchool();
        ((View) find(child(home, SchoolFragment.class).getView().findViewById(R.id.magic_indicator), "结果")).performClick();
        SchoolResultFragmentOne all = child(home, SchoolResultFragmentOne.class);
        until(() -> find(all.getView(), "提交一份门店晨会记录") != null);
        View row = (View) label(all.getView(), "提交一份门店晨会记录").getParent().getParent();
        row.findViewById(R.id.tv_his).performClick();
        SchoolHistoryActivity history = next(home, SchoolHistoryActivity.class);
        View records = history.findViewById(R.id.recyclerView);
        // The history loads asynchronously, so the test waits for the earlier submission's text
        // before checking the title and count.
        until(() -> find(records, "晨会记录初稿") != null);
        assertEquals("提交一份门店晨会记录", ((TextView) history.findViewById(R.id.tv_title)).getText().toString());
        // Two records are expected: the first draft, marked for revision, and the revised version,
        // marked done.
        assertEquals(2, count(records));
        View first = (View) find(records, "晨会记录初稿").getParent();
        assertEquals("待修改", ((TextView) first.findViewById(R.id.tv_state)).getText().toString());
        View last = (View) find(records, "晨会记录修改稿,补充了巡店内容").getParent();
        assertEquals("已完成", ((TextView) last.findViewById(R.id.tv_state)).getText().toString());
        // a file of an earlier submission opens in the reader, not another file of the same name
        sameNamed("晨会记录.docx");
        // The file is looked for only in the later record's row.
        until(() -> find(last, "晨会记录.docx") != null);
        ((View) find(last, "晨会记录.docx").getParent()).findViewById(R.id.tv_look_file).performClick();
        // The reader is started from the history activity, so its shadow is queried, not home's.
        until(() -> shadowOf(history).peekNextStartedActivity() != null);
        Intent reader = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, reader.getAction());
        // Reading through home's content resolver works for any URI the reader was given.
        assertNotEquals("另一个文件", new String(read(home, reader)));
    }

    /** Leaves another file of that name where the downloads go. */
    static void sameNamed(String name) throws Exception {
        // Constants.ROOT_FILE_PATH is where the app saves downloads. mkdirs covers a fresh run
        // where the folder is missing.
        File other = new File(Constants.ROOT_FILE_PATH, name);
        other.getParentFile().mkdirs();
        Files.write(other.toPath(), "另一个文件".getBytes());
    }

    /** The bytes of the file the reader was handed. */
    static byte[] read(Activity from, Intent reader) throws Exception {
        // The file is opened through the content resolver by the intent's URI, as a reader app
        // would open it; try-with-resources closes the stream.
        try (InputStream in = from.getContentResolver().openInputStream(reader.getData())) {
            return in.readAllBytes();
        }
    }

    @Test
    public void historyPageThatFailsEndsTheFooterLoading() {
        View list = openSchool();
        label(list, "提交一份门店晨会记录").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_his).performClick();
        // The qualifiers change before next builds the history screen. That screen then gets a
        // short window, so scrolling reaches the footer and asks for the next page.
        RuntimeEnvironment.setQualifiers("+h360dp"); // a phone the two records fill
        SchoolHistoryActivity history = next(home, SchoolHistoryActivity.class);
        RecyclerView records = history.findViewById(R.id.recyclerView);
        View refresh = history.findViewById(R.id.refreshLayout);
        // The first page is loaded while the server is still up.
        until(() -> count(records) == 2);
        // the next page fails: the footer stops loading, so a pull-up can ask for it again
        server.stop();
        // A large scroll is enough to reach the end of the two rows and trigger loading more.
        records.scrollBy(0, 10000);
        // The footer shows its loading text while the request is outstanding.
        assertNotNull(find(refresh, "正在加载..."));
        // settleRequests lets the failed request finish, and the footer resets to its pull-up
        // prompt.
        settleRequests();
        assertNotNull(find(refresh, "上拉加载更多"));
    }

    /** Taps the add entry (the last one) of the form's photo or file list, scrolling to it first. */
    private static void tapAdd(View form, int listId) {
        RecyclerView list = form.findViewById(listId);
        // The add entry is the last row. Scrolling there first makes sure it is laid out, because
        // find skips rows that are not attached.
        list.scrollToPosition(count(list) - 1);
        // The label text depends on the list: photos for recyclerview1, files otherwise.
        String add = listId == R.id.recyclerview1 ? "+ 图片" : "+ 文件";
        until(() -> find(list, add) != null);
        ((View) find(list, add).getParent()).performClick();
    }

    /** Taps the add entry of the list and answers the picker with the file. */
    private void pick(View form, int listId, File file) {
        tapAdd(form, listId);
        // The add tap must start a picker for a result. When no picker is started, request is null
        // and the next line fails.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The picker's answer is a file URI in the result's data, as a picker app returns it.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The number of rows in the list. */
    private static int count(View list) {
        // The count comes from the adapter, so rows not yet laid out are counted, and the add
        // entry counts as one row.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** A small real PNG image in the file. */
    private static File image(File file) throws Exception {
        // A new image is all zeros (black). Writing it through ImageIO makes a valid PNG that
        // image decoding accepts.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Starts the app, opens the School tab and waits for the homework list; returns its view. */
    private View openSchool() {
        // setup runs the activity through create, start and resume, so it is visible before the
        // tab is tapped.
        app = Robolectric.buildActivity(HomeActivity.class).setup();
        home = app.get();
        home.findViewById(R.id.bottom_bar_3_btn).performClick();
        // The check for a known homework title shows that the list has loaded, not just that the
        // fragment exists.
        until(() -> progress() != null && find(progress().getView(), "拍一组门店陈列照片") != null);
        return progress().getView();
    }

    /** Waits as waitUntil does, letting the screen draw its frames (lists lay out their rows then). */
    private static void until(BooleanSupplier condition) {
        // Each poll first advances the main looper by 20 ms, so posted work, animations and layout
        // passes run before the condition is checked again.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private SchoolProgressFragment progress() {
        return child(home, SchoolProgressFragment.class);
    }

    /** The fragment of this type on the screen, at any depth. */
    private static <T extends Fragment> T child(FragmentActivity activity, Class<T> type) {
        // The search starts from the activity's top-level fragments.
        return child(activity.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Depth-first search: each fragment is checked before its children, and the first match in
     * list order wins. Returns null when no fragment of the type is attached.
     */
    private static <T extends Fragment> T child(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T c = child(f.getChildFragmentManager().getFragments(), type);
            if (c != null) return c;
        }
        return null;
    }

    /** The status label in the row of the homework with this title. */
    private static TextView label(View list, String title) {
        // The title view's parent is the row, and tv_label is looked up inside that row.
        return ((View) find(list, title).getParent()).findViewById(R.id.tv_label);
    }

    /** The visible text view showing exactly this text, or null. */
    static TextView find(View view, String text) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden rows and
        // dialogs are not matched.
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        // Only the full text counts; a substring does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        // Children are searched in order, and the first match found is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
