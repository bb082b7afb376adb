/*
 * Lists all classes of one programa as a paged list with pull-to-refresh and load-more; programaId
 * and title arrive as intent extras. init reads the extras and sets up PullLoadMoreRecyclerView
 * with AllClassListAdapter, whose getPage value is sent with each request. loadData shows the
 * loading view and fetches the first page. Every response, success or failure, stops the refresh
 * spinner and goes to the adapter's addDataSource. Refresh resets the adapter before fetching
 * again, and load-more fetches without a reset. Tapping a row opens CoursesDetailsActivity4 for a
 * logged-in user, and the login screen otherwise.
 */
package com.gartarex.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.adapter.AllClassListAdapter;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ZhuanLanAllClassActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Defaults to 0 when the intent has no such extra. It is sent with every page request.
     */
    private int programaId;
    private String title = "";
    private AllClassListAdapter allClassListAdapter;

    private List<ProgramaClassDetailBean> programaClassDetailBeans = new ArrayList<>();


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zhuanlan_all_class;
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
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void init() {
        programaId = getIntent().getIntExtra("programaId", 0);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title +" - 所有课程");
        initView();
    }

    @Override
    public void loadData() {
        // Shows the loading view before the first request. onDataState later switches it to
        // content, empty, error or no-network.
        stateLayout.showLoadingView();
        getProgramaClassList();
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object o) {
        switch (view.getId()) {
            case R.id.linear_details2:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    // The payload is the tapped row's index in the adapter's data source. Both ids
                    // come from that row, so the detail screen opens the class that was tapped.
                    int position = (int) o;
                    int programaClassId = allClassListAdapter.getDataSource().get(position).getProgramaClassId();
                    int programaId = allClassListAdapter.getDataSource().get(position).getProgramaId();
                    Intent intent = new Intent(this, CoursesDetailsActivity4.class);
                    intent.putExtra("programaId", programaId);
                    intent.putExtra("programaClassId", programaClassId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // Codes are 1 no network, 2 empty, 3 error, 4 content; other values are ignored. The null
        // checks cover calls that arrive after unbind has cleared stateLayout.
        switch (state) {
            case 1:
                if (stateLayout != null)
                    stateLayout.showNoNetworkView();
                break;
            case 2:
                if (stateLayout != null)
                    stateLayout.showEmptyView();
                break;
            case 3:
                if (stateLayout != null)
                    stateLayout.showErrorView();
                break;
            case 4:
                if (stateLayout != null)
                    stateLayout.showContentView();
                break;
        }
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.programaClassList:
                // Stops the spinner only if it is showing, whichever of refresh or load-more
                // started the request.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                programaClassDetailBeans = (List<ProgramaClassDetailBean>) result.getT();
                // The adapter gets the full InfoResult along with the rows, so it sees the
                // response itself and not only the list.
                allClassListAdapter.addDataSource(programaClassDetailBeans, result);
                break;
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.programaClassList:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Failures take the same path as successes, so the adapter also gets the failed
                // result and whatever list it carries.
                programaClassDetailBeans = (List<ProgramaClassDetailBean>) result.getT();
                allClassListAdapter.addDataSource(programaClassDetailBeans, result);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // reset runs before the request, so the page parameter taken from the adapter starts over
        // instead of going on from the last loaded page.
        allClassListAdapter.reset();
        getProgramaClassList();
    }

    @Override
    public void onLoadMore() {
        // There is no reset here, so the request carries the adapter's current page value.
        getProgramaClassList();
    }

    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void loginClick() {

            }

            @Override
            public void refreshClick() {
                // The retry button in the state layout fetches again with the current page,
                // without resetting the adapter.
                getProgramaClassList();
            }
        });
        // PullLoadMoreRecyclerView takes over the list and refresh layout. This activity is
        // registered as its listener below, so onRefresh and onLoadMore come here.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // Besides the context, this activity is passed for the two listener roles it implements:
        // OptListener for row taps and DataStateListener for onDataState.
        allClassListAdapter = new AllClassListAdapter(this, R.layout.item_study_leaf_one, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(allClassListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        // 设置进度条背景色
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Three identical colours give a spinner of a single colour.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    private void getProgramaClassList() {
        OkEntityListRequest request = new OkEntityListRequest(R.id.programaClassList, Constants.programaClassList, ProgramaClassDetailBean.class);
        // page comes from the adapter and pageSize asks for 20 rows per request. For example,
        // whatever getPage returns after a reset is sent with pageSize 20.
        request.addParams("page", allClassListAdapter.getPage());
        request.addParams("pageSize", 20);
        request.addParams("programaId", programaId);

        requestOkhttpEntityList(request);
    }
}
