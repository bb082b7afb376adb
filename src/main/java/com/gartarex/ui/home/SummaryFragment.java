/*
 * Shows a shop's figures for one day and one month, or a login prompt when AppDroid holds no user
 * info. loadData and pull-to-refresh both call getShopData1, which asks the shop-data endpoint for
 * the day in dayTime. Whether that answer succeeds or fails, getShopData2 then asks for the month
 * in monthTime, so a day request is followed by a month request. Responses come back by request id
 * through onSuccess and onFail, which fill the text views and stop the refresh spinner. The
 * pickers rewrite dayTime and monthTime and request again, and tile taps open detail screens with
 * those same strings.
 */
package com.gartarex.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ShopDataBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.ui.user.AddShopActivity;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.screen.DensityUtil;
import com.gartarex.utils.screen.ScreenUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Gets the day picked in the wdullaer DatePickerDialog through onDateSet. The month picker is the
 * platform dialog subclass at the end, with its own anonymous listener built in OnClick.
 */
public class SummaryFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {


    /**
     * setLays makes this block visible when no user is stored and hides linearData. When a user is
     * stored it does the reverse.
     */
    @BindView(R.id.linear_lay)
    LinearLayout linearLay;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.linear4)
    LinearLayout linear4;
    @BindView(R.id.linear5)
    LinearLayout linear5;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.linear_date_one)
    LinearLayout linearDateOne;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.linear_date_two)
    LinearLayout linearDateTwo;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    /**
     * Its height is not fixed by the layout; init computes it from the screen size.
     */
    @BindView(R.id.linear_no_login)
    LinearLayout linearNoLogin;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_date_one)
    TextView tvDateOne;
    @BindView(R.id.tv_date_two)
    TextView tvDateTwo;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.linear_month_1)
    LinearLayout linearMonth1;
    @BindView(R.id.tv_month_1)
    TextView tvMonth1;
    @BindView(R.id.linear_month_2)
    LinearLayout linearMonth2;
    @BindView(R.id.tv_month_2)
    TextView tvMonth2;
    @BindView(R.id.linear_month_3)
    LinearLayout linearMonth3;
    @BindView(R.id.tv_month_3)
    TextView tvMonth3;
    @BindView(R.id.linear_month_4)
    LinearLayout linearMonth4;
    @BindView(R.id.tv_month_4)
    TextView tvMonth4;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * These are the period keys shared by the requests, the pickers and the detail intents.
     * dayTime is kept as yyyy-MM-dd and monthTime as yyyy-MM. Both stay empty until init fills
     * them with the current day and month.
     */
    private String dayTime = "", monthTime = "";


    /**
     * Only the month picker reads this, for the values its dialog opens on. Each picked year is
     * written back into it, so the next opening starts on that year.
     */
    private Calendar calendar = Calendar.getInstance();

    public static SummaryFragment newInstance() {
        SummaryFragment fragment = new SummaryFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_summary;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        // 不使用沉浸式
        return false;
    }

    @Override
    public void init() {
        // Fills the space left after the status bar and the two dp amounts. For example, on a 1920
        // px screen with a 60 px status bar, if DensityUtil returns 300 and 180 px, the block gets
        // 1380 px.
        int headHeight = ScreenUtil.getInstance().getScreenHeight() - ScreenUtil.getInstance().getStatusBarHeight() - DensityUtil.getInstance().dpToPx(100) - DensityUtil.getInstance().dpToPx(60);
        LinearLayout.LayoutParams reParams = (LinearLayout.LayoutParams) linearNoLogin.getLayoutParams();
        reParams.height = headHeight;
        linearNoLogin.setLayoutParams(reParams);

        // Both keys start at the current time, so the first load shows the current day and month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        monthTime = format.format(date);

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = new Date(System.currentTimeMillis());
        dayTime = format1.format(date1);
        tvDateOne.setText(dayTime);
        tvDateTwo.setText(monthTime);

        // A white spinner background with the accent colour used for all three scheme entries.
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,R.color.colorAccent,R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets both keys to now and drops any day or month picked earlier. It
                // then reloads the day, and the month follows through the response chain.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                Date date = new Date(System.currentTimeMillis());
                monthTime = format.format(date);

                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = new Date(System.currentTimeMillis());
                dayTime = format1.format(date1);
                tvDateOne.setText(dayTime);
                tvDateTwo.setText(monthTime);
                getShopData1();

            }
        });
        // These are placeholders until the first response arrives. refreshData repeats the same
        // reset.
        tvOne.setText("0");
        tv1.setText("0");
        tv2.setText("0");
        tv3.setText("0");
        tv4.setText("0");
        tv5.setText("0");

        tvTwo.setText("0");
        tvMonth1.setText("0");
        tvMonth2.setText("0");
        tvMonth3.setText("0");
        tvMonth4.setText("0");

        // Chooses between the data block and the login block before any request is made.
        setLays();
    }

    /**
     * 设置界面显示。
     */
    private void setLays() {
        // Only the presence of user info decides the layout here. Whether a shop is chosen is
        // checked later, per request or per tap.
        if (AppDroid.getInstance().getUserInfo() != null) {
            linearData.setVisibility(View.VISIBLE);
            linearLay.setVisibility(View.GONE);
        } else {
            linearData.setVisibility(View.GONE);
            linearLay.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void loadData() {
        // Waits one second before the first request. getShopData1 then starts the chain, and
        // getShopData2 follows from its callbacks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getShopData1();
            }
        }, 1000L);
    }

    /**
     * 获取开单经营数据接口1
     */
    private void getShopData1() {
        // Without a user or a chosen shop, no request is sent, so no callback would ever stop a
        // running spinner. The else branches stop it here instead.
        if (AppDroid.getInstance().getUserInfo() != null) {
            if (AppDroid.getInstance().getShopListBean() != null) {
                // R.id.shopData1 serves only as the request id that onSuccess and onFail switch
                // on. Both requests go to Constants.shopData; this one sends dayTime where the
                // month request sends monthTime.
                OkEntityRequest request = new OkEntityRequest<ShopDataBean>(R.id.shopData1, Constants.shopData, ShopDataBean.class);
                request.addParams("shopId", AppDroid.getInstance().getShopListBean().getShopId());
                request.addParams("dayTime", dayTime);
                request.setHeader(true);
                requestOkhttpEntity(request);
            } else {
                // The view field is checked for null before use. If the spinner is not running,
                // nothing changes.
                SwipeRefreshLayout swipeRefreshLayout1 = swipeRefreshLayout;
                if (swipeRefreshLayout1 != null && swipeRefreshLayout1.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        } else {
            SwipeRefreshLayout swipeRefreshLayout1 = swipeRefreshLayout;
            if (swipeRefreshLayout1 != null && swipeRefreshLayout1.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * 获取开单经营数据接口2
     */
    private void getShopData2() {
        // Called only from the shopData1 callbacks, after the day figures are written. When the
        // user or shop is missing, it sends nothing and returns.
        if (AppDroid.getInstance().getUserInfo() != null && AppDroid.getInstance().getShopListBean() != null) {
            OkEntityRequest request = new OkEntityRequest<ShopDataBean>(R.id.shopData2, Constants.shopData, ShopDataBean.class);
            request.addParams("shopId", AppDroid.getInstance().getShopListBean().getShopId());
            request.addParams("monthTime", monthTime);
            request.setHeader(true);
            requestOkhttpEntity(request);
        }
    }


    /**
     * 重置显示并刷新数据
     */
    public void refreshData() {
        // Re-applies the login layout, then zeroes every figure so numbers from an earlier user or
        // shop are not left showing while the new data loads. It then reloads the day and, through
        // the chain, the month.
        setLays();
        tvOne.setText("0");
        tv1.setText("0");
        tv2.setText("0");
        tv3.setText("0");
        tv4.setText("0");
        tv5.setText("0");

        tvTwo.setText("0");
        tvMonth1.setText("0");
        tvMonth2.setText("0");
        tvMonth3.setText("0");
        tvMonth4.setText("0");

        getShopData1();
    }

    @OnClick({R.id.linear_one, R.id.linear_two, R.id.linear1, R.id.linear2, R.id.linear3,
            R.id.linear4, R.id.linear5, R.id.linear_date_one, R.id.linear_date_two, R.id.linear_month_1
            , R.id.linear_month_2, R.id.linear_month_3, R.id.linear_month_4, R.id.tv_login})
    public void OnClick(View view) {
        // Day tiles pass type 1 with dayTime and month tiles pass type 2 with monthTime, so each
        // detail screen gets the period currently shown here. When no shop is chosen, every case
        // except the login link opens AddShopActivity with flag 1 instead.
        switch (view.getId()) {
            case R.id.linear_one://日业绩
                // When AntiShake.check returns true for this id, the tap is dropped and nothing
                // opens.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getShopListBean() != null) {
                    // The daily total screen gets only the dayTime extra, with no type.
                    Intent intent = new Intent(getActivity(), YeJiDayActivity.class);
                    intent.putExtra("dayTime", dayTime);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
            case R.id.linear_two://月业绩
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getShopListBean() != null) {
                    // The monthly total screen gets only the monthTime extra, with no type.
                    Intent intent = new Intent(getActivity(), YeJiActivity.class);
                    intent.putExtra("monthTime", monthTime);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
            case R.id.linear1: // 今日进店量
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getShopListBean() != null) {
                    // Type 1 pairs with the dayTime extra. The month tile for this screen sends
                    // type 2 with monthTime instead.
                    Intent intent = new Intent(getActivity(), JInDianLiangActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("dayTime", dayTime);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
            case R.id.linear2://项目量
                if (AntiShake.check(view.getId())) {
                    return;
                }

                if (AppDroid.getInstance().getShopListBean() != null) {
                    // Same screen as the monthly project tile, told apart only by the type and key
                    // extras.
                    Intent intent = new Intent(getActivity(), ProjectLiangActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("dayTime", dayTime);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }

                break;
            case R.id.linear3: //体验顾客量
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getShopListBean() != null) {
                    Intent intent = new Intent(getActivity(), TiYanCustomerLiangActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("dayTime", dayTime);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
            case R.id.linear4: //新客成交量
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getShopListBean() != null) {
                    Intent intent = new Intent(getActivity(), XinKeChengJiaoCustomerLiangActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("dayTime", dayTime);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
            case R.id.linear5: //预约顾客量
                if (AntiShake.check(view.getId())) {
                    return;
                }

                if (AppDroid.getInstance().getShopListBean() != null) {
                    Intent intent = new Intent(getActivity(), YuYueCustomerLiangActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("dayTime", dayTime);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }

                break;
            case R.id.linear_date_one://选择日期
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Only opens the picker. The day request itself is sent from onDateSet once a day
                // is chosen.
                if (AppDroid.getInstance().getShopListBean() != null) {
                    selectDate1();
                } else {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
            case R.id.linear_date_two://选择月份
                if (AppDroid.getInstance().getShopListBean() != null) {
                    // The dialog opens on the calendar field's year, month and day, and the theme
                    // id is passed through as given. The listener below is the one that handles
                    // the chosen month.
                    YearPickerDialog2 y = new YearPickerDialog2(getActivity(), 3, new android.app.DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int selectedyear, int selectedmonth, int day) {
                            // Only the year is written back into the calendar field. Its month and
                            // day stay as they were.
                            calendar.set(Calendar.YEAR, selectedyear);

                            // The platform month is zero-based, so adding one gives the calendar
                            // month. For example, index 2 gives "-3", and the parse and format
                            // below pad it to "-03" to match the yyyy-MM key.
                            monthTime = selectedyear + "-" + (selectedmonth + 1);

                            SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM");//要转换成的日期格式
                            DateFormat df = new SimpleDateFormat("yyyy-MM");//原始日期输入格式
                            Date date = null;
                            try {
                                date = df.parse(monthTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            monthTime = simple.format(date);
                            tvDateTwo.setText(monthTime);


                            // The shopData2 callbacks are the ones that hide this progress dialog.
                            showProgress("正在请求....", false);
                            if (AppDroid.getInstance().getUserInfo() != null && AppDroid.getInstance().getShopListBean() != null) {
                                // Sends only the month request. Unlike picking a day, this leaves
                                // the day figures untouched, because the shopData2 response does
                                // not chain back.
                                OkEntityRequest request = new OkEntityRequest<ShopDataBean>(R.id.shopData2, Constants.shopData, ShopDataBean.class);
                                request.addParams("shopId", AppDroid.getInstance().getShopListBean().getShopId());
                                request.addParams("monthTime", monthTime);
                                request.setHeader(true);
                                requestOkhttpEntity(request);
                            }
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                    // The day column was already hidden by the YearPickerDialog2 constructor
                    // before it is shown.
                    y.show();

                } else {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
            case R.id.linear_month_1: // 本月进店量
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getShopListBean() != null) {
                    // Type 2 with monthTime tells the same visits screen used by the day tile to
                    // show the month.
                    Intent intent = new Intent(getActivity(), JInDianLiangActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("monthTime", monthTime);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;

            case R.id.linear_month_2://项目量
                if (AntiShake.check(view.getId())) {
                    return;
                }

                if (AppDroid.getInstance().getShopListBean() != null) {
                    Intent intent = new Intent(getActivity(), ProjectLiangActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("monthTime", monthTime);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }

                break;
            case R.id.linear_month_3: //体验顾客量
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getShopListBean() != null) {
                    Intent intent = new Intent(getActivity(), TiYanCustomerLiangActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("monthTime", monthTime);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
            case R.id.linear_month_4: //新客成交量
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getShopListBean() != null) {
                    Intent intent = new Intent(getActivity(), XinKeChengJiaoCustomerLiangActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("monthTime", monthTime);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AddShopActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_login: //登录
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // The only case without a shop check; it goes straight to the login screen.
                switchTo(getActivity(), UserLoginActivity.class, false);
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A spinner still running when the fragment resumes is stopped here, whether or not its
        // request has answered.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Dispatches on the id each request was built with. shopData1 fills the day row and shopData2
     * fills the month row.
     */
    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.shopData1:
                hideProgress();
                // result.getT() holds the parsed bean. A null bean zeroes the day figures instead
                // of leaving old ones.
                ShopDataBean shopDataBean = (ShopDataBean) result.getT();

                if (shopDataBean != null) {
                    // An empty total leaves tvOne at its previous text, such as the "0" set by
                    // init or refreshData, rather than writing an empty string.
                    if (!TextUtils.isEmpty(shopDataBean.getTotalPrice())) {
                        tvOne.setText(shopDataBean.getTotalPrice());
                    }

                    // Concatenating with "" turns each count into text whatever its type; a count
                    // of 7 is shown as "7".
                    tv1.setText("" + shopDataBean.getExpenseNum());
                    tv2.setText("" + shopDataBean.getHandworkNum());
                    tv3.setText("" + shopDataBean.getExperienceNum());
                    tv4.setText("" + shopDataBean.getExperienceChangeNum());
                    // Only the day row shows the make count. The month row has no matching view.
                    tv5.setText("" + shopDataBean.getMakeNum());

                } else {
                    tvOne.setText("0");
                    tv1.setText("0");
                    tv2.setText("0");
                    tv3.setText("0");
                    tv4.setText("0");
                    tv5.setText("0");
                }
                // Called here and in onFail, so the month request follows the day answer either
                // way.
                getShopData2();
                break;
            case R.id.shopData2:
                // The month answer ends the chain, so this is where a pull-to-refresh spinner is
                // stopped after a success.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                hideProgress();
                ShopDataBean shopDataBean1 = (ShopDataBean) result.getT();
                if (shopDataBean1 != null) {
                    if (!TextUtils.isEmpty(shopDataBean1.getTotalPrice())) {
                        tvTwo.setText(shopDataBean1.getTotalPrice());
                    }
                    // Same mapping as the day row, minus the make count.
                    tvMonth1.setText("" + shopDataBean1.getExpenseNum());
                    tvMonth2.setText("" + shopDataBean1.getHandworkNum());
                    tvMonth3.setText("" + shopDataBean1.getExperienceNum());
                    tvMonth4.setText("" + shopDataBean1.getExperienceChangeNum());
                } else {
                    tvTwo.setText("0");
                    tvMonth1.setText("0");
                    tvMonth2.setText("0");
                    tvMonth3.setText("0");
                    tvMonth4.setText("0");
                }
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        // A failure zeroes the matching figures instead of keeping old ones. A failed day request
        // still sends the month request, so the chain completes and the spinner is stopped.
        switch (requestId) {
            case R.id.shopData1:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                hideProgress();
                tvOne.setText("0");
                tv1.setText("0");
                tv2.setText("0");
                tv3.setText("0");
                tv4.setText("0");
                tv5.setText("0");
                getShopData2();
                break;
            case R.id.shopData2:
                // The spinner stop is repeated here, since a failed month request is also the end
                // of the chain.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                hideProgress();
                tvTwo.setText("0");
                tvMonth1.setText("0");
                tvMonth2.setText("0");
                tvMonth3.setText("0");
                tvMonth4.setText("0");
                break;


        }
    }


    /**
     * Opens the library picker on the current date, not on the day held in dayTime. The tag names
     * it in the child fragment manager, and the result comes back to onDateSet through this.
     */
    private void selectDate1() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(getChildFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // Builds an unpadded string from the picked values. For example, month index 2 and day 5
        // give "-3-5", which the parse and format below turn into "-03-05" to match the key
        // format.
        dayTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;


        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");//要转换成的日期格式
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");//原始日期输入格式
        Date date = null;
        try {
            date = df.parse(dayTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dayTime = simple.format(date);
        // The label is updated before the request, so it shows the picked day even when no request
        // is sent.
        tvDateOne.setText(dayTime);

        // The day response also calls getShopData2 in onSuccess or onFail, so picking a day
        // reloads the month figures as well.
        if (AppDroid.getInstance().getUserInfo() != null && AppDroid.getInstance().getShopListBean() != null) {
            showProgress("正在请求....", false);
            OkEntityRequest request = new OkEntityRequest<ShopDataBean>(R.id.shopData1, Constants.shopData, ShopDataBean.class);
            request.addParams("shopId", AppDroid.getInstance().getShopListBean().getShopId());
            request.addParams("dayTime", dayTime);
            request.setHeader(true);
            requestOkhttpEntity(request);
        }
    }

    /**
     * 只选择年月的日期对话框，隐藏日的选择
     */
    public class YearPickerDialog2 extends android.app.DatePickerDialog {


        /**
         * A platform DatePickerDialog that lets the user choose only a year and month. The day
         * column is hidden by looking up the platform's day spinner id.
         */
        public YearPickerDialog2(Context context, int themeResId, android.app.DatePickerDialog.OnDateSetListener onDateSetListener, int year, int month, int dayOfMonth) {
            super(context, themeResId, onDateSetListener, year, month, dayOfMonth);

            // The day column is found by the platform's id, wherever the locale places it.
            View dayView = getDatePicker().findViewById(android.content.res.Resources.getSystem().getIdentifier("day", "id", "android"));
            // If the platform has no view under that id, the dialog keeps all three columns.
            if (dayView != null) dayView.setVisibility(View.GONE);
        }


        @Override
        public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
            // Only forwards to the platform dialog and adds no behaviour of its own.
            super.onDateChanged(view, year, month, dayOfMonth);

        }
    }

}
