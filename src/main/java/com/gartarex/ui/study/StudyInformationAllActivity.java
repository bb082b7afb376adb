/*
 * Shows a paged, searchable list of course entries, filtered by a class-type category and sorted
 * by one of two orders. Loading first fetches the class-type dictionary, puts an "all" entry with
 * an empty value in front of it, and gives that one list to a horizontal label strip and a
 * wrapping label panel. Only then does it request the first course page. Category taps, sort-label
 * taps, search actions, pull-to-refresh and load-more all end in getProgramaList. That method
 * reads the shared fields classType, operation and setType, plus the search text and the adapter's
 * page number. Scrolling updates a year-month header from the creation time of the item near the
 * bottom of the list.
 */
package com.gartarex.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.DataBean;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.LocationListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.adapter.CourseListAdapterOne;
import com.gartarex.ui.study.adapter.StudyCourseLableAdapter;
import com.gartarex.ui.study.adapter.StudyCourseLableAdapterTwo;
import com.gartarex.ui.study.layoutManager.SmoothScrollLayoutManager;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for label clicks, list data states, pull and load-more events
 * and scroll positions, and passes itself to the adapters and PullLoadMoreRecyclerView for those
 * callbacks.
 */
public class StudyInformationAllActivity extends BaseActivity implements OptListener
        , DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, LocationListener {

    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_lable)
    RecyclerView recyclerViewLable;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.linear_shang)
    LinearLayout linearShang;
    @BindView(R.id.linear_xia)
    LinearLayout linearXia;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.tv_lable2)
    TextView tvLable2;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;


    /**
     * One list instance is shared by both label adapters, so a change to an item's select flag
     * shows in both after notifyDataSetChanged. After the dictionary loads, index 0 is the
     * synthetic "all" entry.
     */
    private List<DataBean> dataBeans = new ArrayList<>();
    private StudyCourseLableAdapter studyCourseLableAdapter;
    private StudyCourseLableAdapterTwo studyCourseLableAdapterTwo;

    private CourseListAdapterOne courseListAdapterOne;
    /**
     * Sent as the classType request parameter; it is an empty string while the "all" entry is
     * selected.
     */
    private String classType = "";

    /**
     * Index into dataBeans of the selected category. It starts at 0, which matches the "all"
     * entry, and a tap on the index already selected is ignored.
     */
    private int position = 0;

    /**
     * Holds the latest page returned by the course request and is replaced on each response.
     */
    private List<ProgramaClassDetailBean> programaListBeans = new ArrayList<>();

    private String title = "";
    /**
     * Read from the intent in init. getStringExtra gives null when the extra is absent, which
     * TextUtils.isEmpty treats the same as empty.
     */
    private String setType = "";//非空时作为请求参数提交

    /**
     * Read from the intent with a default of 1. The date header tv_date is shown only while this
     * is 1.
     */
    private int operation = 1;//排序类型：1或2


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status and navigation icons and a white navigation bar, with linear_top as the
        // title bar.
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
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
    public int getLayoutResId() {
        return R.layout.activity_study_all;
    }


    @Override
    public void init() {
        // These intent values are read before any request is built, because getProgramaList sends
        // operation and setType.
        title = getIntent().getStringExtra("title");
        operation = getIntent().getIntExtra("operation", 1);
        setType = getIntent().getStringExtra("setType");
        tvTitle.setText(title);

        // The strip uses SmoothScrollLayoutManager, which handles the smoothScrollToPosition call
        // made after a label is picked in the panel.
        SmoothScrollLayoutManager smoothScrollLayoutManager = new SmoothScrollLayoutManager(this);
        smoothScrollLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        studyCourseLableAdapter = new StudyCourseLableAdapter(this, dataBeans, R.layout.item_study_course_lable, this);
        recyclerViewLable.setLayoutManager(smoothScrollLayoutManager);
        recyclerViewLable.setAdapter(studyCourseLableAdapter);
        studyCourseLableAdapterTwo = new StudyCourseLableAdapterTwo(this, dataBeans
                , R.layout.item_study_course_lable2, this);
        // The panel lays out labels left to right and wraps them onto new rows instead of
        // scrolling.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        recyclerView2.setLayoutManager(flexboxLayoutManager);
        recyclerView2.setClipToPadding(false);
        recyclerView2.setAdapter(studyCourseLableAdapterTwo);
        // initView creates courseListAdapterOne, which the search listener below and every course
        // request call into.
        initView();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL also lets a hardware Enter key trigger the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL)) {
                    // A key event reaches here on both key down and key up; only key down searches.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // A new search resets both the adapter and the pull view before requesting, so
                    // results replace the old list instead of being appended.
                    courseListAdapterOne.reset();
                    pullLoadMoreRecyclerView.reset();
                    getProgramaList();
                    return true;
                }
                return false;
            }
        });
        //根据排序类型设置标签样式
        if (operation == 1) {
            tvLable1.setBackgroundResource(R.drawable.shape22_select);
            tvLable1.setTextColor(ContextCompat.getColor(this, R.color.black));
            tvLable2.setBackgroundResource(R.drawable.shape22_normal);
            tvLable2.setTextColor(ContextCompat.getColor(this, R.color.hint));
        } else if (operation == 2) {
            // The date header is hidden for sort 2 at start, the same as when tv_lable2 is tapped.
            tvDate.setVisibility(View.INVISIBLE);
            tvLable1.setBackgroundResource(R.drawable.shape22_normal);
            tvLable1.setTextColor(ContextCompat.getColor(this, R.color.hint));
            tvLable2.setBackgroundResource(R.drawable.shape22_select);
            tvLable2.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
    }

    @Override
    public void loadData() {
        // Only the dictionary is requested here; the first course request is chained from its
        // success in onSuccess.
        getDataDictionary();
    }

    @OnClick({R.id.linear_shang, R.id.linear_back, R.id.linear_search, R.id.linear3, R.id.linear_xia,
            R.id.tv_lable1, R.id.tv_lable2})
    public void OnClick(View view) {
        // Every branch first checks AntiShake with the view id and returns early on a rapid repeat
        // tap.
        switch (view.getId()) {
            case R.id.linear_shang:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                setState(1);
                break;
            case R.id.linear_back:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_search:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Search mode swaps the normal header row linear1 for the search row linear2.
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.VISIBLE);
                break;

            case R.id.linear_xia:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                setState(2);
                break;

            case R.id.linear3:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // The text is cleared before the request, so getProgramaList sends empty keywords
                // when search mode is left.
                etSearch.setText("");
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.GONE);
                courseListAdapterOne.reset();
                pullLoadMoreRecyclerView.reset();
                getProgramaList();
                break;
            case R.id.tv_lable1:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Tapping the sort that is already active does nothing, so no duplicate request is
                // sent.
                if (operation == 1) {
                    return;
                }
                tvDate.setVisibility(View.VISIBLE);
                // operation is set before getProgramaList, so the new sort is included in the
                // request.
                operation = 1;
                tvLable1.setBackgroundResource(R.drawable.shape22_select);
                tvLable1.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvLable2.setBackgroundResource(R.drawable.shape22_normal);
                tvLable2.setTextColor(ContextCompat.getColor(this, R.color.hint));
                showProgress("正在请求...");
                courseListAdapterOne.reset();
                getProgramaList();
                break;
            case R.id.tv_lable2:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (operation == 2) {
                    return;
                }
                tvDate.setVisibility(View.INVISIBLE);
                operation = 2;
                tvLable1.setBackgroundResource(R.drawable.shape22_normal);
                tvLable1.setTextColor(ContextCompat.getColor(this, R.color.hint));
                tvLable2.setBackgroundResource(R.drawable.shape22_select);
                tvLable2.setTextColor(ContextCompat.getColor(this, R.color.black));

                showProgress("正在请求...");
                courseListAdapterOne.reset();
                getProgramaList();
                break;

        }
    }

    /**
     * 1 收起全部分类面板，其他值展开
     */
    private void setState(int state) {
        // linear_shang passes 1 and linear_xia passes 2.
        if (state == 1) {
            linearTwo.setVisibility(View.GONE);
        } else {
            linearTwo.setVisibility(View.VISIBLE);

        }
    }


    @Override
    protected void onSuccess(int whatApi, InfoResult infoResult) {
        // Responses are routed by the request id given when each request was built.
        switch (whatApi) {
            case R.id.dataDictionary:
                // This "all" entry has an empty value, so picking it sends an empty classType. It
                // starts selected, matching position 0.
                DataBean dataBean1 = new DataBean();
                dataBean1.setValue("");
                dataBean1.setLabel("全部");
                dataBean1.setSelect(true);
                dataBeans.add(dataBean1);
                // A null dictionary result leaves only the "all" entry.
                List<DataBean> dataBeans2 = (List<DataBean>) infoResult.getT();
                if (dataBeans2 != null) {
                    dataBeans.addAll(dataBeans2);
                }

                // Index 0 is the "all" entry added above on the first load, so classType starts
                // empty.
                classType = dataBeans.get(0).getValue();

                position = 0;
                studyCourseLableAdapter.setDataSource(dataBeans);
                studyCourseLableAdapterTwo.setDataSource(dataBeans);
                // The loading view shows until the course request reports a data state.
                stateLayout.showLoadingView();
                //获取分类后 获取数据
                courseListAdapterOne.reset();
                getProgramaList();
                break;

            case R.id.programaClassList:
                // Stops the pull-to-refresh spinner if this response came from a refresh.
                if (null != swipeRefreshLayout) {
                    //正在刷新
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                hideProgress();
                programaListBeans = (List<ProgramaClassDetailBean>) infoResult.getT();
                // The adapter receives the whole InfoResult along with the list.
                courseListAdapterOne.addDataSource(programaListBeans, infoResult);
                break;
        }
    }

    @Override
    protected void onFail(int whatApi, InfoResult infoResult) {
        // This override has no branch for the dictionary request, so a dictionary failure starts
        // no course request. A course failure takes the same path as success, so the spinner and
        // progress dialog are cleared either way.
        switch (whatApi) {
            case R.id.programaClassList:
                if (null != swipeRefreshLayout) {
                    //正在刷新
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                hideProgress();
                programaListBeans = (List<ProgramaClassDetailBean>) infoResult.getT();
                courseListAdapterOne.addDataSource(programaListBeans, infoResult);
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onOptClick(View v, Object obj) {
        // linear_lay_one comes from the horizontal strip and linear_lay_two from the wrapping
        // panel. In both cases obj is the tapped index and must be an Integer.
        switch (v.getId()) {
            case R.id.linear_lay_one:
                int index = (int) obj;
                if (index == position) {
                    return;
                }
                position = index;
                classType = dataBeans.get(index).getValue();

                // Exactly one item stays selected. For example, with five labels and index 2
                // chosen, items 0, 1, 3 and 4 are set to false.
                dataBeans.get(position).setSelect(true);
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (position != i) {
                        dataBeans.get(i).setSelect(false);
                    }
                }
                studyCourseLableAdapter.notifyDataSetChanged();
                studyCourseLableAdapterTwo.notifyDataSetChanged();
                //发起请求
                showProgress("正在请求...");
                // Resetting the adapter makes the new category's results replace the old list.
                courseListAdapterOne.reset();
                getProgramaList();
                break;
            case R.id.linear_lay_two:
                int index2 = (int) obj;
                if (index2 == position) {
                    return;
                }
                position = index2;
                classType = dataBeans.get(index2).getValue();

                dataBeans.get(position).setSelect(true);
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (position != i) {
                        dataBeans.get(i).setSelect(false);
                    }
                }
                studyCourseLableAdapter.notifyDataSetChanged();
                studyCourseLableAdapterTwo.notifyDataSetChanged();
                // Picking from the panel also collapses it and scrolls the strip so the chosen
                // label comes into view.
                setState(1);
                recyclerViewLable.smoothScrollToPosition(position);
                //发起请求
                showProgress("正在请求...");
                courseListAdapterOne.reset();
                getProgramaList();
                break;
        }
    }

    private void initView() {
        // The retry in the state layout requests again without resetting the adapter, so it asks
        // for the adapter's current page.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getProgramaList();
            }

            @Override
            public void loginClick() {

            }
        });

        // Wires the list and the swipe layout together before the adapter and listeners are
        // attached.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        pullLoadMoreRecyclerView.setLocationListener(this);
        // The activity is passed twice so the adapter can call back both label clicks and
        // data-state changes.
        courseListAdapterOne = new CourseListAdapterOne(this, R.layout.item_course_one
                , pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(courseListAdapterOne);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        this.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        this.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // Guests are sent to the login screen with flag 1. Logged-in users open the detail screen
        // with the ids of the tapped item, looked up by position directly in the adapter's data
        // source.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        if (AntiShake.check(v.getId())) {    //判断是否多次点击
                            return;
                        }
                        if (AppDroid.getInstance().getUserInfo() == null) {
                            Intent intent = new Intent(StudyInformationAllActivity.this, UserLoginActivity.class);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                        } else {
                            int programaId = courseListAdapterOne.getDataSource().get(position).getProgramaId();
                            int programaClassId = courseListAdapterOne.getDataSource().get(position).getProgramaClassId();
                            Intent intent = new Intent(StudyInformationAllActivity.this, CoursesDetailsActivity4.class);
                            intent.putExtra("programaId", programaId);
                            intent.putExtra("programaClassId", programaClassId);
                            startActivity(intent);
                        }
                    }
                }
        );

        // Returning false leaves the long press unconsumed.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {

                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh discards the loaded pages before requesting again.
        courseListAdapterOne.reset();
        getProgramaList();
    }

    @Override
    public void onLoadMore() {
        // No reset here, so the adapter's getPage supplies the page that follows the loaded ones.
        getProgramaList();
    }

    @Override
    public void onDataState(int dataState) {
        // Codes map as follows: 1 shows the no-network view, 2 the empty view, 3 the error view
        // and 4 the content; other codes are ignored. Each branch checks that stateLayout is not
        // null first.
        switch (dataState) {
            case 3:
                if (null != stateLayout) {
                    stateLayout.showErrorView();
                }
                break;

            case 2:
                if (null != stateLayout) {
                    stateLayout.showEmptyView();
                }
                break;
            case 4:
                if (null != stateLayout) {
                    stateLayout.showContentView();
                }
                break;
            case 1:
                if (null != stateLayout) {
                    stateLayout.showNoNetworkView();
                }
                break;

            default:
                break;
        }
    }

    private void getDataDictionary() {
        // Tagged with R.id.dataDictionary so that onSuccess builds the category list from it.
        OkEntityListRequest<DataBean> userLoginRequest = new OkEntityListRequest<DataBean>(R.id.dataDictionary
                , Constants.dataDictionary, DataBean.class);
        userLoginRequest.addParams("type", "CLASS_TYPE");
        requestOkhttpEntityList(userLoginRequest);
    }

    private void getProgramaList() {
        // Tagged with R.id.programaClassList, so success and failure both reach the adapter
        // through onSuccess or onFail.
        OkEntityListRequest<ProgramaClassDetailBean> worksheetListRequest = new OkEntityListRequest<ProgramaClassDetailBean>(R.id.programaClassList
                , Constants.programaClassList, ProgramaClassDetailBean.class);

        worksheetListRequest.addParams("classType", classType);
        // The page number comes from the adapter, so callers control paging through reset before
        // the call.
        worksheetListRequest.addParams("page", courseListAdapterOne.getPage());
        worksheetListRequest.addParams("pageSize", 20);
        // The current search text is always sent; it is empty unless the user typed in search
        // mode.
        worksheetListRequest.addParams("keywords", etSearch.getText().toString());
        worksheetListRequest.addParams("operation", operation);
        // setType is added only when it is non-empty, so a null or empty intent extra leaves the
        // parameter out.
        if (!TextUtils.isEmpty(setType)) {
            worksheetListRequest.addParams("setType", setType);
        }
        requestOkhttpEntityList(worksheetListRequest);
    }

    @Override
    public void onLocation(RecyclerView recyclerView, int dx, int dy) {
        // Called while the list scrolls, with the scroll deltas.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int itemCount = recyclerView.getAdapter().getItemCount();
        //找到最后一条完整可见的条目
        if (layoutManager instanceof LinearLayoutManager && itemCount > 0) {
            LinearLayoutManager linearLayoutManager1 = (LinearLayoutManager) layoutManager;
            // Uses the last item that is fully visible, not one only partly shown.
            int lastItemPosition = linearLayoutManager1.findLastCompletelyVisibleItemPosition();

            // The data index used is lastItemPosition - 1, so position 0 is skipped because it
            // would give -1.
            if (lastItemPosition>0) {
                // From a createTime shaped like "YYYY-MM-DD hh:mm", the part before the first
                // whitespace is kept and split on "-". The header then reads YYYY年MM月.
                String date = courseListAdapterOne.getDataSource().get(lastItemPosition - 1).getCreateTime().split("\\s+")[0];
                String dateAll[] = date.split("-");
                // When the date part has fewer than two pieces, the header keeps its previous
                // text.
                if (dateAll.length >= 2) {
                    tvDate.setText(dateAll[0] + "" + "年" + dateAll[1] + "月");
                }
            }
        }

    }

}
