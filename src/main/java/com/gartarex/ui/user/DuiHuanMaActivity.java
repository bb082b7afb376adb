/*
 * A single-field screen where the user types a code and submits it to the Constants.exchange
 * endpoint. OnClick routes three views: back closes the activity, tv_record opens
 * DuiHuanMaListActivity, and btn checks the field and calls exchange. exchange shows a progress
 * dialog and sends the request. Success and failure both hide the dialog and show the server's
 * desc text, but only success posts a MsgBean event and closes the screen.
 */
package com.gartarex.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

public class DuiHuanMaActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.btn)
    Button btn;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_duihuanma;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the title bar for linear_top and uses dark status and navigation icons over a white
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

    /**
     * Nothing is set up or fetched on open; all network work starts from the btn click.
     */
    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onSuccess(int requestId, InfoResult info) {
        switch (requestId) {

            // Success is the only path that posts a MsgBean, with flag 30 set before posting, and
            // the only one that closes the screen.
            case R.id.exchange:
                hideProgress();
                showToast(info.getDesc());
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(30);
                getEventBus().post(msgBean);
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult info) {
        switch (requestId) {

            // On failure the screen stays open with the typed code still in the field, so the user
            // can edit it and press btn again.
            case R.id.exchange:
                hideProgress();
                showToast(info.getDesc());
                break;
        }
    }

    @OnClick({R.id.tv_record, R.id.linear_back, R.id.btn})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.linear_back:
                // Each case asks AntiShake.check with the view id, and the click is dropped when
                // it returns true.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
                case R.id.tv_record:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                switchTo(this, DuiHuanMaListActivity.class, false);
                break;
                case R.id.btn:
                    if (AntiShake.check(view.getId())) {
                        return;
                    }
                    // Only an empty field is rejected with a toast. Any other text, including
                    // spaces, goes to exchange unchanged.
                    if (TextUtils.isEmpty(et.getText().toString())) {
                        showToast("请输入兑换码");
                    } else {
                        exchange();
                    }

                      break;
        }
    }

    private void exchange() {
        showProgress("正在请求...");
        // R.id.exchange links the reply to the onSuccess and onFail branches. The code is read
        // from et again at send time.
        OkSimpleRequest request = new OkSimpleRequest(R.id.exchange, Constants.exchange);
        request.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
        request.addParams("code",et.getText().toString());
        request.setHeader(true);
        request.setType(2);
        requestOkhttpSimple(request);
    }
}
