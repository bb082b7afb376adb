/*
 * Shows the user's withdrawable reward, fetched with selectEarnings in loadData and again on every
 * flag-40 message. The screen also links to four other screens. The back row finishes the screen
 * through AppDroid. The other four rows open UserTiXianActivity, UserShangJinRecordListActivity,
 * UserYaoQingRecordListActivity and UserYaoQing2Activity. tvPrice is the only view that changes
 * after the screen loads.
 */
package com.gartarex.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ShangJInBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

/**
 * 邀请 (Me tab, logged in): the withdrawable reward and the ways to withdrawal, reward records
 * and invite records. Flag 40 (a withdrawal was submitted) reloads the reward.
 */
public class UserYaoQingActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_yao_qing;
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

    }

    @Override
    public void loadData() {
        // The request reads the cached user's businessId, so a missing user would fail here. The
        // same request is repeated whenever flag 40 arrives.
        OkEntityRequest<ShangJInBean> request = new OkEntityRequest<ShangJInBean>(R.id.selectEarnings, Constants.selectEarnings, ShangJInBean.class);
        request.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntity(request);
    }

    @OnClick({R.id.linear_back, R.id.linear_tixian, R.id.linear_shangjin, R.id.linear_record, R.id.linear_record2})
    public void OnClick(View view) {
        // AntiShake is given the view id; a true result drops the tap before any navigation.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_tixian:
                // Each destination is opened with false, while the login redirect in the account
                // screen uses true.
                switchTo(this, UserTiXianActivity.class, false);
                break;
            case R.id.linear_shangjin:
                switchTo(this, UserShangJinRecordListActivity.class, false);
                break;
            case R.id.linear_record:
                switchTo(this, UserYaoQingRecordListActivity.class, false);
                break;
            case R.id.linear_record2:
                switchTo(this, UserYaoQing2Activity.class, false);
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // After a withdrawal, the price reloads while this screen stays open underneath.
        if (msgBean.getFlag() == 40) {
            loadData();
        }
    }

    @Override
    protected void onSuccess(int tag, InfoResult result) {
        if (tag == R.id.selectEarnings) {
            ShangJInBean bean = (ShangJInBean) result.getT();
            String price = bean != null ? bean.getPrice() : null;
            // Falls back to "0" for a null bean, a null or empty price, or the literal text
            // "null". For example, "12.50" is shown as is, while "null" shows 0.
            tvPrice.setText(TextUtils.isEmpty(price) || price.equals("null") ? "0" : price);
        }
    }

    @Override
    protected void onFail(int tag, InfoResult result) {
        if (tag == R.id.selectEarnings) {
            // A failure only shows the message. tvPrice keeps its previous text, which on first
            // load is the layout's default.
            showToast(result.getDesc());
        }
    }
}
