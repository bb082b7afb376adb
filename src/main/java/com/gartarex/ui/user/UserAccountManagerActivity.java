/*
 * Shows the logged-in user's phone and WeChat binding state, and binds a WeChat account when the
 * unbound row is tapped. The tap sends a WeChat SDK auth request. The auth code comes back as a
 * flag-39 message, which starts two HTTP calls to WeChat's OAuth endpoints: one turns the code
 * into an access token and openid, the next fetches the user profile. The profile's unionid then
 * goes to the app's server in an updateThirdparty request. On server success, the cached UserInfo
 * gets the nickname and avatar held in fields, is stored again through UserDao, and the row is
 * redrawn.
 */
package com.gartarex.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号管理: the bound phone (linear1) and the WeChat binding (linear2). Binding WeChat runs the
 * same SendAuth, token and updateThirdparty steps as UserTiXianActivity.
 */
public class UserAccountManagerActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.linear2)
    LinearLayout linear2;

    /**
     * Created and registered in init. The same instance checks whether WeChat is installed and
     * sends the auth request.
     */
    private IWXAPI api;
    private UserDao userDao;
    /**
     * Filled from the WeChat profile answer and read when updateThirdparty succeeds. The empty
     * defaults mean a success without a profile read writes empty strings.
     */
    private String nickName = "", headimgurl = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_account_manager;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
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
                .init();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        userDao = new UserDao(this);
        // Registration happens in init, before any sendReq from OnClick can run.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        UserInfo userInfo = AppDroid.getInstance().getUserInfo();
        // Settings are open to logged-out users too; the account needs a user.
        if (userInfo == null) {
            // Returns before touching the views, so the phone and WeChat rows are never filled for
            // a missing user.
            switchTo(this, UserLoginActivity.class, true);
            return;
        }
        tvPhone.setText(userInfo.getPhone());
        showWeixin(userInfo);
    }

    @Override
    public void loadData() {

    }

    private void showWeixin(UserInfo userInfo) {
        // Any wechatStatus other than 1 counts as unbound. A bound account with no stored name
        // shows the generic bound text instead of a name.
        if (userInfo.getWechatStatus() != 1) {
            tvWeixin.setText("未绑定");
        } else if (!TextUtils.isEmpty(userInfo.getWechatName())) {
            tvWeixin.setText(userInfo.getWechatName());
        } else {
            tvWeixin.setText("已绑定");
        }
    }

    @OnClick({R.id.linear_back, R.id.linear2})
    public void OnClick(View view) {
        // AntiShake is keyed by the view id; a true result drops the tap before any action.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear2:
                // Reads the current UserInfo from AppDroid, so a binding that just succeeded and
                // updated it blocks a second attempt.
                if (AppDroid.getInstance().getUserInfo().getWechatStatus() == 1) {
                    showToast("已经绑定微信");
                } else if (!api.isWXAppInstalled()) {
                    showToast("您的设备未安装微信客户端");
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    // The snsapi_userinfo scope is what the later sns/userinfo call needs in order
                    // to return the nickname, avatar and unionid.
                    req.scope = "snsapi_userinfo";
                    // WeChat returns this state value alongside the code in its response.
                    req.state = "wx_login_boss";
                    api.sendReq(req);
                }
                break;
        }
    }

    /**
     * Flag 39 carries WeChat's auth code (posted by WXEntryActivity).
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlag() == 39) {
            // The object is cast to String; a flag-39 message carrying anything else throws
            // ClassCastException here.
            getAccessToken((String) msgBean.getObject());
        }
    }

    /**
     * Code → access token → WeChat user info → updateThirdparty with the unionid.
     */
    private void getAccessToken(String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID"
                + "&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        OkHttpUtils.get(url, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject token = new JSONObject(response);
                    // getString throws JSONException when a key is missing, for example in an
                    // error body that has no access_token, so that case ends in the failure toast.
                    getWeixinUser(token.getString("access_token"), token.getString("openid"));
                } catch (JSONException e) {
                    showToast("绑定失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                showToast("绑定失败");
            }
        });
    }

    private void getWeixinUser(String accessToken, String openid) {
        OkHttpUtils.get("https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openid, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject user = new JSONObject(response);
                    nickName = user.getString("nickname");
                    headimgurl = user.getString("headimgurl");
                    // The progress dialog appears only once the profile is read; the two WeChat
                    // calls before it run without one.
                    showProgress("正在绑定...");
                    OkSimpleRequest request = new OkSimpleRequest(R.id.updateThirdparty, Constants.updateThirdparty);
                    request.addParams("wechatStatus", 1);
                    // The server gets the unionid, not the openid. A profile answer without
                    // unionid fails here with JSONException, before any server request is sent.
                    request.addParams("wechatId", user.getString("unionid"));
                    request.setHeader(true);
                    requestOkhttpSimple(request);
                } catch (JSONException e) {
                    showToast("绑定失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                showToast("绑定失败");
            }
        });
    }

    @Override
    protected void onSuccess(int tag, InfoResult result) {
        if (tag == R.id.updateThirdparty) {
            hideProgress();
            // The shared UserInfo object is changed in place, so other screens reading AppDroid
            // see the binding at once.
            UserInfo userInfo = AppDroid.getInstance().getUserInfo();
            userInfo.setWechatStatus(1);
            userInfo.setWechatName(nickName);
            userInfo.setWechatHeader(headimgurl);
            // Clears the stored users and writes this one, so the database matches the updated
            // in-memory user.
            userDao.deleteAll();
            userDao.add(userInfo);
            showWeixin(userInfo);
        }
    }

    @Override
    protected void onFail(int tag, InfoResult result) {
        if (tag == R.id.updateThirdparty) {
            // The progress dialog is hidden on both outcomes.
            hideProgress();
            showToast(result.getDesc());
        }
    }
}
