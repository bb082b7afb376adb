/*
 * Lets the user search invitation records by keyword and, in one mode, phone a person from the
 * results. Tapping search with non-empty text sends a list request carrying the keyword, gradeType
 * and the current user's businessId. Both onSuccess and onFail hand the returned list and the
 * whole result to the adapter. When type is 2, tapping a row copies its phone number to the
 * clipboard, stores it in call, asks for the CALL_PHONE permission and then shows a confirm dialog
 * that dials call.
 */
package com.gartarex.ui.user;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.YaoQingRecordBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.permission.RxPermissions;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.user.adapter.SearchYaoQingListAdapter;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.ItemClickSupport;
import com.gartarex.utils.PermissionUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UserSearchYaoQingActivity extends BaseActivity implements OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private SearchYaoQingListAdapter searchYaoQingListAdapter;
    /**
     * Starts empty and is given to the adapter at creation, then replaced by the list each
     * response carries.
     */
    private List<YaoQingRecordBean> infos = new ArrayList<>();
    private String[] permissionsGroup = new String[]{Manifest.permission.CALL_PHONE};
    /**
     * Stays 1 when the intent has no gradeType extra; sent with each search and passed to the
     * adapter's constructor.
     */
    private int gradeType = 1;
    /**
     * Stays 1 when the intent has no type extra; only the value 2 turns on the copy-and-call
     * action for row taps.
     */
    private int type = 1;
    /**
     * Phone number of the last tapped row; the dial dialog's confirm button reads it later, so it
     * must be set before dialogPhone runs.
     */
    private String call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_search_yaoqing;
    }

    @Override
    public void init() {
        // Extras are read before initViews because the adapter is built with gradeType; reading
        // them afterwards would leave the adapter on the default.
        type = getIntent().getIntExtra("type", type);
        gradeType = getIntent().getIntExtra("gradeType", gradeType);
        initViews();
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back, R.id.tv_search})
    public void OnClick(View v) {
        // Each case returns early when AntiShake.check flags a repeat tap on the same view id.
        switch (v.getId()) {
            case R.id.linear_back:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.tv_search:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // Empty text only shows a toast and sends nothing; otherwise the progress shown
                // here is hidden again in onSuccess or onFail.
                if (TextUtils.isEmpty(et.getText().toString())) {
                    showToast("请输入搜索内容");
                } else {
                    showProgress("正在搜索...");
                    getyaoqingrecordList();
                }
                break;
        }
    }
    @Override
    public void onOptClick(View view, Object object) {
        // The adapter reports the row position as the object, so anything other than an Integer
        // fails this cast.
        int position = (int) object;
        YaoQingRecordBean bean = searchYaoQingListAdapter.getDataSource().get(position);
        if (view.getId() == R.id.linear_lay) {
            if (type == 2) {
                call = bean.getPhone();
                ClipboardManager cmb = (ClipboardManager) this
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard gets the number even when it is empty, but the permission request
                // and dial dialog follow only for a non-empty number.
                cmb.setText(call);
                if (!TextUtils.isEmpty(call)) {
                    rxPermissionPhone();
                }
            }
        }
    }


    @Override
    public void onDataState(int state) {

    }

    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {
        // Responses for other request ids are ignored, so only the search started by
        // getyaoqingrecordList updates the list.
        if (requestId == R.id.selectInviteList) {
            hideProgress();
            infos = (List<YaoQingRecordBean>) infoResult.getT();
            searchYaoQingListAdapter.setDataSource2(infos, infoResult);
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        // Handled the same way as success, so the adapter also receives the failure result along
        // with whatever list it carries.
        if (requestId == R.id.selectInviteList) {
            hideProgress();
            infos = (List<YaoQingRecordBean>) infoResult.getT();
            searchYaoQingListAdapter.setDataSource2(infos, infoResult);
        }
    }


    private void initViews() {
        // The state layout's retry action repeats the search with the text currently in the box.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getyaoqingrecordList();
            }

            @Override
            public void loginClick() {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getyaoqingrecordList();
            }
        });
        // Disabled right after its listener is set, so pull-to-refresh never fires; only the
        // search button and the state layout's retry start a search.
        swipeRefreshLayout.setEnabled(false);
        // Passing this as the listener routes row clicks from the adapter back to onOptClick.
        searchYaoQingListAdapter = new SearchYaoQingListAdapter(this, infos,
                R.layout.item_yaoqing_record, gradeType, this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(searchYaoQingListAdapter);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);
        // The item click listener does nothing; row actions arrive through onOptClick instead.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            }
        });
    }


    private void getyaoqingrecordList() {
        OkEntityListRequest<YaoQingRecordBean> request =
                new OkEntityListRequest<>(R.id.selectInviteList, Constants.selectInviteList, YaoQingRecordBean.class);
        request.addParams("keywords", et.getText().toString());
        request.addParams("gradeType", gradeType);
        // Dereferences the stored user info, so a search needs a logged-in user.
        request.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }


    /**
     * A grant opens the confirm dialog; a refusal shows a toast and hands off to
     * PermissionUtil.gotoPermission. Errors and completion are ignored.
     */
    private void rxPermissionPhone() {
        new RxPermissions(this)
                .request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            dialogPhone();
                        } else {
                            showToast("开启电话访问权限");
                            PermissionUtil.gotoPermission(UserSearchYaoQingActivity.this);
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


    /**
     * The confirm button starts ACTION_CALL, which needs CALL_PHONE, so this dialog is only opened
     * after rxPermissionPhone reports a grant. For example, call "12345" gives the URI
     * "tel:12345".
     */
    private void dialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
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
