/*
 * Shows the video chapters of a course as a list and tells the rest of the app which video to
 * play. loadData requests the files for programaId, and the first non-empty page selects its first
 * entry. After that, a tap by a logged-in member selects the tapped entry. Either way, a VideoBean
 * with cover and title is built and getFilePath asks the server for that entry's play path. The
 * reply is put into that VideoBean and posted on the event bus with flag 16; a failed reply posts
 * it with an empty path. videoBean is shared state, so it must be set before each getFilePath
 * call.
 */
package com.gartarex.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ProgramaFileListBean;
import com.gartarex.bean.VideoBean;
import com.gartarex.bean.VoicePathBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.adapter.CourseVideoDirListAdapter;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class CourseVideoDirectoryFragment extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private CourseVideoDirListAdapter courseVideoDirListAdapter;
    /**
     * Replaced by the list from each result, while the adapter keeps the accumulated rows.
     */
    public List<ProgramaFileListBean> dataBeans = new ArrayList<ProgramaFileListBean>();
    /**
     * These are static and hold the ids from the most recent newInstance call. Each instance
     * reads its own ids from its arguments.
     */
    private static int programaId = 0;
    private static int programaClassId = 0;
    /**
     * Index of the last tapped row.
     */
    private int position = 0;
    /**
     * Built before each getFilePath request and given the path when the reply arrives.
     */
    private VideoBean videoBean;
    /**
     * Path from the last getFilePath reply, or empty when the reply had no bean or failed.
     */
    private String videoPath = "";
    /**
     * Stays 0 until setIfMember is called, and only the value 1 lets a tap load a video.
     */
    private int ifMember = 0;


    public void setIfMember(int ifMember) {
        this.ifMember = ifMember;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_directory;
    }

    /**
     * The ids go into the static fields as well as the arguments. getProgramaClassList reads the
     * arguments and falls back to the static value only when the arguments are missing.
     */
    public static CourseVideoDirectoryFragment newInstance(int programa_Id, int programaClass_id) {
        programaId = programa_Id;
        programaClassId = programaClass_id;
        CourseVideoDirectoryFragment fragment = new CourseVideoDirectoryFragment();
        Bundle args = new Bundle();
        args.putInt("programaId", programa_Id);
        args.putInt("programaClassId", programaClass_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void loadData() {
        getProgramaClassList();
    }

    @Override
    public void onOptClick(View view, Object param) {
        switch (view.getId()) {
            case R.id.linear_video:
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    // For a member, the tapped index becomes the only selected row: tapping index
                    // 2 of 5 leaves only item 2 marked. The list is redrawn before the path
                    // request.
                    if (ifMember == 1) {
                        position = (int) param;
                        for (int i = 0; i < courseVideoDirListAdapter.getDataSource().size(); i++) {
                            if (i == position) {
                                courseVideoDirListAdapter.getDataSource().get(i).setSelect(true);
                            } else {
                                courseVideoDirListAdapter.getDataSource().get(i).setSelect(false);
                            }
                        }
                        courseVideoDirListAdapter.notifyDataSetChanged();
                        int id = courseVideoDirListAdapter.getDataSource().get(position).getProgramaClassId();
                        videoBean = new VideoBean();
                        videoBean.setCoverPath(courseVideoDirListAdapter.getDataSource().get(position).getPicPath());
                        videoBean.setTitle(courseVideoDirListAdapter.getDataSource().get(position).getTitle());
                        getFilePath(id);
                    } else {
                        // Non-members get a toast, and the selection is left unchanged.
                        showToast("请先购买相关课程");
                    }

                }
                break;

            default:
                break;
        }
    }

    /**
     * Data-state codes from the adapter cause no change to the state layout here.
     */
    @Override
    public void onDataState(int state) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Requests the adapter's current page without a reset, so the rows are appended.
        getProgramaClassList();
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.programaClassList:
                dataBeans = (List<ProgramaFileListBean>) result.getT();
                // Only the first non-empty page selects an item. The path request uses the
                // adapter's first item.
                if (dataBeans != null && dataBeans.size() > 0) {
                    // firstPage is decided before adding the rows, because after addDataSource the
                    // adapter is no longer empty.
                    boolean firstPage = courseVideoDirListAdapter.getDataSource().size() == 0;
                    if (firstPage) {
                        dataBeans.get(0).setSelect(true);
                    }
                    courseVideoDirListAdapter.addDataSource(dataBeans, result);
                    if (!firstPage) {
                        break;
                    }
                    int id = courseVideoDirListAdapter.getDataSource().get(0).getProgramaClassId();
                    videoBean = new VideoBean();
                    videoBean.setCoverPath(courseVideoDirListAdapter.getDataSource().get(0).getPicPath());
                    videoBean.setTitle(courseVideoDirListAdapter.getDataSource().get(0).getTitle());
                    getFilePath(id);
                }
                break;
            case R.id.getFilePath:
                VoicePathBean voicePathBean = (VoicePathBean) result.getT();
                // A missing bean yields an empty path rather than null.
                if (voicePathBean != null) {
                    videoPath = voicePathBean.getFilePath();
                } else {
                    videoPath = "";
                }
                // The VideoBean built at selection time gets the path and is posted with flag 16,
                // so the listener receives the cover, title and path together.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(16);
                videoBean.setFilePath(videoPath);
                msgBean.setObject(videoBean);
                getEventBus().post(msgBean);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.programaClassList:
                dataBeans = (List<ProgramaFileListBean>) result.getT();
                // Rows in a failed result are still added when there are any, but no item is
                // selected and no path is requested.
                if (dataBeans != null && dataBeans.size() > 0) {
                    courseVideoDirListAdapter.addDataSource(dataBeans, result);
                }
                break;
            case R.id.getFilePath:
                // A failed path request still posts the flag 16 message, with an empty path, so
                // the listener hears back for every request.
                videoPath = "";
                MsgBean msgBean1 = new MsgBean();
                msgBean1.setFlag(16);
                videoBean.setFilePath(videoPath);
                msgBean1.setObject(videoBean);
                getEventBus().post(msgBean1);
                break;

            default:

                break;
        }
    }

    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry resets the adapter and fetches the list again from its reset page.
                courseVideoDirListAdapter.reset();
                getProgramaClassList();
            }

            @Override
            public void loginClick() {

            }
        });
        swipeRefreshLayout.setEnabled(false);
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        courseVideoDirListAdapter = new CourseVideoDirListAdapter(getActivity(), R.layout.item_dir_video, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(courseVideoDirListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    //    目录
    private void getProgramaClassList() {
        OkEntityListRequest request = new OkEntityListRequest<ProgramaFileListBean>(R.id.programaClassList, Constants.programaClassList, ProgramaFileListBean.class);
        // Chapters are fetched by programaId with fileType 2, up to 100 per page.
        request.addParams("programaId", getArguments() != null ? getArguments().getInt("programaId", programaId) : programaId);
        request.addParams("fileType", 2);
        request.addParams("page", courseVideoDirListAdapter.getPage());
        request.addParams("pageSize", 100);
        requestOkhttpEntityList(request);
    }

    //    获取播放地址
    private void getFilePath(int classId) {
        OkEntityRequest request = new OkEntityRequest<VoicePathBean>(R.id.getFilePath, Constants.getFilePath, VoicePathBean.class);
        // The path is looked up by the chapter's own programaClassId, not by the fragment's ids.
        request.addParams("programaClassId", classId);
        request.addParams("fileType", 2);
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntity(request);
    }
}
