/*
 * Shows a fixed remote web page in a `WebView` under a top bar whose back button closes the
 * activity. `init` sets up the `WebView` settings, and `loadData` then loads the page. Neither
 * `onSuccess` nor `onFail` does anything, because the screen makes no request of its own.
 */
package com.gartarex.ui.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;

public class UserYinSiActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Anchors the system bars to `linear_top`, with a dark status-bar font and a white
        // navigation bar with dark icons.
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
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_yinsi;
    }

    @Override
    public void init() {
        // The settings must be in place before `loadData` calls `loadUrl`, or the first load would
        // use the `WebView` defaults.
        setWebView();
    }

    @Override
    public void loadData() {
        // The address is fixed, so changing the page means changing this line. Because of the
        // cache mode set in `setWebView`, a cached copy can be shown even after the remote page
        // changes.
        webView.loadUrl("https://www.company.example/ymsyszc.html");
    }



    @Override
    protected void onSuccess(int what, InfoResult info) {

    }

    @Override
    protected void onFail(int what, InfoResult info) {

    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // A click that `AntiShake.check` rejects for this id is ignored.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }


    private void setWebView() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        // Together with the next line, the page is laid out at its viewport width and then scaled
        // down to fit the screen width, since user zoom is turned off below.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);//字号大小
        webSettings.setSupportZoom(false);//不支持变焦
        webSettings.setBuiltInZoomControls(false);//内建缩放工具
        webSettings.setDisplayZoomControls(false);//是否显示缩放按钮
        // Cached resources are used even when expired, and the network is used only if nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//缓存模式
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }
}
