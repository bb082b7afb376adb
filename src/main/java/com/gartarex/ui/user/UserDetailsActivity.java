/*
 * Shows the signed-in user's profile (nickname, account phone, avatar and learning role) from the
 * app-wide cached UserInfo and lets the user change the avatar, nickname or role. An avatar change
 * runs permission request, then picker popup, then an event flag back into handlerMeg, then camera
 * or gallery, and ends in an upload under request id updateUser; camera shots are first cropped
 * square with UCrop, while gallery picks are only compressed with Luban. Nickname edits send the
 * same updateUser request. Its success triggers a look_user refetch that merges the header and
 * nickname into the cached record, saves them and sets updateUser so leaving the screen posts a
 * flag 10 event. Role changes use updateUser2, whose look_user2 refetch replaces the stored user
 * outright and posts a flag 37 event.
 */
package com.gartarex.ui.user;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.permission.RxPermissions;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.ui.user.dialog.DialogSelectPic;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.GlideUtils;
import com.gartarex.utils.PermissionUtil;
import com.gartarex.utils.file.FileUtils;
import com.gartarex.utils.screen.ScreenUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen activity on top of BaseActivity; it overrides the base hooks for layout, init, network
 * success and failure, and event-bus messages, and keeps every piece of flow state in the fields
 * below.
 */
public class UserDetailsActivity extends BaseActivity {

    /**
     * Request code for the camera capture; onActivityResult only crops its photo when the result
     * code is RESULT_OK.
     */
    public static final int RESULT_CODE_1 = 201;
    /**
     * Request code for the gallery pick; the matching branch in onActivityResult does not check
     * the result code and is gated only by non-null data.
     */
    public static final int RESULT_CODE_2 = 202;

    /**
     * Bound views; the rows linear1 to linear6, linear_role and linear_back are the click targets
     * dispatched in OnClick.
     */
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.linear4)
    LinearLayout linear4;
    @BindView(R.id.linear5)
    LinearLayout linear5;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.tv_zhang_hao)
    TextView tvZhangHao;
    @BindView(R.id.tv_tip_phone)
    TextView tvTipPhone;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.view_role)
    View viewRole;
    @BindView(R.id.linear_role)
    LinearLayout linearRole;
    @BindView(R.id.linear6)
    LinearLayout linear6;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;

    /**
     * Becomes true when a look_user refetch returns a user, and is never reset; both exit paths
     * read it to decide whether to post the flag 10 refresh event.
     */
    private boolean updateUser = false;

    /**
     * Avatar source picker, created in init and shown through XPopup; it is given this activity's
     * event bus, and flags 8 and 9 on that bus start the camera or gallery in handlerMeg.
     */
    private DialogSelectPic dialogSelectPic;
    private int picType = 0;
    /**
     * All three permissions are requested together, and the result arrives as one Boolean in
     * rxPermissionPic.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private String pathPhoto = "";
    private String pathCrop = "";  //剪切图片之后 图片保存的路径
    private int flag = 2;
    /**
     * File Uri handed to the camera before Android N; mProviderUri is the FileProvider Uri used
     * from N onward. onActivityResult picks whichever matches the running version.
     */
    private Uri mUri;
    private Uri mProviderUri;
    /**
     * Holds the gallery result; it is cleared before each add, so index 0 is always the latest
     * pick.
     */
    private List<Uri> mUris = new ArrayList<>();

    /**
     * Views of the nickname dialog, inflated on the first showNikenameDialog call and reused
     * afterwards.
     */
    private Dialog dialog;
    private Button btn;
    private EditText et_nikename;
    private LinearLayout linear_cancle;
    /**
     * Mirror of the nickname field kept by its TextWatcher; an empty string means there is nothing
     * to submit.
     */
    private String content = "";

    /**
     * Captured once in init; every upload and the look_user refetch read businessId from it, so
     * those paths rely on init having found a signed-in user.
     */
    private UserInfo userInfo;
    /**
     * Local user table: look_user updates the existing row, while look_user2 empties the table and
     * inserts the fresh user.
     */
    private UserDao userDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Pads the top bar under the status bar, uses dark status-bar text, and gives the navigation
     * bar a white background with dark icons.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * With swipe-back off, the back key and the back row are the ways out, and both post the
     * refresh event when the profile changed.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Fills the views from the cached user; no network call is made here, so the screen shows
     * whatever the app last stored.
     */
    @Override
    public void init() {
        userDao = new UserDao(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        if (userInfo != null) {
            // Nickname falls back to the WeChat name, then to an empty label, so an account with
            // neither shows a blank nickname.
            if (!TextUtils.isEmpty(userInfo.getNickName())) {
                tvNikeName.setText(userInfo.getNickName());
            } else if (!TextUtils.isEmpty(userInfo.getWechatName())) {
                tvNikeName.setText(userInfo.getWechatName());
            } else {
                tvNikeName.setText("");
            }

            tvZhangHao.setText(userInfo.getPhone());
            // The user's own header takes priority over the WeChat header; if both are empty the
            // image view keeps its layout default.
            String curHeader = AppDroid.getInstance().getUserInfo().getHeader();
            if (!TextUtils.isEmpty(curHeader)) {
                GlideUtils.getInstance().loadHeadImageView(this, curHeader, ivHeadImage);
            } else {
                String wechatHeader = AppDroid.getInstance().getUserInfo().getWechatHeader();
                if (!TextUtils.isEmpty(wechatHeader)) {
                    GlideUtils.getInstance().loadHeadImageView(this, wechatHeader, ivHeadImage);
                }
            }
        } else {
            // With no cached user, only the password label is set, and every other field keeps its
            // layout text.
            tvPassword.setText("未设置");
        }


        // The picker is built anew on every init call, and wiring its event bus here is what
        // routes the camera and gallery choices back into handlerMeg.
        dialogSelectPic = new DialogSelectPic(UserDetailsActivity.this);
        dialogSelectPic.setEventBus(getEventBus());

        // Maps identityType 0 to 3 to fixed role labels; any other value leaves the role text
        // untouched.
        if (AppDroid.getInstance().getUserInfo() != null) {
            int identityType = AppDroid.getInstance().getUserInfo().getIdentityType();
            if (identityType == 0) {
                tvRole.setText("暂无设置学习角色");
            } else if (identityType == 1) {
                tvRole.setText("老板");
            } else if (identityType == 2) {
                tvRole.setText("店长、顾问");
            } else if (identityType == 3) {
                tvRole.setText("员工");
            }
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_details;
    }

    /**
     * Nothing to load: the initial data comes from the cache, and later data arrives through
     * onSuccess.
     */
    @Override
    public void loadData() {
    }

    /**
     * Consumes the back key by returning true, so the base handling never runs; it posts flag 10
     * first when a refetch has updated the profile, then closes through the app's own activity
     * bookkeeping.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (updateUser) {
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(10);
                getEventBus().post(msgBean);
            }

            AppDroid.getInstance().finishActivity(this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each branch first asks AntiShake about this view id and drops the tap when it returns true,
     * so quick repeated taps on the same row are ignored.
     */
    @OnClick({R.id.linear_back, R.id.linear1, R.id.linear2, R.id.linear3, R.id.linear_role, R.id.linear4, R.id.linear5, R.id.linear6})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (updateUser) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(10);
                    getEventBus().post(msgBean);
                }

                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_role:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                break;
            case R.id.linear1:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // The avatar row goes through the permission request before any picker appears.
                rxPermissionPic();
                break;
            case R.id.linear2:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // The nickname row opens the reusable edit dialog.
                showNikenameDialog();

                break;
            case R.id.linear3:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                break;
            case R.id.linear4:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                showToast("功能开发中");
                break;
            case R.id.linear5:
                if (AntiShake.check(v.getId())) {
                    return;
                }

                // The password row opens the password-setting screen.
                switchTo(this, UserSetPasswordActivity.class, false);
                break;
            case R.id.linear6:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                showToast("功能开发中");
                break;
        }
    }

    /**
     * Flag 8 starts the camera capture and flag 9 the gallery pick; the base class sees every
     * message first.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        switch (msgBean.getFlag()) {
            case 8:
                camera();
                break;
            case 9:
                selectImg();
                break;
        }
    }

    /**
     * Works in two stages: an update response only starts a refetch, and the update id chooses
     * which refetch runs. For example, a role change sends updateUser2, which leads to look_user2
     * and a full record replacement, while an avatar or nickname change sends updateUser, which
     * leads to look_user and a field merge.
     */
    @Override
    protected void onSuccess(int what, InfoResult result) {
        switch (what) {
            case R.id.updateUser:
                // The refetch keeps the progress indicator up; it is hidden in the look_user or
                // look_user2 branch.
                OkEntityRequest<UserInfo> lookUser = new OkEntityRequest<>(R.id.look_user, Constants.look_user, UserInfo.class);
                lookUser.addParams("businessId", userInfo.getBusinessId());
                requestOkhttpEntity(lookUser);
                break;
            case R.id.updateUser2:
                OkEntityRequest<UserInfo> lookUser2 = new OkEntityRequest<>(R.id.look_user2, Constants.look_user, UserInfo.class);
                lookUser2.addParams("businessId", userInfo.getBusinessId());
                requestOkhttpEntity(lookUser2);
                break;
            // Merges only non-empty header and nickname values, so a response that omits a field
            // keeps the cached value rather than blanking it.
            case R.id.look_user: //获取用户信息
                hideProgress();
                UserInfo user = (UserInfo) result.getT();
                if (user != null) {
                    // Set as soon as any user comes back, even if neither field changed, so
                    // leaving will still post the refresh event.
                    updateUser = true;
                    if (!TextUtils.isEmpty(user.getHeader())) {
                        userInfo.setHeader(user.getHeader());
                    }
                    if (!TextUtils.isEmpty(user.getNickName())) {
                        userInfo.setNickName(user.getNickName());
                        tvNikeName.setText(userInfo.getNickName());
                    }

                    // Writes the merged record to the local table and to the app-wide copy, then
                    // redraws the avatar with the same own-header-then-WeChat fallback used in
                    // init.
                    userDao.update(userInfo);
                    AppDroid.getInstance().setUserInfo(userInfo);

                    String curHeader = AppDroid.getInstance().getUserInfo().getHeader();
                    if (!TextUtils.isEmpty(curHeader)) {
                        GlideUtils.getInstance().loadHeadImageView(this, curHeader, ivHeadImage);
                    } else {

                        String wechatHeader = AppDroid.getInstance().getUserInfo().getWechatHeader();
                        if (!TextUtils.isEmpty(wechatHeader)) {
                            GlideUtils.getInstance().loadHeadImageView(this, wechatHeader, ivHeadImage);
                        }
                    }
                }
                break;
            case R.id.look_user2: //获取用户信息
                hideProgress();
                UserInfo user2 = (UserInfo) result.getT();
                // Replaces the app-wide user with the response, then empties the local table and
                // inserts it, so the table holds only this user afterwards.
                if (user2 != null) {
                    AppDroid.getInstance().setUserInfo(user2);
                    userDao.deleteAll();
                    userDao.add(user2);

                    int identityType = user2.getIdentityType();
                    if(identityType == 0){
                        tvRole.setText("暂无设置学习角色");
                    }else if(identityType == 1){
                        tvRole.setText("老板");
                    }else if(identityType == 2){
                        tvRole.setText("店长、顾问");
                    }else if(identityType == 3){
                        tvRole.setText("员工");
                    }
                }

                // Flag 37 is posted whether or not the response carried a user.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(37);
                getEventBus().post(msgBean);

                break;
        }
    }

    /**
     * Only the updateUser and look_user ids are handled here: they show the server description and
     * hide the progress indicator.
     */
    @Override
    protected void onFail(int what, InfoResult result) {
        switch (what) {
            case R.id.updateUser:
            case R.id.look_user:
                showToast(result.getDesc());
                hideProgress();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_2 is the gallery request started in selectImg.
        if (requestCode == RESULT_CODE_2) { // 此处是相册选择 返回的回调，数据在onActivityResult里获取
            // A pick without data is ignored; otherwise the picked Uri replaces any previous one.
            if (data != null) {
                if (mUris != null && mUris.size() > 0) {
                    mUris.clear();
                }
                mUris.add(data.getData());

                // Resolves the content Uri to a file path through the MediaStore data column; a
                // null path ends the flow with no message.
                String realPath = getRealFilePath(mUris.get(0));
                if (realPath == null) {
                    return;
                }
                File file = new File(realPath);

                // Gallery images skip cropping: Luban compresses the file, and onSuccess uploads
                // the compressed file with the same request the crop path builds.
                Luban.with(this)
                        .load(file)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                showProgress("正在提交...");

                                // Upload request: businessId plus the image under files, flagged
                                // as a file request with a header; its updateUser id makes
                                // onSuccess start the look_user refetch.
                                OkSimpleRequest<String> updateUser = new OkSimpleRequest<>(R.id.updateUser, Constants.updateUser);
                                updateUser.addParams("businessId", userInfo.getBusinessId());
                                updateUser.addParams("files", file);
                                updateUser.setFile(true);
                                updateUser.setHeader(true);
                                requestOkhttpSimple(updateUser);

                            }

                            @Override
                            public void onError(Throwable e) {

                                // 当压缩过程出现问题时调用
                            }
                        }).launch();
            }
        } else if (requestCode == RESULT_CODE_1 && resultCode == RESULT_OK) { // 此处是拍照活动 返回的回调，数据在onActivityResult里获取
            // Uses the same Uri that camera() put in EXTRA_OUTPUT for this Android version; if
            // that field is null, cropping is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (mProviderUri != null) {
                    cropRawPhoto(mProviderUri);
                }
            } else {
                if (mUri != null) {
                    cropRawPhoto(mUri);
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (data != null) {
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    showProgress("正在提交...");
                    pathCrop = getRealFilePath(resultUri);
                    OkSimpleRequest<String> updateUser = new OkSimpleRequest<>(R.id.updateUser, Constants.updateUser);
                    updateUser.addParams("businessId", userInfo.getBusinessId());
                    updateUser.addParams("files", new File(pathCrop));
                    updateUser.setFile(true);
                    updateUser.setHeader(true);
                    requestOkhttpSimple(updateUser);
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            // 从UCrop.getError(Intent)中获取错误信息
            if (data != null) {
                // Shows the crop error's string form; the empty-string prefix only turns the
                // Throwable into text.
                showToast("" + UCrop.getError(data));
            }
            // Clears the remembered crop path whether or not error data arrived.
            pathCrop = "";
        }
    }

    /**
     * A single Boolean decides the result: true opens the picker popup, while false shows a toast
     * and sends the user to the app's permission settings through PermissionUtil; the error and
     * completion callbacks do nothing.
     */
    private void rxPermissionPic() {
        RxPermissions rxPermission = new RxPermissions(UserDetailsActivity.this);
        rxPermission.request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            showPicDialog();
                        } else {
                            showToast("您关闭了相机,文件访问权限,打开后才可操作。");

                            //引导用户到设置中去进行设置
                            PermissionUtil.gotoPermission(UserDetailsActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 弹出 拍照 打开相册的dialog
     */
    private void showPicDialog() {
        // Shows the picker as an XPopup custom view; the callback hooks add no behaviour beyond
        // the super call in beforeShow.
        new XPopup.Builder(UserDetailsActivity.this)
                .setPopupCallback(new SimpleCallback() {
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

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }

                })
                .asCustom(dialogSelectPic)
                .show();
    }

    /**
     * Makes sure the photo directory exists, then names the output after the current time in
     * milliseconds, so each capture gets its own file.
     */
    private void camera() {
        FileUtils.getInstance().createPhotoDirectory();
        File file = new File(Constants.DEFAULT_PHOTO_IMAGE_DIR,
                System.currentTimeMillis() + ".png");
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // 1 判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, file Uris in intents raise FileUriExposedException, so a
            // FileProvider content Uri is used; the authority string must match the provider
            // declared for the app, and the flag lets the camera app use that Uri.
            mProviderUri = FileProvider.getUriForFile(UserDetailsActivity.this, "com.gartarex.fileprovider", file);
            //参数->URI->文件路径

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授权   intent中设置ContentUri和授读权限
        } else {
            // Older versions accept a plain file Uri for the camera output.
            mUri = Uri.fromFile(file);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }
        try {
            // The request code RESULT_CODE_1 is what onActivityResult uses to send the photo to cropping.
            startActivityForResult(cameraIntent, RESULT_CODE_1);
        } catch (ActivityNotFoundException ativityNot) {
            // Thrown when no activity can handle the capture intent; the user gets a toast and no
            // request is started.
            showToast("摄像头未准备好!");
        }
    }


    /**
     * 选择图片
     */
    private void selectImg() {
        FileUtils.getInstance().createPhotoDirectory();

        // Picks from the external images collection; the result returns under RESULT_CODE_2.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RESULT_CODE_2);
    }

    /**
     * Starts UCrop on the captured photo with a 1:1 aspect ratio, output capped at 200 by 200
     * pixels, no grid lines, hidden bottom controls and a primary-coloured toolbar and frame. The
     * cropped file gets a fresh time-based name in the photo directory, and the result returns in
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private void cropRawPhoto(Uri uri) {

        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setCropFrameColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setCropGridColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setToolbarWidgetColor(getColor(this, R.color.white));
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);// 设置缩放 旋转 等手势
        options.setCropGridColumnCount(0);  // 设置竖线的个数
        options.setCropGridRowCount(0); // 设置横线的个数

        options.setHideBottomControls(true); //true表示 下面的旋转等按钮全部隐藏   false表示显示

        options.setFreeStyleCropEnabled(true);
        Uri destinationUri = Uri.fromFile(new File(Constants.DEFAULT_PHOTO_IMAGE_DIR, System.currentTimeMillis() + ".png"));
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(200, 200)
                .withOptions(options)
                .start(UserDetailsActivity.this);
    }


    /**
     * 通过URI的路径，得到文件的路径
     */
    private String getRealFilePath(final Uri contentUri) {
        // Null input gives null. A Uri with no scheme or a file scheme yields its path; a content
        // Uri is looked up in the MediaStore data column; any other scheme yields null.
        if (null == contentUri) return null;
        final String scheme = contentUri.getScheme();
        String data = null;
        if (scheme == null)
            data = contentUri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = contentUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(contentUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider has no data column, and then the
                    // result stays null.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed on every path once it has been obtained, even when it has
                // no rows.
                cursor.close();
            }
        }
        return data;
    }


    /**
     * Built once: the cancel row dismisses the dialog, and the dialog ignores outside taps and the
     * back key, so cancel or submit are the only exits. Later calls skip the setup and only reset
     * the text, content and button look before showing it again.
     */
    private void showNikenameDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_update_nikename, null);
            btn = view1.findViewById(R.id.btn);
            et_nikename = view1.findViewById(R.id.et_nikename);
            linear_cancle = view1.findViewById(R.id.linear_cancle);
            linear_cancle = view1.findViewById(R.id.linear_cancle);
            linear_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });


            et_nikename.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps content in step with the field and swaps the button background, shape4
                    // when empty and shape5 otherwise, as the user types.
                    if (!TextUtils.isEmpty(s.toString())) {
                        content = s.toString();
                    } else {
                        content = "";
                    }

                    if (TextUtils.isEmpty(content)) {
                        btn.setBackgroundResource(R.drawable.shape4);
                    } else {
                        btn.setBackgroundResource(R.drawable.shape5);
                    }
                }
            });

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submits only non-empty text; the request reuses the updateUser id, so its
                    // success runs the look_user merge that refreshes the nickname label.
                    if (!TextUtils.isEmpty(content)) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }


                        showProgress("正在提交...", true);
                        OkSimpleRequest<String> updateUser2 = new OkSimpleRequest<>(R.id.updateUser, Constants.updateUser);
                        updateUser2.addParams("businessId", userInfo.getBusinessId());
                        updateUser2.addParams("nickName", et_nikename.getText().toString());
                        updateUser2.setHeader(true);
                        updateUser2.setFile(true);
                        requestOkhttpSimple(updateUser2);
                    }

                }
            });

            dialog.setContentView(view1);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            View view2 = window.getDecorView();
            view2.getWindowVisibleDisplayFrame(rect);
            // Stretches the window to the full screen width.
            wlp.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(wlp);
            dialog.setCanceledOnTouchOutside(false);//点击外部不会dismiss。
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Clearing the field also fires afterTextChanged, but content and the button look are
            // reset here explicitly as well.
            content = "";
            et_nikename.setText("");
            btn.setBackgroundResource(R.drawable.shape4);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private Dialog dialogSelect;
    private TextView tv1Select;
    private TextView tv2Select;

    /**
     * Bottom sheet with two choices: the first dismisses it and opens the role dialog, the second
     * only dismisses it. The back key closes it but outside taps do not, and later calls just show
     * it again.
     */
    private void showSelectDialog() {
        if (dialogSelect == null) {
            dialogSelect = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_select_role2, null);
            tv1Select = view1.findViewById(R.id.tv_select1);
            tv2Select = view1.findViewById(R.id.tv_select2);
            tv1Select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelect.dismiss();
                    showSelectRoleDialog();
                }
            });
            tv2Select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelect.dismiss();
                }
            });


            dialogSelect.setContentView(view1);
            Window window = dialogSelect.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view2 = window.getDecorView();
            view2.getWindowVisibleDisplayFrame(rect);
            wlp.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(wlp);
            dialogSelect.setCanceledOnTouchOutside(false);//点击外部不会dismiss。
            dialogSelect.setCancelable(true);
            dialogSelect.show();
        } else {
            if (!dialogSelect.isShowing()) {
                dialogSelect.show();
            }
        }
    }

    private Dialog dialogRole;
    private Button btnRole;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    /**
     * Selected role sent as identityType; it starts at 1 and is set by the option taps in the role
     * dialog.
     */
    private int type = 1;

    /**
     * Four options set type to 1 to 4 and highlight the chosen one with shape58 and the primary
     * colour, while resetting the other three to shape57 and black. Confirm dismisses the dialog
     * and sends identityType under updateUser2, which leads to the look_user2 refetch.
     */
    private void showSelectRoleDialog() {
        if (dialogRole == null) {
            dialogRole = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_select_role, null);
            tv1 = view1.findViewById(R.id.tv1);
            tv2 = view1.findViewById(R.id.tv2);
            tv3 = view1.findViewById(R.id.tv3);
            tv4 = view1.findViewById(R.id.tv4);
            btn = view1.findViewById(R.id.btn);
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 1;
                    tv1.setBackgroundResource(R.drawable.shape58);
                    tv1.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.colorPrimary));
                    tv2.setBackgroundResource(R.drawable.shape57);
                    tv2.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.black));
                    tv3.setBackgroundResource(R.drawable.shape57);
                    tv3.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.black));
                    tv4.setBackgroundResource(R.drawable.shape57);
                    tv4.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.black));
                }
            });
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 2;
                    tv1.setBackgroundResource(R.drawable.shape57);
                    tv1.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.black));
                    tv2.setBackgroundResource(R.drawable.shape58);
                    tv2.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.colorPrimary));
                    tv3.setBackgroundResource(R.drawable.shape57);
                    tv3.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.black));
                    tv4.setBackgroundResource(R.drawable.shape57);
                    tv4.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.black));
                }
            });
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 3;
                    tv1.setBackgroundResource(R.drawable.shape57);
                    tv1.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.black));
                    tv2.setBackgroundResource(R.drawable.shape57);
                    tv2.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.black));
                    tv3.setBackgroundResource(R.drawable.shape58);
                    tv3.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.colorPrimary));
                    tv4.setBackgroundResource(R.drawable.shape57);
                    tv4.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.black));
                }
            });
            tv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 4;
                    tv1.setBackgroundResource(R.drawable.shape57);
                    tv1.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.black));
                    tv2.setBackgroundResource(R.drawable.shape57);
                    tv2.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.black));
                    tv3.setBackgroundResource(R.drawable.shape57);
                    tv3.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.black));
                    tv4.setBackgroundResource(R.drawable.shape58);
                    tv4.setTextColor(ContextCompat.getColor(UserDetailsActivity.this, R.color.colorPrimary));
                }
            });
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogRole.dismiss();
                    showProgress("正在设置...");
                    OkSimpleRequest<String> updateUser2 = new OkSimpleRequest<>(R.id.updateUser2, Constants.updateUser);
                    // businessId comes from the app-wide user here, not from the userInfo field.
                    updateUser2.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
                    updateUser2.addParams("identityType", type);
                    updateUser2.setFile(true);
                    updateUser2.setHeader(true);
                    requestOkhttpSimple(updateUser2);
                }
            });

            dialogRole.setContentView(view1);
            Window window = dialogRole.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            View view2 = window.getDecorView();
            view2.getWindowVisibleDisplayFrame(rect);
            wlp.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(wlp);
            dialogRole.setCanceledOnTouchOutside(false);//点击外部不会dismiss。
            dialogRole.setCancelable(true);
            dialogRole.show();
        } else {
            if (!dialogRole.isShowing()) {
                dialogRole.show();
            }
        }
    }

    /**
     * 读取图片尺寸，按目标尺寸计算采样率后解码图片
     *
     * @param data 图片数据
     */
    public void bitmapFactory(Uri data) {
        //如果是系统的相册（本地）返回形式类似于以下：content://com.android.providers.media.documents/document/image%3A14233
        //如果是经过其他软件（例如各种相机之类的）修改过，其地址是存在格式为：content://media/external/images/media/14234
        String[] pojo = {MediaStore.Images.Media.DATA};
        // Reads the file path from the first row of the data column.
        Cursor cursor = getContentResolver().query(data, pojo, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(pojo[0]);
        String picturePath = cursor.getString(columnIndex);
        cursor.close();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);

        int set_width = 500;
        int set_height = 50;
        options.inJustDecodeBounds = false;
        options.inSampleSize = caculateSampleSize(options, set_width, set_height);
        BitmapFactory.decodeFile(picturePath, options);
    }

    /**
     * Returns the largest power of two that keeps half the image above the target size. For
     * example, a 2000 by 400 image with targets 500 and 50 halves to 1000 by 200; ret=2 gives 500
     * by 100, and 100 is still above 50, so ret=4 gives 250 by 50, where both checks fail, and the
     * result is 4. An image within both targets returns 1.
     */
    private int caculateSampleSize(BitmapFactory.Options opt, int set_width, int set_height) {
        int ret = 1;
        int picWidth = opt.outWidth;
        int picHeight = opt.outHeight;
        if (picWidth > set_width || picHeight > set_height) {
            int halfWidth = picWidth / 2;
            int halfHeight = picHeight / 2;
            while (halfWidth / ret > set_width || halfHeight / ret > set_height)
                ret *= 2;
        }
        return ret;
    }
}
