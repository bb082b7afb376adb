/*
 * Shows, for the current shop, a paged list of experience-detail entries for one day (type 1) or
 * one month (type 2). init() reads the type and the starting date from the intent, shows only the
 * matching date selector, and builds the list, adapter and refresh listeners. loadData(), the
 * retry button, pull-to-refresh and both date pickers all call getExpenseDetailList. That method
 * sends shopId plus dayTime or monthTime when a shop is set, and otherwise shows the empty view.
 * The response comes back through onSuccess or onFail under the experienceDetailList id, and both
 * hand the list to the adapter. init() must have run first, since the response handlers use the
 * adapter it creates.
 */
package com.gartarex.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ExperienceDetailListBean;
import com.gartarex.bean.ShopListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.home.adapter.TiYanCustomerLiangAdapter;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.ItemClickSupport;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 体验客【分页】
 */

@SuppressWarnings("unchecked")
public class TiYanCustomerLiangActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, OptListener, DataStateListener {


    /************************************
     * 页面根布局
     **************************************/
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_date_one)
    LinearLayout linearDateOne;
    @BindView(R.id.tv_date_one)
    TextView tvDateOne;
    /************************************
     * 页面数据
     **************************************/
    private int type = 1;
    /**
     * Day sent as "dayTime" when type is 1. It is the intent's text until the day picker rewrites
     * it as "yyyy-MM-dd".
     */
    private String dayTime = "";
    private String monthTime = "";
    /**
     * Seeds the month dialog's starting values. Only YEAR is written back after a pick, so later
     * dialogs open on the chosen year but the original month and day.
     */
    private Calendar calendar = Calendar.getInstance();
    //缓存初始数据
    private List<ExperienceDetailListBean> infos = new ArrayList<>();


    //月
    @BindView(R.id.linear_date_two)
    LinearLayout linearDateTwo;
    @BindView(R.id.tv_date_two)
    TextView tvDateTwo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    // 店家信息
    private ShopListBean shopListBean;
    /**
     * Created in initViews(); null until init() has run.
     */
    private TiYanCustomerLiangAdapter tiYanCustomerLiangAdapter;

    /**
     * Back and day-picker clicks are dropped when AntiShake.check reports a repeat for that id.
     * The month branch has no such check.
     */
    @OnClick({R.id.linear_back, R.id.linear_date_one, R.id.linear_date_two})
    public void OnClick(View v) {
        switch (v.getId()) {
            //返回键
            case R.id.linear_back:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;

            //日期选择
            case R.id.linear_date_one:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                selectDate1();
                break;

            //月份选择
            case R.id.linear_date_two:
                // Uses the dialog subclass below, which hides the day column, with theme 3. Its
                // listener receives a 0-based month.
                final android.app.DatePickerDialog dialog = new YearPickerDialog2(this, 3, new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        // Builds an unpadded string, then parses and reformats it with "yyyy-MM"
                        // to pad the month. For example, month index 0 gives "-1" here and "-01"
                        // after formatting.
                        monthTime = year + "-" + (month + 1);
                        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM");
                        SimpleDateFormat ss = new SimpleDateFormat("yyyy-MM");
                        Date d = null;
                        try {
                            d = ss.parse(monthTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        monthTime = s.format(d);
                        tvDateTwo.setText(monthTime);
                        // The progress dialog is shown only when a shop is set. Without one,
                        // getExpenseDetailList sends no request, so onSuccess or onFail would
                        // never run to hide it.
                        if (shopListBean != null) {
                            showProgress("\u6b63\u5728\u8bf7\u6c42....", false);
                        }
                        //这里进行网络请求
                        getExpenseDetailList();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            default:
                break;


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base class; setup happens in init().
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar keeps the top bar clear of the status bar. Dark icons and fonts are used
        // because the navigation bar is set to white.
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    public void init() {
        // Type defaults to 1 when the extra is absent. Any value other than 1 takes the month
        // branch, while getExpenseDetailList adds monthTime only when type is exactly 2.
        type = getIntent().getIntExtra("type", 1);
        shopListBean = AppDroid.getInstance().getShopListBean();
        if (type == 1) {
            dayTime = getIntent().getStringExtra("dayTime");
            linearDateOne.setVisibility(View.VISIBLE);
            linearDateTwo.setVisibility(View.GONE);
            tvDateOne.setText(dayTime);
        } else {
            monthTime = getIntent().getStringExtra("monthTime");
            linearDateOne.setVisibility(View.GONE);
            linearDateTwo.setVisibility(View.VISIBLE);
            tvDateTwo.setText(monthTime);
        }
        initViews();


    }

    @Override
    public void loadData() {
        // Shows the loading view before the request; later state changes arrive through
        // onDataState.
        stateLayout.showLoadingView();
        getExpenseDetailList();
    }

    @Override
    public void onDataState(int state) {
        switch (state) {
            case 1://无网络
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
                break;
            case 2://空视图
                if (stateLayout != null) {
                    stateLayout.showEmptyView();
                }
                break;
            case 3://错误视图
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
                break;
            case 4://内容视图
                if (stateLayout != null) {
                    stateLayout.showContentView();
                }
                break;
            default:
                break;
        }
    }

    /************************************
     * 网络请求
     **************************************/
    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {
        // Any request id other than experienceDetailList is ignored. This branch hides the
        // progress dialog, stops the pull-to-refresh spinner, and replaces infos with the returned
        // list.
        switch (requestId) {
            case R.id.experienceDetailList:
                //---消息提示
                hideProgress();
                //---下拉刷新
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                //-----------------------------------------------------
                List<ExperienceDetailListBean> list = (List<ExperienceDetailListBean>) infoResult.getT();
                infos = list;
                //-----内容
                tiYanCustomerLiangAdapter.setDataSource(list, infoResult);
                //-----------------------------------------------------
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        // Handles a failure the same way as onSuccess and passes the failed InfoResult to the
        // adapter along with whatever list it carries.
        switch (requestId) {
            case R.id.experienceDetailList:
                //---消息提示
                hideProgress();
                //---下拉刷新
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                //-----------------------------------------------------
                List<ExperienceDetailListBean> list = (List<ExperienceDetailListBean>) infoResult.getT();
                infos = list;
                //-----内容
                tiYanCustomerLiangAdapter.setDataSource(list, infoResult);
                //-----------------------------------------------------
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        dayTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat ss = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = ss.parse(dayTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dayTime = s.format(d);
        tvDateOne.setText(dayTime);
        //这里进行网络请求
        getExpenseDetailList();
    }


    /*******************************************
     * 自定义方法
     ******************************************/
    //日期选择（隐藏日列，只选年月）
    public class YearPickerDialog2 extends android.app.DatePickerDialog {

        /**
         * Hides the picker's day spinner, found by the platform's id, so only year and month stay
         * visible.
         */
        public YearPickerDialog2(Context context, int theme, android.app.DatePickerDialog.OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, listener, year, monthOfYear, dayOfMonth);
            View daySpinner = getDatePicker().findViewById(android.content.res.Resources.getSystem().getIdentifier("day", "id", "android"));
            // The day spinner is looked up by the platform id "day". If the picker in use has no
            // view with that id, nothing is hidden and the day stays selectable.
            if (daySpinner != null) daySpinner.setVisibility(View.GONE);
        }

        /**
         * Only delegates to the platform dialog's handling of date changes.
         */
        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }
    }

    private void initViews() {
        // The state layout's retry button reruns loadData(), so the loading view shows again; its
        // login callback does nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        //---设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull-to-refresh resends the current shop, type and date without showing the loading
            // view. onSuccess or onFail stops the spinner.
            @Override
            public void onRefresh() {
                //按照上一次条件请求数据
                getExpenseDetailList();
            }
        });
        //初始化分页数据
        tiYanCustomerLiangAdapter = new TiYanCustomerLiangAdapter(this,
                infos,
                R.layout.item_xinke_tiyan_liang,
                this,
                this);


        //设置线性数据
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Vertical list; the adapter starts from the infos list, which is still empty at this
        // point.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(tiYanCustomerLiangAdapter);


        //下拉刷新设置
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // The same color is given three times, so the refresh spinner never changes color.
        swipeRefreshLayout.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);


        //分页
        //分页点击监听
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    // Item clicks are registered but ignored.
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                    }

                }
        );


    }


    /*********************
     * 选择日期
     *********************/
    private void selectDate1() {
        // The day picker always opens on today's date, not on the day currently shown in
        // tvDateOne.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Builds a list request under id R.id.experienceDetailList that parses
     * ExperienceDetailListBean entries and sends the shop id plus one date parameter.
     * setHeader(true) is passed to the request before it is sent.
     */
    private void getExpenseDetailList() {
        if (shopListBean != null) {
            OkEntityListRequest<ExperienceDetailListBean> request = new OkEntityListRequest<ExperienceDetailListBean>(
                    R.id.experienceDetailList,
                    Constants.experienceDetailList,
                    ExperienceDetailListBean.class);
            request.addParams("shopId", shopListBean.getShopId());
            // Type 1 sends dayTime and type 2 sends monthTime. Any other type sends only shopId.
            if (type == 1) {
                request.addParams("dayTime", dayTime);
            } else if (type == 2) {
                request.addParams("monthTime", monthTime);
            }
            request.setHeader(true);
            requestOkhttpEntityList(request);
        } else {
            // With no shop set, no request is made, so the refresh spinner is stopped here and the
            // empty view is shown directly through onDataState(2).
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            onDataState(2);
        }
    }


    /**********************************
     * 基类规范
     **************************************/
    @Override
    public void onOptClick(View view, Object o) {

    }

    @Override
    public int getLayoutResId() {
        // Layout inflated by the base activity; it must contain every id bound above.
        return R.layout.activity_xinke_tiyan_liang;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        // Returning true enables the immersive bar handling set up in initImmersionBar.
        return true;
    }
}
