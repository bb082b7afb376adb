/*
 * Shows a list of CoursesBean entries in a RecyclerView inside a SwipeRefreshLayout and
 * StateLayout, and opens AllXianXiaActionActivity when linear_all is tapped. init fills the shared
 * infos list first and then builds the views, so the adapter is created over a list that already
 * holds three entries. The fragment is also the adapter's OptListener and a DataStateListener:
 * onDataState maps a numeric state to one of the StateLayout's error, no-network, empty or content
 * views.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.R;
import com.gartarex.bean.CoursesBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.adapter.CourseXianXiaAdapter;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class XianXiaFragment extends BaseFragment implements OptListener, DataStateListener {


    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.linear_all)
    LinearLayout linearAll;
    private CourseXianXiaAdapter courseXianXiaAdapter;
    /**
     * One list instance is shared: testData appends to it and initViews hands the same reference
     * to the adapter.
     */
    private List<CoursesBean> infos = new ArrayList<>();

    /**
     * No arguments bundle is attached, so the fragment needs nothing from its creator.
     */
    public static XianXiaFragment newInstance() {
        XianXiaFragment fragment = new XianXiaFragment();
        return fragment;
    }

    @Override
    public void init() {
        // testData must run before initViews so infos already has its entries when the adapter is
        // built from it.
        testData();
        initViews();
    }


    /**
     * ButterKnife routes linear_all taps here; any other id falls through the switch and is
     * ignored.
     */
    @OnClick({R.id.linear_all})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_all:
                // When AntiShake.check returns true for this id, the tap counts as a repeat and is
                // dropped, so the activity is not opened twice.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // Uses the inherited switchTo with the host activity to start
                // AllXianXiaActionActivity.
                switchTo(getActivity(), AllXianXiaActionActivity.class, false);
                break;
        }
    }


    @Override
    public void loadData() {
    }

    // 1: no network, 2: empty, 3: error, 4: content
    @Override
    public void onDataState(int state) {
        // Each branch null-checks stateLayout because the callback may arrive when the view is not
        // bound; a state outside 1 to 4 leaves the current view unchanged.
        switch (state) {
            case 3:
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
                break;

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
            case 4:
                if (stateLayout != null)
                    stateLayout.showContentView();
                break;
        }
    }

    @Override
    public void onOptClick(View v, Object bean) {
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult result) {

    }

    @Override
    protected void onFail(int requestCode, InfoResult error) {

    }


    @Override
    public int getLayoutResId() {
        // All four @BindView ids and linear_all must exist in this layout, because ButterKnife's
        // required bindings throw when an id is missing.
        return R.layout.fragment_xian_xia;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    private void initViews() {
        // The StateLayout retry action reruns loadData.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });


        // The fragment passes itself as the adapter's OptListener, so option clicks inside a row
        // are delivered to onOptClick.
        courseXianXiaAdapter = new CourseXianXiaAdapter(getActivity(), infos, R.layout.item_xian_xia_recent_class, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(courseXianXiaAdapter);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // The same accent color is given three times, so the refresh spinner cycles through a
        // single color.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);


        // Whole-row taps are attached through ItemClickSupport on the RecyclerView.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            }
        });
    }

    // Fills the list with placeholder courses
    private void testData() {
        // All three beans get the same name, location, image path, date text and state 1, so the
        // list shows three identical rows.
        CoursesBean bean = new CoursesBean();
        bean.setName("优美系统千人裂变");
        bean.setProvince("山西");
        bean.setCity("太原");
        bean.setFilePath("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1604579714302&di=acb5dda05395c93f2e4089d7afead9c3&imgtype=0&src=http%3A%2F%2Fdingyue.nosdn.127.net%2Fi5C7F8CaOaWffQX7ohL7uGVii9eJpdK79vsc1i1u5tCkK1534729871592compressflag.jpg");
        bean.setTime("2020.11.19-25");
        bean.setState(1);

        CoursesBean bean1 = new CoursesBean();
        bean1.setName("优美系统千人裂变");
        bean1.setProvince("山西");
        bean1.setCity("太原");
        bean1.setFilePath("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1604579714302&di=acb5dda05395c93f2e4089d7afead9c3&imgtype=0&src=http%3A%2F%2Fdingyue.nosdn.127.net%2Fi5C7F8CaOaWffQX7ohL7uGVii9eJpdK79vsc1i1u5tCkK1534729871592compressflag.jpg");
        bean1.setTime("2020.11.19-25");
        bean1.setState(1);

        CoursesBean bean2 = new CoursesBean();
        bean2.setName("优美系统千人裂变");
        bean2.setProvince("山西");
        bean2.setCity("太原");
        bean2.setFilePath("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1604579714302&di=acb5dda05395c93f2e4089d7afead9c3&imgtype=0&src=http%3A%2F%2Fdingyue.nosdn.127.net%2Fi5C7F8CaOaWffQX7ohL7uGVii9eJpdK79vsc1i1u5tCkK1534729871592compressflag.jpg");
        bean2.setTime("2020.11.19-25");
        bean2.setState(1);


        // The list is filled only after all three beans are built, leaving infos with exactly
        // three entries before initViews creates the adapter.
        infos.add(bean);
        infos.add(bean1);
        infos.add(bean2);

    }
}
