/*
 * A member order screen whose only behavior is a back control. It inflates activity_user_order,
 * and ButterKnife fills linearBack and linearTop. It sets up an immersive bar with linear_top as
 * the title bar. A tap on linear_back passes an AntiShake check and then closes the screen through
 * AppDroid. The init, loadData, onSuccess and onFail hooks are empty, so no data is requested and
 * the screen shows only what the layout holds.
 */
package com.gartarex.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;

/**
 * description  会员订单
 */

public class UserOrderActivity extends BaseActivity {
    /**
     * Filled by UserOrderActivity_ViewBinding, which also wires this view's clicks to OnClick.
     */
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain linear_back and linear_top, because the binding treats both as
        // required.
        return R.layout.activity_user_order;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // linear_top serves as the title bar; the settings ask for dark status-bar text and a
        // white navigation bar with dark icons.
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).navigationBarEnable(true)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();

    }

    @OnClick(R.id.linear_back)
    public void OnClick(View view) {
        // The id is checked because one handler can cover several views; only linear_back is
        // handled here.
        int i = view.getId();
        if (i == R.id.linear_back) {
            // When AntiShake.check returns true for this id, the tap is ignored.
            if (AntiShake.check(view.getId())) {
                return;
            }
            // The screen is closed through the shared AppDroid instance.
            AppDroid.getInstance().finishActivity(this);
        }
    }



    @Override
    public void init() {

    }

    /**
     * 是否支持滑动返回
     */
    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is disabled, so linear_back is the screen's own way out.
        return false;
    }

    /**
     * No requests are made, so the result callbacks stay empty.
     */
    @Override
    protected void onFail(int requestCode, InfoResult result) {

    }

    @Override
    protected void onSuccess(int requestCode, InfoResult result) {

    }

    @Override
    public void loadData() {

    }

}
