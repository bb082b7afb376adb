/*
 * Shows a refreshable list of detail records for the current shop, filtered either by one day or
 * by one month, and lets the user change that day or month. init reads the mode and the starting
 * date text from the launching intent, shows the matching date row, and sets up the list, adapter
 * and refresh listeners. getExpenseDetailList sends the request, and its result comes back to
 * onSuccess or onFail under R.id.experienceChangeDetailList, which pass it to the adapter. Every
 * request reads the shared type, dayTime or monthTime and shop bean, so each picker stores its new
 * string before it asks for data again.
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
import com.gartarex.bean.ExperienceChangeDetailListBean;
import com.gartarex.bean.ShopListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.home.adapter.XinKeCustomerLiangAdapter;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.ItemClickSupport;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class XinKeChengJiaoCustomerLiangActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv_date_one)
    TextView  tvDateOne;
    @BindView(R.id.linear_date_one)
    LinearLayout linearDateOne;
    @BindView(R.id.tv_date_two)
    TextView  tvDateTwo;
    @BindView(R.id.linear_date_two)
    LinearLayout linearDateTwo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Comes from the intent extra and is 1 when the extra is missing; it decides which date row
     * init shows and which date parameter the request sends.
     */
    private int  type=1;
    // 1  选择天，2 选择月
    private String   dayTime="";
    /**
     * Both date strings start empty and are replaced by the intent extras or by a picker; each
     * request sends the one that matches type.
     */
    private String   monthTime="";
    private ShopListBean shopListBean;
    private XinKeCustomerLiangAdapter xinKeCustomerLiangAdapter;
    /**
     * Holds the year last chosen in the month dialog, so the dialog reopens on that year; it
     * starts at the current time, and the dialog never changes its month or day.
     */
    private   Calendar calendar = Calendar.getInstance();
    /**
     * The adapter gets this same list object in initViews; onSuccess and onFail later replace the
     * reference and pass the new list to setDataSource.
     */
    private List<ExperienceChangeDetailListBean> infos=new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xinke_chengjiao_liang;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }
    public void init() {
        // Any value other than 1 takes the month branch below.
        type=getIntent().getIntExtra("type",1);
        //店铺信息
        shopListBean= AppDroid.getInstance().getShopListBean();
        if (type==1){
            dayTime=getIntent().getStringExtra("dayTime");
            linearDateOne.setVisibility(View.VISIBLE);
            linearDateTwo.setVisibility(View.GONE);
            tvDateOne.setText(dayTime);
        }else {
            monthTime=getIntent().getStringExtra("monthTime");
            linearDateOne.setVisibility(View.GONE);
            linearDateTwo.setVisibility(View.VISIBLE);
            tvDateTwo.setText(monthTime);
        }
        // initViews creates the adapter that onSuccess and onFail write to, so init must run
        // before any request returns.
        initViews();
    }

    public void loadData() {
        // The loading view covers the list until a result arrives; the state layout's retry button
        // also calls this method.
        stateLayout.showLoadingView();
        //接口请求
        getExpenseDetailList();
    }

    @OnClick({R.id.linear_back, R.id.linear_date_one, R.id.linear_date_two})
    public void OnClick(View view)
    {
        switch (view.getId())
        {
            case R.id.linear_back:
                // The back row and the day row are checked by AntiShake as well as by the
                // binding's debouncing; the month row has no AntiShake check.
                if (AntiShake.check(view.getId())) {//防止快速点击
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_date_one:
                if (AntiShake.check(view.getId())) {//防止快速点击
                    return;
                }
                selectDate1();
                break;
            case R.id.linear_date_two:
                // The dialog opens on the year, month and day stored in calendar, and its picker
                // hides the day column, so only a year and month come back.
                YearPickerDialog2 dialog = new YearPickerDialog2(this, 3, new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePickerDialog, int i, int i1, int i2) {
                        //保存日历中的年份
                        calendar.set(Calendar.YEAR, i );
                        // The picker's month is zero-based, so one is added: month index 0 gives
                        // text ending in "-1", and parsing and formatting with yyyy-MM below pads
                        // it to "-01".
                        monthTime=i+"-"+(i1+1);
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");//设置日期格式
                        DateFormat  df2 = new SimpleDateFormat("yyyy-MM");
                        Date date= null;
                        try {
                            date = df2.parse(monthTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        monthTime=df.format(date);
                        tvDateTwo.setText(monthTime);
                        //接口请求
                        showProgress("正在请求....",false);
                        getExpenseDetailList();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();

                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // Codes map 1 to no network, 2 to empty, 3 to error and 4 to content; any other value
        // leaves the layout unchanged. The null checks cover calls that arrive after unbind has
        // cleared the views.
        switch (state) {
            case 1:
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
                break;
            case 2:
                if (stateLayout != null) {
                    stateLayout.showEmptyView();
                }
                break;
            case 3:
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
                break;
            case 4:
                if (stateLayout != null) {
                    stateLayout.showContentView();
                }
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult infoResult) {
        switch (what) {
            case R.id.experienceChangeDetailList:
                hideProgress();
                // A pull-to-refresh leaves the spinner running, so it is stopped here no matter
                // what started the request.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // The payload is cast to a raw List without a check, and setDataSource receives
                // both that list and the whole result.
                infos = (List) infoResult.getT();
                xinKeCustomerLiangAdapter.setDataSource(infos, infoResult);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult infoResult) {
        switch (what) {
            case R.id.experienceChangeDetailList:
                hideProgress();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // Failure takes the same steps as success: the result's payload becomes the list,
                // and the adapter gets the full result.
                infos = (List) infoResult.getT();
                xinKeCustomerLiangAdapter.setDataSource(infos, infoResult);
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based. Month and day come out without padding, and parsing and
        // formatting with yyyy-MM-dd below adds the leading zeros before the text is shown and
        // sent.
        dayTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        DateFormat  df2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date= null;
        try {
            date = df2.parse(dayTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dayTime=df.format(date);
        tvDateOne.setText(dayTime);
        //接口请求
        getExpenseDetailList();
    }

    private void initViews() {
        // Retry goes through loadData so the loading view appears again; the login callback does
        // nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses the current type and date string and does not show the
                // loading view.
                getExpenseDetailList();
            }
        });

        // The activity fills the last two arguments itself; it implements OptListener and
        // DataStateListener, whose callbacks are onOptClick and onDataState.
        xinKeCustomerLiangAdapter = new XinKeCustomerLiangAdapter(this, infos, R.layout.item_xinke_chengjiao_liang,this,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(xinKeCustomerLiangAdapter);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // Item click and long-click handlers are attached but do nothing; returning false means
        // long clicks are not consumed.
        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    }
                })
                .setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                        return false;
                    }
                });
    }

    private void selectDate1() {
        Calendar now=Calendar.getInstance();
        // The day dialog always opens on today's date, not on the dayTime currently shown, and
        // reports back through this activity's onDateSet.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                XinKeChengJiaoCustomerLiangActivity.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");

    }
    /**
     * A platform date dialog used to pick a year and month only. The day column is hidden by
     * looking up the platform's day spinner id, so this depends on the spinner layout's ids.
     */
    public class YearPickerDialog2 extends android.app.DatePickerDialog {
        public YearPickerDialog2(Context context,
                                int theme,
                                android.app.DatePickerDialog.OnDateSetListener listener,
                                int year,
                                int monthOfYear,
                                int dayOfMonth) {
            super(context, theme, listener, year, monthOfYear, dayOfMonth);
            // hide the day spinner of the picker, wherever the locale places it
            View daySpinner = getDatePicker().findViewById(android.content.res.Resources.getSystem().getIdentifier("day", "id", "android"));
            // If the platform layout has no view with that id, the lookup returns null and the day
            // column stays visible.
            if (daySpinner != null) daySpinner.setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            // This override only calls the platform method, so date changes behave as they do in
            // the base dialog.
            super.onDateChanged(view, year, month, day);
        }
    }

    private void getExpenseDetailList() {
        if (shopListBean != null) {
            // The request id is also the what value that onSuccess and onFail switch on, so all
            // three must use R.id.experienceChangeDetailList.
            OkEntityListRequest  okEntityListRequest = new OkEntityListRequest<ExperienceChangeDetailListBean>(R.id.experienceChangeDetailList, Constants.experienceChangeDetailList, ExperienceChangeDetailListBean.class);
            okEntityListRequest.addParams("shopId",shopListBean.getShopId());//店铺ID
            // Type 1 sends only dayTime and type 2 sends only monthTime; any other type sends no
            // date parameter.
            if (type==1)
                okEntityListRequest.addParams("dayTime",dayTime);
            else if (type==2)
                okEntityListRequest.addParams("monthTime",monthTime);
            okEntityListRequest.setHeader(true);
            requestOkhttpEntityList(okEntityListRequest);
        } else {
            // With no shop no request is made, so this branch stops the progress dialog and the
            // refresh spinner and shows the empty state directly.
            hideProgress();
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            onDataState(2);
        }
    }


    @Override
    public void onOptClick(View eventView, Object object) {
    }
}
