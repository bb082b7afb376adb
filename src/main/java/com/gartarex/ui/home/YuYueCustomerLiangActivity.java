/*
 * Shows the current shop's list of detail records for one day (type 1) or one month (type 2), with
 * both the mode and the starting date string taken from the intent. init picks the mode and shows
 * its date row, then initViews builds the adapter. It passes this activity to the adapter as both
 * its OptListener and its DataStateListener. Choosing a new date, pulling to refresh or tapping
 * retry all end in getExpenseDetailList. That call posts a request whose reply comes back through
 * onSuccess or onFail under R.id.makeDetailList and is handed to the adapter, so the adapter must
 * exist before any reply arrives. onDataState maps numeric state codes onto the state layout's
 * views.
 */
package com.gartarex.ui.home;

import android.content.Context;
import android.content.res.Resources;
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
import com.gartarex.bean.MakeDetailListBean;
import com.gartarex.bean.ShopListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.home.adapter.YuYueCustomerLiangAdapter;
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
 * 预约统计详细
 */
public class YuYueCustomerLiangActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,OptListener,DataStateListener {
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

    /**
     * Mode switch: 1 sends dayTime, 2 sends monthTime; any other value shows the month row but
     * sends neither date.
     */
    private int type=1;
    /**
     * Sent as the request's day parameter; after a pick it has the form yyyy-MM-dd.
     */
    private String dayTime="";
    /**
     * Sent as the request's month parameter; after a pick it has the form yyyy-MM.
     */
    private String monthTime="";
    /**
     * Shared with the month dialog: only YEAR is written back on selection, so the next dialog
     * opens on the chosen year but on the month and day from when the activity was created.
     */
    private Calendar calendar = Calendar.getInstance();
    private YuYueCustomerLiangAdapter yuYueCustomerLiangAdapter;
    /**
     * Starts empty for the adapter's constructor and is replaced by the list from each reply.
     */
    private List<MakeDetailListBean> infos = new ArrayList<>();
    /**
     * Read once in init; while null, no request is ever posted and the empty view is shown
     * instead.
     */
    private ShopListBean shopListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarDarkFont(true).navigationBarDarkIcon(true)
                .navigationBarEnable(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_yu_yue_liang;
    }

    @Override
    public void init() {
        // Falls back to 1 (day mode) when the extra is missing.
        type=getIntent().getIntExtra("type",1);
        shopListBean = AppDroid.getInstance().getShopListBean();

        // Only the active mode's date row is visible, so only one picker can be reached.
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
        initViews();
    }

    @Override
    public void loadData() {
        // Loading view first, so a retry from the error view visibly restarts before the reply
        // switches the state again.
        stateLayout.showLoadingView();
        getExpenseDetailList();
    }

    @OnClick({R.id.linear_back, R.id.linear_date_one, R.id.linear_date_two})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.linear_back:
                // When AntiShake.check reports true for this id the tap is dropped; the month row
                // below has no such check.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_date_one:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                selectDate1();
                break;
            case R.id.linear_date_two:
                // Month picker built on the platform dialog with the day spinner hidden, opening
                // on the calendar field's year, month and day.
                new YearPickerDialog2(YuYueCustomerLiangActivity.this,3, new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        // Month index is zero-based; index 2 gives "<year>-3", which the
                        // parse/format round trip below pads to "<year>-03".
                        monthTime = year+"-"+(month+1);
                        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM");
                        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM");
                        Date date = null;
                        try {
                            date = parseFormat.parse(monthTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        monthTime = displayFormat.format(date);
                        tvDateTwo.setText(monthTime);
                        // Progress is shown only when a shop exists, because otherwise
                        // getExpenseDetailList returns at once and no reply would arrive to hide
                        // it.
                        if (shopListBean != null) {
                            showProgress("正在请求....",false);
                        }
                        getExpenseDetailList();
                    }
                },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

                break;
        }
    }

    @Override
    public void onOptClick(View view, Object bean) {
    }

    @Override
    public void onDataState(int state) {
        // Codes: 1 no network, 2 empty, 3 error, 4 content; other values leave the view unchanged.
        // The null checks cover calls made after the views were unbound.
        switch (state) {
            case 3://请求出错
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
                break;
            case 2://请求无数据
                if (stateLayout != null) {
                    stateLayout.showEmptyView();
                }
                break;
            case 4://请求成功
                if (stateLayout != null) {
                    stateLayout.showContentView();
                }
                break;
            case 1://无网络状态
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
                break;
        }
    }
    @Override
    protected void onSuccess(int id, InfoResult result) {
        // Replies under other ids are ignored; this id matches the one set on the request in
        // getExpenseDetailList.
        if (id == R.id.makeDetailList) {
            hideProgress();
            // Ends the pull-to-refresh spinner if this reply came from a swipe.
            if (swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }
            infos = (List<MakeDetailListBean>) result.getT();
            // The InfoResult goes along with the list so the adapter can work out what to show
            // from it.
            yuYueCustomerLiangAdapter.setDataSource(infos,result);
        }

    }

    @Override
    protected void onFail(int id, InfoResult result) {
        if (id == R.id.makeDetailList) {
            hideProgress();
            if (swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }
            // A failed reply takes the same path as success, so the adapter receives whatever list
            // and result the failure carries.
            infos = (List<MakeDetailListBean>) result.getT();
            yuYueCustomerLiangAdapter.setDataSource(infos,result);
        }
    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        //月份从0开始，需加1
        dayTime = (year) + "-" + (monthOfYear+1) + "-" + (dayOfMonth) ;
        // Parsing and reformatting zero-pads the fields: month index 0 and day 5 give
        // "<year>-1-5", which becomes "<year>-01-05".
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = parseFormat.parse(dayTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dayTime= displayFormat.format(date);
        tvDateOne.setText(dayTime);
        // Unlike the month path, no progress dialog is shown here before requesting.
        getExpenseDetailList();


    }
    /**
     * 继承实现非常简单，之间写构造函数即可
     */
    public class YearPickerDialog2 extends android.app.DatePickerDialog {

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }
        /**
         * Uses the platform DatePickerDialog and hides the day column so only year and month can
         * be chosen.
         */
        public YearPickerDialog2(Context context,int themeResId, android.app.DatePickerDialog.OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
            super(context, themeResId,listener, year, monthOfYear, dayOfMonth);
            // The day spinner is found by the platform's "day" id; if that lookup finds nothing,
            // the dialog still shows the full date.
            View daySpinner = getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));  //日 期选择器
            if (daySpinner != null) {
                daySpinner.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Wires the state layout's retry, pull-to-refresh and the list; item clicks and option clicks
     * are given empty handlers.
     */
    private void initViews() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry goes through loadData so the loading view appears before the request.
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        //刷新控件刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh requests directly, leaving the state layout as it is until the reply
                // arrives.
                getExpenseDetailList();
            }
        });


        yuYueCustomerLiangAdapter = new YuYueCustomerLiangAdapter(this, infos, R.layout.item_yu_yue_liang, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(yuYueCustomerLiangAdapter);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }
        });

    }
    private void selectDate1() {
        // This local calendar hides the field, so the day picker always opens on today rather than
        // on the last selected date.
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog dpd = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    private void getExpenseDetailList() {
        // Without a shop there is nothing to query: stop the refresh spinner and show the empty
        // view directly.
        if (shopListBean == null) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            onDataState(2);
            return;
        }
        // The id given here is the key that onSuccess and onFail check.
        OkEntityListRequest<MakeDetailListBean> request = new OkEntityListRequest<MakeDetailListBean>(R.id.makeDetailList, Constants.makeDetailList, MakeDetailListBean.class);
        request.addParams("shopId", shopListBean.getShopId());
        // type 1 sends only dayTime, type 2 only monthTime, and any other value sends neither.
        if (type==1){
            request.addParams("dayTime", dayTime);
        }else if (type==2){
            request.addParams("monthTime", monthTime);
        }
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }
}
