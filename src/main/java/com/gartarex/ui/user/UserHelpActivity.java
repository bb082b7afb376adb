/*
 * Shows a help screen whose only control is a back button; its load and network callbacks are
 * empty. Unlike the purchase screen it enables the immersion bar and styles it in
 * initImmersionBar. A back tap that AntiShake does not reject finishes the activity through the
 * app's activity tracker.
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

public class UserHelpActivity extends BaseActivity {
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_help;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Treats linear_top as the title bar and uses dark status-bar text with a white navigation
        // bar that has dark icons.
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
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                // A true result means this is a repeat tap on the same view, so it is ignored.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onSuccess(int target, InfoResult result) {

    }

    @Override
    protected void onFail(int target, InfoResult result) {

    }
}
