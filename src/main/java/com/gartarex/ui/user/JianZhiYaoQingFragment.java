/*
 * Shows a paged list of invite records from the server and lets the user copy a record's phone
 * number and call it. init builds the list, adapter and listeners; loadData shows the loading view
 * and sends the first request; refresh and load-more send further requests whose page number comes
 * from the adapter. Responses come back through onSuccess or onFail, keyed by
 * R.id.selectInviteList, and both pass the list and result to the adapter. Tapping a row copies
 * its phone number to the clipboard, requests the call permission, then asks for confirmation
 * before dialling the number held in the shared call field.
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

import androidx.annotation.NonNull;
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

public class JianZhiYaoQingFragment extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * The only permission requested before dialling is CALL_PHONE.
     */
    private static final String[] permissionsGroup = {Manifest.permission.CALL_PHONE};
    /**
     * Phone number of the most recently tapped row, written in onOptClick and read when the
     * dialog's confirm button is pressed, so it holds whichever row was tapped last at that
     * moment.
     */
    private String call;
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

    /**
     * Replaced on each response with that response's list just before it is handed to the adapter;
     * the adapter's own data source is what rows are read from.
     */
    private List<YaoQingRecordBean> infos = new ArrayList<>();
    private YaoQingRecordAdapter yaoQingRecordAdapter;
    /**
     * Sent as the keywords parameter on every request; nothing in this class changes it from its
     * initial value.
     */
    private String keywords = "";

    public static JianZhiYaoQingFragment newInstance() {
        return new JianZhiYaoQingFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_jianzhi_yaoqing;
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void loadData() {
        // The loading view comes first; the request then reads the adapter's page, so init must
        // already have created the adapter or this call throws.
        stateLayout.showLoadingView();
        getyaoqingrecordList();
    }

    @Override
    public void onOptClick(View view, Object obj) {
        // The adapter passes the row position as obj, and it indexes the adapter's data source
        // rather than infos, which holds only the latest response's list.
        int position = (int) obj;
        YaoQingRecordBean yaoQingRecordBean = yaoQingRecordAdapter.getDataSource().get(position);
        switch (view.getId()) {
            case R.id.linear_lay:
                call = yaoQingRecordBean.getPhone();
                ClipboardManager cm = (ClipboardManager) getActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // The number is copied to the clipboard even when empty; only a non-empty number
                // goes on to the permission request and the call dialog.
                cm.setText(call);
                if (!TextUtils.isEmpty(call)) {
                    rxPermissionPhone();
                }
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // Maps the adapter's state codes to views: 1 no network, 2 empty, 3 error, 4 content; any
        // other code changes nothing. The null checks cover a callback that arrives after unbind
        // has set stateLayout to null.
        switch (state) {
            case 3:
                if (null != stateLayout)
                    stateLayout.showErrorView();
                break;
            case 2:
                if (null != stateLayout)
                    stateLayout.showEmptyView();
                break;
            case 1:
                if (null != stateLayout)
                    stateLayout.showNoNetworkView();
                break;
            case 4:
                if (null != stateLayout)
                    stateLayout.showContentView();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reset runs before the request so that the page read in getyaoqingrecordList reflects the
        // adapter's reset state.
        yaoQingRecordAdapter.reset();
        getyaoqingrecordList();
    }

    @Override
    public void onLoadMore() {
        // No reset here, so the request uses whatever page the adapter currently reports.
        getyaoqingrecordList();
    }

    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.selectInviteList:
                // Stops the pull-to-refresh spinner if one is showing for this request.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                infos = (List) result.getT();
                yaoQingRecordAdapter.addDataSource(infos, result);
                break;

        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        switch (id) {
            case R.id.selectInviteList:
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Failure takes the same path as success, so the adapter receives the failed
                // result along with whatever list it carries.
                infos = (List) result.getT();
                yaoQingRecordAdapter.addDataSource(infos, result);
                break;

        }
    }

    private void initView() {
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
        // Pull-to-refresh starts disabled; the layout is then handed to
        // PullLoadMoreRecyclerView.init along with the RecyclerView.
        swipeRefreshLayout.setEnabled(false);
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // This fragment is passed for both trailing arguments; it implements OptListener and
        // DataStateListener, whose callbacks are onOptClick and onDataState.
        yaoQingRecordAdapter = new YaoQingRecordAdapter(getActivity(), R.layout.item_yaoqing_record, pullLoadMoreRecyclerView, 2, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(yaoQingRecordAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    private void getyaoqingrecordList() {
        // The id R.id.selectInviteList is what onSuccess and onFail switch on to recognise this
        // response.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.selectInviteList, Constants.selectInviteList, YaoQingRecordBean.class);
        // 20 rows are asked for per page, and businessId is read from the logged-in user in
        // AppDroid, so getUserInfo() must return a user here or this throws.
        okEntityListRequest.addParams("page", yaoQingRecordAdapter.getPage());
        okEntityListRequest.addParams("pageSize", 20);
        okEntityListRequest.addParams("gradeType", 2);
        okEntityListRequest.addParams("keywords", keywords);
        okEntityListRequest.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * 申请开启拨打电话
     */
    private void rxPermissionPhone() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean granted) {
                        // On grant the confirmation dialog opens; on refusal a toast asks for the
                        // phone permission and PermissionUtil.gotoPermission is called with the
                        // activity.
                        if (granted) {
                            //用户同意拨打电话权限
                            dialogPhone();
                        } else {
                            //用户拒绝拨打电话权限
                            showToast("开启电话访问权限");
                            PermissionUtil.gotoPermission(getActivity());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void dialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_CALL places the call directly, which is why the permission grant and this
                // confirmation come first; the number is taken from call at the moment of the
                // click.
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
