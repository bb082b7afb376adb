/*
 * Shows the chapter list for one programaId in a RecyclerView and keeps entries marked as selected
 * by class id. setData stores the membership flag, programaId and wanted class id, then requests
 * the list. The reply comes back through onSuccess or onFail, which switch on the request id
 * R.id.programaClassList and hand the list to the adapter. onSuccess, setData2, onOptClick and
 * refreshData each rewrite the select flags on the shared list, and all but refreshData post a
 * MsgBean on the event bus so listeners learn the chosen index. The adapter is built in init, so
 * init must run before any of these.
 */
package com.gartarex.ui.study;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ProgramaFileListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.adapter.CourseDirListAdapter;
import com.gartarex.ui.study.layoutManager.SmoothScrollLayoutManager;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class CourseDirectoryFragment extends BaseFragment implements OptListener, DataStateListener {

    //课程列表
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Created in initView over the initial empty dataBeans list; every later list read goes
     * through its getDataSource, so init must have run before setData, setData2, onOptClick,
     * onSuccess or refreshData.
     */
    private CourseDirListAdapter courseDirListAdapter;
    /**
     * Replaced by the list in each onSuccess or onFail reply rather than filled in place, and
     * becomes null when a reply carries no list.
     */
    public List<ProgramaFileListBean> dataBeans = new ArrayList<>();

    //当前定位的课程类别
    public int programaClassId = 0;
    /**
     * Sent as the only request parameter in getProgramaClassList; the class id is used only
     * locally for selection.
     */
    private int programaId = 0;
    /**
     * When this is 1, any entry whose class id matches can be selected; any other value restricts
     * that match to entries whose ifFree is 1. It is also handed to the adapter before each
     * successful reply is shown.
     */
    private int ifMember = 0;

    //选中的课程位置
    private int position = -1;

    public int getProgramaClassId() {
        return programaClassId;
    }

    public void setProgramaClassId(int programaClassId) {
        this.programaClassId = programaClassId;
    }

    /**
     * The selection and the flag 24 event do not happen here; they happen in onSuccess when the
     * reply arrives.
     */
    public void setData(int ifMember, int programaId, int programaClassId) {
        this.ifMember = ifMember;
        this.programaId = programaId;
        this.programaClassId = programaClassId;

        getProgramaClassList();
    }

    /**
     * Reselects by class id on the list already loaded, without a new request. Every select flag
     * is cleared first, then each matching entry is marked, subject to ifMember as in onSuccess.
     * With several matches, all are marked and position keeps the last index. A null or empty list
     * posts nothing.
     */
    public void setData2(int programaClassId) {
        this.programaClassId = programaClassId;
        if (dataBeans != null) {
            if (dataBeans.size() > 0) {
                // Reset so that no match leaves -1 in the event. Example: ids [3, 7, 9],
                // programaClassId 7, ifMember 0 and entry 7 with ifFree 0 gives no selection and
                // objectTwo -1.
                position = -1;
                for (int i = 0; i < dataBeans.size(); i++) {
                    dataBeans.get(i).setSelect(false);
                    if (dataBeans.get(i).getProgramaClassId() == this.programaClassId) {
                        if (ifMember == 1) {
                            position = i;
                            dataBeans.get(i).setSelect(true);
                        } else {
                            if (dataBeans.get(i).getIfFree() == 1) {
                                position = i;
                                dataBeans.get(i).setSelect(true);
                            }
                        }
                    }
                }

                courseDirListAdapter.notifyDataSetChanged();

                // Flag 31 carries the adapter's list and the chosen index, or -1, to event bus
                // subscribers.
                MsgBean bean = new MsgBean();
                bean.setObject(courseDirListAdapter.getDataSource());
                bean.setFlag(31);
                bean.setObjectTwo(position);

                getEventBus().post(bean);
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_directory;
    }

    public static CourseDirectoryFragment newInstance() {
        CourseDirectoryFragment fragment = new CourseDirectoryFragment();
        return fragment;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // Builds the adapter and listeners that every other method relies on.
        initView();
    }

    /**
     * Handles taps reported by the adapter; o must be the tapped row index as an Integer, or the
     * cast throws. Only R.id.linear_voice is handled. The row is selected when it is free, when
     * the logged-in user has studyMemberStatus 1, or when ifMember is 1. A visitor with no user
     * info on a paid row is sent to UserLoginActivity with extra flag 1, and a logged-in
     * non-member gets a toast.
     */
    @Override
    public void onOptClick(View v, Object o) {
        int index = (int) o;
        switch (v.getId()) {
            case R.id.linear_voice:
                // A true result from AntiShake.check for this view id drops the tap before any
                // state changes.
                if (AntiShake.check(v.getId())) {
                    return;
                }

                if (courseDirListAdapter.getDataSource().get(index).getIfFree() == 1) {
                    position = index;

                    // Exactly one row ends selected: the tapped index is set true and every other
                    // row false, then the adapter redraws.
                    for (int i = 0; i < courseDirListAdapter.getDataSource().size(); i++) {
                        if (i == position) {
                            courseDirListAdapter.getDataSource().get(i).setSelect(true);
                        } else {
                            courseDirListAdapter.getDataSource().get(i).setSelect(false);
                        }
                    }
                    courseDirListAdapter.notifyDataSetChanged();

                    // Flag 25 posts only the index, not the list, unlike flags 24 and 31.
                    MsgBean bean = new MsgBean();
                    bean.setObject(position);
                    bean.setFlag(25);
                    getEventBus().post(bean);

                } else {
                    // Paid row: with no user info the login screen opens and the current selection
                    // is left unchanged.
                    if (AppDroid.getInstance().getUserInfo() == null) {
                        Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                        intent.putExtra("flag", 1);
                        startActivity(intent);
                    } else {
                        if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                            position = index;

                            for (int i = 0; i < courseDirListAdapter.getDataSource().size(); i++) {
                                if (i == position) {
                                    courseDirListAdapter.getDataSource().get(i).setSelect(true);
                                } else {
                                    courseDirListAdapter.getDataSource().get(i).setSelect(false);
                                }
                            }
                            courseDirListAdapter.notifyDataSetChanged();

                            MsgBean bean = new MsgBean();
                            bean.setObject(position);
                            bean.setFlag(25);
                            getEventBus().post(bean);

                        } else {
                            // Without study membership, ifMember 1 still unlocks every paid row.
                            if (ifMember == 1) {
                                position = index;

                                for (int i = 0; i < courseDirListAdapter.getDataSource().size(); i++) {
                                    if (i == position) {
                                        courseDirListAdapter.getDataSource().get(i).setSelect(true);
                                    } else {
                                        courseDirListAdapter.getDataSource().get(i).setSelect(false);
                                    }
                                }
                                courseDirListAdapter.notifyDataSetChanged();

                                MsgBean bean = new MsgBean();
                                bean.setObject(position);
                                bean.setFlag(25);
                                getEventBus().post(bean);

                            } else {
                                showToast("请购买专栏学习");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Maps list states to views: 1 no network, 2 empty, 3 error, 4 content; other values do
     * nothing. stateLayout is null once the bindings are cleared, hence each check.
     */
    @Override
    public void onDataState(int state) {
        switch (state) {
            case 1://网络异常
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

    /**
     * Marks the entries matching programaClassId, hands the list to the adapter, scrolls to the
     * match and posts flag 24. Unmatched entries keep whatever select value the parsed reply gave
     * them, since nothing clears them first. A null or empty list leaves the adapter and listeners
     * untouched.
     */
    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.programaClassList:
                courseDirListAdapter.setIfMember(ifMember);

                dataBeans = (List<ProgramaFileListBean>) infoResult.getT();
                if (dataBeans != null) {
                    if (dataBeans.size() > 0) {
                        // Several matching entries are all marked, and position ends on the last
                        // one.
                        position = -1;
                        for (int i = 0; i < dataBeans.size(); i++) {
                            if (dataBeans.get(i).getProgramaClassId() == programaClassId) {
                                if (ifMember == 1) {
                                    position = i;
                                    dataBeans.get(i).setSelect(true);
                                } else {
                                    if (dataBeans.get(i).getIfFree() == 1) {
                                        position = i;
                                        dataBeans.get(i).setSelect(true);
                                    }
                                }
                            }
                        }

                        courseDirListAdapter.setDataSource2(dataBeans, infoResult);

                        //定位位置
                        if (position != -1) {
                            // Scrolls through the SmoothScrollLayoutManager installed in initView.
                            recyclerView.smoothScrollToPosition(position);
                        }

                        // Flag 24 sends the adapter's list plus the selected index, or -1 if none
                        // matched.
                        MsgBean bean = new MsgBean();
                        bean.setObject(courseDirListAdapter.getDataSource());
                        bean.setFlag(24);
                        bean.setObjectTwo(position);

                        getEventBus().post(bean);
                    }
                }
                break;
        }
    }

    /**
     * On failure only the list carried by the result, if non-empty, reaches the adapter; no
     * selection, scroll or event follows.
     */
    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.programaClassList:
                dataBeans = (List<ProgramaFileListBean>) infoResult.getT();
                if (dataBeans != null) {
                    if (dataBeans.size() > 0) {
                        courseDirListAdapter.setDataSource2(dataBeans, infoResult);
                    }
                }
                break;
        }
    }

    /**
     * Wires the state layout's retry and the swipe refresh to getProgramaClassList and sets up a
     * vertical list. The login callback does nothing.
     */
    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getProgramaClassList();
            }

            @Override
            public void loginClick() {

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProgramaClassList();
            }
        });

        // Wraps the current dataBeans and passes this fragment as the OptListener, so row taps
        // arrive in onOptClick.
        courseDirListAdapter = new CourseDirListAdapter(getActivity(), dataBeans, R.layout.item_dir, this);

        SmoothScrollLayoutManager linearLayoutManager = new SmoothScrollLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(courseDirListAdapter);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // Pull-to-refresh is switched off after its listener and colours are set, so a swipe does
        // not trigger onRefresh while it stays disabled.
        swipeRefreshLayout.setEnabled(false);
    }

    //拿课程列表
    private void getProgramaClassList() {
        // onSuccess and onFail switch on the request id R.id.programaClassList; entries are parsed
        // as ProgramaFileListBean.
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest<ProgramaFileListBean>(R.id.programaClassList, Constants.programaClassList, ProgramaFileListBean.class);
        okEntityListRequest.addParams("programaId", programaId);

        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Selects a row by index from outside: it takes that row's class id into programaClassId,
     * selects only that row and scrolls to it. Unlike the other selection paths, it posts no
     * event. The index must lie within the adapter's list.
     */
    public void refreshData(int position) {
        programaClassId = courseDirListAdapter.getDataSource().get(position).getProgramaClassId();
        // The parameter shadows the field, so this.position is needed to store it.
        this.position = position;
        if (courseDirListAdapter.getDataSource() != null) {
            if (courseDirListAdapter.getDataSource().size() > 0) {
                for (int i = 0; i < courseDirListAdapter.getDataSource().size(); i++) {
                    if (i == position) {
                        courseDirListAdapter.getDataSource().get(position).setSelect(true);
                    } else {
                        courseDirListAdapter.getDataSource().get(i).setSelect(false);
                    }
                }

                courseDirListAdapter.notifyDataSetChanged();
            }
        }

        //定位位置
        if (position != -1) {
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
