/*
 * Shows a document passed in by the launching intent and lets the user send it to WeChat. init
 * reads the source path, the local file name and a share flag, then asks for storage permissions.
 * Once they are granted, doSomething opens the copy under Constants.ROOT_FILE_PATH, downloading it
 * there first if it is absent, and hands it to QbSdk's file reader, with this activity as the
 * reader's ValueCallback. The share icon opens a reusable bottom dialog that sends the local file
 * to a WeChat chat. shareUrl takes a separate route: it fetches a picture on an OkHttp thread and
 * then posts to mhandler, so that shareWebPage builds its message on the main thread.
 */
package com.gartarex.ui.study;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ShareProgramaClassBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.ui.study.down.AndroidDownloadManager;
import com.gartarex.ui.study.down.AndroidDownloadManagerListener;
import com.gartarex.ui.study.view.FileReaderView;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.screen.ScreenUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 文件展示页面
 */
public class FileDisplayActivity extends BaseActivity implements ValueCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.documentReaderView)
    FileReaderView documentReaderView;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Source of the document. It is handed to AndroidDownloadManager as the download location,
     * while the on-disk name comes from fileName.
     */
    private String path;
    private String fileName;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;

    //分享
    private IWXAPI  wxapi;
    private ShareProgramaClassBean shareProgramaClassBean;
    /**
     * Read from the intent with a default of 0, and 0 hides the share icon. Launches through
     * show() never set it, so those screens show no share icon.
     */
    private int shareStatus;
    private Dialog dialogSelect;
    private LinearLayout linear1;
    private LinearLayout linear2;
    private TextView tv_select2;
    private Bitmap bitmap;
    /**
     * Scene chosen by shareUrl and read back by the handler. The handler uses this field rather
     * than the message's obj.
     */
    public int shareTypeValue;

    //主线程
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                shareWebPage(shareProgramaClassBean, bitmap, shareTypeValue);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_file_display;
    }

    @Override
    public void init() {
        //微信分享
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        path = getIntent().getStringExtra("path");
        fileName = getIntent().getStringExtra("fileName");
        shareStatus = getIntent().getIntExtra("shareStatus", 0);
        if (shareStatus == 0) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }
        // Request code 100 must match the @PermissionSuccess annotation below; only a granted
        // request reaches doSomething, and a denial leaves the screen empty.
        PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,

                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        //如果文件本地存在直接打开   如果文件不存在先去下载
        if (isLocalExist()) {
            openFile(getLocalFile().getPath());
        } else { //不存在我们在这里先去下载
            showProgress("请稍后...");
            new AndroidDownloadManager(this, path, fileName).setListener(new AndroidDownloadManagerListener() {
                @Override
                public void onSuccess(String path) {
                    hideProgress();
                    openFile(getLocalFile().getPath());
                }

                @Override
                public void onFailed(Throwable e) {
                    hideProgress();
                    showToast("文件下载失败");
                }

                @Override
                public void onPrepare() {
                }
            }).download();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (documentReaderView != null) {
            documentReaderView.stop();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // AntiShake.check returning true means the same id was tapped again too soon, so
                // the repeat tap is ignored.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.iv_share:
                showSelectShareDialog();
                break;
        }
    }


    @Override
    public void loadData() {
    }


    @Override
    protected void onSuccess(int requestCode, InfoResult result) {

    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (documentReaderView != null) {
            documentReaderView.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top)
                .statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }


    /**
     * The values are stored with putSerializable, and init reads them back with getStringExtra;
     * this works because both are Strings in the same extras bundle.
     */
    public static void show(Context context, String path, String fileName) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", path);
        bundle.putSerializable("fileName", fileName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void onReceiveValue(Object o) {
    }


    private void openFile(String file) {
        openFileReader(this, file);
    }

    /**
     * The option map marks the file as local and passes the host package name as JSON under
     * "menuData". If put ever threw, the map would still receive the empty object "{}".
     */
    public void openFileReader(Context context, String path) {
        HashMap<String, String> map = new HashMap<>();
        map.put("local", "true");
        JSONObject object = new JSONObject();
        try {
            object.put("pkgName", context.getApplicationContext().getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("menuData", object.toString());
        QbSdk.getMiniQBVersion(context);
        QbSdk.openFileReader(context, path, map, this);
    }

    private boolean isLocalExist() {
        File file = getLocalFile();
        if (file != null && file.exists()) {
            return true;
        }
        return false;
    }

    private File getLocalFile() {
        return new File(Constants.ROOT_FILE_PATH, fileName);
    }

    /**
     * Takes the text after the last slash: "/docs/a.pdf" gives "a.pdf", while "/docs/" gives an
     * empty string, which is replaced by the current time in milliseconds. A null url still
     * throws, because the finally block runs but does not catch the exception.
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    /**
     * The dialog is built once and then reused; later calls only show it again when it is not
     * already visible, so the listeners are attached a single time.
     */
    private void showSelectShareDialog() {
        if (dialogSelect == null) {
            dialogSelect = new Dialog(this, R.style.ActionSheetDialogStyle);
            final View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_share, null);
            linear1 = inflate.findViewById(R.id.linear1);
            linear2 = inflate.findViewById(R.id.linear2);
            // The timeline row is hidden, so the chat row and the cancel text are the only choices
            // the user sees.
            linear2.setVisibility(View.GONE);
            tv_select2 = inflate.findViewById(R.id.tv_select2);
            linear1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelect.dismiss();
                    // The installed check runs only for the chat option, after the dialog has
                    // already closed.
                    if (!wxapi.isWXAppInstalled()) {
                        showToast("未安装微信");
                    }else {
                        shareFile(getLocalFile(),SendMessageToWX.Req.WXSceneSession);
                    }
                }
            });
            linear2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelect.dismiss();
                    shareFile(getLocalFile(),SendMessageToWX.Req.WXSceneTimeline);
                }
            });
            tv_select2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelect.dismiss();
                }
            });
            dialogSelect.setContentView(inflate);
            final Window dialogWindow = dialogSelect.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            // Bottom gravity plus the full screen width makes the dialog an action sheet across
            // the bottom edge. Touches outside do not close it, but the back key does.
            lp.width =   ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
            dialogSelect.setCanceledOnTouchOutside(false);
            dialogSelect.setCancelable(true);
            dialogSelect.show();
        } else {
            if (!dialogSelect.isShowing()) {
                dialogSelect.show();
            }
        }
    }


    //图片地址转换
    private void shareUrl(ShareProgramaClassBean shareProgramaClassBean, final int scene) {
        // The previous picture is cleared first, so a failed fetch never reuses an old bitmap;
        // failures are dropped silently and no share happens.
        bitmap = null;
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder().url(shareProgramaClassBean.getPicPath()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's worker thread and reads the whole body into memory before
                // decoding. The scene is stored in shareTypeValue before the message is posted, so
                // the handler sees the matching value.
                byte[] bitmap = response.body().bytes();
                FileDisplayActivity.this.bitmap = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);
                shareTypeValue = scene;
                Message message = new Message();
                message.what = 0;
                message.obj = scene;
                mhandler.sendMessage(message);
            }
        });
    }

    private void shareWebPage(ShareProgramaClassBean shareProgramaClassBean, Bitmap bitmap, int scene) {
        // 初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareProgramaClassBean.getUrl();
        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareProgramaClassBean.getTitle();
        msg.description = shareProgramaClassBean.getClassIntoroduce();
        // The thumbnail is forced to 150 by 150 pixels and sent as PNG bytes through Bitmap2Bytes.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        if (thumb == null) {
            Toast.makeText(this, "图片不能为空", Toast.LENGTH_SHORT).show();
        } else {
            msg.thumbData = Bitmap2Bytes(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        wxapi.sendReq(req);
    }

    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private String buildTransaction(final String type) {
        // Adds the current milliseconds as a suffix to make each request id distinct: "file" at
        // 12345 ms gives "file12345", and a null type gives just "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    private void shareFile() {
    }


    /**
     * The file object carries only the local path, so this requires the document to be on disk,
     * which it is after doSomething has opened it. scene selects a chat or the timeline.
     */
    private void shareFile(File file, int scene){
        WXFileObject fileObject = new WXFileObject();
        //设置文件的路径
        fileObject.setFilePath(file.getPath());
        //用WXFileObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        msg.title = file.getName();
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("file");
        req.message = msg;
        req.scene = scene;
        wxapi.sendReq(req);
    }
}
