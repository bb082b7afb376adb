/*
 * Shows one purchasable item with a list of payment modes, asks the server for payment parameters,
 * and hands them to WeChat or Alipay. loadData sends two list requests, and onSuccess sorts the
 * replies by request id. The payment-mode reply fills the adapter with the current payMethod
 * already selected. The first product in the other reply sets commodityId, commodityType, price
 * and the price labels. Tapping pay while the agreement box is ticked sends the submit request,
 * and its reply either closes the screen at once for a zero price or starts the chosen payment. A
 * finished purchase is announced by posting a MsgBean with flag 29 before the activity closes.
 */
package com.gartarex.ui.study;

import android.app.Dialog;
import android.graphics.Paint;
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
import com.gartarex.bean.MemberPayListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.study.adapter.PayAdapter;
import com.gartarex.ui.user.UserXieYiActivity;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.PayFailedException;
import com.gartarex.utils.PayResult;
import com.gartarex.utils.RxAliPay;
import com.gartarex.utils.screen.ScreenUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OptListener so that taps inside PayAdapter rows come back through onOptClick.
 */
public class GouMaiZiLiaoActivity extends BaseActivity implements OptListener{
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_pay_one)
    TextView tvPayOne;
    @BindView(R.id.tv_pay_two)
    TextView tvPayTwo;
    @BindView(R.id.tv_pay_three)
    TextView tvPayThree;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.linear_xieyi)
    LinearLayout linearXieyi;
    /**
     * Payment modes from the server. The adapter starts with this empty list, and onSuccess later
     * swaps in the server's list by reference.
     */
    private List<DataBean> dataBeans = new ArrayList<>();
    private PayAdapter payAdapter;
    /**
     * Value of the selected payment mode, sent as paymentMode. The default "wechat" preselects the
     * matching row when the list arrives. Only "alipay" takes the Alipay path, and every other
     * value goes to WeChat.
     */
    private String payMethod = "wechat";
    /**
     * Keeps the default 2 until the product reply overwrites it.
     */
    private int commodityType=2;
    /**
     * Mirrors the agreement checkbox. It starts true to match setChecked(true) in init.
     */
    private boolean xieyi = true;
    private List<MemberPayListBean> memberPayListBeans = new ArrayList<>();
    /**
     * Stays 0 until the product reply arrives, so a submit sent before then carries commodityId 0.
     */
    private int commodityId;
    //    商品的金额
    private String price = "0.00";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goumai_ziliao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Created in init and used by wechatPay to send the payment request.
     */
    public IWXAPI msgApi;
    private PayReq req;
    @Override
    public void init() {

        // Creates the API and then registers the same app id with it, so that sendReq in wechatPay
        // can reach the payment app.
        msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        // The box is checked before the listener is attached, so the listener does not fire for
        // this initial state; xieyi is already true.
        check.setChecked(true);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    xieyi = true;
                } else {
                    xieyi = false;
                }
            }
        });
        // With no user info, the name and phone labels keep their layout text. An empty nickname
        // shows the fallback label instead. Concatenating with "" turns a null phone into the text
        // "null".
        if (AppDroid.getInstance().getUserInfo() != null) {
            if (!TextUtils.isEmpty(AppDroid.getInstance().getUserInfo().getNickName()))
                tvName.setText("" + AppDroid.getInstance().getUserInfo().getNickName());
            else
                tvName.setText("暂无设置用户名");
            tvPhone.setText("" + AppDroid.getInstance().getUserInfo().getPhone());
        }
        // The adapter starts on the empty list and receives real rows through setDataSource in
        // onSuccess. This activity is passed in as its OptListener.
        payAdapter = new PayAdapter(this, dataBeans, R.layout.item_pay, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(payAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void loadData() {
        // The two requests go out back to back. Their replies can arrive in either order and are
        // handled independently by id.
        getDataDictionary();
        getmemberPayList();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Each branch first asks AntiShake.check with the view id and returns when it reports true,
     * which drops repeated taps on top of the binding's own debouncing.
     */
    @OnClick({R.id.linear_back, R.id.tv_zhifu, R.id.linear_xieyi})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
//                返回
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_xieyi:
//                点击协议
                if (AntiShake.check(view.getId())) {
                    return;
                }
                switchTo(this, UserXieYiActivity.class, false);
                break;
            case R.id.tv_zhifu:
//                支付
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Payment is requested only while the agreement box is ticked; otherwise a toast
                // asks the user to agree.
                if (xieyi) {
                    getAppSubmitPay();
                } else {
                    showToast("请同意相关协议");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object objData) {
        switch (view.getId()) {
            case R.id.linear_lay_pay:
//                选择的类型
                int position = (int) objData;
                payMethod = payAdapter.getDataSource().get(position).getValue();
                payAdapter.getDataSource().get(position).setSelect(true);
                for (int i = 0; i < payAdapter.getDataSource().size(); i++) {
                    if (i != position) {
                        payAdapter.getDataSource().get(i).setSelect(false);
                    }
                }
                payAdapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // A message with flag 17 is answered by posting flag 29, the same signal sent after a
        // completed payment, and closing the activity.
        switch (msgBean.getFlag()) {
            case 17:
                MsgBean bean = new MsgBean();
                bean.setFlag(29);
                getEventBus().post(bean);
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onSuccess(int id, InfoResult infoResult) {
        switch (id) {
            case R.id.dataDictionary:
                // Replaces the list reference with the server list. It then marks every row whose
                // value equals payMethod, so the default "wechat" row shows as selected.
                dataBeans = (List<DataBean>) infoResult.getT();
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (payMethod.equals(dataBeans.get(i).getValue())) {
                        dataBeans.get(i).setSelect(true);
                    }
                }
                payAdapter.setDataSource(dataBeans);
                break;
            case R.id.memberPayList:
                memberPayListBeans = (List<MemberPayListBean>) infoResult.getT();
                // Only the first product is read, matching pageSize 1 in the request. A null or
                // empty list leaves the defaults: price "0.00", commodityId 0 and commodityType 2.
                if (null != memberPayListBeans && memberPayListBeans.size() > 0) {
                    commodityId = memberPayListBeans.get(0).getMemberId();
                    commodityType = memberPayListBeans.get(0).getCommodityType();
                    tvPayThree.setText("¥" + memberPayListBeans.get(0).getPrice());
                    tvPayOne.setText(memberPayListBeans.get(0).getOriginalPrice());
                    //中划线
                    tvPayOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvZhifu.setText("支付    ¥" + memberPayListBeans.get(0).getPrice() + "元");
                    price = memberPayListBeans.get(0).getPrice();
                    tvClassName.setText(memberPayListBeans.get(0).getTitle());
                }
                break;
            case R.id.appSubmitPay:
                // The branch is chosen by the locally stored price, not by the reply. With price
                // "0.00" the reply body is ignored: flag 29 is posted, a subscription toast is
                // shown and the activity closes. With "12.50" the AppSubmitPayBean is read and
                // passed to a payment path. An empty price does nothing.
                if (!TextUtils.isEmpty(price)) {
                    if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                        MsgBean messageBean = new MsgBean();
                        messageBean.setFlag(29);
                        getEventBus().post(messageBean);
                        showToast("订阅成功");
                        AppDroid.getInstance().finishActivity(this);
                    } else {
                        AppSubmitPayBean appSubmitPayBean = (AppSubmitPayBean) infoResult.getT();
                        if (appSubmitPayBean != null) {

                            if (payMethod.equals("alipay")) {
                                aLiPay(appSubmitPayBean.getAlipayResult());
                            } else {
                                wechatPay(appSubmitPayBean);
                            }
                        }
                    }
                }
                break;
        }

    }


    //    获取商品列表
    private void getmemberPayList() {
        // Asks for page 1 with one item of memberType 4, using the same header and type settings
        // as the submit request.
        OkEntityListRequest request = new OkEntityListRequest(R.id.memberPayList, Constants.memberPayList, MemberPayListBean.class);
        request.addParams("page", 1);
        request.addParams("pageSize", 1);
        request.addParams("memberType", 4);
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntityList(request);
    }


    @Override
    protected void onFail(int id, InfoResult infoResult) {

    }

    //    获取支付列表
    private void getDataDictionary() {
        // Fetches the PAY_MODE dictionary. Unlike the other two requests, it does not call
        // setHeader.
        OkEntityListRequest request = new OkEntityListRequest(R.id.dataDictionary, Constants.dataDictionary, DataBean.class);
        request.addParams("type", "PAY_MODE");
        requestOkhttpEntityList(request);
    }

    //    获取支付参数
    private void getAppSubmitPay() {
        // Sends whatever commodityType, commodityId and payMethod hold at tap time, so a tap
        // before the product reply arrives uses the defaults.
        OkEntityRequest request = new OkEntityRequest(R.id.appSubmitPay, Constants.appSubmitPay, AppSubmitPayBean.class);
        request.addParams("commodityType", commodityType);
        request.addParams("commodityId", commodityId);
        request.addParams("paymentMode", payMethod);
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntity(request);
    }

    //    微信支付
    private void wechatPay(AppSubmitPayBean bean) {
        // Copies the server's signed fields one to one into a PayReq and sends it. sendReq returns
        // without a payment result, and nothing in this method closes the activity.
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

    //    阿里支付
    public void aLiPay(String alipayStr) {
        // On success it shows a toast, posts flag 29 and closes the activity. On error it logs the
        // error code from the exception and shows its message, and the activity stays open.
        new RxAliPay().with(this, alipayStr)
                .requestPay()
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayResult value) {
                        Toast.makeText(GouMaiZiLiaoActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
                        MsgBean messageBean = new MsgBean();
                        messageBean.setFlag(29);
                        getEventBus().post(messageBean);
                        AppDroid.getInstance().finishActivity(GouMaiZiLiaoActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 会抛出 PayFailedException 异常
                        // 通过 PayFailedException 我们可以得到支付的状态
                        Log.e("ErrCode:", ((PayFailedException) e).getErrCode());
                        Toast.makeText(GouMaiZiLiaoActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Built lazily by createDialogOne and kept for reuse.
     */
    private  Dialog dialogOne;
    private ImageView imageView;

    /**
     * Builds the dialog once and shows it only at that moment. Later calls return the existing
     * dialog without showing it again. Tapping the image inside dismisses it.
     */
    private Dialog createDialogOne() {
        if (dialogOne == null) {
            dialogOne = new Dialog(this, R.style.ActionSheetDialogStyle);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog11, null);
            imageView = (ImageView) dialogView.findViewById(R.id.image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialogOne.isShowing())
                        dialogOne.dismiss();
                }
            });
            dialogOne.setContentView(dialogView);
            // Touches outside the dialog do not close it, but the back key does.
            dialogOne.setCanceledOnTouchOutside(false);
            //设置点击返回键可使弹窗消失
            dialogOne.setCancelable(true);
            Window dialogWindow = dialogOne.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            // Stretches the dialog to the full screen width reported by ScreenUtil.
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialogOne.show();
        }
        return dialogOne;
    }


}
