/*
 * Loads the class-type list from the data-dictionary endpoint and turns each entry into a tab,
 * pairing its label with a StudyClassFragment that is given the entry's value. loadData only sends
 * the request. Everything visible is built later in onSuccess, which fills the parallel titles and
 * fragments lists, then sets up the tab strip and finally the pager adapter. Tapping a title
 * stores its index in positionIndex, moves the pager and rebuilds the titles so the new one is
 * drawn bold. The buy row opens DaXueActivity.
 */
package com.gartarex.ui.study;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.R;
import com.gartarex.bean.DataBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.ui.home.DaXueActivity;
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
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class StudyFragmentTwo extends BaseFragment {

    @BindView(R.id.view)
    View view;

    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;

    @BindView(R.id.linear_add_vip)
    LinearLayout linearAddVip;
    @BindView(R.id.linear_buy)
    LinearLayout linearBuy;

    /**
     * Replaced by the response list in onSuccess; the initial empty list is never read.
     */
    private List<DataBean>dataBeans=new ArrayList<>();
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;
    /**
     * titles and fragments are parallel: index i in both comes from the same DataBean. They are
     * appended to on each successful response and not cleared in this class, so a repeated
     * response adds a second set of tabs.
     */
    private ArrayList<String>titles=new ArrayList<>();
    private ArrayList<Fragment>fragments=new ArrayList<>();

    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Index of the title drawn bold; starts at 0 to agree with setCurrentItem(0) in initViews.
     */
    public int positionIndex=0;

    @Override
    public void loadData() {
        selectClassTypeList();
    }

    @OnClick({
            R.id.linear_buy
    })
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.linear_buy:
                // When AntiShake.check reports true for this id the tap is dropped, so rapid
                // repeat taps do not open the screen twice.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                switchTo(getActivity(), DaXueActivity.class,false);
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            // Matches the id given to the request in selectClassTypeList, which is how this
            // response is told apart from others.
            case R.id.selectClassTypeList:
                // Unchecked cast: for this request id, the result payload is expected to be a list
                // of DataBean.
                dataBeans= (List<DataBean>) result.getT();
                // On a null or empty list neither the tab strip nor the adapter is built, so the
                // pager stays empty.
                if (dataBeans!=null&&dataBeans.size()>0){
                    for (int i=0;i<dataBeans.size();i++){
                        String value=dataBeans.get(i).getValue();
                        String label=dataBeans.get(i).getLabel();
                        titles.add(label);
                        // Example: entries (label "A", value "1") and (label "B", value "2") give
                        // titles [A, B] and two fragments holding "1" and "2".
                        StudyClassFragment studyClassFragment=new StudyClassFragment();
                        studyClassFragment.setValue(value);
                        fragments.add(studyClassFragment);
                    }
                    // Both calls read titles and fragments, so they must run after the loop has
                    // filled them.
                    initMagicIndicator();
                    initViews();
                }
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
    }


    public void initMagicIndicator() {
        viewpager.setScroll(false);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // Title views are recreated on each notifyDataSetChanged, so this check is what
                // moves the bold style to the selected tab.
                if (positionIndex == index) {
                    simplePagerTitleView.setbolo();
                } else {
                    simplePagerTitleView.setnormal();
                }
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.hint));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // positionIndex must be set before notifyDataSetChanged so the rebuilt
                        // titles bold the tapped tab and not the previous one.
                        positionIndex = index;
                        viewpager.setCurrentItem(index);
                        commonNavigatorAdapter.notifyDataSetChanged();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.red));
                return indicator;
            }
        };

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links the pager's page events to the indicator so the underline follows the current
        // page.
        ViewPagerHelper.bind(magicIndicator, viewpager);
        // All callbacks are empty; positionIndex changes only through title taps, not through page
        // changes from other sources.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    private void initViews() {
        // With this behavior only the current page's fragment reaches RESUMED; the other pages
        // stop at STARTED.
        homeFragmentStatePagerAdapter=new HomeFragmentStatePagerAdapter(getChildFragmentManager(),FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        homeFragmentStatePagerAdapter.setFragments(fragments);
        homeFragmentStatePagerAdapter.setTitles(titles);
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        viewpager.setCurrentItem(0);
        // A limit equal to the fragment count keeps every page alive once created, e.g. 4 tabs
        // give a limit of 4. The count is never 0 here because onSuccess skips an empty list.
        viewpager.setOffscreenPageLimit(fragments.size());
    }


    private void selectClassTypeList(){
        // Asks the data dictionary for entries of type CLASS_TYPE; the result arrives in onSuccess
        // under R.id.selectClassTypeList.
        OkEntityListRequest<DataBean> okEntityListRequest=new OkEntityListRequest<>(R.id.selectClassTypeList,Constants.dataDictionary,DataBean.class);
        okEntityListRequest.addParams("type", "CLASS_TYPE");
        requestOkhttpEntityList(okEntityListRequest);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_study_two;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
}
