/*
 * Base screen that optional swipe-back, immersive bars, an event-bus subscription, a loading
 * dialog and OkHttp request helpers hang on. onCreate wires these in a fixed order and then hands
 * over to the subclass through init and loadData; onDestroy undoes the registrations. Every
 * request helper routes its result through the shared handler. There a state of -4 sends the user
 * to the login screen once, and any other result goes to the subclass's onSuccess or onFail with
 * the request tag.
 */
package com.gartarex.frame.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.ButterKnife;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.frame.asynctask.TaskExecutor;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.okhttp.OkHttpTask;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.okhttp.SimpleOkHttpListener;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.utils.screen.ScreenUtil;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础Activity，可滑动返回
 */
public abstract class BaseActivity extends AppCompatActivity implements SlidingPaneLayout.PanelSlideListener {

    /**
     * One Toast is kept and reused so that quick repeated calls replace the visible text instead
     * of queueing several toasts.
     */
    private Toast toast = null;
    private EventBus eventBus;
    private Dialog progressDialog;
    private TextView tipTextView;
    private Dialog loading_dialog;
    /**
     * Guards the login redirect so it fires at most once per activity instance; nothing in this
     * class sets it back to false.
     */
    private boolean shipLogin = false;
    /**
     * Static, so it is shared by every activity. Only onPause writes it, always setting it to
     * false.
     */
    public static boolean isForeground = false;// app 是否在最前面

    //缓存输入法
    private InputMethodManager inputMethodManager;


    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * builds the activity, normally the main thread. The onSuccess and onFail callbacks therefore
     * run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                InfoResult result = (InfoResult)msg.obj;
                // A state of -4 is handled apart from success and failure. Such results never
                // reach onSuccess or onFail.
                if(result.getState() == -4){

                    if(!shipLogin){

                        shipLogin = true;
                        // Here this is the anonymous Handler, not the activity, so the lock is on
                        // the handler object.
                        synchronized (this){
                            // The redirect is skipped when the current screen is the login screen
                            // itself, and also when AppDroid reports a login activity already
                            // present. This avoids stacking a second one.
                            if(!(BaseActivity.this instanceof UserLoginActivity) ){
                                if(!AppDroid.getInstance().exitLoginActivity())
                                {
                                    Intent login = new Intent(BaseActivity.this, UserLoginActivity.class);
                                    // The flag value 3 travels as an extra to UserLoginActivity,
                                    // which reads it.
                                    login.putExtra("flag",3);
                                    startActivity(login);
                                }
                            }
                        }
                    }
                }else{

                    if(result.isSuccess()) onSuccess(result.getTag(),result);
                    else onFail(result.getTag(),result);
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 实现返回键退出功能
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here and never reaches the default handling. The activity
            // is finished through AppDroid's activity stack, not by super.
            AppDroid.getInstance().finishActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*set layout*/
    public abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate and setContentView. The decor's first child is therefore
        // already moved inside the SlidingPaneLayout when the subclass layout is inflated into it.
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());


        //绑定控件
        ButterKnife.bind(this);
        // Registers with AppDroid's activity list; onDestroy and the back key remove it again
        // through finishActivity.
        AppDroid.getInstance().addActivity(this);
        eventBus = EventBus.getDefault();
        // EventBus throws on register when a class has no @Subscribe method. The empty handlerMeg
        // below keeps registration valid for subclasses that add none.
        eventBus.register(this);
        initImmersionBar();



        /*do something*/
        init();
        // init runs before loadData and after ButterKnife binding, so both can use injected views.
        loadData();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (eventBus != null) {
            eventBus.unregister(this);
        }

        if (isImmersionBarEnabled()) {
            // Guarded by the same isImmersionBarEnabled check as initImmersionBar, so destroy runs
            // only when the bar was set up. This assumes the subclass returns the same value both
            // times.
            ImmersionBar.with(this).destroy();
        }

        if(null!=handler){
            // Dropping queued messages stops onSuccess and onFail from being delivered after the
            // activity is destroyed. A request result can still arrive later, though.
            handler.removeCallbacksAndMessages(null);
        }

        // Dismisses a visible loading dialog so it does not outlive its activity window.
        hideProgress();

        //解绑
        ButterKnife.bind(this).unbind();
        AppDroid.getInstance().finishActivity(this);
        super.onDestroy();
    }



    /*初始化*/
    public abstract void init();

    /*获取网络数据*/
    public abstract void loadData();


    /**
     * 是否可以实现沉浸式，当为true的时候才可以执行initImmersionBar方法
     * Immersion bar enabled boolean.
     *
     * @return the boolean
     */
    public abstract boolean isImmersionBarEnabled();


    /**
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        if (isImmersionBarEnabled()) {
            //设置共同沉浸式样式
            ImmersionBar.with(this)
                    .navigationBarColor(R.color.white)
                    .init();
        }
    }
    
    /*是否支持滑动返回*/
    public abstract boolean isSupportSwipeBack();
    private void initSwipeBackFinish() {
        if (isSupportSwipeBack()) {
            SlidingPaneLayout slidingPaneLayout = new SlidingPaneLayout(this);

            try {
                // Uses reflection to set the pane's private overhang to 0, so the content pane
                // spans the full width. If the field is missing, the exception is only printed and
                // the default overhang stays.
                Field f_overHang = SlidingPaneLayout.class.getDeclaredField("mOverhangSize");
                f_overHang.setAccessible(true);
                f_overHang.set(slidingPaneLayout, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            slidingPaneLayout.setPanelSlideListener(this);
            // A transparent fade colour keeps the revealed area from being tinted while the
            // content slides.
            slidingPaneLayout.setSliderFadeColor(getResources().getColor(android.R.color.transparent));

            // Take over the window's content view
            final ViewGroup vg_root = (ViewGroup) getWindow().getDecorView();
            ViewGroup vg_rootChild = (ViewGroup) vg_root.getChildAt(0);
            // The moved content gets a white background. Otherwise the transparent area behind it
            // would show through.
            vg_rootChild.setBackgroundColor(getResources().getColor(android.R.color.white));
            vg_root.removeView(vg_rootChild);
            vg_root.addView(slidingPaneLayout);

            // Make the sliding pane layout the contents of the window
            View leftView = new View(this);
            leftView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Index 0 is the empty, transparent left panel that is revealed while dragging. Index
            // 1, the original window content, is the sliding pane.
            slidingPaneLayout.addView(leftView, 0);

            slidingPaneLayout.addView(vg_rootChild, 1);
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelOpened(View panel) {
    }

    @Override
    public void onPanelClosed(View panel) {
    }


    /*
    * 普通短土司
    * */
    public void showToast(String mag) {
        // Uses the application context, so the kept Toast does not hold a reference to this
        // activity.
        if (toast == null) {
            toast = Toast.makeText(AppDroid.getInstance(), mag, Toast.LENGTH_SHORT);
        } else {
            toast.setText(mag);
        }
        toast.show();
    }

    /**
     * 获取资源文件颜色
     */
    public int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }


    public void switchTo(final Activity context, final Class<? extends Activity> to, boolean finish) {
        switchTo(context, new Intent(context, to), finish);
    }

    /**
     * finish() always ends this activity, whatever Activity was passed as context.
     */
    public void switchTo(Activity context, Intent to, boolean finish) {
        context.startActivity(to);
        if (finish)
            finish();
    }

    /**
     * 设置屏幕为横屏
     */
    private void setScreenHorizontal(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 设置屏幕为竖屏
     */
    private void setScreenVertical(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public EventBus getEventBus() {
        return eventBus;
    }


    /*
    * 弹出进度条
    * */
    public void showProgress(String text) {
        // The one-argument form makes the dialog cancelable by the back key.
        showProgress(text, true);
    }

    //弹出进度条
    public void showProgress(String text, boolean isCancle) {

        if (progressDialog == null) {
            progressDialog = createLoadingDialog(text);
        } else {
            // An already showing dialog is dismissed and shown again so that the new text and
            // cancelable flag take effect.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        // Null or empty text falls back to R.string.load_text. tipTextView is set only when the
        // dialog is first built.
        if (!TextUtils.isEmpty(text)) {
            tipTextView.setText(text);
        } else {
            tipTextView.setText(getString(R.string.load_text));
        }
        // This overrides the setCancelable(false) applied when the dialog was built, on every
        // show.
        progressDialog.setCancelable(isCancle);
        progressDialog.show();
    }

    private Dialog createLoadingDialog(String text) {
        // Built once per activity and reused after that. Later calls return the same dialog and
        // ignore text; showProgress sets the text itself.
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.LodingDialog);
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
            tipTextView = v.findViewById(R.id.tipTextView);
            if (!TextUtils.isEmpty(text)) {
                tipTextView.setText(text);
            }
            progressDialog.setContentView(v);

            Window dialogWindow = progressDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            View decorView = dialogWindow.getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            int w = ScreenUtil.getInstance().getScreenWidth();
            // Width is set to the full screen width, read from ScreenUtil, while the dialog stays
            // centred.
            lp.width = w;
            dialogWindow.setAttributes(lp);
            // Touches outside the dialog never dismiss it. The back key depends on the flag passed
            // to showProgress.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        return progressDialog;
    }

    //隐藏进度条
    public void hideProgress() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /*
    * 弹出无进度无动画的对话框
    * */
    public void showDialog(String msg) {
        // Each call builds a new dialog and replaces the reference. hideDialog therefore dismisses
        // only the most recent one, and earlier ones stay visible.
        loading_dialog = new AlertDialog
                .Builder(this)
                .setMessage(msg)
                .create();
        loading_dialog.show();
    }


    public void hideDialog() {
        if (null != loading_dialog) loading_dialog.dismiss();
    }

    /*
    * EventBus接收端
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMeg(MsgBean msgBean) {

    }

    /*==============================================okhttp 工具简单封装============================================================*/
    /**
     * @param request 带分页的list
     */
    public <T> void requestOkhttpEntityList(OkEntityListRequest<T> request) {
        // Success and failure post the same message, what 0, carrying the result stamped with the
        // request tag. The handler then branches on state and isSuccess, not on which callback
        // fired.
        SimpleOkHttpListener listener = new SimpleOkHttpListener() {
            @Override
            public void dataSucceed(int tag, InfoResult result) {
                super.dataSucceed(tag, result);
                result.setTag(tag);
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = result;
                handler.sendMessage(msg);
            }

            @Override
            public void dataFailed(int tag, InfoResult result) {
                super.dataFailed(tag, result);
                result.setTag(tag);
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        OkHttpTask<T> task = new OkHttpTask<>(request, listener);
        // The task is handed to TaskExecutor, and its result comes back only through the listener
        // above.
        TaskExecutor.getInstance().start(task);
    }

    /**
     * Same flow as requestOkhttpEntityList, but for a single entity request.
     */
    public <T> void requestOkhttpEntity(OkEntityRequest<T> request) {
        SimpleOkHttpListener listener = new SimpleOkHttpListener() {
            @Override
            public void dataSucceed(int tag, InfoResult result) {
                super.dataSucceed(tag, result);
                result.setTag(tag);
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = result;
                handler.sendMessage(msg);
            }

            @Override
            public void dataFailed(int tag, InfoResult result) {
                super.dataFailed(tag, result);
                result.setTag(tag);
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        OkHttpTask<T> task = new OkHttpTask<>(request, listener);
        TaskExecutor.getInstance().start(task);
    }

    /**
     * Same flow again, for a plain request.
     */
    public <T> void requestOkhttpSimple(OkSimpleRequest<T> request) {

        SimpleOkHttpListener listener = new SimpleOkHttpListener() {
            @Override
            public void dataSucceed(int tag, InfoResult result) {
                super.dataSucceed(tag, result);
                result.setTag(tag);
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = result;
                handler.sendMessage(msg);
            }

            @Override
            public void dataFailed(int tag, InfoResult result) {
                super.dataFailed(tag, result);
                result.setTag(tag);
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        OkHttpTask<T> task = new OkHttpTask<>(request, listener);
        TaskExecutor.getInstance().start(task);
    }

    /*
    * http请求异常操作
    * */
    protected abstract void onFail(int tag, InfoResult result);

    /*
    * http成功的操作
    * */
    protected abstract void onSuccess(int tag, InfoResult result);
}
