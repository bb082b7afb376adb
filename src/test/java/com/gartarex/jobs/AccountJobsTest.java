/*
 * Drives the app's account screens end to end under Robolectric against the server of AppTestBase.
 * It covers login by SMS code, by password and by a simulated WeChat answer, session expiry, the
 * agreement page, log out, the account page, the profile nickname and avatar, and setting a new
 * password. Helpers tap views after advancing the main looper, read texts and toasts, open the Me
 * tab of HomeActivity, and store a logged-in user both in AppDroid and in the UserDao database.
 * Results are checked where a person sees them: toasts, screen texts, the next started screen and
 * the stored user.
 */
package com.gartarex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.gartarex.AppDroid;
import com.gartarex.AppTestBase;
import com.gartarex.R;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.ui.home.HomeActivity;
import com.gartarex.ui.study.StudyFragmentTwo;
import com.gartarex.ui.user.SetActivity;
import com.gartarex.ui.user.UserAccountManagerActivity;
import com.gartarex.ui.user.UserDetailsActivity;
import com.gartarex.ui.user.UserFragment;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.user.UserSetPasswordActivity;
import com.gartarex.ui.user.UserXieYiActivity;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yalantis.ucrop.UCropActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

/** Logging in (SMS code, password, WeChat), session expiry, agreements, log out, profile, password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestBase {

    /** Screens of earlier tests stay registered on the default bus: give each test a fresh one. */
    @Before
    public void freshEventBus() throws Exception {
        // With the static field null, EventBus.getDefault() builds a new instance on its next
        // call.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Taps as a person does, a while after the last tap (AntiShake also keeps one of an earlier test, whose clock ran on). */
    private static void tap(View view) {
        AntiShake.check(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // performClick returns false when the view has no click listener, so a tap on an inert or
        // wrong view fails at once.
        assertTrue(view.performClick());
        // Runs whatever the click posted to the main thread before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the requests under way answer (a second). */
    private static void settle() {
        // This waits on the wall clock, not the looper clock, because the server answers on real
        // threads.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static HomeActivity start() {
        // setup() runs the activity through create, start and resume, so the bottom bar and tabs
        // exist.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Opens the Me tab and returns its view. */
    private static View meTab(HomeActivity home) {
        tap(home.findViewById(R.id.bottom_bar_5_btn));
        // The tab is found by type among the manager's fragments, and its view is the root used
        // for the text checks.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) return f.getView();
        }
        throw new AssertionError("no Me tab");
    }

    /** Stores the stand-in's demo user as the login screen does. */
    private static void logInDemoUser() {
        UserInfo user = new UserInfo();
        user.setBusinessId(101);
        user.setPhone("13800000001");
        user.setNickName("林店长");
        user.setIdentityType(1);
        user.setWechatStatus(1);
        user.setToken("demo-token-1");
        AppDroid.getInstance().setUserInfo(user);
        UserDao dao = new UserDao(RuntimeEnvironment.getApplication());
        // deleteAll comes first, so the database holds this user only.
        dao.deleteAll();
        dao.add(user);
    }

    @Test
    public void smsCodeLoginFromMeTab() {
        HomeActivity home = start();
        View me = meTab(home);
        assertEquals("立即登录", text(me, R.id.tv_nike_name));
        tap(me.findViewById(R.id.linear_login));
        UserLoginActivity login = next(home, UserLoginActivity.class);

        type(login, R.id.et_phone, "13800000002");
        tap(login.findViewById(R.id.tv_send_code));
        waitUntil(() -> "验证码已发送".equals(toast()));
        // The code is read from the server's record for this phone, where a person would read it
        // from the SMS.
        type(login, R.id.et_code, server.issuedCode("13800000002"));
        // The agreement must be ticked before login; the next test shows the toast that appears
        // otherwise.
        tap(login.findViewById(R.id.iv_agree));
        tap(login.findViewById(R.id.btn_login));
        waitUntil(login::isFinishing);

        assertEquals("登录成功", toast());
        assertEquals("13800000002", new UserDao(home).getUser().getPhone());
        // The Me tab shows the new user's name and phone without being reopened.
        assertEquals("陈美容师", text(me, R.id.tv_nike_name));
        assertEquals("13800000002", text(me, R.id.tv_phone));
    }

    @Test
    public void smsLoginChecksPhoneAgreementCodeAndCountdown() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        TextView send = login.findViewById(R.id.tv_send_code);
        tap(send);                                    // no phone yet: nothing is sent
        // No toast at all was shown for the empty phone.
        assertEquals(0, ShadowToast.shownToastCount());
        type(login, R.id.et_phone, "1380000");
        tap(send);
        assertEquals("请输入正确的手机号码", toast());

        type(login, R.id.et_phone, "13800000002");
        tap(send);
        waitUntil(() -> "验证码已发送".equals(toast()));
        // While the countdown runs, the send button shows the remaining seconds.
        assertTrue(send.getText().toString().endsWith("秒"));
        String code = server.issuedCode("13800000002");
        tap(send);                                    // no second code while counting down
        assertEquals(code, server.issuedCode("13800000002"));
        // Sixty seconds of looper time end the countdown, and the button offers a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", send.getText().toString());

        // This always types a six-digit code that differs from the issued one: if 000000 was
        // issued, 111111 is typed instead.
        type(login, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请阅读相关协议并勾选", toast());
        tap(login.findViewById(R.id.iv_agree));
        tap(login.findViewById(R.id.btn_login));
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // A failed login leaves no user in memory.
        assertNull(AppDroid.getInstance().getUserInfo());
    }

    @Test
    public void passwordLogin() {
        HomeActivity home = start();
        View me = meTab(home);
        tap(me.findViewById(R.id.linear1));           // my shops: needs a login
        UserLoginActivity login = next(home, UserLoginActivity.class);
        // tv2 switches to the password form, whose fields sit in linear_lay_two.
        tap(login.findViewById(R.id.tv2));
        assertEquals(View.VISIBLE, login.findViewById(R.id.linear_lay_two).getVisibility());
        type(login, R.id.et_phone_two, "13800000003");
        type(login, R.id.et_password, "654321");
        tap(login.findViewById(R.id.iv_agree));
        tap(login.findViewById(R.id.btn_login));
        // A wrong password gives an error toast and leaves the screen open.
        waitUntil(() -> "手机号或密码错误".equals(toast()));

        type(login, R.id.et_password, "123456");
        tap(login.findViewById(R.id.btn_login));
        waitUntil(login::isFinishing);
        assertEquals("张顾问", text(me, R.id.tv_nike_name));
        // A password login stores the typed password with the user.
        assertEquals("123456", new UserDao(home).getUser().getPassword());
    }

    /** WeChat hands its answer to the app's entry screen as its SDK does: an explicit intent with a checksum. */
    private static void weChatAnswers(int errCode, String code) {
        // Builds the response object the SDK would carry, then writes it into a bundle with
        // toBundle.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wx_login_boss";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.gartarex";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        args.launchMode = 1;
        Context app = RuntimeEnvironment.getApplication();
        // The wrapper reports WeChat's package name, so the message is built as if WeChat had sent
        // it.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send returns false when it cannot deliver, which stops the test here.
        assertTrue(MMessageActV2.send(weChat, args));
        // The start is made from the application context, so the intent is read from the
        // application's shadow, not from an activity's.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building WXEntryActivity with that intent is how the app's handler receives the answer.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    @Test
    public void weChatLogin() {
        HomeActivity home = start();
        View me = meTab(home);
        tap(me.findViewById(R.id.linear_login));
        UserLoginActivity login = next(home, UserLoginActivity.class);
        tap(login.findViewById(R.id.iv_weixin));
        assertEquals("请阅读相关协议并勾选", toast());
        tap(login.findViewById(R.id.iv_agree));
        tap(login.findViewById(R.id.iv_weixin));
        // Robolectric has no WeChat app installed, so the app's own request stops at this toast;
        // the answers below are delivered directly.
        assertEquals("您的设备未安装微信客户端", toast());

        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);   // the person said no in WeChat
        // After a cancel, a second of looper time passes and the login screen must stay open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(login.isFinishing());

        weChatAnswers(BaseResp.ErrCode.ERR_OK, "auth-code-1");
        waitUntil(login::isFinishing);
        UserInfo user = new UserDao(home).getUser();
        assertEquals(1, user.getWechatStatus());
        assertTrue(user.getWechatName().startsWith("微信用户"));
        // The WeChat name becomes the displayed nickname on the Me tab.
        assertEquals(user.getWechatName(), text(me, R.id.tv_nike_name));
        // a new user has no role yet: login from the Me header goes on to the study tab
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyFragmentTwo) assertTrue(f.isVisible());
            if (f instanceof UserFragment) assertFalse(f.isVisible());
        }
    }

    /** Opens the profile screen from the Me tab's header. */
    private static UserDetailsActivity profile(HomeActivity home) {
        tap(meTab(home).findViewById(R.id.linear_login));
        return next(home, UserDetailsActivity.class);
    }

    /** Opens the nickname dialog of the profile screen and submits the name. */
    private static void submitNickname(UserDetailsActivity details, String name) {
        tap(details.findViewById(R.id.linear2));
        // The latest dialog's decor view holds the dialog's own views.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_nikename)).setText(name);
        tap(dialog.findViewById(R.id.btn));
    }

    @Test
    public void expiredSessionOpensLoginOnce() {
        logInDemoUser();
        UserDetailsActivity details = profile(start());
        settle();
        // Only the in-memory user is changed, so the next request sends a token the server
        // rejects.
        AppDroid.getInstance().getUserInfo().setToken("expired-token");   // the server no longer knows it

        submitNickname(details, "新名字");
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        UserLoginActivity login = next(details, UserLoginActivity.class);
        assertEquals(3, login.getIntent().getIntExtra("flag", 0));
        // A second rejected submit must not open the login screen again; this is checked after
        // settle().
        submitNickname(details, "新名字");
        settle();
        assertNull(shadowOf(details).getNextStartedActivity());
        // The nickname is unchanged because the update was rejected.
        assertEquals("林店长", text(details.getWindow().getDecorView(), R.id.tv_nike_name));
    }

    @Test
    public void profileNicknameAndRole() {
        logInDemoUser();
        HomeActivity home = start();
        UserDetailsActivity details = profile(home);
        View screen = details.getWindow().getDecorView();
        assertEquals("老板", text(screen, R.id.tv_role));
        assertEquals("13800000001", text(screen, R.id.tv_zhang_hao));

        submitNickname(details, "");                  // an empty name is not sent
        // The dialog stays open after the empty submit.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        submitNickname(details, "小林");
        waitUntil(() -> "小林".equals(text(screen, R.id.tv_nike_name)));
        tap(details.findViewById(R.id.linear_back));
        // The back row finishes the profile screen.
        assertTrue(details.isFinishing());
        // Reopening the Me tab shows the new name, and the database holds it too.
        assertEquals("小林", text(meTab(home), R.id.tv_nike_name));
        assertEquals("小林", new UserDao(home).getUser().getNickName());
    }

    /** Taps the row of the photo-source popup that shows the text. */
    private static void pickSource(UserDetailsActivity details, String row) {
        // All three permissions are granted first, so tapping linear1 is not held up by a runtime
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(details.findViewById(R.id.linear1));
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the row text, ignoring case; the
        // first match is tapped.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    /** The next screen the activity started for an answer (plain starts skipped). */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started != null && started.requestCode < 0);
        return started;
    }

    private static void writePng(OutputStream out, int width, int height) throws Exception {
        // A solid blue bitmap. PNG is lossless, so the quality argument has no effect.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // try-with-resources closes the caller's stream, file or content resolver output, so the
        // data is written before the result is delivered.
        try (OutputStream o = out) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** Waits for the new avatar and reads the uploaded picture back from the server. */
    private static Bitmap uploadedAvatar() throws Exception {
        // The header changes to an upload path once the new avatar has been sent.
        waitUntil(() -> AppDroid.getInstance().getUserInfo().getHeader().contains("/files/upload/"));
        // Reads back the file the server stored, so the size checks apply to what was actually
        // uploaded.
        try (InputStream in = new URL(AppDroid.getInstance().getUserInfo().getHeader()).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromGalleryIsCompressed() throws Exception {
        logInDemoUser();
        UserDetailsActivity details = profile(start());
        tap(details.findViewById(R.id.linear1));       // the person refuses the permissions
        // The fragment tagged RxPermissions holds the pending request; answering it with a denial
        // plays the person refusing.
        details.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(0,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您关闭了相机,文件访问权限,打开后才可操作。", toast());
        // The denial also opens the app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(details).getNextStartedActivity().getAction());

        pickSource(details, "从相册选择");
        ShadowActivity.IntentForResult pick = startedForResult(details);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(details.getFilesDir(), "big.png");
        // A 2600x1300 picture; the uploaded width of 650 is 2600 divided by 4.
        writePng(new FileOutputStream(photo), 2600, 1300);
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(650, uploadedAvatar().getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromCameraIsCropped() throws Exception {
        logInDemoUser();
        // Constants fixed the photo folder when it was first loaded, maybe in an earlier test: keep this test's storage there
        String photos = Constants.DEFAULT_PHOTO_IMAGE_DIR;
        // Everything before /Android/data/ becomes the storage root, so the photo folder resolves
        // under this test's storage.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(photos.substring(0, photos.indexOf("/Android/data/"))));
        UserDetailsActivity details = profile(start());
        // no photo taken: the crop screen fails and says why
        pickSource(details, "拍照");
        ShadowActivity.IntentForResult camera = startedForResult(details);
        // RESULT_OK comes back although nothing was written to the camera output.
        shadowOf(details).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = startedForResult(details);
        UCropActivity failed = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // The crop screen's result code and intent are handed back to the profile screen, as the
        // system would do.
        shadowOf(details).receiveResult(crop.intent, shadowOf(failed).getResultCode(), shadowOf(failed).getResultIntent());
        // The toast is the failure message, so a wrong toast shows up in the report.
        assertTrue(toast(), toast().startsWith("java.io.FileNotFoundException"));

        pickSource(details, "拍照");
        camera = startedForResult(details);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent carries the URI the app expects the photo at, and a 640x480 picture is
        // written there.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePng(details.getContentResolver().openOutputStream(output), 640, 480);
        shadowOf(details).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop = startedForResult(details);
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        ArrayList<View> done = new ArrayList<>();
        // The crop screen's confirm control is found by its Done text.
        cropScreen.getWindow().getDecorView().findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_TEXT);
        tap(done.get(0));
        shadowOf(details).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        Bitmap avatar = uploadedAvatar();
        // The cropped 640x480 photo is uploaded as a 200x200 square.
        assertEquals(200, avatar.getWidth());
        assertEquals(200, avatar.getHeight());
    }

    @Test
    public void newPasswordWithSmsCode() {
        logInDemoUser();
        UserDetailsActivity details = profile(start());
        tap(details.findViewById(R.id.linear5));
        UserSetPasswordActivity reset = next(details, UserSetPasswordActivity.class);
        View ok = reset.findViewById(R.id.btn_ok);
        // Taps on the partly filled form walk through the checks in order: phone, then code, then
        // new password.
        tap(ok);
        assertEquals("请输入电话号码", toast());
        type(reset, R.id.et_phone, "1380000");
        tap(ok);
        // The short phone passes the ok button's check, which asks only that a phone be present;
        // the send button checks the format.
        assertEquals("验证码", toast());
        type(reset, R.id.et_code, "1");
        tap(ok);
        assertEquals("请输入新密码", toast());
        tap(reset.findViewById(R.id.tv_send_code));
        assertEquals("请输入正确的手机号码", toast());

        type(reset, R.id.et_phone, "13800000002");
        tap(reset.findViewById(R.id.tv_send_code));
        waitUntil(() -> "验证码已发送".equals(toast()));
        type(reset, R.id.et_new_password, "abc123");
        tap(ok);
        // The code field still holds 1, so the server rejects it.
        waitUntil(() -> "验证码错误".equals(toast()));
        type(reset, R.id.et_code, server.issuedCode("13800000002"));
        tap(ok);
        waitUntil(() -> "密码修改成功".equals(toast()));
        assertTrue(reset.isFinishing());

        // the new password opens the account
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv2));
        type(login, R.id.et_phone_two, "13800000002");
        type(login, R.id.et_password, "abc123");
        tap(login.findViewById(R.id.iv_agree));
        tap(login.findViewById(R.id.btn_login));
        waitUntil(login::isFinishing);
        // The stored user is the account that was just logged into.
        assertEquals("13800000002", AppDroid.getInstance().getUserInfo().getPhone());
    }

    @Test
    public void agreementOpensFromMeTabAndLogin() {
        HomeActivity home = start();
        View me = meTab(home);
        tap(me.findViewById(R.id.tv_xieyi));
        UserXieYiActivity page = next(home, UserXieYiActivity.class);
        assertEquals("https://www.company.example/ymsyszc.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // tv4 on the login screen opens the same agreement page.
        tap(login.findViewById(R.id.tv4));
        next(login, UserXieYiActivity.class);
    }

    @Test
    public void logOutFromSettings() {
        logInDemoUser();
        HomeActivity home = start();
        View me = meTab(home);
        assertEquals("林店长", text(me, R.id.tv_nike_name));
        tap(me.findViewById(R.id.linear_set));
        SetActivity set = next(home, SetActivity.class);

        tap(set.findViewById(R.id.btn_out));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels: the screen stays and the name is unchanged.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(set.isFinishing());
        assertEquals("林店长", text(me, R.id.tv_nike_name));

        tap(set.findViewById(R.id.btn_out));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(set.isFinishing());
        // Confirming clears the user from memory and from the database, and the Me tab goes back
        // to the login prompt.
        assertNull(AppDroid.getInstance().getUserInfo());
        assertNull(new UserDao(home).getUser());
        assertEquals("立即登录", text(me, R.id.tv_nike_name));
    }

    @Test
    public void accountPageFromSettings() {
        logInDemoUser();
        HomeActivity home = start();
        View me = meTab(home);
        tap(me.findViewById(R.id.linear_set));
        SetActivity set = next(home, SetActivity.class);
        tap(set.findViewById(R.id.linear_account));
        UserAccountManagerActivity account = next(set, UserAccountManagerActivity.class);
        assertEquals("13800000001", text(account.getWindow().getDecorView(), R.id.tv_phone));
        // The stored user's wechatStatus of 1 shows as bound, so tapping the WeChat row only gives
        // a toast.
        assertEquals("已绑定", text(account.getWindow().getDecorView(), R.id.tv_weixin));
        tap(account.findViewById(R.id.linear2));
        assertEquals("已经绑定微信", toast());
    }
}
