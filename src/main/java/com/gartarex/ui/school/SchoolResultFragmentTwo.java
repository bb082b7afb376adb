/*
 * Shows the signed-in user's mission results in a pull-to-refresh list and lets each row open a
 * mission history screen, preview an image full screen, or open an attached file. init builds the
 * adapter and refresh wiring before loadData requests the list. Success and failure responses both
 * go to the adapter, and state codes arriving through onDataState switch the state layout's views.
 * Opening a file runs in steps that share the path and fileName fields: the click sets them, a
 * storage permission request follows, then a local copy is opened, or the file is downloaded first
 * and then opened through the QbSdk file reader.
 */
package com.gartarex.ui.school;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.SelectUserMissionListBean;
import com.gartarex.bean.zuoye.MissionListBean;
import com.gartarex.bean.zuoye.SchoolFileListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.permission.RxPermissions;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.school.adapter.SchoolResultAdapter;
import com.gartarex.ui.study.down.AndroidDownloadManager;
import com.gartarex.ui.study.down.AndroidDownloadManagerListener;
import com.gartarex.ui.views.MaterialHeader;
import com.gartarex.ui.views.image.ImagePreview;
import com.gartarex.ui.views.image.bean.ImageInfo;
import com.gartarex.ui.views.image.view.listener.OnBigImageClickListener;
import com.gartarex.ui.views.image.view.listener.OnBigImageLongClickListener;
import com.gartarex.ui.views.image.view.listener.OnBigImagePageChangeListener;
import com.gartarex.ui.views.image.view.listener.OnOriginProgressListener;
import com.gartarex.utils.Constants;
import com.gartarex.utils.PermissionUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own adapter click listener, data-state listener and callback for the file reader.
 */
public class SchoolResultFragmentTwo extends BaseFragment implements OptListener, DataStateListener, ValueCallback {
    /**
     * Storage read and write permissions, requested together before a file is opened or
     * downloaded.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @BindView(R.id.materialHeader)
    MaterialHeader materialHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Created in initView and null until then, which getData checks before loading.
     */
    private SchoolResultAdapter schoolResultAdapter;
    private IWXAPI wxapi;
    /**
     * Replaced by the list from the latest success or failure response rather than appended to.
     */
    private List<SelectUserMissionListBean> selectUserMissionListBeans = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Creates and registers the WeChat API object with the same app id in both calls, before
        // the views are set up.
        wxapi = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER", true);
        wxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        // initView must run before any load, since responses are passed to the adapter it creates.
        initView();
    }

    @Override
    public void loadData() {
        getDataList();

    }


    @Override
    public void onOptClick(View v, Object obj) {
        // The clicked view's id decides how obj is cast, so each adapter click must pass the
        // matching type: a MissionListBean, an image URL String, or a SchoolFileListBean; other
        // ids are ignored.
        switch (v.getId()) {
            case R.id.tv_his:
                MissionListBean bean = (MissionListBean) obj;
                Intent cueIntent = new Intent(getActivity(), SchoolHistoryActivity.class);
                // The history screen reads missionId and title from these extras.
                cueIntent.putExtra("missionId", bean.getMissionId());
                cueIntent.putExtra("title", bean.getTitle());
                startActivity(cueIntent);
                break;
            case R.id.image_look:
                String imageUrl = (String) obj;
                // The preview list is reused across clicks and emptied so it holds only the
                // clicked image, which is then shown at index 0.
                if (imageInfoList != null && imageInfoList.size() > 0) {
                    imageInfoList.clear();
                }
                ImageInfo bigImageInfo = new ImageInfo();
                bigImageInfo.setOriginUrl(imageUrl);
                bigImageInfo.setThumbnailUrl(imageUrl);
                imageInfoList.add(bigImageInfo);
                lookPic(0);
                break;
            case R.id.tv_look_file:
                SchoolFileListBean fileListBean = (SchoolFileListBean) obj;
                // path and fileName are kept in fields because the permission callback and the
                // download read them later, so they must be set before rxPermissionLookFile runs.
                path = fileListBean.getFilePath();
                fileName = fileListBean.getFileName();
                // TextUtils.isEmpty covers both null and empty names, falling back to the last
                // path segment.
                if (TextUtils.isEmpty(fileName)) {
                    fileName = getFileName2(path);
                }
                rxPermissionLookFile();
                break;

        }
    }


    /**
     * Returns the text after the last slash, e.g. "files/2/report.pdf" gives "report.pdf"; a path
     * with no slash or ending in a slash gives an empty string, and a null path throws
     * NullPointerException.
     */
    public String getFileName2(String filePath) {
        String fileName = "";
        int lastSeparator = filePath.lastIndexOf("/");
        if (lastSeparator != -1) {
            fileName = filePath.substring(lastSeparator + 1, filePath.length());
        }
        return fileName;
    }

    @Override
    public void onDataState(int state) {
        // Maps state codes 1 to 4 to the no-network, empty, error and content views; other codes
        // change nothing. Each branch checks stateLayout for null because unbinding sets it to
        // null.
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
    protected void onSuccess(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.selectUserMissionList:
                // The unchecked cast relies on the request having been built with
                // SelectUserMissionListBean; the adapter also gets the whole InfoResult.
                selectUserMissionListBeans = (List<SelectUserMissionListBean>) infoResult.getT();
                schoolResultAdapter.addDataSource(selectUserMissionListBeans, infoResult);
                break;
        }

    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.selectUserMissionList:
                // Failures take the same path as successes, so the adapter receives whatever list
                // the result carries together with the result itself.
                selectUserMissionListBeans = (List<SelectUserMissionListBean>) infoResult.getT();
                schoolResultAdapter.addDataSource(selectUserMissionListBeans, infoResult);
                break;
        }

    }

    private void initView() {
        // The retry button on the state layout reloads the list; the login button does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getDataList();
            }

            @Override
            public void loginClick() {

            }
        });
        materialHeader.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary),
                ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setEnableAutoLoadMore(false);
        // Load-more is turned off, leaving only pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // This later call overrides the true set above, so the footer does not follow finished
        // loads.
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        schoolResultAdapter = new SchoolResultAdapter(getActivity(), R.layout.item_zuo_ye3,
                refreshLayout, this, this);
        recyclerView.setAdapter(schoolResultAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                schoolResultAdapter.reset();
                getDataList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the adapter's page, then reloads; with load-more disabled above, this
                // runs only if load-more is turned back on.
                schoolResultAdapter.setPage(schoolResultAdapter.getPage() + 1);
                getDataList();
            }
        });
    }

    private void rxPermissionLookFile() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // onNext receives whether the permissions were granted; errors and completion are ignored.
        rxPermissions.request(permissionsGroup).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // Granted: open or download the file recorded by the last file click.
                    doSomething();
                } else {
                    // Denied: show a toast and send the user to the app's permission settings
                    // through PermissionUtil.
                    showToast("开启文件访问权限");
                    PermissionUtil.gotoPermission(getActivity());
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
     * Remote file path from the last file click; also the source of the local folder name.
     */
    private String path;
    /**
     * Display name from the last file click, used as the local file name.
     */
    private String fileName;


    //获取本地已下载的文件
    private File getLocalFile() {
        // The local copy is looked up in a folder named after the path, under its own fileName.
        return new File(Constants.ROOT_FILE_PATH, getLocalName());
    }

    /**
     * Builds the relative local path as the hex of the path's hashCode, a slash, then fileName;
     * e.g. a hashCode of 255 with "report.pdf" gives "ff/report.pdf", and a negative hashCode
     * gives eight hex digits. String.valueOf turns a null path into "null" instead of throwing.
     */
    private String getLocalName() {
        return Integer.toHexString(String.valueOf(path).hashCode()) + "/" + fileName;
    }


    //判断本地是否有文件
    private boolean isLocalExist() {
        return getLocalFile().exists();
    }


    public void doSomething() {
        // A copy already at the computed local path is opened directly, skipping the download.
        if (isLocalExist()) {
            openFile(getLocalFile().getPath());
        } else {
            showProgress("请稍后...");
            // The download receives only the relative local name, so the existence check above
            // finds the file again only if the download manager stores it under
            // Constants.ROOT_FILE_PATH.
            new AndroidDownloadManager(getActivity(), path, getLocalName())
                    .setListener(new AndroidDownloadManagerListener() {
                        @Override
                        public void onPrepare() {

                        }

                        @Override
                        public void onSuccess(String path) {
                            // The progress dialog shown before the download is closed before the
                            // file is opened.
                            hideProgress();
                            // Opens the file this download wrote.
                            if (getActivity() != null) {
                                // openFile uses the activity as its context, hence the check above
                                // for a fragment detached during the download; path here is the
                                // callback's argument, not the field.
                                openFile(path);
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            // On failure the dialog is closed and a message is shown.
                            hideProgress();
                            showToast("下载失败");
                        }
                    }).download();
        }
    }



    private void openFile(String filePath) {
        openFileReader(getActivity(), filePath);
    }


    /**
     * Opens the file with the QbSdk reader, passing local set to true and a menuData JSON holding
     * the app package name; this fragment receives the reader's result in onReceiveValue, which
     * ignores it.
     */
    public void openFileReader(Context context, String filePath) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("local", "true");
        JSONObject object = new JSONObject();
        try {
            object.put("pkgName", context.getApplicationContext().getPackageName());
        } catch (JSONException e) {
            // A failed put is only logged, and menuData is then sent as an empty JSON object.
            e.printStackTrace();
        }
        params.put("menuData", object.toString());
        // The returned version is not used.
        QbSdk.getMiniQBVersion(context);


        QbSdk.openFileReader(context, filePath, params, this);
    }


    @Override
    public void onReceiveValue(Object value) {
    }


    /**
     * Public entry for reloading: it does nothing until initView has created the adapter, so early
     * calls cannot load before the views exist.
     */
    public void getData() {
        if (schoolResultAdapter != null) {
            loadData();
        }
    }

    private void getDataList() {
        // Skips the request when no user is signed in, leaving the state layout as it was.
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkEntityListRequest request = new OkEntityListRequest(
                    R.id.selectUserMissionList, Constants.selectUserMissionList, SelectUserMissionListBean.class);
            request.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            request.addParams("approveStatus", 2);
            requestOkhttpEntityList(request);
        }
    }

    private List<ImageInfo> imageInfoList = new ArrayList<>();
    /**
     * Load strategy handed to each preview.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;

    /**
     * Shows imageInfoList full screen from position, closable by tap or by dragging either way,
     * with an indicator and no close or download button; load progress goes to the custom progress
     * layout.
     */
    private void lookPic(int position) {
        ImagePreview.getInstance()
                .setContext(getActivity())
                .setIndex(position)
                .setImageInfoList(imageInfoList)
                .setLoadStrategy(loadStrategy)
                .setFolderName("BigImageView")
                .setZoomTransitionDuration(300)
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                .setShowCloseButton(false)
                .setCloseIconResId(R.drawable.ic_action_close)
                .setShowDownButton(false)
                .setDownIconResId(R.drawable.icon_download_new)
                .setShowIndicator(true)
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View view, int position) {

                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {
                        return false;
                    }
                })
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setProgressLayoutId(R.layout.sh_default_progress_layout, new OnOriginProgressListener() {
                    @Override
                    public void finish(View bigImageLayout) {

                    }

                    @Override
                    public void progress(View progressLayout, int progress) {
                        // Looks up the bar and label on each update and shows the value as a
                        // percentage, e.g. 42 gives "42%".
                        ProgressBar progressBar = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView progressText = progressLayout.findViewById(R.id.sh_progress_text);

                        progressBar.setProgress(progress);
                        progressText.setText(progress + "%");
                    }
                })
                .start();

    }


    @Override
    public int getLayoutResId() {
        // The inflated layout must contain the four views bound by id.
        return R.layout.fragment_school_result_two;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
}
