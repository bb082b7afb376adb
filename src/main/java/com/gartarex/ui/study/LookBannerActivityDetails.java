/*
 * Shows one banner's title and HTML body. init reads the bannerId extra and configures the
 * WebView, and loadData requests that banner's detail. When the request id is R.id.bannerDetail,
 * onSuccess writes the title and loads the returned HTML. loadData must follow init, or the
 * request goes out with bannerId 0. The WebSettings kept in a field let onResume and onStop switch
 * JavaScript on and off as the screen shows and hides.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.BannerDetailBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

/**
 * @describe：banner详情
 */
public class LookBannerActivityDetails extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Defaults to 0 when the intent has no bannerId extra, and that 0 is then sent as the request
     * parameter.
     */
    private int bannerId;
    /**
     * Null until setWebView runs, which is why onResume and onStop check it before use.
     */
    private WebSettings webSettings;
    /**
     * Holds the last detail result; stays null when the response carried no object, and then the
     * title and page are left untouched.
     */
    private BannerDetailBean bannerDetailBean;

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
        return R.layout.activity_banner_details;
    }

    @Override
    public void init() {
        bannerId = getIntent().getIntExtra("bannerId",0);
        setWebView();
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
        getbannerDetail();
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.bannerDetail://详情
                bannerDetailBean = (BannerDetailBean) result.getT();

                if (bannerDetailBean != null) {
                    // Appending "" turns a null title into the text "null" instead of passing null
                    // to setText.
                    tvTitle.setText(bannerDetailBean.getTitle()+"");
                    // A null base URL makes the WebView treat the content as about:blank, so
                    // relative links and images in the HTML have no page address to resolve
                    // against.
                    webView.loadDataWithBaseURL(null, bannerDetailBean.getContent(), "text/html", "utf-8", null);
                }
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables JavaScript after onStop turned it off.
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(false);
        }
    }

    private void setWebView() {
        WebSettings settings = webSettings = webView.getSettings();
        //设置是否允许JS
        settings.setJavaScriptEnabled(true);
        // Uses the page's viewport width, and the overview mode set next zooms out until that
        // width fits the screen.
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //设置文字大小
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        //是否支持缩放
        settings.setSupportZoom(false);
        //是否显示用于调整缩放的内建插件
        settings.setBuiltInZoomControls(false);

        //是否显示缩放控件
        settings.setDisplayZoomControls(false);

        //加载缓存模式
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //设置否允许访问文件数据
        settings.setAllowFileAccess(true);

        //是否允许JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //允许网页执行图像资源自动加载
        settings.setLoadsImagesAutomatically(true);

        //设置编码模式
        settings.setDefaultTextEncodingName("utf-8");

    }


    @OnClick(R.id.linear_back)
    public void OnClick(View view) {
        int i = view.getId();
        if (i == R.id.linear_back) {
            // A true answer from AntiShake.check drops the tap; otherwise the activity is closed
            // through AppDroid.
            if (AntiShake.check(view.getId())) return;
            AppDroid.getInstance().finishActivity(LookBannerActivityDetails.this);
        }
    }


    private void getbannerDetail() {
        // R.id.bannerDetail is the id onSuccess switches on, and BannerDetailBean.class matches
        // the cast made there.
        OkEntityRequest okEntityRequest = new OkEntityRequest<>
                (R.id.bannerDetail,
                        Constants.bannerDetail, BannerDetailBean.class);
        okEntityRequest.addParams("bannerId", bannerId);
        requestOkhttpEntity(okEntityRequest);
    }

}
