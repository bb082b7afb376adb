/*
 * Shows a paged list of articles fetched with selectType 2 for the logged-in user, and lets each
 * row preview its pictures, play its video, copy its text, toggle a collect flag, be deleted, or
 * have its media saved to the phone. Row clicks arrive in onOptClick, which copies the chosen
 * row's index, id, text, video path and images into fields. The asynchronous request and download
 * callbacks read those fields later, so only the most recent click's state is held at a time.
 * Server answers come back through onSuccess and onFail, keyed by request id; each list page is
 * first split into at most ten images and one video per row before it goes to the adapter. Saving
 * runs in a fixed order: permission check, then the video download, then the images one by one
 * from the last, then a final request that records the download.
 */
package com.gartarex.ui.user;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.CommunityArticleFileDtosBean;
import com.gartarex.bean.PicPositionBean;
import com.gartarex.bean.SelectArticleListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.permission.RxPermissions;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.study.SmallVideoPlayerActivity;
import com.gartarex.ui.study.adapter.ShuCaiLeafListAdapter2;
import com.gartarex.ui.views.image.ImagePreview;
import com.gartarex.ui.views.image.bean.ImageInfo;
import com.gartarex.ui.views.image.view.listener.OnBigImageClickListener;
import com.gartarex.ui.views.image.view.listener.OnBigImageLongClickListener;
import com.gartarex.ui.views.image.view.listener.OnBigImagePageChangeListener;
import com.gartarex.ui.views.image.view.listener.OnOriginProgressListener;
import com.gartarex.utils.Constants;
import com.gartarex.utils.NetworkUtils;
import com.gartarex.utils.PermissionUtil;
import com.gartarex.utils.file.FileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment implements the adapter's click and data-state callbacks and the pull-to-refresh and
 * load-more callbacks itself, so every list event is routed back into this class.
 */
public class UserShuCaiShouXiaZai extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Video path of the row chosen for saving. An empty value means the row has no video, and
     * loadVideo then goes straight to the images.
     */
    private String videoPath = "";
    /**
     * Text of the row chosen for saving. It is put on the clipboard only after every file of that
     * row has downloaded.
     */
    private String content = "";
    /**
     * positionIndex is the adapter row that the response handlers update or remove, and articleId
     * is the id sent by the collect, delete and download requests. Both are rewritten on each
     * click and read again when the matching response arrives.
     */
    private int positionIndex, ifCollect, articleId;
    private ShuCaiLeafListAdapter2 shuCaiLeafListAdapter;
    /**
     * Holds the last page received. Each list response replaces it before the page is handed to
     * the adapter.
     */
    private List<SelectArticleListBean> infos = new ArrayList<>();
    /**
     * Strategy passed unchanged to every image preview opened from this screen.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;
    /**
     * Storage permissions requested by rxPermission before any file is written.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Images of the row chosen for saving. loadImages walks this list from the end backward, using
     * imagesLength as its cursor.
     */
    private List<CommunityArticleFileDtosBean> images = new ArrayList<>();
    /**
     * Reused for every preview: it is cleared and refilled before each opening, so a preview never
     * shows pictures from an earlier row.
     */
    private List<ImageInfo> imageInfoList = new ArrayList<>();

    /**
     * Count of images still to download. loadImages fetches index imagesLength - 1 and decrements
     * only on success, so a value of zero means the image phase is finished.
     */
    private int imagesLength;

    public static UserShuCaiShouXiaZai newInstance() {
        UserShuCaiShouXiaZai fragment = new UserShuCaiShouXiaZai();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shucai_xiazai;
    }


    @Override
    public void init() {
        initView();

    }

    /**
     * Dispatches on the id of the clicked child view. object carries the row position as an
     * Integer in every case except iv_pic, which receives a PicPositionBean holding both the row
     * and the picture position.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear_one:
                // Single-picture preview: the list holds only the row's getSinglePic URL, which
                // serves as both the origin and the thumbnail.
                positionIndex = (int) object;
                if (imageInfoList.size() > 0) {
                    imageInfoList.clear();
                }
                ImageInfo info = new ImageInfo();
                info.setOriginUrl(shuCaiLeafListAdapter.getDataSource().get(positionIndex).getSinglePic());
                info.setThumbnailUrl(shuCaiLeafListAdapter.getDataSource().get(positionIndex).getSinglePic());
                imageInfoList.add(info);
                // Calls the overload without an index, so the preview opens at ImagePreview's own
                // default index.
                lookPic();
                break;
            case R.id.iv_pic:
                PicPositionBean bean = (PicPositionBean) object;
                // index selects the row, and position selects which of that row's pictures is
                // opened first.
                int index = bean.getIndex();
                int position = bean.getPosition();
                // The preview is built from the filtered images of the row, so the picture
                // position indexes into the same pictures that the row displays.
                List<CommunityArticleFileDtosBean> infos = shuCaiLeafListAdapter.getDataSource().get(index).getImages();
                if (imageInfoList.size() > 0) {
                    imageInfoList.clear();
                }
                // Every image of the row is placed in the preview so the user can swipe between
                // them; lookPic(position) opens it at the picture that was tapped.
                for (int i = 0; i < infos.size(); i++) {
                    ImageInfo info1 = new ImageInfo();
                    info1.setOriginUrl(infos.get(i).getFilePath());
                    info1.setThumbnailUrl(infos.get(i).getFilePath());
                    imageInfoList.add(info1);
                }
                lookPic(position);
                break;
            case R.id.linear_delete:
                // Without a logged-in user, the login screen opens with flag 1 in place of the
                // confirmation dialog. The same check guards collecting and saving.
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    // Asks for confirmation before deleting. Only the positive button acts; the
                    // negative branch is empty, so that choice just closes the dialog.
                    new MaterialDialog.Builder(getActivity())
                            .title("提示")
                            .content("确认删除该素材吗?")
                            .positiveText("确定")
                            .negativeText("取消")
                            .positiveColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                            .negativeColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                            .widgetColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (which == DialogAction.POSITIVE) {
                                        // The row and its id are read only after the user
                                        // confirms, inside the callback, so quxiaoxiazai works on
                                        // the row the dialog was opened for.
                                        positionIndex = (int) object;
                                        articleId = shuCaiLeafListAdapter.getDataSource().get(positionIndex).getArticleId();
                                        quxiaoxiazai();
                                    } else if (which == DialogAction.NEGATIVE) {
                                    }
                                }
                            }).show();
                }
                break;
            case R.id.linear_xiazai:
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    // Everything the save flow needs is copied into fields before the permission
                    // request, because the permission, download and request callbacks read these
                    // fields later.
                    positionIndex = (int) object;
                    content = shuCaiLeafListAdapter.getDataSource().get(positionIndex).getContent();
                    articleId = shuCaiLeafListAdapter.getDataSource().get(positionIndex).getArticleId();
                    videoPath = shuCaiLeafListAdapter.getDataSource().get(positionIndex).getVideoPath();
                    images = shuCaiLeafListAdapter.getDataSource().get(positionIndex).getImages();
                    // A null image list counts as zero images. Rows built in onSuccess always
                    // carry a non-null list.
                    if (images != null && images.size() > 0) {
                        imagesLength = images.size();
                    } else {
                        imagesLength = 0;
                    }
                    rxPermission();
                }
                break;
            case R.id.relativeLayout: {
                int pos = (int) object;
                // This local videoPath shadows the field, so playing a video does not change what
                // a later save will download.
                String videoPath = shuCaiLeafListAdapter.getDataSource().get(pos).getVideoPath();
                Intent intent = new Intent();
                intent.setClass(getActivity(), SmallVideoPlayerActivity.class);
                intent.putExtra("path", videoPath);
                getActivity().startActivity(intent);
                // Plays the row's video in SmallVideoPlayerActivity, passing the path as the
                // "path" extra, with a fade transition between the two screens.
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            }
            case R.id.linear_shoucang:
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    // An ifCollect of 0 means the row is not collected yet, so the click collects
                    // it; any other value uncollects it. The row's flag itself changes only after
                    // the server answers, in onSuccess.
                    positionIndex = (int) object;
                    articleId = shuCaiLeafListAdapter.getDataSource().get(positionIndex).getArticleId();
                    ifCollect = shuCaiLeafListAdapter.getDataSource().get(positionIndex).getIfCollect();
                    if (ifCollect == 0) {
                        shoucang();
                    } else {
                        quxiaoshoucang();
                    }
                }
                break;
            case R.id.linear_fuzhi:
                int index1 = (int) object;
                // This local content shadows the field, so copying text here leaves the save
                // flow's pending text untouched. An empty text copies nothing and shows a notice.
                String content = shuCaiLeafListAdapter.getDataSource().get(index1).getContent();
                if (!TextUtils.isEmpty(content)) {
                    showToast("已复制");
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData cd = ClipData.newPlainText("text", content);
                    cm.setPrimaryClip(cd);
                } else {
                    showToast("内容为空");
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // Shows the loading view first; the list response later switches the layout through
        // onDataState.
        stateLayout.showLoadingView();
        getData();
    }

    @Override
    public void onRefresh() {
        // getData reads the page number from the adapter, so the adapter is reset before the
        // fetch.
        shuCaiLeafListAdapter.reset();
        getData();
    }

    @Override
    public void onLoadMore() {
        // Fetches using whatever page the adapter reports; this fragment never changes the page
        // number itself.
        getData();
    }

    @Override
    public void onDataState(int state) {
        // Maps the adapter's data states to layouts: 1 shows the no-network view, 2 the empty
        // view, 3 the error view and 4 the content. Any other value changes nothing.
        switch (state) {
            case 1:
                // Each branch checks for null first, so a callback that arrives without the bound
                // layout does nothing.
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
    protected void onFail(int requestId, InfoResult result) {
        // A failed list request still passes its result to the adapter, but unlike the success
        // path it does not build images or a video path for the rows. The other three failures
        // hide the progress dialog and show the server's description.
        switch (requestId) {
            case R.id.selectArticleList:
                infos = (List<SelectArticleListBean>) result.getT();
                shuCaiLeafListAdapter.addDataSource(infos, result);
                break;
            case R.id.articleCollectDownload1:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.deleteArticleCollectDownload1:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.deleteArticleCollectDownload2:
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.selectArticleList:
                //返回的所有数据
                infos = (List<SelectArticleListBean>) result.getT();
                // Each row's attached files are split by suffix into a list of images and a single
                // video path, which the adapter and the save flow use later.
                if (infos != null && infos.size() > 0) {
                    for (int i = 0; i < infos.size(); i++) {
                        List<CommunityArticleFileDtosBean> bean = infos.get(i).getCommunityArticleFileDtos();
                        List<CommunityArticleFileDtosBean> infos1 = new ArrayList<>();
                        String videoPath = "";
                        if (bean != null && bean.size() > 0) {
                            for (int j = 0; j < bean.size(); j++) {
                                String suffix = bean.get(j).getSuffix();
                                if (!TextUtils.isEmpty(suffix)) {
                                    // The suffix is upper-cased and tested with contains, so
                                    // matching ignores case and also accepts longer suffixes. For
                                    // example, files a.png, b.mp4 and c.mp4 give one image (a.png)
                                    // and the video path of b.mp4.
                                    String fileType = suffix.toUpperCase();
                                    if (fileType.contains("JPG") || fileType.contains("JPEG") || fileType.contains("GIF") ||
                                            fileType.contains("PNG") || fileType.contains("BMP") || fileType.contains("WBMP")) {
                                        // The size is checked before each add, so a row keeps at
                                        // most ten images: sizes 0 through 9 each allow one more,
                                        // and at 10 further images are dropped.
                                        if (infos1.size() <= 9) {
                                            CommunityArticleFileDtosBean dtosBean = new CommunityArticleFileDtosBean();
                                            dtosBean.setFilePath(bean.get(j).getFilePath());
                                            dtosBean.setSuffix(bean.get(j).getSuffix());
                                            infos1.add(dtosBean);
                                        }
                                    } else if (fileType.contains("MP4") || fileType.contains("M4V") || fileType.contains("3GP") ||
                                            fileType.contains("3GPP") || fileType.contains("3G2") || fileType.contains("3GPP2") || fileType.contains("WMV")) {
                                        // Only the first matching video is kept; later videos in
                                        // the same row are ignored.
                                        if (TextUtils.isEmpty(videoPath)) {
                                            videoPath = bean.get(j).getFilePath();
                                        }
                                    }
                                }
                            }
                        }
                        // Every row of the page gets a fresh image list and a video path, with the
                        // path left empty when nothing matched, before the page is handed to the
                        // adapter.
                        infos.get(i).setImages(infos1);
                        infos.get(i).setVideoPath(videoPath);
                    }
                }
                shuCaiLeafListAdapter.addDataSource(infos, result);
                break;
            case R.id.articleCollectDownload1:
                hideProgress();
                showToast(result.getDesc());
                // After a successful collect, posts a MsgBean with flag 44 on the event bus, then
                // marks the row as collected and redraws only that row.
                MsgBean bean1 = new MsgBean();
                bean1.setFlag(44);
                getEventBus().post(bean1);
                shuCaiLeafListAdapter.getDataSource().get(positionIndex).setIfCollect(1);
                shuCaiLeafListAdapter.notifyItem(positionIndex);
                break;
            case R.id.deleteArticleCollectDownload1:
                hideProgress();
                showToast(result.getDesc());
                MsgBean bean = new MsgBean();
                bean.setFlag(44);
                getEventBus().post(bean);
                // After a successful uncollect, posts the same flag 44 message and resets the
                // row's ifCollect to 0.
                shuCaiLeafListAdapter.getDataSource().get(positionIndex).setIfCollect(0);
                shuCaiLeafListAdapter.notifyItem(positionIndex);
                break;
            case R.id.deleteArticleCollectDownload2:
                hideProgress();
                showToast(result.getDesc());

                MsgBean bean2 = new MsgBean();
                bean2.setFlag(44);
                getEventBus().post(bean2);

                // A successful delete removes the row at positionIndex and redraws the whole list,
                // since the positions of all the rows after it shift.
                shuCaiLeafListAdapter.getDataSource().remove(positionIndex);
                shuCaiLeafListAdapter.notifyDataSetChanged();
                break;

        }
    }

    private void initView() {
        // The state layout's retry button fetches again with the adapter's current page; the login
        // callback is left empty.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getData();
            }

            @Override
            public void loginClick() {

            }
        });

        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The adapter is created after the pull view is initialised, and it receives this fragment
        // for its callbacks.
        shuCaiLeafListAdapter = new ShuCaiLeafListAdapter2(getActivity(), R.layout.item_xucai_item2, pullLoadMoreRecyclerView, this, this, 2);
        pullLoadMoreRecyclerView.setAdapterTwo(shuCaiLeafListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    private void getData() {
        // Requests one page of five articles with selectType 2 for the current user. The user id
        // is read without a null check, so this fetch requires a logged-in user.
        OkEntityListRequest request = new OkEntityListRequest(R.id.selectArticleList, Constants.selectArticleList, SelectArticleListBean.class);
        request.addParams("page", shuCaiLeafListAdapter.getPage());
        request.addParams("selectType", 2);
        request.addParams("pageSize", 5);
        request.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
        requestOkhttpEntityList(request);
    }


    /**
     * Opens the preview at picture position. Apart from the index it uses the same configuration
     * as the overload below: a 300 ms zoom, closing by click or drag, a page indicator, and hidden
     * close and download buttons.
     */
    private void lookPic(int position) {
        ImagePreview.getInstance().setContext(getActivity())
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
                    // Updates the bar and its percentage label while an original image loads; for
                    // example, a progress of 42 shows as "42%".
                    @Override
                    public void progress(View view, int progress) {
                        ProgressBar mProgressView = (ProgressBar) view.findViewById(R.id.sh_progress_view);
                        TextView mProgressText = (TextView) view.findViewById(R.id.sh_progress_text);
                        mProgressView.setProgress(progress);
                        mProgressText.setText(progress + "%");
                    }

                    @Override
                    public void finish(View view) {
                    }
                })
                .start();
    }

    /**
     * Opens the preview without setting an index; it is used for the single-picture list built
     * from getSinglePic.
     */
    private void lookPic() {
        ImagePreview.getInstance().setContext(getActivity())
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
                    public void progress(View view, int progress) {
                        ProgressBar mProgressView = (ProgressBar) view.findViewById(R.id.sh_progress_view);
                        TextView mProgressText = (TextView) view.findViewById(R.id.sh_progress_text);
                        mProgressView.setProgress(progress);
                        mProgressText.setText(progress + "%");
                    }

                    @Override
                    public void finish(View view) {
                    }
                })
                .start();
    }

    private void loadVideo() {
        if (!TextUtils.isEmpty(videoPath)) {
            //加载视频
            String videoSuffix = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
            // The request is tagged with this fragment, so OkGo can cancel this fragment's
            // downloads as a group by that tag.
            OkGo.<File>get(videoPath)
                    .tag(this)
                    .execute(new FileCallback(Constants.DEFAULT_PHOTO_IMAGE_DIR2, videoSuffix) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            String path = response.body().getAbsolutePath();//文件路径path
                            File file = new File(path);
                            // Broadcasts a media scan for the saved file so it appears in the
                            // gallery.
                            Intent intentBc = new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intentBc.setData(Uri.fromFile(file));
                            getActivity().sendBroadcast(intentBc);//通知图库更新，让保存的文件出现在相册中
                            //加载图片
                            loadImages();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void downloadProgress(Progress progress2) {
                            super.downloadProgress(progress2);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            // A failed video download ends the save flow: no images are fetched,
                            // nothing is copied, and xiazai is never sent.
                            super.onError(response);
                            hideProgress();
                            showToast("下载失败");
                        }
                    });

        } else {
            // Rows without a video go straight to the image phase.
            loadImages();
        }
    }

    private void loadImages() {
        //判断是否存在图片
        if (imagesLength >= 1) {
            // The file name is the part after the last "/" of the current image's path, and the
            // image taken is always the one at index imagesLength - 1.
            String fileSuffix = images.get(imagesLength - 1).getFilePath().substring(images.get(imagesLength - 1).getFilePath().lastIndexOf("/") + 1, images.get(imagesLength - 1).getFilePath().length());
            OkGo.<File>get(images.get(imagesLength - 1).getFilePath())
                    .tag(this)
                    .execute(new FileCallback(Constants.DEFAULT_PHOTO_IMAGE_DIR2, fileSuffix) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            // The cursor is decremented before the recursive call. With three
                            // images this downloads index 2, then 1, then 0, and the fourth call
                            // sees zero and finishes.
                            imagesLength = imagesLength - 1;
                            String path = response.body().getAbsolutePath();
                            File file = new File(path);
                            Intent intentBc = new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intentBc.setData(Uri.fromFile(file));
                            getActivity().sendBroadcast(intentBc);
                            loadImages();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            // A failed image download stops the chain at that image; images
                            // already saved stay on disk, and the text copy and xiazai do not run.
                            super.onError(response);
                            hideProgress();
                            showToast("下载失败");
                        }
                    });
        } else {
            // Runs once every file is saved, or at once when imagesLength was already zero: it
            // copies the row's text, closes the progress dialog, reports success and records the
            // download on the server.
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("text", content);
            cm.setPrimaryClip(cd);
            hideProgress();
            showToast("已经下载到手机图库目录【示例应用】中");
            xiazai();
        }
    }

    private void rxPermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The save flow starts only after the storage permissions are granted; a refusal instead
        // opens the app's permission settings through PermissionUtil.
        rxPermissions.request(permissionsGroup).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean value) {
                if (value) {
                    // The target directory is created before any download writes into it.
                    FileUtils.getInstance().createPhotoDirectory2();
                    if (NetworkUtils.getInstance().isNetworkConnected()) {
                        // There is nothing to save when the row has neither a video nor any
                        // images, so no progress dialog is shown.
                        if (TextUtils.isEmpty(videoPath) && images.size() <= 0) {
                            showToast("没有资源下载");
                        } else {
                            showProgress("正在下载", false);
                            loadVideo();
                        }
                    } else {
                        showToast("无网络连接...");
                    }

                } else {
                    showToast("请开启相关权限");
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
     * Records the download on the server with selectType 2 under the id articleCollectDownload2.
     * Neither onSuccess nor onFail here has a case for that id, so its answer does not change this
     * screen.
     */
    private void xiazai() {
        if (AppDroid.getInstance().getUserInfo() == null) {

        } else {
            OkSimpleRequest request = new OkSimpleRequest(R.id.articleCollectDownload2, Constants.articleCollectDownload);
            request.addParams("articleId", articleId);
            request.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            request.addParams("selectType", 2);
            request.setHeader(true);
            requestOkhttpSimple(request);
        }
    }

    /**
     * Collects the article: the same endpoint as xiazai but with selectType 1, under request id
     * articleCollectDownload1, whose success marks the row as collected.
     */
    private void shoucang() {
        if (AppDroid.getInstance().getUserInfo() == null) {

        } else {
            showProgress("正在收藏...", false);
            OkSimpleRequest request = new OkSimpleRequest(R.id.articleCollectDownload1, Constants.articleCollectDownload);
            request.addParams("articleId", articleId);
            request.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            request.addParams("selectType", 1);
            request.setHeader(true);
            requestOkhttpSimple(request);
        }
    }

    /**
     * Removes the article from this list with selectType 2. Its success handler deletes the row at
     * positionIndex, so positionIndex must still point at the confirmed row when the answer
     * arrives.
     */
    private void quxiaoxiazai() {
        if (AppDroid.getInstance().getUserInfo() == null) {

        } else {
            showProgress("正在取消...", false);
            OkSimpleRequest request = new OkSimpleRequest(R.id.deleteArticleCollectDownload2, Constants.deleteArticleCollectDownload);
            request.addParams("articleId", articleId);
            request.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            request.addParams("selectType", 2);
            request.setHeader(true);
            requestOkhttpSimple(request);
        }
    }

    /**
     * Uncollects the article through the delete endpoint with selectType 1. On success the row
     * stays in the list and only its ifCollect flag returns to 0.
     */
    private void quxiaoshoucang() {
        if (AppDroid.getInstance().getUserInfo() == null) {

        } else {
            showProgress("正在取消收藏...", false);
            OkSimpleRequest request = new OkSimpleRequest(R.id.deleteArticleCollectDownload1, Constants.deleteArticleCollectDownload);
            request.addParams("articleId", articleId);
            request.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            request.addParams("selectType", 1);
            request.setHeader(true);
            requestOkhttpSimple(request);
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
}
