/*
 * Shows the current user's mission results in a pull-to-refresh list and handles taps on its
 * items: opening a mission's history screen, previewing one image full screen, or opening an
 * attached file. Data comes from one list request keyed by R.id.selectUserMissionList, and both
 * its success and its failure feed the adapter. The adapter reports clicks back through onOptClick
 * and list states through onDataState. Opening a file runs in a fixed order: the click stores path
 * and fileName, storage permissions are requested, then a copy under ROOT_FILE_PATH is opened or
 * first downloaded, and the file is shown through QbSdk.openFileReader.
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
import androidx.annotation.Nullable;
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
 * Acts as the adapter's click and data-state listener, and as the ValueCallback handed to
 * QbSdk.openFileReader.
 */
public class SchoolResultFragmentOne extends BaseFragment implements OptListener, DataStateListener, ValueCallback {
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
     * Remote location of the file last chosen through tv_look_file; it also seeds the local folder
     * name in getLocalName.
     */
    private String path;
    /**
     * Name of that file with no directory part, set together with path before the permission
     * request.
     */
    private String fileName;
    /**
     * Both storage permissions are requested together before any file is looked up or downloaded.
     */
    private static final String[] permissionsGroup = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Replaced by the list from each selectUserMissionList response, whether it succeeded or
     * failed.
     */
    private List<SelectUserMissionListBean> selectUserMissionListBeans = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_school_result_one;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The WeChat API handle is created and registered before the views are set up.
        wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        initView();
    }

    @Override
    public void loadData() {
        // Each load sends a fresh list request through getDataList.
        getDataList();
    }

    @Override
    public void onOptClick(View item, Object bean) {
        List<ImageInfo> imageInfoList;
        ImageInfo imageInfo;
        switch (item.getId()) {
            case R.id.tv_his:
                MissionListBean missionListBean = (MissionListBean) bean;
                Intent intent = new Intent(getActivity(), SchoolHistoryActivity.class);
                // The history screen receives the mission id and title as extras.
                intent.putExtra("missionId", missionListBean.getMissionId());
                intent.putExtra("title", missionListBean.getTitle());
                startActivity(intent);
                break;
            case R.id.image_look:
                String url = (String) bean;
                // The shared preview list is emptied first so that it holds only the tapped image,
                // which lookPic(0) then opens at index 0.
                imageInfoList = this.imageInfoList;
                if (imageInfoList != null) {
                    if (imageInfoList.size() > 0) {
                        this.imageInfoList.clear();
                    }
                }
                imageInfo = new ImageInfo();
                // The same URL serves as both the original and the thumbnail.
                imageInfo.setOriginUrl(url);
                imageInfo.setThumbnailUrl(url);
                this.imageInfoList.add(imageInfo);
                lookPic(0);
                break;
            case R.id.tv_look_file:
                SchoolFileListBean schoolFileListBean = (SchoolFileListBean) bean;
                path = schoolFileListBean.getFilePath();
                // Only the last path segment is kept, so the file lands directly in its folder
                // under ROOT_FILE_PATH. If the bean has no usable name, the last URL segment is
                // used instead.
                fileName = toBaseName(schoolFileListBean.getFileName());
                if (TextUtils.isEmpty(fileName)) {
                    fileName = toBaseName(getFileName2(path));
                }
                // With no name from either source, nothing is downloaded or opened and no
                // permission is requested.
                if (TextUtils.isEmpty(fileName)) {
                    break;
                }
                // Downloading and opening continue asynchronously once the permission result
                // arrives.
                rxPermissionLookFile();
                break;
        }
    }

    /**
     * Maps the adapter's state codes to views: 1 no network, 2 empty, 3 error, 4 content; other
     * values are ignored. The null checks cover calls that arrive after unbind has cleared the
     * bound views.
     */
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
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult infoResult) {
        // Only the mission list request is handled here; its id must match the one used in
        // getDataList.
        if (requestCode == R.id.selectUserMissionList) {

            // The response list is passed to the adapter together with the whole result.
            List<SelectUserMissionListBean> selectUserMissionListBean = (List<SelectUserMissionListBean>) infoResult.getT();
            selectUserMissionListBeans = selectUserMissionListBean;
            schoolResultAdapter.addDataSource(selectUserMissionListBean, infoResult);
        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult infoResult) {
        // A failed request is handed to the adapter in the same way as a success, so the adapter
        // receives the result either way.
        if (requestCode == R.id.selectUserMissionList) {
            List<SelectUserMissionListBean> selectUserMissionListBean = (List<SelectUserMissionListBean>) infoResult.getT();
            selectUserMissionListBeans = selectUserMissionListBean;
            schoolResultAdapter.addDataSource(selectUserMissionListBean, infoResult);
        }
    }


    private void initView() {
        // The retry action on the state views fetches the list again; loginClick does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {

                getDataList();
            }

            @Override
            public void loginClick() {

            }
        });
        materialHeader.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary), ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // Load more is switched off here, together with automatic loading and loading when content
        // does not fill the screen.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        // The adapter gets the refresh layout and this fragment, which serves as both its click
        // listener and its data-state listener.
        schoolResultAdapter = new SchoolResultAdapter(getActivity(), R.layout.item_zuo_ye3, refreshLayout, this, this);
        recyclerView.setAdapter(schoolResultAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The adapter is reset before the new request so that the refresh starts from a
                // clean state.
                schoolResultAdapter.reset();
                getDataList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves the adapter from page n to n + 1 and then requests again.
                schoolResultAdapter.setPage(schoolResultAdapter.getPage() + 1);
                getDataList();
            }
        });
    }

    /**
     * 查看文件
     */
    private void rxPermissionLookFile() {
        // The Boolean in onNext decides the outcome: true opens or downloads the file, false shows
        // a hint and calls PermissionUtil.gotoPermission. Errors and completion are ignored.
        new RxPermissions(getActivity()).request(permissionsGroup).subscribe(new Observer<Boolean>() {
            @Override public void onSubscribe(Disposable d) {

            }

            @Override public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    doSomething();
                } else {
                    showToast("开启文件访问权限");
                    PermissionUtil.gotoPermission(getActivity());
                }
            }

            @Override public void onError(Throwable e) {

            }

            @Override public void onComplete() {

            }
        });
    }

    /**
     * 本地设备获取文件
     */
    private File getLocalFile() {
        // The local copy is looked up in a folder named after the path, under its own fileName.
        File file = new File(Constants.ROOT_FILE_PATH, getLocalName());
        return file;
    }

    /**
     * Builds the relative location: the hex form of the path's hashCode, a slash, then fileName.
     * For path "a" the hashCode is 97, so fileName "report.pdf" gives "61/report.pdf". A negative
     * hash gives eight hex digits, and a null path is hashed as the text "null".
     * AndroidDownloadManager is given the same name.
     */
    private String getLocalName() {
        return Integer.toHexString(String.valueOf(path).hashCode()) + "/" + fileName;
    }

    /**
     * 判断文件是否存在本地
     * @return true：存在 false：不存在
     */
    private boolean isLocalExist() {
        return getLocalFile().exists();
    }

    /**
     * Opens the local copy when it exists. Otherwise it shows a progress dialog, downloads path
     * under getLocalName() and opens the result. It relies on path and fileName having been set by
     * onOptClick.
     */
    public void doSomething() {
        if (isLocalExist()) {
            openFile(getLocalFile().getPath());
        } else {
            showProgress("请稍后...");
            AndroidDownloadManager manager = new AndroidDownloadManager(getActivity(), path, getLocalName());
            manager.setListener(new AndroidDownloadManagerListener() {
                @Override
                public void onPrepare() {

                }

                // This path parameter shadows the field; it holds the location reported by the
                // download manager.
                @Override
                public void onSuccess(String path) {
                    // The progress dialog shown before the download is hidden on both success and
                    // failure.
                    hideProgress();
                    // Opens the file this download wrote.
                    if (getActivity() == null) {
                        return;
                    }
                    openFile(path);
                }

                @Override
                public void onFailed(Throwable e) {
                    hideProgress();
                    showToast("下载失败");
                }
            });
            manager.download();
        }
    }

    private void openFile(String filePath) {
        openFileReader(getActivity(), filePath);
    }

    /**
     * Opens the file in QbSdk's reader in local mode, with menuData carrying this app's package
     * name as JSON. If building the JSON fails, the stack trace is printed and menuData is sent as
     * an empty object.
     */
    public void openFileReader(Context context, String filePath) {
        HashMap<String, String> bundle = new HashMap<String, String>();
        bundle.put("local", "true");
        JSONObject localBundle = new JSONObject();
        try {
            localBundle.put("pkgName", context.getApplicationContext().getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.put("menuData", localBundle.toString());
        QbSdk.getMiniQBVersion(context);
        // This fragment is the result callback, and onReceiveValue ignores the value it receives.
        QbSdk.openFileReader(context, filePath, bundle, this);
    }

    @Override public void onReceiveValue(Object o) {

    }

    /**
     * 取文件名的最后一段，去掉目录部分
     */
    private String toBaseName(String name) {
        // Keeps the part after the last / or \, whichever comes later. For "a/b\c.pdf" the
        // separators are at 1 and 3, giving "c.pdf"; with no separator, start is -1 and the whole
        // name is kept. Null, ".", ".." and names ending in a separator give "", which callers
        // treat as having no name.
        if (name == null) {
            return "";
        }
        int start = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = name.substring(start + 1);
        if (".".equals(base) || "..".equals(base)) {
            return "";
        }
        return base;
    }

    /**
     * 获取url中的文件名
     * @param path
     * @return
     */
    public String getFileName2(String path) {
        // Takes the text after the last slash: "files/y.doc" gives "y.doc", while a string with no
        // slash or with a trailing slash gives "".
        String filename = "";
        int start = path.lastIndexOf("/");
        if (start != -1) {
            filename = path.substring(start + 1, path.length());
        }
        return filename;
    }

    /**
     * Load strategy handed to ImagePreview on each preview.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;
    /**
     * List of images shown by the preview; onOptClick refills it before each call to lookPic.
     */
    private List<ImageInfo> imageInfoList = new ArrayList<ImageInfo>();

    private void lookPic(final int position) {

        // Opens the preview at position over imageInfoList, closable by tap or drag, with the
        // close and download buttons hidden and a page indicator shown. The click and page
        // listeners do nothing, and onLongClick returns false.
        ImagePreview.getInstance().setContext(getActivity()).setIndex(position).setImageInfoList(imageInfoList).setLoadStrategy(loadStrategy).setFolderName("BigImageView").setZoomTransitionDuration(300).setEnableClickClose(true).setEnableDragClose(true).setEnableUpDragClose(true)

                //设置关闭按钮图标
                .setShowCloseButton(false).setCloseIconResId(R.drawable.ic_action_close)

                //设置下载按钮图标
                .setShowDownButton(false).setDownIconResId(R.drawable.icon_download_new).setShowIndicator(true).setErrorPlaceHolder(R.drawable.load_failed).setBigImageClickListener(new OnBigImageClickListener() {
            @Override public void onClick(View view, int position) {

            }
        }).setBigImageLongClickListener(new OnBigImageLongClickListener() {
            @Override public boolean onLongClick(View view, int position) {

                return false;
            }
        }).setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
            @Override public void onPageScrollStateChanged(int state) {

            }

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {

            }
        }).setProgressLayoutId(R.layout.sh_default_progress_layout, new OnOriginProgressListener() {
            @Override
            public void progress(View progressLayout, int progress) {

                // Updates the progress layout's bar and label, so progress 42 sets the bar to 42
                // and the label to "42%".
                ProgressBar sh_progress_view = progressLayout.findViewById(R.id.sh_progress_view);
                TextView sh_progress_text = progressLayout.findViewById(R.id.sh_progress_text);
                sh_progress_view.setProgress(progress);
                sh_progress_text.setText(progress + "%");
            }

            @Override
            public void finish(View progressLayout) {

            }
        })

                .start();
    }

    /**
     * Public entry for reloading, which does nothing until init has created the adapter.
     */
    public void getData() {
        if (schoolResultAdapter != null) {
            loadData();
        }
    }

    /**
     * 获取列表信息
     */
    private void getDataList() {
        // Without a logged-in user no request is sent, and a login hint is shown instead.
        if (AppDroid.getInstance().getUserInfo() != null) {
            // The request id links the response to onSuccess and onFail; the only parameter sent
            // is the user's id.
            OkEntityListRequest<SelectUserMissionListBean> selectUserMissionList = new OkEntityListRequest<SelectUserMissionListBean>(R.id.selectUserMissionList, Constants.selectUserMissionList, SelectUserMissionListBean.class);
            selectUserMissionList.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            requestOkhttpEntityList(selectUserMissionList);
        } else {
            showToast("请登录");
        }
    }
}
