/*
 * Lists the user's collected classes through PullLoadMoreRecyclerView and ShouCangAdapter. Each
 * page of 20 is requested with the adapter's current page number, and every answer, success or
 * failure, is handed to the adapter. flag switches between browsing, where a row's details area
 * opens the course page, and manage mode, where taps tick rows and the delete button sends one
 * uncollect request per ticked row. pending counts those requests. Only when the last one answers
 * does the progress dialog close and onRefresh reset the adapter and refetch. A flag-32 message
 * triggers the same reload.
 */
package com.gartarex.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.CollectListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.CoursesDetailsActivity4;
import com.gartarex.ui.user.adapter.ShouCangAdapter;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏: the user's collected classes, 20 per page (third tab of UserClassActivity). In manage mode
 * (setFlag(2)) rows are ticked and the ticked ones are uncollected with collectProgramaClass.
 */
public class ShouCangFragment extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private ShouCangAdapter shouCangAdapter;
    private int flag = 1;//1 normal, 2 manage
    /**
     * Uncollect requests still unanswered; the list reloads when the last one answers.
     */
    private int pending;

    public static ShouCangFragment newInstance() {
        return new ShouCangFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shou_cang;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // The retry button on the state layout reloads through onRefresh. The login callback does
        // nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                onRefresh();
            }

            @Override
            public void loginClick() {

            }
        });
        // Swipe-to-refresh is turned off, so the list reloads from the retry button, a flag-32
        // message or a finished batch of uncollects.
        swipeRefreshLayout.setEnabled(false);
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The fragment is passed twice because it implements both OptListener and
        // DataStateListener.
        shouCangAdapter = new ShouCangAdapter(getActivity(), R.layout.item_shou_cang, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(shouCangAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Must run after the adapter exists; otherwise setFlag returns early and the bottom bar
        // keeps the visibility set in the layout.
        setFlag(flag);
    }

    @Override
    public void loadData() {
        // Shows the loading view before the first request. onDataState swaps it for the matching
        // view once a state is reported.
        stateLayout.showLoadingView();
        getCollectList();
    }

    /**
     * 1 leaves manage mode and clears the ticks, 2 enters it. Called by UserClassActivity's
     * "管理/完成" button; a flag set before the view exists is applied in init.
     */
    public void setFlag(int flag) {
        this.flag = flag;
        if (shouCangAdapter == null) {
            return;
        }
        shouCangAdapter.setEdit(flag == 2);
        // Any flag other than 2, not only 1, clears every tick, so a later manage session starts
        // with nothing selected.
        if (flag != 2) {
            for (CollectListBean bean : shouCangAdapter.getDataSource()) {
                bean.setSelect(false);
            }
        }
        linearBottom.setVisibility(flag == 2 ? View.VISIBLE : View.GONE);
        // A full rebind, so every row redraws its edit controls and tick state.
        shouCangAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOptClick(View view, Object object) {
        // The object is unboxed as the row position; anything other than an Integer throws
        // ClassCastException here.
        int position = (int) object;
        CollectListBean bean = shouCangAdapter.getDataSource().get(position);
        // In manage mode, a tap on any view of the row toggles its tick. Outside manage mode, only
        // linear_operate toggles it, and linear_details3 opens the course page.
        if (view.getId() == R.id.linear_operate || shouCangAdapter.isEdit()) {
            bean.setSelect(!bean.isSelect());
            shouCangAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.linear_details3) {
            // flag 2: the course page posts flag 32 on leaving when its collect state changed.
            Intent intent = new Intent(getActivity(), CoursesDetailsActivity4.class);
            intent.putExtra("programaId", bean.getProgramaId());
            intent.putExtra("programaClassId", bean.getProgramaClassId());
            intent.putExtra("flag", 2);
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_delete})
    public void OnClick(View view) {
        // Ignored while an earlier batch is still unanswered, so ticked rows are not sent a second
        // time before the list reloads.
        if (AntiShake.check(view.getId()) || pending > 0) {
            return;
        }
        // pending is raised before each request is sent, which lets uncollectAnswered tell which
        // answer is the last of this batch.
        for (CollectListBean bean : shouCangAdapter.getDataSource()) {
            if (bean.isSelect()) {
                pending++;
                OkSimpleRequest request = new OkSimpleRequest(R.id.collectProgramaClass, Constants.collectProgramaClass);
                request.addParams("programaClassId", bean.getProgramaClassId());
                request.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
                request.addParams("approveStatus", 0);
                request.setHeader(true);
                request.setType(2);
                requestOkhttpSimple(request);
            }
        }
        // With nothing ticked, no request goes out and pending stays 0, so only the toast appears
        // and no progress dialog opens.
        if (pending == 0) {
            showToast("请选择要取消收藏的课程");
        } else {
            showProgress("正在取消收藏...");
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlag() == 32) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // reset comes first because getCollectList takes its page number from the adapter.
        shouCangAdapter.reset();
        getCollectList();
    }

    @Override
    public void onLoadMore() {
        getCollectList();
    }

    @Override
    public void onDataState(int state) {
        // Guards against a state report that arrives after unbind has set stateLayout to null.
        if (stateLayout == null) {
            return;
        }
        switch (state) {
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.collectList:
                // Success and failure both pass the whole InfoResult to addDataSource, so paging
                // and empty or error handling stay in the adapter.
                shouCangAdapter.addDataSource((List<CollectListBean>) result.getT(), result);
                break;
            case R.id.collectProgramaClass:
                uncollectAnswered();
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.collectList:
                shouCangAdapter.addDataSource((List<CollectListBean>) result.getT(), result);
                break;
            // A failed uncollect still counts as answered. Without this, pending would never reach
            // 0 and the delete button would stay blocked.
            case R.id.collectProgramaClass:
                showToast(result.getDesc());
                uncollectAnswered();
                break;
        }
    }

    private void uncollectAnswered() {
        // Example: with 3 requests, the answers take pending from 3 to 2, to 1, to 0. Only the
        // third answer hides the dialog and refreshes the list, whatever order the answers arrive
        // in.
        if (--pending == 0) {
            hideProgress();
            onRefresh();
        }
    }

    /**
     * Also serves onLoadMore. The page number comes from the adapter rather than from a field
     * here.
     */
    private void getCollectList() {//收藏记录
        OkEntityListRequest<CollectListBean> request = new OkEntityListRequest(R.id.collectList, Constants.collectList, CollectListBean.class);
        request.addParams("page", shouCangAdapter.getPage());
        request.addParams("pageSize", 20);
        request.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntityList(request);
    }
}
