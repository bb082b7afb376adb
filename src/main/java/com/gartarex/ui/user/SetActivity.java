/*
 * Settings screen that shows the app version, opens account management and logs the user out after
 * confirmation. Clicks on the six bound rows and button all reach OnClick, which switches on the
 * view id and skips repeat taps through AntiShake. Logout clears both local user tables, drops the
 * cached shop list and user in AppDroid, posts a MsgBean with flag 11 on the event bus and closes
 * the screen. looApkUpdate sends a version request whose answer arrives in onSuccess or onFail
 * under R.id.versionRenewal.
 */
package com.gartarex.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.UserInfo;
import com.gartarex.bean.VersionRenewalBean;
import com.gartarex.db.ShopUserDao;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.ApkUtils;
import com.gartarex.utils.Constants;

public class SetActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.switch1)
    SwitchCompat switch1;
    @BindView(R.id.switch2)
    SwitchCompat switch2;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.btn_out)
    Button btnOut;
    @BindView(R.id.linear_account)
    LinearLayout linearAccount;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.linear_update)
    LinearLayout linearUpdate;
    @BindView(R.id.switch3)
    SwitchCompat switch3;


    private UserInfo userInfo;
    private UserDao userDao;
    private ShopUserDao shopUserDao;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set;
    }

    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the status bar over linear_top with dark status and navigation icons and a white
        // navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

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
        shopUserDao = new ShopUserDao(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        // The version text comes from ApkUtils, the same value a version response is compared with
        // in onSuccess.
        tvVersion.setText("当前版本:" + ApkUtils.getInstance().getVersion());
        // switch3 and switch1 start checked each time the screen is built, switch2 keeps its
        // layout state, and no switch is read back in this class.
        switch3.setChecked(true);
        switch1.setChecked(true);
    }

    @Override
    public void loadData() {

    }


    @OnClick({R.id.btn_out, R.id.linear_back, R.id.linear1, R.id.linear2, R.id.linear_account, R.id.linear_update})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // AntiShake.check is given the view id, so a quick second tap on the same view
                // returns here before doing anything.
                if (AntiShake.check(view.getId())) {   //判断是否多次点击
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.btn_out:
                if (AntiShake.check(view.getId())) {   //判断是否多次点击
                    return;
                }
                new MaterialDialog.Builder(this)
                        .title("注销")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Local tables are cleared and the in-memory shop list and user
                                // removed before the event is posted, so subscribers act on a
                                // logged-out state; the activity closes last.
                                userDao.deleteAll();
                                shopUserDao.deleteAll();
                                AppDroid.getInstance().setShopListBean(null);
                                AppDroid.getInstance().setUserInfo(null);
                                MsgBean msgBean = new MsgBean();
                                // Flag 11 is what lets event bus subscribers tell this MsgBean
                                // apart from other posts.
                                msgBean.setFlag(11);
                                getEventBus().post(msgBean);
                                AppDroid.getInstance().finishActivity(SetActivity.this);
                            }
                        })
                        .positiveText("确定")
                        .positiveColor(getResources().getColor(R.color.colorAccent))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            // Cancel does nothing beyond the dialog closing.
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .negativeText("取消")
                        .negativeColor(getResources().getColor(R.color.colorAccent))
                        .show();
                break;
            case R.id.linear1:
                if (AntiShake.check(view.getId())) {   //判断是否多次点击
                    return;
                }
                showToast("功能开发中");
                break;
            case R.id.linear2:
                if (AntiShake.check(view.getId())) {   //判断是否多次点击
                    return;
                }
                break;
            case R.id.linear_account:
                if (AntiShake.check(view.getId())) {   //判断是否多次点击
                    return;
                }
                switchTo(this, UserAccountManagerActivity.class, false);
                break;
            case R.id.linear_update:
                if (AntiShake.check(view.getId())) {   //判断是否多次点击
                    return;
                }

                break;
        }
    }


    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.versionRenewal:
                hideProgress();
                VersionRenewalBean versionRenewalBean = (VersionRenewalBean) result.getT();
                // A toast appears only when the server's version name equals the local one
                // exactly; a different name produces no message here.
                if (versionRenewalBean.getVersionName().equals(ApkUtils.getInstance().getVersion())) {
                    showToast("当前是最新版");
                }

                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        switch (id) {
            case R.id.versionRenewal:
                hideProgress();
                // On failure the description carried by the result is shown as the message.
                showToast(result.getDesc());
                break;
        }
    }

    private void looApkUpdate() {
        // The id R.id.versionRenewal ties this request to the branches in onSuccess and onFail; os
        // is the only parameter sent.
        OkEntityRequest<VersionRenewalBean> okEntityRequest = new OkEntityRequest(R.id.versionRenewal, Constants.versionRenewal, VersionRenewalBean.class);
        okEntityRequest.addParams("os", "android");
        requestOkhttpEntity(okEntityRequest);
    }
}
