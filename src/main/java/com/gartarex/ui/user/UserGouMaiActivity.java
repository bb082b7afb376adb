/*
 * Runs the membership purchase screen: it shows the signed-in user's profile, a horizontal list of
 * membership price options and a list of payment modes, then submits an order and pays through
 * Alipay or WeChat. loadData requests both lists, and onSuccess fills the adapters and preselects
 * the first membership and the payment mode that matches payMethod. Taps routed through onOptClick
 * update the shared fields memberId, commodityType, price, originalPrice, youhuiPrice and
 * payMethod, which getAppSubmitPay sends to the server. The appSubmitPay response either posts
 * flag 19 for a zero price or starts the chosen payment SDK. A flag-17 event or an Alipay result
 * opens the success screen.
 */
package com.gartarex.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.gartarex.bean.MemberListBean;
import com.gartarex.bean.MemberPayListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.study.adapter.PayAdapter;
import com.gartarex.ui.user.adapter.UserVipJiaGeAdapter;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.GlideUtils;
import com.gartarex.utils.PayResult;
import com.gartarex.utils.RxAliPay;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class UserGouMaiActivity extends BaseActivity implements OptListener {
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_date_desc)
    TextView tvDateDesc;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_youhui_desc)
    TextView tvYouhuiDesc;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_price_now)
    TextView tvPriceNow;
    private UserVipJiaGeAdapter userVipJiaGeAdapter;
    private PayAdapter payAdapter;
    private List<MemberListBean> memberListBeans = new ArrayList<>();
    private List<DataBean> dataBeans = new ArrayList<>();
    /**
     * onSuccess compares this with "alipay", and any other value, including the default "wechat",
     * takes the WeChat path; it is also matched against each DataBean value to preselect a payment
     * row.
     */
    private String payMethod = "wechat";  ///支付方式
    private String price = ""; //会员实际价格
    private String originalPrice = ""; //会员原价格
    /**
     * Holds originalPrice minus price with two decimals, for example "30" and "19.9" give "10.10";
     * it is only recomputed when both prices are non-empty, so otherwise it keeps its previous
     * value.
     */
    private String youhuiPrice = "";  //优惠了多少钱再次之前计算好

    private PayReq req;
    public IWXAPI msgApi;
    /**
     * memberId and commodityType come from the selected membership and are sent as commodityId and
     * commodityType; they stay 0 until the member list arrives.
     */
    private int memberId;
    private int commodityType;
    private MemberPayListBean memberPayListBean;
    private List<MemberPayListBean> memberPayListBeans = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_goumai;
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
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // Identity type 1 shows linearOne, and 0, 2 and 3 hide it; any other value leaves the
        // visibility set in the layout.
        if (AppDroid.getInstance().getUserInfo() != null) {
            int sex = AppDroid.getInstance().getUserInfo().getIdentityType();
            if (sex == 0) {
                linearOne.setVisibility(View.GONE);
            } else if (sex == 1) {
                linearOne.setVisibility(View.VISIBLE);
            } else if (sex == 2) {
                linearOne.setVisibility(View.GONE);
            } else if (sex == 3) {
                linearOne.setVisibility(View.GONE);
            }
        }

        //获取IWXAPI的实例
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //注册APPID
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // The avatar uses header first and falls back to wechatHeader, and loads nothing if both
        // are empty; the name likewise prefers the nickname, then the WeChat name, then a prompt
        // to set a nickname.
        if (AppDroid.getInstance().getUserInfo() != null) {
            String header = AppDroid.getInstance().getUserInfo().getHeader();
            if (!TextUtils.isEmpty(header)) {
                GlideUtils.getInstance().loadHeadImageView(this, header, ivHeadImage);
            } else {
                String wechatHeader = AppDroid.getInstance().getUserInfo().getWechatHeader();
                if (!TextUtils.isEmpty(wechatHeader)) {
                    GlideUtils.getInstance().loadHeadImageView(this, wechatHeader, ivHeadImage);
                }
            }
            if (!TextUtils.isEmpty(AppDroid.getInstance().getUserInfo().getNickName())) {
                tvName.setText(AppDroid.getInstance().getUserInfo().getNickName());
            } else {
                if (!TextUtils.isEmpty(AppDroid.getInstance().getUserInfo().getWechatName())) {
                    tvName.setText(AppDroid.getInstance().getUserInfo().getWechatName());
                } else {
                    tvName.setText("请设置昵称");
                }
            }

            if (!TextUtils.isEmpty(AppDroid.getInstance().getUserInfo().getPhone())) {
                tvPhone.setText("(" + AppDroid.getInstance().getUserInfo().getPhone() + ")");
            } else {
                tvPhone.setText("");
            }
            // With no expiry date the label is made INVISIBLE rather than GONE, so the row keeps
            // its layout space.
            if (!TextUtils.isEmpty(AppDroid.getInstance().getUserInfo().getStudyMemberExpireDate())) {
                tvDate.setText("" + AppDroid.getInstance().getUserInfo().getStudyMemberExpireDate());
                tvDateDesc.setVisibility(View.VISIBLE);
            } else {
                tvDate.setText("");
                tvDateDesc.setVisibility(View.INVISIBLE);
            }
        }
        //会员价格列表;
        userVipJiaGeAdapter = new UserVipJiaGeAdapter(this, memberListBeans, R.layout.item_vip, this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview1.setLayoutManager(linearLayoutManager1);
        recyclerview1.setAdapter(userVipJiaGeAdapter);

        //支付选择方式;
        payAdapter = new PayAdapter(this, dataBeans, R.layout.item_pay2, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview2.setLayoutManager(linearLayoutManager);
        recyclerview2.setAdapter(payAdapter);
    }

    @Override
    public void loadData() {
        // The two requests are independent; each response reaches onSuccess keyed by its R.id
        // target.
        getMemberList();
        getDataDictionary();
    }

    @OnClick({R.id.linear_back, R.id.linear2, R.id.linear_one, R.id.linear_goumai})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                // AntiShake.check returning true drops the click as a repeat; the purchase case
                // below has no such check and submits at once.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear2:   ///服务协议
                if (AntiShake.check(v.getId())) {
                    return;
                }
                switchTo(UserGouMaiActivity.this, UserXieYiActivity.class, false);
                break;
            case R.id.linear_one:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                switchTo(UserGouMaiActivity.this, YaoQingFuLiActivity.class, false);
                break;
            case R.id.linear_goumai:
                // The order uses whatever selection is current; before the member list loads that
                // means memberId 0, commodityType 0 and payMethod "wechat".
                getAppSubmitPay();
                break;
        }
    }


    @Override
    public void onOptClick(View view, Object obj) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.linear_lay: //
                // obj is the tapped item's position; selecting it and clearing every other item
                // keeps exactly one membership marked before the list refreshes.
                int g_position = (int) obj;
                memberId = userVipJiaGeAdapter.getDataSource().get(g_position).getMemberId();
                commodityType = userVipJiaGeAdapter.getDataSource().get(g_position).getCommodityType();
                price = userVipJiaGeAdapter.getDataSource().get(g_position).getPrice();
                originalPrice = userVipJiaGeAdapter.getDataSource().get(g_position).getOriginalPrice();
                userVipJiaGeAdapter.getDataSource().get(g_position).setSelect(true);
                for (int i = 0; i < userVipJiaGeAdapter.getDataSource().size(); i++) {
                    if (i != g_position) {
                        userVipJiaGeAdapter.getDataSource().get(i).setSelect(false);
                    }
                }
                userVipJiaGeAdapter.notifyDataSetChanged();

                // For example, originalPrice "199" and price "99" give a youhui of 100.0,
                // formatted as "100.00"; a non-numeric price would make Double.valueOf throw.
                if (!TextUtils.isEmpty(originalPrice) && !TextUtils.isEmpty(price)) {
                    //原价减现价
                    double price1 = Double.valueOf(originalPrice);
                    double price2 = Double.valueOf(price);
                    double youhui = price1 - price2;
                    DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
                    youhuiPrice = String.valueOf(decimalFormat.format(youhui));
                }
                setData1();
                break;
            case R.id.linear_lay_pay: //
                // The payment row's value becomes payMethod, so the next submit uses that mode;
                // the same single-selection loop as above follows.
                int position2 = (int) obj;
                payMethod = payAdapter.getDataSource().get(position2).getValue();
                payAdapter.getDataSource().get(position2).setSelect(true);
                for (int i = 0; i < payAdapter.getDataSource().size(); i++) {
                    if (i != position2) {
                        payAdapter.getDataSource().get(i).setSelect(false);
                    }
                }
                payAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        // Flag 17 marks a successful payment and sends the user to the success screen.
        if (msg.getFlag() == 17) { //支付成功返回
            switchTo(UserGouMaiActivity.this, YaoQingFuLiActivityPaySucess.class, true);
        }
    }

    @Override
    protected void onSuccess(int target, InfoResult result) {
        switch (target) {
            case R.id.memberList:
                // The server list replaces the local one, and its first item is preselected with
                // its prices copied using the same discount arithmetic as onOptClick; an empty or
                // null list leaves the earlier price fields unchanged.
                memberListBeans = (List<MemberListBean>) result.getT();
                if (memberListBeans != null) {
                    if (memberListBeans.size() > 0) {
                        memberListBeans.get(0).setSelect(true);
                        memberId = memberListBeans.get(0).getMemberId();
                        commodityType = memberListBeans.get(0).getCommodityType();
                        price = memberListBeans.get(0).getPrice();
                        originalPrice = memberListBeans.get(0).getOriginalPrice();

                        if (!TextUtils.isEmpty(originalPrice) && !TextUtils.isEmpty(price)) {
                            //原价减现价
                            double price1 = Double.valueOf(originalPrice);
                            double price2 = Double.valueOf(price);
                            double youhui = price1 - price2;
                            DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
                            youhuiPrice = String.valueOf(decimalFormat.format(youhui));
                        }
                    }
                }
                userVipJiaGeAdapter.setDataSource(memberListBeans);
                setData1();
                break;
            case R.id.dataDictionary:
                dataBeans = (List<DataBean>) result.getT();
                // Marks every entry whose value equals the current payMethod, so the default
                // "wechat" row appears selected on first load.
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (payMethod.equals(dataBeans.get(i).getValue())) {
                        dataBeans.get(i).setSelect(true);
                    }
                }
                payAdapter.setDataSource(dataBeans);
                break;
            case R.id.appSubmitPay:
                // Only the exact strings "0", "0.0" and "0.00" count as free: no SDK is started
                // and flag 19 is posted instead, while an empty price does nothing.
                if (!TextUtils.isEmpty(price)) {
                    if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                        MsgBean v = new MsgBean();
                        v.setFlag(19);
                        getEventBus().post(v);
                    } else {
                        AppSubmitPayBean appSubmitPayBean = (AppSubmitPayBean) result.getT();
                        if (appSubmitPayBean != null) {
                            // Alipay only needs the order string, while WeChat needs every signed
                            // field of the bean.
                            if (payMethod.equals("alipay")) {
                                aLiPay(appSubmitPayBean.getAlipayResult());
                            } else {
                                //微信支付;

                                wechatPay(appSubmitPayBean);
                            }
                        }
                    }
                }

                break;
        }
    }

    @Override
    protected void onFail(int target, InfoResult result) {
        // Only order submission failures are shown to the user; failures of the list requests pass
        // silently.
        switch (target) {
            case R.id.appSubmitPay:
                showToast(result.getDesc());
                break;
        }
    }

    /**
     * 会员列表
     */
    private void getMemberList() {
        // Requests memberType 1 memberships with the header flag on; the response arrives in
        // onSuccess under R.id.memberList.
        OkEntityListRequest request = new OkEntityListRequest<MemberListBean>(R.id.memberList, Constants.memberList, MemberListBean.class);
        request.addParams("memberType", 1);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void getDataDictionary() {
        OkEntityListRequest request = new OkEntityListRequest<DataBean>(R.id.dataDictionary, Constants.dataDictionary, DataBean.class);
        // The PAY_MODE dictionary request is sent without setHeader, unlike the other requests.
        request.addParams("type", "PAY_MODE");
        requestOkhttpEntityList(request);
    }

    /**
     * Shows the price with a "¥" prefix, for example "¥99", and shows the discount label only when
     * youhuiPrice is non-empty; otherwise it hides the label and clears the text.
     */
    private void setData1() {
        if (!TextUtils.isEmpty(price)) {
            tvPriceNow.setText("¥" + price);
        } else {
            tvPriceNow.setText("");
        }
        if (!TextUtils.isEmpty(youhuiPrice)) {
            tvYouhuiDesc.setVisibility(View.VISIBLE);
            tvYouhui.setText("" + youhuiPrice);
        } else {
            tvYouhuiDesc.setVisibility(View.INVISIBLE);
            tvYouhui.setText("");
        }
    }

    private void getAppSubmitPay() {
        OkEntityRequest request = new OkEntityRequest<AppSubmitPayBean>(R.id.appSubmitPay, Constants.appSubmitPay, AppSubmitPayBean.class);
        request.addParams("commodityType", commodityType);//商品类型
        request.addParams("commodityId", memberId);//会员id
        request.addParams("paymentMode", payMethod);//wechat	微信。alipay  支付宝
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntity(request);
    }

    private void getmemberPayList() {
        OkEntityListRequest request = new OkEntityListRequest<MemberPayListBean>(R.id.memberPayList, Constants.memberPayList, MemberPayListBean.class);
        request.addParams("page", 1);
        request.addParams("pageSize", 1);
        request.addParams("memberType", 1);
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntityList(request);
    }

    /**
     * Any emitted PayResult is treated as success and opens the success screen, with no check of
     * its content; errors show their message as a toast, and the subscription's Disposable is not
     * kept.
     */
    public void aLiPay(String mOrderStr) {
        new RxAliPay()
                .with(this, mOrderStr)
                .requestPay()
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayResult value) {
                        switchTo(UserGouMaiActivity.this, YaoQingFuLiActivityPaySucess.class, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Copies the server-signed order fields one by one into a PayReq and hands it to the
     * registered WeChat API.
     */
    private void wechatPay(AppSubmitPayBean bean) {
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
}
