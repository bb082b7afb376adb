/*
 * Shows a paged list of columns of programaType 2 and opens a column's full class list when a row
 * is tapped. initView wires the state layout, the pull-to-load list and ZhuanLanAdapterOne
 * together. loadData shows the loading view and sends the first request, so it needs initView to
 * have run, because the request reads the adapter's page. getDataDictionary sends whatever page
 * the adapter currently holds. For that reason refresh and retry reset the adapter first, while
 * load-more relies on the list having already moved the page. Replies come back through onSuccess
 * and onFail, and both hand the list and the result to the adapter, which holds this activity as
 * its click and data-state listener.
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
import com.gartarex.bean.LanMuBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.adapter.ZhuanLanAdapterOne;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ClassZhiBoActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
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
     * Created in initView and holds the page number and data source that every request and row tap
     * read, so it is null until init has run.
     */
    private ZhuanLanAdapterOne zhuanLanAdapterOne;
    /**
     * Holds only the latest reply's list; the rows that onOptClick reads come from the adapter's
     * data source.
     */
    private List<LanMuBean> dataBeans = new ArrayList<>();

    /**************************************点击事件**********************************/
    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // A true result from AntiShake.check drops the click, so a quick second tap on
                // back does not finish the activity again.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses dark status-bar font and dark navigation icons on a white navigation bar;
        // linear_top is passed as the title bar so the immersion library can offset it from the
        // status bar.
        ImmersionBar.with(ClassZhiBoActivity.this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xian_xia_class;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Only wires views; the first request comes from loadData.
     */
    @Override
    public void init() {
        initView();
    }

    @Override
    public void loadData() {
        // The loading view goes up before the request so the screen is not blank while the request
        // is in flight.
        stateLayout.showLoadingView();
        getDataDictionary();
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear_details3:
                // The object is the tapped row's position in the adapter's data source, for
                // example 0 for the first column; it must be an Integer or the cast throws.
                int po = (int) object;
                int programaId;
                String title;
                programaId = zhuanLanAdapterOne.getDataSource().get(po).getProgramaId();
                title = zhuanLanAdapterOne.getDataSource().get(po).getTitle();
                // ZhuanLanAllClassActivity receives the column's programaId and title as extras
                // under exactly these keys.
                Intent intent = new Intent(ClassZhiBoActivity.this, ZhuanLanAllClassActivity.class);
                intent.putExtra("programaId", programaId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            default:
        }

    }

    @Override
    public void onRefresh() {
        // reset runs before the request so that getDataDictionary reads the page the adapter holds
        // after resetting, not the next one.
        zhuanLanAdapterOne.reset();
        getDataDictionary();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page, which the list has already raised on the adapter.
        getDataDictionary();
    }

    @Override
    public void onDataState(int flag) {
        // Flags 1 to 4 pick the no-network, empty, error and content views; any other value leaves
        // the layout as it is. The null checks cover a callback that arrives after unbind has
        // cleared the bound views.
        switch (flag) {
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
    protected void onSuccess(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.programaList:
                // getT holds the reply's parsed list; the unchecked cast relies on the request
                // having been built with LanMuBean.class.
                dataBeans = (List<LanMuBean>) infoResult.getT();
                zhuanLanAdapterOne.addDataSource(dataBeans, infoResult);
                break;
            default:

        }

    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.programaList:
                // A failure goes to the same adapter call as a success, with the failed InfoResult
                // alongside whatever list it carries.
                dataBeans = (List<LanMuBean>) infoResult.getT();
                zhuanLanAdapterOne.addDataSource(dataBeans, infoResult);
                break;
            default:

        }

    }

    private void initView() {
        // The state layout's retry restarts from a reset page, just like onRefresh; loginClick
        // does nothing on this screen.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                zhuanLanAdapterOne.reset();
                getDataDictionary();

            }

            @Override
            public void loginClick() {

            }
        });
        // The swipe gesture is turned off, but the layout is still passed to the list's init
        // below.
        swipeRefreshLayout.setEnabled(false);
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The adapter gets this activity as both its option-click listener and its data-state
        // listener, along with the list it pages.
        zhuanLanAdapterOne = new ZhuanLanAdapterOne(this, R.layout.item_class_one, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(zhuanLanAdapterOne);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent, R.color.colorAccent);
    }

    private void getDataDictionary() {
        // One request fetches up to 100 columns of the adapter's page, programaType 2. The reply comes back to
        // onSuccess or onFail keyed by R.id.programaList.
        OkEntityListRequest<LanMuBean> okEntitRequest = new OkEntityListRequest<LanMuBean>(R.id.programaList, Constants.programaList, LanMuBean.class);
        okEntitRequest.addParams("page", zhuanLanAdapterOne.getPage());
        okEntitRequest.addParams("pageSize", 100);
        okEntitRequest.addParams("programaType", 2);
        okEntitRequest.setType(2);
        okEntitRequest.setHeader(true);
        requestOkhttpEntityList(okEntitRequest);
    }

}
