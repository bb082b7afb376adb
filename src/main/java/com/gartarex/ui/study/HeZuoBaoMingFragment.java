/*
 * Shows a cooperation programme's HTML text in a WebView with a sign-up button. newInstance stores
 * the programme ids as arguments, and init reads them and configures the WebView. The host passes
 * the status and HTML in through updateBaoMing, where status 1 means the user has already signed
 * up. Tapping the button while not signed up posts a sign-up request. Success locks the button
 * into its signed-up look, and failure only shows the server's message. Once haveBaoMing is true,
 * later updateBaoMing calls are ignored entirely, so the WebView content is no longer refreshed.
 */
package com.gartarex.ui.study;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.utils.Constants;

public class HeZuoBaoMingFragment extends BaseFragment {
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Both ids belong to each instance and are read from the fragment arguments.
     */
    private int programaClassId;
    private int programaId;
    /**
     * These hold the last status and HTML accepted by updateBaoMing.
     */
    private int consociationStatus;
    private String consociation = "";
    /**
     * Gates both the sign-up tap and updateBaoMing. It becomes true on a successful request or
     * when the status is 1.
     */
    private boolean haveBaoMing = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_hezuo_baoming;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Puts both ids into the arguments Bundle so init can read them back.
     */
    public static HeZuoBaoMingFragment newInstance(int programaId,  int programaClassId) {
        HeZuoBaoMingFragment fragment = new HeZuoBaoMingFragment();
        Bundle args = new Bundle();
        args.putInt("programaId", programaId);
        args.putInt("programaClassId", programaClassId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        // Without arguments, both ids stay 0.
        if (getArguments() != null) {
            programaId = getArguments().getInt("programaId");
            programaClassId = getArguments().getInt("programaClassId");
        }
        setWebView();
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tv_baoming})
    public void OnClick(View view) {
        // Taps after sign-up are ignored, so the request cannot be sent twice from this screen.
        switch (view.getId()) {
            case R.id.tv_baoming:
//                报名
                if (!haveBaoMing)
                    baoming();
                break;

        }
    }

    @Override
    protected void onSuccess(int id, InfoResult infoResult) {
        switch (id) {
            case R.id.consociationApply:
                // hideProgress closes the dialog opened in baoming. onFail does the same, so the
                // dialog is closed on either outcome.
                hideProgress();
                haveBaoMing = true;
                tvBaoming.setBackgroundResource(R.drawable.shape68);
                tvBaoming.setText("已报名");
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult infoResult) {
        switch (id) {
            case R.id.consociationApply:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    //    提交报名
    private void baoming() {
        // Sends programaId and the logged-in user's id. The user's id comes from getUserInfo,
        // which must be non-null here.
        showProgress("正在报名...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.consociationApply, Constants.consociationApply);
        request.addParams("programaId", programaId);
        request.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * This method touches tvBaoming and webView, so it must be called after the views are bound.
     * Example: status 1 sets haveBaoMing and shows "已报名", and every later call returns at once.
     * Any other status shows the active "报名" button and keeps accepting updates.
     */
    public void updateBaoMing(int consociationStatus, String consociation) {
        if (!haveBaoMing) {
            this.consociationStatus = consociationStatus;
            this.consociation = consociation;
            if (consociationStatus == 1){
                haveBaoMing = true;
                tvBaoming.setBackgroundResource(R.drawable.shape68);
                tvBaoming.setText("已报名");
            }
            else{
                tvBaoming.setBackgroundResource(R.drawable.shape23);
                tvBaoming.setText("报名");
            }

            // The HTML string is rendered directly with no base URL.
            webView.loadDataWithBaseURL(null, consociation, "text/html", "utf-8", null);
        }
    }

    private void setWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Text is drawn at 250% of its normal size, and user zooming is turned off.
        settings.setTextZoom(250);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        //设置 缓存模式
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);

        settings.setDefaultTextEncodingName("utf-8");
    }
}
