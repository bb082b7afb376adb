/*
 * Opens a web page inside a screen with a title bar. init takes the title and path extras, shows
 * the title and passes the path to initWebView. initWebView configures a com.tencent.smtt.sdk
 * WebView and loads the address. The request methods are empty, and the back row closes the
 * activity through AppDroid.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;

/**
 * @describe：自定义页面
 */
public class LookWebViewActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * The "" start value is replaced in init by the extra, which is null when the caller sets no
     * title.
     */
    private String title="";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Null when no path extra was given; it is passed straight to loadUrl.
     */
    private String path;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_webview_look;
    }

    @Override
    public void init() {
        title = getIntent().getStringExtra("title");
        path =getIntent().getStringExtra("path");
        // A null title shows as empty text.
        tvTitle.setText(title);
        initWebView(path);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top)
                .statusBarDarkFont(true)     //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)   //是否可以修改虚拟导航栏颜色，默认true
                .navigationBarColor(R.color.white)     //虚拟导航栏颜色，不写默认黑色
                .navigationBarDarkIcon(true)   //虚拟导航栏字体是深色，不写默认为亮色
                .init();                       //必须调用方可应用以上配置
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

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        int i = view.getId();
        // A true answer from AntiShake.check drops the tap; otherwise AppDroid closes this
        // activity.
        if (i == R.id.linear_back) {
            if (AntiShake.check(view.getId())) return;
            AppDroid.getInstance().finishActivity(LookWebViewActivity.this);
        }
    }

    public void initWebView(String url) {
        WebSettings webSettings = webView.getSettings();
        // Lays the page out at its viewport width and zooms out to fit, while users may still
        // pinch or use the built-in controls to zoom.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);

        // Scripts and DOM storage are allowed, while script in a page loaded from a file URL may
        // not read other file URLs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webView.loadUrl(url);// 加载网页

    }
}
