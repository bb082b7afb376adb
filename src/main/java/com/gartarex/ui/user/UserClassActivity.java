/*
 * Shows three pages in a swipeable pager with a tab strip above it, plus a manage toggle that
 * appears only on the third page. init builds the tab strip, then creates the three fragments and
 * the adapter, then watches page changes to show or hide the toggle. getTitles and getItems must
 * list their entries in the same order, because the toggle reaches the third fragment by index 2
 * and casts it. flag holds the toggle state and is passed to that fragment on each tap.
 */
package com.gartarex.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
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

public class UserClassActivity extends BaseActivity {
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;

    private DingYueFragment dingYueFragment;
    private BoFangRecordFragment boFangRecordFragment;
    private ShouCangFragment shouCangFragment;

    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;
    private int flag=1;//1  未点击管理  2 点击管理
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Pads the top bar so it sits below the status bar, and sets dark status-bar text and dark
        // navigation icons on a white navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)//类似后退箭头的东西图标变黑了
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_class;
    }

    @Override
    public void init() {
        initMagicIndicator();
        initViews();
        // The listener is attached after initViews, so the initial setCurrentItem(0) never reaches
        // it; tvManager's visibility on entry comes from the layout.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only index 2 and above shows the toggle. For example, swiping to the third tab
                // (index 2) makes tvManager visible, and returning to index 0 or 1 hides it while
                // keeping its space.
                if(position==0){
                    tvManager.setVisibility(View.INVISIBLE);
                }else if(position==1){
                    tvManager.setVisibility(View.INVISIBLE);
                }else{
                    tvManager.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void loadData() {

    }

    @Override
    protected void onSuccess(int flag, InfoResult infoResult) {

    }

    @Override
    protected void onFail(int flag, InfoResult infoResult) {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
    @OnClick({R.id.linear_back,
            R.id.tv_manager})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_back:
                // When AntiShake.check returns true for this id the click is dropped; the manage
                // toggle uses the same guard.
                if(AntiShake.check(view.getId()))return;
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.tv_manager:
                if(AntiShake.check(view.getId()))return;
                // Asks the adapter for the fragment at page 2 rather than trusting the field set
                // in getItems, so setFlag reaches the instance the pager holds. The cast holds
                // only while the third entry in getItems is a ShouCangFragment.
                shouCangFragment = (ShouCangFragment) homeFragmentStatePagerAdapter.instantiateItem(viewpager, 2);

                // From 1 the label becomes "完成" and the fragment gets 2; from 2 the label goes
                // back to "管理" and the fragment gets 1.
                if(flag==1){
                    flag=2;
                    tvManager.setText("完成");

                    if(shouCangFragment!=null){
                        shouCangFragment.setFlag(2);
                    }

                }else{
                    flag=1;
                    tvManager.setText("管理");

                    shouCangFragment.setFlag(1);
                }

                break;
        }
    }
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // getTitles builds a new three-entry list on each call, so the count is 3.
                return getTitles() == null ? 0 : getTitles().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(getTitles().get(index));
                clipPagerTitleView.setTextSize(18);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(UserClassActivity.this,R.color.hint));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(UserClassActivity.this,R.color.black));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moving the pager to another page also triggers onPageSelected, so
                        // tvManager follows tab taps as well as swipes.
                        viewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(UserClassActivity.this,R.color.red));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip, so the highlighted title
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }
    private List<String> getTitles(){
        List<String> tabs = new ArrayList<>();
        tabs.add("已订阅");
        tabs.add("播放记录");
        tabs.add("收藏");

        return tabs;
    }
    private List<Fragment> getItems(){
        List<Fragment> items = new ArrayList<>();
        // Creates new fragment instances and overwrites the three fields on each call; initViews
        // calls it once.
        dingYueFragment = DingYueFragment.newInstance();
        boFangRecordFragment =BoFangRecordFragment.newInstance();
        shouCangFragment = ShouCangFragment.newInstance();

        items.add(dingYueFragment);
        items.add(boFangRecordFragment);
        items.add(shouCangFragment);
        return items;
    }
    private void initViews(){

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page's fragment is resumed
        // and the others stay at STARTED.
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getSupportFragmentManager(),FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        homeFragmentStatePagerAdapter.setFragments(getItems());
        homeFragmentStatePagerAdapter.setTitles(getTitles());
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        viewpager.setCurrentItem(0);
        // A limit of 3 covers every other page from any position, since the farthest is 2 away.
        // All three pages are therefore created together and none is destroyed by swiping.
        viewpager.setOffscreenPageLimit(3);

    }
}
