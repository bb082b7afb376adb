/*
 * Runs a phone-number login screen with two modes, SMS code and password, plus WeChat
 * authorization, and all three send the same login request. Text watchers copy each field into a
 * string field and recompute the readiness flags and button colors. The click handler checks those
 * flags and the agreement flag before it builds a request. Replies come back through onSuccess and
 * onFail, keyed by request id. A successful login stores the user in the app singleton and in
 * UserDao, posts an event-bus message and closes the screen. The countdown timer labels the
 * send-code button, and that label blocks repeat sends.
 */
package com.gartarex.ui.user;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.ShopUserDao;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.MD5Utils;
import com.gartarex.utils.SpUtil;
import com.gartarex.utils.screen.ScreenUtil;

import java.util.List;

public class UserLoginActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.iv)
    CircleImageView iv;
    @BindView(R.id.linear_lay_one)
    LinearLayout linearLayOne;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.linear_lay_two)
    LinearLayout linearLayTwo;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv1)
    TextView tv1;
    /**
     * Mirrors of the code-mode phone and code fields. They are kept as empty strings, never null,
     * so TextUtils.isEmpty alone decides readiness.
     */
    private String phone1 = "", code1 = "";
    /**
     * 1: login with verification code, 2: login with password
     */
    private int type = 1;
    /**
     * Mirrors of the password-mode phone and password fields. Switching to password mode clears
     * both of them directly.
     */
    private String phone2 = "", password = "";
    private UserDao userDao;
    private ShopUserDao shopUserDao;
    /**
     * True whenever the code-mode phone field is non-empty, even before the text is a valid
     * number. The send-code tap checks this first and checks the number format afterwards.
     */
    private boolean click = false;
    /**
     * Readiness flags that the watchers recompute on every edit. btn_login sends nothing while the
     * flag for the current type is false.
     */
    private boolean loginCode = false, loginPassword = false;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    private IWXAPI api;
    @BindView(R.id.et_phone_two)
    EditText etPhoneTwo;
    @BindView(R.id.linear_password_image)
    LinearLayout linearPasswordImage;
    @BindView(R.id.iv_password_image)
    ImageView ivPasswordImage;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    private boolean showPassword = false;
    /**
     * Launch mode, read from the intent extra "flag" with a default of 1. A value of 2 makes
     * leaving the screen wipe the stored users, and a value of 4 changes which event a successful
     * login posts.
     */
    private int flag = 1;
    private boolean agree = false;//whether the agreement checkbox is ticked
    /**
     * Sent as wechatId with a code login only when it is not null, not the literal "null", not ""
     * and not a single space.
     */
    private String unionid = "";
    /**
     * Filled by handlerMeg when a flag-39 event arrives. From then on it is attached to every
     * later code or password login request as well.
     */
    private String wechatCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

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

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its ticks no longer write to tvSendCode after the activity
        // is destroyed.
        timer1.cancel();
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // Read on every init, so the back paths and onSuccess see the mode the caller passed in.
        flag = getIntent().getIntExtra("flag", 1);
        Glide.with(this).load(R.drawable.app_icon).skipMemoryCache(false).into(iv);
        userDao = new UserDao(this);
        shopUserDao = new ShopUserDao(this);

        // The same app id is used to create the API and to register it. The iv_weixin case later
        // uses this instance to check for WeChat and to send the auth request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field turns the send button back to its inactive look and clears click,
                // so a deleted number cannot be sent.
                if (!TextUtils.isEmpty(s.toString())) {
                    phone1 = s.toString();
                    click = true;
                    tvSendCode.setBackgroundResource(R.drawable.shape3_press);
                    tvSendCode.setTextColor(ContextCompat.getColor(UserLoginActivity.this, R.color.white));
                } else {
                    click = false;
                    phone1 = "";
                    tvSendCode.setBackgroundResource(R.drawable.shape3);
                    tvSendCode.setTextColor(ContextCompat.getColor(UserLoginActivity.this, R.color.hint));
                }


                // Both code-mode watchers run this same check, so the login button shows the state
                // of the pair no matter which field changed last.
                if (!TextUtils.isEmpty(phone1) && !TextUtils.isEmpty(code1)) {
                    btnLogin.setBackgroundResource(R.drawable.shape5);
                    loginCode = true;
                } else {
                    loginCode = false;
                    btnLogin.setBackgroundResource(R.drawable.shape4);
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s.toString())) {
                    code1 = s.toString();
                } else {
                    code1 = "";
                }

                if (!TextUtils.isEmpty(phone1) && !TextUtils.isEmpty(code1)) {
                    btnLogin.setBackgroundResource(R.drawable.shape5);
                    loginCode = true;
                } else {
                    loginCode = false;
                    btnLogin.setBackgroundResource(R.drawable.shape4);
                }
            }
        });

        etPhoneTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The password-mode watchers recolor the same btnLogin as the code-mode watchers.
                // The mode switches reset it to shape4 so that a stale state from the other mode
                // does not carry over.
                if (!TextUtils.isEmpty(s.toString())) {
                    phone2 = s.toString();
                } else {
                    phone2 = "";
                }

                if (!TextUtils.isEmpty(phone2) && !TextUtils.isEmpty(password)) {
                    btnLogin.setBackgroundResource(R.drawable.shape5);
                    loginPassword = true;
                } else {
                    loginPassword = false;
                    btnLogin.setBackgroundResource(R.drawable.shape4);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s.toString())) {
                    password = s.toString();
                } else {
                    password = "";
                }

                if (!TextUtils.isEmpty(phone2) && !TextUtils.isEmpty(password)) {
                    btnLogin.setBackgroundResource(R.drawable.shape5);
                    loginPassword = true;
                } else {
                    loginPassword = false;
                    btnLogin.setBackgroundResource(R.drawable.shape4);
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the linear_back button. With flag 2 it empties both user tables, nulls the
        // app-level shop list and user, and posts a flag-11 event. Returning true stops the
        // default back handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flag == 2) {
                userDao.deleteAll();
                shopUserDao.deleteAll();
                AppDroid.getInstance().setShopListBean(null);
                AppDroid.getInstance().setUserInfo(null);

                MsgBean messageEvent = new MsgBean();
                messageEvent.setFlag(11);
                getEventBus().post(messageEvent);
            }

            AppDroid.getInstance().finishActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.btn_login, R.id.tv3, R.id.tv_send_code, R.id.tv4, R.id.tv5, R.id.tv6
            , R.id.iv_weixin, R.id.linear_back, R.id.linear_password_image, R.id.iv_agree})
    public void OnClick(View view) {
        // Most cases first call AntiShake.check with the view id and return early when it reports
        // a repeated tap. iv_weixin and iv_agree skip that check.
        switch (view.getId()) {
            case R.id.tv1:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                break;
            case R.id.tv2://switch to password login
                if (AntiShake.check(view.getId())) {
                    return;
                }

                // The switch to password mode resets the send-code button to its idle label and
                // look and clears all four fields. Each setText("") fires the watchers, so phone1,
                // code1 and click are re-zeroed there and not here.
                type = 2;
                linearLayOne.setVisibility(View.GONE);
                linearLayTwo.setVisibility(View.VISIBLE);
                tvSendCode.setText("发送验证码");
                tvSendCode.setBackgroundResource(R.drawable.shape3);
                tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.hint));
                // cancel() does not call onFinish, so the idle label set just above stays on the
                // button and sending is allowed again later.
                timer1.cancel();
                btnLogin.setBackgroundResource(R.drawable.shape4);
                loginPassword = false;
                phone2 = "";
                password = "";
                etPhone.setText("");
                etCode.setText("");
                etPhoneTwo.setText("");
                etPassword.setText("");

                etPhoneTwo.setHint("请输入11位手机号码");
                etPassword.setHint("请输入登录密码");
                showPassword = false;
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                break;
            case R.id.btn_login:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                // Neither login mode sends anything until the agreement icon has been ticked.
                if (agree) {
                    if (type == 1) {
                        if (loginCode) {
                            showProgress("正在登录...", true);
                            // A code login sends phone1 and the trimmed code text. It adds
                            // wechatId only for a usable unionid, and adds wechatCode only after a
                            // WeChat authorization has delivered one.
                            OkEntityRequest okEntityRequest1 = new OkEntityRequest<UserInfo>(R.id.login, Constants.USER_LOGIN, UserInfo.class);
                            okEntityRequest1.addParams("phone", phone1);
                            if (null != unionid && !unionid.equals("null") && !unionid.equals("") && !unionid.equals(" ")) {
                                okEntityRequest1.addParams("wechatId", unionid);
                            }
                            okEntityRequest1.addParams("authCode", etCode.getText().toString().trim());
                            if (!TextUtils.isEmpty(wechatCode)) {
                                okEntityRequest1.addParams("wechatCode", wechatCode);
                            }
                            requestOkhttpEntity(okEntityRequest1);
                        }

                    } else if (type == 2 && loginPassword) {
                        showProgress("正在登录...");
                        OkEntityRequest okEntityRequest2 = new OkEntityRequest<UserInfo>(R.id.login, Constants.USER_LOGIN, UserInfo.class);
                        okEntityRequest2.addParams("phone", phone2);
                        // The password is not sent as typed: getMD5 hashes it with MD5 and then
                        // rotates the digest. phone2 is sent as typed.
                        okEntityRequest2.addParams("password", getMD5(password));
                        if (!TextUtils.isEmpty(wechatCode)) {
                            okEntityRequest2.addParams("wechatCode", wechatCode);
                        }
                        requestOkhttpEntity(okEntityRequest2);
                    }
                } else {
                    showToast("请阅读相关协议并勾选");
                }


                break;
            case R.id.tv3:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                // Closes the screen without the stored-user wipe that linear_back and Back do when
                // flag is 2.
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.tv4:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                switchTo(this, UserXieYiActivity.class, false);
                break;
            case R.id.tv5:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                break;
            case R.id.tv6://switch to verification code login

                if (AntiShake.check(view.getId())) {
                    return;
                }
                // The mirror of the tv2 case for code mode. It also clears click and loginCode
                // directly, because the button colors are reset here rather than left to the
                // watchers.
                type = 1;
                linearLayOne.setVisibility(View.VISIBLE);
                linearLayTwo.setVisibility(View.GONE);
                click = false;
                loginCode = false;
                btnLogin.setBackgroundResource(R.drawable.shape4);
                phone1 = "";
                code1 = "";

                tvSendCode.setText("发送验证码");
                tvSendCode.setBackgroundResource(R.drawable.shape3);
                tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.hint));

                timer1.cancel();

                etPhone.setText("");
                etCode.setText("");
                etPhoneTwo.setText("");
                etPassword.setText("");

                etPhone.setHint("请输入11位手机号码");
                etCode.setHint("请输入验证码");
                showPassword = false;
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                break;
            case R.id.tv_send_code:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                // Three gates apply in order: a non-empty phone, a number that passes
                // RegexUtils.isMobileSimple, and a button label equal to the idle or retry text.
                // While the timer runs the label reads like "42秒", which matches neither, so taps
                // are ignored until onFinish.
                if (click) {
                    if (RegexUtils.isMobileSimple(phone1)) {
                        // only send while no countdown is running
                        if (tvSendCode.getText().toString().equals("发送验证码") || tvSendCode.getText().toString().equals("重新获取验证码")) {
                            // The timer starts before the request is sent, so the button stays
                            // locked for 60 s even if the SMS request fails.
                            timer1.start();
                            // The reply is only shown as a toast in onSuccess or onFail. Nothing
                            // else in this class depends on it.
                            OkSimpleRequest authPhone = new OkSimpleRequest<>(R.id.authPhone, Constants.authPhone2);
                            authPhone.addParams("phone", phone1);
                            authPhone.addParams("type", "loginBusiness");
                            requestOkhttpSimple(authPhone);
                        }
                    } else {
                        showToast("请输入正确的手机号码");
                    }
                }
                break;
            case R.id.iv_weixin://WeChat login
                // Requires the agreement flag and an installed WeChat client, then sends a
                // SendAuth request with scope snsapi_userinfo. The resulting code comes back later
                // as a flag-39 event handled in handlerMeg.
                if (agree) {
                    if (!api.isWXAppInstalled()) {
                        showToast("您的设备未安装微信客户端");
                    } else {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wx_login_boss";
                        api.sendReq(req);
                    }
                } else {
                    showToast("请阅读相关协议并勾选");
                }


                break;
            case R.id.linear_back:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                if (flag == 2) {
                    userDao.deleteAll();
                    shopUserDao.deleteAll();
                    AppDroid.getInstance().setShopListBean(null);
                    AppDroid.getInstance().setUserInfo(null);

                    MsgBean messageEvent = new MsgBean();
                    messageEvent.setFlag(11);
                    getEventBus().post(messageEvent);
                }

                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_password_image://toggle password visibility
                if (AntiShake.check(view.getId())) {
                    return;
                }

                // Each tap swaps both the eye icon and the transformation method. Moving the
                // selection afterwards keeps the cursor at the end of the text.
                if (showPassword) {
                    ivPasswordImage.setBackgroundResource(R.drawable.miwen);
                    showPassword = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivPasswordImage.setBackgroundResource(R.drawable.mingwen);
                    showPassword = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                etPassword.setSelection(etPassword.length());

                break;
            case R.id.iv_agree:
                // Agreement is held only in this in-memory field. The saved "agree" preference is
                // written by the dialog's confirm button instead.
                if (agree) {
                    agree = false;
                    ivAgree.setBackgroundResource(R.drawable.select_normal2);
                } else {
                    agree = true;
                    ivAgree.setBackgroundResource(R.drawable.select_press);
                }
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean messageEvent) {
        super.handlerMeg(messageEvent);
        // A flag-39 event carries the WeChat authorization code. The login it triggers carries
        // only wechatCode, with no phone, code or password, and this path does not check the
        // agreement flag.
        if (messageEvent.getFlag() == 39) {//WeChat authorization code received
            wechatCode = (String) messageEvent.getObject();
            showProgress("正在登录...");
            OkEntityRequest okEntityRequest2 = new OkEntityRequest<UserInfo>(R.id.login, Constants.USER_LOGIN, UserInfo.class);
            if (!TextUtils.isEmpty(wechatCode)) {
                okEntityRequest2.addParams("wechatCode", wechatCode);
            }
            requestOkhttpEntity(okEntityRequest2);
        }
    }


    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {
        if (requestId == R.id.authPhone) {
            // A send-code reply only shows its description, and the countdown keeps running either
            // way.
            showToast(infoResult.getDesc());
        } else if (requestId == R.id.login) {
            hideProgress();
            showToast(infoResult.getDesc());
            // Assumes getT holds a UserInfo. The stored password is the current password-field
            // text, which is empty after a code login or a WeChat login.
            UserInfo userInfo = (UserInfo) infoResult.getT();
            userInfo.setPassword(etPassword.getText().toString().trim());

            AppDroid.getInstance().setUserInfo(userInfo);
            // Emptying the table before the add leaves exactly one stored user, the one just
            // logged in.
            userDao.deleteAll();
            userDao.add(userInfo);

            // When flag is 4 and identityType is 0 the event flag is 1000. Every other combination
            // posts flag 1.
            if (flag == 4) {
                if (AppDroid.getInstance().getUserInfo().getIdentityType() == 0) {
                    MsgBean messageEvent = new MsgBean();
                    messageEvent.setFlag(1000);
                    getEventBus().post(messageEvent);
                } else {
                    MsgBean messageEvent = new MsgBean();
                    messageEvent.setFlag(1);
                    getEventBus().post(messageEvent);
                }
            } else {
                MsgBean messageEvent = new MsgBean();
                messageEvent.setFlag(1);
                getEventBus().post(messageEvent);
            }

            // The screen closes only after the user has been stored and the event has been posted,
            // so subscribers already see the new user when they react.
            AppDroid.getInstance().finishActivity(this);
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        // A failed send-code request only toasts. A failed login also hides the progress shown
        // when it was sent, and the screen stays open for another try.
        if (requestId == R.id.authPhone) {
            showToast(infoResult.getDesc());
        } else if (requestId == R.id.login) {
            hideProgress();
            showToast(infoResult.getDesc());
        }
    }

    /**
     * Checks whether the WeChat app is installed.
     *
     * @return
     */
    private boolean isWeixinAvilible() {
        // Looks through all installed packages for the WeChat package name and returns false when
        // the list is null or has no match.
        PackageManager packageManager = getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    private String getMD5(String password) {
        // For example, if the digest began "ab" followed by the rest, the value sent would be the
        // rest followed by "ab".
        return getString(MD5Utils.getInstance().toMD5(password));
    }

    /**
     * Moves the first two characters to the end; returns "" for empty input.
     */
    private String getString(String str) {
        // Example: "1a2b3c" gives s = "1a" and d = "2b3c", and "2b3c1a" is returned.
        if (!TextUtils.isEmpty(str)) {
            String s = str.substring(0, 2);
            String d = str.substring(2, str.length());
            str = d + s;
            return str;
        }

        return "";
    }

    private Dialog dialogOne;
    private ImageView imageView;
    private TextView tv11;
    private TextView tv22;

    /**
     * Builds the dialog lazily. It is shown only in the call that creates it, and later calls
     * return the existing instance without showing it. It cannot be cancelled by Back or by an
     * outside touch. The image dismisses it, tv11 exits the app through exitClient, and tv22 saves
     * "agree" as true and then dismisses it.
     */
    private Dialog createDialogOne() {
        if (null == dialogOne) {
            dialogOne = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view11 = LayoutInflater.from(this).inflate(R.layout.dialog11, null);
            imageView = view11.findViewById(R.id.image);
            tv11 = view11.findViewById(R.id.tv1);
            tv22 = view11.findViewById(R.id.tv2);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOne.isShowing()) {
                        dialogOne.dismiss();
                    }
                }
            });

            tv11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDroid.getInstance().exitClient();
                }
            });

            tv22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOne.isShowing()) {
                        SpUtil.putBoolean(UserLoginActivity.this, "agree", true);
                        dialogOne.dismiss();

                    }
                }
            });

            dialogOne.setContentView(view11);
            dialogOne.setCanceledOnTouchOutside(false);
            dialogOne.setCancelable(false);

            Window dialogWindow = dialogOne.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            // The window width is set to the full screen width from ScreenUtil, and setAttributes
            // applies it before show.
            int width = ScreenUtil.getInstance().getScreenWidth();
            lp.width = width;
            dialogWindow.setAttributes(lp);
            dialogOne.show();
        }
        return dialogOne;
    }

    /**
     * Returns the text of the first clipboard item, or null.
     *
     * @param context
     * @return
     */
    public String getClipboardContent(Context context) {
        // Returns null when there is no clipboard service, no clip, an empty clip or a null first
        // item. coerceToText turns a non-text item into text.
        String content = null;
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        if (cmb == null) {
            return content;
        }
        ClipData clip = cmb.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (item == null) {
                return null;
            }
            CharSequence str = item.coerceToText(context);
            if (str != null) {
                content = str.toString();
            }
        }
        return content;

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }


    /**
     * Runs 60 s with 1 s ticks and shows the whole seconds left, so 45300 ms shows "45秒". onFinish
     * sets the retry label, which the send-code check accepts. As a field initializer it already
     * exists when init, the mode switches and onDestroy call cancel().
     */
    CountDownTimer timer1 = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("重新获取验证码");
        }
    };
}
