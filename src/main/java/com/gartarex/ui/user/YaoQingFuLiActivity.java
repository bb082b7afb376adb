/*
 * Builds the invitation-rewards screen: a banner of share images, two horizontal lists of invited
 * users with their counts, and buttons that share the banner to WeChat as an image. init sets up
 * the WeChat API, the banner, a computed image height and the two list adapters. loadData then
 * sends up to three list requests, and onSuccess routes each response by the request id it was
 * tagged with. The adapters must exist before any response arrives, because onSuccess feeds them
 * directly. Each share entry point, on this screen or on a list item through onOptClick, runs the
 * same checks before sharePicture renders the banner into a bitmap and sends it.
 */
package com.gartarex.ui.user;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.DataBean;
import com.gartarex.bean.InviteUserAwardListBean;
import com.gartarex.bean.ShareProgramaClassBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.user.adapter.YaoQingAdapter2;
import com.gartarex.ui.user.adapter.YaoQingFuLiAdapter2;
import com.gartarex.ui.user.adapter.YaoQingPeopleListAdapter;
import com.gartarex.ui.user.adapter.YaoQingPeopleListAdapter2;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.screen.DensityUtil;
import com.gartarex.utils.screen.ScreenUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * * description: 邀请福利页面
 */
public class YaoQingFuLiActivity extends BaseActivity implements OptListener {

    /**
     * Share images from the data-dictionary request; the whole list is replaced on each successful
     * response.
     */
    private List<DataBean> dataBeans = new ArrayList<>();
    private YaoQingAdapter2 yaoQingAdapter2;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.iv_yaoqing)
    ImageView ivYaoqing;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.recyclerview3)
    RecyclerView recyclerview3;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.iv_buttom)
    ImageView ivButtom;
    @BindView(R.id.linear_action)
    LinearLayout linearAction;
    @BindView(R.id.linear_lay)
    LinearLayout linearLay;
    private YaoQingPeopleListAdapter yaoQingPeopleListAdapter;
    /**
     * Invited users for request type 1, shown in recyclerview2; after a response it ends with one
     * local placeholder entry that onSuccess appends.
     */
    private List<InviteUserAwardListBean> inviteUserAwardListBeans = new ArrayList<>();
    /**
     * Same as the list above, but for request type 2, shown in recyclerview3.
     */
    private List<InviteUserAwardListBean> inviteUserAwardListBeans2 = new ArrayList<>();
    /**
     * Created and registered in init; both the install check and every send use it, so neither
     * works before init has run.
     */
    private IWXAPI wxapi;
    private ShareProgramaClassBean shareProgramaClassBean;
    private YaoQingPeopleListAdapter2 yaoQingPeopleListAdapter2;
    private YaoQingFuLiAdapter2 yaoQingFuLiAdapter2;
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
        return R.layout.activity_user_yao_qing_fuli;
    }

    @Override
    protected void onFail(int id, InfoResult result) {

    }

    @Override
    protected void onSuccess(int id, InfoResult result) {
        // Responses are told apart only by the R.id each request was built with, so a new request
        // needs its own id and its own case here.
        switch (id) {
            case R.id.dataDictionary:
                dataBeans = (List<DataBean>) result.getT();
                // A null or empty list hides the banner instead of showing an empty slider.
                if (dataBeans != null && dataBeans.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    yaoQingAdapter2 = new YaoQingAdapter2(this, dataBeans);
                    // Switches to the layout's indicator, and the false flag keeps it where the
                    // layout puts it instead of attaching it inside the banner. The click listener
                    // does nothing, so tapping a slide has no effect.
                    banner.setAdapter(yaoQingAdapter2).setIndicator(mIndicator,false).setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                            .addBannerLifecycleObserver(this)//添加生命周期观察者
                            .setOnBannerListener((data, position) -> {
                            });
                } else {
                    banner.setVisibility(View.GONE);
                }
                break;
            case R.id.inviteUserAwardList:
                // A null result counts as zero invites. The count text is set before the
                // placeholder is appended, so 3 returned users show "invited 3" while the adapter
                // gets 4 items.
                inviteUserAwardListBeans = (List<InviteUserAwardListBean>) result.getT();
                if (inviteUserAwardListBeans == null) {
                    inviteUserAwardListBeans = new ArrayList<>();
                    tvNum1.setText("已邀请0人");
                } else {
                    tvNum1.setText("已邀请" + inviteUserAwardListBeans.size() + "人");
                }
                // The placeholder is flagged local so the adapter can tell it apart from real
                // users. It is added even when no one has been invited, which gives a one-item
                // list.
                InviteUserAwardListBean inviteUserAwardListBean = new InviteUserAwardListBean();
                inviteUserAwardListBean.setLocal(true);
                inviteUserAwardListBeans.add(inviteUserAwardListBean);
                yaoQingPeopleListAdapter.setDataSource(inviteUserAwardListBeans);
                break;
            case R.id.inviteUserAwardList2:
                // Mirrors the case above for the type 2 list, updating tvNum3 and the second
                // adapter.
                inviteUserAwardListBeans2 = (List<InviteUserAwardListBean>) result.getT();
                if (inviteUserAwardListBeans2 == null) {
                    inviteUserAwardListBeans2 = new ArrayList<>();
                    tvNum3.setText("已邀请0人");
                } else {
                    tvNum3.setText("已邀请" + inviteUserAwardListBeans2.size() + "人");
                }
                InviteUserAwardListBean inviteUserAwardListBean2 = new InviteUserAwardListBean();
                inviteUserAwardListBean2.setLocal(true);
                inviteUserAwardListBeans2.add(inviteUserAwardListBean2);
                yaoQingPeopleListAdapter2.setDataSource(inviteUserAwardListBeans2);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Makes linear_top the title bar so it sits below the status bar, with dark status-bar
        // text and dark icons on a white navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true) //设置字体黑白色调
                .navigationBarDarkIcon(true)  // 设置导航栏图标暗色
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white) //设置导航栏颜色
                .navigationBarDarkIcon(true) //设置导航栏字体黑白色调
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init() {
        // The same app id goes to the factory and to registerApp; the true argument asks the SDK
        // to check the app signature.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        // This indicator is replaced by the layout's indicator in onSuccess once banner data
        // arrives.
        banner.setIndicator(new CircleIndicator(this));
        banner.setBannerGalleryEffect(0, 20);
        banner.addPageTransformer(new AlphaPageTransformer());

        // skipMemoryCache(false) leaves Glide's memory cache on for this drawable.
        Glide.with(this).load(R.drawable.action).skipMemoryCache(false).into(ivAction);

        // Height is the screen width less 60dp, divided by 2.03125, so it tracks the width at that
        // ratio. For example, a 1080px screen at density 3 gives (1080 - 180) / 2.03125 = 443.07,
        // cast down to 443px. The cast below requires ivButtom's parent to be a LinearLayout.
        int imageViewHeight = (int) ((ScreenUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dpToPx(60)) / 2.03125);
        LinearLayout.LayoutParams layoutParamsss = (LinearLayout.LayoutParams) ivButtom.getLayoutParams();
        // 设置高度
        layoutParamsss.height = imageViewHeight;
        ivButtom.setLayoutParams(layoutParamsss);

        // The adapter starts with the still-empty field list, and onSuccess later hands it new
        // data through setDataSource. Passing this as the OptListener routes item button clicks to
        // onOptClick.
        yaoQingPeopleListAdapter = new YaoQingPeopleListAdapter(this, inviteUserAwardListBeans, R.layout.item_yaoqing_people, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so invited users scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview2.setLayoutManager(linearLayoutManager);
        recyclerview2.setAdapter(yaoQingPeopleListAdapter);

        yaoQingPeopleListAdapter2 = new YaoQingPeopleListAdapter2(this, inviteUserAwardListBeans2, R.layout.item_yaoqing_people2, this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview3.setLayoutManager(linearLayoutManager2);
        recyclerview3.setAdapter(yaoQingPeopleListAdapter2);


    }

    @Override
    public void loadData() {
        // The three requests are independent. With no logged-in user the two invite-list calls
        // send nothing, which leaves both lists empty and both count texts unchanged.
        getDataDictionary();
        getInviteUserAwardList();
        getInviteUserAwardList2();
    }

    @OnClick({R.id.linear_back, R.id.iv_yaoqing, R.id.linear_action})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // When AntiShake.check returns true for this view id, the click is dropped.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.iv_yaoqing:
                // With no user info the tap does nothing, not even a message. Only a study member
                // status of 1 may share; anyone else gets the members-only toast before the
                // anti-shake check runs.
                if (AppDroid.getInstance().getUserInfo() != null) {
                    if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                        if (AntiShake.check(view.getId())) {
                            return;
                        }
                        if (isWeChatAppInstalled(YaoQingFuLiActivity.this)) {
                            // Shares the banner as it is drawn now, with scene 0, which the SDK
                            // defines as WXSceneSession, sending to a chat.
                            sharePicture(banner, 0);
                        } else {
                            showToast("没有微信客户端");
                        }
                    } else {
                        showToast("只有会员才可以邀请");
                    }

                }

                break;
            // Same gating and action as iv_yaoqing.
            case R.id.linear_action:
                if (AppDroid.getInstance().getUserInfo() != null) {
                    if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                        if (AntiShake.check(view.getId())) {
                            return;
                        }

                        if (isWeChatAppInstalled(YaoQingFuLiActivity.this)) {
                            sharePicture(banner, 0);
                        } else {
                            showToast("没有微信客户端");
                        }
                    } else {
                        showToast("只有会员才可以邀请");
                    }

                }

                break;
        }
    }

    /**
     * Both invite-list adapters call this for item buttons. data is ignored, and both ids run the
     * same flow as iv_yaoqing.
     */
    @Override
    public void onOptClick(View view, Object data) {
        switch (view.getId()) {
            case R.id.linear_share1:
                if (AppDroid.getInstance().getUserInfo() != null) {
                    if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                        if (AntiShake.check(view.getId())) {
                            return;
                        }
                        if (isWeChatAppInstalled(YaoQingFuLiActivity.this)) {
                            sharePicture(banner, 0);
                        } else {
                            showToast("没有微信客户端");
                        }
                    } else {
                        showToast("只有会员才可以邀请");
                    }

                }

                break;
            case R.id.linear_shar2:
                if (AppDroid.getInstance().getUserInfo() != null) {
                    if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                        if (AntiShake.check(view.getId())) {
                            return;
                        }
                        if (isWeChatAppInstalled(YaoQingFuLiActivity.this)) {
                            sharePicture(banner, 0);
                        } else {
                            showToast("没有微信客户端");
                        }
                    } else {
                        showToast("只有会员才可以邀请");
                    }

                }

                break;

        }
    }

    private void getDataDictionary() {
        // Tagged with R.id.dataDictionary so that onSuccess sends the DataBean list to the banner.
        OkEntityListRequest<DataBean> result = new OkEntityListRequest<>(R.id.dataDictionary, Constants.dataDictionary, DataBean.class);
        // Asks for the SHARE_PIC dictionary type.
        result.addParams("type", "SHARE_PIC");
        requestOkhttpEntityList(result);
    }

    private void getInviteUserAwardList() {
        // Without a logged-in user no request is built, and onSuccess never runs for this id.
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkEntityListRequest<InviteUserAwardListBean> result = new OkEntityListRequest<>(R.id.inviteUserAwardList, Constants.inviteUserAwardList, InviteUserAwardListBean.class);
            result.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            // Type 1 and type 2 go to the same endpoint; only this parameter and the request id
            // differ, and that keeps the two lists apart in onSuccess.
            result.addParams("type", 1);
            requestOkhttpEntityList(result);
        }
    }

    private void getInviteUserAwardList2() {
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkEntityListRequest<InviteUserAwardListBean> result = new OkEntityListRequest<>(R.id.inviteUserAwardList2, Constants.inviteUserAwardList, InviteUserAwardListBean.class);
            result.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            result.addParams("type", 2);
            requestOkhttpEntityList(result);
        }
    }


    /**
     * Sends a link card whose URL, title and description come from the bean, plus a 60x60
     * thumbnail made from bmp; scene picks the WeChat destination as in sharePicture.
     */
    private void shareWebPage(ShareProgramaClassBean shareProgramaClassBean, Bitmap bmp, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareProgramaClassBean.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareProgramaClassBean.getTitle();
        msg.description = shareProgramaClassBean.getClassIntoroduce();

        // If the thumbnail is null, a toast appears but the request is still sent, without
        // thumbData.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 60, 60, true);
        if (thumbBmp == null) {
            Toast toast = Toast.makeText(this, "图片不能为空", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            msg.thumbData = Bitmap2Bytes(thumbBmp);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" followed by the current milliseconds, e.g.
        // "webpage12345".
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;

        wxapi.sendReq(req);
    }

    /**
     * Encodes as PNG, which is lossless, so the quality value 100 has no effect on the output.
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private String buildTransaction(final String type) {
        // A null type gives just the millisecond string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //首先获取是否安装微信客户端
    public boolean isWeChatAppInstalled(Context context) {
        // Asks the SDK first, and falls back to scanning installed packages only when it says no.
        boolean bRet = wxapi.isWXAppInstalled();
        if (bRet) {
            return true;
        }

        // Flag 0 asks for basic package info only; the loop stops at the first case-insensitive
        // match of WeChat's package name.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);

        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equalsIgnoreCase("com.tencent.mm")) {
                    bRet = true;
                    break;
                }
            }
        }

        return bRet;
    }
    /**
     * shareType is passed straight through as the WeChat scene, and every caller in this activity
     * passes 0.
     */
    private void sharePicture(View view,int shareType) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that is not yet laid out has zero size, and createBitmap would throw, so the user
        // is asked to tap again.
        if (width > 0 && height > 0) {
            // 将视图绘制到白底位图上
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The canvas is filled white first, so transparent parts of the banner come out white
            // in the bitmap.
            Canvas cas = new Canvas(bitmap);
            cas.drawColor(Color.WHITE);
            // Lays the view out at its current size from 0,0, so drawing starts at the bitmap's
            // top-left corner.
            view.layout(0, 0, width, height);
            view.draw(cas);
            WXImageObject imgObj = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // The thumbnail is forced to 200x200 whatever the aspect, so a 1000x500 banner is
            // squashed into a square.
            Bitmap thumBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
            bitmap.recycle();
            msg.thumbData = Bitmap2Bytes(thumBmp);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // A fixed transaction string, unlike buildTransaction, so every image share carries
            // the same value.
            req.transaction = "分享";
            req.message = msg;
            req.scene = shareType;
            wxapi.sendReq(req);
        } else {
            showToast("视图加载未完成,请重新点击分享");
        }
    }
}
