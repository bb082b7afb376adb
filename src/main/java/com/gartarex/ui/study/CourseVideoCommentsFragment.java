/*
 * Shows a paged list of comments for one course class and lets a logged-in user post a new one
 * from a popup dialog. init reads the ids from the arguments and builds the list. loadData shows
 * the loading view and requests a page through getselectCommentList, which sends the adapter's
 * current page number. Results come back through onSuccess and onFail, keyed by request id, and a
 * successful submit resets the adapter and reloads the list. The dialog is built once, kept in
 * fields and reused, and a text watcher copies its text into content for the send button to read.
 */
package com.gartarex.ui.study;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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

public class CourseVideoCommentsFragment extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Holds the comment rows and the page counter. Every list request reads its page from here, so
     * it must be built in initView before loadData runs.
     */
    private PingJiaAdapter pingJiaAdapter;
    /**
     * These are read from the arguments bundle set by newInstance. Only programaClassId is sent by
     * the requests here.
     */
    private int programaId = 0;
    private int programaClassId = 0;
    /**
     * Replaced by the list carried in each result before that list is handed to the adapter, which
     * keeps the accumulated rows.
     */
    private List<SelectCommentListBean> infos = new ArrayList<>();
    /**
     * Created on first use by showDianPingDialog and then reused. The widget fields below are
     * found once from its layout and stay tied to it.
     */
    private Dialog dialog;
    private LinearLayout linear_cancle;
    private Button btn;
    private EditText et_dianping_content;
    /**
     * Current text of the dialog input, kept in step by the text watcher. It is the empty string
     * when the box is empty and is never set to null here.
     */
    private String content = "";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_comments;
    }

    /**
     * The ids are carried in the arguments bundle, so they survive the fragment being recreated.
     */
    public static CourseVideoCommentsFragment newInstance(int programa_Id, int programaClass_id) {
        CourseVideoCommentsFragment fragment = new CourseVideoCommentsFragment();
        Bundle args = new Bundle();
        args.putInt("programaId", programa_Id);
        args.putInt("programaClassId", programaClass_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        Bundle args = getArguments();
        if (args != null) {
            programaId = args.getInt("programaId", 0);
            programaClassId = args.getInt("programaClassId", 0);
        }
        initView();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view. Clearing the field makes the
        // next showDianPingDialog build a fresh dialog for the current activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroyView();
    }

    @Override
    public void loadData() {
        // The loading view stays up until onDataState, the data-state callback given to the
        // adapter, switches to content, empty or an error view.
        stateLayout.showLoadingView();
        getselectCommentList();
    }

    @Override
    public void onOptClick(View view, Object param) {
        switch (view.getId()) {
            case R.id.linear_details3:
                int position = (Integer) param;
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.tv_pingjia})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pingjia:
                // When AntiShake.check reports true for this view id, the tap is ignored.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Null user info means no one is logged in, so the login screen is opened with
                // flag 1 instead of the dialog.
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    showDianPingDialog("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        switch (state) {
            case 1:
                if (null != stateLayout) {
                    stateLayout.showNoNetworkView();
                }
                break;
            case 2:
                if (null != stateLayout) {
                    stateLayout.showEmptyView();
                }
                break;
            case 3:
                if (null != stateLayout) {
                    stateLayout.showErrorView();
                }
                break;
            case 4:
                if (null != stateLayout) {
                    stateLayout.showContentView();
                }
                break;


        }
    }

    @Override
    public void onRefresh() {
        // Resetting first makes the next request ask for the adapter's post-reset page, so the
        // list is rebuilt rather than appended to.
        pingJiaAdapter.reset();
        getselectCommentList();
    }

    @Override
    public void onLoadMore() {
        // Uses the adapter's current page without a reset, so the next page is appended.
        getselectCommentList();
    }

    /**
     * Lets another class feed a page of comments in directly. The adapter takes the given page
     * number first, then the rows together with their result.
     */
    public void refeshData(List<SelectCommentListBean> infos, InfoResult result, int data) {
        pingJiaAdapter.setPage(data);
        pingJiaAdapter.addDataSource(infos, result);
    }

    /**
     * Public way to reload from the start, with the same steps as onRefresh.
     */
    public void refreshPingLunData() {
        pingJiaAdapter.reset();
        getselectCommentList();
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.selectCommentList://评论
                // The refresh indicator is cleared before rows are added, so a finished load does
                // not leave it spinning.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                infos = (List<SelectCommentListBean>) result.getT();
                pingJiaAdapter.addDataSource(infos, result);
                // After each loaded page, a MsgBean whose object is 23 is posted on the event bus
                // for listeners elsewhere.
                MsgBean msgBean = new MsgBean();
                msgBean.setObject(23);
                getEventBus().post(msgBean);
                break;
            case R.id.submitComment:
                // A posted comment closes the progress shown by submitSubmitComment and reloads
                // the list from its reset page, so the new comment can appear.
                hideProgress();
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.selectCommentList://评论
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The failed result is still handed to the adapter with whatever list it carries,
                // which may be null.
                infos = (List<SelectCommentListBean>) result.getT();
                pingJiaAdapter.addDataSource(infos, result);
                break;
            case R.id.submitComment:
                hideProgress();
                // The server's description of the failure is shown as a toast, and the list is
                // left as it is.
                showToast(result.getDesc());
                break;
            default:
                break;
        }
    }

    private void initView() {
        // The state layout's retry action resets the adapter and requests again. Its login action
        // does nothing.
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
        // Swipe-to-refresh is switched off, so the swipe gesture does not start a refresh. Loading
        // more still goes through the listener set below.
        swipeRefreshLayout.setEnabled(false);
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The adapter gets this fragment twice, once for each of the listener roles this class
        // implements, along with the pull-to-load view.
        pingJiaAdapter = new PingJiaAdapter(getActivity(), R.layout.item_pingjia, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(pingJiaAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

    }

    //    评价点赞列表
    private void getselectCommentList() {
        OkEntityListRequest request = new OkEntityListRequest<SelectCommentListBean>(R.id.selectCommentList, Constants.selectCommentList, SelectCommentListBean.class);
        // Comments are fetched by programaClassId alone, 20 per page. The page is read from the
        // adapter at call time, so a reset() just before this call restarts the list.
        request.addParams("programaClassId", programaClassId);
        request.addParams("page", pingJiaAdapter.getPage());
        request.addParams("pageSize", 20);
        requestOkhttpEntityList(request);
    }


    /**
     * 点评
     *
     * @param contents
     */
    private void showDianPingDialog(String contents) {
        // Builds the dialog only when none exists. Otherwise the else branch reuses the stored
        // widgets and refreshes just the text and the button.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View child = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ping_jia, null);
            linear_cancle = child.findViewById(R.id.linear_cancle);
            btn = child.findViewById(R.id.btn);
            et_dianping_content = child.findViewById(R.id.et_dianping_content);
            // Seeds both the text box and content from the argument, so an empty or null argument
            // gives an empty box.
            if (!TextUtils.isEmpty(contents)) {
                content = contents;
                et_dianping_content.setText(content);
            } else {
                content = "";
                et_dianping_content.setText("");
            }

            linear_cancle = child.findViewById(R.id.linear_cancle);
            linear_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            // Each edit rewrites content and swaps the send button's background: shape4 when the
            // text is empty, shape5 when there is text.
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
                public void onClick(View view) {
                    // Empty text is ignored. Otherwise the dialog is dismissed before the comment
                    // request starts.
                    if (!TextUtils.isEmpty(content)) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            submitSubmitComment(content);
                        }
                    }
                }
            });
            dialog.setContentView(child);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Rect outsetRect = new Rect();
            Window window = dialog.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(outsetRect);
            // The window is centered and set to the full screen width from ScreenUtil.
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            // Tapping outside or pressing back does not close the dialog; only the cancel row or a
            // send does.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            if (!TextUtils.isEmpty(contents)) {
                content = contents;
                et_dianping_content.setText(content);
            } else {
                content = "";
                et_dianping_content.setText("");
            }
            // The button background is set here from content, so it matches the text just placed
            // in the box.
            btn.setBackgroundResource(TextUtils.isEmpty(content) ? R.drawable.shape4 : R.drawable.shape5);

            // Calls show only when the dialog is hidden.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    //    提交点评
    private void submitSubmitComment(String contents) {
        // The progress shown here is hidden by the submitComment branch of onSuccess or onFail. A
        // logged-in user is required because the user id is read from the user info, and OnClick
        // checks this before opening the dialog.
        showProgress("正在点评...");
        OkSimpleRequest request = new OkSimpleRequest<String>(R.id.submitComment, Constants.submitComment);
        request.addParams("content", contents);//点评内容
        request.addParams("programaClassId", programaClassId);//课程id
        request.addParams("userId", AppDroid.getInstance().getUserInfo().getBusinessId());//用户id
        request.setHeader(true);
        request.setType(2);
        requestOkhttpSimple(request);
    }
}
