/*
 * Shows a paged list of column entries fetched from the server, with a state layout that switches
 * among loading, empty, error, no-network and content views. init reads the extras and builds the
 * list and its adapter; loadData shows the loading view and asks for a page. Every page request
 * goes through getProgramaList, which takes the page number from the adapter, so onRefresh resets
 * the adapter first while onLoadMore simply asks again. Both reply callbacks hand the result to
 * the adapter, which also receives this activity as the listener for row clicks and data-state
 * changes.
 */
package com.gartarex.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.List;

/**
 * 线下课程: columns of the programaType given as extra "typeParameter" (a home function icon of
 * iconType 2; the home tile gives none, and then no type is sent), 20 per page, titled by extra
 * "title". A row opens the column's class list, as in ClassZhiBoActivity.
 */
public class ClassXianXiaActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private ZhuanLanAdapterOne zhuanLanAdapterOne;
    /**
     * 0 is getIntExtra's default when the extra is missing and means no filter, so a real type
     * value of 0 can never be requested.
     */
    private int typeParameter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_class_xian_xia;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .init();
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
    public void init() {
        typeParameter = getIntent().getIntExtra("typeParameter", 0);
        String title = getIntent().getStringExtra("title");
        // A null or empty title leaves whatever text the layout gives tv_title.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The state layout's retry action restarts from the adapter's first page through
        // onRefresh; its login action does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                onRefresh();
            }

            @Override
            public void loginClick() {

            }
        });
        swipeRefreshLayout.setEnabled(false);
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // this is passed twice: as the OptListener that receives row clicks in onOptClick, and as
        // the DataStateListener that receives onDataState.
        zhuanLanAdapterOne = new ZhuanLanAdapterOne(this, R.layout.item_class_one, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(zhuanLanAdapterOne);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        stateLayout.showLoadingView();
        getProgramaList();
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        // Finishes only when AntiShake.check returns false for the back button's id.
        if (view.getId() == R.id.linear_back && !AntiShake.check(view.getId())) {
            AppDroid.getInstance().finishActivity(this);
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        if (view.getId() == R.id.linear_details3) {
            // object is the clicked row's position, cast to int and used as an index into the
            // adapter's list, so it must still be in range when the click arrives.
            LanMuBean bean = zhuanLanAdapterOne.getDataSource().get((int) object);
            Intent intent = new Intent(this, ZhuanLanAllClassActivity.class);
            intent.putExtra("programaId", bean.getProgramaId());
            intent.putExtra("title", bean.getTitle());
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // reset must come before the request, since getProgramaList reads the page number from the
        // adapter.
        zhuanLanAdapterOne.reset();
        getProgramaList();
    }

    @Override
    public void onLoadMore() {
        getProgramaList();
    }

    @Override
    public void onDataState(int flag) {
        // stateLayout is null once the bindings are cleared, so a late state report is ignored.
        if (stateLayout == null) {
            return;
        }
        // Only flags 1 to 4 change the view; any other value leaves the current state shown.
        switch (flag) {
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
    protected void onSuccess(int requestId, InfoResult infoResult) {
        if (requestId == R.id.programaList) {
            zhuanLanAdapterOne.addDataSource((List<LanMuBean>) infoResult.getT(), infoResult);
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        // Failures go through the same addDataSource call as successes, so the adapter alone
        // decides how a failed page is shown.
        if (requestId == R.id.programaList) {
            zhuanLanAdapterOne.addDataSource((List<LanMuBean>) infoResult.getT(), infoResult);
        }
    }

    private void getProgramaList() {
        // The request id R.id.programaList is what onSuccess and onFail match to recognise this
        // reply.
        OkEntityListRequest<LanMuBean> request = new OkEntityListRequest<LanMuBean>(R.id.programaList, Constants.programaList, LanMuBean.class);
        request.addParams("page", zhuanLanAdapterOne.getPage());
        request.addParams("pageSize", 20);
        // For example, with typeParameter 3 the request carries page, pageSize 20 and programaType
        // 3; with 0 it carries only page and pageSize.
        if (typeParameter != 0) {
            request.addParams("programaType", typeParameter);
        }
        request.setType(2);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }
}
