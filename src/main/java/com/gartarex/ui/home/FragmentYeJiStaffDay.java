/*
 * Shows one day's per-person performance list in a RecyclerView, inside a SwipeRefreshLayout and a
 * StateLayout. newInstance stores the day. init restores the day if needed and wires the listeners
 * and the adapter. loadData and refreshData then send a request tagged R.id.performanceByPersonnel
 * with the current shop id and day. onSuccess and onFail filter on that tag, stop the pull spinner
 * and hand the returned list and result to the adapter. onDataState switches the StateLayout
 * between no-network, empty, error and content views. When no shop is selected, no request is
 * sent.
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
import com.gartarex.bean.PerformanceByPersonnelBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.home.adapter.PerformanceByPersonnelDayAdapter;
import com.gartarex.utils.Constants;
import com.gartarex.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class FragmentYeJiStaffDay extends BaseFragment implements OptListener, DataStateListener {

    /**
     * Starts as an empty list so the adapter built in initViews gets a non-null list; each
     * response replaces the reference rather than filling it.
     */
    private List<PerformanceByPersonnelBean> infos = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private PerformanceByPersonnelDayAdapter performanceByPersonnelDayAdapter;
    /**
     * The day this instance sends; the arguments keep the day it was created with.
     */
    private String dayTime;

    /**
     * Stores the day in this instance and its arguments only.
     */
    public static FragmentYeJiStaffDay newInstance(String day) {
        FragmentYeJiStaffDay fragment = new FragmentYeJiStaffDay();
        fragment.dayTime = day;
        Bundle args = new Bundle();
        // The key "dayTime" must match the one init reads back when the field is null, as it is
        // after the system recreates the fragment.
        args.putString("dayTime", day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_yeji_staff;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // The arguments are read only when the field is still null, so a day already set by
        // newInstance or refreshData wins over the stored argument.
        if (dayTime == null && getArguments() != null) {
            dayTime = getArguments().getString("dayTime");
        }
        // initViews dereferences recyclerView, swipeRefreshLayout and stateLayout, so init must
        // run once they are bound.
        initViews();
    }

    @Override
    public void loadData() {
        // Apart from the no-shop branch below, only onDataState moves the layout off this loading
        // view.
        stateLayout.showLoadingView();
        if (AppDroid.getInstance().getShopListBean() != null) {
            OkEntityListRequest request = new OkEntityListRequest(R.id.performanceByPersonnel, Constants.performanceByPersonnel, PerformanceByPersonnelBean.class);
            request.addParams("shopId", AppDroid.getInstance().getShopListBean().getShopId());
            request.addParams("dayTime", dayTime);
            request.setHeader(true);
            requestOkhttpEntityList(request);
        } else {
            stateLayout.showEmptyView();
        }
    }

    /**
     * The new day goes only into the field, then a full reload with the loading view runs.
     */
    public void refreshData(String day) {
        dayTime = day;
        loadData();
    }

    @Override
    public void onOptClick(View v, Object o) {

    }

    @Override
    public void onDataState(int i) {
        // Code 1 shows no-network, 2 empty, 3 error and 4 content; any other code leaves the view
        // as it is. Each branch checks stateLayout because unbind sets it to null, and a callback
        // can arrive after that.
        switch (i) {
            case 1:
                if (stateLayout != null)
                    stateLayout.showNoNetworkView();
                break;
            case 3:
                if (stateLayout != null)
                    stateLayout.showErrorView();
                break;
            case 2:
                if (stateLayout != null)
                    stateLayout.showEmptyView();
                break;
            case 4:
                if (stateLayout != null) {
                    stateLayout.showContentView();
                }
                break;
        }
    }

    @Override
    protected void onSuccess(int tag, InfoResult result) {
        // Both request paths use this tag, so responses to any other tag are ignored here.
        if (tag == R.id.performanceByPersonnel) {
            if (swipeRefreshLayout != null) {
                // The spinner runs only when a pull started it; requests from loadData leave it
                // off, so this check is a no-op for them.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            // Unchecked cast of the response payload. The adapter receives both the list and the
            // whole result.
            infos = (List<PerformanceByPersonnelBean>) result.getT();
            if (performanceByPersonnelDayAdapter != null) {
                performanceByPersonnelDayAdapter.setDataSource(infos, result);
            }
        }
    }

    @Override
    protected void onFail(int tag, InfoResult result) {
        if (tag == R.id.performanceByPersonnel) {
            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            // The failure result goes through the same setDataSource call, so the adapter handles
            // both outcomes from one entry point.
            infos = (List<PerformanceByPersonnelBean>) result.getT();
            performanceByPersonnelDayAdapter.setDataSource(infos, result);
        }
    }

    private void initViews() {
        // Retry from the StateLayout re-sends the request without showing the loading view, unlike
        // loadData; loginClick does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getPerformanceByPersonnel();
            }

            @Override
            public void loginClick() {

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPerformanceByPersonnel();
            }
        });
        // The fragment passes itself for both listener parameters, which is how onOptClick and
        // onDataState are reached.
        performanceByPersonnelDayAdapter = new PerformanceByPersonnelDayAdapter(getActivity(), infos, R.layout.item_yeji_personnel, FragmentYeJiStaffDay.this, FragmentYeJiStaffDay.this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(performanceByPersonnelDayAdapter);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // Item clicks are registered but ignored.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }
        });
    }

    /**
     * 获取业绩
     */
    private void getPerformanceByPersonnel() {
        // Same request as loadData, minus the loading view. Without a shop it only stops the
        // spinner, so a pull never leaves it spinning.
        if (AppDroid.getInstance().getShopListBean() != null) {
            OkEntityListRequest request = new OkEntityListRequest(R.id.performanceByPersonnel, Constants.performanceByPersonnel, PerformanceByPersonnelBean.class);
            request.addParams("shopId", AppDroid.getInstance().getShopListBean().getShopId());
            request.addParams("dayTime", dayTime);
            request.setHeader(true);
            requestOkhttpEntityList(request);
        } else if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
