/*
 * Makes an activity draw under a transparent status bar and sets the colours of the system bar
 * icons and of the navigation bar. with() hands out one bar per activity from a weak map and
 * registers a lifecycle callback that drops the entry when that activity is destroyed, so settings
 * made through the setters stay on the same instance across with() calls. The setters only record
 * values; init() applies them all to the window and then pads the chosen title bar by the status
 * bar height, because the layout flags let content reach the top of the screen.
 */
package com.gartarex.frame.ui.barlibrary;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.gartarex.utils.screen.ScreenUtil;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 沉浸式状态栏：透明状态栏、标题栏让出状态栏高度、状态栏与导航栏图标颜色、导航栏颜色。
 * One instance per activity, kept until destroy() or until the activity is destroyed.
 */
public class ImmersionBar {

    /**
     * Weak keys: an entry by itself does not keep a finished activity reachable.
     */
    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<Activity, ImmersionBar>();

    private final Activity activity;
    private int titleBarId = View.NO_ID;
    private View paddedTitleBar;
    private boolean statusBarDarkFont;
    private boolean navigationBarDarkIcon;
    private boolean navigationBarEnable = true;
    private int navigationBarColorRes;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
            // The cleanup callback is registered only when the first bar for this activity is
            // created.
            removeOnDestroy(activity);
        }
        return bar;
    }

    private static void removeOnDestroy(final Activity activity) {
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // The callback hears about every activity of the app, so it acts only for its own
                // activity and then unregisters itself.
                if (a == activity) {
                    BARS.remove(activity);
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    /**
     * The view (the title bar) that gets the status bar's height as top padding.
     */
    public ImmersionBar titleBar(int viewId) {
        this.titleBarId = viewId;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.statusBarDarkFont = darkFont;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean darkIcon) {
        this.navigationBarDarkIcon = darkIcon;
        return this;
    }

    /**
     * Whether the navigation bar colour may be changed (default true).
     */
    public ImmersionBar navigationBarEnable(boolean enable) {
        this.navigationBarEnable = enable;
        return this;
    }

    /**
     * @param colorRes a colour resource id
     */
    public ImmersionBar navigationBarColor(int colorRes) {
        this.navigationBarColorRes = colorRes;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // Clearing the translucent flag and asking to draw bar backgrounds is what lets
        // setStatusBarColor take effect; transparent lets the window content show through.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lays the content out from the screen top, under the status bar;
        // LAYOUT_STABLE keeps the insets the same as bars show and hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (statusBarDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // The light navigation bar flag exists only from API 26, so older devices keep their
        // default icons.
        if (navigationBarDarkIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        // A resource id of 0 means no colour was given, and the navigation bar is left unchanged.
        if (navigationBarEnable && navigationBarColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        }
        // All flags go in one call, since setSystemUiVisibility replaces the whole previous set.
        window.getDecorView().setSystemUiVisibility(flags);
        fitTitleBar();
    }

    /**
     * Pads the title bar once by the status bar height, growing a fixed height to match.
     */
    private void fitTitleBar() {
        if (titleBarId == View.NO_ID) {
            return;
        }
        View view = activity.findViewById(titleBarId);
        // paddedTitleBar makes repeated init() calls harmless, because the same view is not padded
        // twice.
        if (view == null || view == paddedTitleBar) {
            return;
        }
        int statusBarHeight = ScreenUtil.getInstance().getStatusBarHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only an exact height grows; wrap_content and match_parent are negative and stay as they
        // are. Example: a 48px bar with a 24px status bar becomes 72px and its top padding grows
        // by 24px, so the title content keeps 48px below the status bar.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
        paddedTitleBar = view;
    }

    public void destroy() {
        // The lifecycle callback stays until the activity is destroyed; a later with() builds a
        // new bar with default settings.
        BARS.remove(activity);
    }
}
