/*
 * Runs the study screen: a tab bar and pager built from a server dictionary, plus a chain of
 * dialogs for picking a user identity and buying a renewal or upgrade. loadData starts two
 * requests, and their replies come back through onSuccess, keyed by request id. The tab reply
 * fills titles and fragments before initMagicIndicator and initViews bind them. The inform reply
 * may open a renewal or upgrade dialog and then fetches the payment modes. Tapping the dialog
 * picture opens the purchase sheet, whose button submits payment using payMethod and
 * indexInformBean; the reply goes to Alipay or WeChat, and a free or paid result ends in lookUser,
 * which stores the refreshed user, reloads the child tabs and posts flag 41.
 */
package com.gartarex.ui.study;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.AppSubmitPayBean;
import com.gartarex.bean.DataBean;
import com.gartarex.bean.IndexInformBean;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.home.DaXueActivity;
import com.gartarex.ui.home.adapter.HomeFragmentStatePagerAdapter;
import com.gartarex.ui.study.adapter.PayAdapter;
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
import java.util.List;

/**
 * Implements OptListener so rows of the PayAdapter built in showGouMaiDialog can report a tapped
 * payment mode back through onOptClick.
 */
public class StudyFragment extends BaseFragment implements OptListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.linear_add_vip)
    LinearLayout linearAddVip;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;

    /**
     * Replaced by each tab dictionary reply; the tabs themselves live in titles and fragments.
     */
    private List<DataBean> dataBeans = new ArrayList<>();
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;
    /**
     * Public and static, so the bold title index is shared by every instance of this fragment and
     * outlives any one of them. getTitleView reads it and the title click listener here writes it.
     */
    public static int positionIndex = 0;
    /**
     * titles and fragments are parallel lists: entry i of one names the page held at entry i of
     * the other, and both are appended together in dictionary order.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Only tuiJianFragment, daXueFragment and zhuanLanFragment are assigned from the dictionary
     * reply, so they are the tabs refreshed by handlerMeg and by the look_user reply.
     */
    private TuiJianFragment tuiJianFragment;

    private DaXueFragment daXueFragment;

    private ZhuanLanFragment zhuanLanFragment;

    private XianXiaFragment xianXiaFragment;

    private Dialog dialog;
    private Button btn;
    private TextView tv1, tv2, tv3, tv4;
    /**
     * Identity picked in the role dialog. It starts at 1, so confirming without tapping any option
     * sends 1, and it keeps the last pick across showings of the reused dialog.
     */
    private int type = 1;
    private UserDao userDao;

    private Dialog dialogGouMai;
    private RecyclerView recyclerView;
    private ImageView iv_cancle;
    private TextView tv_goumai, tv_class_name, tv_price, tv_price_two;
    /**
     * Refilled in place by the PAY_MODE reply and handed to PayAdapter, so the reply handler and
     * the purchase sheet work on one list object.
     */
    private List<DataBean> paydataBeans = new ArrayList<>();
    private PayAdapter payAdapter;
    private LinearLayout linear_desc;
    /**
     * Last inform reply. The purchase sheet reads its prices and getAppSubmitPay reads its
     * commodity fields, so it must be set by the indexInform reply before either runs.
     */
    private IndexInformBean indexInformBean;

    //续费、升级
    private Dialog dialogXuFei;
    private TextView tv_one, tv_two;
    private ImageView image_xufei;
    private LinearLayout linear_delete_xufei;

    //升级
    private Dialog dialogShenJi;
    private LinearLayout linear_delete;
    private ImageView imageView;

    //微信模式
    private IWXAPI wxapi;

    private PayReq req;
    /**
     * Value of the chosen payment mode, sent as paymentMode. It starts as "wechat", and onSuccess
     * sends every value other than "alipay" down the WeChat path.
     */
    private String payMethod = "wechat";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_study;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // Created here because the look_user reply writes the refreshed user into this DAO.
        userDao = new UserDao(getActivity());
        // Sizes the top spacer view to the status bar height, since the immersion bar is turned
        // off above.
        setStatenBar(view);
        // 微信
        wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);//填放微信的AppID
        wxapi.registerApp("YOUR_WECHAT_APP_ID");//将该app注册到微信

    }

    @Override
    public void onResume() {
        // Checked on every resume, so the role dialog comes back each time this screen resumes
        // until the cached user has an identityType other than 0. That happens only after the
        // updateUser reply chains into look_user and replaces the cached user.
        if (AppDroid.getInstance().getUserInfo() != null) {
            int identityType = AppDroid.getInstance().getUserInfo().getIdentityType();
            if (identityType == 0) // 还没选择身份
            {
                showSelectRoleDialog();
            }
        }
        super.onResume();
    }

    @OnClick({R.id.linear_add_vip, R.id.linear_one, R.id.linear_two, R.id.linear_search})
    public void OnClick(View view) {
        // Each case first calls AntiShake.check with the view id and drops the click when it
        // returns true, which keeps quick repeated taps on one control from acting more than once.
        switch (view.getId()) {
            case R.id.linear_add_vip:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                switchTo(getActivity(), DaXueActivity.class, false);
                break;
            case R.id.linear_one:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // linear_one and linear_two only show a toast and open nothing.
                showToast("开发中");
                break;
            case R.id.linear_two:
                if (AntiShake.check(view.getId())) {
                    return;
                }

                showToast("开发中");
                break;
            case R.id.linear_search:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Search needs a logged-in user. Without one, the login screen opens with extra
                // flag set to 1.
                if (AppDroid.getInstance().getUserInfo() != null) {
                    switchTo(getActivity(), SearchAllActivity.class, false);
                } else {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // The tab dictionary is requested whether or not anyone is logged in. The inform request
        // needs a user and is skipped without one.
        getDataDictionary();
        if (AppDroid.getInstance().getUserInfo() != null) {
            getindexInform();
        }
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        // Flag 21 jumps the pager to the second page without touching positionIndex, so the bold
        // title does not move.
        if (21 == msg.getFlag()) {
            viewpager.setCurrentItem(1);
        } else if (37 == msg.getFlag()) {
            // Each tab may be null when the dictionary had no entry for it or has not answered
            // yet, so every refresh is guarded.
            if (tuiJianFragment != null) {
                tuiJianFragment.loadData();
            }

            if (zhuanLanFragment != null) {
                zhuanLanFragment.loadData();
            }
            if (daXueFragment != null) {
                daXueFragment.loadData();
            }
        } else if (1 == msg.getFlag()) {
            if (AppDroid.getInstance().getUserInfo() != null) {
                getindexInform();
            }

            if (tuiJianFragment != null) {
                tuiJianFragment.loadData();
            }

            if (zhuanLanFragment != null) {
                zhuanLanFragment.loadData();
            }
            if (daXueFragment != null) {
                daXueFragment.loadData();
            }
        } else if (19 == msg.getFlag()) {
            // Flags 19 and 17 are handled the same way: close the purchase sheet if it is showing,
            // then reload the user.
            if (dialogGouMai != null && dialogGouMai.isShowing()) {
                dialogGouMai.dismiss();
            }
            lookUser();
        } else if (17 == msg.getFlag()) {
            if (dialogGouMai != null && dialogGouMai.isShowing()) {
                dialogGouMai.dismiss();
            }
            lookUser();
        }
    }

    @Override
    protected void onSuccess(int reqId, InfoResult map) {
        switch (reqId) {
            case R.id.appSubmitPay:
                // Price decides the branch. "0", "0.0" or "0.00" means there is nothing to pay, so
                // the sheet closes and the user is reloaded. Any other non-empty price, such as
                // "99", reads the AppSubmitPayBean and hands it to Alipay when payMethod is
                // "alipay" and to WeChat otherwise. An empty price does nothing.
                if (!TextUtils.isEmpty(indexInformBean.getPrice())) {
                    if (indexInformBean.getPrice().equals("0") || indexInformBean.getPrice().equals("0.0") || indexInformBean.getPrice().equals("0.00")) {
                        dialogGouMai.dismiss();
                        lookUser();
                    } else {
                        AppSubmitPayBean appSubmitPayBean = (AppSubmitPayBean) map.getT();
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
            case R.id.updateUser:
                // Setting the identity takes two steps: the updateUser reply fires look_user, so
                // the new identityType is read back from the server and stored.
                OkEntityRequest okrequest = new OkEntityRequest(R.id.look_user, Constants.look_user, UserInfo.class);
                okrequest.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
                requestOkhttpEntity(okrequest);
                break;
            case R.id.look_user:
                // Ends the progress shown by the role confirmation; this reply also arrives from
                // lookUser after a purchase.
                hideProgress();
                UserInfo fundsInfo = (UserInfo) map.getT();
                if (fundsInfo != null) {
                    AppDroid.getInstance().setUserInfo(fundsInfo);
                    // deleteAll before add leaves the database holding just this one user record.
                    userDao.deleteAll();
                    userDao.add(fundsInfo);
                }

                if (tuiJianFragment != null) {
                    tuiJianFragment.loadData();
                }

                if (zhuanLanFragment != null) {
                    zhuanLanFragment.loadData();
                }
                if (daXueFragment != null) {
                    daXueFragment.loadData();
                }
                // Flag 41 is posted only after the cache and the tabs are refreshed, so
                // subscribers see the new user.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(41);
                getEventBus().post(msgBean);
                break;
            case R.id.dataDictionary:
                // Values "1" to "5" each map to a tab type, and any other value adds neither a
                // title nor a fragment, so both lists stay the same length. For example, values
                // "1", "3", "9" give two tabs: TuiJianFragment at index 0 and ZhuanLanFragment at
                // index 1, with "9" skipped.
                dataBeans = (List<DataBean>) map.getT();
                if (dataBeans != null && dataBeans.size() > 0) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        if (dataBeans.get(i).getValue().equals("1")) {
                            titles.add(dataBeans.get(i).getLabel());
                            tuiJianFragment = TuiJianFragment.newInstance();
                            fragments.add(tuiJianFragment);
                        } else if (dataBeans.get(i).getValue().equals("2")) {
                            titles.add(dataBeans.get(i).getLabel());
                            daXueFragment = DaXueFragment.newInstance();
                            fragments.add(daXueFragment);
                        } else if (dataBeans.get(i).getValue().equals("3")) {
                            titles.add(dataBeans.get(i).getLabel());
                            // ZhuanLanFragment is the one tab that receives its dictionary value
                            // as an argument.
                            zhuanLanFragment = ZhuanLanFragment.newInstance(dataBeans.get(i).getValue());
                            fragments.add(zhuanLanFragment);//专栏
                        }else if (dataBeans.get(i).getValue().equals("4")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(XianXiaFragment.newInstance());//线下活动
                        }else if (dataBeans.get(i).getValue().equals("5")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(XuCaiFragment.newInstance());
                        }
                    }
                    // Runs only when the reply has at least one entry. The indicator is set up
                    // before initViews attaches the pager adapter over the filled lists.
                    initMagicIndicator();
                    initViews();
                }
                break;
            case R.id.indexInform:
                indexInformBean = (IndexInformBean) map.getT();
                // Acts only when approveStatus is 1. informType 1 opens the renewal dialog and 2
                // opens the upgrade dialog; other types show nothing but still load the payment
                // modes that the purchase sheet lists.
                if (indexInformBean != null && indexInformBean.getApproveStatus() == 1) {
                    if (indexInformBean.getInformType() == 1) {
                        //将要到期
                        showXuFeiDialog(indexInformBean);
                    } else if (indexInformBean.getInformType() == 2) {
                        //等级提升
                        showShenjiDialog(indexInformBean);
                    }
                    getDataDictionary2();
                }
                break;
            case R.id.dataDictionary2:
                // clear plus addAll, rather than assigning a new list, keeps the list object
                // already given to PayAdapter.
                paydataBeans.clear();
                paydataBeans.addAll((List<DataBean>) map.getT());
                // Example: with payMethod "wechat" and reply values "wechat", "alipay", only entry
                // 0 is marked selected.
                for (int i = 0; i < paydataBeans.size(); i++) {
                    if (payMethod.equals(paydataBeans.get(i).getValue()))
                        paydataBeans.get(i).setSelect(true);
                }
                // payAdapter stays null until the purchase sheet is first built, and then it is
                // built over this already filled list.
                if (payAdapter != null) {
                    payAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onFail(int reqId, InfoResult map) {

    }

    /**
     * 设置高度
     *
     * @param linear_lay
     */
    private void setStatenBar(View linear_lay) {
        // Looks up the system status_bar_height dimension by name. If it is not found, the id is
        // 0, the height stays 0 and the view collapses.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        // The new params give the view full width and a height equal to the status bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.height = height;
        linear_lay.setLayoutParams(lp);
    }

    public void initMagicIndicator() {
        viewpager.setScroll(false);

        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows titles, so the navigator shows one title for each tab added
                // from the dictionary.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(context);
                commonPagerTitleView.setText(titles.get(index));
                // Bold styling follows positionIndex, not the pager's current item, so it changes
                // when a title is clicked and the adapter rebuilds the title views.
                if (positionIndex == index) {
                    commonPagerTitleView.setbolo();
                } else {
                    //不是
                    commonPagerTitleView.setnormal();
                }
                commonPagerTitleView.setTextSize(20);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.hint));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.black));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order matters: store the index, switch the page, then call
                        // notifyDataSetChanged so the rebuilt titles read the new positionIndex.
                        positionIndex = index;
                        viewpager.setCurrentItem(index);
                        commonNavigatorAdapter.notifyDataSetChanged();
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(getActivity(), R.color.red));
                return linePagerIndicator;
            }
        };

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding links the indicator to the pager so page scrolls and selections move the
        // indicator line.
        ViewPagerHelper.bind(magicIndicator, viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The VIP entry is hidden on the tab with exactly this title and shown on every
                // other tab whenever a page is selected.
                if (titles.get(position).equals("素材库")) {
                    linearAddVip.setVisibility(View.GONE);
                } else {
                    linearAddVip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViews() {
        // The adapter receives the same fragments and titles lists.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, and an
        // offscreen limit of 3 keeps up to three pages on each side alive instead of rebuilding
        // them.
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        homeFragmentStatePagerAdapter.setFragments(fragments);
        homeFragmentStatePagerAdapter.setTitles(titles);
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(3);
    }

    private void showSelectRoleDialog() {
        // The dialog and its views are built once and reused. Later calls only show it again when
        // it is hidden.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_role, null);
            tv1 = view.findViewById(R.id.tv1);
            tv2 = view.findViewById(R.id.tv2);
            tv3 = view.findViewById(R.id.tv3);
            tv4 = view.findViewById(R.id.tv4);
            btn = view.findViewById(R.id.btn);
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each option sets type and paints itself with shape58 and the primary color,
                    // while the other three go back to shape57 and black, so exactly one option
                    // looks chosen.
                    type = 1;
                    tv1.setBackgroundResource(R.drawable.shape58);
                    tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tv2.setBackgroundResource(R.drawable.shape57);
                    tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    tv3.setBackgroundResource(R.drawable.shape57);
                    tv3.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    tv4.setBackgroundResource(R.drawable.shape57);
                    tv4.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                }
            });
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 2;
                    tv1.setBackgroundResource(R.drawable.shape57);
                    tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    tv2.setBackgroundResource(R.drawable.shape58);
                    tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tv3.setBackgroundResource(R.drawable.shape57);
                    tv3.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    tv4.setBackgroundResource(R.drawable.shape57);
                    tv4.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                }
            });
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 3;
                    tv1.setBackgroundResource(R.drawable.shape57);
                    tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    tv2.setBackgroundResource(R.drawable.shape57);
                    tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    tv3.setBackgroundResource(R.drawable.shape58);
                    tv3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tv4.setBackgroundResource(R.drawable.shape57);
                    tv4.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                }
            });
            tv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 4;
                    tv1.setBackgroundResource(R.drawable.shape57);
                    tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    tv2.setBackgroundResource(R.drawable.shape57);
                    tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    tv3.setBackgroundResource(R.drawable.shape57);
                    tv3.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    tv4.setBackgroundResource(R.drawable.shape58);
                    tv4.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                }
            });

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation title follows type: 1, 2 and 3 get their own text, and type
                    // 4 gets an empty title.
                    String typeName = "";
                    if (type == 1) {
                        typeName = "确定选择(老板)身份";
                    } else if (type == 2) {
                        typeName = "确定选择(店长、顾问)身份";
                    } else if (type == 3) {
                        typeName = "确定选择(员工)身份";
                    } else {
                        typeName = "";
                    }
                    // The role dialog closes before the confirmation opens. Cancelling leaves it
                    // closed until the next onResume reopens it.
                    dialog.dismiss();
                    new MaterialDialog.Builder(getActivity()).title(typeName).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            showProgress("正在设置...");
                            // Sends businessId and the chosen type. The reply starts the look_user
                            // chain in onSuccess under updateUser.
                            OkSimpleRequest request1 = new OkSimpleRequest(R.id.updateUser, Constants.updateUser);
                            request1.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
                            request1.addParams("identityType", type);
                            request1.setFile(true);
                            request1.setHeader(true);
                            requestOkhttpSimple(request1);
                        }
                    }).positiveText("确定").positiveColor(getResources().getColor(R.color.colorAccent)).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).negativeText("取消").negativeColor(getResources().getColor(R.color.colorAccent)).show();
                }
            });
            dialog.setContentView(view);
            Window window = dialog.getWindow(); // 得到对话框
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            Rect displayFrame = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(displayFrame);
            // The window is centered and stretched to the full screen width.
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(lp);
            // Neither an outside touch nor back closes it, so btn is the only way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            if (dialog.isShowing() == false) {
                dialog.show();
            }
        }
    }

    /**
     * Jumps the pager without changing positionIndex, so the bold title stays where the last title
     * click put it.
     */
    public void setShowPosition(int position) {
        viewpager.setCurrentItem(position);
    }

    /**
     * 获取字典表里面的数据
     */
    private void getDataDictionary() {
        // Asks the dictionary for type INDEX_TAB; the reply is handled in onSuccess under
        // dataDictionary.
        OkEntityListRequest request = new OkEntityListRequest(R.id.dataDictionary, Constants.dataDictionary, DataBean.class);
        request.addParams("type", "INDEX_TAB");
        requestOkhttpEntityList(request);
    }

    /**
     * 首页全局弹框
     */
    private void getindexInform() {
        // Sent with the header flag; the reply is handled under indexInform and may open a dialog.
        OkEntityRequest request = new OkEntityRequest(R.id.indexInform, Constants.indexInform, IndexInformBean.class);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    private void showXuFeiDialog(IndexInformBean bean) {
        // Built once, with the picture from the bean passed on the first call. Later calls only
        // show it again and do not load the picture of a newer bean.
        if (dialogXuFei == null) {
            dialogXuFei = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_xufei, null);
            image_xufei = (ImageView) view.findViewById(R.id.image_xufei);
            linear_delete_xufei = (LinearLayout) view.findViewById(R.id.linear_delete_xufei);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.shape10);
            Glide.with(this).load(bean.getPicPath())
                    .apply(options)
                    .skipMemoryCache(false).into(image_xufei);

            linear_delete_xufei.setOnClickListener(v -> {
                dialogXuFei.dismiss();
            });
            // The purchase sheet opens first and this dialog closes after. The sheet reads
            // indexInformBean, which the same inform reply has already set.
            image_xufei.setOnClickListener(v -> {
                showGouMaiDialog();
                dialogXuFei.dismiss();
            });
            dialogXuFei.setContentView(view);
            Window window = dialogXuFei.getWindow(); // 得到对话框
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            Rect displayFrame = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(displayFrame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(lp);
            dialogXuFei.setCanceledOnTouchOutside(false);
            // Back and outside touches are ignored, so the delete button and the picture are the
            // only ways to leave.
            dialogXuFei.setCancelable(false);
            dialogXuFei.show();
        } else {
            if (dialogXuFei.isShowing() == false) {
                dialogXuFei.show();
            }
        }
    }

    private void showShenjiDialog(IndexInformBean bean) {
        if (dialogShenJi == null) {
            dialogShenJi = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_shenji_role, null);
            imageView = (ImageView) view.findViewById(R.id.image);
            linear_delete = (LinearLayout) view.findViewById(R.id.linear_delete);
            tv_one = (TextView) view.findViewById(R.id.tv_one);
            tv_two = (TextView) view.findViewById(R.id.tv_two);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.shape10);
            Glide.with(this).load(bean.getPicPath())
                    .apply(options)
                    .skipMemoryCache(false).into(imageView);
            // The original price and the current price are bound on the first build only, like the
            // picture.
            tv_one.setText("原价" + bean.getOriginalPrice() + "元美业大学籍");
            tv_two.setText(bean.getPrice() + "");
            linear_delete.setOnClickListener(v -> {
                dialogShenJi.dismiss();
            });
            imageView.setOnClickListener(v -> {
                showGouMaiDialog();
                dialogShenJi.dismiss();
            });
            dialogShenJi.setContentView(view);
            Window window = dialogShenJi.getWindow(); // 得到对话框
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            Rect displayFrame = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(displayFrame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(lp);
            dialogShenJi.setCanceledOnTouchOutside(false);
            dialogShenJi.setCancelable(false);
            dialogShenJi.show();
        } else {
            if (dialogShenJi.isShowing() == false) {
                dialogShenJi.show();
            }
        }
    }

    /**
     * 获取用户详细信息
     */
    private void lookUser() {
        OkEntityRequest request = new OkEntityRequest(R.id.look_user, Constants.look_user, UserInfo.class);
        // getUserInfo is dereferenced without a null check, so this must run only while a user is
        // stored.
        request.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
        requestOkhttpEntity(request);
    }

    /**
     * 购买时获取支付方式列表
     */
    private void getDataDictionary2() {
        // Uses the same dictionary endpoint as the tabs, but with type PAY_MODE and its own
        // request id so onSuccess can tell the two replies apart.
        OkEntityListRequest request = new OkEntityListRequest(R.id.dataDictionary2, Constants.dataDictionary, DataBean.class);
        request.addParams("type", "PAY_MODE");
        requestOkhttpEntityList(request);
    }

    /**
     * 支付
     */
    private void getAppSubmitPay() {
        OkEntityRequest request = new OkEntityRequest(R.id.appSubmitPay, Constants.appSubmitPay, AppSubmitPayBean.class);
        // Sends the commodity type and id from the last inform reply, with the current payMethod;
        // the reply is handled under appSubmitPay.
        request.addParams("commodityType", indexInformBean.getCommodityType());
        request.addParams("commodityId", indexInformBean.getCommodityId());
        request.addParams("paymentMode", payMethod);
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntity(request);
    }

    /**
     * 购买
     */
    private void showGouMaiDialog() {
        // The first call builds the sheet, hides the description, binds the prices and creates
        // PayAdapter over paydataBeans with this fragment as listener. Later calls only rebind the
        // two prices from the current indexInformBean and show the sheet again.
        if (dialogGouMai == null) {
            dialogGouMai = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_goumai, null);
            tv_goumai = (TextView) view.findViewById(R.id.tv_goumai);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_price_two = (TextView) view.findViewById(R.id.tv_price_two);
            tv_class_name = (TextView) view.findViewById(R.id.tv_class_name);
            iv_cancle = (ImageView) view.findViewById(R.id.iv_cancle);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            linear_desc = (LinearLayout) view.findViewById(R.id.linear_desc);
            linear_desc.setVisibility(View.GONE);
            tv_price.setText(indexInformBean.getPrice() + "");
            tv_price_two.setText(indexInformBean.getOriginalPrice() + "");
            //中间的横线
            tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            payAdapter = new PayAdapter(getActivity(), paydataBeans, R.layout.item_pay, this);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(payAdapter);
            iv_cancle.setOnClickListener(v -> {
                dialogGouMai.dismiss();
            });
            tv_goumai.setOnClickListener(v -> {
                getAppSubmitPay();
            });
            dialogGouMai.setContentView(view);
            Window window = dialogGouMai.getWindow(); // 得到对话框
            WindowManager.LayoutParams lp = window.getAttributes();
            // The sheet sits at the bottom at full screen width.
            window.setGravity(Gravity.BOTTOM);
            Rect displayFrame = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(displayFrame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(lp);// 设置生效
            // Back does not close it. It closes through iv_cancle, a free or paid purchase, or
            // flags 17 and 19.
            dialogGouMai.setCancelable(false);
            dialogGouMai.show();
        } else {
            tv_price.setText(indexInformBean.getPrice() + "");
            tv_price_two.setText(indexInformBean.getOriginalPrice() + "");
            //中间的横线
            tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (dialogGouMai.isShowing() == false) {
                dialogGouMai.show();
            }
        }
    }


    @Override
    public void onOptClick(View v, Object obj) {
        if (v.getId() == R.id.linear_lay_pay) {
            // obj is cast to int, so the caller must pass the tapped row position as an Integer.
            int postion = (int) obj;
            // Example: with rows "wechat", "alipay", tapping position 1 sets payMethod to
            // "alipay", selects row 1 and clears row 0, so one row is selected at a time.
            payMethod = payAdapter.getDataSource().get(postion).getValue();
            payAdapter.getDataSource().get(postion).setSelect(true);
            for (int i = 0; i < payAdapter.getDataSource().size(); i++) {
                if (i != postion) {
                    payAdapter.getDataSource().get(i).setSelect(false);
                }
            }
            payAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 支付宝支付
     */

    public void aLiPay(String payResult) {
        // RxAliPay runs the server's Alipay order string. onNext counts as paid: it shows a toast,
        // closes the sheet and reloads the user. onError shows the exception message and leaves
        // the sheet open.
        new RxAliPay().with(getActivity(), payResult)
                .requestPay()
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayResult orderInfoBeanBaseBean) {
                        showToast("支付成功");
                        dialogGouMai.dismiss();
                        lookUser();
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
    private void wechatPay(AppSubmitPayBean bean) {
        // Copies the server-prepared order fields, including its sign, into a PayReq and sends it
        // through wxapi. This method does not observe the payment outcome.
        req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackAge();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        wxapi.sendReq(req);
    }
}
