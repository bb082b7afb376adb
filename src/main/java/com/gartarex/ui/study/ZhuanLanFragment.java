/*
 * Shows a two-pane column screen: a left list of column groups, each holding selectable columns,
 * and a paged, pull-to-refresh course list for the selected column. loadData, once init has built
 * the left adapter, requests the column groups. On success the first column of the first non-empty
 * group is selected, and its programaId and subtitle are kept before the course list is reset and
 * fetched. Tapping a column re-marks the selection across all groups and refetches from a reset
 * adapter, while refresh and load-more refetch using the adapter's page. programaId is the shared
 * state every course request sends, and StateLayout switches between loading, empty, error and
 * content views.
 */
package com.gartarex.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.bean.ZhuanLanLeftBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.adapter.ZhuanLanCourseListAdapter;
import com.gartarex.ui.study.adapter.ZhuanLanLeftAdapter;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏
 */
public class ZhuanLanFragment extends BaseFragment implements OptListener, DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    private ZhuanLanLeftAdapter zhuanLanLeftAdapter;
    private ZhuanLanCourseListAdapter zhuanLanCourseListAdapter;
    /**
     * List handed to the left adapter in init; onSuccess replaces it with the response list and
     * gives that list to the adapter through setDataSource.
     */
    private List<ZhuanLanLeftBean> zhuanLanLeftBeans = new ArrayList<>();
    private int position = 0;
    /**
     * Id of the selected column, sent by every course request. It stays 0 until a non-empty column
     * list arrives or a column is tapped, and the retry handler in initView treats 0 as "reload
     * the column list".
     */
    private int programaId;
    /**
     * Subtitle of the selected column shown in tvSubTitle; it keeps its previous value when no
     * column matches or the response is empty.
     */
    private String subTitle = "";
    /**
     * Last page of courses received, passed together with its InfoResult to the course adapter.
     */
    private List<ProgramaClassDetailBean> programaListBeans = new ArrayList<>();
    /**
     * The value from the latest newInstance(String) call, which also puts it in the fragment's
     * arguments. getDataDictionary sends the value from the arguments, and this one only for a
     * fragment without arguments, as from the no-argument newInstance, which leaves it unchanged.
     */
    private static String programaType;

    public static ZhuanLanFragment newInstance() {
        ZhuanLanFragment fragment = new ZhuanLanFragment();
        return fragment;
    }

    /**
     * Because the static field is shared, a later call with another type changes the fallback that
     * any argument-less instance would send.
     */
    public static ZhuanLanFragment newInstance(String programaType) {
        ZhuanLanFragment.programaType = programaType;
        ZhuanLanFragment fragment = new ZhuanLanFragment();
        Bundle args = new Bundle();
        args.putString("programaType", programaType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zhuan_lan;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * The fragment is the left adapter's OptListener, so column taps arrive in onOptClick.
     * initView then builds the course list. Both adapters must exist before loadData's request
     * returns, since onSuccess writes into both.
     */
    @Override
    public void init() {
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        zhuanLanLeftAdapter = new ZhuanLanLeftAdapter(getActivity(), zhuanLanLeftBeans, R.layout.item_zhuanlan_left,
                this);
        recyclerView1.setLayoutManager(mLayoutManager);
        recyclerView1.setAdapter(zhuanLanLeftAdapter);
        this.initView();
    }

    @Override
    public void loadData() {
        // Skips the request until init has created the left adapter, which onSuccess fills.
        if (zhuanLanLeftAdapter != null) {
            getDataDictionary();
        }
    }


    @OnClick(R.id.iv_top)
    public void OnClick(View v) {
        // When AntiShake.check returns true for this id, the tap is dropped.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_top:
                // 发送事件
                MsgBean msg = new MsgBean();
                // Subscribers on the event bus receive a MsgBean carrying flag 21.
                msg.setFlag(21);
                getEventBus().post(msg);
                break;
        }
    }

    /**
     * Both adapters report taps here, told apart by the clicked view id. For relativeLayout, obj
     * is the tapped column's programaId. For linear_study_lay, obj is a position in the course
     * list.
     */
    @Override
    public void onOptClick(View v, Object obj) {
        switch (v.getId()) {
            case R.id.relativeLayout:
                programaId = (int) obj;
                // Walks every column of every group so that only columns with the tapped id stay
                // selected. For example, tapping id 7 while id 3 is selected clears 3's flag and
                // sets 7's.
                for (int i = 0; i < zhuanLanLeftAdapter.getDataSource().size(); i++) {
                    for (int j = 0; j < zhuanLanLeftAdapter.getDataSource().get(i).getProgramaList().size(); j++) {
                        if (programaId == zhuanLanLeftAdapter.getDataSource().get(i).getProgramaList().get(j).getProgramaId()) {
                            zhuanLanLeftAdapter.getDataSource().get(i).getProgramaList().get(j).setSelect(true);
                            subTitle = zhuanLanLeftAdapter.getDataSource().get(i).getProgramaList().get(j).getSubTitle();
                        } else {
                            zhuanLanLeftAdapter.getDataSource().get(i).getProgramaList().get(j).setSelect(false);
                        }
                    }
                }
                tvSubTitle.setText(subTitle);
                zhuanLanLeftAdapter.notifyDataSetChanged();
                showProgress("正在请求...");
                // Reset comes before getProgramaList because the request reads its page from the
                // adapter.
                zhuanLanCourseListAdapter.reset();
                getProgramaList();
                break;
            case R.id.linear_study_lay:
                // No stored user info means no login, so the login screen opens with extra flag 1
                // instead of the course.
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    // These locals shadow the fields, so the selected column in the field
                    // programaId is left unchanged.
                    int position = (int) obj;
                    int programaId = zhuanLanCourseListAdapter.getDataSource().get(position).getProgramaId();
                    int programaClassId = zhuanLanCourseListAdapter.getDataSource().get(position).getProgramaClassId();
                    Intent intent = new Intent(getActivity(), CoursesDetailsActivity4.class);
                    intent.putExtra("programaId", programaId);
                    intent.putExtra("programaClassId", programaClassId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDataState(int state) {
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
    public void onRefresh() {
        // Like a column change, a refresh restarts paging before fetching.
        zhuanLanCourseListAdapter.reset();
        getProgramaList();
    }

    @Override
    public void onLoadMore() {
        // No reset here, so the adapter's current page is requested and its result is added
        // through addDataSource.
        getProgramaList();
    }

    @Override
    protected void onSuccess(int tag, InfoResult resultObj) {
        switch (tag) {
            case R.id.programaList:
                zhuanLanLeftBeans = (List<ZhuanLanLeftBean>) resultObj.getT();
                // With a null or empty list, the left adapter keeps its old data and programaId
                // keeps its previous value, yet a course request still follows.
                if (zhuanLanLeftBeans != null && zhuanLanLeftBeans.size() > 0) {
                    for (int i = 0; i < zhuanLanLeftBeans.size(); i++) {
                        if (zhuanLanLeftBeans.get(i).getProgramaList() != null && zhuanLanLeftBeans.get(i).getProgramaList().size() > 0) {
                            zhuanLanLeftBeans.get(i).getProgramaList().get(0).setSelect(true);
                            programaId = zhuanLanLeftBeans.get(i).getProgramaList().get(0).getProgramaId();
                            subTitle = zhuanLanLeftBeans.get(i).getProgramaList().get(0).getSubTitle();
                            break;
                        }
                    }
                    zhuanLanLeftAdapter.setDataSource(zhuanLanLeftBeans);
                }
                tvSubTitle.setText(subTitle);
                // The loading view is shown while the first course page of the chosen column is
                // fetched.
                stateLayout.showLoadingView();
                zhuanLanCourseListAdapter.reset();
                getProgramaList();
                break;
            case R.id.programaClassList:
                // Stops whichever is showing: the pull-to-refresh spinner, or the progress dialog
                // opened by a column tap.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                hideProgress();
                programaListBeans = (List<ProgramaClassDetailBean>) resultObj.getT();
                zhuanLanCourseListAdapter.addDataSource(programaListBeans, resultObj);
                break;
        }
    }

    @Override
    protected void onFail(int tag, InfoResult resultObj) {
        switch (tag) {
            case R.id.programaList:
                // The error view's retry reloads the column list while programaId is still 0.
                stateLayout.showErrorView();
                break;
            case R.id.programaClassList:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                hideProgress();
                // A failed course request takes the same path as a success, so the adapter also
                // receives the failed result.
                programaListBeans = (List<ProgramaClassDetailBean>) resultObj.getT();
                zhuanLanCourseListAdapter.addDataSource(programaListBeans, resultObj);
                break;
        }
    }

    private void initView() {
        // Retry reloads the left column while programaId is still 0, i.e. no column was loaded or
        // chosen. Otherwise it re-requests only the course list, at the adapter's current page.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                if (programaId == 0) {
                    getDataDictionary();
                } else {
                    getProgramaList();
                }
            }

            @Override
            public void loginClick() {

            }
        });
        // Links the list with its SwipeRefreshLayout. setOnPullLoadMoreListener routes pulls and
        // scrolls to onRefresh and onLoadMore.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // This fragment serves as both the OptListener and the DataStateListener of the course
        // adapter, so course taps and list states come back to it.
        zhuanLanCourseListAdapter = new ZhuanLanCourseListAdapter(getActivity(),
                R.layout.item_zhuan_lan_course, pullLoadMoreRecyclerView,
                this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(zhuanLanCourseListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent, R.color.colorAccent);
    }

    /**
     * Fetches all column groups in one call: page 1 with pageSize 100, with no load-more, so
     * groups past the first 100 are not requested.
     */
    private void getDataDictionary() {
        OkEntityListRequest request =
                new OkEntityListRequest<>(R.id.programaList, Constants.programaList,
                        ZhuanLanLeftBean.class);
        request.addParams("page", 1);
        request.addParams("pageSize", 100);
        // Uses the argument when the fragment has arguments, and falls back to the static field
        // when there are none or the key is absent.
        request.addParams("programaType", getArguments() != null ? getArguments().getString("programaType", programaType) : programaType);
        request.addParams("version", "V1.1");
        requestOkhttpEntityList(request);
    }

    // 获取课程列表
    private void getProgramaList() {
        // Sends the selected programaId and the adapter's page, 20 courses per page. The response
        // arrives in onSuccess or onFail under the programaClassList tag.
        OkEntityListRequest request =
                new OkEntityListRequest<>(R.id.programaClassList, Constants.programaClassList, ProgramaClassDetailBean.class);
        request.addParams("programaId", programaId);
        request.addParams("page", zhuanLanCourseListAdapter.getPage());
        request.addParams("pageSize", 20);
        requestOkhttpEntityList(request);
    }
}
