package com.gartarex;

import android.app.Activity;
import android.app.Application;

import com.gartarex.bean.ShopListBean;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.ShopUserDao;
import com.gartarex.db.UserDao;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: the logged-in user and the current shop (restored from the local store at
 * start), the stack of open activities, and the start of the libraries that need the Application.
 */
public class AppDroid extends Application {
    private static AppDroid instance;
    private UserInfo userInfo;
    private ShopListBean shopListBean;
    private final List<Activity> activities = new ArrayList<>();

    public static AppDroid getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        OkGo.getInstance().init(this);
        JPushInterface.init(this);
        userInfo = new UserDao(this).getUser();
        shopListBean = new ShopUserDao(this).getShop();
    }

    /** null when nobody is logged in */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** the selected shop, null when none */
    public ShopListBean getShopListBean() {
        return shopListBean;
    }

    public void setShopListBean(ShopListBean shopListBean) {
        this.shopListBean = shopListBean;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** finishes the activity and takes it off the stack; calling it again does nothing */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** true when a login screen is already open */
    public boolean exitLoginActivity() {
        for (Activity activity : activities) {
            // by name, so that the application does not load the screen classes
            if ("com.gartarex.ui.user.UserLoginActivity".equals(activity.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /** 退出应用: finishes every open activity */
    public void exitClient() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }
}
