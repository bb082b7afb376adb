/*
 * Runs a keyword search screen. The search button, a state-layout retry or a message with flag 1
 * sends the field's keywords to the index search service, and onSuccess splits the reply into one
 * IndexSearchBean group per result type for SearchAllListAdapter. Taps coming back through
 * onOptClick open a full list for a group or a course or column page. A document tap instead
 * fetches the file path with getFilePath; when the answer comes, actionTo picks a viewer by
 * extension, and unknown types ask for storage permission so doSomething can download. fileType,
 * fileName, shareStatus and filePath carry the chosen document across these steps, guarded by
 * pathPending.
 */
package com.gartarex.ui.study;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.DocumentListBean;
import com.gartarex.bean.IndexSearchBean;
import com.gartarex.bean.PathBean;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.function.openfile.VideoWebPlayActivity;
import com.gartarex.ui.study.adapter.SearchAllListAdapter;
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
import com.gartarex.utils.ItemClickSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 搜索
 */
public class SearchAllActivity extends BaseActivity implements OptListener, DataStateListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Built in initViews over infos; onSuccess refills infos and hands it back through
     * setDataSource2.
     */
    private SearchAllListAdapter searchAllListAdapter;
    /**
     * Groups from the last search answer, one per result type; emptied at the start of every
     * indexSearch success.
     */
    private List<IndexSearchBean> infos=new ArrayList<>();
    /**
     * Download address from the last getFilePath2 answer; doSomething downloads from it later,
     * after storage permission is granted.
     */
    private String filePath="";
    /**
     * Extension of the tapped document, set before the path request and read by actionTo, which
     * compares it in upper case, so "pdf" is handled as "PDF".
     */
    private String fileType="";
    /**
     * Name of the tapped document; passed to the viewer and used as the local file name under
     * Constants.ROOT_FILE_PATH.
     */
    private String fileName="";
    /** A path request is on its way; fileType and fileName must stay as they are until it answers. */
    private boolean pathPending;
    /** Whether the document may be shared; FileDisplayActivity shows its share button by it. */
    private int shareStatus;
    /**
     * Handed to ImagePreview in lookPic and never changed in this class.
     */
    ImagePreview.LoadStrategy loadStrategy= ImagePreview.LoadStrategy.Default;//原图还是默认
    /**
     * Reused across taps; actionTo clears it and puts a single entry in it, which is why lookPic
     * is called with index 0.
     */
    private List<ImageInfo> imageInfoList=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag on every return to this screen, the first included, so a path request
        // whose answer never came back cannot block document taps for good.
        pathPending = false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)                   //状态栏字体是深色
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_all;
    }

    @Override
    public void init() {
        // Opens the keyboard and focuses the search field so typing can start at once; initViews
        // then wires the list and the refresh listeners.
        KeyboardUtils.showSoftInput();
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        //请求焦点
        et.requestFocus();
        initViews();

    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick({R.id.linear_back, R.id.tv_search})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_back:
                if(AntiShake.check(view.getId())){
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.tv_search:
                if(AntiShake.check(view.getId())){
                    return;
                }

                // Only an empty string is refused; whitespace-only text passes and is sent as
                // typed, because getindexSearch does not trim it.
                if(TextUtils.isEmpty(et.getText().toString())){
                    showToast("请输入搜索内容");
                }else {
                    showProgress("正在搜索...");
                    getindexSearch();
                }

                break;

        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()){

            case R.id.linear_lay:
                // Group header tap: the full list opens only when the group has loaded items and
                // totalNum is larger than their count. For example, totalNum 10 with 3 loaded
                // opens it, while totalNum 3 with 3 loaded does nothing; the full-list screens get
                // the trimmed keywords.
                int position= (int) object;
                int total= searchAllListAdapter.getDataSource().get(position).getTotalNum();
                int type= searchAllListAdapter.getDataSource().get(position).getType();
                // Types 1, 2 and 4 match the lists filled in onSuccess; a header tap on any other
                // type does nothing.
                if(type==1){
                    //课程
                    if(searchAllListAdapter.getDataSource().get(position).getProgramaClassListBeans()!=null&&searchAllListAdapter.getDataSource().get(position).getProgramaClassListBeans().size()>0){
                        if(total>searchAllListAdapter.getDataSource().get(position).getProgramaClassListBeans().size()){//全部课程
                            Intent intent=new Intent(this, AllClassActivity.class);
                            intent.putExtra("keywords",et.getText().toString().trim());
                            startActivity(intent);
                        }

                    }
                }else if(type==2){
                    if(searchAllListAdapter.getDataSource().get(position).getProgramaListBeans()!=null&&searchAllListAdapter.getDataSource().get(position).getProgramaListBeans().size()>0){
                        if(total>searchAllListAdapter.getDataSource().get(position).getProgramaListBeans().size()){//全部专栏
                            Intent intent=new Intent(this, AllZhuanLanActivity.class);
                            intent.putExtra("keywords",et.getText().toString().trim());
                            startActivity(intent);
                        }
                    }
                }else if(type==4){
                    if(searchAllListAdapter.getDataSource().get(position).getDocumentListBeanList()!=null&&searchAllListAdapter.getDataSource().get(position).getDocumentListBeanList().size()>0){
                        if(total>searchAllListAdapter.getDataSource().get(position).getDocumentListBeanList().size()){
                            Intent intent=new Intent(this, AllZiLiaoActivity.class);
                            intent.putExtra("keywords",et.getText().toString().trim());
                            startActivity(intent);
                        }
                    }
                }

                break;
            case R.id.linear_lay_ziliao:
                DocumentListBean documentListBean1= (DocumentListBean) object;
                // A second document tap is ignored until the first path answer or failure arrives,
                // so the fields below still belong to the document being fetched.
                if(AntiShake.check(view.getId()) || pathPending){
                    return;
                }
                // A null user leads to the login screen with flag 1. A logged-in user needs
                // studyMemberStatus or documentMemberStatus equal to 1, and both branches do the
                // same work.
                if (AppDroid.getInstance().getUserInfo()!=null){

                    if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus()==1){
                        int documentId=documentListBean1.getId();
                        // Set before the request because onSuccess reads these fields only when
                        // the path comes back.
                        fileType=documentListBean1.getFileType();
                        fileName=documentListBean1.getName();
                        shareStatus=documentListBean1.getShareStatus();
                        getFilePath(documentId);
                    }else if (AppDroid.getInstance().getUserInfo().getDocumentMemberStatus()==1){
                        int documentId=documentListBean1.getId();
                        fileType=documentListBean1.getFileType();
                        fileName=documentListBean1.getName();
                        shareStatus=documentListBean1.getShareStatus();
                        getFilePath(documentId);
                    } else {
                        showToast("请先到资料大全订阅");
                    }

                }else {
                    Intent intent = new Intent(SearchAllActivity.this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
            case R.id.linear_details2:
                if(AntiShake.check(view.getId())){
                    return;
                }

                if (AppDroid.getInstance().getUserInfo()!=null){
                    MsgBean messageEvent=(MsgBean)object;
                    // The value from getObject is sent as programaClassId and the one from
                    // getObjectTwo as programaId, whatever the local names say; both casts need
                    // Integer values.
                    int programaId=(int)messageEvent.getObject();
                    int programaAssPo=(int)messageEvent.getObjectTwo();
                    Intent intent1 = new Intent(this, CoursesDetailsActivity4.class);
                    intent1.putExtra("programaId", programaAssPo);
                    intent1.putExtra("programaClassId", programaId);
                    startActivity(intent1);

                }else {
                    Intent intent = new Intent(SearchAllActivity.this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }

                break;
            case R.id.linear_details3:
                if(AntiShake.check(view.getId())){
                    return;
                }
                if (AppDroid.getInstance().getUserInfo()!=null){
                    MsgBean messageEvent=(MsgBean)object;
                    // Here getObjectTwo is sent as programaId and getObjectThree, which must be a
                    // String, as the title.
                    int programaId=(int)messageEvent.getObjectTwo();
                    String name=(String) messageEvent.getObjectThree();
                    Intent intent1 = new Intent(this, ZhuanLanAllClassActivity.class);
                    intent1.putExtra("programaId", programaId);
                    intent1.putExtra("title", name);

                    startActivity(intent1);

                }else {
                    Intent intent = new Intent(SearchAllActivity.this, UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
        }

    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // A message with flag 1 reruns the search with the current field text, without the
        // progress dialog the search button shows.
        if(msgBean.getFlag()==1){
            getindexSearch();
        }
    }

    @Override
    protected void onSuccess(int flag, InfoResult infoResult) {
        switch (flag){
            case R.id.indexSearch:
                hideProgress();
                // data is a JSON array string of groups, each with type, totalNum and typeLabel,
                // plus a dataList array for types 1, 2 and 4.
                String data=infoResult.getData();
                infos.clear();
                if(!TextUtils.isEmpty(data)){
                    JSONArray jsonArray= JSON.parseArray(data);
                    if (jsonArray != null) {
                        if(jsonArray.size()>0){
                            // Old results are cleared before parsing, so an empty or missing data
                            // string hands an empty list to the adapter below.
                            if(infos!=null&&infos.size()>0){
                                infos.clear();
                            }
                            for(int i=0;i<jsonArray.size();i++){
                                IndexSearchBean indexSearchBean=new IndexSearchBean();
                                JSONObject jsonObjectIndex=jsonArray.getJSONObject(i);
                                int type=jsonObjectIndex.getInteger("type");
                                int totalNum=jsonObjectIndex.getInteger("totalNum");
                                String typeLabel=jsonObjectIndex.getString("typeLabel");
                                indexSearchBean.setType(type);
                                indexSearchBean.setTotalNum(totalNum);
                                indexSearchBean.setTypeLabel(typeLabel);

                                // A dataList is stored only when it parses to a non-empty list, so
                                // a group with no items keeps no list, which the null checks in
                                // onOptClick cover.
                                if(type==1){
                                    JSONArray dataList=jsonObjectIndex.getJSONArray("dataList");
                                    List<ProgramaClassDetailBean> programaClassListBeans= JSON.parseArray(dataList.toJSONString(),ProgramaClassDetailBean.class);
                                    if(programaClassListBeans!=null&&programaClassListBeans.size()>0){
                                        indexSearchBean.setProgramaClassListBeans(programaClassListBeans);
                                    }
                                }else if(type==2){

                                    JSONArray dataList=jsonObjectIndex.getJSONArray("dataList");
                                    List<ProgramaClassDetailBean> programaListBeans= JSON.parseArray(dataList.toJSONString(),ProgramaClassDetailBean.class);
                                    if(programaListBeans!=null&&programaListBeans.size()>0){
                                        indexSearchBean.setProgramaListBeans(programaListBeans);
                                    }
                                }else if(type==3){


                                }else if(type==4){

                                    JSONArray dataList=jsonObjectIndex.getJSONArray("dataList");
                                    List<DocumentListBean> documentListBeanList= JSON.parseArray(dataList.toJSONString(),DocumentListBean.class);
                                    if(documentListBeanList!=null&&documentListBeanList.size()>0){
                                        indexSearchBean.setDocumentListBeanList(documentListBeanList);
                                    }
                                }
                                // Every group is added, including type 3 and unknown types that
                                // carry no list.
                                infos.add(indexSearchBean);
                            }
                        }
                    }
                }
                // The adapter gets the same infos instance it was built with, together with
                // infoResult.
                searchAllListAdapter.setDataSource2(infos,infoResult);
                break;
            case R.id.getFilePath2:
                // Cleared first so another document can be tapped whatever this answer holds.
                pathPending = false;
                PathBean pathBean=( PathBean)infoResult.getT();
                if(pathBean!=null){
                    // Kept in the field as well because the download in doSomething runs later and
                    // needs this address.
                    filePath=pathBean.getFilePath();
                    // fileType and fileName are the values saved when the document was tapped.
                    actionTo(filePath,fileType,fileName);
                }else {
                    showToast("无效地址");
                }


                break;
        }
    }

    @Override
    protected void onFail(int flag, InfoResult infoResult) {
        switch (flag){
            case R.id.indexSearch:
                // Only the progress dialog is closed; the list keeps the previous results.
                hideProgress();
                break;
            case R.id.getFilePath2:
                // Unlike a failed search, a failed path lookup shows the server's description to
                // the user.
                pathPending = false;
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public void onDataState(int state) {

    }
    private void initViews() {
        // The state layout's retry and pull-to-refresh both rerun the search, but pull-to-refresh
        // is switched off a few lines below.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getindexSearch();
            }

            @Override
            public void loginClick() {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getindexSearch();

            }
        });
        swipeRefreshLayout.setEnabled(false);//下拉刷新不可用
        searchAllListAdapter=new SearchAllListAdapter(this,infos,R.layout.item_all_search_farther,this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(searchAllListAdapter);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);// 设置进度动画的底色。
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);// 设置进度条的颜色


        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener((recyclerView, position, v) -> {

                });

    }

    /**
     * Asks only for page 1 with pageSize 3, so a group's loaded list can be shorter than its
     * totalNum; onOptClick opens the full list in that case. Keywords go out untrimmed, unlike
     * those passed to the full-list screens.
     */
    private void  getindexSearch(){
        OkEntityListRequest<IndexSearchBean> okEntityListRequest = new OkEntityListRequest<>(R.id.indexSearch,
                Constants.indexSearch, IndexSearchBean.class);
        okEntityListRequest.addParams("keywords",et.getText().toString());
        okEntityListRequest.addParams("page",1);
        okEntityListRequest.addParams("pageSize",3);
        okEntityListRequest.setHeader(true);
        okEntityListRequest.setType(2);
        requestOkhttpEntityList(okEntityListRequest);
    }
    //获取文件下载地址
    private void getFilePath(int documentId) {
        OkEntityRequest<PathBean> okEntityRequest=new OkEntityRequest<>(R.id.getFilePath2,
                Constants.getFilePath2, PathBean.class);
        okEntityRequest.addParams("documentId", documentId);
        okEntityRequest.setHeader(true);
        okEntityRequest.setType(2);
        // Set just before sending; both onSuccess and onFail for getFilePath2 clear it again.
        pathPending = true;
        requestOkhttpEntity(okEntityRequest);
    }
    /**
     * Picks a viewer from the extension in upper case. For example, "png" opens the image preview,
     * "mp4" VideoWebPlayActivity, "mp3" VoicePlayActivity, and Office, TXT or PDF files open
     * FileDisplayActivity with shareStatus. An empty type or path does nothing, and any other
     * extension asks for storage permission so doSomething can run.
     */
    private void actionTo(String  downPath,String fileType,String fileName){

        if (TextUtils.isEmpty(fileType)){
            return;
        }
        if (TextUtils.isEmpty(downPath)){
            return;
        }
        String temp = fileType.toUpperCase();
        if (temp.equals("JPG")
                || temp.equals("JPEG")
                || temp.equals("GIF")
                || temp.equals("PNG")
                || temp.equals("BMP")
                || temp.equals("WBMP")) {//图片
            // The previous image is removed so the preview shows only this document.
            if(imageInfoList!=null&&imageInfoList.size()>0){
                imageInfoList.clear();
            }

            ImageInfo imageInfo=new ImageInfo();
            // The same URL serves as both origin and thumbnail.
            imageInfo.setOriginUrl(downPath);
            imageInfo.setThumbnailUrl(downPath);

            imageInfoList.add(imageInfo);
            lookPic(0);

        } else if (temp.equals("MP4")
                || temp.equals("M4V")
                || temp.equals("3GP")
                || temp.equals("3GPP")
                || temp.equals("3G2")
                || temp.equals("3GPP2")
                || temp.equals("WMV")) {//视频
            VideoWebPlayActivity.show(this, downPath);
        } else if (temp.equals("MP3")
                || temp.equals("M4A")
                || temp.equals("WAV")
                || temp.equals("AMR")
                || temp.equals("AWB")
                || temp.equals("WMA")
                || temp.equals("OGG")) {//音频
            VoicePlayActivity.show(this, downPath);
        } else if (temp.equals("DOCX")
                || temp.equals("DOC")
                || temp.equals("XLSX")
                || temp.equals("XLS")
                || temp.equals("PPTX")
                || temp.equals("PPT")) {
            Intent intent=new Intent(this,FileDisplayActivity.class);
            intent.putExtra("path",downPath);
            intent.putExtra("fileName",fileName);
            intent.putExtra("shareStatus",shareStatus);
            startActivity(intent);

        } else if (temp.equals("TXT")
                || temp.equals("PDF")) {
            Intent intent=new Intent(this,FileDisplayActivity.class);
            intent.putExtra("path",downPath);
            intent.putExtra("fileName",fileName);
            intent.putExtra("shareStatus",shareStatus);
            startActivity(intent);
        }else {
            // Request code 100 ties a grant to doSomething, which then downloads from filePath.
            PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});

        }
    }
    private void lookPic(int position){
        // Opens the shared ImagePreview over imageInfoList at the given index; while the original
        // loads, the progress callback fills the bar and its percent text.
        ImagePreview.getInstance()
                // 上下文
                .setContext(this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                // 设置图片数据集合
                .setImageInfoList(imageInfoList)
                // 加载策略
                .setLoadStrategy(loadStrategy)
                // 保存的文件夹名称
                .setFolderName("BigImageView")
                // 查看大图时，退出动画的执行时间
                .setZoomTransitionDuration(300)
                // 是否启用点击图片关闭
                .setEnableClickClose(true)
                // 是否启用上拉/下拉关闭
                .setEnableDragClose(true)
                // 是否启用上拉关闭
                .setEnableUpDragClose(true)
                // 是否显示关闭页面按钮
                .setShowCloseButton(false)
                // 设置关闭按钮图片资源
                .setCloseIconResId(R.drawable.ic_action_close)
                // 是否显示下载按钮
                .setShowDownButton(false)
                // 设置下载按钮图片资源
                .setDownIconResId(R.drawable.icon_download_new)
                // 是否显示页码指示器
                .setShowIndicator(true)
                // 设置失败的占位图片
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
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })

                .setProgressLayoutId(R.layout.sh_default_progress_layout, new OnOriginProgressListener() {
                    @Override
                    public void finish(View progressLayout) {
                    }

                    @Override
                    public void progress(View progressLayout, int progress) {
                        // Views are looked up in the progress layout on each update; progress 42
                        // shows as "42%".
                        ProgressBar progressBar = (ProgressBar) progressLayout.findViewById(R.id.sh_progress_view);
                        TextView progressTextView = (TextView) progressLayout.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        progressTextView.setText(progress + "%");
                    }
                })


                // 启动预览
                .start();

    }

    private boolean isLocalExist(){
        // True when a file named fileName already exists in Constants.ROOT_FILE_PATH; only the
        // name is checked, not the content.
        return getLocalFile().exists();
    }
    private File getLocalFile(){
        return new File(Constants.ROOT_FILE_PATH,fileName);
    }


    @PermissionSuccess(requestCode = 100)
    public void doSomething(){

        if(isLocalExist()){
            showToast("文件已经下载到手机 示例应用目录");
        }else {
            showProgress("请稍后...");
            new AndroidDownloadManager(this,filePath,fileName)
                    .setListener(new AndroidDownloadManagerListener() {
                        @Override
                        public void onPrepare() {

                        }

                        @Override
                        public void onSuccess(String filePath) {
                            hideProgress();
                            showToast("文件已经下载到手机 示例应用目录");

                        }

                        @Override
                        public void onFailed(Throwable errors) {
                            hideProgress();
                            showToast("下载失败");
                        }
                    }).download();
        }
    }
}
