/*
 * Shows a paged, pull-to-refresh list of study classes for one class type and plays a class's
 * media inside its own row. initView builds the adapter and the refresh listeners. loadData,
 * refresh, load-more and the state layout's retry all go through getProgramaList, and the replies
 * arrive in onSuccess or onFail, keyed by request id. Tapping a row's start icon hides that row's
 * overlays and fetches the file path, and onSuccess hands the path to that row's player; tapping
 * the details area opens StudyClassDetailsActivity. The fields jzVideo, linear_lay and
 * linear_start remember the last tapped row, so the next tap or a failed fetch can restore it.
 */
package com.gartarex.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ProgramaDetailBean;
import com.gartarex.bean.VoicePathBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.adapter2.StudyClassAdapter;
import com.gartarex.ui.views.CustomJzvd.MyJzvdStd;
import com.gartarex.ui.views.MaterialHeader;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class StudyClassFragment extends BaseFragment implements OptListener, DataStateListener {
    /**
     * Class type sent as classType with every list request; it is set through setValue, and null
     * is sent if it was never set.
     */
    private String value;
    /**
     * Holds only the last page received; the adapter keeps the accumulated rows.
     */
    private List<ProgramaDetailBean> programaDetailBeans =new ArrayList<>();
    @BindView(R.id.materialHeader)
    MaterialHeader materialHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private StudyClassAdapter studyClassAdapter;
    private MyJzvdStd jzVideo;
    /**
     * Player and overlay views of the row tapped last; they stay null until the first tap.
     */
    private LinearLayout linear_lay, linear_start;
    /**
     * Path of the file fetched last; it is empty when the server returned no path bean.
     */
    private String videoPath = "";
    private RecyclerView.ViewHolder viewHolder;
    private ViewHolder itemHolder;
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whichever video is playing when the fragment leaves the foreground.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        // Releases all players before the base class tears the fragment down.
        JzvdStd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.study_all_class;
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void loadData() {
        getProgramaList();
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()){
            case R.id.iv_start:
                // Restores the overlays of the row tapped before, if there was one, before
                // switching to the new row; for example, tapping row 3 and then row 5 shows row
                // 3's overlays again.
                if (linear_lay!=null)linear_lay.setVisibility(View.VISIBLE);
                if (linear_start!=null)linear_start.setVisibility(View.VISIBLE);
                // Releases playback only when the earlier row's player holds the URL that is
                // playing now and that player is not full screen, so a full-screen video keeps
                // running.
                if(jzVideo!=null && Jzvd.CURRENT_JZVD !=null && jzVideo.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())){
                    if (Jzvd.CURRENT_JZVD !=null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN){
                        Jzvd.releaseAllVideos();
                    }
                }
                // The adapter passes the row position as the object, and the position indexes the
                // adapter data to get the class id.
                int position = (int) object;
                int programaClassId = studyClassAdapter.getDataSource().get(position).getProgramaClassId();
                // Looks up the row's holder on screen to get its player and overlay views; the
                // overlays stay hidden while the path is being fetched.
                viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                itemHolder = (ViewHolder) viewHolder;
                jzVideo = itemHolder.getView(R.id.jz_video);
                linear_lay = itemHolder.getView(R.id.linear_lay);
                linear_start = itemHolder.getView(R.id.linear_start);
                linear_start.setVisibility(View.INVISIBLE);
                linear_lay.setVisibility(View.INVISIBLE);
                showProgress("正在获取...");
                getFilePath(programaClassId);
                break;
            case R.id.linear_details:
                // Opens the details screen and passes the class id as the programaClassId extra.
                int position1 = (int) object;
                int programaClassId1 = studyClassAdapter.getDataSource().get(position1).getProgramaClassId();
                Intent intent = new Intent(getActivity(), StudyClassDetailsActivity.class);
                intent.putExtra("programaClassId",programaClassId1);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onDataState(int code) {
        // Maps the adapter's data-state codes: 1 shows no network, 2 empty, 3 error and 4 content,
        // while other codes change nothing. stateLayout is checked for null in case the views are
        // already unbound.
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
    protected void onSuccess(int requestCode, InfoResult t) {
        switch (requestCode){
            case R.id.selectClassList:
                // The page is appended through the adapter, which also receives the whole result
                // object.
                programaDetailBeans=(List<ProgramaDetailBean>) t.getT();
                studyClassAdapter.addDataSource(programaDetailBeans,t);
                break;
            case R.id.getFilePath:
                hideProgress();
                VoicePathBean voicePathBean = (VoicePathBean) t.getT();
                // A missing bean leads to an empty path, and that empty path is still handed to
                // the player.
                if (voicePathBean!=null){
                    videoPath = voicePathBean.getFilePath();
                }else{
                    videoPath="";
                }
                boFangSong(videoPath);
                break;
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult t) {
        switch (requestCode){
            case R.id.selectClassList:
                // Failures go through the same adapter call as successes, so the adapter sees the
                // result either way.
                programaDetailBeans=(List<ProgramaDetailBean>) t.getT();
                studyClassAdapter.addDataSource(programaDetailBeans,t);
                break;
            case R.id.getFilePath:
                hideProgress();
                // When the path fetch fails, the tapped row's overlays come back so the user can
                // tap again.
                if (linear_lay!=null)linear_lay.setVisibility(View.VISIBLE);
                if (linear_start!=null)linear_start.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getProgramaList();
            }

            @Override
            public void loginClick() {

            }
        });
        materialHeader.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary), ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // Load-more is not offered while the list is shorter than the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        studyClassAdapter = new StudyClassAdapter(getActivity(),
                R.layout.item_study_class, refreshLayout, this, this);
        recyclerView.setAdapter(studyClassAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // reset runs before the request, so the request uses whatever page reset leaves in
                // the adapter.
                studyClassAdapter.reset();
                getProgramaList();
            }


        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page moves on before the request: if the adapter is on page n, page n + 1 is
                // requested.
                studyClassAdapter.setPage(studyClassAdapter.getPage() + 1);
                getProgramaList();
            }
        });
    }
    /**
     * 播放歌曲
     */
    private void boFangSong(String path) {
        // Sets up the last tapped row's player with the path in normal screen mode and starts it;
        // jzVideo must already have been assigned by a start tap.
        jzVideo.setUp(path,"",Jzvd.SCREEN_NORMAL);
        jzVideo.startVideo();
    }
    private void getProgramaList(){
        // Requests only for a signed-in user; otherwise it shows a toast and stops the refresh
        // spinner so it does not keep spinning.
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkEntityListRequest okEntityListRequest = new OkEntityListRequest<ProgramaDetailBean>(R.id.selectClassList, Constants.selectClassList, ProgramaDetailBean.class);
            okEntityListRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            okEntityListRequest.addParams("classType", value);
            okEntityListRequest.addParams("page", studyClassAdapter.getPage());
            // Every request asks for a fixed page size of 20 rows.
            okEntityListRequest.addParams("pageSize", 20);
            requestOkhttpEntityList(okEntityListRequest);
        } else {
            showToast("请登录");
            refreshLayout.finishRefresh();
        }

    }
    /*获取文件路径*/
    private void getFilePath(int programaClassId) {
        // Shows a non-cancelable-style progress dialog by passing false; onSuccess or onFail hides
        // it. The class id is sent together with fileType 2.
        showProgress("正在请求,请稍后...", false);
        OkEntityRequest<VoicePathBean> request = new OkEntityRequest<VoicePathBean>(R.id.getFilePath, Constants.getFilePath, VoicePathBean.class);
        request.addParams("programaClassId", programaClassId);
        request.addParams("fileType", 2);
        request.setHeader(true);
        request.setType(2);
        requestOkhttpEntity(request);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
}
