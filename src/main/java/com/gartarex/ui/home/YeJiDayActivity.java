/*
 * Runs the day-based form of the two-page screen, in which a FragmentYeJiStaffDay page and a
 * FragmentYeJiProjectDay page share one date string in dayTime. init reads dayTime from the
 * "dayTime" intent extra, shows it, builds the tab strip and then the pager, whose fragments start
 * with that string. Tapping linear_date calls selectDate, which shows a material date picker with
 * this activity as the listener. onDateSet then rewrites dayTime as yyyy-MM-dd, shows it and sends
 * it to both fragments through refreshData.
 */
package com.gartarex.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own OnDateSetListener, so the dialog delivers the picked date straight to
 * onDateSet below.
 */
public class YeJiDayActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener  {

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

    private FragmentYeJiStaffDay fragmentYeJiStaffDay;
    private FragmentYeJiProjectDay fragmentYeJiProjectDay;

    /**
     * Date shown in tvDate and given to both fragments; it is null when the intent carries no
     * "dayTime" extra.
     */
    private String dayTime="";

    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;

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
        // Shares the month screen's layout, so the same view ids are bound.
        return R.layout.activity_yeji;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void init() {
        // Must be set before initViews, because getItems passes dayTime to the new fragments.
        dayTime=getIntent().getStringExtra("dayTime");
        tvDate.setText(dayTime);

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
                // When AntiShake.check reports true the tap stops here and does not reach
                // finishActivity.
                if (AntiShake.check(view.getId())) {    //判断是否多次点击
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_date://弹出时间选择
                selectDate();
                break;
        }
    }


    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getTitles returns a fresh two-item list each time, so the count is 2.
                return getTitles() == null ? 0 : getTitles().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleViewTwo(context);
                simplePagerTitleView.setText(getTitles().get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(YeJiDayActivity.this, R.color.hint));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(YeJiDayActivity.this, R.color.black));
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
                indicator.setColors(ContextCompat.getColor(YeJiDayActivity.this, R.color.red));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }


    /**
     * A new list on every call, kept in the same order as getItems so tab i selects page i.
     */
    private List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("按员工分类");
        titles.add("按项目分类");
        return titles;
    }

    private void initViews() {
        // Only the visible page is resumed; the other is held at started.
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        homeFragmentStatePagerAdapter.setFragments(getItems());
        homeFragmentStatePagerAdapter.setTitles(getTitles());
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(2);

    }


    /**
     * Starts both pages with dayTime, then prefers any FragmentYeJiStaffDay or
     * FragmentYeJiProjectDay the fragment manager already holds, as after recreation, so onDateSet
     * refreshes the instances the manager keeps.
     */
    private List<Fragment> getItems(){
        List<Fragment> items = new ArrayList<>();

        fragmentYeJiStaffDay = FragmentYeJiStaffDay.newInstance(dayTime);
        fragmentYeJiProjectDay = FragmentYeJiProjectDay.newInstance(dayTime);
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof FragmentYeJiStaffDay) {
                fragmentYeJiStaffDay = (FragmentYeJiStaffDay) restored;
            } else if (restored instanceof FragmentYeJiProjectDay) {
                fragmentYeJiProjectDay = (FragmentYeJiProjectDay) restored;
            }
        }

        items.add(fragmentYeJiStaffDay);
        items.add(fragmentYeJiProjectDay);
        return items;
    }

    /**
     * Opens on today's date as read from Calendar, not on the date in dayTime; the dialog is shown
     * as a fragment under the tag "Datepickerdialog", and the choice comes back through onDateSet.
     */
    private void selectDate() {
        Calendar mCa = Calendar.getInstance();
        int mYear = mCa.get(Calendar.YEAR);
        int mMonth = mCa.get(Calendar.MONTH);
        int mDay = mCa.get(Calendar.DAY_OF_MONTH);
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(this, mYear, mMonth, mDay).show(getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 5 January 2024 arrives as 2024, 0, 5 and builds
        // "2024-1-5".
        dayTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date=null;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing and formatting with yyyy-MM-dd pads month and day, turning "2024-1-5" into
        // "2024-01-05".
        try {
            date = df.parse(dayTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dayTime = formatter.format(date);
        tvDate.setText(dayTime);

        // Both pages get the new date so they match tvDate.
        if(fragmentYeJiStaffDay!=null){
            fragmentYeJiStaffDay.refreshData(dayTime);
        }
        if(fragmentYeJiProjectDay!=null){
            fragmentYeJiProjectDay.refreshData(dayTime);
        }
    }
}
