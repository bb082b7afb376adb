/*
 * Shows a list of HandworkDetailListBean rows for the current shop, filtered either by one day or
 * by one month as chosen by the "type" intent extra. init reads that extra and the starting date
 * text, shows the matching date row and wires the list, refresh and state views. loadData, a
 * pull-to-refresh, a retry tap and every new date pick all end in getExpenseDetailList. That
 * method posts the shop id with dayTime or monthTime, and onSuccess or onFail replace infos with
 * the returned list and pass it with the result to the adapter, while onDataState switches the
 * StateLayout between loading, empty, error, no-network and content views.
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
import com.gartarex.bean.HandworkDetailListBean;
import com.gartarex.bean.ShopListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.home.adapter.ProjectLiangAdapter;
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
 * 项目数量
 */
public class ProjectLiangActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv_date_one)
    TextView tvDateOne;
    @BindView(R.id.linear_date_one)
    LinearLayout linearDateOne;
    @BindView(R.id.tv_date_two)
    TextView tvDateTwo;
    @BindView(R.id.linear_date_two)
    LinearLayout linearDateTwo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private ProjectLiangAdapter projectLiangAdapter;
    /**
     * Read from the intent in init: 1 shows the day row and sends dayTime, 2 sends monthTime, and
     * any other value shows the month row but getExpenseDetailList then sends neither date
     * parameter.
     */
    private int type = 1;//1是日，其他是月
    /**
     * Both date strings start as the intent's text and are overwritten with zero-padded yyyy-MM-dd
     * or yyyy-MM text each time a date is picked.
     */
    private String dayTime = "";
    private String monthTime = "";
    /**
     * Only the month picker uses this: it stores the last picked year so the next month dialog
     * opens on that year, while the month and day it opens on stay those of when the activity was
     * created.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Taken once in init; while it is null no request is sent and getExpenseDetailList shows the
     * empty view instead.
     */
    private ShopListBean shopListBean;
    /**
     * 明细列表
     **/
    private List<HandworkDetailListBean> infos = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void init() {
        // The default of 1 means a missing extra is treated as day mode.
        type=getIntent().getIntExtra("type",1 );
        shopListBean = AppDroid.getInstance().getShopListBean();
        if (type==1){
            //日
            dayTime = getIntent().getStringExtra("dayTime");
            linearDateOne.setVisibility(View.VISIBLE);
            linearDateTwo.setVisibility(View.GONE);
            tvDateOne.setText(dayTime);
        }else {
            //月
            monthTime = getIntent().getStringExtra("monthTime");
            linearDateOne.setVisibility(View.GONE);
            linearDateTwo.setVisibility(View.VISIBLE);
            tvDateTwo.setText(monthTime);
        }
        initViews();

    }

    @Override
    public void loadData() {
        // Only this path shows the full-screen loading view; pull-to-refresh and date picks call
        // getExpenseDetailList directly and keep the current content visible.
        stateLayout.showLoadingView();
        getExpenseDetailList();
    }


    private void initViews() {
        //设置各种状态的监听
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The retry button on the no-network or error view restarts the whole load,
                // loading view included.
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getExpenseDetailList();
            }
        });

        // The adapter receives this activity as both its OptListener and its DataStateListener, so
        // onDataState is the route by which it can switch the state layout after each
        // setDataSource.
        projectLiangAdapter = new ProjectLiangAdapter(this, infos, R.layout.item_project_shu_liang, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(projectLiangAdapter);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View view) {

            }
        });
    }
    @OnClick({R.id.linear_back,R.id.linear_date_one, R.id.linear_date_two})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // When AntiShake.check reports a repeated tap on the same view id, the tap is
                // dropped.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_date_one:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                selectDate();
                break;
            case R.id.linear_date_two:
                // A new dialog is built on every tap, seeded from calendar, so it reopens on the
                // last picked year.
                YearPickerDialog2 datePickerDialog = new YearPickerDialog2(this, 3, new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        // DatePicker months are zero-based, so 1 is added before building the
                        // text.
                        monthTime = year + "-" + (month + 1);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM");
                        Date date = null;
                        try {
                            // Parsing and then formatting with yyyy-MM pads the month, for example
                            // year y with month index 2 gives "y-3" and then "y-03".
                            date = s.parse(monthTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        monthTime = simpleDateFormat.format(date);
                        tvDateTwo.setText(monthTime);
                        // Unlike the day path, this shows a progress dialog, which onSuccess or
                        // onFail hide when the response arrives.
                        showProgress("正在请求....", false);
                        getExpenseDetailList();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
        }
    }

    @Override
    public void onOptClick(View itemView, Object data) {

    }

    @Override
    public void onDataState(int mDataState) {
        // Codes: 1 no network, 2 empty, 3 error, 4 success; any other value leaves the layout
        // unchanged.
        switch (mDataState) {
            case 1://无网络
                // The null checks cover calls made after the view fields have been cleared by
                // unbinding.
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
                break;
            case 2://空数据
                if (stateLayout != null) {
                    stateLayout.showEmptyView();
                }
                break;
            case 3://出错
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
                break;
            case 4://成功
                if (stateLayout != null) {
                    stateLayout.showContentView();
                }
                break;
        }
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult info) {
        // Only responses tagged with the request id used in getExpenseDetailList are handled here.
        if (requestCode == R.id.handworkDetailList) {
            hideProgress();
            // Stops the pull-to-refresh spinner if the request came from a swipe.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The list is replaced, not appended, so the screen always shows only the latest
            // response.
            infos = (List<HandworkDetailListBean>) info.getT();
            projectLiangAdapter.setDataSource(infos, info);
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult info) {
        if (requestCode == R.id.handworkDetailList) {
            hideProgress();
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Failure takes the same path as success, so the adapter also receives the failed
            // InfoResult and whatever list it carries.
            infos = (List<HandworkDetailListBean>) info.getT();
            projectLiangAdapter.setDataSource(infos, info);
        }
    }

    private void selectDate() {
        // The day dialog always opens on today rather than on the currently shown dayTime.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The picker's month is zero-based, so month index 2 becomes 3 here.
        month = month + 1;
        dayTime = year + "-" + month + "-" + day;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = s.parse(dayTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The parse/format round trip pads month and day, for example day 5 of month 3 becomes
        // "-03-05".
        dayTime = simpleDateFormat.format(date);
        tvDateOne.setText(dayTime);
        getExpenseDetailList();
    }

    /**
     * 只选年月，隐藏日
     */
    public class YearPickerDialog2 extends android.app.DatePickerDialog {
        public YearPickerDialog2(Context context, int theme, android.app.DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
            super(context, theme, listener, year, month, day);
            // Looks up the platform's own "day" view id inside the picker and hides it; if the
            // lookup finds nothing, the day column stays visible.
            View daySpinner = getDatePicker().findViewById(android.content.res.Resources.getSystem().getIdentifier("day", "id", "android"));
            if (daySpinner != null) daySpinner.setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }
    }

    private void getExpenseDetailList() {
        // With no shop in AppDroid no request is sent, so the loading view, progress and refresh
        // spinner are cleared here instead of in onSuccess or onFail.
        if (shopListBean != null) {
            // The request id R.id.handworkDetailList is what onSuccess and onFail match on to
            // recognise this response.
            OkEntityListRequest request = new OkEntityListRequest(R.id.handworkDetailList, Constants.handworkDetailList, HandworkDetailListBean.class);
            request.addParams("shopId", shopListBean.getShopId());
            // Only one date parameter is sent, chosen by type.
            if (type==1){
                request.addParams("dayTime", dayTime);
            } else if (type==2){
                request.addParams("monthTime", monthTime);
            }
            request.setHeader(true);
            requestOkhttpEntityList(request);
        } else {
            hideProgress();
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Code 2 shows the empty view, the same state the adapter path uses for no data.
            onDataState(2);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_project_liang;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
}
