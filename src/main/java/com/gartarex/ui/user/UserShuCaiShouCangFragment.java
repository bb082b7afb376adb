/*
 * Shows a paged list of articles fetched for the signed-in user with selectType 1 and five rows
 * per page, and handles each row action: picture preview, copying the text, toggling the favorite
 * flag, downloading media, and playing the video. Every list or favorite response comes back
 * through onSuccess or onFail, keyed by request id. Before each list reaches the adapter, every
 * article's attached files are sorted into images and one video path. A download runs as a chain
 * in this order: rxPermission, then loadVideo, then the loadImages countdown, then the download
 * record. That chain and the favorite requests share the row snapshot fields set in onOptClick.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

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
 * Passes itself to the adapter as both the row-action listener and the data-state listener, and
 * registers as the pull-to-refresh and load-more listener. Every tap, paging event and list-state
 * change therefore comes back into this class.
 */
public class UserShuCaiShouCangFragment extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the rows and the paging state. getPage supplies the page number sent by getData, and
     * reset is called before a refresh.
     */
    private ShuCaiLeafListAdapter2 shuCaiLeafListAdapter;

    /**
     * Holds only the list from the most recent list response; the rows on screen are read from the
     * adapter's data source.
     */
    private List<SelectArticleListBean> infos = new ArrayList<>();

    /**
     * Favorite flag of the tapped row: 0 means a tap adds a favorite, and any other value removes
     * it.
     */
    private int ifCollect;
    /**
     * Adapter index of the row last acted on. The favorite result handlers read it when the
     * response arrives, so it must still point at the row that sent the request.
     */
    private int positionIndex;
    /**
     * Article id sent by the favorite, unfavorite and download-record requests.
     */
    private int articleId;
    /**
     * images, videoPath, content and imagesLength are a snapshot of one row, taken when its
     * download is tapped and used by the whole download chain.
     */
    private List<CommunityArticleFileDtosBean> images=new ArrayList<>();
    private String videoPath="";
    private String content="";
    /**
     * Countdown of images still to download. It starts at the image count, or 0 when the row has
     * no images.
     */
    private int imagesLength;
    /**
     * Passed unchanged to both preview builders.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;
    /**
     * Reused for every preview: it is cleared and refilled just before each lookPic call.
     */
    private List<ImageInfo> imageInfoList=new ArrayList<>();

    public static UserShuCaiShouCangFragment newInstance() {
        return new UserShuCaiShouCangFragment();
    }


    @Override
    public int getLayoutResId() {
        // The layout must contain the four views bound above, or the binding and initView fail.
        return R.layout.fragment_shucai_shoucang;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        // Only builds the views; the first request is sent from loadData.
        initView();
    }

    @Override
    public void onOptClick(View view, Object data) {
        // The type of data depends on the view id: a PicPositionBean for iv_pic and an int row
        // index for every other case.
        switch (view.getId()) {
            case R.id.iv_pic:
                PicPositionBean picPositionBean=(PicPositionBean) data;
                // index is the row in the adapter, and position is the picture within that row.
                int itemIndex = picPositionBean.getIndex();
                int picIndex = picPositionBean.getPosition();
                // The preview is built from the row's image list, and picIndex is the
                // zero-based page the viewer opens on.
                List<CommunityArticleFileDtosBean> pic = shuCaiLeafListAdapter.getDataSource().get(itemIndex).getImages();
                if(imageInfoList.size()>0){
                    imageInfoList.clear();
                }
                // Builds one preview entry per file in the row and uses the same URL as both
                // origin and thumbnail. A row with three images gives three entries.
                for (int j=0;j<pic.size();j++){
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(pic.get(j).getFilePath());
                    imageInfo.setThumbnailUrl(pic.get(j).getFilePath());
                    imageInfoList.add(imageInfo);
                }
                lookPic(picIndex);
                break;
            case R.id.linear_fuzhi:
                // Row index of the tapped copy control.
                int copyIndex = (int) data;
                String content = shuCaiLeafListAdapter.getDataSource().get(copyIndex).getContent();
                // Empty or null content leaves the clipboard untouched and only shows a toast.
                if(!TextUtils.isEmpty(content)){
                    showToast("已复制");
                    ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Replaces whatever was on the system clipboard with the row's plain text.
                    manager.setPrimaryClip(ClipData.newPlainText("text", content));
                }else {
                    showToast("内容为空");
                }
                break;
            case R.id.linear_one:
                // Previews the row's single picture, taken from getSinglePic, as a one-entry list.
                positionIndex=(int)data;

                //构建要加载的图片实体类
                if(imageInfoList.size()>0){
                    imageInfoList.clear();
                }
                final ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(shuCaiLeafListAdapter.getDataSource().get(positionIndex).getSinglePic());
                imageInfo.setThumbnailUrl(shuCaiLeafListAdapter.getDataSource().get(positionIndex).getSinglePic());
                imageInfoList.add(imageInfo);
                // Uses the builder without setIndex, because the list holds only this one entry.
                lookPic();
                break;
            case R.id.linear_shoucang:
                // Without a signed-in user, opens the login screen with flag 1 and sends no
                // request.
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                }else {
                    positionIndex=(int)data;
                    final SelectArticleListBean bean = shuCaiLeafListAdapter.getDataSource().get(positionIndex);
                    // Records the article id and flag before the request, because shoucang and
                    // quxiaoshoucang read these fields rather than taking arguments.
                    articleId = bean.getArticleId();
                    ifCollect = bean.getIfCollect();
                    // Flag 0 adds a favorite, and the success handler then sets the row to 1. Any
                    // other value removes it, and the handler sets the row back to 0.
                    if(ifCollect==0){
                        //收藏
                        shoucang();
                    }else {
                        //取消收藏
                        quxiaoshoucang();
                    }
                }
                break;
            case R.id.linear_xiazai:
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                }else {
                    positionIndex=(int)data;
                    // Takes the row's text, id, video path and images into fields, because the
                    // asynchronous download callbacks read these fields later.
                    this.content= shuCaiLeafListAdapter.getDataSource().get(positionIndex).getContent();
                    articleId= shuCaiLeafListAdapter.getDataSource().get(positionIndex).getArticleId();
                    videoPath= shuCaiLeafListAdapter.getDataSource().get(positionIndex).getVideoPath();
                    images= shuCaiLeafListAdapter.getDataSource().get(positionIndex).getImages();
                    // A null or empty image list gives a countdown of 0, so loadImages skips
                    // straight to its finishing branch.
                    if(images!=null&&images.size()>0){
                        imagesLength=images.size();
                    }else {
                        imagesLength=0;
                    }
                    // Nothing downloads until the storage permissions are granted in rxPermission.
                    rxPermission();
                }
                break;
            case R.id.relativeLayout:
                int index=(int)data;
                // Passes the row's video path to the player screen under the key "path", with a
                // fade transition.
                String path = shuCaiLeafListAdapter.getDataSource().get(index).getVideoPath();
                Intent intent = new Intent();
                intent.setClass(getActivity(),SmallVideoPlayerActivity.class);
                intent.putExtra("path",path);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }

    @Override
    public void loadData() {
        // Shows the loading view only on the first load; refresh and load-more keep the list
        // visible.
        stateLayout.showLoadingView();
        getData();
    }

    @Override
    public void onRefresh() {
        // Resets the adapter first, so the page number getData reads reflects the cleared adapter.
        shuCaiLeafListAdapter.reset();
        getData();
    }

    @Override
    public void onLoadMore() {
        // Requests the adapter's current page; moving the page forward is left to the adapter.
        getData();
    }

    @Override
    public void onDataState(int state) {
        // Maps the adapter's state codes to views: 1 for no network, 2 for empty, 3 for error, 4
        // for content. Other codes change nothing. The null checks cover calls that arrive when
        // the binding is not present.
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
    protected void onSuccess(int id, InfoResult result) {
        // Dispatches on the id given to the request when it was built.
        switch (id) {
            // After a favorite is added, posts a MsgBean with flag 44 on the event bus, then sets
            // only the row at positionIndex to 1 and redraws that single item.
            case R.id.articleCollectDownload1:
                hideProgress();
                showToast(result.getDesc());
                MsgBean msgBean1 = new MsgBean();
                msgBean1.setFlag(44);
                getEventBus().post(msgBean1);
                shuCaiLeafListAdapter.getDataSource().get(positionIndex).setIfCollect(1);
                shuCaiLeafListAdapter.notifyItem(positionIndex);
                break;
            // Mirrors the add case: same event flag 44, then sets the row at positionIndex back to
            // 0.
            case R.id.deleteArticleCollectDownload1:
                hideProgress();
                showToast(result.getDesc());
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(44);
                getEventBus().post(msgBean);
                shuCaiLeafListAdapter.getDataSource().get(positionIndex).setIfCollect(0);
                shuCaiLeafListAdapter.notifyItem(positionIndex);
                break;
            case R.id.selectArticleList:
                // Before the adapter gets the page, each article's files are split into the image
                // list and the video path that the row actions read.
                infos = (List<SelectArticleListBean>) result.getT();
                if (infos != null && infos.size() > 0) {
                    for (int i = 0; i < infos.size(); i++) {
                        List<CommunityArticleFileDtosBean> communityArticleFileDtosBeans = infos.get(i).getCommunityArticleFileDtos();
                        List<CommunityArticleFileDtosBean> image=new ArrayList<>();
                        String video="";
                        // A null or empty file list leaves the article with an empty image list
                        // and an empty video path.
                        if(communityArticleFileDtosBeans!=null&&communityArticleFileDtosBeans.size()>0){
                            for (int j=0;j<communityArticleFileDtosBeans.size();j++){
                                String suffix = communityArticleFileDtosBeans.get(j).getSuffix();
                                // Files without a suffix are skipped.
                                if(!TextUtils.isEmpty(suffix)){
                                    // Matching is case-insensitive and uses contains, so "jpg" and
                                    // ".JPEG" both count as images.
                                    String tempsuffix=suffix.toUpperCase();
                                    if(tempsuffix.contains("JPG")||tempsuffix.contains("JPEG")||tempsuffix.contains("GIF")||tempsuffix.contains("PNG")||tempsuffix.contains("BMP")||tempsuffix.contains("WBMP")){
                                        // An image is added while at most nine have been kept, so
                                        // an article keeps up to ten images.
                                        if(image.size()<=9){
                                            // Copies only the path and suffix into a new bean.
                                            CommunityArticleFileDtosBean bean = new CommunityArticleFileDtosBean();
                                            bean.setFilePath(communityArticleFileDtosBeans.get(j).getFilePath());
                                            bean.setSuffix(communityArticleFileDtosBeans.get(j).getSuffix());
                                            image.add(bean);
                                        }
                                    }else if(tempsuffix.contains("MP4")||tempsuffix.contains("M4V")||tempsuffix.contains("3GP")||tempsuffix.contains("3GPP")||tempsuffix.contains("3G2")||tempsuffix.contains("3GPP2")||tempsuffix.contains("WMV")){
                                        //视频
                                        if(TextUtils.isEmpty(video)){
                                            video=communityArticleFileDtosBeans.get(j).getFilePath();
                                        }
                                    }
                                }
                            }
                        }
                        // Both values are always set, replacing anything the server sent for these
                        // fields.
                        infos.get(i).setImages(image);
                        infos.get(i).setVideoPath(video);
                    }
                }

                // Passes the page to the adapter together with the result, even when it is null or
                // empty.
                shuCaiLeafListAdapter.addDataSource(infos, result);

                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        // The favorite failures only close the progress dialog and show the server's description;
        // the row flag stays unchanged.
        switch (id) {
            case R.id.articleCollectDownload1:
                hideProgress();
                showToast(result.getDesc());
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.deleteArticleCollectDownload1:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.selectArticleList:
                // Hands the failed result to the adapter as well, so the list can leave its
                // loading or refresh state.
                infos = (List<SelectArticleListBean>) result.getT();
                shuCaiLeafListAdapter.addDataSource(infos, result);
                break;
        }
    }

    /**
     * Must run before loadData, because getData reads the page from the adapter created here.
     */
    private void initView() {
        //页面状态切换
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The retry action sends the list request again without showing the loading view;
                // the login action does nothing.
                getData();
            }

            @Override
            public void loginClick() {
            }
        });

        // Connects the recycler and swipe layout to the pull-to-load view before the adapter is
        // attached to it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // This fragment is passed twice, once as the row-action listener and once as the
        // data-state listener.
        shuCaiLeafListAdapter = new ShuCaiLeafListAdapter2(getActivity(), R.layout.item_xucai_item2, pullLoadMoreRecyclerView, this, this,1);
        pullLoadMoreRecyclerView.setAdapterTwo(shuCaiLeafListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // White spinner background and accent-colored spinner arrows for the swipe refresh.
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent,
                R.color.colorAccent);

    }


    /**
     * Requires a signed-in user, because userId is read straight from getUserInfo().
     */
    private void getData() {
        OkEntityListRequest<SelectArticleListBean> request = new OkEntityListRequest<>(R.id.selectArticleList, Constants.selectArticleList, SelectArticleListBean.class);
        request.addParams("page", shuCaiLeafListAdapter.getPage());
        request.addParams("selectType",1);
        // Five rows per page. The page number comes from the adapter, so refresh and load-more
        // share this method.
        request.addParams("pageSize", 5);
        request.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
        // The response returns to onSuccess or onFail with id selectArticleList.
        requestOkhttpEntityList(request);
    }

    /**
     * Both storage permissions are requested together, and one combined boolean decides in
     * rxPermission.
     */
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    ///---------------------------------------------看图
    private void lookPic(int index) {
        ImagePreview.getInstance()

                .setContext(getActivity())
                //设置从第几张开始看（索引从0开始）
                .setIndex(index)
                //设置要显示的图片
                .setImageInfoList(imageInfoList)
                .setLoadStrategy(loadStrategy)
                //图片下载文件夹名字
                .setFolderName("BigImageView")
                //小图 === 看大图的动画，单位是毫秒（ms）值越大动画执行的时间越长======
                .setZoomTransitionDuration(300)
                //是否可以点击关闭图片预览=====
                .setEnableClickClose(true)
                //是否可以拖拽关闭图片预览=====
                .setEnableDragClose(true)
                //是否可以上拉示图时候继续拖动=====
                .setEnableUpDragClose(true)
                //是否显示关闭按钮===
                .setShowCloseButton(false)
                //设置关闭按钮的图片资源===
                .setCloseIconResId(R.drawable.ic_action_close)
                //是否显示下载按钮=====
                .setShowDownButton(false)
                //下载按钮===
                .setDownIconResId(R.drawable.icon_download_new)
                //是否显示顶部指示器===
                .setShowIndicator(true)
                //设置图片加载失败展示图片
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    /**
                     * 长按
                     * @param view 点击的view对象
                     * @return 是否消费掉事件
                     */
                    @Override
                    public boolean onLongClick(View view, int position) {
                        return false;
                    }
                })
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {

                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                })
                .setProgressLayoutId(R.layout.sh_default_progress_layout, new OnOriginProgressListener() {
                    @Override
                    public void progress(View parentView, int progress) {
                        // Looks up the bar and label inside the progress layout set here, and
                        // shows the origin image's load percentage, for example 45 as "45%".
                        ProgressBar progressBar = (ProgressBar) parentView.findViewById(R.id.sh_progress_view);
                        TextView progressText = (TextView) parentView.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        progressText.setText(progress + "%");
                    }

                    /**
                     * 加载完成
                     * @param parentView 进度的父布局
                     */
                    @Override
                    public void finish(View parentView) {
                    }
                })
                .start();
    }


    /**
     * 查看图片
     */
    private void lookPic() {
        ImagePreview.getInstance()
                .setContext(getActivity())
                //设置要显示的图片
                .setImageInfoList(imageInfoList)
                .setLoadStrategy(loadStrategy)
                //图片下载文件夹名字
                .setFolderName("BigImageView")
                //小图 === 看大图的动画，单位是毫秒（ms）值越大动画执行的时间越长======
                .setZoomTransitionDuration(300)
                //是否可以点击关闭图片预览=====
                .setEnableClickClose(true)
                //是否可以拖拽关闭图片预览=====
                .setEnableDragClose(true)
                //是否可以上拉示图时候继续拖动=====
                .setEnableUpDragClose(true)
                //是否显示关闭按钮===
                .setShowCloseButton(false)
                //设置关闭按钮的图片资源===
                .setCloseIconResId(R.drawable.ic_action_close)
                //是否显示下载按钮=====
                .setShowDownButton(false)
                //下载按钮===
                .setDownIconResId(R.drawable.icon_download_new)
                //是否显示顶部指示器===
                .setShowIndicator(true)
                //设置图片加载失败展示图片
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    /**
                     * 长按
                     * @param view 点击的view对象
                     * @return 是否消费掉事件
                     */
                    @Override
                    public boolean onLongClick(View view, int position) {
                        return false;
                    }
                })
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {

                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                })
                .setProgressLayoutId(R.layout.sh_default_progress_layout, new OnOriginProgressListener() {
                    @Override
                    public void progress(View parentView, int progress) {
                        // Same progress display as the indexed viewer: the bar value and a label
                        // such as "45%".
                        ProgressBar progressBar = (ProgressBar) parentView.findViewById(R.id.sh_progress_view);
                        TextView progressText = (TextView) parentView.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        progressText.setText(progress + "%");
                    }

                    /**
                     * 加载完成
                     * @param parentView 进度的父布局
                     */
                    @Override
                    public void finish(View parentView) {
                    }
                })
                .start();
    }

    ///---------------------------------------------看图结束

    private void loadVideo() {
        if(!TextUtils.isEmpty(videoPath)) {
            String url = videoPath;
            // Saves under the text after the last "/": ".../media/clip.mp4" becomes "clip.mp4".
            String fileNameNew = url.substring(url.lastIndexOf("/") + 1, url.length());
            // Tagged with this fragment.
            OkGo.<File>get(url)
                    .tag(this)
                    .execute(new FileCallback(Constants.DEFAULT_PHOTO_IMAGE_DIR2, fileNameNew) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            String absolutePath = response.body().getAbsolutePath();
                            File file = new File(absolutePath);
                            // Broadcasts a media-scanner request so the saved file shows up in the
                            // device gallery.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file));
                            getActivity().sendBroadcast(intent);

                            loadImages();
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            showToast("视频下载失败");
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
                    });
        }else {
            loadImages();
        }
    }

    /**
     * Downloads the article's images one at a time, from the last entry of images back to the
     * first. imagesLength is the countdown of files still to fetch; the next download starts from
     * onSuccess, or from onError after a failed file, once the counter has dropped by one. With images of size 3 the order is
     * index 2, 1, 0, and then the else branch runs once.
     */
    private void loadImages() {
        if(imagesLength>=1) {
            // Downloads from the end of the list, so with imagesLength 3 this fetches index 2.
            String imageurl = images.get(imagesLength - 1).getFilePath();
            // A URL without "/" gives lastIndexOf of -1, so the whole URL becomes the file name.
            String fileNameNew = imageurl.substring(imageurl.lastIndexOf("/") + 1, imageurl.length());
            OkGo.<File>get(images.get(imagesLength - 1).getFilePath())
                    .tag(this)
                    .execute(new FileCallback(Constants.DEFAULT_PHOTO_IMAGE_DIR2, fileNameNew) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            // The decrement must happen before the recursive call, or the same
                            // index would be fetched again.
                            imagesLength--;
                            String absolutePath = response.body().getAbsolutePath();
                            File file = new File(absolutePath);
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file));
                            getActivity().sendBroadcast(intent);

                            loadImages();
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            // Failures also decrement, so one bad file does not stop the remaining
                            // downloads.
                            imagesLength--;
                            showToast("图片下载失败");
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
                    });
        }else {
            // Runs once at the end of a job, and also when the row has no images. It copies the
            // article text to the clipboard, closes the dialog opened in rxPermission, and sends
            // the download record.
            ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("text", content));
            hideProgress();
            showToast("已经下载到手机图库目录【示例应用】中");
            xiazai();
        }
    }

    private void rxPermission(){
        // The result arrives asynchronously in onNext, so the row snapshot fields must not change
        // before then.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission.request(permissionsGroup).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // Creates the target folder before any FileCallback writes into it.
                    FileUtils.getInstance().createPhotoDirectory2();
                    if (NetworkUtils.getInstance().isNetworkConnected()) {
                        // With no video path and no images there is nothing to fetch, so no dialog
                        // is opened.
                        if(TextUtils.isEmpty(videoPath)&&images.size()<=0){
                            showToast("没有资源下载");
                        }else {
                            // A dialog that cannot be dismissed stays open until the finishing
                            // branch of loadImages hides it.
                            showProgress("正在下载",false);
                            loadVideo();
                        }
                    }else {
                        showToast("无网络连接...");
                    }
                } else {
                    showToast("请开启相关权限");
                    // When the permission is refused, opens the app's permission settings through
                    // PermissionUtil.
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
     * 下载统计
     */
    private void xiazai() {
        // Records a download for articleId with selectType 2. Neither result handler has a case
        // for id articleCollectDownload2, so its reply changes nothing on screen.
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.articleCollectDownload2, Constants.articleCollectDownload);
            okSimpleRequest.addParams("articleId", articleId);
            okSimpleRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            okSimpleRequest.addParams("selectType", 2);//1:增加收藏    2：增加下载
            okSimpleRequest.setHeader(true);
            requestOkhttpSimple(okSimpleRequest);
        }
    }

    /***
     * 收藏
     */
    private void shoucang() {
        // Adds a favorite for articleId with selectType 1. The reply arrives under
        // articleCollectDownload1, which updates the row at positionIndex.
        if (AppDroid.getInstance().getUserInfo() != null) {
            showProgress("正在收藏...",false);
            OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.articleCollectDownload1, Constants.articleCollectDownload);
            okSimpleRequest.addParams("articleId", articleId);
            okSimpleRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            okSimpleRequest.addParams("selectType", 1);//1:增加收藏    2：增加下载
            okSimpleRequest.setHeader(true);
            requestOkhttpSimple(okSimpleRequest);
        }
    }

    /**
     * 取消下载统计
     */
    private void quxiaoxiazai() {
        // Sends a remove-download record with selectType 2 under id deleteArticleCollectDownload2,
        // which neither result handler handles.
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.deleteArticleCollectDownload2, Constants.deleteArticleCollectDownload);
            okSimpleRequest.addParams("articleId",  articleId);
            okSimpleRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            okSimpleRequest.addParams("selectType", 2);//1:取消收藏    2：取消下载
            okSimpleRequest.setHeader(true);
            requestOkhttpSimple(okSimpleRequest);
        }
    }

    /***
     * 取消收藏
     */
    private void quxiaoshoucang() {
        // Removes the favorite for articleId. The reply arrives under
        // deleteArticleCollectDownload1, which sets the row's flag back to 0.
        if (AppDroid.getInstance().getUserInfo() != null) {
            showProgress("正在取消收藏...",false);
            OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.deleteArticleCollectDownload1, Constants.deleteArticleCollectDownload);
            okSimpleRequest.addParams("articleId", articleId);
            okSimpleRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            okSimpleRequest.addParams("selectType", 1);//1:取消收藏    2：取消下载
            okSimpleRequest.setHeader(true);
            requestOkhttpSimple(okSimpleRequest);
        }
    }
}
