/*
 * Shows a paged list of one user's records for a mission and lets the user open attached files or
 * preview images from that list. The intent supplies the mission id and title. initView wires the
 * state layout, pull-to-refresh and load-more to getDataList, which posts userId, missionId, the
 * adapter's page and a page size of 15. onSuccess and onFail match that request's id and hand each
 * response to the adapter. A file click stores path and fileName, asks for storage permissions,
 * then opens a cached copy or downloads one first; both go to the QbSdk file reader, whose
 * callback reloads the list.
 */
package com.gartarex.ui.school;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.gartarex.bean.zuoye.SchoolFileListBean;
import com.gartarex.bean.zuoye.SelectUserMissionRecordListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.permission.RxPermissions;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.school.adapter.SelectUserMissionRecordListAdapter;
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
 * The activity is the adapter's click listener, its data-state listener and the file reader's
 * value callback, so all three report back into this class.
 */
public class SchoolHistoryActivity extends BaseActivity implements OptListener, DataStateListener, ValueCallback {
    private IWXAPI wxapi;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.materialHeader)
    MaterialHeader materialHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SelectUserMissionRecordListAdapter selectUserMissionRecordListAdapter;
    /**
     * Reassigned to the list of whichever response arrived last, so it holds only that response's
     * items, not everything the adapter shows.
     */
    private List<SelectUserMissionRecordListBean> selectUserMissionRecordListBeanList = new ArrayList<>();
    /**
     * Read from the launching intent in init and sent with every list request; a missing extra
     * leaves it null.
     */
    private String missionId;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Remote location of the last tapped file; it is passed to the downloader and also hashed to
     * name the local cache folder.
     */
    private String path;
    /**
     * Both storage permissions are requested together before any file is opened or downloaded.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Name of the last tapped file, used as the final segment of the local cache path.
     */
    private String fileName;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_school_history;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the top bar below the status bar and keeps dark status and navigation icons over a
        // white navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public void init() {
        missionId = getIntent().getStringExtra("missionId");
        title = getIntent().getStringExtra("title");
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        tvTitle.setText("" + title);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
        wxapi.registerApp("YOUR_WEIXIN_APP_ID");
        // This has to run before any getDataList call, because getDataList reads its page from the
        // adapter that initView creates.
        initView();
    }

    @Override
    public void loadData() {
        // The first load asks for whatever page the newly created adapter starts on.
        getDataList();
    }

    @Override
    public void onOptClick(View view, Object obj) {
        // The adapter reports child clicks here, and the view id decides how obj is cast: a
        // SchoolFileListBean for a file, a String URL for an image.
        switch (view.getId()) {
            case R.id.tv_look_file:
                SchoolFileListBean schoolFileListBean = (SchoolFileListBean) obj;
                // Stored in fields because the permission result arrives later, and doSomething
                // reads them only then.
                path = schoolFileListBean.getFilePath();
                fileName = schoolFileListBean.getFileName();
                rxPermissionLookFile();
                break;
            case R.id.image_look:
                String url = (String) obj;
                // Clearing first keeps the preview to exactly this one image, so index 0 below
                // always refers to it.
                if (imageInfoList != null && imageInfoList.size() > 0) {
                    imageInfoList.clear();
                }
                ImageInfo imageInfo = new ImageInfo();
                // The same URL is used as both thumbnail and original, so there is no separate
                // low-resolution step.
                imageInfo.setOriginUrl(url);
                imageInfo.setThumbnailUrl(url);
                imageInfoList.add(imageInfo);
                lookPic(0);
                break;
        }
    }

    @Override
    public void onDataState(int code) {
        // The view binding's unbind sets stateLayout to null, so each branch checks it before use;
        // codes other than 1 to 4 change nothing.
        switch (code) {
            case 1://断网
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
                break;
            case 2://空数据
                if (stateLayout != null) {
                    stateLayout.showEmptyView();
                }
                break;
            case 3://请求异常
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
                break;
            case 4://获取数据正常
                if (stateLayout != null) {
                    stateLayout.showContentView();
                }
                break;
        }
    }

    @Override
    protected void onSuccess(int id, InfoResult infoResult) {
        // Only responses tagged with the list request id are handled; any other id is ignored.
        if (id == R.id.selectUserMissionRecordList) {
            selectUserMissionRecordListBeanList = (List<SelectUserMissionRecordListBean>) infoResult.getT();
            selectUserMissionRecordListAdapter.addDataSource(selectUserMissionRecordListBeanList, infoResult);
        }
    }

    @Override
    protected void onFail(int id, InfoResult infoResult) {
        if (id == R.id.selectUserMissionRecordList) {
            // Failures take the same path as successes: the list from getT and the whole
            // InfoResult both go to addDataSource.
            selectUserMissionRecordListBeanList = (List<SelectUserMissionRecordListBean>) infoResult.getT();
            selectUserMissionRecordListAdapter.addDataSource(selectUserMissionRecordListBeanList, infoResult);
        }
    }

    @Override
    public void onReceiveValue(Object o) {
        // Runs when the QbSdk file reader reports back, since this activity is the callback passed
        // in openFileReader; it then refetches the adapter's current page.
        getDataList();
    }

    private void initView() {
        // Tapping retry on the no-network, empty or error view refetches the current page; the
        // login action does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getDataList();
            }

            @Override
            public void loginClick() {

            }
        });
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorPrimary));
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // Load-more stays disabled while the items do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Set again after the true above; this later value, false, is the one that takes effect.
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        // The activity is passed in as both the click listener and the data-state listener, and
        // the refresh layout is handed over as well.
        selectUserMissionRecordListAdapter = new SelectUserMissionRecordListAdapter(this, R.layout.item_look_school_his, refreshLayout, this, this);
        recyclerView.setAdapter(selectUserMissionRecordListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the fetch makes the next request use the adapter's reset page.
                selectUserMissionRecordListAdapter.reset();
                getDataList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the fetch; for example, from page 3 the next request
                // asks for page 4 with 15 items.
                selectUserMissionRecordListAdapter.setPage(selectUserMissionRecordListAdapter.getPage() + 1);
                getDataList();
            }
        });
    }

    private void rxPermissionLookFile() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Only a true emission leads to doSomething; false shows a toast and sends the user to the
        // permission settings, and errors are ignored.
        rxPermissions.request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            doSomething();
                        } else {
                            showToast("开启文件访问权限");
                            PermissionUtil.gotoPermission(SchoolHistoryActivity.this);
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
     * 创建本地文件实例
     */
    private File getLocalFile() {
        // The local copy is looked up in a folder named after the path, under its own fileName.
        File file = new File(Constants.ROOT_FILE_PATH, getLocalName());
        // The file sits under Constants.ROOT_FILE_PATH at the relative name built by getLocalName.
        return file;
    }

    private String getLocalName() {
        // Hashes the path as text: a path of "a" has hashCode 97, which gives "61/" plus fileName.
        // A negative hash prints as eight hex digits, and a null path is hashed as the string
        // "null".
        return Integer.toHexString(String.valueOf(path).hashCode()) + "/" + fileName;
    }

    /**
     * 是否本地文件已经存在，直接打开
     */
    private boolean isLocalExist() {
        File file = getLocalFile();
        // Only existence is checked, not size or contents.
        return file.exists();
    }

    public void doSomething() {
        // The downloader gets the same relative name that getLocalFile resolves; the progress
        // dialog is shown only on this download branch.
        if (!isLocalExist()) {
            showProgress("请稍后...");
            // 创建下载
            AndroidDownloadManager manager = new AndroidDownloadManager(this, path, getLocalName());
            // 添加监听
            manager.setListener(new AndroidDownloadManagerListener() {
                @Override
                public void onPrepare() {
                }

                @Override
                public void onSuccess(String path) {
                    hideProgress();
                    // Here path is the location the downloader reports, and it shadows the
                    // remote-URL field of the same name.
                    openFile(path);
                }

                @Override
                public void onFailed(Throwable throwable) {
                    // The progress dialog is closed on both outcomes, before the result is acted
                    // on.
                    hideProgress();
                    showToast("下载失败");
                }
            });
            // 开始下载
            manager.download();
        } else {
            // A cached copy is opened straight away, with no download and no progress dialog.
            openFile(getLocalFile().getPath());
        }
    }

    private void openFile(String filePath) {
        // 启动文件
        openFileReader(this, filePath);
    }

    public void openFileReader(Context context, String filePath) {
        // The reader is told the file is local, and menuData carries a JSON object with this app's
        // package name under pkgName.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("local", "true");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pkgName", context.getApplicationContext().getPackageName());
        } catch (JSONException e) {
            // If the put fails, the error is only logged and menuData is sent as an empty JSON
            // object.
            e.printStackTrace();
        }
        params.put("menuData", jsonObject.toString());
        QbSdk.getMiniQBVersion(context);
        // Passing this makes onReceiveValue the reader's callback, so returning from the reader
        // reloads the list.
        QbSdk.openFileReader(context, filePath, params, this);
    }

    /**
     * Loading strategy given to every preview.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;
    /**
     * Shared across previews; onOptClick clears and refills it before each lookPic call.
     */
    private List<ImageInfo> imageInfoList = new ArrayList<>();

    private void lookPic(int index) {
        // Configures the shared ImagePreview instance afresh on each call. A tap, a drag or an
        // upward drag closes the preview, and the close and download buttons stay hidden.
        ImagePreview.getInstance()
                .setContext(this)
                .setIndex(index)
                .setImageInfoList(imageInfoList)
                //加载策略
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
                    public void onClick(View view, int pos) {

                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int pos) {
                        // Returning false leaves the long click unconsumed.
                        return false;
                    }
                })
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }
                })
                .setProgressLayoutId(R.layout.sh_default_progress_layout, new OnOriginProgressListener() {
                    @Override
                    public void finish(View view) {

                    }

                    @Override
                    public void progress(View view, int progress) {
                        // Fills the progress layout's bar and label; for example, a progress of 42
                        // shows "42%".
                        ProgressBar mPb = view.findViewById(R.id.sh_progress_view);
                        TextView mTvProgress = view.findViewById(R.id.sh_progress_text);
                        mPb.setProgress(progress);
                        mTvProgress.setText(progress + "%");
                    }
                })
                .start();
    }

    private void getDataList() {
        // Without logged-in user info, no request is sent and the state layout is left as it is.
        if (AppDroid.getInstance().getUserInfo() != null) {
            // The request id is the one that onSuccess and onFail check before handling a
            // response.
            OkEntityListRequest request = new OkEntityListRequest<SelectUserMissionRecordListBean>(R.id.selectUserMissionRecordList,
                    Constants.selectUserMissionRecordList, SelectUserMissionRecordListBean.class);
            request.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            request.addParams("missionId", missionId);
            // The page comes from the adapter, which refresh resets and load-more increments; the
            // page size is fixed at 15.
            request.addParams("page", selectUserMissionRecordListAdapter.getPage());
            request.addParams("pageSize", 15);
            requestOkhttpEntityList(request);
        }
    }

}
