/*
 * Shows a paged, keyword-filterable list of documents fetched from the server. Users with neither
 * study nor document membership see a subscription banner priced from the first member plan. When
 * a member taps a row, the row's type, name and share flag are saved and its file path is
 * requested; the path reply then opens an image preview, a video or audio player, or a document
 * viewer. Any other type asks for storage permission and then downloads the file. The pathPending
 * flag drops taps while a path request is in flight.
 */
package com.gartarex.ui.study;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.DocumentListBean;
import com.gartarex.bean.MemberPayListBean;
import com.gartarex.bean.PathBean;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.function.openfile.VideoWebPlayActivity;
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
import com.gartarex.utils.DownloadUtil;
import com.gartarex.utils.ItemClickSupport;
import com.gartarex.utils.file.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 全部资料
 */
public class AllZiLiaoActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_mai)
    TextView tvMai;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    /**
     * Holds the loaded rows and the paging position; getDocumentList reads its page, and the data
     * and state callbacks are routed through it.
     */
    private DocumentListAdapter documentListAdapter;
    private UserDao userDao;
    /**
     * Only the most recent page returned by the server, replaced on every documentList reply; the
     * full list lives in the adapter.
     */
    private List<DocumentListBean> documentListBeanList = new ArrayList<>();
    /**
     * Set from the path reply and read later by doSomething when the file has to be downloaded
     * rather than opened.
     */
    private String filePath = "";
    /**
     * Captured from the tapped row before the path request, then read by actionTo when the reply
     * arrives.
     */
    private String fileType = "";
    private String fileName = "";
    /** A path request is on its way; fileType and fileName must stay as they are until it answers. */
    private boolean pathPending;
    /** Whether the document may be shared; FileDisplayActivity shows its share button by it. */
    private int shareStatus;
    /**
     * Only element 0 is ever shown, and the request asks for a page size of 1.
     */
    private List<MemberPayListBean> memberPayListBeans = new ArrayList<>();
    /**
     * Comes from the launching intent and may be null there; after that the search box's text
     * watcher rewrites it on every edit. Each list request sends it.
     */
    private String keywords = "";
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;
    /**
     * Reused for every image preview and cleared first, so a preview always holds exactly one
     * image at index 0.
     */
    private List<ImageInfo> imageInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a viewer re-enables row taps even if an earlier path request never
        // answered.
        pathPending = false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_ziliao;
    }


    @Override
    public void init() {
        // A caller that passes keywords gets a pre-filtered list, and the search entry is hidden
        // below so the filter cannot be changed.
        keywords = getIntent().getStringExtra("keywords");
        //初始化数据库
        userDao = new UserDao(this);
        // Must run before the editor listener and loadData, because both use documentListAdapter,
        // which is created there.
        initView();
        // The banner is hidden when either membership status equals 1; otherwise it is shown and
        // its price fetched. The same check appears in handlerMeg and in the look_user reply, so
        // change all three together.
        if (AppDroid.getInstance().getUserInfo() != null) {
            if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                linear.setVisibility(View.GONE);
            } else if (AppDroid.getInstance().getUserInfo().getDocumentMemberStatus() == 1) {
                linear.setVisibility(View.GONE);
            } else {
                linear.setVisibility(View.VISIBLE);
                getmemberPayList();
            }
        } else {
            linear.setVisibility(View.VISIBLE);
            getmemberPayList();
        }
        if (!TextUtils.isEmpty(keywords)) {
            linearSearch.setVisibility(View.GONE);
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // IME_NULL is included so a hardware Enter key also triggers the search, alongside
                // the keyboard's search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    // A key event reaches here on both key down and key up; only key down searches.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // The adapter and the pull view are reset before the request, so the page sent
                    // by getDocumentList comes from the reset adapter and old rows are cleared.
                    documentListAdapter.reset();
                    pullLoadMoreRecyclerView.reset();
                    getDocumentList();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is not reloaded here, but a later refresh or load-more will use the
                // edited text even if search was never pressed.
                keywords = s.toString();
            }
        });
    }

    @Override
    public void loadData() {
        // The loading view stays up until the adapter reports a state through onDataState.
        stateLayout.showLoadingView();
        getDocumentList();
    }

    @OnClick({R.id.linear3, R.id.linear_back,
            R.id.linear_search,
            R.id.tv_mai

    })
    public void OnClick(View v) {
        switch (v.getId()) {
            // Clearing the text first makes the watcher set keywords to "", so the reload below
            // fetches the unfiltered list.
            case R.id.linear3:
                if (AntiShake.check(v.getId())) {    //判断是否多次点击
                    return;
                }
                // Order matters: if getDocumentList ran before this setText, the old keywords
                // would still be sent.
                etSearch.setText("");
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.GONE);
                documentListAdapter.reset();
                pullLoadMoreRecyclerView.reset();
                getDocumentList();
                break;
            case R.id.linear_back: //返回
                if (AntiShake.check(v.getId())) {    //判断是否多次点击
                    return;
                }
                // The app instance finishes the activity instead of calling finish directly.
                AppDroid.getInstance().finishActivity(this);

                break;
            case R.id.linear_search: //显示搜索框
                if (AntiShake.check(v.getId())) {    //判断是否多次点击
                    return;
                }
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_mai:  //订阅
                if (AntiShake.check(v.getId())) {    //判断是否多次点击
                    return;
                }
                // A logged-in user goes to the purchase screen; otherwise the login screen opens
                // with flag 1.
                if (AppDroid.getInstance().getUserInfo() != null) {
                    startActivity(new Intent(this, GouMaiZiLiaoActivity.class));
                } else {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Callback for a view inside a list row, with object carrying the row's position.
     */
    @Override
    public void onOptClick(View optView, Object object) {
        switch (optView.getId()) {
            case R.id.linear_lay:
                // The pathPending check drops a second tap made while a path request is running.
                // For example, tapping two rows quickly sends only the first request, so the first
                // row's fileType and fileName are not overwritten before its reply.
                if (AntiShake.check(optView.getId()) || pathPending) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() != null) {
                    if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                        // The Object is unboxed from an Integer; null or any other type would
                        // throw here.
                        int position = (int) object;
                        // The id is sent in the request, while type, name and share flag are kept
                        // in fields for actionTo, which runs when the reply arrives.
                        int documentId = documentListAdapter.getDataSource().get(position).getId();
                        fileType = documentListAdapter.getDataSource().get(position).getFileType();
                        fileName = documentListAdapter.getDataSource().get(position).getName();
                        shareStatus = documentListAdapter.getDataSource().get(position).getShareStatus();
                        getFilePath(documentId);

                    } else if (AppDroid.getInstance().getUserInfo().getDocumentMemberStatus() == 1) {
                        int position = (int) object;
                        int documentId = documentListAdapter.getDataSource().get(position).getId();
                        fileType = documentListAdapter.getDataSource().get(position).getFileType();
                        fileName = documentListAdapter.getDataSource().get(position).getName();
                        shareStatus = documentListAdapter.getDataSource().get(position).getShareStatus();
                        getFilePath(documentId);
                    } else {
                        // A logged-in user without either membership gets a subscribe prompt and
                        // no request is sent.
                        showToast("请先订阅");
                    }
                } else {
                    // Without a logged-in user the login screen opens with flag 1, as the
                    // subscribe button does.
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets only the adapter, unlike search, which also resets the pull view.
        documentListAdapter.reset();
        getDocumentList();
    }

    @Override
    public void onLoadMore() {
        // Requests whatever page the adapter currently reports, with the current keywords.
        getDocumentList();
    }


    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Case 1 re-evaluates banner visibility from the stored user; case 29 fetches a fresh user
        // record from the server.
        switch (msgBean.getFlag()) {
            case 1:
                if (AppDroid.getInstance().getUserInfo() != null) {
                    if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                        linear.setVisibility(View.GONE);
                    } else if (AppDroid.getInstance().getUserInfo().getDocumentMemberStatus() == 1) {
                        linear.setVisibility(View.GONE);
                    } else {
                        linear.setVisibility(View.VISIBLE);
                        getmemberPayList();
                    }
                } else {
                    linear.setVisibility(View.VISIBLE);
                    getmemberPayList();
                }
                break;
            case 29:
                lookUser();
                break;
        }
    }

    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.documentList:
                // The spinner is stopped on both success and failure so a pull-to-refresh never
                // stays spinning.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The unchecked cast relies on the request declaring DocumentListBean. The adapter
                // receives both the list and the result so it can append rows and report a data
                // state.
                documentListBeanList = (List<DocumentListBean>) result.getT();
                documentListAdapter.addDataSource(documentListBeanList, result);

                break;
            case R.id.getFilePath2:
                // Cleared first so a later tap works even when the reply carries no path.
                pathPending = false;
                PathBean pathBean = (PathBean) result.getT();
                if (pathBean != null) {
                    // Kept in a field because doSomething needs it after the permission callback,
                    // well after this reply.
                    filePath = pathBean.getFilePath();
                    actionTo(filePath, fileType, fileName);
                } else {
                    showToast("无效地址");
                }
                break;
            case R.id.look_user:
                UserInfo userInfo = (UserInfo) result.getT();
                // The app's current user is replaced, and the stored users are deleted before the
                // new one is added.
                if (userInfo != null) {
                    AppDroid.getInstance().setUserInfo(userInfo);
                    userDao.deleteAll();
                    userDao.add(userInfo);
                }
                // The banner is re-evaluated with the refreshed user, so a completed purchase
                // hides it.
                if (AppDroid.getInstance().getUserInfo() != null) {
                    if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                        linear.setVisibility(View.GONE);
                    } else if (AppDroid.getInstance().getUserInfo().getDocumentMemberStatus() == 1) {
                        linear.setVisibility(View.GONE);
                    } else {
                        linear.setVisibility(View.VISIBLE);
                        getmemberPayList();
                    }
                } else {
                    linear.setVisibility(View.VISIBLE);
                    getmemberPayList();
                }

                break;
            case R.id.memberPayList: //商品列表
                memberPayListBeans = (List<MemberPayListBean>) result.getT();
                // Only the first plan is displayed. For example, a price of 99 shows "¥99", and
                // the original price is struck through.
                if (memberPayListBeans != null && memberPayListBeans.size() > 0) {
                    tv1.setText("¥" + memberPayListBeans.get(0).getPrice());
                    tv2.setText(memberPayListBeans.get(0).getOriginalPrice());
                    // setFlags replaces all paint flags, so anti-aliasing is set again alongside
                    // the strike-through.
                    tv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv3.setText("已有" + memberPayListBeans.get(0).getBuyNum() + "人订阅");
                }


                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        switch (id) {
            case R.id.documentList:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Failures go through the same adapter call, which lets the adapter switch to an
                // empty, error or no-network state.
                documentListBeanList = (List<DocumentListBean>) result.getT();
                documentListAdapter.addDataSource(documentListBeanList, result);

                break;
            case R.id.getFilePath2:
                // The server's description is shown as-is; the captured type and name remain until
                // the next tap.
                pathPending = false;
                showToast(result.getDesc());
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // 1 shows no network, 2 empty, 3 error and 4 content; other values change nothing. Each
        // call is guarded against a null layout.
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
     * 获取资料文件信息
     */
    private void getDocumentList() {
        // The R.id.documentList tag routes the reply to that case in onSuccess or onFail. Each
        // page holds 20 rows, and keywords may be null or empty.
        OkEntityListRequest<DocumentListBean> documentListOkEntityListRequest = new OkEntityListRequest<>(R.id.documentList, Constants.documentList, DocumentListBean.class);
        documentListOkEntityListRequest.addParams("page", documentListAdapter.getPage());
        documentListOkEntityListRequest.addParams("pageSize", 20);
        documentListOkEntityListRequest.addParams("keywords", keywords);
        requestOkhttpEntityList(documentListOkEntityListRequest);
    }


    private void initView() {
        // The retry button reloads the adapter's current page without resetting it.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getDocumentList();
            }

            @Override
            public void loginClick() {

            }
        });
        // The pull view is wired to the recycler and swipe layout before the adapter is attached
        // and the listener set.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        documentListAdapter = new DocumentListAdapter(this, R.layout.item_documentlist, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(documentListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // Both row listeners are empty, and the long-click one returns false, so row actions
        // arrive only through onOptClick.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }
        });
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });
    }


    /**
     * 获取文件路径
     *
     * @param fileId
     */
    private void getFilePath(int fileId) {
        // The reply is routed by R.id.getFilePath2 to onSuccess or onFail.
        OkEntityRequest<PathBean> documentListOkEntityListRequest = new OkEntityRequest<>(R.id.getFilePath2, Constants.getFilePath2, PathBean.class);
        documentListOkEntityListRequest.addParams("documentId", fileId);
        documentListOkEntityListRequest.setHeader(true);
        documentListOkEntityListRequest.setType(2);
        // Set before sending so that onOptClick ignores taps until onSuccess, onFail or onResume
        // clears it.
        pathPending = true;
        requestOkhttpEntity(documentListOkEntityListRequest);
    }


    /**
     * 通过文件类型打开文件
     *
     * @param path
     * @param fileType
     */
    private void actionTo(String path, String fileType, String fileName) {
        // An empty type or path opens nothing; pathPending has already been cleared by the caller.
        if (TextUtils.isEmpty(fileType)) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        //打开图片
        fileType = fileType.toUpperCase();
        if (fileType.equals("JPG") || fileType.equals("JPEG") || fileType.equals("GIF") || fileType.equals("PNG") || fileType.equals("BMP") || fileType.equals("WBMP")) {
            // Clearing first keeps the preview to the single tapped image, opened at index 0.
            if (imageInfoList != null && imageInfoList.size() > 0) {
                imageInfoList.clear();
            }
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(path);
            imageInfo.setThumbnailUrl(path);
            imageInfoList.add(imageInfo);
            lookPic(0);
        } else if (fileType.equals("MP4") || fileType.equals("M4V") || fileType.equals("3GP") || fileType.equals("3GPP") || fileType.equals("3G2") || fileType.equals("3GPP2") || fileType.equals("WMV")) {
            VideoWebPlayActivity.show(this, path);
        } else if (fileType.equals("MP3") || fileType.equals("M4A") || fileType.equals("WAV") || fileType.equals("AMR") || fileType.equals("AWB") || fileType.equals("WMA") || fileType.equals("OGG")) {
            VoicePlayActivity.show(this, path);
        } else if (fileType.equals("DOCX") || fileType.equals("DOC") || fileType.equals("XLSX") || fileType.equals("XLS") || fileType.equals("PPTX") || fileType.equals("PPT")) {
            Intent intent = new Intent(AllZiLiaoActivity.this, FileDisplayActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("fileName", fileName);
            intent.putExtra("shareStatus", shareStatus);
            startActivity(intent);
        } else if (fileType.equals("TXT") || fileType.equals("PDF")) {
            Intent intent = new Intent(AllZiLiaoActivity.this, FileDisplayActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("fileName", fileName);
            intent.putExtra("shareStatus", shareStatus);
            startActivity(intent);
        } else {

            // Any other type requests storage permissions with request code 100; on grant,
            // PermissionGen invokes doSomething, which carries that code.
            PermissionGen.needPermission(AllZiLiaoActivity.this, 100, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                    }
            );
        }


    }

    /**
     * 查看大图
     *
     * @param position
     */
    private void lookPic(int position) {
        //代码设置此次调用的图片加载策略
        ImagePreview
                .getInstance()
                // 上下文，必须是activity
                .setContext(this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                // 设置需要展示的图片
                .setImageInfoList(imageInfoList)
                /**
                 * 有以下4种方式：
                 * ImagePreview.LoadStrategy.Default：微信策略，详情图调用okhttp在网络缓存目录找缓存文件（glide缓存的文件），找到显示，找不到则显示缩略图，并且后台从原图URL下载原图，下载好了就显示。
                 * ImagePreview.LoadStrategy.AlwaysThumb：永远只显示缩略图，缩略图URL就是你ImageInfo里面setThumbnailUrl的值。
                 * ImagePreview.LoadStrategy.AlwaysOrigin：无论是否有缓存，永远下载原图。按照原图URL查找缓存，有缓存就显示，没有缓存就请求原图URL并缓存。
                 * ImagePreview.LoadStrategy.NetworkAuto:  原图和缩略图在用户变现网络下[wifi和数据流量]，并打开弱网加载开关的时候，显示缩略图，否则显示原图。
                 */
                .setLoadStrategy(loadStrategy)
                // 保存的文件夹名称（到SD卡根目录找，没有则自己创建。）非必须设置
                .setFolderName("BigImageView")
                // 设置缩放动画的时长（单位：毫秒）
                .setZoomTransitionDuration(300)
                // 开启或者关闭手势：
                // 单击关闭、下拉关闭、上拉关闭
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                //是否显示关闭按钮
                .setShowCloseButton(false)
                // 是否显示下载按钮
                .setShowDownButton(false)
                // 自定义关闭按钮图标
                .setCloseIconResId(R.drawable.ic_action_close)
                // 自定义下载按钮图标
                .setDownIconResId(R.drawable.icon_download_new)
                // 是否显示滑动小圆点
                .setShowIndicator(true)
                .setBigImageClickListener(new OnBigImageClickListener() {
                    // Taps on the image do nothing here; closing on tap is enabled separately
                    // through setEnableClickClose.
                    @Override
                    public void onClick(View view, int position) {

                    }
                })
                // 设置长按监听器，返回true则事件被消耗掉，后面的onclick事件就不会触发了。
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {
                        return false;
                    }
                })
                // 监听滑动到哪个位置
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int arg0) {

                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }
                })
                .setErrorPlaceHolder(R.drawable.load_failed)//设置加载错误时显示的错误图
                .setProgressLayoutId(R.layout.sh_default_progress_layout, new OnOriginProgressListener() {
                    @Override
                    public void progress(View progressLayout, int progress) {
                        // The views are looked up on every progress call; a progress of 45 sets
                        // the bar to 45 and the text to "45%".
                        ProgressBar progressBar = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView textView = progressLayout.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        textView.setText(progress + "%");
                    }

                    @Override
                    public void finish(View progressLayout) {

                    }
                })
                // 开启预览
                .start();
    }

    // 申请权限回调
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        // Uses filePath and fileName captured from the last tap and its path reply. If a file with
        // that name is already in the root folder, nothing is downloaded.
        if (isLocalExist()) {
            showToast("文件已经下载到手机 优美学院目录");
        } else {
            // The progress dialog is hidden in both the success and failure callbacks.
            showProgress("请稍后...");
            AndroidDownloadManager androidDownload = new AndroidDownloadManager(this, filePath, fileName);
            androidDownload.setListener(new AndroidDownloadManagerListener() {
                @Override
                public void onPrepare() {

                }

                @Override
                public void onSuccess(String path) {
                    hideProgress();
                    showToast("文件已经下载到手机 优美学院目录");
                }

                @Override
                public void onFailed(Throwable e) {
                    hideProgress();
                    showToast("下载失败");
                }
            });
            androidDownload.download();
        }
    }

    private boolean isLocalExist() {
        File file = getLocalFile();
        return file.exists();
    }

    private File getLocalFile() {
        // The local copy is looked up in Constants.ROOT_FILE_PATH by the tapped document's name.
        return new File(Constants.ROOT_FILE_PATH, fileName);
    }

    /**
     * The parameter is the download URL; the saved name comes from the fileName field, not from
     * this argument.
     */
    private void startDownload(String file) {
        //创建根目录，防止删除手机文件夹后文件不存在出错
        FileUtils.getInstance().createRootDirectory();
        // Success and failure both hide the progress dialog and show a toast; progress updates are
        // ignored.
        DownloadUtil.get().download(file, Constants.ROOT_FILE_PATH, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                hideProgress();
                showToast("文件已经下载到手机 优美学院目录");
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(Exception e) {
                hideProgress();
                showToast("下载失败");
            }
        });
    }

    /**
     * This overload checks the public Downloads folder under the given name, not ROOT_FILE_PATH.
     */
    private boolean isLocalExist(String file) {
        File localFile = getLocalFile(file);
        return localFile.exists();
    }

    private File getLocalFile(String fileName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    /**
     * 根据文件Url解析出该文件的文件名，具体根据不同项目的URl规则去处理
     *
     * @param url
     * @return
     */
    private String parseName(String url) {
        // Takes the text after the last "/", so "a/b/report.pdf" gives "report.pdf". With no
        // slash, lastIndexOf returns -1 and the whole string is kept. A URL ending in "/" yields
        // "", which falls back to the current time in milliseconds.
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            // Runs even when url is null; the fallback name is set, but the NullPointerException
            // still propagates.
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    /**
     * 买了后
     */
    private void lookUser() {
        // Requires a logged-in user, because businessId is read from the current user. The reply
        // is handled in the look_user case.
        OkEntityRequest<UserInfo> entityRequest = new OkEntityRequest<>(R.id.look_user, Constants.look_user, UserInfo.class);
        entityRequest.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
        requestOkhttpEntity(entityRequest);
    }

    /**
     * 价格列表
     */
    private void getmemberPayList() {
        // Asks for page 1 with a single row, which matches the memberPayList case showing only
        // element 0.
        OkEntityListRequest<MemberPayListBean> getMemberPayList = new OkEntityListRequest<>(R.id.memberPayList, Constants.memberPayList, MemberPayListBean.class);
        getMemberPayList.addParams("page", 1);
        getMemberPayList.addParams("pageSize", 1);
        getMemberPayList.addParams("memberType", 4);
        getMemberPayList.setHeader(true);
        getMemberPayList.setType(2);
        requestOkhttpEntityList(getMemberPayList);

    }
}
