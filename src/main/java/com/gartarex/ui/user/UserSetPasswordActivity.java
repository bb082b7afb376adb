/*
 * Resets a password using a phone number, an SMS code and a new password. The send-code view
 * checks the phone format, starts a 60-second countdown that rewrites its own label, and requests
 * a code; while counting, the label matches neither idle text, so further taps send nothing. The
 * OK button checks all three fields, hashes the password through MD5Utils and getString, and posts
 * phone, hash and code. Success toasts the server's desc and closes the screen; failure only
 * toasts it.
 */
package com.gartarex.ui.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.MD5Utils;

public class UserSetPasswordActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.linear_lay_one)
    LinearLayout linearLayOne;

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
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_set_password;
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks stop writing to the label once the screen is
        // destroyed.
        timer1.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.linear_back, R.id.tv_send_code, R.id.btn_ok})
    public void OnClick(View v) {
        switch (v.getId()) {
            // Unlike the other two cases there is no AntiShake check here, so each tap that passes
            // the field checks sends a request.
            case R.id.btn_ok:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入电话号码");
                } else if (TextUtils.isEmpty(etCode.getText().toString())) {
                    showToast("验证码");
                } else if (TextUtils.isEmpty(etNewPassword.getText().toString())) {
                    showToast("请输入新密码");
                } else {
                    showToast("正在设置...");
                    // Uses R.id.updateBusiness as the request id, which is the id onSuccess and
                    // onFail switch on, even though the URL is updatePassword.
                    OkSimpleRequest<String> request = new OkSimpleRequest<>(R.id.updateBusiness, Constants.updatePassword);
                    request.addParams("phone", etPhone.getText().toString());
                    request.addParams("password", getMD5(etNewPassword.getText().toString()));
                    request.addParams("authCode", etCode.getText().toString());
                    requestOkhttpSimple(request);
                }

                break;
            case R.id.tv_send_code:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // RegexUtils.isMobileSimple only checks the shape of the number; a failing number
                // just shows a toast.
                if (RegexUtils.isMobileSimple(etPhone.getText().toString())) {
                    // The label acts as the lock: only the initial text or the text set in
                    // onFinish lets a new code be requested.
                    if (tvSendCode.getText().toString().equals("发送验证码")
                            || tvSendCode.getText().toString().equals("重新获取验证码")) {
                        // The countdown starts before the request is sent, so it runs whether or
                        // not the code request succeeds.
                        timer1.start();
                        OkSimpleRequest<String> request = new OkSimpleRequest<>(R.id.authPhone, Constants.authPhone2);
                        request.addParams("phone", etPhone.getText().toString());
                        request.addParams("type", "updateBusiness");
                        requestOkhttpSimple(request);
                    }
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.linear_back:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.authPhone:
                // Only the server's description is shown for the code request; the screen stays
                // open for the user to type the code.
                showToast(infoResult.getDesc());
                break;
            case R.id.updateBusiness:
                showToast(infoResult.getDesc());
                // A successful reset closes this screen; onFail leaves it open so the user can
                // correct the input.
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.authPhone:
                showToast(infoResult.getDesc());
                break;
            case R.id.updateBusiness:
                showToast(infoResult.getDesc());
                break;
        }
    }


    private String getMD5(String value) {
        // The MD5 hex string is passed through getString, so the server receives the rotated hash,
        // not the plain MD5.
        return getString(MD5Utils.getInstance().toMD5(value));
    }

    // Moves the first two characters of the hash to the end.
    private String getString(String str) {
        // An empty or null hash gives an empty string. For example, "a1b2c3" becomes "b2c3a1".
        if (!TextUtils.isEmpty(str)) {
            String str2 = str.substring(0, 2);
            String str1 = str.substring(2, str.length());
            return str1 + str2;
        } else {
            return "";
        }
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms; the label shows whole seconds left, so 59500 ms
     * gives 59500 / 1000 = 59. Created with the activity, so onDestroy can cancel it even if it
     * never started.
     */
    CountDownTimer timer1 = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Setting this text makes the send-code check in OnClick pass again, allowing a new
            // request.
            tvSendCode.setText("重新获取验证码");
        }
    };
}
