/*
 * Lists the comments for one programaClassId in pages of 20 and lets a signed-in user post a new
 * one from a dialog. setProgramaClassId stores the class to show. Once initView has created the
 * adapter, it also resets the adapter and reloads; before that, the stored id is used by the first
 * loadData. Tapping tv_pingjia sends a signed-out user to UserLoginActivity and otherwise opens
 * the reused comment dialog, whose send button posts the text through submitSubmitComment. A
 * successful post reloads the list from a reset page and posts a MsgBean on the event bus; a
 * failed post shows the server's description as a toast.
 */
package com.gartarex.ui.study;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.SelectCommentListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.adapter.PingJiaAdapter;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentsFragment extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**************************************自定义PingLunDialog对话框**********************************/
    private Dialog dialog;
    private LinearLayout linear_cancle;
    private EditText et_dianping_content;
    private Button btn;
    /**
     * Mirrors the edit text's current content, or "" when it is empty; the send button submits
     * only when this is non-empty.
     */
    private String content = "";
    /**
     * Holds only the latest reply's list; the rows come from the adapter.
     */
    private List<SelectCommentListBean> infos = new ArrayList<>();
    private PingJiaAdapter pingJiaAdapter;
    /**
     * Stays 0 until setProgramaClassId is called, and every list request and comment post sends
     * it.
     */
    private int programaClassId;
    private int programaId;

    public CourseCommentsFragment() {

    }

    /**
     * The class id is supplied later through setProgramaClassId.
     */
    public static CourseCommentsFragment newInstance() {

        return new CourseCommentsFragment();
    }

    @OnClick({R.id.tv_pingjia})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pingjia:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // A null user info counts as signed out: the login screen is started with flag 1
                // and no dialog is shown.
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    // Passing "" opens the dialog with empty text and resets content to empty.
                    showDianPingDialog("");
                }
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_voice_comments;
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
        getselectCommentList();
    }

    @Override
    public void onDataState(int flag) {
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
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear_details3:
                int position = (int) object;
                break;
        }

    }

    @Override
    public void onRefresh() {
        pingJiaAdapter.reset();
        getselectCommentList();
    }

    @Override
    public void onLoadMore() {
        getselectCommentList();
    }

    /**
     * Lets a caller supply rows fetched elsewhere. The page is set first so the next request reads
     * that page, and then the rows are handed over just as a reply's would be.
     */
    public void refeshData(List<SelectCommentListBean> dts, InfoResult infoResult, int page) {
        pingJiaAdapter.setPage(page);
        pingJiaAdapter.addDataSource(dts, infoResult);
    }

    /**
     * Does the same as onRefresh, for callers outside the fragment.
     */
    public void refreshPingLunData() {
        pingJiaAdapter.reset();
        getselectCommentList();
    }

    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.selectCommentList:
                // Stops any running refresh spinner, and shows the content view directly here
                // rather than waiting for onDataState.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                stateLayout.showContentView();
                infos = (List<SelectCommentListBean>) infoResult.getT();
                pingJiaAdapter.addDataSource(infos, infoResult);
                break;
            case R.id.submitComment:
                hideProgress();
                // onRefresh resets the adapter and fetches again so the new comment appears, and
                // then a MsgBean carrying 22 is posted for event-bus subscribers.
                onRefresh();
                MsgBean msgBean = new MsgBean();
                msgBean.setObject(22);
                getEventBus().post(msgBean);
                break;
        }

    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.selectCommentList:
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                infos = (List<SelectCommentListBean>) infoResult.getT();
                pingJiaAdapter.addDataSource(infos, infoResult);
                break;
            case R.id.submitComment:
                hideProgress();
                // The dialog was dismissed before sending, and the next opening clears the text,
                // so a failed comment has to be typed again.
                showToast(infoResult.getDesc());
                break;
        }

    }

    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                pingJiaAdapter.reset();
                getselectCommentList();
            }

            @Override
            public void loginClick() {

            }
        });

        // The swipe gesture is turned off, but the layout is still passed to the list's init
        // below.
        swipeRefreshLayout.setEnabled(false);

        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The adapter gets this fragment as both its option-click listener and its data-state
        // listener, along with the list it pages.
        pingJiaAdapter = new PingJiaAdapter(getActivity(), R.layout.item_pingjia, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(pingJiaAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent, R.color.colorAccent);
    }

    private void getselectCommentList() {
        // Asks for 20 comments from the adapter's current page for programaClassId; the reply
        // returns to onSuccess or onFail keyed by R.id.selectCommentList. Unlike the post request,
        // it sets no header or type.
        OkEntityListRequest<SelectCommentListBean> okEntitRequest = new OkEntityListRequest<SelectCommentListBean>(R.id.selectCommentList, Constants.selectCommentList, SelectCommentListBean.class);
        okEntitRequest.addParams("programaClassId", programaClassId);
        okEntitRequest.addParams("page", pingJiaAdapter.getPage());
        okEntitRequest.addParams("pageSize", 20);
        requestOkhttpEntityList(okEntitRequest);
    }

    private void showDianPingDialog(String dpcontent) {
        // The first call inflates the dialog and wires its listeners once; later calls take the
        // else branch and only reset the text, the button and the visibility.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ping_jia, null);
            linear_cancle = (LinearLayout) inflate.findViewById(R.id.linear_cancle);
            btn = (Button) inflate.findViewById(R.id.btn);
            et_dianping_content = (EditText) inflate.findViewById(R.id.et_dianping_content);
            if (!TextUtils.isEmpty(dpcontent)) {
                content = dpcontent;
                et_dianping_content.setText(dpcontent);
            } else {
                content = "";
                et_dianping_content.setText("");
            }
            linear_cancle = (LinearLayout) inflate.findViewById(R.id.linear_cancle);
            linear_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            et_dianping_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        content = s.toString();
                    } else {
                        content = "";
                    }
                    if (TextUtils.isEmpty(content)) {
                        btn.setBackgroundResource(R.drawable.shape4);
                    } else {
                        btn.setBackgroundResource(R.drawable.shape5);
                    }
                }
            });
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text does nothing; otherwise the dialog closes before the request goes
                    // out, and the request is sent only if the dialog was showing.
                    if (!TextUtils.isEmpty(content)) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            submitSubmitComment(content);
                        }
                    }
                }
            });
            dialog.setContentView(inflate);
            // <------------------------获取dialog 的window----------------------------->
            Window window = dialog.getWindow();
            // <-----------------设置dialog 的宽度--------------------->
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);//设置对话框的位置
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            attributes.width = ScreenUtil.getInstance().getScreenWidth();//宽度为屏幕宽度

            window.setAttributes(attributes);
            dialog.setCanceledOnTouchOutside(false);//设置点击对话框以外的位置 对话框不会消失
            // The back key cannot close the dialog either, so the cancel row and sending are the
            // only ways to close it.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            if (!TextUtils.isEmpty(dpcontent)) {
                content = dpcontent;
                et_dianping_content.setText(dpcontent);
            } else {
                content = "";
                et_dianping_content.setText("");
            }
            btn.setBackgroundResource(TextUtils.isEmpty(content) ? R.drawable.shape4 : R.drawable.shape5);
            // Shows the dialog only when it is hidden, so a repeated tap does not call show on a
            // dialog that is already up.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void submitSubmitComment(String content) {
        // This progress indicator is hidden in both onSuccess and onFail for R.id.submitComment.
        showProgress("正在点评...");
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.submitComment, Constants.submitComment);
        okSimpleRequest.addParams("content", content);
        okSimpleRequest.addParams("programaClassId", programaClassId);
        // The user id comes from the signed-in user info that OnClick checked before opening the
        // dialog.
        okSimpleRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());
        okSimpleRequest.setHeader(true);
        okSimpleRequest.setType(2);
        requestOkhttpSimple(okSimpleRequest);
    }

    public int getProgramaClassId() {
        return programaClassId;
    }

    public void setProgramaClassId(int programaClassId) {
        this.programaClassId = programaClassId;
        if (pingJiaAdapter != null) {
            pingJiaAdapter.reset();
            loadData();
        }
    }
}
