/*
 * Screen with a back row, a button and a RelativeLayout called X5TbsView, built around the path of
 * test.docx in the Download folder of external storage. init gives btn a listener that computes
 * the same path into a local variable on each tap. rxPermission asks for write and read access to
 * external storage and receives the answer in an Observer. The back row closes the activity
 * through AppDroid; loadData and the request callbacks are empty.
 */
package com.gartarex.ui.study;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.permission.RxPermissions;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * @describe：资料完全文件查看界面
 */
public class LookZiLiaoActivity extends BaseActivity {

    /**
     * 请求权限
     */
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.X5TbsView)
    RelativeLayout X5TbsView;
    /**
     * Computed when the object is created: with a storage root of /storage/emulated/0 it becomes
     * /storage/emulated/0/Download/test.docx.
     */
    private String path = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "Download" + File.separator + "test.docx";
    private String fileName;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_ziliao_look;
    }

    @Override
    public void init() {
        // Set here rather than with @OnClick, so the binding class never touches btn's listener
        // and unbind leaves it attached.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rebuilds the same string as the path field on every tap.
                String openUrl = Environment.getExternalStorageDirectory().getPath()
                        + File.separator + "Download" + File.separator + "test.docx";
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top)
                .statusBarDarkFont(true)     //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)   //是否可以修改虚拟导航栏颜色，默认true
                .navigationBarColor(R.color.white)     //虚拟导航栏颜色，不写默认黑色
                .navigationBarDarkIcon(true)   //虚拟导航栏字体是深色，不写默认为亮色
                .init();                       //必须调用方可应用以上配置
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {

    }

    @Override
    protected void onFail(int requestId, InfoResult result) {

    }

    @OnClick(R.id.linear_back)
    public void OnClick(View view) {
        int i = view.getId();
        if (i == R.id.linear_back) {
            // A true result from AntiShake.check ignores the tap; otherwise AppDroid closes this
            // activity.
            if (AntiShake.check(view.getId())) return;
            AppDroid.getInstance().finishActivity(LookZiLiaoActivity.this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Requests both entries of permissionsGroup in one call.
     */
    private void rxPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);

        // Each Boolean emitted for the two-permission request arrives in onNext; onError and
        // onComplete do nothing.
        rxPermissions.request(permissionsGroup).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Unboxes the flag, so a null Boolean would throw NullPointerException here.
                aBoolean.booleanValue();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void openFile() {

    }
}
