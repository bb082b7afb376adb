/*
 * Shows a fixed web page in a WebView under a title bar with a back button. init applies the
 * WebView settings, loadData loads the page, and initImmersionBar styles the system bars around
 * the top bar. No requests are made here, and the network callbacks do nothing.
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

public class UserFuWuXieYiActivity extends BaseActivity {


    @BindView(R.id.webView)
    WebView webView;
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
        // linear_top is given to the immersion library as the title bar. Dark status and
        // navigation icons are requested against a white navigation bar.
        ImmersionBar.with(this).titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fuwu_xieyi;
    }

    @Override
    public void init() {
        setWebView();
    }

    @Override
    public void loadData() {
        // Loads a fixed page, from cache or the network according to the mode set in setWebView.
        webView.loadUrl("https://www.vendor.example/policy.html");
    }


    private void setWebView() {

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setTextSize(WebSettings.TextSize.NORMAL);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        ws.setDisplayZoomControls(false);
        // A cached copy is used whenever one exists, even if it is stale. The network is used only
        // when nothing is cached.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        ws.setAllowFileAccess(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setDefaultTextEncodingName("utf-8");
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is off, so the back row is the on-screen way out.
        return false;
    }

    @Override
    protected void onSuccess(int id, com.gartarex.frame.model.InfoResult result) {

    }

    @Override
    protected void onFail(int id, com.gartarex.frame.model.InfoResult result) {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @OnClick(R.id.linear_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Closes through AppDroid rather than calling finish() directly. The AntiShake
                // check above ignores a repeated tap on the same id.
                AppDroid.getInstance().finishActivity(this);
                break;
            default:
                break;
        }
    }
}
