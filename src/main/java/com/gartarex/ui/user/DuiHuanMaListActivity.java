/*
 * Lists the current user's ExchangeListBean records page by page, using the same setup as
 * DingYueFragment: a PullLoadMoreRecyclerView inside a StateLayout, driven by
 * DuiHuanMaListAdapter. loadData shows the loading view and calls exchangeList. Refresh and the
 * StateLayout retry button reset the adapter first, while load-more does not. Replies on
 * R.id.exchangeList, success or failure, go to the adapter's addDataSource, and the adapter
 * reports states back through onDataState.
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
import com.gartarex.bean.ExchangeListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.user.adapter.DuiHuanMaListAdapter;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class DuiHuanMaListActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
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

    private DuiHuanMaListAdapter duiHuanMaListAdapter;
    /**
     * Each reply overwrites this list, so it holds only the last page received.
     */
    private List<ExchangeListBean> infos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_duihuan_list;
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
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the title bar for linear_top and uses dark icons over a white navigation bar.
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
        // exchangeList reads the page from duiHuanMaListAdapter, so initView must run before any
        // request.
        initView();
    }

    @Override
    public void loadData() {
        // The loading view stays until onDataState switches it to another view.
        stateLayout.showLoadingView();
        exchangeList();
    }

    /**
     * Required by OptListener, which the adapter receives; item clicks have no action on this
     * screen.
     */
    @Override
    public void onOptClick(View view, Object o) {

    }

    @Override
    public void onRefresh() {
        // reset runs before the request, so the page sent is whatever reset leaves in the adapter.
        duiHuanMaListAdapter.reset();
        exchangeList();
    }

    @Override
    public void onLoadMore() {
        // No reset here, so the adapter's current page value is sent as it stands.
        exchangeList();
    }

    @Override
    public void onDataState(int i) {
        // Maps the adapter's state code to a view: 4 content, 3 error, 1 no network, 2 empty.
        // Other values change nothing. The null checks guard callbacks that arrive after
        // unbinding.
        switch (i) {
            case 4:
                if (stateLayout != null)
                    stateLayout.showContentView();
                break;
            case 3:
                if (stateLayout != null)
                    stateLayout.showErrorView();
                break;
            case 1:
                if (stateLayout != null)
                    stateLayout.showNoNetworkView();
                break;
            case 2:
                if (stateLayout != null)
                    stateLayout.showEmptyView();
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult info) {
        switch (requestId) {

            case R.id.exchangeList:
                // The spinner is cleared in both branches so it never stays on after a reply.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // This unchecked cast relies on the request built with ExchangeListBean.class
                // putting a List of that type in getT.
                infos = (List<ExchangeListBean>) info.getT();
                duiHuanMaListAdapter.addDataSource(infos,info);
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult info) {
        switch (requestId) {

            case R.id.exchangeList:
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // A failure takes the same addDataSource route as a success and passes the
                // InfoResult along with whatever getT holds.
                infos = (List<ExchangeListBean>) info.getT();
                duiHuanMaListAdapter.addDataSource(infos,info);
                break;
        }
    }

    @OnClick(R.id.linear_back)
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.linear_back:
                // The click is dropped when AntiShake.check returns true for this view id.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    private void initView() {
        // The retry button repeats onRefresh: reset, then fetch. loginClick does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                duiHuanMaListAdapter.reset();
                exchangeList();
            }

            @Override
            public void loginClick() {

            }
        });

        // The swipe gesture is turned off, but the layout is still handed to
        // PullLoadMoreRecyclerView and styled below.
        swipeRefreshLayout.setEnabled(false);
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The activity is passed twice, once for each of its roles as OptListener and
        // DataStateListener.
        duiHuanMaListAdapter = new DuiHuanMaListAdapter(this, R.layout.item_duihuanma, pullLoadMoreRecyclerView, this,this);
        pullLoadMoreRecyclerView.setAdapterTwo(duiHuanMaListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);

    }

    private void exchangeList() {
        // R.id.exchangeList is the id the reply branches switch on. Each page asks for 20 records
        // for the logged-in user's business id.
        OkEntityListRequest<ExchangeListBean> request = new OkEntityListRequest(R.id.exchangeList, Constants.exchangeList, ExchangeListBean.class);
        request.addParams("page", duiHuanMaListAdapter.getPage());
        request.addParams("pageSize",20);
        request.addParams("userId",AppDroid.getInstance().getUserInfo().getBusinessId());
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntityList(request);
    }
}
