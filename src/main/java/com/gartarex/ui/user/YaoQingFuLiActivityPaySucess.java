/*
 * Builds the invitation-reward screen: a banner of share pictures plus two horizontal lists of
 * invited users, each with its own count label. init sets up the chat SDK handle, the adapters
 * over empty lists and a user refresh request, and loadData sends the picture and list requests.
 * onSuccess routes each response by its request id and fills the banner or a list. The invite
 * buttons and any list item click go through one gate (signed-in user, member status 1, chat app
 * present), then draw the banner into a bitmap and send it to a chat session.
 */
package com.gartarex.ui.user;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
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
 * Implements OptListener so both list adapters, which get this activity as their listener in init,
 * can forward item clicks to onOptClick.
 */
public class YaoQingFuLiActivityPaySucess extends BaseActivity implements OptListener {
    private ShareProgramaClassBean shareProgramaClassBean;
    @BindView(R.id.iv_yaoqing)
    ImageView ivYaoqing;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.linear_action)
    LinearLayout linearAction;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.tv_num1)
    TextView tvNum1;

    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.recyclerview3)
    RecyclerView recyclerview3;

    @BindView(R.id.iv_buttom)
    ImageView ivButtom;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    private YaoQingAdapter2 yaoQingAdapter2;
    private YaoQingFuLiAdapter2 yaoQingFuLiAdapter2;
    @BindView(R.id.linear_lay)
    LinearLayout linearLay;
    private IWXAPI wxapi;
    private UserDao userDao;
    /**
     * Replaced by the response list in onSuccess; the banner adapter is built from it.
     */
    private List<DataBean> dataBeans = new ArrayList<>();
    /**
     * Starts empty so the adapter has a list before any response; onSuccess later swaps in the
     * server list with a trailing local entry.
     */
    private List<InviteUserAwardListBean> inviteUserAwardListBeans = new ArrayList<>();
    private List<InviteUserAwardListBean> inviteUserAwardListBeans2 = new ArrayList<>();
    private YaoQingPeopleListAdapter yaoQingPeopleListAdapter;
    private YaoQingPeopleListAdapter2 yaoQingPeopleListAdapter2;

    /**
     * Back finishes through AppDroid; the two invite controls run the same gate and share the
     * banner. With no user info the invite controls do nothing at all, not even a toast.
     */
    @OnClick({R.id.linear_back, R.id.iv_yaoqing, R.id.linear_action})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // A true result from AntiShake.check for this view id drops the click.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_action:
                if (AppDroid.getInstance().getUserInfo() != null) {
                    // Only a status of exactly 1 may share; any other value shows a toast instead.
                    if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                        if (AntiShake.check(view.getId())) {
                            return;
                        }
                        if (isWeChatAppInstalled(YaoQingFuLiActivityPaySucess.this)) {
                            // Shares the banner view as it is drawn at this moment, so the image
                            // is whatever page the banner currently shows.
                            sharePicture(banner, SendMessageToWX.Req.WXSceneSession);
                        } else {
                            showToast("\u6ca1\u6709\u5fae\u4fe1\u5ba2\u6237\u7aef");
                        }
                    } else {
                        showToast("\u53ea\u6709\u4f1a\u5458\u624d\u53ef\u4ee5\u9080\u8bf7");

                    }
                }
                break;
            case R.id.iv_yaoqing:
                if (AppDroid.getInstance().getUserInfo() != null) {
                    if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                        if (AntiShake.check(view.getId())) {
                            return;
                        }
                        if (isWeChatAppInstalled(YaoQingFuLiActivityPaySucess.this)) {
                            sharePicture(banner, SendMessageToWX.Req.WXSceneSession);
                        } else {
                            showToast("\u6ca1\u6709\u5fae\u4fe1\u5ba2\u6237\u7aef");
                        }
                    } else {
                        showToast("\u53ea\u6709\u4f1a\u5458\u624d\u53ef\u4ee5\u9080\u8bf7");

                    }
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object data) {
        if (AppDroid.getInstance().getUserInfo() != null) {
            if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (isWeChatAppInstalled(YaoQingFuLiActivityPaySucess.this)) {
                    sharePicture(banner, SendMessageToWX.Req.WXSceneSession);
                } else {
                    showToast("\u6ca1\u6709\u5fae\u4fe1\u5ba2\u6237\u7aef");
                }
            } else {
                showToast("\u53ea\u6709\u4f1a\u5458\u624d\u53ef\u4ee5\u9080\u8bf7");

            }
        }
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
    protected void initImmersionBar() {
        super.initImmersionBar();
        // linear_top is used as the title bar; dark icons are requested for both bars over a white
        // navigation bar.
        ImmersionBar.with(this).titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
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
    public int getLayoutResId() {
        return R.layout.activity_user_yao_qing_fuli2;
    }

    @Override
    public void init() {
        userDao = new UserDao(this);
        // The handle must be registered before sharePicture calls sendReq on it.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        banner.setIndicator(new CircleIndicator(this));
        banner.setBannerGalleryEffect(0, 20);
        banner.addPageTransformer(new AlphaPageTransformer());

        Glide.with(this).load(R.drawable.action).skipMemoryCache(false).into(ivAction);
        // The value is applied as the height, so the image scales with the screen width at a fixed
        // ratio. Example: 1080 px width at 3x density, 60 dp = 180 px, gives (1080 - 180) /
        // 2.03125 = 443 px.
        int width = (int) ((ScreenUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dpToPx(60)) / 2.03125);
        ViewGroup.LayoutParams la = ivButtom.getLayoutParams();
        // The cast requires iv_buttom to sit inside a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) la;
        linearParams.height = width;
        ivButtom.setLayoutParams(linearParams);

        // Both adapters start on the empty field lists; onSuccess replaces their data with
        // setDataSource.
        yaoQingPeopleListAdapter = new YaoQingPeopleListAdapter(YaoQingFuLiActivityPaySucess.this, inviteUserAwardListBeans, R.layout.item_yaoqing_people, YaoQingFuLiActivityPaySucess.this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview2.setLayoutManager(manager);
        recyclerview2.setAdapter(yaoQingPeopleListAdapter);

        yaoQingPeopleListAdapter2 = new YaoQingPeopleListAdapter2(YaoQingFuLiActivityPaySucess.this, inviteUserAwardListBeans2, R.layout.item_yaoqing_people2
                , YaoQingFuLiActivityPaySucess.this);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview3.setLayoutManager(manager2);
        recyclerview3.setAdapter(yaoQingPeopleListAdapter2);


        // Fetches fresh user info by business id; the reply is handled under look_user in
        // onSuccess.
        if (AppDroid.getInstance().getUserInfo()!=null){
            OkEntityRequest<UserInfo> request = new OkEntityRequest<UserInfo>(R.id.look_user,
                    Constants.look_user,UserInfo.class);
            request.addParams("businessId",AppDroid.getInstance().getUserInfo().getBusinessId());
            requestOkhttpEntity(request);

        }

    }

    @Override
    public void loadData() {
        // The three requests are independent and may complete in any order, since each reply has
        // its own case in onSuccess. The two invite lists are requested only when a user is signed
        // in.
        getDataDictionary();
        getInviteUserAwardList();
        getInviteUserAwardList2();

    }

    @Override
    protected void onSuccess(int what, InfoResult result) {
        switch (what) {
            case R.id.dataDictionary:
                dataBeans = ((List<DataBean>) result.getT());
                // A null or empty list hides the banner instead of building an adapter.
                if (dataBeans != null && dataBeans.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    yaoQingAdapter2 = new YaoQingAdapter2(this, dataBeans);
                    // Passing false keeps the layout's own indicator in place instead of adding it
                    // onto the banner. The lifecycle observer ties the banner to this activity,
                    // and the click listener does nothing.
                    banner.setAdapter(yaoQingAdapter2).setIndicator(indicator, false).setIndicatorGravity(IndicatorConfig.Direction.CENTER).
                            addBannerLifecycleObserver(this).setOnBannerListener((data, position) -> {

                    });
                } else {
                    banner.setVisibility(View.GONE);
                }
                break;
            case R.id.inviteUserAwardList:
                inviteUserAwardListBeans = ((List<InviteUserAwardListBean>) result.getT());
                // A null list becomes empty, so the label shows zero and the local entry is still
                // added.
                if (inviteUserAwardListBeans == null) {
                    inviteUserAwardListBeans = new ArrayList<>();
                    tvNum1.setText("\u5df2\u9080\u8bf70\u4eba");

                } else {
                    // The count is taken before the local entry is appended. Example: 3 users from
                    // the server give a count of 3, and the adapter gets 4 items, the last one
                    // local.
                    tvNum1.setText("\u5df2\u9080\u8bf7" + inviteUserAwardListBeans.size() + "\u4eba");


                }
                // Trailing local placeholder item
                InviteUserAwardListBean look = new InviteUserAwardListBean();
                look.setLocal(true);
                // Marked local so it can be told apart from server entries.
                inviteUserAwardListBeans.add(look);
                yaoQingPeopleListAdapter.setDataSource(inviteUserAwardListBeans);
                break;
            case R.id.inviteUserAwardList2:
                // Same handling as the first list, for the type 2 request and its own label.
                inviteUserAwardListBeans2 = ((List<InviteUserAwardListBean>) result.getT());
                if (inviteUserAwardListBeans2 == null) {
                    inviteUserAwardListBeans2 = new ArrayList<>();
                    tvNum3.setText("\u5df2\u9080\u8bf70\u4eba");
                } else {
                    tvNum3.setText("\u5df2\u9080\u8bf7" + inviteUserAwardListBeans2.size() + "\u4eba");
                }
                InviteUserAwardListBean look2 = new InviteUserAwardListBean();
                look2.setLocal(true);
                inviteUserAwardListBeans2.add(look2);
                yaoQingPeopleListAdapter2.setDataSource(inviteUserAwardListBeans2);
                break;
            case R.id.look_user:
                hideProgress();
                UserInfo userInfo = (UserInfo) result.getT();
                if (userInfo != null) {
                    // Updates the user in memory and leaves only this record in the table, by
                    // deleting all rows before adding it. A null reply changes neither.
                    AppDroid.getInstance().setUserInfo(userInfo);
                    userDao.deleteAll();
                    userDao.add(userInfo);
                }
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult result) {

    }


    /**
     * Requests the SHARE_PIC entries that become the banner pages.
     */
    private void getDataDictionary() {
        OkEntityListRequest<DataBean> request = new OkEntityListRequest<>(R.id.dataDictionary,
                Constants.dataDictionary, DataBean.class);
        request.addParams("type", "SHARE_PIC");
        requestOkhttpEntityList(request);
    }

    /**
     * Type 1 fills the first list and tvNum1; getInviteUserAwardList2 sends type 2 for the second
     * list.
     */
    private void getInviteUserAwardList() {

        if (AppDroid.getInstance().getUserInfo() != null) {
            OkEntityListRequest<InviteUserAwardListBean> request = new OkEntityListRequest<>(R.id.inviteUserAwardList,
                    Constants.inviteUserAwardList, InviteUserAwardListBean.class);
            request.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            request.addParams("type", 1);
            requestOkhttpEntityList(request);
        }
    }

    private void getInviteUserAwardList2() {

        if (AppDroid.getInstance().getUserInfo() != null) {
            OkEntityListRequest<InviteUserAwardListBean> request = new OkEntityListRequest<>(R.id.inviteUserAwardList2,
                    Constants.inviteUserAwardList, InviteUserAwardListBean.class);
            request.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            request.addParams("type", 2);
            requestOkhttpEntityList(request);
        }
    }


    /**
     * Builds a web-page message from the bean's url, title and description, with a 60x60
     * thumbnail, and sends it with a time-stamped transaction.
     */
    private void shareWebPage(ShareProgramaClassBean glShoppingGoodsBean, Bitmap bmp, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = glShoppingGoodsBean.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = glShoppingGoodsBean.getTitle();
        msg.description = glShoppingGoodsBean.getClassIntoroduce();
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 60, 60, true);
        if (thumbBmp == null) {
            Toast.makeText(this, "\u56fe\u7247\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
        } else {
            msg.thumbData = Bitmap2Bytes(thumbBmp);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        wxapi.sendReq(req);
    }

    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Always PNG, which Android treats as lossless, so the quality of 100 has no effect and
        // the size grows with the bitmap.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private String buildTransaction(final String type) {
        // Example: type "webpage" at 12345 ms gives "webpage12345". A null type gives the
        // milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public boolean isWeChatAppInstalled(Context context) {
        // The SDK check is tried first; only if it says no are the installed packages scanned for
        // the chat app's package name, ignoring case.
        if (wxapi.isWXAppInstalled()) {
            return true;
        } else {
            // Fall back to scanning the installed packages
            final PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    // Renders the view into a bitmap and shares it to WeChat as an image
    private void sharePicture(View cardView, int shareTarget) {
        cardView.setDrawingCacheEnabled(true);
        cardView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        cardView.setDrawingCacheBackgroundColor(Color.WHITE);
        // A width or height of 0 means the banner has not been laid out yet, and the user gets a
        // toast to tap share again.
        int w = cardView.getWidth();
        int h = cardView.getHeight();
        Bitmap bmp = null;
        if (w > 0 && h > 0) {
            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            // The white fill makes transparent areas of the view come out white in the image.
            canvas.drawColor(Color.WHITE);
            // Lays the view out at the origin with its current size so it draws at the bitmap's
            // top-left corner.
            cardView.layout(0, 0, w, h);
            cardView.draw(canvas);
            WXImageObject imgObj = new WXImageObject(bmp);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // The 200x200 thumbnail ignores the aspect ratio and must be made before recycle frees
            // bmp's pixels.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
            bmp.recycle();
            msg.thumbData = Bitmap2Bytes(thumbBmp);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Every image share uses the same fixed transaction string, unlike buildTransaction's
            // time-based ids.
            req.transaction = "\u5206\u4eab";
            req.message = msg;
            // All callers in this class pass the chat-session scene.
            req.scene = shareTarget;
            wxapi.sendReq(req);
        } else {
            showToast("\u89c6\u56fe\u52a0\u8f7d\u672a\u5b8c\u6210,\u8bf7\u91cd\u65b0\u70b9\u51fb\u5206\u4eab");
        }

    }
}
