/*
 * Shows a paged, searchable list of documents and opens a tapped document's file by its type. List
 * loads start from loadData, pull-to-refresh, load-more, the state layout's retry button or
 * getDocumentList2; each request asks the adapter for its page, and both success and failure
 * replies go back into the adapter, which reports display states through onDataState. A tap stores
 * the document's id, type and name in fields, sets pathPending and requests the file path; the
 * reply calls actionTo, which reads those stored fields. actionTo shows images in a preview,
 * starts video or audio players, and posts local paths of office, text and PDF files on the event
 * bus with flag 112.
 */
package com.gartarex.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.DocumentListBean;
import com.gartarex.bean.PathBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.function.openfile.VideoWebPlayActivity;
import com.gartarex.ui.study.VoicePlayActivity;
import com.gartarex.ui.study.adapter.DocumentListAdapter;
import com.gartarex.ui.study.down.AndroidDownloadManager;
import com.gartarex.ui.study.down.AndroidDownloadManagerListener;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.views.image.ImagePreview;
import com.gartarex.ui.views.image.bean.ImageInfo;
import com.gartarex.ui.views.image.view.listener.OnBigImageClickListener;
import com.gartarex.ui.views.image.view.listener.OnBigImageLongClickListener;
import com.gartarex.ui.views.image.view.listener.OnBigImagePageChangeListener;
import com.gartarex.ui.views.image.view.listener.OnOriginProgressListener;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is passed twice to the adapter's constructor, so the adapter calls back into it for
 * taps and data states.
 */
public class ZiLiaoFragment extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener{

    /**
     * These four fields are set by the generated binding and set back to null on unbind, which is
     * why later code checks stateLayout and swipeRefreshLayout for null.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private DocumentListAdapter documentListAdapter;
    /**
     * Holds only the most recent page returned; it is replaced on every list reply, while the
     * adapter keeps the accumulated rows.
     */
    private List<DocumentListBean> documentListBeanList =new ArrayList<DocumentListBean>();
    public static final String TAG = "WordReadHelper";
    private String value;
    /**
     * Filled from the tapped row; the path reply arrives later and actionTo and getLocalName read
     * these values, so they must not change between tap and reply.
     */
    private int documentId,shareStatus;
    private String filePath="",fileType="",fileName="",keywords="";
    /**
     * True from a tap until the path reply (success or failure) or onResume; while true, further
     * taps are ignored.
     */
    private boolean pathPending;
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;

    /**
     * Sent on every list request, as an empty string if never set; changing it does not reload
     * anything by itself.
     */
    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getValue() {
        return value;
    }

    /**
     * Sent as documentType only by getDocumentList, and only when non-empty.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public static ZiLiaoFragment newInstance() {
        return new ZiLiaoFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_all_ziliao_two;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Only taps on linear_lay are handled; obj is the row position given by the adapter.
     */
    @Override
    public void onOptClick(View view, Object obj) {
        switch (view.getId()) {
            case R.id.linear_lay:
                // A true result from AntiShake.check ends the tap here.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // 未登录时跳转登录页
                if (AppDroid.getInstance().getUserInfo() != null) {
                    if (pathPending) {
                        return;
                    }
                    // obj is unboxed to an int, so it must be an Integer; it indexes the adapter's
                    // current rows.
                    int i = (int) obj;
                    documentId = documentListAdapter.getDataSource().get(i).getId();
                    fileType = documentListAdapter.getDataSource().get(i).getFileType();
                    fileName = documentListAdapter.getDataSource().get(i).getName();
                    shareStatus = documentListAdapter.getDataSource().get(i).getShareStatus();
                    // Set before the request, so a second tap before the reply returns early
                    // above.
                    pathPending = true;
                    getFilePath(documentId);
                } else {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;

        }

    }

    /**
     * initView creates the adapter, which getDocumentList reads for the page, so it must have run
     * before any list request.
     */
    @Override
    public void init() {
        pathPending = false;
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A path reply that never came (token expired: the login screen opened instead) must not
        // block the taps once the user is back.
        pathPending = false;
    }

    /**
     * Shows the loading view first; the adapter later replaces it through onDataState.
     */
    @Override
    public void loadData() {
        stateLayout.showLoadingView();
        getDocumentList();
    }

    @Override
    public void onRefresh() {
        // Reset first so the request below uses the adapter's reset page rather than the next one.
        documentListAdapter.reset();
        getDocumentList();
    }

    @Override
    public void onLoadMore() {
        // The page number comes from the adapter, so advancing it is the adapter's job.
        getDocumentList();
    }

    @Override
    public void handlerMeg(MsgBean event) {
        super.handlerMeg(event);
        // Only flag 100 is handled here; every event also reaches the base class first.
        switch (event.getFlag()) {
            case 100:
                Toast.makeText(getActivity(), "退出程序,重新加载", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.documentList:
                // Stops the pull-to-refresh spinner if this reply ends a refresh.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Unchecked cast; the adapter also receives the whole result alongside the list.
                documentListBeanList = (List<DocumentListBean>) result.getT();
                documentListAdapter.addDataSource(documentListBeanList, result);
                break;
            case R.id.getFilePath2:
                // Cleared before anything else, so taps work again even when no file opens.
                pathPending = false;
                PathBean pathBean = (PathBean) result.getT();
                if (pathBean!=null) {
                    filePath=pathBean.getFilePath();
                    actionTo(filePath, fileType,fileName);
                }else {
                    showToast("文件地址无效");
                }
                break;
        }
    }

    /**
     * Both request ids clear their progress state here just as on success, so no spinner or
     * pending flag stays stuck.
     */
    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.documentList:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The failed result is handed to the adapter too, with whatever list it carries.
                documentListBeanList = (List<DocumentListBean>) result.getT();
                documentListAdapter.addDataSource(documentListBeanList, result);
                break;
            case R.id.getFilePath2:
                pathPending = false;
                // Shows the description the server returned with the failure.
                showToast(result.getDesc());
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // Codes 1 to 4 map to no-network, empty, error and content views; any other value changes
        // nothing.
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

    /**
     * 初始化 View
     */
    private void initView() {
        // Retry requests the adapter's current page without resetting it; the login button does
        // nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getDocumentList();
            }

            @Override
            public void loginClick() {

            }
        });
        // The recycler and refresh layout are handed over before the adapter and load listener are
        // attached.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        documentListAdapter = new DocumentListAdapter(getActivity(), R.layout.item_documentlist, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(documentListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent,R.color.colorAccent);
    }

    /**
     * 获取文件阅读路径
     */
    private void getFilePath(int documentId) {
        OkEntityRequest<PathBean> req = new OkEntityRequest<>(R.id.getFilePath2, Constants.getFilePath2, PathBean.class);
        req.addParams("documentId",documentId);
        req.setHeader(true);
        req.setType(2);
        requestOkhttpEntity(req);
    }

    /**
     * Example: on the adapter's page with value "3" and keywords "abc", it sends page, pageSize
     * 20, documentType "3" and keywords "abc".
     */
    private void getDocumentList() {
        OkEntityListRequest<DocumentListBean> req = new OkEntityListRequest<>(R.id.documentList, Constants.documentList, DocumentListBean.class);
        req.addParams("page", documentListAdapter.getPage());
        req.addParams("pageSize", 20);
        if(!TextUtils.isEmpty(value)){
            req.addParams("documentType", value);
        }
        req.addParams("keywords", keywords);
        requestOkhttpEntityList(req);
    }
    /**
     * Resets the adapter and requests by keywords only, without documentType and without showing
     * the loading view.
     */
    public void getDocumentList2() {
        documentListAdapter.reset();
        OkEntityListRequest<DocumentListBean> req = new OkEntityListRequest<>(R.id.documentList, Constants.documentList, DocumentListBean.class);
        req.addParams("page", documentListAdapter.getPage());
        req.addParams("pageSize", 20);
        req.addParams("keywords", keywords);
        requestOkhttpEntityList(req);
    }

    /**
     * Does nothing unless both the type and the URL are non-empty; the type is upper-cased, so
     * "pdf" matches "PDF", and a type in no list is silently ignored.
     */
    private void actionTo(String fileUrl, String fileType,String fileName) {
        if (!TextUtils.isEmpty(fileType) && !TextUtils.isEmpty(fileUrl)) {
            String type = fileType.toUpperCase();
            if (type.equals("JPG") || type.equals("JPEG") || type.equals("GIF")
                    || type.equals("PNG" ) || type.equals("BMP" ) || type.equals("WBMP")) {
                // The list is cleared so the preview shows only this one image, starting at index
                // 0.
                if (imageInfoList != null && imageInfoList.size() > 0){
                    imageInfoList.clear();
                }
                ImageInfo classicImageInfo = new ImageInfo();
                classicImageInfo.setOriginUrl(fileUrl);
                classicImageInfo.setThumbnailUrl(fileUrl);
                imageInfoList.add( classicImageInfo);
                lookPic(0);
            } else if (type.equals("MP4") || type.equals("M4V") || type.equals("3GP") || type.equals("3GPP")
                    || type.equals("3G2") || type.equals("3GPP2") || type.equals("WMV")) {
                // Video files are passed to the player by URL and are not downloaded.
                VideoWebPlayActivity.show(getActivity(), fileUrl);
            } else if (type.equals("MP3") || type.equals("M4A") || type.equals("WAV") || type.equals("AMR") || type.equals("AWB") || type.equals("WMA") || type.equals("OGG")) {
                //播放音频 音频播放
                VoicePlayActivity.show(getActivity(), fileUrl);
            } else if (type.equals("DOCX") || type.equals("DOC") || type.equals("XLSX") || type.equals("XLS") || type.equals("PPTX") || type.equals("PPT") || type.equals("TXT")  || type.equals("PDF")) {
                // An office, text or PDF file already saved under ROOT_FILE_PATH is not
                // downloaded again. Flag 112 carries its local path on the event bus.
                if (isLocalExist()) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(112);
                    msgBean.setObject(getLocalFile().getPath());
                    getEventBus().post(msgBean);
                } else {
                    // The progress dialog is hidden on both success and failure. On failure
                    // a toast is shown.
                    showProgress("请稍后...");
                    // The download target is getLocalName, the same relative name getLocalFile
                    // checks on the next tap.
                    new AndroidDownloadManager(getActivity(), fileUrl, getLocalName()).setListener(new AndroidDownloadManagerListener() {
                        @Override
                        public void onPrepare() {
                            //准备下载
                        }

                        @Override
                        public void onSuccess(String path) {
                            hideProgress();
                            MsgBean msgBean = new MsgBean();
                            msgBean.setFlag(112);
                            // The posted path is the file this download wrote.
                            msgBean.setObject(path);
                            getEventBus().post(msgBean);
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            hideProgress();
                            showToast("文件下载失败");
                        }
                    }).download();
                }
            }
        }
    }

    /**
     * 本地文件是否存在
     */
    private boolean isLocalExist() {
        return getLocalFile().exists();
    }
    /**
     * The local copy is looked up in a folder named after the document id, under its own name.
     */
    private File getLocalFile() {
        return new File(Constants.ROOT_FILE_PATH, getLocalName());
    }

    /**
     * Example: documentId 42 and fileName "a.pdf" give "42/a.pdf", so different documents with the
     * same name do not collide.
     */
    private String getLocalName() {
        return documentId + "/" + fileName;
    }

    /**
     * Reused for each preview; after the image branch of actionTo it holds exactly one entry.
     */
    private List<ImageInfo> imageInfoList = new ArrayList<>();

    /**
     * Configures the ImagePreview singleton and starts it; the click and page listeners do
     * nothing, and the long-click listener returns false so the press is not consumed.
     */
    private void lookPic(int index) {

        ImagePreview
                .getInstance()
                // 上下文
                .setContext(getActivity())
                // 设置从第几张开始看（从零开始）
                .setIndex(index)
                // 设置图片数据
                .setImageInfoList(imageInfoList)
                // 加载策略
                .setLoadStrategy(loadStrategy)
                // 保存的文件夹名称
                .setFolderName("BigImageView")
                // scale从小到大时的时间设置（启动Activity的动画）
                .setZoomTransitionDuration(300)
                // 是否启用点击图片关闭
                .setEnableClickClose(true)
                // 是否启用下拉手势关闭
                .setEnableDragClose(true)
                // 是否启用上拉手势关闭
                .setEnableUpDragClose(true)
                // 是否显示右上角关闭按钮
                .setShowCloseButton(false)
                // 设置关闭按钮图片资源
                .setCloseIconResId(R.drawable.ic_action_close)
                // 是否显示下载按钮
                .setShowDownButton(false)
                // 设置下载按钮图片资源
                .setDownIconResId(R.drawable.icon_download_new)
                //设置是否显示顶部指示器
                .setShowIndicator(true)
                // 设置加载失败显示的占位图资源
                .setErrorPlaceHolder(R.drawable.load_failed)
                // 设置点击图片的监听器
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View v, int position) {

                    }
                })
                // 设置长按图片的监听器
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View v, int position) {

                        return false;
                    }
                })
                // 设置显示页Index改变监听。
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
                // 设置当前加载进度布局和进度更新监听
                .setProgressLayoutId(R.layout.sh_default_progress_layout, new OnOriginProgressListener() {
                    @Override
                    public void progress(View view, int progress) {

                        // Both views come from the progress layout passed alongside; for example,
                        // progress 37 sets the bar to 37 and the text to "37%".
                        ProgressBar progressBar = view.findViewById(R.id.sh_progress_view);
                        TextView progressText = view.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        progressText.setText(progress + "%");
                    }

                    @Override
                    public void finish(View view) {

                    }
                })
                // 开启预览
                .start();
    }

}
