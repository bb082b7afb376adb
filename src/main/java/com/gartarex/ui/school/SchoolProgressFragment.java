/*
 * Shows the user's assignment list and lets them submit, view and resubmit work through three
 * bottom-sheet dialogs. Taps from the list and dialog adapters arrive in onOptClick, which picks a
 * dialog by the mission's approve status, opens the image preview, or downloads and opens an
 * attached file. A submission runs from the submit button through an optional image upload
 * (message flag 47) and an optional document upload (flag 48), both reported to handlerMeg, and
 * ends in submit(). The server's reply to submit reaches onSuccess or onFail, which clear the busy
 * flag. The picked images and the picked documents each sit in a list that normally ends with one
 * "add" placeholder entry, and several methods rebuild that placeholder after clearing the list.
 */
package com.gartarex.ui.school;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.gartarex.alibabaoss.OssUploadFilesTask;
import com.gartarex.bean.SelectUserMissionListBean;
import com.gartarex.bean.zuoye.FileListBean;
import com.gartarex.bean.zuoye.MissionListBean;
import com.gartarex.bean.zuoye.SchoolFileListBean;
import com.gartarex.bean.zuoye.SelectFileBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.permission.RxPermissions;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.school.adapter.LookFileAdapter;
import com.gartarex.ui.school.adapter.LookPicAdapter;
import com.gartarex.ui.school.adapter.SchoolProgressAdapter;
import com.gartarex.ui.school.adapter.SelectFileAdapter;
import com.gartarex.ui.school.adapter.SelectFileAdapterTwo;
import com.gartarex.ui.study.down.AndroidDownloadManager;
import com.gartarex.ui.study.down.AndroidDownloadManagerListener;
import com.gartarex.ui.views.MaterialHeader;
import com.gartarex.ui.views.image.ImagePreview;
import com.gartarex.ui.views.image.bean.ImageInfo;
import com.gartarex.ui.views.image.view.listener.OnBigImageClickListener;
import com.gartarex.ui.views.image.view.listener.OnBigImageLongClickListener;
import com.gartarex.ui.views.image.view.listener.OnBigImagePageChangeListener;
import com.gartarex.ui.views.image.view.listener.OnOriginProgressListener;
import com.gartarex.utils.ChooseFileUtil;
import com.gartarex.utils.Constants;
import com.gartarex.utils.PermissionUtil;
import com.gartarex.utils.file.FileSizeUtil;
import com.gartarex.utils.file.FileUtils;
import com.gartarex.utils.screen.ScreenUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 页面：作业
 */
public class SchoolProgressFragment extends BaseFragment implements OptListener, DataStateListener, ValueCallback {
    /**
     * Request code for the gallery image picker; onActivityResult matches it to compress and add
     * the picked image.
     */
    public static final int RESULT_CODE_2 = 202;
    /**
     * Request code for the any-type document picker; onActivityResult handles it with a size check
     * and an extension check.
     */
    public static final int RESULT_CODE_3 = 203;
    /**
     * Storage permissions requested before picking images, picking documents or opening a
     * downloaded attachment.
     */
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Switched among the no-network, empty, error and content views by onDataState; its retry
     * action reloads the list.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.materialHeader)
    MaterialHeader materialHeader;
    /**
     * Pull-to-refresh container; its refresh listener resets the list adapter's paging and
     * refetches.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter for the mission list, created in initView; getData checks that it exists before
     * reloading.
     */
    private SchoolProgressAdapter schoolProgressAdapter;
    /**
     * Holds the last result of the list request, which is handed to the adapter on both success
     * and failure.
     */
    private List<SelectUserMissionListBean> selectUserMissionListBeans = new ArrayList<>();
    private IWXAPI wxapi;


    /**
     * Mission whose draft the submit dialog currently holds. It is empty until the first
     * unsubmitted mission is opened, and later taps compare against it to decide whether to keep
     * or discard the draft.
     */
    private String missionId = "";
    private String title = "";

    /**
     * 作业提交页面
     */
    private Dialog dialogZuoYe;
    private LinearLayout linear_cancel;
    private LinearLayout linear_submit;
    private RecyclerView recyclerview1;
    private RecyclerView recyclerview2;
    private TextView tv_zuoye_title;
    private EditText et_remark;
    /**
     * Picked images for the submit dialog. Picks are inserted at index 0 so the showSelect
     * placeholder, the add tile, stays last; that is why a size above 1 means at least one real
     * pick.
     */
    private List<SelectFileBean> selectFileBeans_images = new ArrayList<>();
    /**
     * Local files collected from the image picks just before upload; emptied at each submit
     * attempt and after a successful submit.
     */
    private List<File> files_images_local = new ArrayList<>();
    /**
     * Remote URLs of uploaded images, replaced by the list carried by the flag-47 message and sent
     * as type-1 entries in submit.
     */
    private List<String> files_images_net = new ArrayList<>();
    private SelectFileAdapter selectFileAdapter_images;

    /**
     * Picked documents, kept in the same layout as the image list, with the placeholder last.
     */
    private List<SelectFileBean> selectFileBeans_files = new ArrayList<>();
    private List<File> files_files_local = new ArrayList<>();
    /**
     * Remote URLs of uploaded documents, taken from the flag-48 message and sent as type-2 entries
     * in submit.
     */
    private List<String> files_files_net = new ArrayList<>();
    private SelectFileAdapterTwo selectFileAdapter_files;

    /**
     * Copied from the tapped mission together with position whenever a mission label is tapped.
     */
    private int fartherPosition = 0;
    private int position = 0;
    /**
     * Set when a submission starts and cleared only when the submit request reports success or
     * failure, so taps on submit in between are ignored.
     */
    private boolean submitIng = false;


    /**
     * 查看作业
     */
    private Dialog dialogZuoYeShow;
    private LinearLayout linear_close;
    private RecyclerView recyclerview11;
    private RecyclerView recyclerview22;
    private TextView tv_zuoye_title2;
    private TextView tv_remark;
    private TextView tv_time;
    private TextView tv_state;
    private ImageView iv_state;


    /**
     * 查看图片
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;
    /**
     * Images for the preview; onOptClick refills it with a single entry before each preview.
     */
    private List<ImageInfo> imageInfoList = new ArrayList<>();


    /**
     * Name and remote URL of the attachment chosen for viewing. onOptClick sets them before the
     * permission request, and doSomething and getLocalName read them.
     */
    private String fileName;
    private String path;
    /**
     * Most recent upload tasks for documents and for images.
     */
    private OssUploadFilesTask ossFilesTask;
    private OssUploadFilesTask ossImageTask;

    /**
     * 待修改页面
     */
    private Dialog dialogZuoYeXiuGai;
    private LinearLayout linear_closeXiuGai;
    private RecyclerView recyclerview11XiuGai;
    private RecyclerView recyclerview22XiuGai;
    private TextView tv_zuoye_title2XiuGai;
    private TextView tv_remarkXiuGai;
    private TextView tv_timeXiuGai;
    private TextView tv_stateXiuGai;
    private TextView tv_retry_submit;
    private TextView tv_his;
    private TextView tv_his_two;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_school_progress;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Order matters here. initView creates the list adapter, and initZuoYeDialog inflates the
     * submit dialog whose recycler views are filled below; until that inflation runs,
     * recyclerview1 and recyclerview2 are null.
     */
    @Override
    public void init() {
        // Creates the WeChat API handle for this activity and registers the app with it.
        wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        initView();
        initZuoYeDialog();

        // Seeds the image list with its placeholder before the adapter is attached, so the add
        // tile shows on first open.
        SelectFileBean selectFileBean = new SelectFileBean();
        selectFileBean.setShowSelect(true);
        selectFileBeans_images.add(selectFileBean);
        selectFileAdapter_images = new SelectFileAdapter(getActivity(), selectFileBeans_images, R.layout.item_select_pic, SchoolProgressFragment.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview1.setLayoutManager(linearLayoutManager);
        recyclerview1.setAdapter(selectFileAdapter_images);


        // Seeds the document list with its placeholder in the same way, in a horizontal row.
        SelectFileBean selectFileBean2 = new SelectFileBean();
        selectFileBean2.setShowSelect(true);
        selectFileBeans_files.add(selectFileBean2);
        selectFileAdapter_files = new SelectFileAdapterTwo(getActivity(), selectFileBeans_files, R.layout.item_select_file, SchoolProgressFragment.this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview2.setLayoutManager(linearLayoutManager2);
        recyclerview2.setAdapter(selectFileAdapter_files);

    }

    @Override
    public void loadData() {
        // Fetches the mission list; getData also comes through here.
        getDataList();
    }

    @Override
    public void onOptClick(View view, Object obj) {
        // Dispatches by view id. obj carries a different type for each id: a URL String, an
        // Integer position, a SelectUserMissionListBean or a SchoolFileListBean, so each case
        // casts it to match.
        switch (view.getId()) {
            case R.id.image_look:
                //查看图片
                String url = (String) obj;
                // Earlier entries are cleared so the preview shows only the tapped image, opened
                // at index 0.
                if (imageInfoList != null && imageInfoList.size() > 0) {
                    imageInfoList.clear();
                }
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(url);
                imageInfo.setThumbnailUrl(url);
                imageInfoList.add(imageInfo);
                lookPic(0);
                break;

            case R.id.linear_select_pic:
                //选择图片
                if (selectFileBeans_images.size() > 5) {
                    showToast("最多上传5张图片");
                    return;
                }
                rxPermissionPic();
                break;

            case R.id.linear_delete:
                //删除图片
                int position = (int) obj;
                selectFileBeans_images.remove(position);
                selectFileAdapter_images.notifyDataSetChanged();
                break;

            case R.id.linear_select_file://选择文件
                // Same limit as for images: 5 picks plus the placeholder make 6 entries, which
                // blocks another pick.
                if (selectFileBeans_files.size() > 5) {
                    showToast("最多上传5个文件");
                    return;
                }
                rxPermissionFile();
                break;

            case R.id.linear_delete_file:
                //删除文件
                int position2 = (int) obj;
                selectFileBeans_files.remove(position2);
                selectFileAdapter_files.notifyDataSetChanged();
                break;

            case R.id.tv_label://查看作业信息
                // Approve status picks the dialog: 4 opens the submit dialog, 1 and 2 the
                // read-only view, and 3 the revise view. Any other value does nothing beyond
                // storing the positions.
                SelectUserMissionListBean selectUserMissionListBean = (SelectUserMissionListBean) obj;
                MissionListBean missionListBean = selectUserMissionListBean.getMissionListBean();
                int approveStatus = missionListBean.getApproveStatus();
                fartherPosition = missionListBean.getFartherPosition();
                this.position = missionListBean.getPosition();
                if (approveStatus == 4) {
                    //未提交进行提交作业
                    if (!dialogZuoYe.isShowing()) {
                        // For the first unsubmitted mission opened, its id and title are taken;
                        // the lists still hold only their placeholders from init.
                        if (TextUtils.isEmpty(missionId)) {
                            missionId = missionListBean.getMissionId();
                            title = missionListBean.getTitle();
                            tv_zuoye_title.setText(title);
                        } else {
                            // Reopening the same mission keeps the earlier picks and remark as a
                            // draft. A different mission replaces the title, resets both lists to
                            // a lone placeholder and clears the remark.
                            String missionId1 = missionListBean.getMissionId();
                            if (!missionId.equals(missionId1)) {
                                missionId = missionId1;
                                title = missionListBean.getTitle();
                                tv_zuoye_title.setText(title);

                                if (selectFileBeans_images.size() >= 0) {
                                    selectFileBeans_images.clear();
                                }
                                SelectFileBean selectFileBean = new SelectFileBean();
                                selectFileBean.setShowSelect(true);
                                selectFileBeans_images.add(selectFileBean);
                                selectFileAdapter_images.notifyDataSetChanged();


                                if (selectFileBeans_files.size() >= 0) {
                                    selectFileBeans_files.clear();
                                }
                                SelectFileBean selectFileBean2 = new SelectFileBean();
                                selectFileBean2.setShowSelect(true);
                                selectFileBeans_files.add(selectFileBean);
                                selectFileAdapter_files.notifyDataSetChanged();

                                et_remark.setText("");
                            }
                        }

                        dialogZuoYe.show();
                    }
                } else if (approveStatus == 1 || approveStatus == 2) {
                    //审批中 / 已完成
                    lookZuoYeDialogShow(missionListBean);
                } else if (approveStatus == 3) {
                    //待修改
                    xiugaiZuoYeDialogShow(missionListBean);
                }
                break;

            case R.id.tv_look_file:
                // Stores the attachment's URL and name, then asks for storage permission; once
                // permission is granted, doSomething opens or downloads the attachment.
                SchoolFileListBean schoolFileListBean = (SchoolFileListBean) obj;
                path = schoolFileListBean.getFilePath();
                fileName = schoolFileListBean.getFileName();
                rxPermissionLookFile();
                break;
        }
    }

    @Override
    public void onDataState(int type) {
        // Type 1 shows no-network, 2 empty, 3 error and 4 content; other values change nothing.
        // The null checks cover calls that arrive when the bound view is absent.
        switch (type) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the URI is resolved to a filesystem path. Nothing happens if that fails
        // or the file is missing; otherwise the image is compressed and added.
        if (requestCode == RESULT_CODE_2) {
            if (data != null) {
                Uri uri = data.getData();
                String realPath = getRealFilePath(uri);
                if (realPath == null) {
                    return;
                }
                File imageFile = new File(realPath);
                if (!imageFile.exists()) {
                    return;
                }
                // Luban writes a compressed copy and reports it through the listener. Only
                // onSuccess adds anything, so a failed compression adds no image and shows no
                // message.
                Luban.with(getActivity())
                        .load(imageFile)    // 传人要压缩的图片
                        .setCompressListener(new OnCompressListener() { //设置回调

                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                SelectFileBean selectFileBean2 = new SelectFileBean();
                                selectFileBean2.setShowSelect(false);
                                selectFileBean2.setPath(file.getPath());
                                // Inserted at 0 so the add placeholder remains the last entry.
                                selectFileBeans_images.add(0, selectFileBean2);
                                selectFileAdapter_images.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                            }
                        }).launch(); //启动压缩
            }
        } else if (requestCode == RESULT_CODE_3) {
            // Document result: the path comes from ChooseFileUtil, and a null URI or an unresolved
            // path ends the handling without a message.
            if (data != null) {
                Uri uri = data.getData();
                String selectPath = null;
                if (uri != null) {
                    selectPath = ChooseFileUtil.getPath(getActivity(), uri);
                }
                if (selectPath != null) {
                    File file = new File(selectPath);
                    // 3 = 以MB为单位
                    double doc_size = FileSizeUtil.getInstance().getFileOrFilesSize(file.getPath(), 3);
                    if (doc_size > 20) {
                        showToast("文件大小不得大于20MB");
                        return;
                    }
                    // The upper-cased extension chooses the type code: 6 image, 4 video, 5 audio,
                    // 3 Office, 1 TXT, 2 PDF. For "/sdcard/Download/Report.PDF" the extension is
                    // "PDF" and getFileName gives "Report", so the entry is named "Report.pdf"
                    // with type 2. A path with no dot yields the whole path here, matches no
                    // branch and shows the error toast.
                    String extensionName = getExtensionName(file.getPath()).toUpperCase();
                    if (extensionName.equals("JPG") || extensionName.equals("JPEG") || extensionName.equals("GIF") || extensionName.equals("PNG") || extensionName.equals("BMP") || extensionName.equals("WBMP")) {
                        //图片
                        SelectFileBean selectFileBean2 = new SelectFileBean();
                        selectFileBean2.setShowSelect(false);
                        selectFileBean2.setFileType(6);
                        selectFileBean2.setPath(file.getPath());
                        selectFileBean2.setFileName(getFileName(file.getPath()) + "." + extensionName.toLowerCase());
                        selectFileBeans_files.add(0, selectFileBean2);
                        selectFileAdapter_files.notifyDataSetChanged();
                    } else if (extensionName.equals("MP4") || extensionName.equals("M4V") || extensionName.equals("3GP") || extensionName.equals("3GPP") || extensionName.equals("3G2") || extensionName.equals("3GPP2") || extensionName.equals("WMV")) {
                        //录像
                        SelectFileBean selectFileBean2 = new SelectFileBean();
                        selectFileBean2.setShowSelect(false);
                        selectFileBean2.setFileType(4);
                        selectFileBean2.setPath(file.getPath());
                        selectFileBean2.setFileName(getFileName(file.getPath()) + "." + extensionName.toLowerCase());
                        selectFileBeans_files.add(0, selectFileBean2);
                        selectFileAdapter_files.notifyDataSetChanged();
                    } else if (extensionName.equals("MP3") || extensionName.equals("M4A") || extensionName.equals("WAV") || extensionName.equals("AMR") || extensionName.equals("AWB") || extensionName.equals("WMA") || extensionName.equals("OGG")) {
                        //录音
                        SelectFileBean selectFileBean2 = new SelectFileBean();
                        selectFileBean2.setShowSelect(false);
                        selectFileBean2.setFileType(5);
                        selectFileBean2.setPath(file.getPath());
                        selectFileBean2.setFileName(getFileName(file.getPath()) + "." + extensionName.toLowerCase());
                        selectFileBeans_files.add(0, selectFileBean2);
                        selectFileAdapter_files.notifyDataSetChanged();
                    } else if (extensionName.equals("DOCX") || extensionName.equals("DOC") || extensionName.equals("XLSX") || extensionName.equals("XLS") || extensionName.equals("PPTX") || extensionName.equals("PPT")) {
                        //office文档
                        SelectFileBean selectFileBean2 = new SelectFileBean();
                        selectFileBean2.setShowSelect(false);
                        selectFileBean2.setFileType(3);
                        selectFileBean2.setPath(file.getPath());
                        selectFileBean2.setFileName(getFileName(file.getPath()) + "." + extensionName.toLowerCase());
                        selectFileBeans_files.add(0, selectFileBean2);
                        selectFileAdapter_files.notifyDataSetChanged();
                    } else if (extensionName.equals("TXT")) {
                        SelectFileBean selectFileBean2 = new SelectFileBean();
                        selectFileBean2.setShowSelect(false);
                        selectFileBean2.setFileType(1);
                        selectFileBean2.setPath(file.getPath());
                        selectFileBean2.setFileName(getFileName(file.getPath()) + "." + extensionName.toLowerCase());
                        selectFileBeans_files.add(0, selectFileBean2);
                        selectFileAdapter_files.notifyDataSetChanged();
                    } else if (extensionName.equals("PDF")) {
                        SelectFileBean selectFileBean2 = new SelectFileBean();
                        selectFileBean2.setShowSelect(false);
                        selectFileBean2.setFileType(2);
                        selectFileBean2.setPath(file.getPath());
                        selectFileBean2.setFileName(getFileName(file.getPath()) + "." + extensionName.toLowerCase());
                        selectFileBeans_files.add(0, selectFileBean2);
                        selectFileAdapter_files.notifyDataSetChanged();
                    } else {
                        showToast("请选择正确的文件");
                    }

                }
            }
        }
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        if (msg.getFlag() == 47) {
            files_images_net = (List<String>) msg.getObject();
            // After images, documents are uploaded if any were picked (size above 1 because of the
            // placeholder); otherwise the submission goes out right away.
            if (selectFileBeans_files.size() > 1) {
                for (int i = 0; i < selectFileBeans_files.size(); i++) {
                    if (!selectFileBeans_files.get(i).isShowSelect()) {
                        files_files_local.add(new File(selectFileBeans_files.get(i).getPath()));
                    }
                }
                uploadFiles(files_files_local);
            } else {
                submit();
            }
        } else if (msg.getFlag() == 48) {
            // Documents are the last upload step, so their URLs lead straight to submit.
            files_files_net = (List<String>) msg.getObject();
            submit();
        }
    }


    @Override
    protected void onSuccess(int id, InfoResult re) {
        if (id == R.id.selectUserMissionList) {
            selectUserMissionListBeans = (List<SelectUserMissionListBean>) re.getT();
            schoolProgressAdapter.addDataSource(selectUserMissionListBeans, re);
        } else if (id == R.id.submitMissionRecord) {
            // Frees the submit button for the next submission.
            submitIng = false;

            // Every staging list is emptied and both pick lists are rebuilt with a placeholder, so
            // the next mission starts from an empty dialog.
            if (files_images_local != null && files_images_local.size() > 0) {
                files_images_local.clear();
            }

            if (files_images_net != null && files_images_net.size() > 0) {
                files_images_net.clear();
            }

            if (files_files_local != null && files_files_local.size() > 0) {
                files_files_local.clear();
            }

            if (files_files_net != null && files_files_net.size() > 0) {
                files_files_net.clear();
            }

            if (selectFileBeans_images.size() >= 0) {
                selectFileBeans_images.clear();
            }
            SelectFileBean selectFileBean = new SelectFileBean();
            selectFileBean.setShowSelect(true);
            selectFileBeans_images.add(selectFileBean);
            selectFileAdapter_images.notifyDataSetChanged();

            if (selectFileBeans_files.size() >= 0) {
                selectFileBeans_files.clear();
            }
            SelectFileBean selectFileBean2 = new SelectFileBean();
            selectFileBean2.setShowSelect(true);
            selectFileBeans_files.add(selectFileBean);
            selectFileAdapter_files.notifyDataSetChanged();

            // Closes the dialog and shows the server's message. The list is then reloaded from the
            // first page so the mission's new status appears.
            if (dialogZuoYe.isShowing()) {
                dialogZuoYe.dismiss();
            }
            hideProgress();
            showToast(re.getDesc());
            schoolProgressAdapter.resetPage();
            getDataList();
        }
    }

    @Override
    protected void onFail(int id, InfoResult re) {
        if (id == R.id.selectUserMissionList) {
            selectUserMissionListBeans = (List<SelectUserMissionListBean>) re.getT();
            schoolProgressAdapter.addDataSource(selectUserMissionListBeans, re);
        } else if (id == R.id.submitMissionRecord) {
            submitIng = false;
            hideProgress();
            showToast(re.getDesc());
        }
    }

    @Override
    public void onReceiveValue(Object o) {

    }


    /**
     * 根据Uri获取路径
     */
    private String getRealFilePath(final Uri uri) {
        // Returns a filesystem path for the URI, or null for a null URI, an unrecognised scheme or
        // a content row without a data column.
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        // URIs with no scheme, and file: URIs, already carry the path.
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // For content: URIs the path is read from the MediaStore data column; the Video and
            // Images constants used here name the same column. The cursor is closed whether or not
            // a row was found.
            Cursor cursor = getActivity().getContentResolver().query(uri,
                    new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }


    private void initView() {
        // The state layout's retry action reloads the list; its login action has no effect.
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
        // Load-more is switched off here, leaving pull-to-refresh as the gesture that refetches.
        // Of the two footer-follow calls, the later one sets false, and that is the value that
        // stays in effect.
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        // The fragment is passed for both listener roles it implements, OptListener and
        // DataStateListener, along with the refresh layout.
        schoolProgressAdapter = new SchoolProgressAdapter(getActivity(), R.layout.item_zuo_ye, refreshLayout, SchoolProgressFragment.this, this);
        recyclerView.setAdapter(schoolProgressAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets the adapter's paging before refetching.
                schoolProgressAdapter.reset();
                getDataList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more advances the adapter's page number, then refetches.
                schoolProgressAdapter.setPage(schoolProgressAdapter.getPage() + 1);
                getDataList();
            }
        });
    }

    /**
     * Built once in init and reused, so the same dialog and views keep a draft between openings.
     * The view and revise dialogs, by contrast, are rebuilt on every tap.
     */
    private void initZuoYeDialog() {
        dialogZuoYe = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_submit_zuoye, null);
        linear_cancel = view.findViewById(R.id.linear_cancel);
        linear_submit = view.findViewById(R.id.linear_submit);
        recyclerview1 = view.findViewById(R.id.recyclerview1);
        recyclerview2 = view.findViewById(R.id.recyclerview2);
        tv_zuoye_title = view.findViewById(R.id.tv_zuoye_title);
        et_remark = view.findViewById(R.id.et_remark);
        linear_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogZuoYe.dismiss();
            }
        });
        linear_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交作业
                if (submitIng) {
                    return;
                }
                // At least one picked image, one picked document or a non-blank remark is
                // required. The placeholders alone give each list size 1, which does not count.
                boolean tip = false;
                if (selectFileBeans_images.size() > 1) {
                    tip = true;
                }
                if (selectFileBeans_files.size() > 1) {
                    tip = true;
                }
                if (!TextUtils.isEmpty(et_remark.getText().toString().trim())) {
                    tip = true;
                }
                if (!tip) {
                    showToast("请填写提交内容");
                    return;
                }
                submitIng = true;
                showProgress("正在上传...", false);
                // The staging lists are emptied so files from an earlier attempt are not uploaded
                // again.
                if (files_images_local != null && files_images_local.size() > 0) {
                    files_images_local.clear();
                }
                if (files_images_net != null && files_images_net.size() > 0) {
                    files_images_net.clear();
                }
                if (files_files_local != null && files_files_local.size() > 0) {
                    files_files_local.clear();
                }
                if (files_files_net != null && files_files_net.size() > 0) {
                    files_files_net.clear();
                }
                // Uploads run in order: images first, then documents, then submit, with each
                // upload's completion arriving in handlerMeg. Only entries without showSelect are
                // real picks, so the placeholder is skipped.
                if (selectFileBeans_images.size() > 1) {
                    for (int i = 0; i < selectFileBeans_images.size(); i++) {
                        if (!selectFileBeans_images.get(i).isShowSelect()) {
                            files_images_local.add(new File(selectFileBeans_images.get(i).getPath()));
                        }
                    }
                    uploadImage(files_images_local);
                } else if (selectFileBeans_files.size() > 1) {
                    for (int i = 0; i < selectFileBeans_files.size(); i++) {
                        if (!selectFileBeans_files.get(i).isShowSelect()) {
                            files_files_local.add(new File(selectFileBeans_files.get(i).getPath()));
                        }
                    }
                    uploadFiles(files_files_local);
                } else {
                    submit();
                }
            }
        });
        // The dialog sits at the bottom at full screen width. Outside taps and back do not close
        // it; only the cancel button or a successful submit does.
        dialogZuoYe.setContentView(view);
        Window dialogWindow = dialogZuoYe.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Rect rect = new Rect();
        View view2 = dialogWindow.getDecorView();
        view2.getWindowVisibleDisplayFrame(rect);
        lp.width = ScreenUtil.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialogZuoYe.setCanceledOnTouchOutside(false);
        dialogZuoYe.setCancelable(false);
    }


    /**
     * Read-only view for statuses 1 and 2, built with a new dialog and new views on each tap.
     */
    private void lookZuoYeDialogShow(MissionListBean missionListBean) {
        int approveStatus = missionListBean.getApproveStatus();
        dialogZuoYeShow = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_look_zuoye, null);
        linear_close = view.findViewById(R.id.linear_close);
        recyclerview11 = view.findViewById(R.id.recyclerview11);
        recyclerview22 = view.findViewById(R.id.recyclerview22);
        tv_zuoye_title2 = view.findViewById(R.id.tv_zuoye_title2);
        tv_remark = view.findViewById(R.id.tv_remark);
        tv_time = view.findViewById(R.id.tv_time);
        tv_state = view.findViewById(R.id.tv_state);
        tv_his = view.findViewById(R.id.tv_his);
        iv_state = view.findViewById(R.id.iv_state);
        tv_his.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_his.getPaint().setAntiAlias(true);

        tv_zuoye_title2.setText(missionListBean.getTitle());
        if (!TextUtils.isEmpty(missionListBean.getCreateDate())) {
            tv_time.setText(missionListBean.getCreateDate());
        } else {
            tv_time.setText("");
        }
        // Status 1 shows in-progress text in the "one" colour with the badge hidden; status 2
        // shows done text in black with the badge visible.
        if (approveStatus == 1) {
            tv_state.setText("审批中");
            tv_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.one));
            iv_state.setVisibility(View.GONE);
        } else if (approveStatus == 2) {
            tv_state.setText("已完成");
            tv_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            iv_state.setVisibility(View.VISIBLE);
        }


        // Attachments of type 1 are treated as pictures and all others as files. A null or empty
        // list leaves both recycler views without an adapter.
        List<SchoolFileListBean> fileList = missionListBean.getFileList();
        List<SchoolFileListBean> pics = new ArrayList<>();
        List<SchoolFileListBean> files = new ArrayList<>();
        if (fileList != null && fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                if (fileList.get(i).getType() == 1) {
                    pics.add(fileList.get(i));
                } else {
                    files.add(fileList.get(i));
                }
            }
        }

        if (pics.size() > 0) {
            // Pictures scroll horizontally and files vertically. The fragment is passed as
            // OptListener, and its onOptClick handles R.id.image_look with a URL and
            // R.id.tv_look_file with a SchoolFileListBean.
            LookPicAdapter lookPicAdapter = new LookPicAdapter(getActivity(), pics, R.layout.item_look_pic, SchoolProgressFragment.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview11.setLayoutManager(linearLayoutManager);
            recyclerview11.setAdapter(lookPicAdapter);
        }

        if (files.size() > 0) {
            LookFileAdapter lookFileAdapter = new LookFileAdapter(getActivity(), files, R.layout.item_look_file, SchoolProgressFragment.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview22.setLayoutManager(linearLayoutManager);
            recyclerview22.setAdapter(lookFileAdapter);
        }

        if (!TextUtils.isEmpty(missionListBean.getContent())) {
            tv_remark.setText("" + missionListBean.getContent());
        } else {
            tv_remark.setText("");
        }
        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogZuoYeShow.dismiss();
            }
        });

        // Opens the submission history for this mission, passing its id and title as extras.
        tv_his.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SchoolHistoryActivity.class);
                intent.putExtra("missionId", missionListBean.getMissionId());
                intent.putExtra("title", missionListBean.getTitle());
                startActivity(intent);
            }
        });

        // Same bottom, full-width, non-cancelable window setup as the submit dialog; only the
        // close button dismisses it.
        dialogZuoYeShow.setContentView(view);
        Window dialogWindow = dialogZuoYeShow.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Rect rect = new Rect();
        View view2 = dialogWindow.getDecorView();
        view2.getWindowVisibleDisplayFrame(rect);
        lp.width = ScreenUtil.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialogZuoYeShow.setCanceledOnTouchOutside(false);
        dialogZuoYeShow.setCancelable(false);
        dialogZuoYeShow.show();
    }

    /**
     * Revise view for status 3. It shows the returned submission in the same way as the read-only
     * view and adds a resubmit action.
     */
    private void xiugaiZuoYeDialogShow(MissionListBean missionListBean) {
        dialogZuoYeXiuGai = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_xiugai_zuoye, null);
        linear_closeXiuGai = view.findViewById(R.id.linear_close);
        recyclerview11XiuGai = view.findViewById(R.id.recyclerview11);
        recyclerview22XiuGai = view.findViewById(R.id.recyclerview22);
        tv_zuoye_title2XiuGai = view.findViewById(R.id.tv_zuoye_title2);
        tv_his_two = view.findViewById(R.id.tv_his_two);
        tv_remarkXiuGai = view.findViewById(R.id.tv_remark);
        tv_timeXiuGai = view.findViewById(R.id.tv_time);
        tv_stateXiuGai = view.findViewById(R.id.tv_state);
        tv_retry_submit = view.findViewById(R.id.tv_retry_submit);

        tv_zuoye_title2XiuGai.setText(missionListBean.getTitle());
        if (!TextUtils.isEmpty(missionListBean.getCreateDate())) {
            tv_timeXiuGai.setText(missionListBean.getCreateDate());
        } else {
            tv_timeXiuGai.setText("");
        }


        List<SchoolFileListBean> fileList = missionListBean.getFileList();
        List<SchoolFileListBean> pics = new ArrayList<>();
        List<SchoolFileListBean> files = new ArrayList<>();
        if (fileList != null && fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                if (fileList.get(i).getType() == 1) {
                    pics.add(fileList.get(i));
                } else {
                    files.add(fileList.get(i));
                }
            }
        }

        if (pics.size() > 0) {
            LookPicAdapter lookPicAdapter = new LookPicAdapter(getActivity(), pics, R.layout.item_look_pic, SchoolProgressFragment.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview11XiuGai.setLayoutManager(linearLayoutManager);
            recyclerview11XiuGai.setAdapter(lookPicAdapter);
        }

        if (files.size() > 0) {
            LookFileAdapter lookFileAdapter = new LookFileAdapter(getActivity(), files, R.layout.item_look_file, SchoolProgressFragment.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview22XiuGai.setLayoutManager(linearLayoutManager);
            recyclerview22XiuGai.setAdapter(lookFileAdapter);
        }

        if (!TextUtils.isEmpty(missionListBean.getContent())) {
            tv_remarkXiuGai.setText("" + missionListBean.getContent());
        } else {
            tv_remarkXiuGai.setText("");
        }
        linear_closeXiuGai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogZuoYeXiuGai.dismiss();
            }
        });
        tv_his_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SchoolHistoryActivity.class);
                intent.putExtra("missionId", missionListBean.getMissionId());
                intent.putExtra("title", missionListBean.getTitle());
                startActivity(intent);
            }
        });


        // Resubmitting discards any draft, even one for the same mission. It then points the
        // submit dialog at this mission and swaps this dialog for it.
        tv_retry_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                missionId = missionListBean.getMissionId();
                title = missionListBean.getTitle();
                tv_zuoye_title.setText(title);

                if (selectFileBeans_images.size() >= 0) {
                    selectFileBeans_images.clear();
                }
                SelectFileBean selectFileBean = new SelectFileBean();
                selectFileBean.setShowSelect(true);
                selectFileBeans_images.add(selectFileBean);
                selectFileAdapter_images.notifyDataSetChanged();


                if (selectFileBeans_files.size() >= 0) {
                    selectFileBeans_files.clear();
                }
                SelectFileBean selectFileBean2 = new SelectFileBean();
                selectFileBean2.setShowSelect(true);
                selectFileBeans_files.add(selectFileBean);
                selectFileAdapter_files.notifyDataSetChanged();

                et_remark.setText("");

                dialogZuoYeXiuGai.dismiss();
                dialogZuoYe.show();
            }
        });

        // Same bottom, full-width, non-cancelable window setup; only the close button or resubmit
        // dismisses it.
        dialogZuoYeXiuGai.setContentView(view);
        Window dialogWindow = dialogZuoYeXiuGai.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Rect rect = new Rect();
        View view2 = dialogWindow.getDecorView();
        view2.getWindowVisibleDisplayFrame(rect);
        lp.width = ScreenUtil.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialogZuoYeXiuGai.setCanceledOnTouchOutside(false);
        dialogZuoYeXiuGai.setCancelable(false);
        dialogZuoYeXiuGai.show();
    }


    private void rxPermissionPic() {
        // Requests both storage permissions. A grant opens the gallery; a refusal shows a message
        // and sends the user to the permission settings. onError and onComplete do nothing.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            selectImg();
                        } else {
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


    private void rxPermissionFile() {
        // Same permission flow, ending in the document picker.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            selectFile();
                        } else {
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


    private void rxPermissionLookFile() {
        // Same permission flow, ending in doSomething, which opens or downloads the chosen
        // attachment.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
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


    private void selectImg() {
        // Opens the gallery for one image; the result returns to onActivityResult under
        // RESULT_CODE_2.
        FileUtils.getInstance().createPhotoDirectory();
        startActivityForResult(new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                RESULT_CODE_2);
    }


    private void selectFile() {
        // Opens the system content picker for openable content of any type; the result is handled
        // under RESULT_CODE_3.
        FileUtils.getInstance().createPhotoDirectory();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//无类型限制
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, RESULT_CODE_3);
    }


    /**
     * 获取文件名（不带后缀）
     */
    public String getFileNameNoEx(String filePath) {
        // Cuts at the last dot anywhere in the path, so "a/b.txt" gives "a/b". With no dot, or
        // with a null or empty input, the input is returned unchanged.
        if ((filePath != null) && (filePath.length() > 0)) {
            int dot = filePath.lastIndexOf('.');
            if ((dot > -1) && (dot < (filePath.length()))) {
                return filePath.substring(0, dot);
            }
        }
        return filePath;
    }

    /**
     * 获取文件后缀
     */
    public String getExtensionName(String filePath) {
        // Returns the text after the last dot, so "Report.PDF" gives "PDF". A path with no dot, or
        // with a dot as its last character, is returned whole, and null or empty input comes back
        // unchanged.
        if ((filePath != null) && (filePath.length() > 0)) {
            int dot = filePath.lastIndexOf('.');
            if ((dot > -1) && (dot < (filePath.length() - 1))) {
                return filePath.substring(dot + 1);
            }
        }
        return filePath;
    }

    /**
     * 获取文件名(不带后缀)
     */
    public String getFileName(String filePath) {
        // Takes the text between the last '/' and the last '.', so "/sdcard/Download/Report.PDF"
        // gives "Report". If either character is missing, the result is "".
        int start = filePath.lastIndexOf("/");
        int end = filePath.lastIndexOf(".");
        if (start != -1 && end != -1) {
            return filePath.substring(start + 1, end);
        } else {
            return "";
        }
    }


    /**
     * 获取文件名(带后缀)
     */
    public String getFileName2(String filePath) {
        // Returns everything after the last '/', so a URL ending "/x/b.png" gives "b.png"; without
        // a slash it returns "". submit uses it to name uploaded files from their URLs.
        int start = filePath.lastIndexOf("/");
        if (start != -1) {
            return filePath.substring(start + 1, filePath.length());
        } else {
            return "";
        }
    }


    /**
     * 上传图片
     */
    private void uploadImage(List<File> files) {
        // A random UUID with its dashes removed gives each upload batch its own folder:
        // assignment/<user id>/assignment/<uuid>/. Task id 47 is the flag handlerMeg treats as
        // finished images.
        String s = UUID.randomUUID().toString().replaceAll("-", "");
        String ossPath = "assignment" + File.separator + AppDroid.getInstance().getUserInfo().getId() + File.separator + "assignment" + File.separator + s + File.separator;
        ossImageTask = new OssUploadFilesTask(47, getActivity(), this, files, "example-bucket", "https://example-bucket.oss.example/", ossPath);
        ossImageTask.run();
    }

    /**
     * 上传文件
     */
    private void uploadFiles(List<File> files) {
        // Same folder scheme as for images. Task id 48 tells handlerMeg that documents have
        // finished, after which submit runs.
        String s = UUID.randomUUID().toString().replaceAll("-", "");
        String ossPath = "assignment" + File.separator + AppDroid.getInstance().getUserInfo().getId() + File.separator + "assignment" + File.separator + s + File.separator;
        ossFilesTask = new OssUploadFilesTask(48, getActivity(), this, files, "example-bucket", "https://example-bucket.oss.example/", ossPath);
        ossFilesTask.run();
    }


    /**
     * The local copy is looked up in a folder named after the path, under its own fileName.
     */
    private File getLocalFile() {
        // Cache location of the selected attachment under Constants.ROOT_FILE_PATH, using the
        // relative name from getLocalName.
        return new File(Constants.ROOT_FILE_PATH, getLocalName());
    }

    private String getLocalName() {
        // The folder is the hex form of the URL's String hash, and the file keeps its own name,
        // for example "1a2b3c/Report.pdf". String.valueOf turns a null URL into the text "null"
        // instead of failing.
        return Integer.toHexString(String.valueOf(path).hashCode()) + "/" + fileName;
    }

    private boolean isLocalExist() {
        File localFile = getLocalFile();
        return localFile.exists();
    }


    /**
     * 查看文件
     */
    public void doSomething() {
        // A cached copy opens at once. Otherwise the attachment is downloaded to the same relative
        // name behind a progress dialog and opened when the download finishes.
        if (isLocalExist()) {
            openFile(getLocalFile().getPath());
        } else {
            showProgress("请稍后...");
            AndroidDownloadManager downloadDemo = new AndroidDownloadManager(getActivity(), path, getLocalName());
            downloadDemo.setListener(new AndroidDownloadManagerListener() {
                @Override
                public void onPrepare() {

                }

                @Override
                public void onSuccess(String path) {
                    //下载完成
                    hideProgress();
                    // The fragment may have lost its activity during the download, so the file is
                    // opened only if an activity is still present.
                    if (getActivity() != null) {
                        openFile(path);
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    // A failed download hides the progress and shows a message; nothing opens.
                    hideProgress();
                    showToast("下载失败");
                }
            });
            downloadDemo.download();

        }
    }


    private void openFile(final String apkPath) {
        // Forwards to openFileReader with the current activity.
        openFileReader(getActivity(), apkPath);
    }


    public void openFileReader(Context context, String filePath) {
        // Opens a local file in the QbSdk file reader with local set to "true" and a menuData JSON
        // holding the app's package name. This fragment receives the reader's callback.
        HashMap<String, String> param = new HashMap<>();
        param.put("local", "true"); //加载本地文件
        JSONObject obj = new JSONObject();
        try {
            obj.put("pkgName", context.getApplicationContext().getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("menuData", obj.toString());
        QbSdk.getMiniQBVersion(context);
        QbSdk.openFileReader(context, filePath, param, this);
    }


    /**
     * 预览图片
     */
    private void lookPic(int startIndex) {
        // Configures the shared ImagePreview with imageInfoList and starts it at startIndex. The
        // click and page listeners do nothing, and the long-click listener returns false.
        ImagePreview.getInstance()
                //上下文
                .setContext(getActivity())

                //设置从第几张开始看（索引从0开始）
                .setIndex(startIndex)

                //图片数据
                .setImageInfoList(imageInfoList)

                //原图的加载策略
                .setLoadStrategy(loadStrategy)

                //下载图片保存的文件夹
                .setFolderName("BigImageView")

                //缩放动画时长，单位ms
                .setZoomTransitionDuration(300)

                //是否启用点击关闭
                .setEnableClickClose(true)

                //是否启用下拉关闭
                .setEnableDragClose(true)

                //是否启用上拉关闭
                .setEnableUpDragClose(true)

                //是否显示关闭按钮
                .setShowCloseButton(false)

                //设置关闭按钮图标资源
                .setCloseIconResId(R.drawable.ic_action_close)

                //是否显示保存按钮
                .setShowDownButton(false)

                //设置下载按钮图标资源
                .setDownIconResId(R.drawable.icon_download_new)

                //显示指示器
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
                    public void progress(View progressLayout, int progress) {
                        // Updates the bar and the percentage text as the original image loads; a
                        // progress of 42 shows "42%".
                        ProgressBar mProgressView = (ProgressBar) progressLayout.findViewById(R.id.sh_progress_view);
                        TextView mTvProgress = (TextView) progressLayout.findViewById(R.id.sh_progress_text);
                        mProgressView.setProgress(progress);
                        mTvProgress.setText(progress + "%");
                    }

                    @Override
                    public void finish(View progressLayout) {

                    }
                })
                .start();
    }


    private void getDataList() {
        // Fetches the mission list for the logged-in user; without user info it only shows a login
        // prompt. The result comes back to onSuccess or onFail under R.id.selectUserMissionList.
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkEntityListRequest<SelectUserMissionListBean> okGo = new OkEntityListRequest<>(R.id.selectUserMissionList,
                    Constants.selectUserMissionList, SelectUserMissionListBean.class);
            okGo.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            requestOkhttpEntityList(okGo);
        } else {
            showToast("请登录");
        }
    }


    private void submit() {
        // Sends the mission id, the user id and the trimmed remark when it is not blank. It also
        // sends a fileList with uploaded images as type 1 and documents as type 2, each named
        // after the last segment of its URL; fileList is omitted when nothing was uploaded.
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest<>(R.id.submitMissionRecord, Constants.submitMissionRecord);
        okSimpleRequest.addParams("missionId", missionId);
        okSimpleRequest.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
        if (!TextUtils.isEmpty(et_remark.getText().toString().trim())) {
            okSimpleRequest.addParams("content", et_remark.getText().toString().trim());
        }
        List<FileListBean> fileListBeans = new ArrayList<>();
        if (files_images_net != null && files_images_net.size() > 0) {
            for (int i = 0; i < files_images_net.size(); i++) {
                FileListBean fileListBean = new FileListBean();
                fileListBean.setType(1);
                fileListBean.setFileName(getFileName2(files_images_net.get(i)));
                fileListBean.setFilePath(files_images_net.get(i));
                fileListBeans.add(fileListBean);
            }
        }

        if (files_files_net != null && files_files_net.size() > 0) {
            for (int i = 0; i < files_files_net.size(); i++) {
                FileListBean fileListBean = new FileListBean();
                fileListBean.setType(2);
                fileListBean.setFileName(getFileName2(files_files_net.get(i)));
                fileListBean.setFilePath(files_files_net.get(i));
                fileListBeans.add(fileListBean);
            }
        }

        if (fileListBeans.size() > 0) {
            okSimpleRequest.addParams("fileList", fileListBeans);
        }
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }


    public void getData() {
        // Reloads only after init has created the list adapter; before that the call does nothing.
        if (schoolProgressAdapter != null) {
            loadData();
        }
    }

}
