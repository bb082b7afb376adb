/*
 * Shows one shop from a ShopListBean passed in the intent, and lets the user unbind it or begin
 * changing its phone. Text watchers on the phone and code fields keep phone1, code1 and the click
 * flag in step with what is typed. The send-code button reads those values: a valid mobile number
 * starts a 60-second countdown and an authPhone request. Unbinding goes through a confirmation
 * dialog to a deleteShop request. onSuccess and onFail route both requests by id, and a successful
 * unbind posts the shop id on the event bus and closes the screen.
 */
package com.gartarex.ui.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.RegexUtils;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ShopListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

public class UserShopEditActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.linear_delete)
    LinearLayout linearDelete;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.linear_lay)
    LinearLayout linearLay;
    @BindView(R.id.btn_add)
    Button btnAdd;

    /**
     * phone1 and code1 hold the current text of the phone and code fields, copied there by the
     * watchers in init; both start empty.
     */
    private String phone1 = "";
    private String code1 = "";
    /**
     * Read from the intent in init; null when the extra is absent, and then the shop labels are
     * left as the layout set them.
     */
    private ShopListBean shopListBean;
    /**
     * True only while the phone field is non-empty; the send-code click does nothing at all while
     * it is false.
     */
    private boolean click = false;

    //按钮计时
    CountDownTimer timer1 = new CountDownTimer(60 * 1000, 1000) {

        // Runs every 1000 ms over a 60,000 ms run; integer division turns 59,000 ms left into
        // "59秒", and that label also blocks new sends, since the send handler only accepts the
        // initial or retry text.
        public void onTick(long millisUntilFinished) {
            tvSendCode.setText(millisUntilFinished / 1000 + "秒");
        }

        public void onFinish() {

            // Restoring this exact text is what lets tv_send_code send again, because the click
            // handler compares the label against it.
            tvSendCode.setText("重新获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further onTick or onFinish call from writing to tvSendCode after
        // the activity is destroyed.
        timer1.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).navigationBarEnable(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public void init() {
        // The caller passes the shop under the key "shopListBean"; the null check further down
        // covers a missing extra.
        shopListBean = (ShopListBean) getIntent().getSerializableExtra("shopListBean");

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after every edit, so phone1 and click always match the
                // whole field. Only emptiness is tested here: non-empty gives the pressed drawable
                // and white text, empty gives the plain shape and hint colour. The number's format
                // is checked only when sending.
                if (!TextUtils.isEmpty(s.toString())) {
                    phone1=s.toString();
                    click = true;
                    tvSendCode.setBackgroundResource(R.drawable.shape3_press);
                    tvSendCode.setTextColor(ContextCompat.getColor(UserShopEditActivity.this, R.color.white));
                } else {
                    click = false;
                    phone1="";
                    tvSendCode.setBackgroundResource(R.drawable.shape3);
                    tvSendCode.setTextColor(ContextCompat.getColor(UserShopEditActivity.this, R.color.hint));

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
                // code1 follows the code field the same way, reset to empty when the field is
                // cleared.
                if (!TextUtils.isEmpty(s.toString())) {
                    code1=s.toString();

                } else {

                    code1="";
                }
            }
        });
        // A missing name or phone shows empty text, while a missing address shows the placeholder
        // "暂无地址" instead.
        if(shopListBean!=null){
            if(!TextUtils.isEmpty(shopListBean.getShopName())){
                tvShopName.setText(shopListBean.getShopName());
            }
            else{
                tvShopName.setText("");
            }
            if(!TextUtils.isEmpty(shopListBean.getShopAddress())){
                tvShopAddress.setText(shopListBean.getShopAddress());
            }
            else{
                tvShopAddress.setText("暂无地址");
            }
            if(!TextUtils.isEmpty(shopListBean.getShopPhone())){
                tvShopPhone.setText(shopListBean.getShopPhone());
            }
            else{
                tvShopPhone.setText("");
            }

        }
    }

    @Override
    public void loadData() {

    }

    /**
     * One handler serves five views, chosen by id. Each branch first calls AntiShake.check with
     * the view id and returns when it reports true, so a repeated tap is dropped before any action
     * runs.
     */
    @OnClick({R.id.linear_back, R.id.tv_change_phone, R.id.linear_delete, R.id.btn_add,R.id.tv_send_code})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.linear_back:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_delete:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                showDeleteShopDialog();
                break;
            case R.id.tv_change_phone:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                linearLay.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps the link's space in the layout while linearLay
                // appears.
                tvChangePhone.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_add:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                break;
            case R.id.tv_send_code:

                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Sending passes three gates in order: click requires non-empty text,
                // RegexUtils.isMobileSimple checks the format (a failure only shows a toast), and
                // the label must read the initial or retry text. Taps during the countdown
                // therefore do nothing. The timer starts before the request is sent.
                if (click) {
                    if (RegexUtils.isMobileSimple(phone1)) {
                        if (tvSendCode.getText().toString().equals("发送验证码") || tvSendCode.getText().toString().equals("重新获取验证码")) {
                            timer1.start();
                            OkSimpleRequest authPhone = new OkSimpleRequest<>(R.id.authPhone, Constants.authPhone);
                            authPhone.addParams("phone", phone1);
                            // The phone and the type value "bindShop" are the only parameters of
                            // this request.
                            authPhone.addParams("type", "bindShop");


                            requestOkhttpSimple(authPhone);
                        }

                    } else {
                        showToast("请输入正确的手机号码");
                    }


                }
                break;

        }
    }

    @Override
    protected void onSuccess(int id, InfoResult infoResult) {
        // Each result carries the id given to its OkSimpleRequest, so R.id.authPhone and
        // R.id.deleteShop pick the branch here and in onFail.
        switch (id){
            case R.id.authPhone:
                showToast(infoResult.getDesc());
                break;
            case R.id.deleteShop:
                // Closes the progress dialog that deleteShop opened before sending.
                hideProgress();
                showToast(infoResult.getDesc());
                // After a successful unbind, a MsgBean with flag 3 and the shop's business id is
                // posted on the event bus before the activity finishes, so subscribers receive the
                // id of the shop that was removed.
                MsgBean msgBean=new MsgBean();
                msgBean.setFlag(3);
                msgBean.setObject(shopListBean.getBusinessShopId());
                getEventBus().post(msgBean);
                finish();
                break;

        }
    }

    @Override
    protected void onFail(int id, InfoResult infoResult) {
        // On failure the server's description is shown as a toast; a failed unbind only closes the
        // progress dialog and keeps the screen open.
        switch (id){
            case R.id.authPhone:
                showToast(infoResult.getDesc());
                break;
            case R.id.deleteShop:
                hideProgress();
                showToast(infoResult.getDesc());
                break;

        }
    }

    private void showDeleteShopDialog() {


        // onAny receives every button press, but only the positive one calls deleteShop; the
        // negative button leaves the shop bound.
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确认解绑该店铺吗?")
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(ContextCompat.getColor(UserShopEditActivity.this, R.color.colorPrimary))
                .negativeColor(ContextCompat.getColor(UserShopEditActivity.this, R.color.colorPrimary))
                .widgetColor(ContextCompat.getColor(UserShopEditActivity.this, R.color.colorPrimary))
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            deleteShop();
                        } else if (which == DialogAction.NEGATIVE) {

                        }
                    }
                })
                .show();
    }

    private void deleteShop(){
        // This progress dialog is closed by hideProgress in both onSuccess and onFail for
        // R.id.deleteShop.
        showProgress("正在解绑...");
        OkSimpleRequest deleteShop = new OkSimpleRequest<>(R.id.deleteShop, Constants.deleteShop);
        // The same businessShopId is posted on the event bus once the unbind succeeds.
        deleteShop.addParams("businessShopId",shopListBean.getBusinessShopId());
        deleteShop.setHeader(true);

        requestOkhttpSimple(deleteShop);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_shop_edit;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
}
