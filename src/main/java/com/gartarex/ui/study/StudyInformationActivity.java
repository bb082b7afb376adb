/*
 * Screen whose only behavior is a back row that closes it and a themed system bar set up in
 * initImmersionBar. Network callbacks, loadData and init are empty, so it shows only what its
 * layout holds.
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

public class StudyInformationActivity extends BaseActivity {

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
        // Dark status bar text, a white navigation bar with dark icons, and linear_top registered
        // as the title bar so it is laid out below the status bar.
        ImmersionBar.with(StudyInformationActivity.this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @OnClick({
            R.id.linear_back
    })
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.linear_back:
                // Repeated taps that AntiShake.check flags are dropped so the screen is not closed
                // twice.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // Closing is handed to the app-wide AppDroid instance rather than calling finish
                // directly.
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {

    }

    @Override
    protected void onFail(int requestId, InfoResult result) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is off, so the back row and the system back action are the ways out.
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_study_infomation;
    }

    @Override
    public void init() {

    }
}
