/*
 * Shows a paged list of ShangJInBean records for the logged-in user's business id in a
 * PullLoadMoreRecyclerView wrapped by a StateLayout. init calls initView, which creates the
 * adapter and wires the listeners. loadData then shows the loading view and requests the first
 * page. onLoadMore, onRefresh and the StateLayout retry all send their request through
 * gettixianrecordList, which reads the page number from the adapter, so the adapter must exist
 * before any request. Replies tagged R.id.subscriptionList reach onSuccess or onFail and go to the
 * adapter, which holds this activity as its data-state listener.
 */
package com.gartarex.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ShangJInBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.user.adapter.TiXianRecordAdapter;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class UserTiXianRecordListActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;


    /**
     * Created in initView; every request and refresh path dereferences it, so none of them may run
     * before init.
     */
    private TiXianRecordAdapter tiXianRecordAdapter;
    /**
     * Holds only the latest page from a reply and is replaced on each response, never appended to.
     */
    private List<ShangJInBean> infos = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_tixian_record;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text and dark navigation icons are set so they stay visible on the white
        // navigation bar.
        ImmersionBar.with(this).titleBar(R.id.linear_top)//解决状态栏和布局重叠问题
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void loadData() {
        // The loading view stays until onDataState switches the StateLayout to content, empty,
        // error or no-network.
        stateLayout.showLoadingView();
        gettixianrecordList();
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // When AntiShake.check returns true for this id, the tap is ignored and the
                // activity stays open.
                if (AntiShake.check(view.getId())) {
                    break;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public void onDataState(int failed) {
        // Maps the state code to a StateLayout view: 1 is no network, 2 is empty, 3 is error and 4
        // is content; any other value changes nothing. The null checks cover calls that arrive
        // after unbind has cleared stateLayout.
        switch (failed) {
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
            default:
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {

    }

    @Override
    public void onRefresh() {
        // The reset runs before the request, so the page number read in gettixianrecordList is the
        // one left after the reset.
        tiXianRecordAdapter.reset();
        gettixianrecordList();
    }

    @Override
    public void onLoadMore() {
        // There is no reset here, so this requests whatever page the adapter currently reports.
        gettixianrecordList();
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        // Only replies carrying the request id set in gettixianrecordList are handled; other ids
        // are ignored.
        if (requestId == R.id.subscriptionList) {
            // Stops the refresh spinner only if it is showing.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            infos = (List<ShangJInBean>) result.getT();
            tiXianRecordAdapter.addDataSource(infos, result);
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        if (requestId == R.id.subscriptionList) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // A failure takes the same path as a success: the adapter gets result.getT() together
            // with the whole result and handles the failed state itself.
            infos = (List<ShangJInBean>) result.getT();
            tiXianRecordAdapter.addDataSource(infos, result);
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // The StateLayout retry button resets paging and reloads, the same way onRefresh does.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {

            @Override
            public void refreshClick() {

                tiXianRecordAdapter.reset();
                gettixianrecordList();
            }

            @Override
            public void loginClick() {

            }
        });
        swipeRefreshLayout.setEnabled(false);
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // This activity is passed in both as OptListener, whose onOptClick does nothing, and as
        // DataStateListener.
        tiXianRecordAdapter = new TiXianRecordAdapter(this, R.layout.item_tixian_record, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(tiXianRecordAdapter);
        // The pull view calls this activity's onRefresh and onLoadMore.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    private void gettixianrecordList() {
        // The request id R.id.subscriptionList ties the reply back to onSuccess and onFail, and
        // results are parsed as ShangJInBean.
        OkEntityListRequest<ShangJInBean> okRequest = new OkEntityListRequest<>(R.id.subscriptionList, Constants.subscriptionList, ShangJInBean.class);
        // Sends the adapter's page with 20 items per page, operation 1, and userId set to the
        // logged-in user's business id.
        okRequest.addParams("page", tiXianRecordAdapter.getPage());
        okRequest.addParams("pageSize", 20);
        okRequest.addParams("operation", 1);
        okRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
        okRequest.setHeader(true);
        okRequest.setType(2);
        requestOkhttpEntityList(okRequest);
    }
}
