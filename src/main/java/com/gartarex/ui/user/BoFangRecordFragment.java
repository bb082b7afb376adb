/*
 * Shows the user's play history page by page and opens a course detail screen when an entry is
 * tapped. loadData, the state layout's retry, pull-to-refresh and load-more all fetch through
 * getprogramaClassPlayList, which asks for the adapter's current page with 20 items per page. The
 * retry and refresh paths reset the adapter first. Both onSuccess and onFail pass the reply to the
 * adapter's addDataSource. The adapter is given this fragment as its OptListener and
 * DataStateListener, and those callbacks switch the state layout and handle taps.
 */
package com.gartarex.ui.user;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ProgramaClassPlayListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.CoursesDetailsActivity4;
import com.gartarex.ui.user.adapter.BoFangRecordAdapter;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class BoFangRecordFragment extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {


    public static BoFangRecordFragment newInstance() {
        return new BoFangRecordFragment();
    }


    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BoFangRecordAdapter boFangRecordAdapter;
    /**
     * Holds only the most recent page received, because each reply replaces it.
     */
    private List<ProgramaClassPlayListBean> infos = new ArrayList<>();

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Resets the adapter before refetching, in the same way as onRefresh.
                boFangRecordAdapter.reset();
                getprogramaClassPlayList();
            }

            @Override
            public void loginClick() {

            }
        });
        // The swipe gesture is turned off, but the layout is still handed to
        // pullLoadMoreRecyclerView.init together with the recycler view.
        swipeRefreshLayout.setEnabled(false);
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The fragment is passed twice, once as the OptListener and once as the DataStateListener.
        boFangRecordAdapter = new BoFangRecordAdapter(getActivity(), R.layout.item_bofang_record, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(boFangRecordAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    @Override
    public void loadData() {
        // Shows the loading view first, and the adapter then replaces it once a reply arrives.
        stateLayout.showLoadingView();
        getprogramaClassPlayList();
    }



    @Override
    protected void onSuccess(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.programaClassPlayList:
                // Stops the refresh spinner only if one is showing.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The payload is cast unchecked to a list of play records and handed to the
                // adapter together with the whole result.
                infos = (List<ProgramaClassPlayListBean>) result.getT();
                boFangRecordAdapter.addDataSource(infos,result);
                break;
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.programaClassPlayList:
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A failure takes the same path as a success, passing whatever payload the result
                // carries along with the result itself.
                infos = (List<ProgramaClassPlayListBean>) result.getT();
                boFangRecordAdapter.addDataSource(infos,result);
                break;

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bofang_record;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onDataState(int dataState) {
        // Codes 1 to 4 select the no-network, empty, error and content views; any other value
        // leaves the layout unchanged. The null checks cover calls that arrive after unbind has
        // cleared stateLayout.
        switch (dataState) {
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
    public void onOptClick(View view, Object data) {
        switch (view.getId()) {
            case R.id.linear_lay:

                // data carries the tapped row's position, which is used as an index into the
                // adapter's list for both ids.
                int position = (int) data;
                Intent intent = new Intent(getActivity(), CoursesDetailsActivity4.class);
                intent.putExtra("programaId",boFangRecordAdapter.getDataSource().get(position).getProgramaId());
                intent.putExtra("programaClassId",boFangRecordAdapter.getDataSource().get(position).getProgramaClassId());
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取播放记录
     */
    private void getprogramaClassPlayList() {
        OkEntityListRequest<InfoResult<List<ProgramaClassPlayListBean>>> programaClassPlayList = new OkEntityListRequest<>(R.id.programaClassPlayList, Constants.programaClassPlayList, ProgramaClassPlayListBean.class);
        // The page number comes from the adapter, so whether a reset happened before the call
        // decides which page is requested.
        programaClassPlayList.addParams("page", boFangRecordAdapter.getPage());
        programaClassPlayList.addParams("pageSize", 20);
        // The userId parameter is filled with the stored user's business id.
        programaClassPlayList.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
        programaClassPlayList.setHeader(true);
        programaClassPlayList.setType(2);
        requestOkhttpEntityList(programaClassPlayList);
    }

    @Override
    public void onRefresh() {
        boFangRecordAdapter.reset();
        getprogramaClassPlayList();
    }

    @Override
    public void onLoadMore() {
        // No reset happens here, so the adapter's current page is requested and the reply is added
        // through addDataSource.
        getprogramaClassPlayList();
    }
}
