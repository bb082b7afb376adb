/*
 * Lets a user withdraw their reward balance to a bound WeChat account. On load it fetches the
 * withdrawable amount into price and the description text, and the withdraw button checks the
 * typed amount against 10 and price before sending submitEarnings. Binding sends a WeChat auth
 * request. A code delivered as a flag-39 event is exchanged for a token and a profile, and is then
 * sent to updateThirdparty, whose success marks the cached and stored UserInfo as bound.
 * wechatStatus, price and the profile strings are the state these steps share.
 */
package com.gartarex.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ShangJInBean;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class UserTiXianActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv_tixian_record)
    TextView tvTixianRecord;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.linear_wx)
    LinearLayout linearWx;
    @BindView(R.id.btn_tixian)
    Button btnTixian;
    /**
     * Withdrawable balance parsed from the selectEarnings reply. It stays 0 until a usable value
     * arrives, and at 0 every amount of 10 or more exceeds it, so no withdrawal can be sent.
     */
    private double price;
    private UserDao userDao;
    private IWXAPI api;
    /**
     * 1 when WeChat is bound. It is read from the cached UserInfo in init, set to 1 after
     * updateThirdparty succeeds, and gates both the bind click and the withdraw button.
     */
    private int wechatStatus;
    //微信
    String nickName = "", sex = "", city = "", province = "", country = "", headimgurl = "", openid = "", unionid = "";


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top) //解决状态栏和布局重叠问题，任选其一
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)  //底部导航栏图标变黑
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_tixian;
    }

    @Override
    public void init() {
        userDao = new UserDao(this);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Any status other than 1 is shown as unbound, but the bind click starts auth only when
        // the status is exactly 0.
        wechatStatus = AppDroid.getInstance().getUserInfo().getWechatStatus();
        if (wechatStatus == 1) {
            tvWx.setText(AppDroid.getInstance().getUserInfo().getWechatName());
        } else {
            tvWx.setText("未绑定微信(点击绑定)");
        }

    }

    @Override
    public void loadData() {
        // Only the balance is requested here; the WeChat state comes from the cache read in init.
        getShangJIn();
    }

    @OnClick({R.id.linear_back, R.id.tv_tixian_record, R.id.btn_tixian, R.id.tv_all, R.id.linear_wx})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.linear_back:
                // A click that AntiShake.check flags is dropped before any action, on top of the
                // binding's own debouncing.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_wx:
                // A status of 1 means already bound, so a second bind is refused.
                if (wechatStatus == 0) {
                    if (api.isWXAppInstalled()) {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wx_login_boss";
                        api.sendReq(req);
                    } else {
                        showToast("您的设备未安装微信客户端");
                    }
                } else {
                    showToast("已经绑定微信");
                }
                break;
            case R.id.tv_all:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // Copies the full balance into the field, for example price 35.5 gives "35.5".
                // With price 0 the field is left as it is. A very large balance prints in exponent
                // form, which Double.valueOf still parses.
                if (price != 0) etMoney.setText(price + "");
                break;
            case R.id.btn_tixian:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (wechatStatus == 1) {
                    if (TextUtils.isEmpty(etMoney.getText().toString())) {
                        showToast("请输入提现金额");
                    } else {
                        double newprice;
                        try {
                            // Text that is not a number, such as "abc", throws here and is
                            // reported instead of being sent.
                            newprice = Double.valueOf(etMoney.getText().toString());
                        } catch (NumberFormatException e) {
                            showToast("请输入正确的提现金额");
                            return;
                        }

                        // Example with price 50: 9.5 gets the minimum-amount toast, 60 is rejected
                        // as more than the balance, and 10 through 50 are submitted.
                        if (newprice < 10) {
                            showToast("最低提现10元");
                        } else if (newprice > price) {
                            showToast("请输入正确的提现金额");
                        } else {
                            // The reply comes back to onSuccess or onFail under
                            // R.id.submitEarnings, and the request carries the amount as price.
                            OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.submitEarnings, Constants.submitEarnings);
                            okSimpleRequest.addParams("price", newprice);
                            okSimpleRequest.setHeader(true);
                            okSimpleRequest.setType(2);
                            requestOkhttpSimple(okSimpleRequest);
                        }
                    }
                } else {
                    showToast("请先绑定微信");
                }

                break;
            case R.id.tv_tixian_record:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                switchTo(this, UserTiXianRecordListActivity.class, false);
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // getAccessToken is reached only from here, with the event's object used as the
        // authorization code.
        if (msgBean.getFlag() == 39) {
            getAccessToken((String) msgBean.getObject());
        }
    }

    /**
     * 网络请求成功接口
     *
     * @param requestWhat 请求唯一识别id
     * @param result      ...
     */
    @Override
    protected void onSuccess(int requestWhat, InfoResult result) {

        // Replies are routed by the id given when each request was built.
        switch (requestWhat) {
            case R.id.submitEarnings:
                showToast(result.getDesc());

                // Flag 40 is posted before finishing, so event-bus subscribers learn of the
                // withdrawal before this screen closes.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(40);
                getEventBus().post(msgBean);
                finish();

                break;

            case R.id.selectEarnings:
                ShangJInBean shangJInBean = (ShangJInBean) result.getT();
                if (shangJInBean != null) {
                    String newprice = shangJInBean.getPrice();
                    // An absent price, "null", "" or a single space shows a zero balance and
                    // leaves price unchanged, which is 0 on first load.
                    if (newprice == null || newprice.equals("null") || newprice.equals("") || newprice.equals(" ")) {
                        tvDesc.setText("可提现赏金0元");
                    } else {
                        // Example: "35.5" sets price to 35.5, which then caps the withdraw check
                        // and feeds the all button.
                        price = Double.valueOf(newprice);
                        tvDesc.setText("可提现赏金" + newprice + "元");
                    }
                }
                break;
            case R.id.updateThirdparty:
                // Closes the progress opened in the userinfo callback before the bind request was
                // sent.
                hideProgress();
                wechatStatus = 1;
                if (!TextUtils.isEmpty(nickName)) {
                    tvWx.setText(nickName);
                } else {
                    tvWx.setText("已经绑定微信");
                }

                // The cached UserInfo is updated and the stored copy replaced by deleteAll then
                // add, so the cache read in init and the database agree.
                UserInfo userInfo = AppDroid.getInstance().getUserInfo();
                userInfo.setWechatStatus(1);
                userInfo.setWechatName(nickName);
                userInfo.setWechatHeader(headimgurl);
                AppDroid.getInstance().setUserInfo(userInfo);
                userDao.deleteAll();
                userDao.add(userInfo);


                break;
            case R.id.look_user:
                hideProgress();
                UserInfo info = (UserInfo) result.getT();
                // Replaces the cached and stored user with the server copy, then refreshes
                // wechatStatus and the label from it.
                if (info != null) {
                    AppDroid.getInstance().setUserInfo(info);
                    userDao.deleteAll();
                    userDao.add(info);
                    wechatStatus = info.getWechatStatus();
                    tvWx.setText(info.getWechatName());
                }

                break;
        }
    }

    /**
     * 网络请求失败接口
     *
     * @param requestWhat 请求唯一识别id
     * @param result      ...
     */
    @Override
    protected void onFail(int requestWhat, InfoResult result) {
        // Only bind and withdraw failures are shown; a failed balance fetch leaves tvDesc and
        // price as they were.
        switch (requestWhat) {
            case R.id.updateThirdparty:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.submitEarnings:
                showToast(result.getDesc());
                break;

        }
    }

    /**
     * 请求商家收益
     */
    private void getShangJIn() {
        // The userId parameter carries the business id from the cached user, not the user id.
        OkEntityRequest okEntityRequest = new OkEntityRequest<ShangJInBean>(R.id.selectEarnings, Constants.selectEarnings, ShangJInBean.class);
        okEntityRequest.addParams("userId",AppDroid.getInstance().getUserInfo().getBusinessId());
        okEntityRequest.setHeader(true);
        okEntityRequest.setType(2);
        requestOkhttpEntity(okEntityRequest);
    }


    /**
     * 获得令牌accesstoken
     */
    private void getAccessToken(String code) {
        // Token-exchange URL built from the app id, the secret, the code and
        // grant_type=authorization_code.
        String url = new StringBuffer()
                .append("https://api.weixin.qq.com/sns/oauth2/access_token")
                .append("?appid=").append("YOUR_WECHAT_APP_ID")
                .append("&secret=")
                .append("YOUR_WECHAT_APP_SECRET")
                .append("&code=")
                .append(code)
                .append("&grant_type=authorization_code")
                .toString();
        // A new client is made for each call. enqueue returns at once, and the callbacks run later
        // on OkHttp's own threads.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged, so the screen stays unbound and shows no
                // message.
                Log.d("fan12", "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read as a string only once.
                String jsonToken = response.body().string();

                Log.d("fan12", "onResponse: ");

                try {
                    JSONObject jsonObject = new JSONObject(jsonToken);

                    // A second GET fetches the profile using the token and openid. If the token
                    // reply lacks either key, for example in an error reply, getString throws and
                    // the activity finishes.
                    OkHttpUtils.get("https://api.weixin.qq.com/sns/userinfo?access_token=" + jsonObject.getString("access_token") + "&openid=" + jsonObject.getString("openid"), new OkHttpUtils.ResultCallback<String>() {

                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                openid = jsonObject.getString("openid");
                                nickName = jsonObject.getString("nickname");
                                sex = jsonObject.getString("sex");
                                city = jsonObject.getString("city");
                                province = jsonObject.getString("province");
                                country = jsonObject.getString("country");
                                headimgurl = jsonObject.getString("headimgurl");
                                unionid = jsonObject.getString("unionid");

                                // The progress opened here is closed in onSuccess or onFail for
                                // updateThirdparty.
                                showProgress("正在绑定...");
                                OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.updateThirdparty, Constants.updateThirdparty);
                                okSimpleRequest.addParams("wechatStatus", 1);
                                // The server receives unionid, not openid, as wechatId.
                                okSimpleRequest.addParams("wechatId", unionid);
                                okSimpleRequest.setHeader(true);
                                requestOkhttpSimple(okSimpleRequest);

                            } catch (JSONException e) {
                                // A profile reply missing any of the read keys closes the screen
                                // instead of sending a partial bind.
                                finish();
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(Exception e) {
                            // A failed profile request also closes the screen.
                            finish();
                        }
                    });

                } catch (JSONException e) {
                    finish();
                    e.printStackTrace();
                }
            }
        });
    }
}
