/*
 * Shows member purchase cards and takes the user through paying for one. loadData sends two list
 * requests, one for the member pay list and one for the pay-mode dictionary, and onSuccess tells
 * their replies apart by request id: the first fills one or two cards, the second marks the
 * dictionary entry whose value equals payMethod as selected. In the purchase dialog PayAdapter
 * lists those entries, onOptClick keeps one selected and updates payMethod, and the buy button
 * submits an order whose reply starts either Alipay or WeChat payment. Success posts flag 19 on
 * the event bus, and handlerMeg answers it by closing the dialog and reloading the member list.
 */
package com.gartarex.ui.study;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gartarex.R;
import com.gartarex.bean.AppSubmitPayBean;
import com.gartarex.bean.DataBean;
import com.gartarex.bean.MemberPayListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.home.DaXueActivity;
import com.gartarex.ui.study.adapter.PayAdapter;
import com.gartarex.ui.views.MarqueeTextView;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.GlideUtils;
import com.gartarex.utils.PayResult;
import com.gartarex.utils.RxAliPay;
import com.gartarex.utils.screen.ScreenUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OptListener so taps on PayAdapter rows come back through onOptClick.
 */
public class DaXueFragment extends BaseFragment  implements OptListener{

    /**
     * Bound by ButterKnife; iv and the three linear rows also send their clicks to OnClick.
     */
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_money_2)
    TextView tvMoney2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.tv_money_3)
    TextView tvMoney3;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    /**
     * Holds the two-card layout (linear2 and linear3), which is shown only when the member list
     * has exactly two entries.
     */
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    /**
     * Hidden only in the one-entry case; the two-entry case leaves its visibility unchanged.
     */
    @BindView(R.id.frame_lay)
    FrameLayout frameLay;

    private TextView tv_class_name;
    private TextView tv_price;
    private TextView tv_price_two;
    private MarqueeTextView tv_price_three;
    private ImageView iv_cancle;
    private TextView tv_goumai;
    private RecyclerView recyclerView;
    /**
     * 会员购买列表
     */
    private List<MemberPayListBean> memberPayListBeans = new ArrayList<>();
    private PayAdapter payAdapter;
    /**
     * Pay modes from the dictionary request; the dialog's adapter gets whichever list this field
     * holds when the dialog is first built.
     */
    private List<DataBean> dataBeans= new ArrayList<>();
    /**
     * Built once on first use and then reused, so views found inside it stay valid across shows.
     */
    private Dialog dialog;
    /**
     * Compared with dictionary values to preselect a row and sent as paymentMode; only the exact
     * value "alipay" takes the Alipay path, and any other value goes to WeChat.
     */
    private String payMethod = "wechat";
    private String title = "";
    /**
     * Read as text, not as a number: "0", "0.0" and "0.00" count as free and skip the payment
     * SDKs.
     */
    private String price = "0.00";
    private int size = 0;
    private MemberPayListBean memberPayListBean;
    private int  commodityId;
    private int commodityType;
    /**
     * Created and registered in init; wechatPay sends through it, so init must run first.
     */
    public IWXAPI msgApi;
    private PayReq req;
    public static DaXueFragment newInstance() {
        DaXueFragment fragment = new DaXueFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_daxue;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // The API object is created with signature checking off, and the app id has to be
        // registered before any sendReq call.
        msgApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID",false);
        //appId在这里填写自己申请的appId
        //将应用的appId注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @OnClick({R.id.iv,R.id.linear,R.id.linear2,R.id.linear3})
    public void OnClick(View view) {
        // Every case opens DaXueActivity; when AntiShake.check returns true for the view id, the
        // tap is dropped before any navigation.
        switch (view.getId()){
            case R.id.iv:
                if(AntiShake.check(view.getId())){
                    return;
                }
                switchTo(getActivity(), DaXueActivity.class, false);
                break;
            case R.id.linear:
                if(AntiShake.check(view.getId())){
                    return;
                }
                switchTo(getActivity(), DaXueActivity.class, false);
                break;
            case R.id.linear2:
                if(AntiShake.check(view.getId())){
                    return;
                }
                switchTo(getActivity(), DaXueActivity.class, false);
                break;
            case R.id.linear3:
                if(AntiShake.check(view.getId())){
                    return;
                }
                switchTo(getActivity(), DaXueActivity.class, false);
                break;
        }
    }

    @Override
    public void loadData() {
        // Both requests go out back to back without waiting for each other, and onSuccess handles
        // each reply by its request id.
        getmemberPayList();
        getDataDictionary();

    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId){
            case R.id.memberPayList:
                // The reply replaces the whole list, and the image always comes from the first
                // entry, whichever layout is shown.
                memberPayListBeans = (List<MemberPayListBean>) result.getT();
                if (null != memberPayListBeans && memberPayListBeans.size() > 0) {
                    GlideUtils.getInstance().loadImagesImageView2(getActivity(),memberPayListBeans.get(0).getPicPath(),iv);
                    // With one entry only linear is shown; with two, linearTwo shows both cards,
                    // e.g. a second entry priced 9.9 makes tvMoney3 read "¥9.9元". Three or more
                    // entries change no visibility.
                    if (memberPayListBeans.size() == 1) {
                        size = 1;
                        frameLay.setVisibility(View.GONE);
                        linear.setVisibility(View.VISIBLE);
                        linearTwo.setVisibility(View.GONE);
                        tvTitle.setText(memberPayListBeans.get(0).getTitle());
                        tvMoney.setText("¥" + memberPayListBeans.get(0).getPrice() + "元");
                    } else if (memberPayListBeans.size() == 2) {
                        size = 2;
                        linear.setVisibility(View.GONE);
                        linearTwo.setVisibility(View.VISIBLE);
                        tvTitle2.setText(memberPayListBeans.get(0).getTitle());
                        tvMoney2.setText("¥" + memberPayListBeans.get(0).getPrice() + "元");
                        tvTitle3.setText(memberPayListBeans.get(1).getTitle());
                        tvMoney3.setText("¥" + memberPayListBeans.get(1).getPrice() + "元");
                    }
                }
                break;
            case R.id.dataDictionary:
                dataBeans = (List<DataBean>) result.getT();
                // Only sets flags and clears none, so after a reply more than one row can appear
                // selected only if more than one entry has the same value.
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (payMethod.equals(dataBeans.get(i).getValue())) {
                        dataBeans.get(i).setSelect(true);
                    }
                }
                break;
            case R.id.appSubmitPay:
                // An empty price skips the reply entirely. A zero price posts flag 19 as if
                // payment had succeeded, but a form such as "0.000" is not in the list and goes on
                // to the payment branch.
                if (!TextUtils.isEmpty(price)) {
                    if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(19);
                        getEventBus().post(msgBean);
                    } else {
                        AppSubmitPayBean appSubmitPayBean = (AppSubmitPayBean) result.getT();
                        if (null != appSubmitPayBean) {
                            // Alipay receives the signed order string from the reply, while WeChat
                            // receives the whole bean.
                            if (payMethod.equals("alipay")) {
                                String zhifubao = appSubmitPayBean.getAlipayResult();
                                aLiPay(zhifubao);
                            } else {
                                wechatPay(appSubmitPayBean);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * A failed request leaves every view and field as it was.
     */
    @Override
    protected void onFail(int requestId, InfoResult result) {

    }

    /**
     * 获取会员列表
     */
    private void getmemberPayList() {
        // Asks for page 1 with one item per page and memberType 1, sends the token header, and
        // uses request type 2.
        OkEntityListRequest request = new OkEntityListRequest(R.id.memberPayList, Constants.memberPayList, MemberPayListBean.class);
        request.addParams("page", 1);//第几页
        request.addParams("pageSize", 1);//每页的个数
        request.addParams("memberType", 1);
        request.setHeader(true);//token头部
        request.setType(2);
        requestOkhttpEntityList(request);
    }

    /**
     * 显示会员购买的dialog
     */
    private void showXieYiDialog() {
        // The first call builds the dialog and wires its views. Later calls only refresh the
        // prices and title and show it again, so the voucher line keeps whatever state it had
        // after the first build.
        if (null == dialog) {
            dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_goumai, null);
            tv_goumai = contentView.findViewById(R.id.tv_goumai);
            tv_price = contentView.findViewById(R.id.tv_price);
            tv_price_two = contentView.findViewById(R.id.tv_price_two);
            tv_price_three = contentView.findViewById(R.id.tv_price_three);
            tv_class_name = contentView.findViewById(R.id.tv_class_name);
            iv_cancle = contentView.findViewById(R.id.iv_cancle);

            recyclerView = contentView.findViewById(R.id.recyclerView);
            if (null != memberPayListBean) {
                tv_price.setText("" + memberPayListBean.getPrice());
                tv_price_two.setText("" + memberPayListBean.getOriginalPrice());
                // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags and adds the
                // strike line over the original price.
                tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                String voucherPrice = memberPayListBean.getVoucherPrice();
                // The voucher text is shown only for a non-empty voucher price; otherwise the view
                // keeps the visibility the layout gives it.
                if (!TextUtils.isEmpty(voucherPrice)) {
                    tv_price_three.setVisibility(View.VISIBLE);
                    tv_price_three.setText("优美学院又为大家优惠了" + voucherPrice + "元");
                }
            }
            tv_class_name.setText(title);
            // Passing this fragment as the listener lets row taps reach onOptClick, which changes
            // payMethod.
            payAdapter = new PayAdapter(getActivity(), dataBeans, R.layout.item_pay, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(payAdapter);

            iv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tv_goumai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAppSubmitPay();
                }
            });
            dialog.setContentView(contentView);
            // Sits at the bottom at full screen width. Touches outside and the back key do not
            // cancel it, so it closes only through iv_cancle or handlerMeg.
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view1 = dialogWindow.getDecorView();
            view1.getWindowVisibleDisplayFrame(rect);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            if (null != memberPayListBean) {
                tv_price.setText("" + memberPayListBean.getPrice());
                tv_price_two.setText("" + memberPayListBean.getOriginalPrice());
                tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }
            tv_class_name.setText(title);
            // Checked first so a dialog that is already visible is not shown a second time.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    @Override
    public void onOptClick(View v, Object data) {
        switch (v.getId()) {
            case R.id.linear_lay_pay:
                // data is the row position. If row 1's value is "alipay", payMethod becomes
                // "alipay", every other row is unselected, and the next submit takes the Alipay
                // path.
                int position = (int) data;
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

    /**
     * 获取数据字典的支付类型
     */
    private void getDataDictionary() {
        // Requests the PAY_MODE entries; unlike the other two requests, this one sets no token
        // header.
        OkEntityListRequest request = new OkEntityListRequest(R.id.dataDictionary, Constants.dataDictionary, DataBean.class);
        request.addParams("type", "PAY_MODE");
        requestOkhttpEntityList(request);
    }

    /**
     * 购买接口
     */
    private void getAppSubmitPay() {
        // Sends the values commodityType, commodityId and payMethod hold at the moment of the tap;
        // the reply comes back in onSuccess under appSubmitPay.
        OkEntityRequest request = new OkEntityRequest(R.id.appSubmitPay, Constants.appSubmitPay, AppSubmitPayBean.class);
        request.addParams("commodityType", commodityType);
        request.addParams("commodityId", commodityId);
        request.addParams("paymentMode", payMethod);
        request.setHeader(true);//token头部
        request.setType(2);
        requestOkhttpEntity(request);
    }

    /**
     * 支付宝
     *
     * @param payInfo 订单信息
     */
    public void aLiPay(String payInfo) {
        // The result arrives through an Observer. onNext shows a success toast and posts flag 19,
        // and onError only shows the error message.
        RxAliPay rxAliPay = new RxAliPay();
        rxAliPay.with(getActivity(), payInfo)
                .requestPay()
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onNext(PayResult result) {
                        showToast("支付成功");
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(19);
                        getEventBus().post(msgBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * 微信支付
     *
     * @param appSubmitPayBean
     */
    private void wechatPay(AppSubmitPayBean appSubmitPayBean) {
        // A new PayReq is built on each call, with every field copied from the server reply;
        // nothing is signed here, and sendReq hands the request to WeChat.
        req = new PayReq();
        req.appId = appSubmitPayBean.getAppid();
        req.partnerId = appSubmitPayBean.getPartnerid();
        req.prepayId = appSubmitPayBean.getPrepayid();
        req.packageValue = appSubmitPayBean.getPackAge();
        req.nonceStr = appSubmitPayBean.getNoncestr();
        req.timeStamp = appSubmitPayBean.getTimestamp();
        req.sign = appSubmitPayBean.getSign();

        msgApi.sendReq(req);
    }
    @Override
    public void handlerMeg(MsgBean msgBean) {
        // super runs first. Flags 17 and 19 both close the dialog if it is showing and reload the
        // member list, and any other flag reaches only super.
        super.handlerMeg(msgBean);
        int flag = msgBean.getFlag();
        switch (flag) {
            case 17:
                if(dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                getmemberPayList();
                break;
            case 19:
                if(dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                getmemberPayList();
                break;
        }
    }

}
