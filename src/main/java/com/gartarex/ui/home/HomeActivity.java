/*
 * Hosts the app's main screen: five bottom-bar buttons switch fragments inside content_container,
 * and each fragment is created on first selection and only hidden or shown after that. Startup
 * shows the study fragment, asks for privacy agreement unless it is already stored, and sends a
 * device registration id to the server for push alias setup. Network results come back through
 * onSuccess, keyed by request id, and app events come through handlerMeg, keyed by a numeric flag.
 * Location runs as a chain: stored consent flags, an explanation dialog, a permission check or
 * request, then the best cached fix is posted to the server.
 */
package com.gartarex.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.smtt.sdk.QbSdk;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.UpdateRegistrationIdBean;
import com.gartarex.bean.UserInfo;
import com.gartarex.bean.VersionRenewalBean;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.ui.home.dialog.DialogAgreement;
import com.gartarex.ui.school.SchoolFragment;
import com.gartarex.ui.shop.ShopFragment;
import com.gartarex.ui.study.StudyFragmentTwo;
import com.gartarex.ui.user.UserFragment;
import com.gartarex.ui.user.UserXieYiActivity;
import com.gartarex.utils.ApkUtils;
import com.gartarex.utils.Constants;
import com.gartarex.utils.ShareUtils;
import com.gartarex.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The three ViewPager.OnPageChangeListener callbacks below are empty, so tabs change only through
 * the bottom-bar clicks and the handlerMeg flags.
 */
public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final String TAG = "WordReadHelper";
    /**
     * Every fragment transaction in this class adds into, or replaces inside, this container, so
     * all five tab fragments share it.
     */
    @BindView(R.id.content_container)
    LinearLayout contentContainer;

    /**
     * Buttons 1 to 5 map to tab indexes 0 to 4 in OnClick; their images and texts are recolored
     * together by setSelectStatus.
     */
    @BindView(R.id.bottom_bar_1_btn)
    RelativeLayout bottomBar1Btn;
    @BindView(R.id.bottom_bar_image_1)
    ImageView bottomBarImage1;
    @BindView(R.id.bottom_bar_text_1)
    TextView bottomBarText1;
    @BindView(R.id.bottom_bar_2_btn)
    RelativeLayout bottomBar2Btn;
    @BindView(R.id.bottom_bar_image_2)
    ImageView bottomBarImage2;
    @BindView(R.id.bottom_bar_text_2)
    TextView bottomBarText2;
    @BindView(R.id.bottom_bar_3_btn)
    RelativeLayout bottomBar3Btn;
    @BindView(R.id.bottom_bar_image_3)
    ImageView bottomBarImage3;
    @BindView(R.id.bottom_bar_text_3)
    TextView bottomBarText3;
    @BindView(R.id.bottom_bar_4_btn)
    RelativeLayout bottomBar4Btn;
    @BindView(R.id.bottom_bar_image_4)
    ImageView bottomBarImage4;
    @BindView(R.id.bottom_bar_text_4)
    TextView bottomBarText4;
    @BindView(R.id.bottom_bar_5_btn)
    RelativeLayout bottomBar5Btn;
    @BindView(R.id.bottom_bar_image_5)
    ImageView bottomBarImage5;
    @BindView(R.id.bottom_bar_text_5)
    TextView bottomBarText5;

    /**
     * Each fragment field stays null until its tab is first opened. hideFragments and the
     * show-or-add checks rely on null meaning "never added", so a fragment must not be created
     * without also being added to the container.
     */
    private HomeFragment homeFragment;
    private StudyFragmentTwo studyFragmentTwo;
    private SchoolFragment schoolFragment;
    private ShopFragment shopFragment;
    private UserFragment userFragment;

    /**
     * Created in init before any request is sent, because the look_user branch of onSuccess writes
     * through it.
     */
    private UserDao userDao;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so with real clock
     * values the first press is always far more than 2000 ms later and shows the toast.
     */
    private long firstTime = 0;

    /**
     * A copy of the stored preference, read once in init. Accepting later (flag 42 or the agree
     * button) writes the preference but does not update this field.
     */
    private boolean xieyiAgree = false;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //状态栏字体是深色
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)  //可以修改导航栏颜色
                .navigationBarColor(R.color.white)  //底部导航栏的颜色
                .navigationBarDarkIcon(true) //底部导航栏图标是深色
                .init();
    }

    /**
     * Exit needs two back presses less than 2000 ms apart. Example: a press at t=10000 shows the
     * toast and stores 10000. A press at 11500 gives 1500 < 2000 and exits. A press at 12500
     * instead gives 2500, so the toast shows again and the timer restarts. Back always returns
     * true, so the default back handling never runs; other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000) {
                AppDroid.getInstance().exitClient();
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT);
                toast.show();
                firstTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Order matters here: userDao must exist before any response reaches onSuccess, and the study
     * fragment is placed before the privacy dialog appears over it. updateRegistrationId sends
     * nothing unless a user is already logged in.
     */
    @Override
    public void init() {
        userDao = new UserDao(this);
        setDefaultFragment();

        //首次启动 -- 隐私政策弹窗
        xieyiAgree = ShareUtils.getInstance().getBoolean("xieyiAgree", false);
        if (!xieyiAgree) {
            showAgreementDialog();
        }

        updateRegistrationId();

        QbSdk.forceSysWebView();
        // The callback only records the result of view initialization in flag; onCoreInitFinished
        // does nothing.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {
                // Holds the boolean reported by onViewInitFinished. The callback may arrive after
                // init has returned.
                flag = b;
            }

        });

    }

    private boolean flag;

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * The two login checks are independent. The first refreshes the profile by businessId, and its
     * look_user response later triggers another registration update. The second runs the location
     * gate: agree_location true starts getLocation. Otherwise agree_location_first, which defaults
     * to true, shows the explanation dialog once. After the user declines, both are false and
     * nothing happens.
     */
    @Override
    public void loadData() {
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkEntityRequest<UserInfo> user = new OkEntityRequest<>(
                    R.id.look_user,
                    Constants.look_user,
                    UserInfo.class);
            // The response returns under R.id.look_user and is handled in onSuccess, which
            // replaces the stored user.
            user.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
            requestOkhttpEntity(user);
        }

        if (AppDroid.getInstance().getUserInfo() != null) {
            boolean agreeLocation = ShareUtils.getInstance().getBoolean("agree_location", false);
            if (agreeLocation) {
                getLocation();
            } else {
                //是否同意授取位置 -- 首次弹出提示说明
                boolean agree_location_first = ShareUtils.getInstance().getBoolean("agree_location_first", true);
                if (agree_location_first) {
                    showLocationDialog();
                }
            }

        }

    }


    /**
     * Every tab click updates the bar appearance before switching fragments. An id outside the
     * five listed matches no case and changes nothing.
     */
    @OnClick({R.id.bottom_bar_1_btn, R.id.bottom_bar_2_btn, R.id.bottom_bar_3_btn, R.id.bottom_bar_4_btn, R.id.bottom_bar_5_btn})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.bottom_bar_1_btn:
                setSelectStatus(0);
                onTabSelected(0);
                break;
            case R.id.bottom_bar_2_btn:
                setSelectStatus(1);
                onTabSelected(1);
                break;
            case R.id.bottom_bar_3_btn:
                setSelectStatus(2);
                onTabSelected(2);
                break;
            case R.id.bottom_bar_4_btn:
                setSelectStatus(3);
                onTabSelected(3);
                break;
            case R.id.bottom_bar_5_btn:
                setSelectStatus(4);
                onTabSelected(4);
                break;
        }
    }

    /**
     * Events are dispatched by flag after the base handling. Flag 1 and flag 1000 both refresh the
     * user fragment if it exists and rerun the location gate; 1000 also forces the study tab. Flag
     * 38 switches to the study tab, 41 refreshes VIP data, 42 stores privacy agreement, and 43
     * exits. Any other flag gets only the super handling.
     */
    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        //1 -- 登录
        //1000 -- 跳转到学习页
        //38 -- 学习tab
        //41 -- 更新会员信息
        //42 -- 同意隐私政策
        //43 -- 不同意隐私政策，退出


        if (msg.getFlag() == 1) {
            //登录
            if (userFragment != null) {
                // The refresh is skipped when the "my" tab has never been opened, because
                // userFragment is still null then.
                userFragment.refreshUserData();
            }
            // After login a user exists, so this registration request is actually sent, unlike the
            // same call in init before login.
            updateRegistrationId();
            //获取位置
            if (ShareUtils.getInstance().getBoolean("agree_location", false)) {
                getLocation();
            } else if (ShareUtils.getInstance().getBoolean("agree_location_first", true)) {
                showLocationDialog();
            }
        } else if (msg.getFlag() == 1000) {
            if (userFragment != null) {
                userFragment.refreshUserData();
            }

            //跳转到学习页面
            setSelectStatus(1);
            // This repeats onTabSelected(1) but commits with commitAllowingStateLoss, so the
            // switch does not throw when the event arrives after the activity's state has been
            // saved. The cost is that the change can be lost if that state is restored later.
            FragmentManager fragmentManager = getSupportFragmentManager();
            //开启事务
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            //隐藏所有fragment
            hideFragments(transaction);
            //如果为空，则创建一个并添加到界面上
            if (studyFragmentTwo == null) {
                studyFragmentTwo = new StudyFragmentTwo();
                transaction.add(R.id.content_container, studyFragmentTwo);
            } else {
                //如果不为空，则直接让它显示出来
                transaction.show(studyFragmentTwo);
            }
            transaction.commitAllowingStateLoss();

            if (ShareUtils.getInstance().getBoolean("agree_location", false)) {
                getLocation();
            } else {
                //是否同意授取位置 -- 首次弹出提示说明
                boolean agree_location_first = ShareUtils.getInstance().getBoolean("agree_location_first", true);
                if (agree_location_first) {
                    showLocationDialog();
                }

            }

        } else if (msg.getFlag() == 38) {
            //学习功能
            setSelectStatus(1);
            onTabSelected(1);

        } else if (msg.getFlag() == 41) {
            //更新VIP信息
            if (userFragment != null) {
                userFragment.updateVipData();
            }

        } else if (msg.getFlag() == 43) {

            //不同意隐私
            AppDroid.getInstance().exitClient();
        } else if (msg.getFlag() == 42) {
            ShareUtils.getInstance().putBoolean("xieyiAgree", true);
        }

    }

    /**
     * Responses are routed by the request id they were created with. Ids without a case, such as
     * saveCoordinate, are ignored.
     */
    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.look_user: {
                // Hides the progress indicator; this branch then stores a non-null profile and
                // sends the registration update, which runs even when the result body is null.
                hideProgress();
                UserInfo t = (UserInfo) result.getT();
                if (t != null) {
                    AppDroid.getInstance().setUserInfo(t);
                    // Clearing the table before adding keeps exactly the current user stored
                    // locally.
                    userDao.deleteAll();
                    userDao.add(t);
                }
                updateRegistrationId();
                break;
            }
            case R.id.updateRegistrationId: {
                UpdateRegistrationIdBean updateBean = (UpdateRegistrationIdBean) result.getT();
                if (updateBean != null) {
                    // The server returns a single tag string, so the set passed to
                    // JPushInterface.setAliasAndTags always holds at most one tag.
                    Set<String> set = new HashSet<>();
                    set.add(updateBean.getTags());
                    JPushInterface.setAliasAndTags(getApplicationContext(), updateBean.getAlias(), set, mAliasCallback);
                }

                break;
            }
            case R.id.versionRenewal: {
                VersionRenewalBean t = (VersionRenewalBean) result.getT();
                if (t != null) {
                    // This is a plain string inequality, so any difference shows the dialog, not
                    // only a newer version. Example: server "1.2.1" against installed "1.2.0"
                    // shows it; equal strings show nothing.
                    if (!t.getVersionName().equals(ApkUtils.getInstance().getVersion())) {
                        showUpdateDialog(t.getUpdateLog(), t.getDownurl());
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Failed responses are not handled in this class, so a failed profile refresh, registration or
     * coordinate upload leaves no trace on screen.
     */
    @Override
    protected void onFail(int id, InfoResult result) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //默认界面
    private void setDefaultFragment() {
        // replace clears anything already in the container and installs the study fragment as the
        // visible one. Because the instance is kept in the field, a later onTabSelected(1) only
        // shows it again instead of adding it a second time.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        //默认学习页面
        if (studyFragmentTwo == null) {
            studyFragmentTwo = new StudyFragmentTwo();
        }

        transaction.replace(R.id.content_container, studyFragmentTwo);

        transaction.commit();
    }


    /**
     * Every fragment that exists is hidden, including the one about to be shown. The caller's show
     * in the same transaction is applied afterwards, so exactly one fragment ends up visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (studyFragmentTwo != null) {
            transaction.hide(studyFragmentTwo);
        }
        if (schoolFragment != null) {
            transaction.hide(schoolFragment);
        }
        if (shopFragment != null) {
            transaction.hide(shopFragment);
        }
        if (userFragment != null) {
            transaction.hide(userFragment);
        }
    }

    /**
     * Tab indexes are 0 home, 1 study, 2 school, 3 shop, 4 user. Example: on first tapping index
     * 3, study is hidden and a new ShopFragment is added. Then on tapping index 1, study and shop
     * are hidden and study is shown, so each fragment keeps its state between visits. Any index
     * outside 0 to 4 never commits, so nothing changes.
     */
    public void onTabSelected(int pos) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏所有fragment
        hideFragments(transaction);
        switch (pos) {
            case 0:
                //如果为空，则创建一个并添加到界面上
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.content_container, homeFragment);
                } else {
                    //如果不为空，则直接让它显示出来
                    transaction.show(homeFragment);
                }
                transaction.commit();
                break;
            case 1:
                //学习
                if (studyFragmentTwo == null) {
                    studyFragmentTwo = new StudyFragmentTwo();
                    transaction.add(R.id.content_container, studyFragmentTwo);
                } else {
                    transaction.show(studyFragmentTwo);
                }
                transaction.commit();
                break;
            case 2:
                //校园
                if (schoolFragment == null) {
                    schoolFragment = new SchoolFragment();
                    transaction.add(R.id.content_container, schoolFragment);
                } else {
                    transaction.show(schoolFragment);
                }
                transaction.commit();
                break;
            case 3:
                //好物
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                    transaction.add(R.id.content_container, shopFragment);
                } else {
                    transaction.show(shopFragment);
                }
                transaction.commit();
                break;
            case 4:
                //我的
                if (userFragment == null) {
                    userFragment = new UserFragment();
                    transaction.add(R.id.content_container, userFragment);
                } else {
                    transaction.show(userFragment);
                }
                transaction.commit();
                break;
        }
    }


    /**
     * Only the appearance is changed here, so callers must also switch the fragment with the same
     * index. The chosen tab gets its pressed drawable and the #AD1F26 text color; the other four
     * get normal drawables and #888888. Indexes outside 0 to 4 change nothing.
     */
    private void setSelectStatus(int pos) {

        switch (pos) {
            case 0:
                bottomBarImage1.setImageResource(R.drawable.home_press);
                bottomBarText1.setTextColor(Color.parseColor("#AD1F26"));

                bottomBarText2.setTextColor(Color.parseColor("#888888"));
                bottomBarText3.setTextColor(Color.parseColor("#888888"));
                bottomBarText4.setTextColor(Color.parseColor("#888888"));
                bottomBarText5.setTextColor(Color.parseColor("#888888"));

                bottomBarImage2.setImageResource(R.drawable.study_normal);
                bottomBarImage3.setImageResource(R.drawable.school_normal);
                bottomBarImage4.setImageResource(R.drawable.shop_normal);
                bottomBarImage5.setImageResource(R.drawable.user_normal);


                break;
            case 1:
                bottomBarImage2.setImageResource(R.drawable.study_press);
                bottomBarText2.setTextColor(Color.parseColor("#AD1F26"));

                bottomBarText1.setTextColor(Color.parseColor("#888888"));
                bottomBarText3.setTextColor(Color.parseColor("#888888"));
                bottomBarText4.setTextColor(Color.parseColor("#888888"));
                bottomBarText5.setTextColor(Color.parseColor("#888888"));

                bottomBarImage1.setImageResource(R.drawable.home_normal);
                bottomBarImage3.setImageResource(R.drawable.school_normal);
                bottomBarImage4.setImageResource(R.drawable.shop_normal);
                bottomBarImage5.setImageResource(R.drawable.user_normal);


                break;
            case 2:
                bottomBarImage3.setImageResource(R.drawable.school_press);
                bottomBarText3.setTextColor(Color.parseColor("#AD1F26"));

                bottomBarText2.setTextColor(Color.parseColor("#888888"));
                bottomBarText1.setTextColor(Color.parseColor("#888888"));
                bottomBarText4.setTextColor(Color.parseColor("#888888"));
                bottomBarText5.setTextColor(Color.parseColor("#888888"));

                bottomBarImage1.setImageResource(R.drawable.home_normal);
                bottomBarImage2.setImageResource(R.drawable.study_normal);
                bottomBarImage4.setImageResource(R.drawable.shop_normal);
                bottomBarImage5.setImageResource(R.drawable.user_normal);

                break;
            case 3:
                bottomBarImage4.setImageResource(R.drawable.shop_press);
                bottomBarText4.setTextColor(Color.parseColor("#AD1F26"));

                bottomBarText1.setTextColor(Color.parseColor("#888888"));
                bottomBarText2.setTextColor(Color.parseColor("#888888"));
                bottomBarText3.setTextColor(Color.parseColor("#888888"));
                bottomBarText5.setTextColor(Color.parseColor("#888888"));

                bottomBarImage1.setImageResource(R.drawable.home_normal);
                bottomBarImage2.setImageResource(R.drawable.study_normal);
                bottomBarImage3.setImageResource(R.drawable.school_normal);
                bottomBarImage5.setImageResource(R.drawable.user_normal);
                break;
            case 4:
                bottomBarImage5.setImageResource(R.drawable.user_press);
                bottomBarText5.setTextColor(Color.parseColor("#AD1F26"));

                bottomBarText1.setTextColor(Color.parseColor("#888888"));
                bottomBarText2.setTextColor(Color.parseColor("#888888"));
                bottomBarText3.setTextColor(Color.parseColor("#888888"));
                bottomBarText4.setTextColor(Color.parseColor("#888888"));

                bottomBarImage1.setImageResource(R.drawable.home_normal);
                bottomBarImage2.setImageResource(R.drawable.study_normal);
                bottomBarImage3.setImageResource(R.drawable.school_normal);
                bottomBarImage4.setImageResource(R.drawable.shop_normal);

                break;

        }

    }

    /**
     * These views belong to the dialog built by showXieYiDialog; they are created once with it and
     * reused afterwards.
     */
    private Dialog dialog;
    private TextView tv1;
    private TextView tv2;
    private TextView tv_cancle;
    private TextView tv_agree;


    /**
     * The first call inflates, wires and shows the dialog. Later calls only re-show it when it is
     * hidden, so a second copy never stacks on top. Both link texts open UserXieYiActivity. Cancel
     * exits the app, and agree stores xieyiAgree and dismisses.
     */
    private void showXieYiDialog() {

        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);

            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi2, null);

            //初始化控件
            tv1 = inflate.findViewById(R.id.tv1);
            tv2 = inflate.findViewById(R.id.tv2);
            tv_cancle = inflate.findViewById(R.id.tv_cancle);
            tv_agree = inflate.findViewById(R.id.tv_agree);
            String s = "<<用户协议>>";
            String s2 = "<<隐藏政策>>";
            tv1.setText(s);
            tv2.setText(s2);

            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchTo(HomeActivity.this, UserXieYiActivity.class, false);
                }
            });

            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchTo(HomeActivity.this, UserXieYiActivity.class, false);
                }
            });

            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppDroid.getInstance().exitClient();
                }
            });

            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtils.getInstance().putBoolean("xieyiAgree", true);
                    dialog.dismiss();
                }
            });

            //将布局设置给Dialog
            dialog.setContentView(inflate);
            //获取当前Activity所在的窗体
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //居中显示
            dialogWindow.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
            lp.width = ScreenUtil.getInstance().getScreenWidth();//弹窗宽度
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            // The dialog ignores outside taps and the back key, so the agree and cancel buttons
            // are the only ways to close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);//点击返回键不关闭dialog
            dialog.show();
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    //隐私政策弹窗: 同意 -- 42, 不同意 -- 43
    private void showAgreementDialog() {
        // A click on the linear_ok child posts flag 42; a click on any other child posts 43, so
        // any other child counts as refusal. These flags match the 42 and 43 branches of
        // handlerMeg.
        DialogAgreement dialogAgreement = new DialogAgreement(this);
        dialogAgreement.setOnPopupViewChildClickListener(new DialogAgreement.OnPopupViewChildClickListener() {
            @Override
            public void onPopupViewChildClick(View view) {
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(view.getId() == R.id.linear_ok ? 42 : 43);
                getEventBus().post(msgBean);
            }
        });
        new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asCustom(dialogAgreement)
                .show();
    }

    /**
     * Links the request made in getLocation to its case in onRequestPermissionsResult; results for
     * other request codes only reach super.
     */
    private static final int PERMISSION_REQUEST_CODE = 2;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // hands the answers to the fragments' own requests (RxPermissions) on
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Success is judged by the current permission state rather than by the values in
            // grantResults, so fine or coarse alone is enough. Example: the user grants only
            // coarse, the fine check fails, the coarse check passes, and the location is read. An
            // empty grantResults, as when the request is cancelled, counts as a denial and shows
            // the toast.
            case PERMISSION_REQUEST_CODE:
                //有权限的时候
                if (grantResults.length > 0 && (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    Log.d("*************", "同意定位权限");
                    getLocationLL();
                } else {
                    //拒绝权限时
                    Toast.makeText(this, "未同意获取定位权限", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }


    /**
     * The request carries os=android. Its answer is handled in the versionRenewal branch of
     * onSuccess, which may open showUpdateDialog.
     */
    private void looApkUpdate() {
        OkEntityRequest<VersionRenewalBean> versionRenewalBean = new OkEntityRequest<>(
                R.id.versionRenewal,
                Constants.versionRenewal,
                VersionRenewalBean.class);
        versionRenewalBean.addParams("os", "android");
        requestOkhttpEntity(versionRenewalBean);

    }

    private TextView tv_update;
    private TextView tv_cancle2;
    private TextView tv_agree2;
    private Dialog dialogUpdate;

    /**
     * Unlike the other dialogs, this one builds a new Dialog on every call and overwrites
     * dialogUpdate. The dialog cannot be cancelled, so its two buttons are the only way out, and
     * both only dismiss it.
     */
    private void showUpdateDialog(String updateLog, String downloadUrl) {
        dialogUpdate = new Dialog(this, R.style.ActionSheetDialogStyle);

        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);

        //初始化控件
        tv_update = inflate.findViewById(R.id.tv_update);
        tv_cancle2 = inflate.findViewById(R.id.tv_cancle);
        tv_agree2 = inflate.findViewById(R.id.tv_agree);
        tv_cancle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUpdate.dismiss();
            }
        });
        tv_agree2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUpdate.dismiss();
            }
        });

        // A null or empty log from the server falls back to a generic new-version message.
        if (TextUtils.isEmpty(updateLog)) {
            tv_update.setText("有新版本更新");
        } else {
            tv_update.setText(updateLog);
        }

        //将布局设置给Dialog
        dialogUpdate.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialogUpdate.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
        lp.width = ScreenUtil.getInstance().getScreenWidth();//弹窗宽度
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialogUpdate.setCanceledOnTouchOutside(false);
        dialogUpdate.setCancelable(false);//点击返回键不关闭dialog
        dialogUpdate.show();
    }


    /**
     * Sends a request only when a user is logged in; otherwise it does nothing. It is called from
     * init, from login flag 1 and after each look_user response. The answer's alias and tag are
     * applied in the updateRegistrationId branch of onSuccess.
     */
    private void updateRegistrationId() {
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkEntityRequest<UpdateRegistrationIdBean> updateRegistrationIdBean = new OkEntityRequest<>(
                    R.id.updateRegistrationId,
                    Constants.updateRegistrationId,
                    UpdateRegistrationIdBean.class);
            updateRegistrationIdBean.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
            updateRegistrationIdBean.addParams("registrationId", getUniquePsuedoID());
            updateRegistrationIdBean.setHeader(true);
            requestOkhttpEntity(updateRegistrationIdBean);
        }

    }

    /**
     * 获取手机唯一标识
     */
    public String getUniquePsuedoID() {
        // Builds a 15-character string: "35" followed by thirteen digits, each the length mod 10
        // of a Build field. Example: a BOARD value 13 characters long contributes the digit 3. The
        // int hashCode of this string becomes the UUID's high 64 bits, and the serial's hashCode
        // becomes the low 64 bits.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        String serial = null;
        try {
            // SERIAL is read by reflection, so any exception, including a null value failing in
            // toString, falls through to the fixed text "serial". In that case the id depends only
            // on the Build-derived string.
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception exception) {
            //读取失败时使用固定值
            serial = "serial";
        }
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }


    //注册别名Alias回调
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        // The result code, alias and tags are ignored, so a failed alias or tag setup is not
        // retried or reported.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
        }
    };

    /**
     * Collects only the location permissions that are missing. Example: with coarse already
     * granted, only ACCESS_FINE_LOCATION is requested. An empty list means both are granted, so
     * the fix is read at once. Otherwise the flow resumes in onRequestPermissionsResult under
     * PERMISSION_REQUEST_CODE.
     */
    private void getLocation() {
        List<String> permissTions = new ArrayList<>();
        int hasAFLPermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (hasAFLPermission != PackageManager.PERMISSION_GRANTED) {
            permissTions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        int hasACLPermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        if (hasACLPermission != PackageManager.PERMISSION_GRANTED) {
            permissTions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        //判断权限是否用户同意，如果同意那么permissTions的长度是0
        if (permissTions.size() == 0) {
            getLocationLL();

        } else {
            //如果没有同意，需要申请权限，直接申请
            requestPermissions(permissTions.toArray(new String[permissTions.size()]), PERMISSION_REQUEST_CODE);
        }

    }


    /**
     * Reads a cached fix and does not request a new one. A null fix shows a failure toast. A fix
     * found while no user is logged in is logged but not uploaded.
     */
    private void getLocationLL() {
        Log.d("*************", "获取定位权限1 - 开始");
        Location location = getLastKnownLocation();
        if (location != null) {
            double longitude = location.getLongitude();//经度
            double latitude = location.getLatitude();
            String deg = "维度：" + location.getLatitude() + "\n" + "经度：" + location.getLongitude();
            Log.d("*************", "经纬度：" + deg);

            if (AppDroid.getInstance().getUserInfo() != null) {
                // The coordinate upload is a simple request whose saveCoordinate id has no case in
                // onSuccess, so its response is not processed.
                OkSimpleRequest verifyCode = new OkSimpleRequest<>(
                        R.id.saveCoordinate,
                        Constants.saveCoordinate);
                verifyCode.addParams("userId", AppDroid.getInstance().getUserInfo().getId());
                verifyCode.addParams("longitude", location.getLongitude());
                verifyCode.addParams("latitude", location.getLatitude());
                verifyCode.setHeader(true);
                requestOkhttpSimple(verifyCode);
            }
        } else {
            Toast.makeText(this, "位置信息获取失败", Toast.LENGTH_SHORT).show();
            Log.d("*************", "获取定位权限7 - 位置获取失败");
        }

    }

    /**
     * 获取最后一次定位信息
     */
    private Location getLastKnownLocation() {
        // getProviders(true) lists only enabled providers. A provider with no cached fix is
        // skipped, so the method returns null when none has one.
        LocationManager mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller accuracy value is a tighter radius, so it wins. Example: a 5 m fix
            // replaces a 30 m one. On a tie, the fix found first is kept.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                //获取到更准确的地址
                bestLocation = l;
            }
        }
        return bestLocation;
    }


    /**
     * The location consent dialog is built once and then reused, like the privacy dialog.
     */
    private Dialog dialogLocation;
    private TextView tv_cancel_location;
    private TextView tv_ok_location;


    /**
     * The isShowing check keeps the dialog from stacking when loadData and a login event both
     * reach the gate.
     */
    private void showLocationDialog() {

        if (dialogLocation == null) {
            dialogLocation = new Dialog(this, R.style.ActionSheetDialogStyle);

            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_location_shuoming, null);

            //初始化控件
            tv_cancel_location = inflate.findViewById(R.id.tv_cancle);
            tv_ok_location = inflate.findViewById(R.id.tv_agree);

            tv_cancel_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining clears agree_location_first too, so neither loadData nor
                    // handlerMeg shows the dialog again.
                    ShareUtils.getInstance().putBoolean("agree_location", false);
                    ShareUtils.getInstance().putBoolean("agree_location_first", false);
                    dialogLocation.dismiss();
                }
            });

            tv_ok_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both flags are stored before getLocation, so later launches skip the dialog
                    // and go straight to the permission check.
                    ShareUtils.getInstance().putBoolean("agree_location", true);
                    ShareUtils.getInstance().putBoolean("agree_location_first", false);
                    dialogLocation.dismiss();
                    getLocation();
                }
            });

            //将布局设置给Dialog
            dialogLocation.setContentView(inflate);
            //获取当前Activity所在的窗体
            Window dialogWindow = dialogLocation.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //居中显示
            dialogWindow.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
            lp.width = ScreenUtil.getInstance().getScreenWidth();//弹窗宽度
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            dialogLocation.setCanceledOnTouchOutside(false);
            dialogLocation.setCancelable(false);//点击返回键不关闭dialog
            dialogLocation.show();
        } else if (!dialogLocation.isShowing()) {
            dialogLocation.show();
        }
    }


    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
