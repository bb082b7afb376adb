/*
 * Runs the screen for buying a membership. It shows the member's details and lets the user pick a
 * payment mode, then starts a WeChat or Alipay payment. loadData sends two requests, one for the
 * membership details and one for the list of payment modes, and both answers arrive in onSuccess
 * keyed by request id. The details answer fills the commodityId, commodityType and price fields
 * that the submit request and the free-price check read later. onOptClick keeps exactly one mode
 * selected and stores it in payMethod. Every success path, including a free price, posts an event
 * with flag 19 and closes the screen.
 */
package com.gartarex.ui.study;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.AppSubmitPayBean;
import com.gartarex.bean.DataBean;
import com.gartarex.bean.LanMuDetailsBean;
import com.gartarex.bean.MemberPayListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.study.adapter.PayAdapter;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.GlideUtils;
import com.gartarex.utils.PayFailedException;
import com.gartarex.utils.PayResult;
import com.gartarex.utils.RxAliPay;
import com.gartarex.utils.screen.ScreenUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GouMaiVipActivity extends BaseActivity implements OptListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_quanyi)
    TextView tvQuanyi;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.linear_xieyi)
    LinearLayout linearXieyi;
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Starts empty so the adapter can be built in init; onSuccess replaces it with the server's
     * list of payment modes.
     */
    private List<DataBean> dataBeans = new ArrayList<>();
    /**
     * The default mode. A server entry with this value is preselected when the list arrives, and
     * any value other than "alipay" is paid through WeChat.
     */
    private String payMethod = "wechat";
    private PayAdapter payAdapter;
    /**
     * Mirrors the agreement checkbox, which init sets to checked, so both start true; the pay
     * button only submits while it is true.
     */
    private boolean xieyi = true;
    /**
     * Overwritten by the member detail response; onSuccess treats "0", "0.0" or "0.00" here as a
     * free purchase.
     */
    private String price = "0.00";
    private int memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).navigationBarEnable(true)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goumai_vip;
    }

    @Override
    public void init() {
        // A missing extra gives 0, which getmemberPayDetails takes as "send no memberId".
        memberId = getIntent().getIntExtra("memberId", 0);
        // The WeChat API object must be created and registered before wechatPay calls sendReq on
        // it.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        check.setChecked(true);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    xieyi = true;
                } else {
                    xieyi = false;
                }
            }
        });
        // With no logged-in user, the name and phone views keep their layout text.
        if (AppDroid.getInstance().getUserInfo() != null) {
            if (!TextUtils.isEmpty(AppDroid.getInstance().getUserInfo().getNickName())) {
                tvName.setText("" + AppDroid.getInstance().getUserInfo().getNickName());
            } else {
                tvName.setText("暂无设置用户名");
            }
            tvPhone.setText("" + AppDroid.getInstance().getUserInfo().getPhone());
        }
        // The adapter gets this activity as its OptListener, so taps on rows come back through
        // onOptClick.
        payAdapter = new PayAdapter(this, dataBeans, R.layout.item_pay, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(payAdapter);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadData() {
        this.getDataDictionary();
        this.getmemberPayDetails();
    }

    /**
     * Each branch first asks AntiShake about the view id and drops the click when it reports true,
     * so quick repeat taps are ignored.
     */
    @OnClick({R.id.linear_back, R.id.linear_xieyi, R.id.tv_zhifu})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_xieyi:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // The first tap builds the dialog, and createDialogOne shows it; later taps reuse
                // it and show it only when it is hidden.
                if (dialogOne == null) {
                    createDialogOne();
                } else {
                    if (!dialogOne.isShowing()) {
                        dialogOne.show();
                    }
                }
                break;
            case R.id.tv_zhifu:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // The order request is sent only while the agreement box is checked; otherwise a
                // toast asks the user to agree.
                if (xieyi) {
                    getAppSubmitPay();
                } else {
                    showToast("请同意相关协议");
                }
                break;
        }
    }

    @Override
    public void onOptClick(View v, Object data) {
        switch (v.getId()) {
            case R.id.linear_lay_pay:
                // The adapter passes the row position as data. For example, tapping row 1 of 3
                // takes row 1's value as payMethod, selects row 1, clears rows 0 and 2, then
                // redraws.
                int position = (int) data;
                payMethod = ((DataBean) payAdapter.getDataSource().get(position)).getValue();
                ((DataBean) payAdapter.getDataSource().get(position)).setSelect(true);
                for (int i = 0; i < payAdapter.getDataSource().size(); i++) {
                    if (!(i == position)) {
                        ((DataBean) payAdapter.getDataSource().get(i)).setSelect(false);
                    }
                }
                payAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        // An event with flag 17 ends the purchase the same way the Alipay success path does: it
        // re-posts flag 19 and closes this screen.
        switch (msg.getFlag()) {
            case 17:
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(19);
                getEventBus().post(msgBean);
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            case R.id.memberPayDetail:
                // The id and type stored here are what getAppSubmitPay sends. Until this answer
                // arrives they keep their int default of 0.
                memberPayListBean = (MemberPayListBean) t.getT();
                if (memberPayListBean != null) {
                    commodityId = memberPayListBean.getMemberId();
                    commodityType = memberPayListBean.getCommodityType();
                    tvClassName.setText(memberPayListBean.getTitle());
                    tvMoney.setText(memberPayListBean.getPrice() + "元");
                    tvQuanyi.setText(memberPayListBean.getRemark());
                    GlideUtils.getInstance().loadImagesImageView2(this, memberPayListBean.getPicPath(), iv);
                    price = memberPayListBean.getPrice();
                }
                break;
            case R.id.dataDictionary:
                // Replaces the list from the server, then marks the entry whose value equals the
                // current payMethod. If none matches, no row is shown selected, but payMethod
                // keeps its value.
                dataBeans = (List<DataBean>) t.getT();
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (this.payMethod.equals(dataBeans.get(i).getValue())) {
                        dataBeans.get(i).setSelect(true);
                    }
                }
                payAdapter.setDataSource(dataBeans);
                break;
            case R.id.appSubmitPay:
                // The price check runs before the order response is read, so a free membership
                // closes the screen without starting any payment SDK.
                if (TextUtils.isEmpty(price)) {
                    return;
                }
                if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(19);
                    getEventBus().post(msgBean);
                    AppDroid.getInstance().finishActivity(this);
                    return;
                }
                AppSubmitPayBean appJoinActivityPayBean = (AppSubmitPayBean) t.getT();
                if (appJoinActivityPayBean != null) {
                    // Only the exact string "alipay" takes the Alipay route, which uses just the
                    // order string from the response; every other mode uses the WeChat fields.
                    if (payMethod.equals("alipay")) {
                        aLiPay(appJoinActivityPayBean.getAlipayResult());
                    } else {
                        wechatPay(appJoinActivityPayBean);
                    }
                }
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {

    }

    private LanMuDetailsBean lanMuDetailsBean;
    private MemberPayListBean memberPayListBean;
    private int commodityId;
    private int commodityType;

    /**
     * 加载数据字典
     */
    private void getDataDictionary() {
        OkEntityListRequest getOkEntityListRequest = new OkEntityListRequest(R.id.dataDictionary,
                Constants.dataDictionary, DataBean.class);
        // Asks the dictionary endpoint only for entries of type PAY_MODE, which become the payment
        // rows.
        getOkEntityListRequest.addParams("type", "PAY_MODE");
        requestOkhttpEntityList(getOkEntityListRequest);
    }

    /**
     * 购买栏目
     */
    private void getAppSubmitPay() {
        // The order is built from the commodity fields set by the member detail response and the
        // mode chosen in onOptClick.
        OkEntityRequest getOkEntityRequest = new OkEntityRequest(R.id.appSubmitPay,
                Constants.appSubmitPay, AppSubmitPayBean.class);
        getOkEntityRequest.addParams("commodityType", commodityType);
        getOkEntityRequest.addParams("commodityId", this.commodityId);
        getOkEntityRequest.addParams("paymentMode", payMethod);
        getOkEntityRequest.setHeader(true);
        getOkEntityRequest.setType(2);
        requestOkhttpEntity(getOkEntityRequest);
    }

    /**
     * 获取会员
     */
    private void getmemberPayDetails() {
        OkEntityRequest getOkEntityRequest = new OkEntityRequest(R.id.memberPayDetail,
                Constants.memberPayDetail, MemberPayListBean.class);
        // When memberId is 0 the parameter is left out, and the request goes out without it.
        if (memberId == 0) {
        } else {
            getOkEntityRequest.addParams("memberId", memberId);
        }
        getOkEntityRequest.setHeader(true);
        getOkEntityRequest.setType(2);
        requestOkhttpEntity(getOkEntityRequest);
    }


    private PayReq req;
    public IWXAPI msgApi;

    /**
     * 微信支付
     *
     * @param bean
     */
    private void wechatPay(AppSubmitPayBean bean) {
        // Copies the server-provided fields one to one into the WeChat request. The result of this
        // payment is not handled in this method.
        req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackAge();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        msgApi.sendReq(req);
    }

    // 阿里支付
    public void aLiPay(String pay) {
        // RxAliPay turns the Alipay call into an Observable. A success arrives in onNext and a
        // failure in onError.
        RxAliPay rxAliPay = new RxAliPay();
        rxAliPay.with(this, pay)
                .requestPay() //请求支付
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayResult payResult) {
                        // On success the screen shows a toast, posts the same flag-19 event as the
                        // other completion paths, and closes itself.
                        Toast.makeText(GouMaiVipActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(19);
                        getEventBus().post(msgBean);
                        AppDroid.getInstance().finishActivity(GouMaiVipActivity.this);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is logged and its message is shown in a toast, and
                        // the screen stays open.
                        Log.e("ErrCode:", ((PayFailedException) e).getErrCode());
                        Toast.makeText(GouMaiVipActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private ImageView imageView;
    private Dialog dialogOne;

    private Dialog createDialogOne() {
        // Builds the dialog only once and shows it right away; OnClick shows it again on later
        // taps.
        if (dialogOne == null) {
            dialogOne = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog11, null);
            imageView = (ImageView) view.findViewById(R.id.image);
            // Tapping the image inside the dialog is the in-dialog way to close it.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOne.isShowing()) {
                        dialogOne.dismiss();
                    }
                }
            });
            dialogOne.setContentView(view);
            // Touches outside the dialog do not close it, but the back key still does.
            dialogOne.setCanceledOnTouchOutside(false);
            dialogOne.setCancelable(true);
            Window dialogWindow = dialogOne.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            // The dialog is stretched to the full screen width and centred.
            int width = ScreenUtil.getInstance().getScreenWidth();
            lp.width = width;
            dialogWindow.setAttributes(lp);
            dialogOne.show();
        }
        return dialogOne;
    }
}
