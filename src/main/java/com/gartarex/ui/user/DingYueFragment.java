/*
 * Shows the current user's SubscriptionListBean records page by page in a PullLoadMoreRecyclerView
 * that sits inside a StateLayout. loadData shows the loading view and sends the first request.
 * Load-more, refresh and the StateLayout retry button all end in getsubscriptionList, which asks
 * DingYueAdapter for the page number. Both success and failure replies go to the adapter's
 * addDataSource. The adapter reports back through onDataState, which switches the StateLayout
 * view, and a tap on an item's linear_details3 view opens one of two detail screens depending on
 * its programaId.
 */
package com.gartarex.ui.user;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.SubscriptionListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.CoursesDetailsActivity4;
import com.gartarex.ui.study.DingYueDetailsActivity;
import com.gartarex.ui.user.adapter.DingYueAdapter;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class DingYueFragment extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private DingYueAdapter dingYueAdapter;
    /**
     * Each reply overwrites this list, so it holds only the last page received, not everything the
     * adapter shows.
     */
    private List<SubscriptionListBean> infos = new ArrayList<>();

    public static DingYueFragment newInstance() {
        return new DingYueFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ding_yue;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * getsubscriptionList reads the page from dingYueAdapter, so initView must have created the
     * adapter before any request is sent.
     */
    @Override
    public void init() {
        initView();
    }

    @Override
    public void loadData() {
        // The loading view stays up until onDataState replaces it with the content, error,
        // no-network or empty view.
        stateLayout.showLoadingView();
        getsubscriptionList();
    }

    @Override
    public void onDataState(int i) {
        // Maps the adapter's state code to a view: 4 content, 3 error, 1 no network, 2 empty. Any
        // other value leaves the current view. The null checks cover a callback that arrives after
        // the views were unbound.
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
    public void onOptClick(View view, Object o) {
        // The object passed in is cast to int as the item's adapter position, so any other type
        // would throw ClassCastException.
        switch (view.getId()) {
            case R.id.linear_details3:
                int pos = (int) o;
                int programaId = dingYueAdapter.getDataSource().get(pos).getProgramaId();
                // A nonzero programaId opens CoursesDetailsActivity4 with that id. Zero falls back
                // to DingYueDetailsActivity keyed by subscriptionId. For example, programaId 12
                // opens CoursesDetailsActivity4 with the extra programaId=12.
                if (programaId != 0) {
                    Intent intent = new Intent(getActivity(), CoursesDetailsActivity4.class);
                    intent.putExtra("programaId", programaId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), DingYueDetailsActivity.class);
                    intent.putExtra("subscriptionId", dingYueAdapter.getDataSource().get(pos).getSubscriptionId());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // reset runs before the request, so the page sent is whatever reset leaves in the adapter,
        // not the page the list had reached.
        dingYueAdapter.reset();
        getsubscriptionList();
    }

    @Override
    public void onLoadMore() {
        // No reset here, so the request uses the adapter's current page value as it stands.
        getsubscriptionList();
    }

    @Override
    protected void onSuccess(int requestId, InfoResult info) {
        switch (requestId) {

            case R.id.subscriptionList:
                // The spinner is cleared in both the success and the failure branch, so it does
                // not stay on after a reply.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // This unchecked cast relies on the request built with SubscriptionListBean.class
                // putting a List of that type in getT.
                infos = (List<SubscriptionListBean>) info.getT();
                dingYueAdapter.addDataSource(infos,info);
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult info) {
        switch (requestId) {

            case R.id.subscriptionList:
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // A failure follows the same addDataSource call as a success and passes the
                // InfoResult along with whatever getT holds.
                infos = (List<SubscriptionListBean>) info.getT();
                dingYueAdapter.addDataSource(infos,info);
                break;
        }
    }

    private void initView() {
        // The retry button starts over from a reset adapter, the same as onRefresh. loginClick
        // does nothing on this screen.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                dingYueAdapter.reset();
                getsubscriptionList();
            }

            @Override
            public void loginClick() {

            }
        });

        // The swipe gesture is turned off, but the layout is still handed to
        // PullLoadMoreRecyclerView, and its colours are set below.
        swipeRefreshLayout.setEnabled(false);
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The fragment is passed twice, once for each of its roles as OptListener and
        // DataStateListener.
        dingYueAdapter = new DingYueAdapter(getActivity(), R.layout.item_ding_yue, pullLoadMoreRecyclerView, this,this);
        pullLoadMoreRecyclerView.setAdapterTwo(dingYueAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);


    }

    private void getsubscriptionList() {//订阅记录
        // The request id R.id.subscriptionList is the id onSuccess and onFail switch on. Each page
        // asks for 20 items for the logged-in user's business id.
        OkEntityListRequest<SubscriptionListBean> request = new OkEntityListRequest(R.id.subscriptionList, Constants.subscriptionList, SubscriptionListBean.class);
        request.addParams("page", dingYueAdapter.getPage());
        request.addParams("pageSize",20);
        request.addParams("userId",AppDroid.getInstance().getUserInfo().getBusinessId());
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntityList(request);
    }
}
