/*
 * Base for fragments: it inflates the layout from getLayoutResId, binds views with ButterKnife,
 * registers with EventBus, optionally applies ImmersionBar, then calls init and loadData once the
 * view exists. Subclasses start requests through the requestOkhttp methods; each task gets a
 * listener that tags the InfoResult and posts it to a main-thread Handler, which routes it to
 * onSuccess, to onFail, or on state -4 to the login screen. The unbinder field also serves as the
 * sign that the view is alive: onDestroyView clears it and drops queued messages. It also offers a
 * reused toast and a loading dialog.
 */
package com.gartarex.frame.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础Fragment：布局、ButterKnife、EventBus、提示与进度框、okhttp 请求，与 BaseActivity 相同。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * One Toast reused by showToast, so a new message replaces the shown text instead of queuing
     * behind it.
     */
    private Toast toast = null;
    private EventBus eventBus;
    private Dialog progressDialog;
    private TextView tipTextView;
    private Unbinder unbinder;
    /**
     * Set on the first -4 result and not cleared in this class, which keeps later expired-token
     * results from opening further login screens.
     */
    private boolean shipLogin = false;

    /**
     * Results come back on the network thread and are handed to onSuccess / onFail on the main
     * thread, while the fragment has its view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // unbinder is null before onCreateView and after onDestroyView, so results arriving
            // then are ignored.
            if (msg.what != 0 || unbinder == null) {
                return;
            }
            InfoResult result = (InfoResult) msg.obj;
            if (result.getState() == -4) {
                // Token expired: the login screen opens at most once per fragment, and never from
                // the login screen itself or while AppDroid already has one.
                if (!shipLogin) {
                    shipLogin = true;
                    Activity activity = getActivity();
                    if (activity != null && !(activity instanceof UserLoginActivity)
                            && !AppDroid.getInstance().exitLoginActivity()) {
                        Intent login = new Intent(activity, UserLoginActivity.class);
                        login.putExtra("flag", 3);
                        startActivity(login);
                    }
                }
            } else if (result.isSuccess()) {
                onSuccess(result.getTag(), result);
            } else {
                onFail(result.getTag(), result);
            }
        }
    };

    /*set layout*/
    public abstract int getLayoutResId();

    /*初始化*/
    public abstract void init();

    /*获取网络数据*/
    public abstract void loadData();

    /**
     * 是否使用沉浸式，为true时执行initImmersionBar
     */
    public boolean isImmersionBarEnabled() {
        // Subclasses override this to return true; it is read once per view in onViewCreated.
        return false;
    }

    protected void initImmersionBar() {
        // with() returns the activity's existing bar, so settings the host activity made there are
        // kept and only the navigation bar colour is added.
        ImmersionBar.with(getActivity())
                .navigationBarColor(R.color.white)
                .init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        //绑定控件
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws when a subscriber registers twice or has no @Subscribe method; the check
        // covers the first case and handlerMeg the second.
        eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // init runs before loadData so views and adapters exist before any request starts.
        init();
        loadData();
    }

    @Override
    public void onDestroyView() {
        if (eventBus != null) {
            // Unregistering before the views are unbound keeps MAIN-thread events from reaching
            // cleared fields.
            eventBus.unregister(this);
        }
        // Results still on their way are dropped: the next view loads its data again.
        handler.removeCallbacksAndMessages(null);
        // The dialog belongs to the activity window, so it is closed here rather than left showing
        // after the view is gone.
        hideProgress();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /*
     * EventBus接收端
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMeg(MsgBean msgBean) {

    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public void showToast(String msg) {
        if (toast == null) {
            // Built with the application context, so the cached toast does not hold on to an
            // activity.
            toast = Toast.makeText(AppDroid.getInstance(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * The given activity is the one started from and finished, not necessarily this fragment's
     * host.
     */
    public void switchTo(Activity context, Class<? extends Activity> to, boolean finish) {
        context.startActivity(new Intent(context, to));
        if (finish) {
            context.finish();
        }
    }

    public void showProgress(String text) {
        showProgress(text, true);
    }

    public void showProgress(String text, boolean isCancle) {
        // Without an activity there is no window for the dialog, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = createLoadingDialog();
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // tipTextView is assigned by createLoadingDialog, so the dialog must be built before the
        // text is set; a null or empty text falls back to load_text.
        tipTextView.setText(!TextUtils.isEmpty(text) ? text : getString(R.string.load_text));
        progressDialog.setCancelable(isCancle);
        progressDialog.show();
    }

    private Dialog createLoadingDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.LodingDialog);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_loading, null);
        tipTextView = v.findViewById(R.id.tipTextView);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The dialog window spans the full screen width and is centred.
        lp.width = ScreenUtil.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        // Outside taps never close it; the back key closes it only when setCancelable received
        // true.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /*==============================================okhttp 工具简单封装============================================================*/

    /**
     * @param request 带分页的list
     */
    public <T> void requestOkhttpEntityList(OkEntityListRequest<T> request) {
        // All three request kinds take the same path: an OkHttpTask with a listener tied to this
        // fragment, started by TaskExecutor.
        OkHttpTask<T> task = new OkHttpTask<>(request, listener());
        TaskExecutor.getInstance().start(task);
    }

    public <T> void requestOkhttpEntity(OkEntityRequest<T> request) {
        OkHttpTask<T> task = new OkHttpTask<>(request, listener());
        TaskExecutor.getInstance().start(task);
    }

    public <T> void requestOkhttpSimple(OkSimpleRequest<T> request) {
        OkHttpTask<T> task = new OkHttpTask<>(request, listener());
        TaskExecutor.getInstance().start(task);
    }

    private SimpleOkHttpListener listener() {
        // Success and failure are posted alike; the handler picks onSuccess or onFail from
        // isSuccess.
        return new SimpleOkHttpListener() {
            @Override
            public void dataSucceed(int tag, InfoResult result) {
                post(tag, result);
            }

            @Override
            public void dataFailed(int tag, InfoResult result) {
                post(tag, result);
            }
        };
    }

    private void post(int tag, InfoResult result) {
        // The request tag goes with the result, so onSuccess and onFail can tell requests apart.
        result.setTag(tag);
        // obtainMessage reuses pooled messages; what 0 is the only code handleMessage accepts.
        Message msg = handler.obtainMessage();
        msg.what = 0;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /*
     * http请求异常操作
     */
    protected abstract void onFail(int requestId, InfoResult result);

    /*
     * http成功的操作
     */
    protected abstract void onSuccess(int requestId, InfoResult result);
}
