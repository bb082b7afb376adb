/*
 * Shows a searchable, tabbed list of documents and lets a user without a study or document
 * membership buy one through Alipay or WeChat. The tab titles come from a "DOCUMENT_TYPE"
 * dictionary request, and the pay modes come from a "PAY_MODE" request. Every network call carries
 * an R.id tag, and onSuccess uses that tag to pick the handler for the response. The field index
 * follows the selected page, so search and refresh act only on the visible fragment. The purchase
 * flow runs from the buy button to a bottom dialog, then a submit-pay request, then the chosen
 * payment SDK. Event-bus flags 17 and 29 close the dialog and reload the user so that the buy bar
 * hides once the user has paid.
 */
package com.gartarex.ui.study;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.AppSubmitPayBean;
import com.gartarex.bean.DataBean;
import com.gartarex.bean.MemberPayListBean;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.ZiLiaoFragment;
import com.gartarex.ui.study.adapter.PayAdapter;
import com.gartarex.ui.study.adapter.ZiLiaoFragmentStatePagerAdapter;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.ScaleTransitionPagerTitleView;
import com.gartarex.ui.views.magicindicator.MagicIndicator;
import com.gartarex.ui.views.magicindicator.ViewPagerHelper;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.PayResult;
import com.gartarex.utils.RxAliPay;
import com.gartarex.utils.screen.ScreenUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for pay-list item clicks through OptListener, and also takes the
 * file-reader callbacks through the QbSdk callback interfaces.
 */
public class AllZiLiaoActivityTwo extends BaseActivity implements OptListener, QbSdk.PreInitCallback, ValueCallback<String> {

    /**
     * Returns false even though initImmersionBar below sets up the bar for the top layout; whether
     * that setup takes effect depends on how the base class reads this flag.
     */
    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses linear_top as the title bar so that it sits below the status bar, with dark status
        // icons and dark icons on a white navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true) //设置支持状态栏字体与图标颜色
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true) //设置支持虚拟导航栏图标的颜色
                .init();
    }

    /**
     * Holds the tab titles; it is filled only from the DOCUMENT_TYPE response, plus an extra "全部"
     * entry with an empty value.
     */
    private List<DataBean> dataBeans = new ArrayList<>();
    private List<DataBean> titles =new ArrayList<>();
    /**
     * Holds one ZiLiaoFragment per title, in the same order, so fragments.get(i) is the page for
     * titles.get(i).
     */
    private List<ZiLiaoFragment> fragments =new ArrayList<>();
    private ZiLiaoFragmentStatePagerAdapter ziLiaoFragmentStatePagerAdapter;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Starts from the "keywords" intent extra, and afterwards mirrors whatever is typed in the
     * search box.
     */
    private String keywords ="";
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    /**
     * Position of the selected pager page, kept current by onPageSelected; it is used to pick the
     * fragment to search or refresh.
     */
    private int index=0;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear)
    LinearLayout linear;
    private UserDao userDao;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.tv_mai)
    TextView tvMai;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    /**
     * Only the first element matters, because the request asks for page 1 with a page size of 1.
     */
    private List<MemberPayListBean> memberPayListBeans =new ArrayList<>();
    private Dialog dialog;
    private ImageView iv_cancle;
    private TextView tv_goumai,tv_price,tv_price_two,tv_class_name;
    private RecyclerView recyclerView;
    private PayAdapter payAdapter;
    private List<DataBean> paydataBeans =new ArrayList<>();
    /**
     * Default pay mode, matched against each PAY_MODE value so that the matching entry starts out
     * selected; onOptClick replaces it.
     */
    private String payMethod ="wechat";
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    private String title ="";
    /**
     * Kept as text, because the submit-pay handler treats the literal strings "0", "0.0" and
     * "0.00" as a free purchase.
     */
    private String price ="0.00";
    private String originalPrice ="";
    /**
     * Both come from the first member-pay entry and are sent with the submit-pay request; until
     * that entry arrives they stay at their default of 0.
     */
    private int commodityId,commodityType;
    private PayReq req;
    /**
     * Created and registered in init, and used later by wechatPay to send the PayReq.
     */
    public IWXAPI msgApi;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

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
    public int getLayoutResId() {
        return R.layout.activity_all_ziliao_two;
    }

    @Override
    public void init() {
        // Creates and registers the WeChat API before any payment can be sent through msgApi.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        // 将应用注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // A non-empty keyword from the intent hides the search entry further down.
        keywords =getIntent().getStringExtra("keywords");
        userDao =new UserDao(this);
        // The buy bar (linear) is hidden when either membership status equals 1. Otherwise, and
        // also when no user is logged in, the member price is fetched and the bar is shown. The
        // same decision is repeated in handlerMeg and in the look_user response.
        if (AppDroid.getInstance().getUserInfo()!=null){
            if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1){
                linear.setVisibility(View.GONE);
            }else if (AppDroid.getInstance().getUserInfo().getDocumentMemberStatus() == 1){
                linear.setVisibility(View.GONE);
            }else {
                getmemberPayList();
                linear.setVisibility(View.VISIBLE);
                // The guard covers the time before initViews has built any fragments, when
                // get(index) would fail on an empty list.
                if (fragments !=null && fragments.size()>0){
                    fragments.get(index).onRefresh();
                }
            }
        }else {
            getmemberPayList();
            linear.setVisibility(View.VISIBLE);
            if (fragments !=null && fragments.size()>0){
                fragments.get(index).onRefresh();
            }
        }

        if (!TextUtils.isEmpty(keywords)){
            linearSearch.setVisibility(View.GONE);
        }
        // Runs a search from the soft-keyboard search action, or from an unspecified action, which
        // is what a plain Enter key produces.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED){
                    // A key event reaches here on both key down and key up; only key down searches.
                    if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Empty text only shows a prompt, so an empty search never reaches a fragment.
                    if (TextUtils.isEmpty(etSearch.getText().toString())){
                        showToast("请输入查找的内容");
                    }else {
                        // The keyword goes only to the fragment on screen; other pages keep their
                        // own keyword until the search is cleared.
                        if (fragments !=null && fragments.size()>0){
                            fragments.get(index).setKeywords(etSearch.getText().toString());
                            fragments.get(index).getDocumentList2();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Only afterTextChanged does any work; it copies the current text into keywords on every
        // edit.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keywords =s.toString();
            }
        });
    }

    @Override
    public void loadData() {
        // Sends the two dictionary requests; their responses build the tabs and fill the pay-mode
        // list.
        getDataDictionary();
        //获取支付方式
        getDataPayDictionary();

    }

    /**
     * Each case first asks AntiShake.check about the view id, and when it returns true the click
     * is dropped as a repeat.
     */
    @OnClick({R.id.linear_back, R.id.linear_search,R.id.linear3,R.id.tv_mai})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.linear_back:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_search:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.VISIBLE);
                break;
            case R.id.linear3:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // Clearing the search resets the keyword in every fragment, not just the current
                // one, and then switches back from the search row (linear2) to the normal row
                // (linear1).
                etSearch.setText("");
                if (fragments !=null && fragments.size()>0){
                    for (int i=0;i<fragments.size();i++){
                        fragments.get(i).setKeywords("");
                    }
                }

                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.GONE);

                break;
            case R.id.tv_mai:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // A logged-out user is sent to the login screen with flag 1 instead of seeing the
                // purchase dialog.
                if (AppDroid.getInstance().getUserInfo()==null){
                    Intent  intent =new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }else {
                    showXieYiDialog();
                }

                break;

        }
    }


    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear_lay_pay:
                // The adapter passes the tapped row's position as the object.
                int postion =(int)object;
                payMethod =((DataBean) payAdapter.getDataSource().get(postion)).getValue();
                ((DataBean) payAdapter.getDataSource().get(postion)).setSelect(true);
                for(int i=0;i<payAdapter.getDataSource().size();i++){
                    if (i != postion){
                        ((DataBean) payAdapter.getDataSource().get(i)).setSelect(false);
                    }
                }
                payAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean){
        super.handlerMeg(msgBean);
        switch (msgBean.getFlag()) {
            // Re-checks membership, for example after a login, but unlike init it does not fetch
            // the member price again.
            case 1:
                if (AppDroid.getInstance().getUserInfo()!=null){
                    if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1){
                        linear.setVisibility(View.GONE);
                    }else if (AppDroid.getInstance().getUserInfo().getDocumentMemberStatus() == 1){
                        linear.setVisibility(View.GONE);
                    }else {
                        linear.setVisibility(View.VISIBLE);
                        if (fragments !=null && fragments.size()>0){
                            fragments.get(index).onRefresh();
                        }
                    }
                }else {
                    linear.setVisibility(View.VISIBLE);
                    if (fragments !=null && fragments.size()>0){
                        fragments.get(index).onRefresh();
                    }
                }

                break;
            // Both payment-done flags close the purchase dialog and reload the user, so the
            // look_user response can hide the buy bar.
            case 29:
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                lookUser();
                break;
            case 17:
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                lookUser();
                break;
            // The message object carries the file path to open in the QbSdk file reader.
            case 112:
                openFileReader(this, (String) msgBean.getObject());
                break;
        }
    }

    @Override
    protected void onSuccess(int tag, InfoResult infoResult) {
        switch (tag){
            // Tabs are built only when the dictionary is non-empty; with an empty list, no pager
            // or indicator is set up.
            case R.id.dataDictionary:
                List<DataBean> beans=(List<DataBean>) infoResult.getT();
                if (beans !=null && beans.size()>0){
                    // The server types come first and the "全部" entry with an empty value is added
                    // last, so for three types the pager has four pages and "全部" is page 3.
                    titles.addAll(beans);
                    DataBean dataBean =new DataBean();
                    dataBean.setLabel("全部");
                    dataBean.setValue("");
                    titles.add(dataBean);
                    initViews();
                    initMagicIndicator();
                }
                break;
            case R.id.memberPayList:
                memberPayListBeans =(List<MemberPayListBean>) infoResult.getT();
                if (memberPayListBeans !=null && memberPayListBeans.size() >0){
                    // Copies the first entry's price, ids, title and original price into fields
                    // that the dialog and the submit-pay request use later.
                    price =memberPayListBeans.get(0).getPrice();
                    commodityId =memberPayListBeans.get(0).getMemberId();
                    commodityType =memberPayListBeans.get(0).getCommodityType();
                    title =memberPayListBeans.get(0).getTitle();
                    originalPrice =memberPayListBeans.get(0).getOriginalPrice();
                    tv1.setText("¥"+memberPayListBeans.get(0).getPrice());
                    tv2.setText(memberPayListBeans.get(0).getOriginalPrice());
                    // Sets the paint flags to exactly strike-through plus anti-alias, replacing
                    // any earlier flags.
                    tv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv3.setText("已有"+memberPayListBeans.get(0).getBuyNum()+"人订阅");
                }

                break;
            // Fills paydataBeans in place, because the PayAdapter created in showXieYiDialog holds
            // this same list.
            case R.id.dataPayDictionary:
                paydataBeans.clear();
                paydataBeans.addAll((List<DataBean>) infoResult.getT());
                for(int i=0;i<paydataBeans.size();i++) {
                    // Marks the entry whose value equals payMethod, so by default the "wechat"
                    // entry appears selected.
                    if (payMethod.equals(paydataBeans.get(i).getValue())){
                        paydataBeans.get(i).setSelect(true);
                    }
                }
                // The adapter exists only after the dialog has been shown once; before that, the
                // new data is simply shown when the adapter is created.
                if (payAdapter != null){
                    payAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.look_user:
                UserInfo user =(UserInfo) infoResult.getT();
                if (user != null){
                    AppDroid.getInstance().setUserInfo(user);
                    // Deleting all rows before adding keeps a single stored user that matches the
                    // one now held by AppDroid.
                    userDao.deleteAll();
                    userDao.add(user);
                }
                // This repeats init's membership check, so a freshly paid user has the buy bar
                // hidden.
                if (AppDroid.getInstance().getUserInfo()!=null){
                    if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1){
                        linear.setVisibility(View.GONE);
                    }else if (AppDroid.getInstance().getUserInfo().getDocumentMemberStatus() == 1){
                        linear.setVisibility(View.GONE);
                    }else {
                        getmemberPayList();
                        linear.setVisibility(View.VISIBLE);
                        if (fragments !=null && fragments.size()>0){
                            fragments.get(index).onRefresh();
                        }
                    }
                }else {
                    getmemberPayList();
                    linear.setVisibility(View.VISIBLE);
                    if (fragments !=null && fragments.size()>0){
                        fragments.get(index).onRefresh();
                    }
                }

                break;
            // The response is used only when price is non-empty.
            case R.id.appSubmitPay://提交支付
                if (!TextUtils.isEmpty(price)){
                    // A free price posts flag 19 on the event bus instead of starting a payment.
                    if (price.equals("0") || price.equals("0.0") || price.equals("0.00") ){
                        MsgBean meg =new MsgBean();
                        meg.setFlag(19);
                        getEventBus().post(meg);
                    }else {
                        AppSubmitPayBean bean =(AppSubmitPayBean)infoResult.getT();
                        if (bean !=null){
                            // Only the value "alipay" goes to Alipay; every other pay mode,
                            // including the default "wechat", goes to WeChat.
                            if (payMethod.equals("alipay")){
                                aLiPay(bean.getAlipayResult());
                            }else {//微信
                                wechatPay(bean);
                            }
                        }
                    }
                }

                break;
        }
    }

    @Override
    protected void onFail(int tag, InfoResult infoResult) {

    }

    /**
     * Creates one ZiLiaoFragment per title, each given that title's value. The last page therefore
     * gets the empty value of "全部".
     */
    private void initViews() {
        ziLiaoFragmentStatePagerAdapter =new ZiLiaoFragmentStatePagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        for (int i=0;i<titles.size();i++){
            ZiLiaoFragment fragment =new ZiLiaoFragment();
            fragment.setValue(titles.get(i).getValue());
            fragments.add(fragment);
        }
        ziLiaoFragmentStatePagerAdapter.setFragments(fragments);
        ziLiaoFragmentStatePagerAdapter.setTitles(titles);
        viewpager.setAdapter(ziLiaoFragmentStatePagerAdapter);
        viewpager.setCurrentItem(0);
        // The offscreen limit equals the page count, so every page stays alive once it has been
        // created.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps index in step with the visible page for search and refresh.
                index =position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Builds the scrolling tab strip, with one title view per titles entry and a red line
     * indicator sized to each title.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index).getLabel());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(AllZiLiaoActivityTwo.this, R.color.hint));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(AllZiLiaoActivityTwo.this, R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager, and onPageSelected then updates the field
                        // index.
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(AllZiLiaoActivityTwo.this, R.color.red));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager so that swipes move the indicator too.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }
    private void lookUser(){
        // Reloads the current user from the server; the response is handled under look_user in
        // onSuccess.
        OkEntityRequest mOkEntityRequest = new OkEntityRequest<>(
                R.id.look_user,
                Constants.look_user,
                UserInfo.class);
        // Needs a logged-in user, because it reads businessId from AppDroid's current user info.
        mOkEntityRequest.addParams("businessId",AppDroid.getInstance().getUserInfo().getBusinessId());
        requestOkhttpEntity(mOkEntityRequest);
    }
    private void getDataDictionary() {
        // Requests the DOCUMENT_TYPE dictionary, whose entries become the tab titles.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest<List<DataBean>>(R.id.dataDictionary, Constants.dataDictionary, DataBean.class);
        okEntityListRequest.addParams("type", "DOCUMENT_TYPE");
        requestOkhttpEntityList(okEntityListRequest);
    }

    private void getmemberPayList(){
        // Asks for one member-pay entry of memberType 4; the header flag and type 2 are passed to
        // the request as they are.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest<List<MemberPayListBean>>(R.id.memberPayList, Constants.memberPayList, MemberPayListBean.class);
        okEntityListRequest.addParams("page",1);
        okEntityListRequest.addParams("pageSize",1);
        okEntityListRequest.addParams("memberType",4);
        okEntityListRequest.setHeader(true);
        okEntityListRequest.setType(2);
        requestOkhttpEntityList(okEntityListRequest);
    }
    /**
     * Builds the bottom purchase dialog on the first call and reuses it later, refreshing only the
     * price, original price and title texts.
     */
    private void showXieYiDialog() {
        // The views found here are kept in fields, so the else branch can update them without
        // inflating the layout again.
        if (dialog ==null){
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_goumai, null);
            tv_goumai = (TextView) inflate.findViewById(R.id.tv_goumai);
            tv_price = (TextView) inflate.findViewById(R.id.tv_price);
            tv_price_two = (TextView) inflate.findViewById(R.id.tv_price_two);
            tv_class_name = (TextView) inflate.findViewById(R.id.tv_class_name);
            iv_cancle = (ImageView) inflate.findViewById(R.id.iv_cancle);
            recyclerView =(RecyclerView)inflate.findViewById(R.id.recyclerView) ;
            tv_price.setText(""+price);
            tv_price_two.setText(""+originalPrice);
            // Adds strike-through to the paint's existing flags, unlike tv2 in onSuccess, whose
            // flags are replaced.
            tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_class_name.setText(title);
            // Binds the shared paydataBeans list, with this activity as the click listener, so
            // that onOptClick gets the row taps.
            payAdapter =new PayAdapter(this,paydataBeans,R.layout.item_pay,this);
            LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(payAdapter);
            iv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_goumai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAppSubmitPay();
                }
            });
            //将布局设置给Dialog
            dialog.setContentView(inflate);
            //获取对话框所在的窗体
            Window dialogWindow = dialog.getWindow();
            //设置Dialog从窗体底部弹出
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            //设置窗口宽度为充满全屏
            attributes.width = ScreenUtil.getInstance().getScreenWidth();
            //将属性设置给窗体
            dialogWindow.setAttributes(attributes);
            // The dialog can't be closed by a touch outside it or by the back key; only the cancel
            // icon or a payment-done flag closes it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();//显示对话框
        }else {
            // On later openings the texts are updated from the newest member-pay values before the
            // dialog is shown again.
            tv_price.setText(""+price);
            tv_price_two.setText(""+originalPrice);
            tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_class_name.setText(title);
            if (!dialog.isShowing()){
                dialog.show();
            }
        }


    }

    /**
     * 获取支付方式
     * */
    private void getDataPayDictionary() {
        // Uses the same dictionary endpoint as the tabs, but with type PAY_MODE.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest<List<DataBean>>(R.id.dataPayDictionary, Constants.dataDictionary, DataBean.class);
        okEntityListRequest.addParams("type", "PAY_MODE");
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * 提交支付
     * */
    private void getAppSubmitPay(){
        // Sends the commodity chosen in the member-pay response and the current payMethod; the
        // response is handled under appSubmitPay.
        OkEntityRequest mOkEntityRequest = new OkEntityRequest<>(R.id.appSubmitPay, Constants.appSubmitPay, AppSubmitPayBean.class);
        mOkEntityRequest.addParams("commodityType", commodityType);
        mOkEntityRequest.addParams("commodityId", commodityId);
        mOkEntityRequest.addParams("paymentMode", payMethod);
        mOkEntityRequest.setHeader(true);
        mOkEntityRequest.setType(2);
        requestOkhttpEntity(mOkEntityRequest);
    }

    /**
     * 调起支付
     */
    public void aLiPay(String url){
        // Runs the Alipay order string through RxAliPay. A result delivered to onNext shows a
        // success toast and posts flag 17, and an error shows the exception message.
        new RxAliPay()
                .with(AllZiLiaoActivityTwo.this,url)
                .requestPay()
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PayResult payResult) {
                        AllZiLiaoActivityTwo.this.showToast("支付成功");
                        MsgBean meg =new MsgBean();
                        meg.setFlag(17);
                        getEventBus().post(meg);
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
     * 微信支付
     */
    private void wechatPay(AppSubmitPayBean bean){
        // Copies each WeChat order field from the submit-pay response into a new PayReq, which is
        // kept in the req field.
        req = new PayReq();
        req.appId= bean.getAppid();//应用APPID
        req.partnerId =bean.getPartnerid();//商户号
        req.prepayId =bean.getPrepayid();//预支付订单号
        req.packageValue =bean.getPackAge();
        req.nonceStr =bean.getNoncestr();//随机字符串
        req.timeStamp =bean.getTimestamp();//时间戳
        req.sign =bean.getSign();//签名
        // Sends the request through the API registered in init.
        msgApi.sendReq(req);
    }

    @Override
    public void onReceiveValue(String s) {

    }

    @Override
    public void onCoreInitFinished() {

    }

    @Override
    public void onViewInitFinished(boolean isX5) {

    }
    /**
     * Opens a local file in the QbSdk file reader, passing the app's package name as the
     * extension-menu data.
     */
    public void openFileReader(Context context,String filePath){
        HashMap<String, String> map = new HashMap<String, String>();
        // The map key "local" is set to "true" for the reader.
        map.put("local", "true");
        JSONObject object = new JSONObject();
        try {
            object.put("pkgName", context.getApplicationContext().getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("menuData", object.toString());// 设置自定义扩展按钮
        // The returned version is not used; only the call is made before the reader opens.
        QbSdk.getMiniQBVersion(context);
        QbSdk.openFileReader(context, filePath, map, this);
    }

}
