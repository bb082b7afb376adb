/*
 * Shows the introduction for a course: HTML text in a WebView and, when slides exist, a slide
 * banner with the rows around it. Callers feed content through setContent and setPptContent after
 * init has set up the WebView. The overlay relativeLayout is shown or hidden based on the
 * logged-in user's study membership, the ifMember flag set by setIfMember, and the ifFree value
 * given with the slides. JavaScript is enabled on resume and disabled on stop.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.RogramaClassPicPPTListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.ui.study.adapter.PPtAdapter;
import com.gartarex.ui.study.indicator.NumIndicator;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class CourseIntroductionFragment extends BaseFragment {

    //专栏介绍
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Null until init runs setWebView; onResume and onStop check for that.
     */
    private WebSettings webSettings;

    private static int programaId;
    private static int programaClassId;
    /**
     * Read by setPptContent, so setIfMember must be called before it for the overlay to reflect a
     * purchase.
     */
    private int ifMember = 0;
    private int ifFree = 0;

    //轮播
    @BindView(R.id.banner)
    Banner banner;
    private List<RogramaClassPicPPTListBean> bannerBeans = new ArrayList<>();

    @BindView(R.id.linear_one_one)
    LinearLayout linearOneOne;
    @BindView(R.id.linear_one_two)
    LinearLayout linearOneTwo;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    public int getIfFree() {
        return ifFree;
    }

    public void setIfFree(int ifFree) {
        this.ifFree = ifFree;
    }

    public int getIfMember() {
        return ifMember;
    }

    public void setIfMember(int ifMember) {
        this.ifMember = ifMember;
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_voice_introduction;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        setWebView();
    }

    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {

    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {

    }

    public static CourseIntroductionFragment newInstance() {
        CourseIntroductionFragment fragment = new CourseIntroductionFragment();

        return fragment;
    }

    public void setContent(String content) {
        //专栏介绍
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * A null or empty list hides both rows and the banner and leaves relativeLayout and ifFree as
     * they were. Otherwise the overlay is hidden when the user has studyMemberStatus 1, when
     * ifMember is 1, or when ifFree is 1. Example: no user, ifMember 0 and ifFree 0 gives VISIBLE.
     */
    public void setPptContent(List<RogramaClassPicPPTListBean> bannerBeans, int ifFree) {
        if (bannerBeans != null && bannerBeans.size() > 0) {
            this.ifFree = ifFree;

            linearOneOne.setVisibility(View.VISIBLE);
            linearOneTwo.setVisibility(View.VISIBLE);
            banner.setVisibility(View.VISIBLE);

            this.bannerBeans = bannerBeans;

            PPtAdapter mAdapter = new PPtAdapter(getActivity(), this.bannerBeans);
            // The fragment is registered as the banner's lifecycle observer, and the click
            // listener is empty, so slide taps do nothing.
            banner.setAdapter(mAdapter).setIndicator(new NumIndicator(getActivity())).setIndicatorGravity(2).addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setOnBannerListener((data, position) -> {

                    });

            if (AppDroid.getInstance().getUserInfo() != null) {
                if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {//已开通会员
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    if (ifMember == 1) {//已购买专栏课程
                        relativeLayout.setVisibility(View.GONE);
                    } else {
                        if (this.ifFree == 1) {//免费课程
                            relativeLayout.setVisibility(View.GONE);

                        } else {//专栏未购买
                            relativeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                if (ifMember == 1) {//已购买专栏课程
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    if (this.ifFree == 1) {//免费课程
                        relativeLayout.setVisibility(View.GONE);

                    } else {//专栏未购买
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            linearOneOne.setVisibility(View.GONE);
            linearOneTwo.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Turns JavaScript back on after onStop turned it off.
        super.onResume();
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
        //设置支持js
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Text zoom is in percent, so 250 draws text at two and a half times normal size.
        webSettings.setTextZoom(250);

        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Cached content is used whenever present, even if expired; the network is used only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }
}
