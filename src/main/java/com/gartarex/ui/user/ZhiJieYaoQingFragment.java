/*
 * Shows a paged list of invite records fetched from the selectInviteList endpoint, and lets the
 * user copy a record's phone number and call it. loadData shows the loading view and requests a
 * page. Pull-to-load-more, onRefresh and the state layout's retry button also go through
 * getyaoqingrecordList, which reads the page number from the adapter. Responses arrive in
 * onSuccess or onFail under the R.id.selectInviteList request id and are handed to the adapter,
 * while onDataState maps state codes to state views. Tapping a record copies its phone into the
 * call field and the clipboard, then asks for CALL_PHONE before a confirm dialog dials.
 */
package com.gartarex.ui.user;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.YaoQingRecordBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.permission.RxPermissions;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.user.adapter.YaoQingRecordAdapter;
import com.gartarex.utils.Constants;
import com.gartarex.utils.PermissionUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 直接邀请
 *
 */
public class ZhiJieYaoQingFragment extends BaseFragment implements OptListener, DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Each response's list replaces this field; it is not accumulated here.
     */
    private List<YaoQingRecordBean> infos = new ArrayList<>();
    private YaoQingRecordAdapter yaoQingRecordAdapter;
    /**
     * Sent as the keywords parameter. Nothing in this class changes it from its initial value.
     */
    private String keywords = "";
    /**
     * Only the phone-call permission is requested before dialing.
     */
    private static final String[] permissionsGroup = {Manifest.permission.CALL_PHONE};
    /**
     * Number set in onOptClick and read later by the dialog's confirm button, so it must be set
     * before dialogPhone runs.
     */
    private String call ="";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.loadMoreLayout)
    LinearLayout loadMoreLayout;

    public static ZhiJieYaoQingFragment newInstance() {
        ZhiJieYaoQingFragment fragment = new ZhiJieYaoQingFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zhijie_yaoqing;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void loadData() {
        stateLayout.showLoadingView();
        getyaoqingrecordList();
    }

    @Override
    public void onOptClick(View v, Object obj) {
        // obj must be a boxed Integer row position, otherwise the cast throws ClassCastException.
        // It then indexes the adapter's data source.
        int pos = (int) obj;
        YaoQingRecordBean infoBean = yaoQingRecordAdapter.getDataSource().get(pos);
        switch (v.getId()) {
            case R.id.linear_lay://...复制
                // The number goes to the clipboard even when it is empty; only a non-empty number
                // leads on to the permission request and the call dialog.
                call = infoBean.getPhone();
                ClipboardManager copy = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                copy.setText(call);
               if(!TextUtils.isEmpty(call)){
                    rxPermissionPhone();
               }
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // The codes map as follows: 4 shows content, 3 shows the error view, 2 shows the empty
        // view and 1 shows the no-network view. Any other code leaves the view unchanged, and the
        // null checks cover a callback arriving after the bound views are cleared.
        switch (state) {
            case 4:
                if (stateLayout != null)
                    stateLayout.showContentView();
                break;
            case 3:
                if (stateLayout != null)
                    stateLayout.showErrorView();
                break;
            case 2:
                if (stateLayout != null)
                    stateLayout.showEmptyView();
                break;
            case 1:
                if (stateLayout != null)
                    stateLayout.showNoNetworkView();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The adapter is reset first, so getyaoqingrecordList reads its page number after the
        // reset.
        yaoQingRecordAdapter.reset();
        getyaoqingrecordList();
    }

    @Override
    public void onLoadMore() {
        getyaoqingrecordList();
    }

    @Override
    protected void onSuccess(int requestId, InfoResult root) {
        switch (requestId) {
            case R.id.selectInviteList:
                // Stops the spinner if it is showing, before the result is handed on.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // This is an unchecked cast of the list the OkEntityListRequest parsed as
                // YaoQingRecordBean. The adapter also receives root itself.
                infos = (List<YaoQingRecordBean>) root.getT();
                yaoQingRecordAdapter.addDataSource(infos, root);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onFail(int requestId, InfoResult root) {
        switch (requestId) {
            case R.id.selectInviteList:
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // Failure is handled the same way as success, so the adapter gets root, and
                // whatever list getT holds, on failure too.
                infos = (List<YaoQingRecordBean>) root.getT();
                yaoQingRecordAdapter.addDataSource(infos, root);
                break;
            default:
                break;
        }
    }

    private void initView() {
        // The retry button on the state views reloads from a reset adapter, like onRefresh.
        // loginClick does nothing here.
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

        // The pull-down gesture is turned off, but the layout is still passed to
        // pullLoadMoreRecyclerView.init and its colours are set below.
        swipeRefreshLayout.setEnabled(false);
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The adapter receives this fragment twice, matching the OptListener and DataStateListener
        // interfaces the fragment implements.
        yaoQingRecordAdapter = new YaoQingRecordAdapter(getActivity(),
                R.layout.item_yaoqing_record, pullLoadMoreRecyclerView, 1,this, this);
        // init must run before the adapter and listener are attached, because both calls go to the
        // same pullLoadMoreRecyclerView.
        pullLoadMoreRecyclerView.setAdapterTwo(yaoQingRecordAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent,
                R.color.colorAccent);
    }

    private void rxPermissionPhone() {
        // The Boolean is true when the permission is granted.
        new RxPermissions(getActivity()).request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            dialogPhone();
                        } else {
                            // On denial, a toast is shown and PermissionUtil.gotoPermission is
                            // called with the activity; no call is placed.
                            showToast("开电话访问权限");
                            PermissionUtil.gotoPermission(getActivity());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    private void getyaoqingrecordList() {
        // The response is parsed into YaoQingRecordBean and delivered to onSuccess or onFail under
        // the R.id.selectInviteList id.
        OkEntityListRequest okhttpRequest = new OkEntityListRequest<>(R.id.selectInviteList, Constants
                .selectInviteList, YaoQingRecordBean.class);
        // The page number comes from the adapter, with 20 rows per page.
        okhttpRequest.addParams("page", yaoQingRecordAdapter.getPage());
        okhttpRequest.addParams("pageSize", 20);
        okhttpRequest.addParams("keywords", keywords);
        okhttpRequest.addParams("gradeType", 1);
        // businessId is read from the user info held by the AppDroid instance each time a page is
        // requested.
        okhttpRequest.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
        okhttpRequest.setHeader(true);
        requestOkhttpEntityList(okhttpRequest);
    }


    private void dialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_CALL dials directly rather than opening the dialer, which is why
                // CALL_PHONE is checked first and this dialog asks for confirmation.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
