/*
 * Shows a course's courseware list and a picture slideshow, and opens a tapped courseware item
 * according to its file type. setData stores the class detail and, once init has built the
 * adapter, fetches the full list, which onSuccess puts into the adapter. A tap in onOptClick must
 * pass the free-course, login, member-status or ifMember checks; it then records the item's type
 * and name and asks the server for the item's file path. The answer reaches actionTo, which shows
 * images in a previewer, starts a video or audio activity, or opens a document with QbSdk,
 * downloading it first when no local copy exists. pathPending, fileType and fileName are the state
 * shared across that request and its answer.
 */
package com.gartarex.ui.study;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.PathBean;
import com.gartarex.bean.ProgramaClassCoursewareListBean;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.bean.RogramaClassPicPPTListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.function.openfile.VideoWebPlayActivity;
import com.gartarex.ui.study.adapter.KeJianListAdapter;
import com.gartarex.ui.study.adapter.PPtAdapter;
import com.gartarex.ui.study.down.AndroidDownloadManager;
import com.gartarex.ui.study.down.AndroidDownloadManagerListener;
import com.gartarex.ui.study.indicator.NumIndicator;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.views.image.ImagePreview;
import com.gartarex.ui.views.image.bean.ImageInfo;
import com.gartarex.ui.views.image.view.listener.OnBigImageClickListener;
import com.gartarex.ui.views.image.view.listener.OnBigImageLongClickListener;
import com.gartarex.ui.views.image.view.listener.OnBigImagePageChangeListener;
import com.gartarex.ui.views.image.view.listener.OnOriginProgressListener;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.youth.banner.Banner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：课件
 */
public class CourseJianFragment extends BaseFragment implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, ValueCallback {


    /**
     * The bound views are set by CourseJianFragment_ViewBinding and cleared again in its unbind,
     * so they are null before binding and after unbinding.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.linear_one_one)
    LinearLayout linearOneOne;
    @BindView(R.id.linear_one_two)
    LinearLayout linearOneTwo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView; setData fetches the list only once the adapter exists, because
     * onSuccess writes the result into it.
     */
    private KeJianListAdapter keJianListAdapter;
    /**
     * Taken from the class detail in setData and sent as programaClassId; it stays 0 until then.
     */
    private int programaClassId;
    private ProgramaClassDetailBean programaClassDetailBean;
    /**
     * Starts empty and is handed to the adapter in initView; onSuccess replaces the reference with
     * the server's list and passes that list to the adapter as well.
     */
    private List<ProgramaClassCoursewareListBean> infos = new ArrayList<>();
    /**
     * filePath comes from the path answer; fileType and fileName are set from the tapped item
     * before the path request and read when it answers, and fileName also names the local copy of
     * a downloaded document.
     */
    private String filePath = "";
    private String fileType = "";
    private String fileName = "";
    /** A path request is on its way; fileType and fileName must stay as they are until it answers. */
    private boolean pathPending;
    /**
     * Set by the host through setIfMember; a value of 1 lets a non-free course be opened and hides
     * relativeLayout in setPptContent.
     */
    private int ifMember = 0;
    /**
     * The slides currently shown in the banner, replaced on each non-empty setPptContent call.
     */
    private List<RogramaClassPicPPTListBean> bannerBeans = new ArrayList<>();

    /**
     * Read only by setPptContent and getIfFree; tap handling asks the class detail's own getIfFree
     * instead.
     */
    private int ifFree = 0;

    public int getIfFree() {
        return ifFree;
    }

    public void setIfFree(int ifFree) {
        this.ifFree = ifFree;
    }

    public static CourseJianFragment newInstance() {
        return new CourseJianFragment();
    }

    /**
     * Results are told apart by request id: the list id replaces infos and the adapter data, and
     * the path id clears pathPending and then opens the file, or shows an invalid-address toast
     * when the body is null.
     */
    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {
        switch (requestId) {
            case R.id.programaClassCoursewareList:              //课件列表
                infos = (List<ProgramaClassCoursewareListBean>) infoResult.getT();
                keJianListAdapter.setDataSource(infos);
                break;
            case R.id.getFilePath2://文件地址
                // Cleared first, so a later tap is accepted even when this answer turns out to be
                // empty.
                pathPending = false;
                PathBean pathBean = (PathBean) infoResult.getT();
                if (pathBean != null) {
                    this.filePath = pathBean.getFilePath();
                    actionTo(filePath, fileType, fileName);
                } else {
                    showToast("无效地址");
                }
                break;
        }

    }

    /**
     * Only path failures are reported to the user; a failed list request leaves the current list
     * as it was.
     */
    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        if (requestId == R.id.getFilePath2) {
            pathPending = false;
            //文件地址报错
            showToast(infoResult.getDesc());
        }

    }

    @Override
    public void init() {
        initView();
    }


    @Override
    public void loadData() {
        getDocumentList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a flag that may still be set from a request sent before the user left, so taps
        // are not blocked after returning.
        pathPending = false;
    }


    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    private void initView() {

        //设置recyclerview的一些属性
        recyclerView.setNestedScrollingEnabled(false);

        keJianListAdapter = new KeJianListAdapter(getActivity(), infos, R.layout.item_documentlist, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(keJianListAdapter);
    }

    /**
     * Only item rows (linear_lay) are handled, and obj is the tapped row's position in the
     * adapter's data. The checks run in order (free course, then login, then member status, then
     * ifMember), and the first one that grants access starts the path request.
     */
    @Override
    public void onOptClick(View v, Object obj) {

        if (v.getId() == R.id.linear_lay) {

            // AntiShake.check drops quick repeated taps on the same view id, and pathPending drops
            // every tap until the current path request has answered.
            if (AntiShake.check(v.getId()) || pathPending) {
                return;
            }

            // A free course opens for anyone, even without a login.
            if (programaClassDetailBean.getIfFree() == 1) {
                int position = (int) obj;
                int id = keJianListAdapter.getDataSource().get(position).getCoursewareId();
                fileType = keJianListAdapter.getDataSource().get(position).getFileType();
                fileName = keJianListAdapter.getDataSource().get(position).getFileName();
                getFilePath(id);
                return;
            }

            // Not free and not logged in: the login screen is opened with flag 1 as an extra, and
            // nothing is fetched.
            if (AppDroid.getInstance().getUserInfo() == null) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
                return;
            }

            // A logged-in user whose study member status is 1 can open items of any course.
            if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                int position = (int) obj;
                int id = keJianListAdapter.getDataSource().get(position).getCoursewareId();
                fileType = keJianListAdapter.getDataSource().get(position).getFileType();
                fileName = keJianListAdapter.getDataSource().get(position).getFileName();
                getFilePath(id);
                return;
            }

            // Otherwise access depends on ifMember as set by the host; without it, a prompt to buy
            // the column is shown.
            if (ifMember == 1) {
                int position = (int) obj;
                int id = keJianListAdapter.getDataSource().get(position).getCoursewareId();
                fileType = keJianListAdapter.getDataSource().get(position).getFileType();
                fileName = keJianListAdapter.getDataSource().get(position).getFileName();
                getFilePath(id);
            } else {
                showToast("请购买专栏学习");
            }
        }
    }

    /**
     * The data-state and pull-to-refresh callbacks do nothing, because the list is loaded whole
     * rather than page by page.
     */
    @Override
    public void onDataState(int num) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 课件列表
     */
    private void getDocumentList() {

        // One request for page 1 with a page size of 5000 brings back lists of up to 5000 items at
        // once; the answer arrives in onSuccess under the list request id.
        OkEntityListRequest request = new OkEntityListRequest(R.id.programaClassCoursewareList, Constants.programaClassCoursewareList, ProgramaClassCoursewareListBean.class);
        request.addParams("page", 1);
        request.addParams("pageSize", 5000);
        request.addParams("programaClassId", programaClassId);
        request.setHeader(true);
        request.setType(0x002);
        requestOkhttpEntityList(request);
    }

    /**
     * Sets pathPending just before sending, so onOptClick ignores taps until onSuccess or onFail
     * clears it.
     */
    private void getFilePath(int id) {

        OkEntityRequest request = new OkEntityRequest<PathBean>(R.id.getFilePath2, Constants.getClassCoursewareFilePath, PathBean.class);
        request.addParams("coursewareId", id);
        request.setHeader(true);
        request.setType(0x002);
        pathPending = true;
        requestOkhttpEntity(request);

    }

    /**
     * The type is matched after upper-casing, so "pdf" becomes "PDF" and takes the document
     * branch. An empty type or path, or a type that is in none of the four lists, does nothing.
     */
    private void actionTo(String path, String fileTypes, String fileName) {
        String fileType = fileTypes;
        if (TextUtils.isEmpty(fileType) || TextUtils.isEmpty(path)) {
            return;
        } else {
            fileType = fileType.toUpperCase();
        }

        //图片
        if (fileType.equals("JPG") || fileType.equals("JPEG")
                || fileType.equals("GIF") || fileType.equals("PNG")
                || fileType.equals("BMP") || fileType.equals("WBMP")) {
            // The shared list is emptied so that the previewer shows only this one image, at index
            // 0.
            if (imageInfoList != null && imageInfoList.size() > 0) {
                imageInfoList.clear();
            }
            ImageInfo imageInfo = new ImageInfo();
            // The same URL serves as both the original and the thumbnail.
            imageInfo.setOriginUrl(path);
            imageInfo.setThumbnailUrl(path);
            imageInfoList.add(imageInfo);
            lookPic(0);
            return;
        }

        //视频
        if (fileType.equals("MP4") || fileType.equals("M4V")
                || fileType.equals("3GP") || fileType.equals("3GPP")
                || fileType.equals("3G2") || fileType.equals("3GPP2")
                || fileType.equals("WMV")) {
            VideoWebPlayActivity.show(getActivity(), path);
            return;
        }
        //音频
        if (fileType.equals("MP3") || fileType.equals("M4A")
                || fileType.equals("WAV") || fileType.equals("AMR")
                || fileType.equals("AWB") || fileType.equals("WMA")
                || fileType.equals("OGG")) {
            VoicePlayActivity.show(getActivity(), path);
            return;
        }
        //文档
        if (fileType.equals("DOCX") || fileType.equals("DOC")
                || fileType.equals("XLSX") || fileType.equals("XLS")
                || fileType.equals("PPTX") || fileType.equals("PPT")
                || fileType.equals("TXT") || fileType.equals("PDF")) {

            // A file with the same name already in Constants.ROOT_FILE_PATH is opened without
            // downloading; the match is made by name only.
            if (isLocalExist()) {
                openFileReader(getActivity(), getLocalFile().getPath());
            } else {
                // The progress dialog shown here is hidden again in both the success and the
                // failure callback.
                showProgress("请稍后...");
                new AndroidDownloadManager(getActivity(), path, fileName)
                        .setListener(new AndroidDownloadManagerListener() {
                            @Override
                            public void onPrepare() {

                            }

                            // Opens the downloaded file at localPath.
                            @Override
                            public void onSuccess(String localPath) {
                                hideProgress();
                                // getActivity is checked because the fragment may have been
                                // detached while the download ran.
                                if (getActivity() != null) {
                                    openFileReader(getActivity(), localPath);
                                }
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                // A failed download closes the progress dialog and shows a message.
                                hideProgress();
                                if (getActivity() != null) {
                                    showToast("下载失败");
                                }


                            }
                        }).download();
            }
            return;

        }

    }

    private boolean isLocalExist() {
        return getLocalFile().exists();
    }

    /**
     * Builds the expected location of a document from Constants.ROOT_FILE_PATH and the current
     * fileName; both isLocalExist and the local-open branch of actionTo rely on it.
     */
    private File getLocalFile() {
        return new File(Constants.ROOT_FILE_PATH, fileName);
    }

    private List<ImageInfo> imageInfoList = new ArrayList<>();

    /**
     * Passed to the previewer unchanged on every call of lookPic.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;

    /**
     * Opens the shared ImagePreview on imageInfoList at the given index, with tap, drag and
     * upward-drag closing turned on, the close and download buttons hidden, and a page indicator
     * shown. Of the listeners, only the progress one does anything.
     */
    private void lookPic(int index) {
        ImagePreview
                .getInstance()
                .setContext(getActivity())
                .setIndex(index)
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
                        //点击回调
                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {
                        //长按回调
                        return false;
                    }
                })
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        //页面滑动回调
                    }

                    @Override
                    public void onPageSelected(int position) {
                        //页面回调
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        //页面滑动状态回调
                    }
                })
                .setProgressLayoutId(R.layout.sh_default_progress_layout, new OnOriginProgressListener() {
                    @Override
                    public void progress(View progressLayout, int progress) {
                        // Looks up the bar and the label inside the progress layout on every
                        // update and shows the value as a percentage; for example, 42 gives "42%".
                        ProgressBar progressBar = (ProgressBar) progressLayout.findViewById(R.id.sh_progress_view);
                        TextView textView = (TextView) progressLayout.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        textView.setText(progress + "%");
                    }

                    @Override
                    public void finish(View progressLayout) {

                    }
                })
                //开始预览
                .start();
    }

    /**
     * Stores the detail even when it is null, but takes the class id and loads the list only for a
     * non-null detail. Before init the adapter is still null, so loadData does the first load
     * instead.
     */
    public void setData(ProgramaClassDetailBean programaClassDetailBean) {
        this.programaClassDetailBean = programaClassDetailBean;
        if (programaClassDetailBean != null) {
            programaClassId = programaClassDetailBean.getProgramaClassId();
            if (keJianListAdapter != null)
                getDocumentList();
        }

    }

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    public int getIfMember() {
        return ifMember;
    }

    public void setIfMember(int ifMember) {
        this.ifMember = ifMember;
    }

    /**
     * A null or empty list hides both header rows and the banner and leaves ifFree unchanged.
     * Otherwise ifFree is stored, the banner is filled with the slides, and relativeLayout is
     * updated.
     */
    public void setPptContent(List<RogramaClassPicPPTListBean> imgPath, int ifFree) {
        if (imgPath == null || imgPath.size() <= 0) {

            linearOneOne.setVisibility(View.GONE);
            linearOneTwo.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
            return;
        } else {
            this.ifFree = ifFree;
            linearOneOne.setVisibility(View.VISIBLE);
            linearOneTwo.setVisibility(View.VISIBLE);
            banner.setVisibility(View.VISIBLE);
            this.bannerBeans = imgPath;
            PPtAdapter ppTAdapter = new PPtAdapter(getActivity(), bannerBeans);
            banner.setAdapter(ppTAdapter)
                    .setIndicator(new NumIndicator(getActivity()))
                    .setIndicatorGravity(2)
                    .addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setOnBannerListener((data, position) -> {

                    });

            // relativeLayout is hidden when the logged-in user's study member status is 1, when
            // ifMember is 1, or when ifFree is 1, and it is shown only when all of these fail; a
            // logged-out user skips the member-status check.
            if (AppDroid.getInstance().getUserInfo() != null) {
                if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    if (ifMember == 1) {
                        relativeLayout.setVisibility(View.GONE);
                    } else {
                        if (this.ifFree == 1) {
                            relativeLayout.setVisibility(View.GONE);
                        } else {
                            relativeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                if (ifMember == 1) {
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    if (this.ifFree == 1) {
                        relativeLayout.setVisibility(View.GONE);
                    } else {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ke_jian;
    }

    /**
     * Passes QbSdk a map with "local" set to "true" and "menuData" holding this app's package name
     * as JSON. The result comes back to this fragment through onReceiveValue, which ignores it.
     */
    public void openFileReader(Context context, String path) {

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("local", "true");
        JSONObject localBundle = new JSONObject();
        try {
            localBundle.put("pkgName", context.getApplicationContext().getPackageName());

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        hashMap.put("menuData", localBundle.toString());
        QbSdk.getMiniQBVersion(context);
        QbSdk.openFileReader(context, path, hashMap, this);
    }

    @Override
    public void onReceiveValue(Object value) {

    }
}
