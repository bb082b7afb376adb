/*
 * Fragment for the fragment_study_course_zui_xin layout that holds a programa type and a position
 * through getters and setters, and switches its state layout according to data-state codes. Its
 * bound views are a RecyclerView, a SwipeRefreshLayout, a PullLoadMoreRecyclerView and a
 * StateLayout. The list, refresh, load-more, request and click callbacks it implements do no work,
 * so onDataState carries its only behaviour.
 */
package com.gartarex.ui.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;

public class StudyCourseZuiXinFragment extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * The type defaults to an empty string and the position to 0 until the caller sets them.
     */
    private String programaType  = "";
    private int position = 0;
    public String getProgramaType() {
        return programaType;
    }
    public void setProgramaType(String programaType) {
        this.programaType = programaType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public static StudyCourseZuiXinFragment newInstance() {
        return new StudyCourseZuiXinFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_study_course_zui_xin;
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onSuccess(int requestCode, InfoResult t) {

    }

    @Override
    protected void onFail(int requestCode, InfoResult t) {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onOptClick(View view, Object object) {

    }

    @Override
    public void onDataState(int code) {
        // Codes 1 to 4 select the no-network, empty, error and content views, and any other code
        // leaves the layout as it is; the null check covers calls made after the views were
        // unbound.
        switch (code) {
            case 1:
                if (null != stateLayout)
                    stateLayout.showNoNetworkView();
                break;
            case 2:
                if (null != stateLayout)
                    stateLayout.showEmptyView();
                break;
            case 3:
                if (null != stateLayout)
                    stateLayout.showErrorView();
                break;
            case 4:
                if (null != stateLayout)
                    stateLayout.showContentView();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    private void refreshData() {

    }

    @Override
    public void onLoadMore() {

    }
}
