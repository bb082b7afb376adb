/*
 * Full-screen page holding a CustomViewPager: onCreate hides the title and sets the fullscreen
 * window flag. Unlike the other screens here, it returns false from isImmersionBarEnabled and has
 * no initImmersionBar override. init, loadData and the request callbacks are empty.
 */
package com.gartarex.ui.study;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.ui.home.adapter.HomeFragmentStatePagerAdapter;
import com.gartarex.ui.views.CustomViewPager;

/**
 * @describe：全屏页面
 */
public class QullScreenActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window calls come before super.onCreate, because requestWindowFeature throws once
        // the window's content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qull_screen;
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {

    }

    @Override
    protected void onFail(int requestId, InfoResult result) {

    }
}
