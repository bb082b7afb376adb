/*
 * Shows the activity_all_xianxia_huodong layout under an immersion title bar, with a back button
 * that closes the screen. Its init, loadData, onSuccess and onFail hooks are empty, so it sends no
 * requests and shows only what the layout contains.
 */
package com.gartarex.ui.study;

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

public class AllXianXiaActionActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads linear_top below the status bar; status and navigation icons are dark on a white
        // navigation bar.
        ImmersionBar.with(this).titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @OnClick({R.id.linear_back})
    public void OnClick(final View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                // The click is ignored when AntiShake.check returns true for this id, so a fast
                // second tap does not finish the screen again.
                if (AntiShake.check(v.getId()))
                    return;
                AppDroid.getInstance().finishActivity(this);
                break;

            default:
                break;
        }

    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back closing is turned off for this screen.
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_xianxia_huodong;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onSuccess(int id, InfoResult result) {

    }

    @Override
    protected void onFail(int id, InfoResult result) {

    }
}
