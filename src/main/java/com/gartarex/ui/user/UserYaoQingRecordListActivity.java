/*
 * Shows invitation records on two swipeable pages, with a tab strip above them and a search
 * button. `init` builds the tab strip from `getTitles` and links it to the pager. It then fills
 * the pager with the two fragments from `getItems`, in the same order as the titles. A page-change
 * listener keeps `index` equal to the selected page. The search click reads `index` to tell
 * `UserSearchYaoQingActivity` which page it came from.
 */
package com.gartarex.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.ui.home.adapter.HomeFragmentStatePagerAdapter;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.ScaleTransitionPagerTitleView;
import com.gartarex.ui.views.magicindicator.MagicIndicator;
import com.gartarex.ui.views.magicindicator.ViewPagerHelper;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.gartarex.utils.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class UserYaoQingRecordListActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    private String keywords = "";

    /**
     * References to the two page fragments; `getItems` creates new instances and overwrites these
     * fields each time it runs.
     */
    private ZhiJieYaoQingFragment zhiJieYaoQingFragment;
    private JianZhiYaoQingFragment jianZhiYaoQingFragment;
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;
    /**
     * Position of the selected page. It starts at 0 to match `setCurrentItem(0)` and changes only
     * in `onPageSelected`. The search click reads it to choose `gradeType`.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets up the system bars around the `linear_top` bar: dark status-bar text and a white
        // navigation bar with dark icons.
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_yaoqing_record;
    }

    @Override
    public void init() {
        // The tab strip can be built before the pager has an adapter, because its count and titles
        // come from `getTitles`, not from the pager adapter.
        initMagicIndicator();
        initViews();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Covers both swipes and tab taps, since a tap also reaches this listener through
                // `setCurrentItem`.
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * This screen makes no request of its own, so `loadData`, `onSuccess` and `onFail` are left
     * empty.
     */
    @Override
    public void loadData() {

    }


    @Override
    protected void onSuccess(int what, InfoResult info) {

    }

    @Override
    protected void onFail(int what, InfoResult info) {

    }

    @OnClick({R.id.linear_back, R.id.linear_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // When `AntiShake.check` returns true for this view id, the click is dropped,
                // before anything else happens.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_search:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // `type` is always 2. `gradeType` follows the selected page: on the first page
                // (`index` 0) it is 1, and on the second page (`index` 1) it is 2.
                Intent intent = new Intent(this, UserSearchYaoQingActivity.class);
                intent.putExtra("type", 2);
                if (index == 0) {
                    intent.putExtra("gradeType", 1);
                } else {
                    intent.putExtra("gradeType", 2);
                }
                startActivity(intent);

                break;
        }

    }

    private void initViews() {
        // The adapter takes its pages and titles from two parallel lists. Position 0 pairs
        // `ZhiJieYaoQingFragment` with the first title, and position 1 pairs
        // `JianZhiYaoQingFragment` with the second.
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getSupportFragmentManager(), 1);
        homeFragmentStatePagerAdapter.setFragments(getItems());
        homeFragmentStatePagerAdapter.setTitles(getTitles());
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        viewpager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps the page that is not shown attached, so
        // switching back does not rebuild it.
        viewpager.setOffscreenPageLimit(2);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        CommonNavigatorAdapter indicatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // `getTitles` never returns null and builds a new two-item list on every call, so
                // the count is always 2.
                return getTitles() == null ? 0 : getTitles().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(getTitles().get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(UserYaoQingRecordListActivity.this, R.color.hint));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(UserYaoQingRecordListActivity.this, R.color.black));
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
                // The underline is as wide as the title text, not the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(UserYaoQingRecordListActivity.this, R.color.red));
                return indicator;
            }

        };
        commonNavigator.setAdapter(indicatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager, so swiping moves the underline and the text colours.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * 获取标题
     */
    private List<String> getTitles() {
        // A new list is returned on each call, so callers may change it without affecting later
        // calls.
        List<String> strings = new ArrayList<>();

        strings.add("直邀");
        strings.add("间邀");

        return strings;
    }

    /**
     * 获取fragment
     */
    private List<Fragment> getItems() {
        // Each call makes new fragment instances, so it should run only once per adapter setup, or
        // the fields would point at fragments the pager does not show.
        List<Fragment> fragments = new ArrayList<>();
        zhiJieYaoQingFragment = ZhiJieYaoQingFragment.newInstance();

        jianZhiYaoQingFragment = JianZhiYaoQingFragment.newInstance();

        fragments.add(zhiJieYaoQingFragment);
        fragments.add(jianZhiYaoQingFragment);

        return fragments;
    }

}
