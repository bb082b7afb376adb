/*
 * A member screen whose only behavior is a back control. It uses the activity_user_offline layout,
 * and ButterKnife fills linearBack and linearTop. It sets up an immersive bar using linear_top as
 * the title bar. A tap on linear_back goes through an AntiShake check and then closes the screen
 * through AppDroid. The init, loadData, onSuccess and onFail hooks are empty, so the screen makes
 * no requests and shows only what the layout holds.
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
 * description  线下会员
 */

public class UserOfflineActivity extends BaseActivity {
    /**
     * Filled by UserOfflineActivity_ViewBinding, which also wires this view's clicks to OnClick.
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
        return R.layout.activity_user_offline;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // linear_top is used as the title bar under the status bar; the bar settings ask for dark
        // status-bar text and a white navigation bar with dark icons.
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).navigationBarEnable(true)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();

    }

    @OnClick(R.id.linear_back)
    public void OnClick(View view) {
        // The id is compared because one method can serve several click targets; here only
        // linear_back is handled.
        int i = view.getId();
        if (i == R.id.linear_back) {
            // When AntiShake.check returns true for this id, the tap is dropped and the screen
            // stays open.
            if (AntiShake.check(view.getId())) {
                return;
            }
            // The screen is closed through the app-wide AppDroid instance rather than a direct
            // finish() call.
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
        // Swipe-to-go-back is turned off, so the back control is the screen's own exit.
        return false;
    }

    /**
     * No request is issued here, so the result callbacks have nothing to handle.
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
