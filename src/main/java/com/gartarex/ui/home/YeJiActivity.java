/*
 * Runs a screen with two swipeable pages, a FragmentYeJiStaff page and a FragmentYeJiProject page,
 * that both work from one month string held in monthTime. init takes that string from the
 * "monthTime" intent extra, shows it in tvDate, builds the tab strip and then the pager, whose
 * fragments are created with the same string. Tapping linear_date opens YearPickerDialog2, and its
 * callback rewrites monthTime as yyyy-MM, shows it and passes it to both fragments through
 * refreshData. The tab titles from getTitles and the fragments from getItems share one order, so
 * tab index 0 is the staff page and index 1 the project page.
 */
package com.gartarex.ui.home;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.ui.home.adapter.HomeFragmentStatePagerAdapter;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.ScaleTransitionPagerTitleViewTwo;
import com.gartarex.ui.views.magicindicator.MagicIndicator;
import com.gartarex.ui.views.magicindicator.ViewPagerHelper;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicatorTwo;
import com.gartarex.ui.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.gartarex.utils.AntiShake;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class YeJiActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.linear_date)
    LinearLayout linearDate;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;

    private FragmentYeJiStaff fragmentYeJiStaff;
    private FragmentYeJiProject fragmentYeJiProject;

    /**
     * Month shown in tvDate and handed to both fragments; init overwrites it with the intent
     * extra, which is null when the intent carries no "monthTime" extra, and each picker selection
     * overwrites it again.
     */
    private String monthTime="";

    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;

    /**
     * Remembers the year last picked so the next dialog opens on it; only YEAR is written back, so
     * the month and day it offers stay those read when the activity was created.
     */
    private Calendar calendar = Calendar.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarDarkFont(true).navigationBarDarkIcon(true).navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }
    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_yeji;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void init() {
        monthTime=getIntent().getStringExtra("monthTime");
        tvDate.setText(monthTime);

        // The strip is set up before initViews fills the pager, and monthTime must already hold
        // the extra here because getItems passes it to the new fragments.
        initMagicIndicator();

        initViews();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onSuccess(int mWhat, InfoResult infoResult) {

    }

    @Override
    protected void onFail(int mWhat, InfoResult infoResult) {

    }

    @OnClick({R.id.linear_back, R.id.linear_date})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back://返回
                // When AntiShake.check reports true the tap ends here, so a repeated tap does not
                // reach finishActivity.
                if (AntiShake.check(view.getId())) {    //判断是否多次点击
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_date://弹出时间选择
                // Opens on the year kept in calendar with the month and day stored there; the 3 is
                // passed through as the dialog's theme argument.
                new YearPickerDialog2(this, 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        calendar.set(Calendar.YEAR,year);
                        // month arrives zero-based, so picking March 2024 gives year 2024 and
                        // month 2, and this builds "2024-3".
                        monthTime=year+"-"+(month+1);

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                        Date date=null;
                        DateFormat df = new SimpleDateFormat("yyyy-MM");
                        try {
                            // Parsing with yyyy-MM and formatting back pads the month, so "2024-3"
                            // becomes "2024-03", the form shown in tvDate and sent to the
                            // fragments.
                            date = df.parse(monthTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        monthTime = formatter.format(date);
                        tvDate.setText(monthTime);
                        // Both pages get the new month so their data stays in step with tvDate.
                        if(fragmentYeJiStaff!=null){
                            fragmentYeJiStaff.refreshData(monthTime);
                        }
                        if(fragmentYeJiProject!=null){
                            fragmentYeJiProject.refreshData(monthTime);
                        }


                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }


    /**
     * Date picker dialog with its day column hidden, so only year and month are chosen.
     */
    public class YearPickerDialog2 extends DatePickerDialog {
        /**
         * Looks up the platform's own view id named "day" inside the picker and hides it; if the
         * picker has no view with that id, the day column stays visible and onDateSet still
         * receives a day.
         */
        public YearPickerDialog2(Context ctx, int theme, OnDateSetListener l,
                                 int year, int month, int day) {
            super(ctx, theme, l, year, month, day);
            //隐藏日选择器
            View daySpinner = getDatePicker().findViewById(android.content.res.Resources.getSystem().getIdentifier("day", "id", "android"));
            if (daySpinner != null) daySpinner.setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }
    }


    /**
     * Builds the tab strip from getTitles, one title view per entry that switches the pager to its
     * own index on click, plus a red line under the selected tab, then ties the strip to
     * viewpager.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getTitles returns a fresh two-item list on every call, so the count is 2.
                return getTitles() == null ? 0 : getTitles().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleViewTwo(context);
                simplePagerTitleView.setText(getTitles().get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(YeJiActivity.this, R.color.hint));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(YeJiActivity.this, R.color.black));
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
                LinePagerIndicatorTwo indicator = new LinePagerIndicatorTwo(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(ContextCompat.getColor(YeJiActivity.this, R.color.red));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }


    /**
     * Builds a new list on each call; its order must match getItems, because clicking tab i
     * selects pager page i.
     */
    private List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("按员工分类");
        titles.add("按项目分类");
        return titles;
    }

    private void initViews() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state, and the other page is held at started.
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        homeFragmentStatePagerAdapter.setFragments(getItems());
        homeFragmentStatePagerAdapter.setTitles(getTitles());
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(2);

    }


    /**
     * Creates both pages with the current monthTime, then swaps in any FragmentYeJiStaff or
     * FragmentYeJiProject the fragment manager already holds, as after the activity is recreated,
     * so the fields that onDateSet refreshes point at the instances the manager keeps and not at
     * new ones that are never attached.
     */
    private List<Fragment> getItems(){
        List<Fragment> items = new ArrayList<>();

        fragmentYeJiStaff = FragmentYeJiStaff.newInstance(monthTime);
        fragmentYeJiProject = FragmentYeJiProject.newInstance( monthTime);
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof FragmentYeJiStaff) {
                fragmentYeJiStaff = (FragmentYeJiStaff) restored;
            } else if (restored instanceof FragmentYeJiProject) {
                fragmentYeJiProject = (FragmentYeJiProject) restored;
            }
        }

        // Staff first and project second, matching the title order in getTitles.
        items.add(fragmentYeJiStaff);
        items.add(fragmentYeJiProject);
        return items;
    }
}
