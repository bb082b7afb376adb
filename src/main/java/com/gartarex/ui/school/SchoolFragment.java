/*
 * Fragment screen with two tabs, progress and result, each a child fragment shown in a
 * CustomViewPager with swiping turned off, so tabs change only through the titles in a
 * MagicIndicator strip. init first fills the titles and fragments lists and attaches the pager
 * adapter, then builds the indicator, which reads those same lists, so the order matters.
 * positionIndex is shared between the title click handler and the title builder. A click stores
 * the tapped index, moves the pager and rebuilds the titles. A message with flag 1 makes both
 * child fragments reload their data.
 */
package com.gartarex.ui.school;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.fragment.BaseFragment;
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
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;

public class SchoolFragment extends BaseFragment {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private ArrayList<String> titles=new ArrayList<>();
    private SchoolProgressFragment schoolProgressFragment;
    private SchoolResultFragment schoolResultFragment;
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;
    /**
     * Index of the tab whose title gets setbolo. It starts at 0 to match the first page shown, and
     * only title clicks change it.
     */
    public int positionIndex = 0;
    private CommonNavigatorAdapter commonNavigatorAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_school;
    }

    @Override
    public void init() {

        // initViews must run first because the indicator adapter sizes itself from titles and is
        // bound to the pager whose adapter is set there.
        initViews();
        initMagicIndicator();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void onSuccess(int action, InfoResult infoResult) {

    }

    @Override
    protected void onFail(int action, InfoResult infoResult) {

    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Flag 1 means refresh; the null checks cover a message that arrives before initViews has
        // created the child fragments.
        if (msgBean.getFlag()==1){
           //刷新
            if (schoolProgressFragment!=null){
                schoolProgressFragment.getData();
            }
            if (schoolResultFragment!=null){
                schoolResultFragment.getData();
            }

        }
    }

    @Override
    public void loadData() {

    }
    private void initViews() {
        titles.add("进度");
        titles.add("结果");

        schoolProgressFragment=new SchoolProgressFragment();
        schoolResultFragment=new SchoolResultFragment();

        fragments.add(schoolProgressFragment);
        fragments.add(schoolResultFragment);

        homeFragmentStatePagerAdapter= new HomeFragmentStatePagerAdapter(getChildFragmentManager(), 1);
        homeFragmentStatePagerAdapter.setFragments(fragments);
        homeFragmentStatePagerAdapter.setTitles(titles);
        //给主题界面的ViewPager设置适配器
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        //默认加载第一个页
        viewpager.setCurrentItem(0);
        // A limit of 2 covers both pages of this two-tab pager, so neither child fragment's page
        // is torn down while the other is shown.
        viewpager.setOffscreenPageLimit(2);
    }
    public void initMagicIndicator() {

        // With swiping off, page changes come only from the title click handler calling
        // setCurrentItem.
        viewpager.setScroll(false);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles ==null?0: titles.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // setbolo or setnormal is chosen once, when the title view is built, so a changed
                // positionIndex only shows after the titles are rebuilt.
                if(positionIndex==index){
                    simplePagerTitleView.setbolo();
                }else {
                    simplePagerTitleView.setnormal();
                }
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(),R.color.hint));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(),R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        positionIndex = index;
                        viewpager.setCurrentItem(index);
                        // Rebuilding the title views re-runs the positionIndex check, so the
                        // tapped title gets setbolo and the others get setnormal; for example,
                        // tapping index 1 leaves index 0 with setnormal.
                        commonNavigatorAdapter.notifyDataSetChanged();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(getActivity(),R.color.red));
                return indicator;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator,viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }


        });
    }
}
