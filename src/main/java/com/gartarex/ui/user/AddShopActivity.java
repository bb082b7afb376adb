/*
 * Binds a merchant to the current account using a phone number and an SMS code. Text watchers on
 * the two inputs keep phone1, code1 and the click and addShopCode gates up to date and recolour
 * the send and bind buttons. OnClick acts only when those gates allow. Sending a code starts the
 * 60-second timer1 and posts an authPhone request, and bindShop posts the phone, the stored
 * business id and the code. Replies come back to onSuccess or onFail keyed by request id, and a
 * successful bind posts a MsgBean on the event bus and closes the screen.
 */
package com.gartarex.ui.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.UserInfo;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

/**
 * Use:绑定商户
 */

public class AddShopActivity extends BaseActivity {


    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    /**
     * Latest non-empty phone text, or empty after the field is cleared; both watchers and both
     * requests read it.
     */
    private String phone1 = "";
    private String code1 = "";
    private UserInfo userInfo;
    /**
     * True while the phone field holds text; the send-code tap does nothing while it is false.
     */
    private boolean click = false;
    /**
     * True only while both phone1 and code1 are non-empty; the bind tap does nothing while it is
     * false.
     */
    private boolean addShopCode = false;

    /**
     * Mode read from the "flag" extra; it decides which flag the MsgBean carries after a
     * successful bind.
     */
    private int flag = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Makes linear_top sit below the status bar as a title bar, with dark status-bar text, a
        // white navigation bar and dark navigation icons.
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarDarkFont(true).navigationBarDarkIcon(true).navigationBarEnable(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its ticks no longer write into tvSendCode after the screen
        // is gone.
        timer1.cancel();
    }

    @Override
    public void init() {
        // A missing extra falls back to 1, which matches the field's default.
        flag = getIntent().getIntExtra("flag",1);
        // Kept for bindShop, which sends this user's business id.
        userInfo = AppDroid.getInstance().getUserInfo();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text stores the phone and enables the send button. Clearing the
                // field resets phone1 to empty and greys the button out.
                if (!TextUtils.isEmpty(s.toString())) {
                    phone1 = s.toString();
                    click = true;
                    tvSendCode.setBackgroundResource(R.drawable.shape3_press);
                    tvSendCode.setTextColor(ContextCompat.getColor(AddShopActivity.this, R.color.white));
                } else {
                    click = false;
                    phone1 = "";
                    tvSendCode.setBackgroundResource(R.drawable.shape3);
                    tvSendCode.setTextColor(ContextCompat.getColor(AddShopActivity.this, R.color.hint));
                }
//                判断是否都不为空,绑定按钮改变颜色
                if (!TextUtils.isEmpty(phone1) && !(TextUtils.isEmpty(code1))) {
                    btnAdd.setBackgroundResource(R.drawable.shape6_press);
                    btnAdd.setTextColor(ContextCompat.getColor(AddShopActivity.this, R.color.white));
                    addShopCode = true;
                } else {
                    addShopCode = false;
                    btnAdd.setBackgroundResource(R.drawable.shape6_normal);
                    btnAdd.setTextColor(ContextCompat.getColor(AddShopActivity.this, R.color.hint));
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
                // Only code1 changes here, because the send button depends on the phone field
                // alone.
                if (!TextUtils.isEmpty(s.toString())) {

                    code1 = s.toString();
                } else {
                    code1 = "";

                }
                //                判断是否都不为空,绑定按钮改变颜色
                if (!TextUtils.isEmpty(phone1) && !(TextUtils.isEmpty(code1))) {
                    btnAdd.setTextColor(ContextCompat.getColor(AddShopActivity.this, R.color.white));
                    btnAdd.setBackgroundResource(R.drawable.shape6_press);
                    addShopCode = true;
                } else {
                    addShopCode = false;
                    btnAdd.setBackgroundResource(R.drawable.shape6_normal);
                    btnAdd.setTextColor(ContextCompat.getColor(AddShopActivity.this, R.color.hint));
                }
            }
        });
    }

    @OnClick({R.id.linear_back, R.id.tv_send_code, R.id.btn_add})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                // When AntiShake.check reports true for this id, the tap is dropped before
                // anything else runs.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.tv_send_code:
                //          发送验证码
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // A send needs text in the phone field and a simple mobile-number match. Text that
                // fails the match only shows a toast and starts no timer.
                if (click) {
                    if (RegexUtils.isMobileSimple(phone1)) {
                        // The label reads one of these two strings only before the first send or
                        // after onFinish. During the countdown it reads like "45秒", so repeated
                        // taps send nothing.
                        if (tvSendCode.getText().toString().equals("发送验证码") || tvSendCode.getText().toString().equals("重新获取验证码")) {
                            // The timer starts before the request, so the label changes at once
                            // whether or not the request later succeeds.
                            timer1.start();

                            OkSimpleRequest<InfoResult> authPhone = new OkSimpleRequest<>(R.id.authPhone, Constants.authPhone);
                            authPhone.addParams("phone", phone1);
                            // The reply's description is shown as a toast in both onSuccess and
                            // onFail.
                            authPhone.addParams("type","bindShop");
                            requestOkhttpSimple(authPhone);
                        }
                    } else {
                        showToast("请输入正确的手机号码");
                    }
                }
                break;
            case R.id.btn_add:
                //          绑定商户
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // bindShop runs only while both fields hold text, as tracked by the watchers.
                if (addShopCode) {
                    bindShop();
                }
                break;

        }
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.authPhone:
                showToast(result.getDesc());
                break;
            case R.id.bindShop:
                // Dismisses the progress shown by bindShop before the event is posted and the
                // screen closes.
                hideProgress();
                MsgBean msgBean = new MsgBean();
                // A flag of 1 posts MsgBean flag 2 and a flag of 2 posts 12. Any other value posts
                // a MsgBean whose flag was never set.
                if (flag ==1 ){
                    msgBean.setFlag(2);

                }else if (flag == 2){
                    msgBean.setFlag(12);
                }
                getEventBus().post(msgBean);
                AddShopActivity.this.finish();
                break;

        }

    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.authPhone:
                showToast(result.getDesc());
                break;
            case R.id.bindShop:
                // The progress is hidden on failure too, and the screen stays open so the user can
                // retry.
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }

    //    绑定发送验证码倒计时
    CountDownTimer timer1 = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left; for example, 45300 ms left gives "45秒" because integer
            // division drops the fraction.
            tvSendCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Puts back a label that OnClick accepts, so another code can be requested.
            tvSendCode.setText("重新获取验证码");
        }
    };

    //    绑定商户
    private void bindShop() {
        // The progress stays on screen until onSuccess or onFail handles R.id.bindShop.
        showProgress("正在绑定...");
        OkSimpleRequest<InfoResult> bindShop = new OkSimpleRequest<>(R.id.bindShop, Constants.bindShop);
        bindShop.addParams("phone", phone1);
        bindShop.addParams("businessId", userInfo.getBusinessId());
        bindShop.addParams("authCode", code1);
        bindShop.setHeader(true);
        requestOkhttpSimple(bindShop);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_shop;
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

}
