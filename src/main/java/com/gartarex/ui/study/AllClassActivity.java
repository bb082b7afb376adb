/*
 * Shows a paged, pull-to-refresh list of class entries that match a keyword passed in by the
 * caller, and opens a class's detail screen when an entry is tapped. init reads the keyword and
 * wires the StateLayout, PullLoadMoreRecyclerView and AllClassListAdapter together. loadData then
 * shows the loading view and sends the first request. Every page is fetched by
 * getProgramaClassList using the adapter's current page. Both success and failure responses are
 * handed to the adapter, which receives this activity for its callbacks, and onDataState switches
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
import com.gartarex.ui.study.adapter.AllClassListAdapter;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class AllClassActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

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
     * Holds the last page taken from a response. Each onSuccess or onFail replaces it, and clicks
     * index into the adapter's data source, not into this list.
     */
    private List<ProgramaClassDetailBean> programaClassDetailBeans = new ArrayList<>();
    /**
     * Created in initView. getProgramaClassList reads its page, so no request may be sent before
     * init has run.
     */
    private AllClassListAdapter allClassListAdapter;
    /**
     * Sent with every request as the keywords filter. init replaces the empty default with the
     * intent's "keywords" extra, which is null when the caller did not supply one.
     */
    private String keywords = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the linear_top bar below the status bar and uses dark status and navigation icons
        // on a white navigation bar.
        ImmersionBar.with(this).titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public void init() {
        keywords = getIntent().getStringExtra("keywords");
        // Must run before loadData, which relies on the adapter created in initView.
        initView();
    }

    @OnClick({R.id.linear_back})
    public void OnClick(final View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                // When AntiShake.check returns true for this view id, the click is dropped and the
                // activity is not finished again.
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
        return R.layout.activity_all_class;
    }

    @Override
    public void loadData() {
        // The loading view is shown only for this first load. Pull refresh, load-more and the
        // retry button call getProgramaClassList without it.
        stateLayout.showLoadingView();
        getProgramaClassList();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onOptClick(final View v, final Object t) {
        switch (v.getId()) {
            case R.id.linear_details2:
                if (AntiShake.check(v.getId()))
                    return;

                // Guests are sent to UserLoginActivity with flag 1 instead of the detail screen,
                // and the tapped entry is not passed along.
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(AllClassActivity.this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    // t carries the adapter position as a boxed Integer. Both ids are read from
                    // the adapter's data source at that position; for example, position 3 forwards
                    // the fourth entry's programaId and programaClassId to
                    // CoursesDetailsActivity4.
                    int position = (int) t;
                    int programaClassId = allClassListAdapter.getDataSource().get(position).getProgramaClassId();
                    int programaId = allClassListAdapter.getDataSource().get(position).getProgramaId();

                    Intent intent = new Intent(AllClassActivity.this, CoursesDetailsActivity4.class);
                    intent.putExtra("programaId", programaId);
                    intent.putExtra("programaClassId", programaClassId);
                    startActivity(intent);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // State codes are 1 no network, 2 empty, 3 error and 4 content; any other value leaves the
        // view unchanged. The null checks cover callbacks that arrive after unbind has cleared
        // stateLayout.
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
            case R.id.programaClassList:
                // Stops the spinner only if a swipe refresh is running; load-more responses leave
                // it alone.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // The unchecked cast relies on the request having been built for
                // ProgramaClassDetailBean items. addDataSource receives the whole result as well
                // as the list.
                programaClassDetailBeans = (List<ProgramaClassDetailBean>) result.getT();
                allClassListAdapter.addDataSource(programaClassDetailBeans, result);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(final int id, final InfoResult result) {
        switch (id) {
            case R.id.programaClassList:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // Failures take the same path as successes: the spinner stops and the adapter
                // receives the failed result along with whatever list getT() holds.
                programaClassDetailBeans = (List<ProgramaClassDetailBean>) result.getT();
                allClassListAdapter.addDataSource(programaClassDetailBeans, result);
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
        // reset() runs before the request, so the page read in getProgramaClassList comes from the
        // cleared adapter state.
        allClassListAdapter.reset();
        getProgramaClassList();
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, this does not reset the adapter first; it simply asks for the page the
        // adapter currently reports.
        getProgramaClassList();
    }

    private void initView() {

        // The StateLayout retry button re-sends the page request, and its login callback is left
        // empty here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getProgramaClassList();
            }

            @Override
            public void loginClick() {

            }
        });

        // The recycler and swipe layout are handed to the pull-load view before the adapter is
        // attached to it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);

        // item_study_leaf_one is the row layout. The activity is passed for both listener
        // arguments, matching the OptListener and DataStateListener it implements.
        allClassListAdapter = new AllClassListAdapter(AllClassActivity.this, R.layout.item_study_leaf_one,
                pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(allClassListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);


        //设置下拉刷新的按钮的颜色
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    private void getProgramaClassList() {
        // Each call builds a fresh request tagged with R.id.programaClassList, which is how
        // onSuccess and onFail recognise its response. The page size is fixed at 20.
        OkEntityListRequest<ProgramaClassDetailBean> request = new OkEntityListRequest<>(R.id.programaClassList,
                Constants.programaClassList, ProgramaClassDetailBean.class);
        request.addParams("page", allClassListAdapter.getPage());
        request.addParams("pageSize", 20);
        request.addParams("keywords", keywords);
        requestOkhttpEntityList(request);
    }

}
