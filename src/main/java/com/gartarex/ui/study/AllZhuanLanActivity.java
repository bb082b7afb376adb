/*
 * Shows a paged, pull-to-refresh list of ProgramaClassDetailBean entries fetched from
 * Constants.programaList and filtered by a keyword from the launching intent. Tapping an entry
 * opens ZhuanLanAllClassActivity with that entry's programaId and title. init wires the
 * StateLayout, PullLoadMoreRecyclerView and AllZhuanLanListAdapter, after which loadData shows the
 * loading view and sends the first request. getProgramaList takes the page number from the
 * adapter, and both onSuccess and onFail pass the response to the adapter. onDataState switches
 * the StateLayout between its offline, empty, error and content views.
 */
package com.gartarex.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.gartarex.ui.study.adapter.AllZhuanLanListAdapter;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class AllZhuanLanActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    /**
     * Replaced on every response rather than accumulated; item clicks read the adapter's data
     * source instead.
     */
    private List<ProgramaClassDetailBean> programaClassDetailBeans = new ArrayList<>();
    /**
     * Built in initView, and getProgramaList asks it for the page to request, so it must exist
     * before loadData runs.
     */
    private AllZhuanLanListAdapter allZhuanLanListAdapter;
    /**
     * Starts empty but is overwritten in init by the "keywords" extra, which is null if the
     * launching intent lacks it.
     */
    private String keywords = "";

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
                .navigationBarEnable(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public void init() {
        keywords = getIntent().getStringExtra("keywords");
        // Runs before loadData, which needs the adapter and StateLayout listener set up here.
        initView();
    }

    @OnClick({R.id.linear_back})
    public void OnClick(final View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                // A true result from AntiShake.check drops the tap so the screen is not finished
                // twice.
                if (AntiShake.check(v.getId()))
                    return;
                AppDroid.getInstance().finishActivity(this);
                break;

            default:
                break;
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_zhuanlan;
    }

    @Override
    public void loadData() {
        // Only the first load shows the loading view; retry, refresh and load-more call
        // getProgramaList directly.
        stateLayout.showLoadingView();
        getProgramaList();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onOptClick(final View v, final Object t) {
        switch (v.getId()) {
            case R.id.linear_details3:
                // No login is required here. t is the tapped position; for example, position 0
                // sends the first entry's programaId and title to ZhuanLanAllClassActivity.
                int position = (int) t;
                int programaId = allZhuanLanListAdapter.getDataSource().get(position).getProgramaId();
                String title = allZhuanLanListAdapter.getDataSource().get(position).getTitle();

                Intent intent = new Intent(AllZhuanLanActivity.this, ZhuanLanAllClassActivity.class);
                intent.putExtra("programaId", programaId);
                intent.putExtra("title", title);
                startActivity(intent);

                break;

            default:
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // Maps adapter state codes 1 to 4 onto the no-network, empty, error and content views. The
        // null checks guard against calls after unbind has cleared stateLayout.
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
    protected void onSuccess(final int id, final InfoResult result) {
        switch (id) {
            case R.id.programaList:
                // Only a running swipe refresh is stopped; load-more responses do not touch it.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // Casts getT() to the bean list the request was built for and passes it, together
                // with the full result, to the adapter.
                programaClassDetailBeans = (List<ProgramaClassDetailBean>) result.getT();
                allZhuanLanListAdapter.addDataSource(programaClassDetailBeans, result);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(final int id, final InfoResult result) {
        switch (id) {
            case R.id.programaList:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // A failed response is handled exactly like a successful one, so the adapter also
                // receives the failed result.
                programaClassDetailBeans = (List<ProgramaClassDetailBean>) result.getT();
                allZhuanLanListAdapter.addDataSource(programaClassDetailBeans, result);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Resets the adapter before fetching, so the page sent by getProgramaList is read from the
        // cleared adapter.
        allZhuanLanListAdapter.reset();
        getProgramaList();
    }

    @Override
    public void onLoadMore() {
        // Requests whatever page the adapter currently reports, without resetting it.
        getProgramaList();
    }

    private void initView() {

        // The StateLayout retry button re-sends the list request; its login callback does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getProgramaList();
            }

            @Override
            public void loginClick() {

            }
        });

        // The pull-load view must hold the recycler and swipe layout before the adapter is set on
        // it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);

        // Rows use item_study_leaf_two, and the activity is passed for both listener arguments,
        // matching the OptListener and DataStateListener it implements.
        allZhuanLanListAdapter = new AllZhuanLanListAdapter(AllZhuanLanActivity.this, R.layout.item_study_leaf_two,
                pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(allZhuanLanListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);


        //设置下拉刷新的按钮的颜色
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置下拉刷新的按钮的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    private void getProgramaList() {
        // Tagged with R.id.programaList so onSuccess and onFail can pick out this response. Each
        // request asks for 20 items per page along with the keywords filter.
        OkEntityListRequest<ProgramaClassDetailBean> request = new OkEntityListRequest<>(R.id.programaList,
                Constants.programaList, ProgramaClassDetailBean.class);
        request.addParams("page", allZhuanLanListAdapter.getPage());
        request.addParams("pageSize", 20);
        request.addParams("keywords", keywords);
        requestOkhttpEntityList(request);
    }

}
