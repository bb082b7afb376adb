/*
 * Shows a per-project list of PerformanceByProjectBean rows for the selected shop and one month,
 * fetched with an OkEntityListRequest tagged R.id.performanceByProject. init takes the month from
 * the arguments when the field is still null and then wires the views. loadData, the state
 * layout's retry button, the swipe gesture and refreshData all send the same request with shopId
 * and monthTime. Replies come back through onSuccess or onFail by that id and go to the adapter,
 * while onDataState picks which StateLayout view is visible. Every request path reads the one
 * monthTime field, so the latest month set is the one sent.
 */
package com.gartarex.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.PerformanceByProjectBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.home.adapter.PerformanceByProjectAdapter;
import com.gartarex.utils.Constants;
import com.gartarex.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class FragmentYeJiProject extends BaseFragment implements OptListener, DataStateListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Replaced by the list from each response rather than filled in; the adapter is first built
     * around this initial empty list.
     */
    private List<PerformanceByProjectBean> infos = new ArrayList<>();
    /**
     * Created in initViews; onSuccess skips the adapter update while it is still null.
     */
    private PerformanceByProjectAdapter performanceByProjectAdapter;
    /**
     * The same key is written in newInstance and read in init, so both must use this constant.
     */
    private static final String ARG_MONTH_TIME = "monthTime";
    /**
     * The month this instance sends. The arguments keep the month it was created with, which
     * YeJiActivity shows again after a recreation.
     */
    private String monthTime;

    /**
     * Stores the month in this instance and its arguments only.
     */
    public static FragmentYeJiProject newInstance(String month) {
        FragmentYeJiProject fragment = new FragmentYeJiProject();
        // Setting the field as well as the arguments makes the month available before init; a
        // fragment recreated by the system has only the arguments, which init falls back to.
        fragment.monthTime = month;
        Bundle args = new Bundle();
        args.putString(ARG_MONTH_TIME, month);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_yeji_project;
    }


    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // The arguments are read only when the field is empty; without the key, getString yields
        // null and the month stays null.
        if (monthTime == null && getArguments() != null) {
            monthTime = getArguments().getString(ARG_MONTH_TIME);
        }
        // initViews creates the adapter that onSuccess and onFail hand the list to.
        initViews();
    }

    @Override
    public void loadData() {
        // The loading view is shown first. When no shop is selected, no request is sent and
        // the empty view replaces it.
        stateLayout.showLoadingView();
        if (AppDroid.getInstance().getShopListBean() != null) {
            // The id R.id.performanceByProject is what onSuccess and onFail switch on to recognise
            // this response.
            OkEntityListRequest<PerformanceByProjectBean> request = new OkEntityListRequest<>(R.id.performanceByProject, Constants.performanceByProject, PerformanceByProjectBean.class);
            request.addParams("shopId", AppDroid.getInstance().getShopListBean().getShopId());
            request.addParams("monthTime", monthTime);
            request.setHeader(true);
            requestOkhttpEntityList(request);
        } else {
            stateLayout.showEmptyView();
        }

    }


    /**
     * Sets the month for this instance, then reloads through loadData, which shows the loading
     * view.
     */
    public void refreshData(String month) {
        // The new month also stays for later swipe and retry refreshes, because
        // getPerformanceByProject reads this same field.
        monthTime = month;
        loadData();
    }


    @Override
    public void onDataState(int state) {
        // Maps a state code to a view: 4 shows content, 2 empty, 3 error and 1 no network; any
        // other code leaves the current view. The null checks cover calls arriving after unbind
        // has cleared the bound views.
        switch (state) {
            case 4:
                if (stateLayout != null) {
                    stateLayout.showContentView();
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
            case 1:
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
                break;

        }
    }

    @Override
    protected void onSuccess(int id, InfoResult info) {
        switch (id) {
            case R.id.performanceByProject:
                // The spinner is stopped only if it is running, so replies to loadData or a retry,
                // where no swipe started, leave it alone.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The unchecked cast holds because the request was built with
                // PerformanceByProjectBean.class; the adapter gets both the list and the whole
                // result.
                infos = (List<PerformanceByProjectBean>) info.getT();
                if (performanceByProjectAdapter != null) {
                    performanceByProjectAdapter.setDataSource(infos, info);
                }
                break;

        }

    }

    @Override
    protected void onFail(int id, InfoResult info) {
        switch (id) {
            case R.id.performanceByProject:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The failed result is passed to the adapter too, together with whatever list getT
                // holds.
                infos = (List<PerformanceByProjectBean>) info.getT();
                performanceByProjectAdapter.setDataSource(infos, info);
                break;

        }

    }


    @Override
    public void onOptClick(View v, Object object) {

    }

    private void initViews() {
        // The retry button and the swipe gesture both refetch through getPerformanceByProject,
        // which, unlike loadData, does not show the loading view first.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {

            @Override
            public void refreshClick() {

                getPerformanceByProject();
            }

            @Override
            public void loginClick() {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getPerformanceByProject();
            }
        });
        // The adapter receives the current infos list and this fragment for both listener
        // parameters.
        performanceByProjectAdapter = new PerformanceByProjectAdapter(getActivity(), infos, R.layout.item_yeji_project, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(performanceByProjectAdapter);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent, R.color.colorAccent);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener
                (new ItemClickSupport.OnItemClickListener() {
                     @Override
                     public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                     }
                 }
                );
    }

    /**
     * Sends the same request as loadData without changing the state layout. With no shop selected
     * it only stops the swipe spinner, so a pull does not leave it turning.
     */
    private void getPerformanceByProject() {
        if (AppDroid.getInstance().getShopListBean() != null) {
            OkEntityListRequest<PerformanceByProjectBean> request = new OkEntityListRequest<>(R.id.performanceByProject, Constants.performanceByProject, PerformanceByProjectBean.class);
            request.addParams("shopId", AppDroid.getInstance().getShopListBean().getShopId());
            request.addParams("monthTime", monthTime);
            request.setHeader(true);
            requestOkhttpEntityList(request);
        } else if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

    }
}
