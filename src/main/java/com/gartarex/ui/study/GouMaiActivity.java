/*
 * Builds a purchase screen for one course item: it reads programaId from the launching Intent,
 * fetches the item's details and the list of payment modes, and submits an order in the selected
 * mode. Every request carries an R.id tag that comes back as resId in onSuccess/onFail, which
 * fills the labels, the payment list and the price field. The submit result goes to the WeChat SDK
 * or to RxAliPay depending on payMethod, unless price is a zero string, in which case a flag-18
 * MsgBean is posted and the screen closes. commodityId and price come only from the details
 * response, so a submit result that arrives while price is still empty is dropped.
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
import com.gartarex.utils.PayFailedException;
import com.gartarex.utils.PayResult;
import com.gartarex.utils.RxAliPay;
import com.gartarex.utils.screen.ScreenUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/*
 *购买界面
 */
public class GouMaiActivity extends BaseActivity implements OptListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_number_class)
    TextView tvNumberClass;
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
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.linear_xieyi)
    LinearLayout linearXieyi;
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced wholesale by the dictionary response; the adapter gets this empty list at
     * construction and the new list through setDataSource.
     */
    private List<DataBean> dataBeans = new ArrayList<>();
    private Dialog dialogOne;
    private PayAdapter payAdapter;
    /**
     * Compared against DataBean.getValue() to preselect a row; only "alipay" takes the RxAliPay
     * path, and any other value goes to WeChat.
     */
    private String payMethod = "wechat";//支付方式
    /**
     * Sent unchanged as commodityType with each submit; nothing here changes it.
     */
    private int commodityType = 2;
    /**
     * Stays 0 until the details response sets it from getProgramaId.
     */
    private int commodityId;//课程id
    /**
     * Kept equal to the check box state by the listener set in init.
     */
    private boolean xieyi = true;//是否同意协议    默认true
    /*----------------微信支付开始------------------*/
    private static final String app_id_weixn = "wx88888888";
    /**
     * Created and registered in init; wechatPay sends through this instance.
     */
    public IWXAPI msgApi;
    /**
     * Rebuilt on every wechatPay call.
     */
    private PayReq req;
    /*----------------微信支付结束------------------*/
    private ImageView imageView;
    /**
     * Taken from the Intent extra "programaId", 0 when absent.
     */
    private int programaId;
    private LanMuDetailsBean lanMuDetailsBean;
    /**
     * Empty until the details response arrives, and reset to empty when that request fails, which
     * makes the submit handler ignore its result.
     */
    private String price = "";//费用

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goumai;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Marks linear_top as the title bar and asks for dark status-bar text and dark navigation
        // icons on a white navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /*
     * 状态栏是否显示
     * */
    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /*
     * 不用左划关闭
     * */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        /*----------------微信支付开始------------------*/
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Registers the same id string passed to createWXAPI just above.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        /*----------------微信支付结束------------------*/
        programaId = getIntent().getIntExtra("programaId", 0);
        // Starts checked so the box matches xieyi's initial true; setChecked runs before the
        // listener is attached, so it does not fire it.
        check.setChecked(true);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    xieyi = true;
                else
                    xieyi = false;
            }
        });
        // With no user info both labels keep their layout text; a blank nickname shows a fixed
        // fallback, and a null phone concatenated with "" shows as the text null.
        if (AppDroid.getInstance().getUserInfo() != null) {
            if (!TextUtils.isEmpty(AppDroid.getInstance().getUserInfo().getNickName()))
                tvName.setText("" + AppDroid.getInstance().getUserInfo().getNickName());
            else
                tvName.setText("暂无设置用户名");

            tvPhone.setText("" + AppDroid.getInstance().getUserInfo().getPhone());
        }

        // The adapter reports row taps back to onOptClick through this activity as its
        // OptListener.
        payAdapter = new PayAdapter(this,
                dataBeans,
                R.layout.item_pay,
                this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(payAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // Both requests are fired here; each response is matched by its R.id tag in onSuccess.
        getDataDictionary();
        getProgramaDetail();
    }

    /*
     * 主线菜单
     * */
    @OnClick({R.id.linear_back, R.id.linear_xieyi, R.id.tv_zhifu})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // When AntiShake.check returns true for this id the tap is ignored; each case
                // applies the check on its own.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_xieyi:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // The first tap builds the dialog and createDialogOne shows it itself; later taps
                // reuse the instance and only show it if hidden.
                if (dialogOne == null) {
                    createDialogOne();
                } else {
                    if (!dialogOne.isShowing())
                        dialogOne.show();
                }
                break;
            case R.id.tv_zhifu:
                //付款
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // The order is submitted only while xieyi is true; otherwise a toast asks the user
                // to agree.
                if (xieyi)
                    getAppSubmitPay();
                else
                    showToast("请同意相关协议");
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object obj) {
        // obj is the tapped row's position: that row is selected and every other row cleared, so
        // payMethod holds the value of the one selected row. Example: rows [wechat, alipay], tap
        // position 1, payMethod becomes "alipay" and row 0 is deselected.
        if (view.getId() == R.id.linear_lay_pay) {
            int p = (int) obj;
            payMethod = ((DataBean) payAdapter.getDataSource().get(p)).getValue();
            ((DataBean) payAdapter.getDataSource().get(p)).setSelect(true);
            for (int i = 0; i < payAdapter.getDataSource().size(); i++) {
                if (i != p) {
                    ((DataBean) payAdapter.getDataSource().get(i)).setSelect(false);
                }
            }
            payAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Flag 17 is answered by posting flag 18 and closing, the same two steps the zero-price
        // and Alipay-success paths take.
        if (msgBean.getFlag() == 17) {
            MsgBean bean = new MsgBean();
            bean.setFlag(18);
            getEventBus().post(bean);
            AppDroid.getInstance().finishActivity(this);
        }
    }

    @Override
    protected void onSuccess(int resId, InfoResult infoResult) {
        switch (resId) {
            case R.id.programaDetail:
                lanMuDetailsBean = (LanMuDetailsBean) infoResult.getT();
                // A null details bean changes nothing, so price stays empty and later submits are
                // dropped.
                if (lanMuDetailsBean != null) {
                    commodityId = lanMuDetailsBean.getProgramaId();
                    tvClassName.setText(lanMuDetailsBean.getTitle());//课程名
                    tvTeacher.setText(lanMuDetailsBean.getAuthors());//教师
                    tvNumberClass.setText(lanMuDetailsBean.getClassRecord());//共几节课
                    // The price string is shown with the 元 suffix on both the pay button and
                    // tvPayOne.
                    tvZhifu.setText(lanMuDetailsBean.getPrice() + "元");
                    tvPayOne.setText(lanMuDetailsBean.getPrice() + "元");
                    price = lanMuDetailsBean.getPrice();
                }
                break;
            case R.id.dataDictionary:
                // The row whose value equals the current payMethod ("wechat" by default) is
                // preselected before the list reaches the adapter; if no row matches, none is
                // selected but payMethod keeps its value.
                dataBeans = (List<DataBean>) infoResult.getT();
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (payMethod.equals(dataBeans.get(i).getValue()))
                        dataBeans.get(i).setSelect(true);
                }
                payAdapter.setDataSource(dataBeans);
                break;
            case R.id.appSubmitPay:
                // An empty price (details not loaded or failed) drops the response.
                if (TextUtils.isEmpty(price)) {
                    return;
                }
                // Only the literal strings "0", "0.0" and "0.00" count as free; for example
                // "0.000" goes on to the payment branch.
                if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {//价格为 0 直接支付成功
                    MsgBean bean = new MsgBean();
                    bean.setFlag(18);
                    getEventBus().post(bean);
                    AppDroid.getInstance().finishActivity(this);
                } else {
                    // A null pay bean leaves the screen as it is.
                    AppSubmitPayBean appSubmitPayBean = (AppSubmitPayBean) infoResult.getT();
                    if (appSubmitPayBean != null) {
                        if (payMethod.equals("alipay"))//支付宝
                            aLiPay(appSubmitPayBean.getAlipayResult());
                        else//微信
                            wechatPay(appSubmitPayBean);
                    }
                }
                break;
        }
    }

    @Override
    protected void onFail(int resId, InfoResult infoResult) {
        // Only a details failure is handled here; other failed requests change no state.
        if (resId == R.id.programaDetail) {
            price = "";
        }
    }

    /*
     * 获取课程信息
     *
     * */
    private void getProgramaDetail() {
        // The result comes back in onSuccess under R.id.programaDetail as a LanMuDetailsBean.
        OkEntityRequest<LanMuDetailsBean> requestParam = new OkEntityRequest<>(
                R.id.programaDetail,
                Constants.programaDetail,
                LanMuDetailsBean.class);
        requestParam.addParams("programaId", programaId);
        requestOkhttpEntity(requestParam);
    }

    /*
     * 获取支付方式
     *
     * */
    private void getDataDictionary() {
        OkEntityListRequest<DataBean> requestParam = new OkEntityListRequest<>(R.id.dataDictionary,
                Constants.dataDictionary,
                DataBean.class);
        // Each DataBean returned for "PAY_MODE" carries the value that payMethod stores when its
        // row is picked.
        requestParam.addParams("type", "PAY_MODE");
        requestOkhttpEntityList(requestParam);
    }

    /*
     * 支付
     *
     * */
    private void getAppSubmitPay() {
        OkEntityRequest<AppSubmitPayBean> requestParam = new OkEntityRequest<>(R.id.appSubmitPay,
                Constants.appSubmitPay,
                AppSubmitPayBean.class);
        // commodityId and payMethod are read at the moment of the tap, so the order uses whatever
        // the last details response and row selection set.
        requestParam.addParams("commodityType", commodityType);
        requestParam.addParams("commodityId", commodityId);
        requestParam.addParams("paymentMode", payMethod);
        requestParam.setHeader(true);
        requestParam.setType(2);
        requestOkhttpEntity(requestParam);
    }

    /*
     *
     * 微信支付
     * */
    private void wechatPay(AppSubmitPayBean wxBean) {
        // Every field comes from the server response, sign included; nothing is computed on the
        // device.
        req = new PayReq();
        req.appId = wxBean.getAppid();//appid
        req.partnerId = wxBean.getPartnerid();
        req.prepayId = wxBean.getPrepayid();
        req.packageValue = wxBean.getPackAge();
        req.nonceStr = wxBean.getNoncestr();
        req.timeStamp = wxBean.getTimestamp();
        req.sign = wxBean.getSign();
        msgApi.sendReq(req);
    }


    /**
     * 支付宝支付流程
     */
    public void aLiPay(String alipayResult) {
        // onNext counts as success and repeats the flag-18 post and finish; onError logs the code
        // from PayFailedException and toasts the message.
        new RxAliPay()
                .with(GouMaiActivity.this, alipayResult)
                .requestPay()
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PayResult value) {
                        Toast.makeText(GouMaiActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
                        MsgBean bean = new MsgBean();
                        bean.setFlag(18);
                        getEventBus().post(bean);
                        AppDroid.getInstance().finishActivity(GouMaiActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ErrCode:", ((PayFailedException) e).getErrCode());
                        Toast.makeText(GouMaiActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 显示带图片的弹窗
     */
    private Dialog createDialogOne() {
        // Built once: tapping its image dismisses it, outside touches do not, back can cancel it,
        // and the window is centred and widened to ScreenUtil's screen width.
        if (dialogOne == null) {
            dialogOne = new Dialog(this, R.style.ActionSheetDialogStyle);
            LayoutInflater inflater = LayoutInflater.from(this);
            View layoutView = inflater.inflate(R.layout.dialog11, null);
            imageView = (ImageView) layoutView.findViewById(R.id.image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOne.isShowing())
                        dialogOne.dismiss();
                }
            });
            dialogOne.setContentView(layoutView);
            dialogOne.setCanceledOnTouchOutside(false);
            dialogOne.setCancelable(true);
            Window dialogWindow = dialogOne.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            lp.width = ScreenUtil.getInstance().getScreenWidth(); // 宽度
            dialogWindow.setAttributes(lp);
            // Shown here on creation, which is why OnClick calls show() only on later taps.
            dialogOne.show();
        }
        return dialogOne;
    }
}
