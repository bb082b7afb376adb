/*
 * Hosts two child fragment pages under a tabbed indicator and lets a caller refresh both at once.
 * init builds the pager before the indicator, because the indicator reads the titles list that the
 * pager setup fills. Titles and fragments are kept in parallel lists: index 0 pairs the "全部" tab
 * with SchoolResultFragmentOne, and index 1 pairs "已完成" with SchoolResultFragmentTwo.
 */
package com.gartarex.ui.school;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.ui.home.adapter.HomeFragmentStatePagerAdapter;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.magicindicator.MagicIndicator;
import com.gartarex.ui.views.magicindicator.ViewPagerHelper;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class SchoolResultFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;
    /**
     * Filled by getTitles; the indicator reads this same list for its tab count and labels.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept as fields so getData can reach the children; both stay null until init runs.
     */
    private SchoolResultFragmentOne schoolResultFragmentOne;
    private SchoolResultFragmentTwo schoolResultFragmentTwo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_school_result;
    }

    @Override
    public void init() {
        initViews();
        initMagicIndicator();
    }

    @Override
    public void loadData() {

    }

    private void initViews() {
        // With this behavior, only the visible page reaches the resumed state and the other page
        // stays started.
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        homeFragmentStatePagerAdapter.setFragments(getItems());
        homeFragmentStatePagerAdapter.setTitles(getTitles());
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        viewpager.setCurrentItem(0);
        // A limit of 2 covers both pages, so neither page's fragment is destroyed when switching
        // tabs.
        viewpager.setOffscreenPageLimit(2);
    }

    private List<String> getTitles() {
        // Appends to the field list, so a second call would add duplicate tabs; only initViews
        // calls it.
        titles.add("全部");
        titles.add("已完成");
        return titles;
    }

    private List<Fragment> getItems() {
        // Creates new instances on each call, and the fields point at the ones the pager receives.
        schoolResultFragmentOne = new SchoolResultFragmentOne();
        schoolResultFragmentTwo = new SchoolResultFragmentTwo();
        fragments.add(schoolResultFragmentOne);
        fragments.add(schoolResultFragmentTwo);
        return fragments;
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is never reassigned, so after init the count is 2.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // index is final so the click listener below can capture it and switch the pager
                // to that page.
                simplePagerTitleView.setText(titles.get(index));
                // Unselected tabs use #333333 and the selected tab uses #AB1F26.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#AB1F26"));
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
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                // A white fill is drawn for the selected tab.
                indicator.setFillColor(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow pager swipes, while title clicks drive the pager the
        // other way.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    protected void onSuccess(int id, InfoResult infoResult) {

    }

    @Override
    protected void onFail(int id, InfoResult infoResult) {

    }

    public void getData() {
        // The null checks let this run before init without error; after init, both children
        // reload.
        if (schoolResultFragmentOne != null) {
            schoolResultFragmentOne.getData();
        }

        if (schoolResultFragmentTwo != null) {
            schoolResultFragmentTwo.getData();
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        // Returns false, so this fragment does not set up an immersion bar of its own.
        return false;
    }
}
