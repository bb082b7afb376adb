/*
 * Hosts the home screen: a three-page pager with a tab strip, plus a header that shows the current
 * shop and lets the user switch or add one. Shop state lives in the AppDroid singleton and in
 * ShopUserDao. The fragment fetches the signed-in user's shop list, then picks or marks the
 * current shop, and showContent redraws the header and hands the list to the shop-picker dialog.
 * Event-bus messages in handlerMeg either trigger a reload or apply a shop chosen elsewhere, and
 * when the shop changes the three page fragments are told to refresh. The refreshShopData flag
 * carries a refresh request from handlerMeg to the asynchronous onSuccess or onFail callback.
 */
package com.gartarex.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ShopListBean;
import com.gartarex.db.ShopUserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.ui.home.adapter.HomeFragmentStatePagerAdapter;
import com.gartarex.ui.home.dialog.DialogSelectShop;
import com.gartarex.ui.user.AddShopActivity;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.ScaleTransitionPagerTitleView;
import com.gartarex.ui.views.expandicon.ExpandIconView;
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

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.view)
    View view;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.linear_top)
    LinearLayout linearTop;

    @BindView(R.id.viewpager)
    CustomViewPager viewpager;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.expandIconView)
    ExpandIconView expandIconView;

    @BindView(R.id.linear_change_shop)
    LinearLayout linearChangeShop;

    @BindView(R.id.tv_add_shop)
    TextView tvAddShop;

    @BindView(R.id.linear_add_shop)
    LinearLayout linearAddShop;

    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;
    private ShopUserDao shopUserDao;

    /**
     * Page fragments created by getItems and kept so that shop changes can call refreshData on
     * each; every call site checks them for null first.
     */
    private SummaryFragment summaryFragment;
    private FollowUpFragment followUpFragment;
    private IndicatorsFragment indicatorsFragment;
    private DialogSelectShop dialogSelectShop;
    /**
     * Last fetched shop list; it starts empty and can become null if a response carries no
     * payload, so the readers here check for null before using its size.
     */
    private List<ShopListBean> shopListBeans = new ArrayList<>();
    /**
     * Set by message flags 1, 2 and 5 so that the next shop-list response, success or failure,
     * also refreshes the three pages; it is cleared once that refresh has run.
     */
    private boolean refreshShopData = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init() {
        setStatenBar(view);
        initMagicIndicator();
        initViews();
        shopUserDao = new ShopUserDao(getActivity());
        dialogSelectShop = new DialogSelectShop(getActivity());
        // Shares this fragment's event bus with the picker dialog.
        dialogSelectShop.setEventBus(getEventBus());
        // Same header layout rules as showContent, applied at start-up. Signed in with a current
        // shop shows its name, or a placeholder when the name is empty. Signed in with shops but
        // none chosen asks the user to pick one. Otherwise both header rows are hidden;
        // shopListBeans is still the initial empty list at this point unless it was filled
        // earlier.
        if (AppDroid.getInstance().getUserInfo() != null) {
            if (AppDroid.getInstance().getShopListBean() != null) {
                linearAddShop.setVisibility(View.GONE);
                linearChangeShop.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(AppDroid.getInstance().getShopListBean().getShopName())) {
                    tvShopName.setText(AppDroid.getInstance().getShopListBean().getShopName());
                } else {
                    tvShopName.setText("暂无设置店铺名称");
                }
            } else {
                if (shopListBeans != null && shopListBeans.size() > 0) {
                    linearAddShop.setVisibility(View.GONE);
                    linearChangeShop.setVisibility(View.VISIBLE);
                    tvShopName.setText("点击选择店铺");
                } else {
                    linearAddShop.setVisibility(View.GONE);
                    linearChangeShop.setVisibility(View.GONE);
                    tvShopName.setText("");
                }
            }
            if (dialogSelectShop != null) {
                dialogSelectShop.setShopListBeans(shopListBeans);
            }
        } else {
            tvShopName.setText("");
            linearAddShop.setVisibility(View.GONE);
            linearChangeShop.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        // Only starts the request; the header and pages update later in onSuccess or onFail.
        getShopList();
    }

    @OnClick({R.id.linear_change_shop, R.id.linear_add_shop})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_change_shop:
                //切换店铺
                if (!AntiShake.check(v.getId())) {

                    new XPopup.Builder(getContext())
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated() {
                                }

                                @Override
                                public void onShow() {}

                                // beforeShow and onDismiss each flip the arrow icon, so it changes
                                // direction while the dialog is open and flips back after it
                                // closes.
                                @Override
                                public void beforeShow() {
                                    super.beforeShow();
                                    expandIconView.switchState();
                                }

                                @Override
                                public void onDismiss() {
                                    expandIconView.switchState();
                                }

                                @Override
                                public boolean onBackPressed() {
                                    return false;
                                }


                            })
                            .asCustom(dialogSelectShop)
                            .show();
                }
                break;
            case R.id.linear_add_shop:
                //添加店铺
                if (!AntiShake.check(v.getId())) {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    // Tags the launch with flag 1 for AddShopActivity to read.
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);

        // Flags 5, 2 and 1 fall through to one branch: mark the pages for refresh, then refetch
        // the list. Flag 12 refetches without refreshing the pages. Flag 4 applies a chosen shop
        // at once, and flag 11 only redraws the header.
        switch (msgBean.getFlag()) {
            case 5:
                //直接请求
            case 2:
                //直接请求
            case 1:
                //直接请求
                refreshShopData = true;
                loadData();
                break;
            case 12:
                loadData();
                break;
            case 4:
                linearAddShop.setVisibility(View.GONE);
                linearChangeShop.setVisibility(View.VISIBLE);
                // The message object must be a ShopListBean. deleteAll runs before add, so the new
                // shop is not stored next to an older one. The pages refresh straight away instead
                // of waiting for a fetch.
                ShopListBean shopListBean = ((ShopListBean) msgBean.getObject());
                shopUserDao.deleteAll();
                shopUserDao.add(shopListBean);
                AppDroid.getInstance().setShopListBean(shopListBean);
                showContent();
                if (summaryFragment != null) {
                    summaryFragment.refreshData();
                }
                if (followUpFragment != null) {
                    followUpFragment.refreshData();
                }
                if (indicatorsFragment != null) {
                    indicatorsFragment.refreshData();
                }
                break;
            case 11:
                showContent();
                break;
        }

    }

    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.shopList:
                // Unchecked cast of the response payload; a null result is treated like an empty
                // list below.
                shopListBeans = (List<ShopListBean>) result.getT();
                if (shopListBeans != null && shopListBeans.size() > 0) {
                    if (AppDroid.getInstance().getShopListBean() != null) {
                        // When a current shop is already known, the entry with the same
                        // businessShopId is marked selected for the picker. The current shop
                        // itself is left as it is, even when no entry matches.
                        for (int i = 0; i < shopListBeans.size(); i++) {
                            if (AppDroid.getInstance().getShopListBean().getBusinessShopId() == shopListBeans.get(i).getBusinessShopId()) {
                                shopListBeans.get(i).setSelect(true);
                            }
                        }
                    } else {
                        //默认取第一个
                        ShopListBean shopListBean = shopListBeans.get(0);
                        // Example: with no current shop and a response of three shops, the first
                        // one is stored in the DAO and the singleton, and showContent then shows
                        // its name.
                        shopUserDao.deleteAll();
                        shopUserDao.add(shopListBean);
                        AppDroid.getInstance().setShopListBean(shopListBean);
                    }
                } else {
                    // An empty or missing list clears the stored shop, so showContent takes the
                    // branch that hides both header rows.
                    shopUserDao.deleteAll();
                    AppDroid.getInstance().setShopListBean(null);
                }
                showContent();
                // The pages refresh only after the new current shop has been settled above, so
                // they read the updated selection.
                if (refreshShopData) {
                    if (summaryFragment != null) {
                        summaryFragment.refreshData();
                    }
                    if (followUpFragment != null) {
                        followUpFragment.refreshData();
                    }
                    if (indicatorsFragment != null) {
                        indicatorsFragment.refreshData();
                    }
                    refreshShopData = false;
                }
                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        switch (id) {
            case R.id.shopList:
                // On failure the previous list and current shop are kept. The header is still
                // redrawn, and a pending page refresh still runs so the flag is not left set.
                showContent();
                if (refreshShopData) {
                    if (summaryFragment != null) {
                        summaryFragment.refreshData();
                    }
                    if (followUpFragment != null) {
                        followUpFragment.refreshData();
                    }
                    if (indicatorsFragment != null) {
                        indicatorsFragment.refreshData();
                    }
                    refreshShopData = false;
                }
                break;
        }
    }

    private void setStatenBar(View view) {
        int result = 0;
        // Looks up the platform dimension status_bar_height. If the id is not found (0), the
        // result stays 0 and the spacer view gets zero height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        //获取状态栏高度
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        linearParams.height = result;
        view.setLayoutParams(linearParams);
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // getTitles builds a new three-item list on each call, so this returns 3.
                return getTitles() == null ? 0 : getTitles().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(getTitles().get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.hint));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.black));
                // A tapped title moves the pager to its page; ViewPagerHelper.bind below keeps the
                // indicator in step when the pager is swiped.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the red underline to the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.red));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * Tab titles in page order; index i must match page i from getItems.
     */
    private List<String> getTitles() {
        List<String> list = new ArrayList<>();
        list.add("总结");
        list.add("跟进");
        list.add("指标");
        return list;
    }

    /**
     * Each call makes new instances and overwrites the fields. It is called only from initViews,
     * so the fields point at the pages the adapter shows.
     */
    private List<Fragment> getItems() {
        List<Fragment> list = new ArrayList<>();
        summaryFragment = SummaryFragment.newInstance();
        followUpFragment = FollowUpFragment.newInstance();
        indicatorsFragment = IndicatorsFragment.newInstance();
        list.add(summaryFragment);
        list.add(followUpFragment);
        list.add(indicatorsFragment);
        return list;

    }


    private void initViews() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other pages stop at started.
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        homeFragmentStatePagerAdapter.setFragments(getItems());
        homeFragmentStatePagerAdapter.setTitles(getTitles());
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        viewpager.setCurrentItem(0);
        // A limit of 3 covers all three pages, so the state adapter keeps them all in place
        // instead of destroying the page two steps away. The references in the fields therefore
        // stay valid.
        viewpager.setOffscreenPageLimit(3);
    }

    /**
     * Redraws the header from the singleton and shopListBeans, then pushes the list into the
     * picker dialog. When no user is signed in, it empties the list, passes that empty list to the
     * dialog and refreshes all three pages.
     */
    private void showContent() {
        if (AppDroid.getInstance().getUserInfo() != null) {
            if (AppDroid.getInstance().getShopListBean() != null) {
                linearAddShop.setVisibility(View.GONE);
                linearChangeShop.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(AppDroid.getInstance().getShopListBean().getShopName())) {
                    tvShopName.setText(AppDroid.getInstance().getShopListBean().getShopName());
                } else {
                    tvShopName.setText("暂无设置店铺名称");
                }
            } else {
                if (shopListBeans != null && shopListBeans.size() > 0) {
                    linearAddShop.setVisibility(View.GONE);
                    linearChangeShop.setVisibility(View.VISIBLE);
                    tvShopName.setText("点击选择店铺");
                } else {
                    linearAddShop.setVisibility(View.GONE);
                    linearChangeShop.setVisibility(View.GONE);
                    tvShopName.setText("");
                }
            }
            if (dialogSelectShop != null) {
                dialogSelectShop.setShopListBeans(shopListBeans);
            }
        } else {
            linearAddShop.setVisibility(View.GONE);
            linearChangeShop.setVisibility(View.GONE);
            if (shopListBeans != null && shopListBeans.size() > 0) {
                shopListBeans.clear();
            }
            tvShopName.setText("");
            if (shopListBeans != null && shopListBeans.size() > 0) {
                shopListBeans.clear();
            }
            if (dialogSelectShop != null) {
                dialogSelectShop.setShopListBeans(shopListBeans);
            }
            if (summaryFragment != null) {
                summaryFragment.refreshData();
            }
            if (followUpFragment != null) {
                followUpFragment.refreshData();
            }
            if (indicatorsFragment != null) {
                indicatorsFragment.refreshData();
            }
        }

    }

    private void getShopList() {
        // Nothing is sent when no user is signed in, so onSuccess and onFail are not reached and a
        // pending refreshShopData stays set. The businessId parameter comes from the signed-in
        // user, and the result comes back under the id R.id.shopList.
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkEntityListRequest okRequest = new OkEntityListRequest<ShopListBean>(R.id.shopList, Constants.shopList, ShopListBean.class);
            okRequest.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
            okRequest.setHeader(true);
            requestOkhttpEntityList(okRequest);
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
}
