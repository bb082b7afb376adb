/*
 * Lists YaoQingRecordBean records for the logged-in user's business id, page by page, in a
 * PullLoadMoreRecyclerView inside a StateLayout, with a search button that opens
 * UserSearchYaoQingActivity. initView creates the adapter and listeners first. loadData then shows
 * the loading view and requests the first page through getyaoqingrecordList, which also serves
 * refresh, retry and load-more. Replies tagged R.id.selectInviteList go to the adapter from both
 * onSuccess and onFail. A permission callback for request code 100 opens a confirmation dialog
 * that, on confirm, places a call to the number in call.
 */
package com.gartarex.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.YaoQingRecordBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.user.adapter.YaoQingRecordAdapter;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionSuccess;

public class UserYaoQing2Activity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;

    private YaoQingRecordAdapter yaoQingRecordAdapter;
    private List<YaoQingRecordBean> infos = new ArrayList<>();
    private String keywords = "";//搜索关键字
    /**
     * Number appended to tel: in dialogPhone to build the call URI.
     */
    private String call;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_yao_qing2;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top)//解决状态栏和布局重叠问题
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void loadData() {
        // Shows the loading view until onDataState replaces it, then requests the first page.
        stateLayout.showLoadingView();
        getyaoqingrecordList();
    }

    @Override
    public void onOptClick(View view, Object object) {

    }

    @OnClick({R.id.linear_back, R.id.linear_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_search:
                // Ignored when AntiShake.check reports a repeated tap on this id.
                if (AntiShake.check(view.getId())) {
                    break;
                }
                Intent intent = new Intent(UserYaoQing2Activity.this, UserSearchYaoQingActivity.class);
                // The search screen receives gradeType 1, the same value that getyaoqingrecordList
                // sends, and type 1.
                intent.putExtra("gradeType", 1);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.linear_back:
                if (AntiShake.check(view.getId())) {
                    break;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The adapter is reset before the request, so the page number read in getyaoqingrecordList
        // is the one left after the reset.
        yaoQingRecordAdapter.reset();
        getyaoqingrecordList();
    }

    @Override
    public void onLoadMore() {
        // No reset here; this requests the page the adapter currently reports.
        getyaoqingrecordList();
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        // Only replies carrying the id set in getyaoqingrecordList are handled; any other id
        // passes through untouched.
        if (requestId == R.id.selectInviteList) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            infos = (List<YaoQingRecordBean>) result.getT();
            yaoQingRecordAdapter.addDataSource(infos, result);
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        if (requestId == R.id.selectInviteList) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // A failed reply reaches the adapter exactly as a success does, with the result
            // attached, so the adapter deals with the failure.
            infos = (List<YaoQingRecordBean>) result.getT();
            yaoQingRecordAdapter.addDataSource(infos, result);
        }
    }

    @Override
    public void onDataState(int failed) {
        // Code 1 shows no network, 2 empty, 3 error and 4 content; other values are ignored. The
        // null checks cover calls made after unbind has cleared stateLayout.
        switch (failed) {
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
            default:
                break;
        }
    }

    private void initView() {
        // The StateLayout retry button resets paging and reloads, the same as onRefresh.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {

            @Override
            public void refreshClick() {

                yaoQingRecordAdapter.reset();
                getyaoqingrecordList();
            }

            @Override
            public void loginClick() {

            }
        });
        swipeRefreshLayout.setEnabled(false);
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // Passes 1 as an extra constructor argument, the same value sent as gradeType. This
        // activity serves as OptListener, whose onOptClick is empty, and as DataStateListener.
        yaoQingRecordAdapter = new YaoQingRecordAdapter(this, R.layout.item_yaoqing_record, pullLoadMoreRecyclerView, 1, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(yaoQingRecordAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    private void getyaoqingrecordList() {
        // The id R.id.selectInviteList routes the reply to onSuccess and onFail, and entities are
        // parsed as YaoQingRecordBean.
        OkEntityListRequest<YaoQingRecordBean> okRequest = new OkEntityListRequest<>(R.id.selectInviteList, Constants.selectInviteList, YaoQingRecordBean.class);
        // Sends 20 items per page, with the page number taken from the adapter, so a reset just
        // before the call changes which page is requested.
        okRequest.addParams("page", yaoQingRecordAdapter.getPage());
        okRequest.addParams("pageSize", 20);
        okRequest.addParams("keywords", keywords);
        okRequest.addParams("gradeType", 1);
        okRequest.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
        okRequest.setHeader(true);
        requestOkhttpEntityList(okRequest);
    }

    /**
     * PermissionGen calls this when permission request code 100 is granted; this is the only path
     * shown that opens the call dialog.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        dialogPhone();
    }

    private void dialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // ACTION_CALL places the call directly and needs the CALL_PHONE permission, which
                // is why it is reached only through the code-100 permission callback and a user
                // confirmation.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
