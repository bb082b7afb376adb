/*
 * Shows a list of expense detail entries for the current shop, for either one day or one month,
 * chosen by the "type" intent extra. init() reads the extras, shows only the matching date row and
 * sets up the list, and loadData() shows the loading view and sends the request. A new date from
 * either picker, a pull-to-refresh or a retry all call getExpenseDetailList() again. That method
 * reads the shared type, dayTime and monthTime fields, and onSuccess/onFail pass the returned list
 * to the adapter.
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
import com.gartarex.bean.ExpenseDetailListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.home.adapter.JinDianLiangAdapter;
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

public class JInDianLiangActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, OptListener, DataStateListener {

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

    private JinDianLiangAdapter jinDianLiangAdapter;
    private int type = 1;//1按日 2按月
    private String dayTime = "";//日期
    private String monthTime = "";//月份
    /**
     * Only YEAR is ever set on this calendar, by the month picker. The month dialog therefore
     * reopens on the last chosen year, while its month and day stay as they were when the activity
     * was created.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * The adapter starts with this empty list. onSuccess and onFail then replace the reference
     * with the list from each result and pass it on.
     */
    private List<ExpenseDetailListBean> infos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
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
        // A missing extra falls back to 1 (day mode). Any other value takes the month branch, but
        // getExpenseDetailList adds monthTime only when type is exactly 2.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {//按日
            dayTime = getIntent().getStringExtra("dayTime");
            linearDateOne.setVisibility(View.VISIBLE);
            linearDateTwo.setVisibility(View.GONE);
            // The incoming dayTime or monthTime is shown as given. It is sent to the server
            // unchanged until the user picks a new date.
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
        // Responses come back through onSuccess or onFail, matched by the request id
        // R.id.expenseDetailList.
        stateLayout.showLoadingView();
        getExpenseDetailList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_jindjian_liang;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick({R.id.linear_back, R.id.linear_date_one, R.id.linear_date_two})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                // When AntiShake.check reports true for this view id, the click is dropped.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_date_one:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                selectDate1();
                break;
            case R.id.linear_date_two:
                // Theme id 3 is passed straight to the platform DatePickerDialog. The dialog opens
                // on the calendar's year plus the month and day it held at creation.
                new YearPickerDialog2(this, 3, new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        // DatePicker months start at 0, so month 0 of year Y gives "Y-1". Parsing
                        // and reformatting with "yyyy-MM" then turns it into "Y-01".
                        monthTime = year + "-" + (month + 1);
                        SimpleDateFormat sdf22 = new SimpleDateFormat("yyyy-MM");
                        SimpleDateFormat sdf33 = new SimpleDateFormat("yyyy-MM");
                        Date data11 = null;
                        try {
                            data11 = sdf33.parse(monthTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        monthTime = sdf22.format(data11);
                        tvDateTwo.setText(monthTime);
                        // The progress shown here is hidden again in onSuccess, onFail, or the
                        // no-shop branch of getExpenseDetailList.
                        showProgress("正在请求....", false);
                        getExpenseDetailList();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // With monthOfYear 2 and dayOfMonth 5 this builds "Y-3-5". The "yyyy-MM-dd" round trip
        // below pads it to "Y-03-05", the form sent as dayTime.
        dayTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
        Date data1 = null;
        try {
            data1 = sdf3.parse(dayTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dayTime = sdf2.format(data1);
        tvDateOne.setText(dayTime);
        getExpenseDetailList();
    }

    @Override
    public void onOptClick(View v, Object obj) {

    }

    @Override
    public void onDataState(int stateResId) {
        // Codes 1 to 4 select the no-network, empty, error and content views. Any other code
        // leaves the state layout unchanged.
        switch (stateResId) {
            case 1:
                // Each branch checks for null because stateLayout is a bound field that unbinding
                // sets to null.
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
    protected void onSuccess(int id, InfoResult infoResult) {
        // Only this screen's list request is handled. Other ids passed to this callback are
        // ignored.
        if (id == R.id.expenseDetailList) {
            hideProgress();
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);//停止刷新
            }
            // The result payload is cast to the list type without a check. The adapter receives
            // both the list and the whole result, so it can choose what to display.
            infos = (List<ExpenseDetailListBean>) infoResult.getT();
            jinDianLiangAdapter.setDataSource(infos, infoResult);
        }
    }

    @Override
    protected void onFail(int id, InfoResult infoResult) {
        if (id == R.id.expenseDetailList) {
            hideProgress();
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);//停止刷新
            }
            // The failure path hands the result to the adapter the same way as the success path.
            infos = (List<ExpenseDetailListBean>) infoResult.getT();
            jinDianLiangAdapter.setDataSource(infos, infoResult);
        }
    }

    /**
     * A platform date dialog restricted to year and month. It hides the day spinner found through
     * the framework's "day" id. If the picker has no such view, the day column remains.
     */
    public class YearPickerDialog2 extends android.app.DatePickerDialog {

        public YearPickerDialog2(Context context, int themeResId,
                                 android.app.DatePickerDialog.OnDateSetListener listener, int year,
                                 int monthOfYear, int dayOfMonth) {
            super(context, themeResId, listener, year, monthOfYear, dayOfMonth);

            // hide the day column so only year and month can be picked
            View daySpinner = getDatePicker().findViewById(android.content.res.Resources.getSystem().getIdentifier("day", "id", "android"));
            if (daySpinner != null) daySpinner.setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }


    }

    private void initViews() {
        // Retry from the state layout goes through loadData, so it shows the loading view again.
        // The login action does nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {
            }
        });
        // Pull-to-refresh sends the request without the loading view. The spinner is stopped in
        // onSuccess, onFail or the no-shop branch.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getExpenseDetailList();
            }
        });
        // The adapter gets the same infos list, plus this activity as both its OptListener and its
        // DataStateListener. Its data-state reports therefore reach onDataState here.
        jinDianLiangAdapter = new JinDianLiangAdapter(this, infos, R.layout.item_jin_dian_liang, JInDianLiangActivity.this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(jinDianLiangAdapter);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }
        });
    }

    private void selectDate1() {
        Calendar now = Calendar.getInstance();
        // The day dialog always opens on today rather than the last chosen day. Its result comes
        // back through onDateSet.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * 记账详情列表
     */
    private void getExpenseDetailList() {
        // Without a selected shop no request is sent. Progress and refresh indicators are cleared,
        // and the empty view is shown through state code 2.
        if (AppDroid.getInstance().getShopListBean() == null) {
            hideProgress();
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);//停止刷新
            }
            onDataState(2);
            return;
        }
        OkEntityListRequest<ExpenseDetailListBean> okEntityListRequest = new OkEntityListRequest<ExpenseDetailListBean>(R.id.expenseDetailList, Constants.expenseDetailList, ExpenseDetailListBean.class);
        okEntityListRequest.addParams("shopId", AppDroid.getInstance().getShopListBean().getShopId());
        // Only the parameter for the current mode is sent. dayTime for type 1, monthTime for type
        // 2, and neither for any other type.
        if (type == 1) {
            okEntityListRequest.addParams("dayTime", dayTime);
        } else if (type == 2) {
            okEntityListRequest.addParams("monthTime", monthTime);
        }
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

}
