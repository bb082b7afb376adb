/*
 * Shows a web page, given by a URL, inside the WebView from com.tencent.smtt.sdk, with a back
 * button in the title bar. The static show() method starts the screen and stores the URL in the
 * Intent extra "videoUrl". init() reads that extra into videoUrl and installs a WebViewClient, and
 * loadData() then passes the field to startPlay(). So loadData() depends on init() having set
 * videoUrl first. The activity's resume, pause and destroy steps are forwarded to the WebView so
 * it stops work while the screen is not active.
 */
package com.gartarex.ui.function.openfile;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;

public class VideoWebPlayActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Set only by getIntentData(); stays null when the Intent has no "videoUrl" extra, and
     * startPlay() then receives null.
     */
    private  String  videoUrl;

    /**
     * Returning true marks the navigation as handled here; the URL is then loaded by this same
     * view through view.loadUrl, so every followed link stays in this screen.
     */
    private WebViewClient client = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The null check covers a webView field that was never bound or was already cleared by the
        // binding's unbind().
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // stopLoading() runs before destroy() so no load is still in flight on a destroyed view;
        // both run before super.onDestroy() while the field still refers to the view.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarDarkFont(true).navigationBarDarkIcon(true).
                navigationBarEnable(true).navigationBarColor(R.color.white).
                navigationBarDarkIcon(true).init();
    }

    /**
     * Entry point for other screens; the key "videoUrl" must match the one getIntentData() reads,
     * or the page loads with a null URL.
     */
    public static void  show(Context  context,String  videoUrl){
        Intent  intent = new Intent(context,VideoWebPlayActivity.class);
        intent.putExtra("videoUrl",videoUrl);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_video;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init(){
        // Reads the URL before anything can call startPlay(); the client is set here, before any
        // loadUrl call, so the first page load already goes through it.
        getIntentData();
        webView.setWebViewClient(client);
    }

    @Override
    public void loadData() {
        startPlay(videoUrl);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.linear_back:
                // When AntiShake.check reports true for this id, the click is dropped before the
                // activity is finished.
                if (AntiShake.check(view.getId()))return;
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    /**
     * No request is made in this class, so both network callbacks are left empty.
     */
    @Override
    protected void onSuccess(int requestCode, InfoResult result) {

    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {

    }

    private void getIntentData() {
        videoUrl =  getIntent().getStringExtra("videoUrl");
    }

    private  void  startPlay(String videoUrl){
            // The URL is requested first; the window pixel format, the overscroll mode of the
            // inner view from getView(), and a default WebChromeClient are set after loadUrl has
            // been called.
            webView.loadUrl(videoUrl);
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            webView.getView().setOverScrollMode(ScrollView.OVER_SCROLL_ALWAYS);
            webView.setWebChromeClient(new WebChromeClient());
    }

}
