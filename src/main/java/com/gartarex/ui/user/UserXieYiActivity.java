/*
 * Shows one fixed web page in a WebView under a title bar with a back button. init applies the
 * WebView settings before loadData loads the page, so that load uses them. Nothing here goes
 * through the base class's request callbacks, and onSuccess and onFail are both empty.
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

public class UserXieYiActivity extends BaseActivity{
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_xieyi;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top)//解决状态栏和布局重叠问题
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    public void init() {
        setWebView();
    }

    @Override
    public void loadData() {
        // Runs after init, so LOAD_CACHE_ELSE_NETWORK is in effect, and a cached copy of the page
        // is shown whenever one exists.
        webView.loadUrl("https://www.company.example/ymsyszc.html");
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // A true result from AntiShake.check ignores this tap.
                if (AntiShake.check(view.getId())) {
                    break;
                }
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

    /**
     * Called once from init, before any page is loaded; settings changed after a load affect only
     * later loads.
     */
    private void setWebView() {
        WebSettings settings = webView.getSettings();
        //设置是否启用 JavaScript
        settings.setJavaScriptEnabled(true);
        //支持 viewport 宽度设置
        settings.setUseWideViewPort(true);
        //排版适合屏幕大小(默认false)
        settings.setLoadWithOverviewMode(true);
        //设置文本字体尺寸大小
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        //是否支持缩放
        settings.setSupportZoom(false);
        //设置是否启用缩放控件覆盖在 WebView 上
        settings.setBuiltInZoomControls(false);
        //是否显示缩放控制控件，默认显示
        settings.setDisplayZoomControls(false);
        //优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //是否可以访问文件(默认true)
        //设置为 false，将禁止 WebView 访问文件数据
        settings.setAllowFileAccess(false);
        //是否允许 JavaScript 打开新的窗口(默认为false)
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //是否自动加载图片
        settings.setLoadsImagesAutomatically(true);

        //设置默认的字符编码
        settings.setDefaultTextEncodingName("utf-8");
    }
}
