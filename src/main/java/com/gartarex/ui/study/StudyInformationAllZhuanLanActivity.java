/*
 * Shows a searchable, paged two-column grid from the programa list request, filtered by type tabs.
 * The same tabs appear in a horizontal strip and in a wrapping panel that can be shown or hidden.
 * loadData asks for the type dictionary, and its success handler builds the tabs, selects the
 * first one and fetches the first list. After that, a tab tap, a search submit, a search clear or
 * a pull to refresh resets the list adapter and calls getProgramaList, while load-more raises the
 * adapter's page first. The request reads shared state: programaType for the chosen tab, the
 * adapter's page, the search text and the optional setType extra. Both results and failures are
 * handed to the list adapter by request id.
 */
package com.gartarex.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.DataBean;
import com.gartarex.bean.ProgramaDetailBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.LocationListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.adapter.StudyCourseLableAdapter;
import com.gartarex.ui.study.adapter.StudyCourseLableAdapterTwo;
import com.gartarex.ui.study.adapter.ZhuanLanAllAdapterOne;
import com.gartarex.ui.study.layoutManager.SmoothScrollLayoutManager;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.views.MaterialHeader;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own item-click, data-state and location listener for the adapters created in init
 * and initView.
 */
public class StudyInformationAllZhuanLanActivity extends BaseActivity implements OptListener,
        DataStateListener, LocationListener {

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.materialHeader)
    MaterialHeader materialHeader;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;

    @BindView(R.id.linear1)
    LinearLayout linear1;

    @BindView(R.id.linear2)
    LinearLayout linear2;

    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    @BindView(R.id.linear_search)
    LinearLayout linearSearch;

    /**
     * Created in initView; every reset, page and data call below goes through it, so nothing may
     * request the list before initView has run.
     */
    private ZhuanLanAllAdapterOne zhuanLanAllAdapterOne;
    private StudyCourseLableAdapterTwo studyCourseLableAdapterTwo;
    private StudyCourseLableAdapter studyCourseLableAdapter;
    /**
     * One list shared by both tab adapters, so a selection change on it must be followed by
     * notifying both of them.
     */
    private List<DataBean> dataBeans = new ArrayList<>();
    /**
     * Index into dataBeans of the selected tab; starts at 0 to match the first tab that onSuccess
     * marks as selected.
     */
    private int position = 0;
    /**
     * Replaced with each list response; the adapter holds the data shown on screen.
     */
    private List<ProgramaDetailBean> programaListBeans = new ArrayList<>();

    @BindView(R.id.linear_top)
    LinearLayout linearTop;

    @BindView(R.id.recyclerView_lable)
    RecyclerView recyclerViewLable;


    @BindView(R.id.linear_shang)
    LinearLayout linearShang;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String title = "";
    /**
     * Filled from the intent in init and sent with the list request only when non-empty.
     */
    private String setType = "";
    /**
     * Sent as the type filter on every list request; set from the value of the tapped tab.
     */
    private String programaType = "";
    @BindView(R.id.linear3)
    LinearLayout linear3;

    @BindView(R.id.linear_xia)
    LinearLayout linearXia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Treats linear_top as the title bar, with dark status-bar text and a white navigation bar
        // with dark icons.
        ImmersionBar.with(this).titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true).navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_study_all_zhuanlan;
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
    public void init() {
        tvTitle.setText("推荐专栏");
        // getStringExtra returns null when the extra is absent; getProgramaList tests it with
        // TextUtils.isEmpty, which covers both null and empty.
        setType = getIntent().getStringExtra("setType");
        // The horizontal strip uses this manager so that a tap in the wrapping panel can scroll
        // the strip to the same tab.
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        studyCourseLableAdapter = new StudyCourseLableAdapter(this, dataBeans, R.layout.item_study_course_lable, this);
        recyclerViewLable.setLayoutManager(layoutManager);
        recyclerViewLable.setAdapter(studyCourseLableAdapter);

        // The second adapter shows the same dataBeans in a flexbox that wraps onto new rows,
        // unlike the single scrolling row above.
        studyCourseLableAdapterTwo = new StudyCourseLableAdapterTwo(this, dataBeans, R.layout.item_study_course_lable2, this);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);//交叉轴上如果有额外的空间，该如何对齐item
        recyclerView2.setLayoutManager(manager);
        recyclerView2.setClipToPadding(false);
        recyclerView2.setAdapter(studyCourseLableAdapterTwo);
        // Must come before the search listener below can fire, since that listener calls
        // zhuanLanAllAdapterOne, which initView creates.
        initView();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The UNSPECIFIED case also catches a hardware Enter key, which reports no
                // specific IME action.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                    // A key event reaches here on both key down and key up; only key down searches.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // 在这里调用搜索接口
                    zhuanLanAllAdapterOne.reset();
                    getProgramaList();
                    return true;
                }
                // Other editor actions fall through to the default handling.
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        // The type tabs come first; their answer loads the list of the first tab.
        getDataDictionary();
    }

    @OnClick({R.id.linear_back, R.id.linear3, R.id.linear_search, R.id.linear_xia, R.id.linear_shang})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_shang:
                // Each case first asks AntiShake about this view id and drops the click when it
                // returns true.
                if (AntiShake.check(view.getId())) return;
                // The up and down buttons only toggle the wrapping tab panel: 1 hides it, 2 shows
                // it.
                setState(1);
                break;
            case R.id.linear_xia:
                if (AntiShake.check(view.getId())) return;
                setState(2);
                break;
            case R.id.linear_back:
                if (AntiShake.check(view.getId())) return;
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_search:
                if (AntiShake.check(view.getId())) return;
                // Swaps the title row (linear1) for the search row (linear2); no request is made
                // until a search is submitted.
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.VISIBLE);
                break;
            case R.id.linear3:
                if (AntiShake.check(view.getId())) return;
                // Clears the keyword first so the reload below sends empty keywords, then swaps
                // the rows back and refetches the list from a reset adapter.
                etSearch.setText("");
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.GONE);
                zhuanLanAllAdapterOne.reset();
                getProgramaList();
                break;
        }

    }


    /**
     * Any value other than 1 shows the panel; only 1 and 2 are passed in this class.
     */
    private void setState(int state) {
        if (state == 1) {
            linearTwo.setVisibility(View.GONE);
        } else {
            linearTwo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataState(int state) {
        switch (state) {
            case 1://无网络
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
                break;
            case 2://空
                if (stateLayout != null) {
                    stateLayout.showEmptyView();
                }
                break;
            case 3://错误
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
                break;
            case 4://成功
                if (stateLayout != null) {
                    stateLayout.showContentView();
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear_zhuanlan_details:
                // The adapter passes the tapped item's index as the Object, so the cast assumes an
                // Integer.
                int index4 = (int) object;
                // With no signed-in user, it opens the login screen with flag 1 instead of the
                // detail screen; the user must tap again after logging in.
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    // The index refers to the list adapter's current data, so it is read at tap
                    // time rather than cached.
                    int programaId = zhuanLanAllAdapterOne.getDataSource().get(index4).getProgramaId();
                    Intent intent = new Intent(this, CoursesDetailsActivity4.class);
                    intent.putExtra("programaId", programaId);
                    startActivity(intent);
                }

                break;
            case R.id.linear_lay_one:
                int index3 = (int) object;
                // Tapping the already-selected tab does nothing. For example, with position 0,
                // tapping index 0 returns, while tapping index 3 sets position to 3 and
                // programaType to dataBeans[3]'s value.
                if (index3 == position) {
                    return;
                }
                position = index3;

                programaType = dataBeans.get(position).getValue();
                dataBeans.get(position).setSelect(true);
                // Only one tab stays selected: every other entry is cleared, so both adapters,
                // which share dataBeans, draw the same selection.
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (position != i) {
                        dataBeans.get(i).setSelect(false);
                    }
                }
                studyCourseLableAdapter.notifyDataSetChanged();
                studyCourseLableAdapterTwo.notifyDataSetChanged();
                // Shows a progress dialog; hideProgress in onSuccess or onFail for programaList
                // closes it.
                showProgress("正在请求...");
                zhuanLanAllAdapterOne.reset();
                getProgramaList();
                break;
            case R.id.linear_lay_two:
                int index2 = (int) object;
                if (index2 == position) {
                    return;
                }
                position = index2;

                programaType = dataBeans.get(position).getValue();
                dataBeans.get(position).setSelect(true);
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (position != i) {
                        dataBeans.get(i).setSelect(false);
                    }
                }
                studyCourseLableAdapter.notifyDataSetChanged();
                studyCourseLableAdapterTwo.notifyDataSetChanged();
                // A tap in the wrapping panel also collapses that panel and scrolls the horizontal
                // strip so the chosen tab is visible there.
                setState(1);
                recyclerViewLable.smoothScrollToPosition(position);
                showProgress("正在请求...");
                zhuanLanAllAdapterOne.reset();
                getProgramaList();
                break;
        }
    }

    @Override
    public void onLocation(RecyclerView parent, int index0, int index1) {

    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.dataDictionary:
                // A synthetic first tab, selected and with an empty value, is placed ahead of the
                // server's types, so index 0 always exists and the get(0) below cannot fail even
                // when the list is null.
                DataBean aLl = new DataBean();
                aLl.setValue("");
                aLl.setLabel("全部");
                aLl.setSelect(true);
                dataBeans.add(aLl);
                // The request was built with DataBean.class, so the generic result is cast to a
                // DataBean list.
                List<DataBean> list = (List<DataBean>) result.getT();
                if (list != null) {
                    dataBeans.addAll(list);
                }
                programaType = dataBeans.get(0).getValue();
                position = 0;
                studyCourseLableAdapter.setDataSource(dataBeans);
                studyCourseLableAdapterTwo.setDataSource(dataBeans);
                // Shows the loading view before the first list fetch; the adapter later reports a
                // state through onDataState.
                stateLayout.showLoadingView();
                zhuanLanAllAdapterOne.reset();
                getProgramaList();
                break;
            case R.id.programaList:
                hideProgress();
                // The same list-plus-result call runs on success and on failure, so the adapter
                // alone decides what to show in each case, such as an error or empty state.
                programaListBeans = (List<ProgramaDetailBean>) result.getT();
                zhuanLanAllAdapterOne.addDataSource(programaListBeans, result);
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.programaList:
                hideProgress();
                programaListBeans = (List<ProgramaDetailBean>) result.getT();
                zhuanLanAllAdapterOne.addDataSource(programaListBeans, result);
                break;
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The retry button of the state layout asks for the list again with the current page and
        // filters, without resetting the adapter.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getProgramaList();
            }

            @Override
            public void loginClick() {

            }
        });
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorPrimary));
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // Load-more stays off while the list does not fill the screen, so a short first page does
        // not cause an extra page request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        // The adapter is given refreshLayout along with this activity twice, as the item-click and
        // data-state listener.
        zhuanLanAllAdapterOne = new ZhuanLanAllAdapterOne(this, R.layout.item_zhuanlan2, refreshLayout, this, this);
        recyclerView.setAdapter(zhuanLanAllAdapterOne);
        // Items are shown in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh starts again from a reset adapter; how the page is reset is up
                // to the adapter.
                zhuanLanAllAdapterOne.reset();
                getProgramaList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more raises the adapter's page before the request, so getProgramaList,
                // which reads the page from the adapter, asks for the next page. For example, page
                // 1 becomes 2.
                zhuanLanAllAdapterOne.setPage(zhuanLanAllAdapterOne.getPage() + 1);
                getProgramaList();
            }
        });
    }


    /**
     * 专栏分类
     */
    private void getDataDictionary() {
        OkEntityListRequest requestDataDictionary = new OkEntityListRequest<>(R.id.dataDictionary, Constants.dataDictionary, DataBean.class);
        // Asks the dictionary endpoint only for entries of the PROGRAMA_TYPE type; the answer
        // arrives in onSuccess under R.id.dataDictionary.
        requestDataDictionary.addParams("type", "PROGRAMA_TYPE");
        requestOkhttpEntityList(requestDataDictionary);
    }

    /**
     * 查询专栏列表
     */
    private void getProgramaList() {
        // Reads every filter at call time, so callers must first update programaType, the adapter
        // page or the search text.
        OkEntityListRequest requestProgramaList = new OkEntityListRequest<>(R.id.programaList, Constants.programaList, ProgramaDetailBean.class);
        requestProgramaList.addParams("programaType", programaType);
        requestProgramaList.addParams("page", zhuanLanAllAdapterOne.getPage());
        // The page size is fixed at 20.
        requestProgramaList.addParams("pageSize", 20);
        requestProgramaList.addParams("keywords", etSearch.getText().toString());
        // setType is added only when the launching intent supplied a non-empty value.
        if (!TextUtils.isEmpty(setType)) {
            requestProgramaList.addParams("setType", setType);
        }
        requestOkhttpEntityList(requestProgramaList);
    }


}
