/*
 * Shows a paged list of earnings records for the current user's business id, with pages of 20 and
 * a retry action on the state layout. init builds the list and its ShangJinAdapter. loadData then
 * shows the loading view and requests the first page. The adapter supplies the page number for
 * every request, so it must exist before any request is made. Success and failure replies are both
 * matched by the R.id.selectUserEarningsList code and handed to the adapter, while onDataState
 * switches the state layout between its no-network, empty, error and content views.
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
import com.gartarex.ui.user.adapter.ShangJinAdapter;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class UserShangJinRecordListActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener{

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
    /**
     * Holds only the list from the most recent reply. It is replaced, not appended to, on each
     * success or failure, and the adapter receives that same list together with the full result.
     */
    private List<ShangJInBean> infos=new ArrayList<>();
    private ShangJinAdapter shangJinAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarDarkFont(true).navigationBarDarkIcon(true).navigationBarEnable(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_shangjin_record;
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
    public void init() {
        initView();
    }

    @Override
    public void loadData() {
        // The loading view is shown before the first page is requested; within this class only
        // onDataState replaces it with another view.
        stateLayout.showLoadingView();
        getshangjinrecordList();
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_back:
                // AntiShake.check returning true marks a repeated tap on the same view, and that
                // tap is dropped so the screen is not finished twice.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object entity){

    }

    @Override
    public void onDataState(int state) {
        // 1: no network, 2: empty, 3: error, 4: content
        switch (state) {
            case 1: {
                // Each branch checks stateLayout for null because unbinding clears that field, and
                // a reply can still arrive after that.
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
                break;
            }
            case 2: {
                if (stateLayout != null) {
                    stateLayout.showEmptyView();
                }
                break;
            }
            case 3: {
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
                break;
            }
            case 4: {
                if (stateLayout != null) {
                    stateLayout.showContentView();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // The reset comes first so that getshangjinrecordList reads the adapter's page after the
        // reset, not the page reached by earlier loads.
        shangJinAdapter.reset();
        getshangjinrecordList();
    }

    @Override
    public void onLoadMore() {
        // There is no reset here: the request uses whatever page the adapter currently reports, so
        // the adapter decides which page comes next.
        getshangjinrecordList();
    }

    @Override
    protected void onSuccess(int what, InfoResult infoResult){
        switch (what){
            case R.id.selectUserEarningsList:
                // The refresh spinner is stopped before the data is handed over, and isRefreshing
                // is checked first so setRefreshing is only called while a refresh is showing.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // getT is cast to a list without a check, so the reply for this request code must
                // carry a ShangJInBean list or null.
                infos = (List<ShangJInBean>) infoResult.getT();
                shangJinAdapter.addDataSource(infos,infoResult);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult infoResult){
        switch (what){
            case R.id.selectUserEarningsList:
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Failures take the same path as successes, passing the failed result and whatever
                // list it holds, possibly null, to the adapter.
                infos = (List<ShangJInBean>) infoResult.getT();
                shangJinAdapter.addDataSource(infos,infoResult);
                break;
        }
    }

    private void initView() {
        // Retry from the state layout behaves like onRefresh: it resets the adapter, then requests
        // again. loginClick does nothing on this screen.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                shangJinAdapter.reset();
                getshangjinrecordList();
            }
            @Override
            public void loginClick() {

            }
        });
        // The swipe gesture is disabled as the layout is handed to pullLoadMoreRecyclerView; the
        // state layout's retry is the refresh entry point this class wires up.
        swipeRefreshLayout.setEnabled(false);
        pullLoadMoreRecyclerView.init(recyclerView,swipeRefreshLayout);
        // The activity passes itself as context and as both listener arguments. The adapter is
        // created here, and it must exist before loadData runs because every request reads its
        // page.
        shangJinAdapter=new ShangJinAdapter(this,R.layout.item_shangjin_record,pullLoadMoreRecyclerView,this,this);
        pullLoadMoreRecyclerView.setAdapterTwo(shangJinAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,R.color.colorAccent,R.color.colorAccent);
    }

    private void getshangjinrecordList() {
        // The R.id.selectUserEarningsList code travels with the request and comes back as the what
        // argument of onSuccess and onFail, which is how replies are matched to this request.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest<ShangJInBean>(R.id.selectUserEarningsList, Constants.selectUserEarningsList, ShangJInBean.class);
        okEntityListRequest.addParams("page", shangJinAdapter.getPage());
        okEntityListRequest.addParams("pageSize", 20);
        // userId is the business id of the user held by AppDroid, so getUserInfo must return a
        // user here or this line throws.
        okEntityListRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
        okEntityListRequest.setHeader(true);
        okEntityListRequest.setType(2);
        requestOkhttpEntityList(okEntityListRequest);
    }
}
