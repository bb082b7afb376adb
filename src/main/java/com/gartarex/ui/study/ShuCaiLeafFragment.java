/*
 * Shows a paged, pull-to-refresh list of articles for one label and lets a logged-in user collect
 * an article, copy its text, preview its pictures, play its video or save its media to the phone.
 * getData requests pages, and onSuccess splits each article's files into at most ten pictures and
 * one video before passing them to ShuCaiLeafListAdapter. Row clicks arrive in onOptClick with a
 * row index. The collect and download paths copy that row's id and media into fields that later
 * callbacks read, so positionIndex, articleId, videoPath, images, imagesLength and content are
 * shared state. Saving runs as a chain: rxPermission, then loadVideo, then loadImages one file at
 * a time, and finally xiazai reports the download.
 */
package com.gartarex.ui.study;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.gartarex.ui.study.adapter.ShuCaiLeafListAdapter;
import com.gartarex.ui.user.UserLoginActivity;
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
 * The fragment is the adapter's click listener (onOptClick) and state listener (onDataState), and
 * also the pull listener. The same getData therefore serves the first load, pull-down refresh,
 * load-more and the state layout's retry button.
 */
public class ShuCaiLeafFragment extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Storage read and write permissions, requested together before any file is saved to the
     * shared picture folder.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @BindView(R.id.activity_main)
    RelativeLayout activityMain;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Created in initView, which init runs. Every click and load path reads rows from its data
     * source, so it must exist before getData is called.
     */
    private ShuCaiLeafListAdapter shuCaiLeafListAdapter;

    /**
     * Label sent as the articleType filter. The default single space, like null, "null" or an
     * empty string, makes getData send no filter at all.
     */
    private String lableId=" ";

    /**
     * Row index of the last single-picture, collect or download click. The collect and uncollect
     * success handlers update this row, so it must still name the clicked row when the reply
     * arrives.
     */
    private int positionIndex;
    /**
     * Article id sent by the collect, uncollect and download-report requests, copied from the
     * clicked row.
     */
    private int articleId;
    private int ifCollect;
    /**
     * Number of pictures still to download. loadImages takes images.size() - imagesLength as the
     * next index, and each download callback decrements it, so it counts from the picture count
     * down to zero.
     */
    private int imagesLength;

    /**
     * Holds only the most recently received page, because each reply replaces it; the list on
     * screen is read from the adapter.
     */
    private List<SelectArticleListBean> infos = new ArrayList<>();

    /**
     * Pictures of the article chosen for download, taken from the row in onOptClick and read by
     * rxPermission and loadImages.
     */
    private List<CommunityArticleFileDtosBean> images = new ArrayList<>();
    /**
     * Video of the article chosen for download; when it is empty, loadVideo goes straight to the
     * pictures.
     */
    private String videoPath = "";
    /**
     * Text of that article, copied to the clipboard after all downloads finish.
     */
    private String content = "";

    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;
    /**
     * Reused by every preview: it is cleared and refilled before each lookPic call and handed to
     * ImagePreview by reference.
     */
    private List<ImageInfo> imageInfoList = new ArrayList<>();

    public String getLableId() {
        return lableId;
    }

    /**
     * Takes effect on the next getData call; setting it does not reload the list.
     */
    public void setLableId(String lableId) {
        this.lableId = lableId;
    }

    public static ShuCaiLeafFragment newInstance() {
        ShuCaiLeafFragment fragment = new ShuCaiLeafFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shucai_leaf;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Only wires up the list and refresh views; no request is sent here.
     */
    @Override
    public void init() {

        initView();
    }

    /**
     * The adapter passes the clicked view and a position object. For iv_pic that object is a
     * PicPositionBean holding the row and the picture index; for every other case it is an Integer
     * row index. Each case reads its row from the adapter's data source.
     */
    @Override
    public void onOptClick(View view, Object position) {
        switch (view.getId()) {
            case R.id.linear_one:
                // Previews the row's single picture alone: the list is rebuilt with one entry, and
                // lookPic opens it without a start index.
                positionIndex = ((Integer) position).intValue();
                if (imageInfoList.size() > 0) {
                    imageInfoList.clear();
                }
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(shuCaiLeafListAdapter.getDataSource().get(positionIndex).getSinglePic());
                imageInfo.setThumbnailUrl(shuCaiLeafListAdapter.getDataSource().get(positionIndex).getSinglePic());
                imageInfoList.add(imageInfo);
                lookPic();
                break;
            case R.id.iv_pic:
                PicPositionBean bean = (PicPositionBean) position;
                int index = bean.getIndex();
                int picIndex = bean.getPosition();
                // This local list is the article's filtered picture list (the one the grid shows) and
                // hides the field of the same name. It does not touch the download state. picIndex is a
                // position within this list.
                List<CommunityArticleFileDtosBean> images = shuCaiLeafListAdapter.getDataSource().get(index).getImages();
                if (imageInfoList.size() > 0) {
                    imageInfoList.clear();
                }
                // Every picture in the row's filtered list becomes a preview page. With five
                // pictures and picIndex 2, the preview opens on the third of five pages.
                for (int i = 0; i < images.size(); i++) {
                    ImageInfo imageInfo1 = new ImageInfo();
                    imageInfo1.setOriginUrl(images.get(i).getFilePath());
                    imageInfo1.setThumbnailUrl(images.get(i).getFilePath());
                    imageInfoList.add(imageInfo1);
                }
                lookPic(picIndex);
                break;
            case R.id.linear_shoucang:

                // Without a logged-in user, the login screen opens with flag 1 and nothing is
                // collected.
                if (AppDroid.getInstance().getUserInfo()==null){
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                }else {

                    positionIndex = (int) position;
                    articleId = shuCaiLeafListAdapter.getDataSource().get(positionIndex).getArticleId();
                    ifCollect = shuCaiLeafListAdapter.getDataSource().get(positionIndex).getIfCollect();
                    // The collect flag read at click time picks the request: 0 sends shoucang and
                    // any other value sends quxiaoshoucang. The matching success handler then
                    // flips the row's ifCollect.
                    if(ifCollect==0){//没有收藏
                        shoucang();
                    }else {
                        quxiaoshoucang();
                    }
                }

                break;
            case R.id.linear_xiazai:

                // As with collecting, a user who is not logged in is sent to login and no download
                // starts.
                if (AppDroid.getInstance().getUserInfo()==null){
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                }else {

                    positionIndex = (int) position;
                    // The row's text, id, video path and picture list are copied into fields
                    // before permission is requested. The permission and download callbacks run
                    // later and read only these fields.
                    content = shuCaiLeafListAdapter.getDataSource().get(positionIndex).getContent();
                    articleId = shuCaiLeafListAdapter.getDataSource().get(positionIndex).getArticleId();
                    videoPath = shuCaiLeafListAdapter.getDataSource().get(positionIndex).getVideoPath();
                    this.images = shuCaiLeafListAdapter.getDataSource().get(positionIndex).getImages();
                    // imagesLength starts at the picture count. With 4 pictures, loadImages begins
                    // at index 4 - 4 = 0. A null or empty list gives 0, which skips straight to
                    // the final clipboard-and-report step.
                    if (this.images != null && this.images.size() > 0) {
                        imagesLength = this.images.size();
                    } else {
                        imagesLength = 0;
                    }

                    //申请权限
                    rxPermission();
                }

                break;
            case R.id.linear_fuzhi:
                // Copies the row text to the clipboard; null or empty text only shows a toast.
                int positions = (Integer) position;
                String contents = shuCaiLeafListAdapter.getDataSource().get(positions).getContent();
                if (!TextUtils.isEmpty(contents)) {
                    showToast("已复制");
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", contents);
                    cmb.setPrimaryClip(mClipData);
                } else {
                    showToast("内容为空");
                }

                break;
            case R.id.relativeLayout:
                // Opens the player with the row's first video path, as chosen in onSuccess, using
                // a fade transition. The path is empty when the article had no video file.
                int index01 = (int) position;
                String videoPath01 = shuCaiLeafListAdapter.getDataSource().get(index01).getVideoPath();

                Intent intent = new Intent();
                intent.setClass(getActivity(), SmallVideoPlayerActivity.class);
                intent.putExtra("path",videoPath01);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }

    @Override
    public void loadData() {
        // Shows the loading view before the request; onDataState replaces it once the adapter
        // reports a state.
        stateLayout.showLoadingView();
        getData();
    }

    @Override
    public void onRefresh() {
        // The adapter is reset before getData, so getData reads the page number from the adapter's
        // reset state rather than from the last page loaded.
        shuCaiLeafListAdapter.reset();
        getData();
    }

    @Override
    public void onLoadMore() {
        // The adapter advances its own page; getData just sends whatever getPage returns.
        getData();
    }

    @Override
    public void onDataState(int state) {
        switch (state) {
            case 4:
                if (null != stateLayout) {
                    stateLayout.showContentView();
                }
                break;
            case 3:
                if (null != stateLayout) {
                    stateLayout.showErrorView();
                }
                break;
            case 2:
                if (null != stateLayout) {
                    stateLayout.showEmptyView();
                }
                break;
            case 1:
                if (null != stateLayout) {
                    stateLayout.showNoNetworkView();
                }
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        switch (msgBean.getFlag()) {
            case 46:
                onRefresh();
                break;
        }
    }

    @Override
    protected void onSuccess(int flag, InfoResult infoResult) {
        switch (flag){
            case R.id.selectArticleList:
                List<SelectArticleListBean> list = (List<SelectArticleListBean>) infoResult.getT();
                infos = list;
                // A null or empty page skips the parsing but is still passed to the adapter.
                if(infos!=null&&infos.size()>0){
                    for (int i =0;i<infos.size();i++){
                        List<CommunityArticleFileDtosBean> mlist = infos.get(i).getCommunityArticleFileDtos();
                        List<CommunityArticleFileDtosBean> pList = new ArrayList<>();
                        // This local variable shadows the videoPath field, so parsing a page never
                        // changes the download state.
                        String videoPath = "";
                        if(mlist!=null&&mlist.size()>0){
                            for (int j =0;j<mlist.size();j++){
                                //判断是否是视频
                                String suffix = mlist.get(j).getSuffix();
                                // Suffixes are upper-cased and matched with contains, so "jpg",
                                // ".JPG" or "image/jpeg" all count as pictures. Picture suffixes
                                // are tested first. A suffix that matches neither group, or an
                                // empty one, is dropped.
                                if(!TextUtils.isEmpty(suffix)){
                                    suffix = suffix.toUpperCase();
                                    if(suffix.contains("JPG")||suffix.contains("JPEG")||suffix.contains("GIF")||suffix.contains("PNG")||suffix.contains("BMP")||suffix.contains("WBMP")){
                                        // The size is checked before adding, and an add still
                                        // happens at size 9, so a row keeps up to ten pictures and
                                        // later ones are dropped. Only the file path and suffix
                                        // are copied.
                                        if(pList.size()<=9) {
                                            CommunityArticleFileDtosBean pbean = new CommunityArticleFileDtosBean();
                                            pbean.setFilePath(mlist.get(j).getFilePath());
                                            pbean.setSuffix(mlist.get(j).getSuffix());
                                            pList.add(pbean);
                                        }
                                    }else if(suffix.contains("MP4")||suffix.contains("M4V")||suffix.contains("3GP")||suffix.contains("3GPP")||suffix.contains("3G2")||suffix.contains("3GPP2")||suffix.contains("WMV")) {
                                        // Only the first video file is kept.
                                        if(TextUtils.isEmpty(videoPath)) {
                                            videoPath = mlist.get(j).getFilePath();
                                        }
                                    }
                                }
                            }
                        }
                        // Every article on the page gets both fields set, possibly to an empty
                        // list and an empty path. Later reads of getImages and getVideoPath
                        // therefore see the filtered values, not the raw file list.
                        infos.get(i).setImages(pList);
                        infos.get(i).setVideoPath(videoPath);
                    }
                }
                shuCaiLeafListAdapter.addDataSource(infos, infoResult);
                break;
            case R.id.articleCollectDownload1:
                hideProgress();
                showToast(infoResult.getDesc());
                shuCaiLeafListAdapter.getDataSource().get(positionIndex).setIfCollect(1);
                shuCaiLeafListAdapter.notifyItem(positionIndex);
                break;
            case R.id.deleteArticleCollectDownload1:
                hideProgress();
                showToast(infoResult.getDesc());
                shuCaiLeafListAdapter.getDataSource().get(positionIndex).setIfCollect(0);
                shuCaiLeafListAdapter.notifyItem(positionIndex);
                break;
        }
    }


    @Override
    protected void onFail(int flag, InfoResult infoResult) {
        switch (flag){
            case R.id.selectArticleList:
                List<SelectArticleListBean> list = (List<SelectArticleListBean>) infoResult.getT();
                infos = list;
                shuCaiLeafListAdapter.addDataSource(infos, infoResult);
                break;
            case R.id.articleCollectDownload1:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.deleteArticleCollectDownload1:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    private void initView() {

        // The state layout's retry button calls getData directly without resetting the adapter, so
        // it requests the adapter's current page.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getData();
            }

            @Override
            public void loginClick() {

            }
        });
        // The pull-to-load view is initialised with the bound list and refresh layout before the
        // adapter is attached. The adapter receives this fragment as both its click listener and
        // its state listener.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        shuCaiLeafListAdapter = new ShuCaiLeafListAdapter(getActivity(), R.layout.item_xucai_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(shuCaiLeafListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    /**
     * First link of the save chain. With a video path, it downloads the file into
     * Constants.DEFAULT_PHOTO_IMAGE_DIR2, asks the media scanner to index it, and moves on to
     * loadImages whether the download succeeds or fails. Without a video path, it calls loadImages
     * at once.
     */
    private void loadVideo() {
        if (!TextUtils.isEmpty(videoPath)) {
            //文件名取自地址的最后一段
            String fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());

            // A path ending in /a/b/clip.mp4 is saved as clip.mp4. A path without a slash keeps
            // its whole text as the name, because lastIndexOf gives -1 and the cut starts at 0.
            OkGo.<File>get(videoPath)
                    .tag(this)
                    .execute(new FileCallback(Constants.DEFAULT_PHOTO_IMAGE_DIR2, fileName) {

                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);

                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            String absolutePath = response.body().getAbsolutePath();
                            File file = new File(absolutePath);
                            // The media scan broadcast makes the saved file appear in the phone's
                            // gallery.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);

                            getActivity().sendBroadcast(intent);
                            loadImages();

                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            // A failed video download does not stop the pictures from being saved.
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

        } else {
            loadImages();
        }
    }

    /**
     * Downloads the pictures one at a time. Each callback, success or error, decrements
     * imagesLength and calls loadImages again, so the next request starts only after the previous
     * one ends. With 3 pictures the indexes are 3-3=0, 3-2=1 and 3-1=2; at 0 the else branch runs.
     * That branch copies the article text to the clipboard, closes the progress dialog, tells the
     * user and reports the download through xiazai.
     */
    private void loadImages() {
        // Requiring size >= imagesLength keeps the computed index at zero or above.
        if (imagesLength > 0 && images != null && images.size() >= imagesLength) {
                //逐张下载，imagesLength 为剩余张数
                String url = images.get(images.size() - imagesLength).getFilePath();
                //文件名取自地址的最后一段
                String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                OkGo.<File>get(url)
                        .tag(this)
                        .execute(new FileCallback(Constants.DEFAULT_PHOTO_IMAGE_DIR2, fileName) {

                            @Override
                            public void onStart(Request<File, ? extends Request> request) {
                                super.onStart(request);
                            }

                            @Override
                            public void onSuccess(Response<File> response) {
                                // Decremented before the recursive call so that the call picks the
                                // next index.
                                imagesLength--;
                                String absolutePath = response.body().getAbsolutePath();
                                File file = new File(absolutePath);
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(file);
                                intent.setData(uri);
                                getActivity().sendBroadcast(intent);

                                loadImages();
                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                // An error counts as done, so one bad URL skips that picture
                                // instead of halting the chain.
                                imagesLength--;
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
        } else {
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("text", content);
            cmb.setPrimaryClip(mClipData);
            // Closes the dialog that rxPermission opened before starting the chain.
            hideProgress();
            showToast("已经下载到手机图库目录【优美学院】中");
            xiazai();
        }
    }

    private void rxPermission() {
        // Requests both storage permissions. When the request emits true, it creates the picture
        // folder, checks the network and starts the chain at loadVideo. A refusal shows a toast
        // and opens the permission settings through PermissionUtil. onError is empty, so an error
        // from the request shows no message.
        new RxPermissions(getActivity())
                .request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                        if (aBoolean) {
                            FileUtils.getInstance().createPhotoDirectory2();//创建文件目录
                            //判断当前是否具有网络
                            boolean networkConnected = NetworkUtils.getInstance().isNetworkConnected();
                            if (networkConnected) {

                                // With no video path and no pictures there is nothing to save, so
                                // only a toast is shown. The progress dialog is opened only when
                                // the chain will run and reach hideProgress.
                                if( TextUtils.isEmpty(videoPath)&&images.size()<=0){
                                    showToast("没有资源下载");
                                    return;
                                }else{
                                    showProgress("正在下载", false);
                                }

                                //点击下载  下载下来存放到本地
                                loadVideo();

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

    private void xiazai() {
        // Reports the saved article to the server with selectType 2, where collecting sends 1. The
        // request id articleCollectDownload2 has no case in this fragment's onSuccess or onFail,
        // so the reply changes nothing on screen.
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.articleCollectDownload2, Constants.articleCollectDownload);
            okSimpleRequest.addParams("articleId", articleId);
            okSimpleRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            okSimpleRequest.addParams("selectType", 2);
            okSimpleRequest.setHeader(true);
            requestOkhttpSimple(okSimpleRequest);
        }
    }

    private void shoucang() {
        // Sends the collect request with selectType 1 under id articleCollectDownload1. Its reply
        // in onSuccess marks the row at positionIndex as collected. The progress dialog stays up
        // until that reply or its failure arrives.
        if (AppDroid.getInstance().getUserInfo() != null) {
            showProgress("正在收藏...", false);
            OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.articleCollectDownload1, Constants.articleCollectDownload);
            okSimpleRequest.addParams("articleId", articleId);
            okSimpleRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            okSimpleRequest.addParams("selectType", 1);
            okSimpleRequest.setHeader(true);
            requestOkhttpSimple(okSimpleRequest);
        }
    }

    private void quxiaoxiazai() {
        // Removes a download record: it uses the same endpoint as quxiaoshoucang but with
        // selectType 2 and request id deleteArticleCollectDownload2.
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.deleteArticleCollectDownload2, Constants.deleteArticleCollectDownload);
            okSimpleRequest.addParams("articleId", articleId);
            okSimpleRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            okSimpleRequest.addParams("selectType", 2);
            okSimpleRequest.setHeader(true);
            requestOkhttpSimple(okSimpleRequest);
        }
    }

    private void quxiaoshoucang() {
        // Uncollect request with selectType 1; its success handler sets the row's ifCollect back
        // to 0.
        if (AppDroid.getInstance().getUserInfo() != null) {
            showProgress("正在取消收藏...", false);
            OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.deleteArticleCollectDownload1, Constants.deleteArticleCollectDownload);
            okSimpleRequest.addParams("articleId", articleId);
            okSimpleRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            okSimpleRequest.addParams("selectType", 1);
            okSimpleRequest.setHeader(true);
            requestOkhttpSimple(okSimpleRequest);
        }
    }

    private void getData() {
        //未登录时跳转到登录页面
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.selectArticleList, Constants.selectArticleList, SelectArticleListBean.class);
            okEntityListRequest.addParams("page",shuCaiLeafListAdapter.getPage());
            if(lableId!=null&&!lableId.equals(" ")&&!lableId.equals("null")&&!lableId.equals(""))
            {
                okEntityListRequest.addParams("articleType",lableId);
            }
            okEntityListRequest.addParams("pageSize", 5);
            okEntityListRequest.addParams("userId",AppDroid.getInstance().getUserInfo().getId());
            requestOkhttpEntityList(okEntityListRequest);
        }else {
            stateLayout.showErrorView();
            Intent intent = new Intent(getActivity(), UserLoginActivity.class);
            intent.putExtra("flag", 1);
            startActivity(intent);
        }
    }

    private void lookPic(int position) {
        // Configures the shared ImagePreview instance with imageInfoList and opens it at the given
        // index. Its settings are the same as lookPic() apart from the start index.
        ImagePreview.getInstance()
                .setContext(getActivity())
                //设置从第几张index开始看（索引从0开始）
                .setIndex(position)
                .setImageInfoList(imageInfoList)
                //加载策略
                .setLoadStrategy(loadStrategy)
                //图片保存到本地的文件夹名称
                .setFolderName("BigImageView")
                //开启动画的时间
                .setZoomTransitionDuration(300)
                //是否允许点击空白处关闭当前页面;
                .setEnableClickClose(true)
                //是否允许滑动关闭
                .setEnableDragClose(true)
                //是否允许上拉关闭
                .setEnableUpDragClose(true)
                //是否显示关闭按钮
                .setShowCloseButton(false)
                //关闭按钮的图片
                .setCloseIconResId(R.drawable.ic_action_close)
                //是否显示下载按钮
                .setShowDownButton(false)
                //下载按钮的图片
                .setDownIconResId(R.drawable.icon_download_new)
                //是否显示指示器
                .setShowIndicator(true)
                //加载出错时显示的图片
                .setErrorPlaceHolder(R.drawable.load_failed)
                //点击事件
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View view, int position) {

                    }
                })
                //长按事件监听
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {
                        return false;
                    }
                })
                //当前显示第几张图片监听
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
                //原图加载过程中显示的进度
                .setProgressLayoutId(R.layout.sh_default_progress_layout, new OnOriginProgressListener() {
                    @Override
                    public void finish(View progressLayout) {
                    }

                    @Override
                    public void progress(View progressLayout, int progress) {
                        // Shows the original image's load progress in the layout's bar and as
                        // text; for example, 42 becomes "42%".
                        ProgressBar progressBar = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView textView = progressLayout.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        textView.setText(progress + "%");
                    }
                })
                //弹出大图浏览页面
                .start();
    }

    private void lookPic() {
        // Opens the preview without setting a start index. It serves the one-picture list built
        // for linear_one, which has only one page.
        ImagePreview.getInstance()
                .setContext(getActivity())
                .setImageInfoList(imageInfoList)
                //加载策略
                .setLoadStrategy(loadStrategy)
                //图片保存到本地的文件夹名称
                .setFolderName("BigImageView")
                //开启动画的时间
                .setZoomTransitionDuration(300)
                //是否允许点击空白处关闭当前页面;
                .setEnableClickClose(true)
                //是否允许滑动关闭
                .setEnableDragClose(true)
                //是否允许上拉关闭
                .setEnableUpDragClose(true)
                //是否显示关闭按钮
                .setShowCloseButton(false)
                //关闭按钮的图片
                .setCloseIconResId(R.drawable.ic_action_close)
                //是否显示下载按钮
                .setShowDownButton(false)
                //下载按钮的图片
                .setDownIconResId(R.drawable.icon_download_new)
                //是否显示指示器
                .setShowIndicator(true)
                //加载出错时显示的图片
                .setErrorPlaceHolder(R.drawable.load_failed)
                //点击事件
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View view, int position) {

                    }
                })
                //长按事件监听
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {
                        return false;
                    }
                })
                //当前显示第几张图片监听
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
                //原图加载过程中显示的进度
                .setProgressLayoutId(R.layout.sh_default_progress_layout, new OnOriginProgressListener() {
                    @Override
                    public void finish(View progressLayout) {
                    }

                    @Override
                    public void progress(View progressLayout, int progress) {
                        // Same progress display as in lookPic(int): the bar value and a percent
                        // label such as "75%".
                        ProgressBar progressBar = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView textView = progressLayout.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        textView.setText(progress + "%");
                    }
                })
                //弹出大图浏览页面
                .start();
    }
}
