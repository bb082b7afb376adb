/*
 * Shows the account tab: a header with avatar, name, phone and membership line, plus a set of
 * entries that open other screens. The header is always drawn from AppDroid's in-memory UserInfo
 * by setUserData, which falls back to other fields when a value is empty. A server refresh
 * (refreshUser, or handlerMeg with flag 20 or 30) posts a look_user request keyed by businessId.
 * onSuccess then stores the returned user in AppDroid and in the local UserDao table before
 * redrawing. Every click first passes an AntiShake check on the view id, and several entries open
 * the login screen instead when no user is held.
 */
package com.gartarex.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.UserInfo;
import com.gartarex.db.UserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.ApkUtils;
import com.gartarex.utils.Constants;
import com.gartarex.utils.GlideUtils;

public class UserFragment extends BaseFragment {

    @BindView(R.id.linear_set)
    LinearLayout linearSet;
    /**
     * Top spacer. setStatenBar gives it the status bar's height so the header content starts below
     * it.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.linear_login)
    LinearLayout linearLogin;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.linear4)
    LinearLayout linear4;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.linear_three)
    LinearLayout linearThree;
    @BindView(R.id.linear_four)
    LinearLayout linearFour;
    @BindView(R.id.linear_five)
    LinearLayout linearFive;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_yaoqing)
    TextView tvYaoqing;
    @BindView(R.id.linear_yao_qing)
    LinearLayout linearYaoQing;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.linear_vip_state)
    LinearLayout linearVipState;
    /**
     * Created in init and used only by onSuccess to replace the stored user row.
     */
    private UserDao userDao;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user;
    }

    @Override
    public void init() {
        setStatenBar(view);
        // onSuccess needs userDao, so a look_user reply must not arrive before init has run.
        userDao = new UserDao(getActivity());
        // Draws from whatever user AppDroid already holds. No request is made here, so the header
        // shows stored data until refreshUser or a refreshing message runs.
        setUserData();
        // The version label is filled once here and is not touched by any refresh path.
        tvVersion.setText(ApkUtils.getInstance().getVersion());
    }

    /**
     * 刷新数据
     */
    public void refreshUser() {
        // Does nothing when no user is held. The reply arrives in onSuccess under id look_user,
        // and the current user's businessId is the only parameter.
        if (AppDroid.getInstance().getUserInfo() != null) {
            OkEntityRequest requestModel = new OkEntityRequest(R.id.look_user, Constants.look_user, UserInfo.class);
            requestModel.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
            requestOkhttpEntity(requestModel);
        }
    }

    /**
     * 刷新数据
     */
    public void refreshUserData() {
        // Redraws from memory only, with no network request, unlike refreshUser.
        setUserData();
    }

    /**
     * All fourteen clickable ids route here. Each case first asks AntiShake whether the same id
     * was clicked too recently and returns without acting if so.
     */
    @OnClick({R.id.linear_set, R.id.linear_login, R.id.linear1, R.id.linear2, R.id.linear3, R.id.linear4,
            R.id.linear_one, R.id.linear_two, R.id.linear_three, R.id.linear_four, R.id.linear_five,
            R.id.linear_yao_qing, R.id.tv_xieyi, R.id.linear_vip_state})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_set:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                switchTo(getActivity(), SetActivity.class, false);
                break;
            case R.id.linear_login:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // With no user, the login screen gets extra "flag" 4 on its Intent, which the
                // plain switchTo calls to login below do not pass. With a user, the details screen
                // opens.
                if (AppDroid.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 4);
                    startActivity(intent);
                } else {
                    switchTo(getActivity(), UserDetailsActivity.class, false);
                }
                break;
            case R.id.linear1:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Gated entry: with no user in AppDroid the login screen opens in place of the
                // target. linear2, linear3, linear4, linear_two and linear_yao_qing follow the
                // same pattern.
                if (AppDroid.getInstance().getUserInfo() != null) {
                    switchTo(getActivity(), UserShopActivity.class, false);
                } else {
                    switchTo(getActivity(), UserLoginActivity.class, false);
                }
                break;
            case R.id.linear2:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() != null) {
                    switchTo(getActivity(), UserClassActivity.class, false);
                } else {
                    switchTo(getActivity(), UserLoginActivity.class, false);
                }
                break;
            case R.id.linear3:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() != null) {
                    switchTo(getActivity(), UserOfflineActivity.class, false);
                } else {
                    switchTo(getActivity(), UserLoginActivity.class, false);
                }
                break;
            case R.id.linear4:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() != null) {
                    switchTo(getActivity(), UserOrderActivity.class, false);
                } else {
                    switchTo(getActivity(), UserLoginActivity.class, false);
                }
                break;
            case R.id.linear_one:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Shows a fixed toast and opens no screen. linear_three does the same.
                showToast("功能开发中");
                break;
            case R.id.linear_two:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() != null) {
                    switchTo(getActivity(), DuiHuanMaActivity.class, false);
                } else {
                    switchTo(getActivity(), UserLoginActivity.class, false);
                }
                break;
            case R.id.linear_three:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                showToast("功能开发中");
                break;
            case R.id.linear_four:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Opens without a login check, as do the settings, agreement and membership
                // purchase entries.
                switchTo(getActivity(), UserHelpActivity.class, false);
                break;
            case R.id.linear_five:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                break;
            case R.id.linear_yao_qing:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() != null) {
                    switchTo(getActivity(), UserYaoQingActivity.class, false);
                } else {
                    switchTo(getActivity(), UserLoginActivity.class, false);
                }
                break;
            case R.id.tv_xieyi:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                switchTo(getActivity(), UserXieYiActivity.class, false);
                break;
            case R.id.linear_vip_state:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                switchTo(getActivity(), UserGouMaiActivity.class, false);
                break;
        }
    }

    /**
     * Empty, so all loading happens through init, refreshUser and handlerMeg.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        // super runs first, so the base class still sees every message before the flags below are
        // handled.
        super.handlerMeg(msg);
        int flag = msg.getFlag();
        // Redraws only name and avatar from memory. A user must be held, since getUserInfo() is
        // dereferenced here without a null check. An empty nickname leaves the name unchanged,
        // with no fallback to the wechat fields as setUserData has.
        if (flag == 10) {
            if (!TextUtils.isEmpty(AppDroid.getInstance().getUserInfo().getNickName())) {
                tvNikeName.setText(AppDroid.getInstance().getUserInfo().getNickName());
            }
            GlideUtils.getInstance().loadHeadImageView(getActivity(), AppDroid.getInstance().getUserInfo()
                    .getHeader(), ivHeadImage);
        } else if (flag == 11) {
            // Full redraw from memory, the same as refreshUserData.
            setUserData();
        } else if (flag == 20) {
            // Same request as refreshUser; flag 30 below sends it again under the same condition.
            if (AppDroid.getInstance().getUserInfo() != null) {
                OkEntityRequest requestModel = new OkEntityRequest(R.id.look_user, Constants.look_user, UserInfo.class);
                requestModel.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
                requestOkhttpEntity(requestModel);
            }
        } else if (flag == 30) {
            if (AppDroid.getInstance().getUserInfo() != null) {
                OkEntityRequest requestModel = new OkEntityRequest(R.id.look_user, Constants.look_user, UserInfo.class);
                requestModel.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
                requestOkhttpEntity(requestModel);
            }
        }
    }

    @Override
    protected void onSuccess(int id, com.gartarex.frame.model.InfoResult result) {
        // Only look_user responses are handled. A non-null result replaces the in-memory user and
        // the local table, and deleteAll runs before add so the table ends with exactly this one
        // row. A null result changes neither. A non-null result also redraws the views through
        // setUserData.
        if (id == R.id.look_user) {
            // Progress is hidden before the null check, so it closes even when the reply carries
            // no user.
            hideProgress();
            // The cast holds because the request was built with UserInfo.class as the entity type.
            UserInfo userInfo = (UserInfo) result.getT();
            if (userInfo != null) {
                AppDroid.getInstance().setUserInfo(userInfo);
                userDao.deleteAll();
                userDao.add(userInfo);
                setUserData();
            }
        }
    }

    /**
     * Failed requests leave memory, the database and the header as they were.
     */
    @Override
    protected void onFail(int id, com.gartarex.frame.model.InfoResult result) {
    }

    @Override
    public boolean isImmersionBarEnabled() {
        // Returns false. The status bar space at the top is reserved by this fragment itself
        // through setStatenBar.
        return false;
    }

    private void setStatenBar(View view) {
        // Stays 0 when the platform has no status_bar_height dimen, which collapses the spacer to
        // zero height.
        int statusBarHeight1 = 0;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for a missing resource, so only a positive id is looked up.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        }
        // New params replace the spacer's old ones: width fills the parent and the height is
        // overwritten just after. For example, a status bar dimen of 72 px gives a 72 px tall
        // spacer.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = statusBarHeight1;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置个人信息
     */
    private void setUserData() {
        // Logged-in branch. Each piece below tries its sources in order and moves to the next when
        // a value is empty.
        if (AppDroid.getInstance().getUserInfo() != null) {
            String header = AppDroid.getInstance().getUserInfo().getHeader();
            // Avatar: header first, else wechatHeader. When both are empty no load is made, so the
            // image view keeps whatever it showed before.
            if (!TextUtils.isEmpty(header)) {
                GlideUtils.getInstance().loadHeadImageView(getActivity(), header, ivHeadImage);
            } else {
                String wechatHeader = AppDroid.getInstance().getUserInfo().getWechatHeader();
                if (!TextUtils.isEmpty(wechatHeader)) {
                    GlideUtils.getInstance().loadHeadImageView(getActivity(), wechatHeader, ivHeadImage);
                }
            }

            // Name: nickName, else wechatName, else a fixed prompt text.
            if (!TextUtils.isEmpty(AppDroid.getInstance().getUserInfo().getNickName())) {
                tvNikeName.setText(AppDroid.getInstance().getUserInfo().getNickName());
            } else {
                if (!TextUtils.isEmpty(AppDroid.getInstance().getUserInfo().getWechatName())) {
                    tvNikeName.setText(AppDroid.getInstance().getUserInfo().getWechatName());
                } else {
                    tvNikeName.setText("请设置昵称");
                }
            }
            // Phone is set without an emptiness check.
            tvPhone.setText(AppDroid.getInstance().getUserInfo().getPhone());
            //刷新会员
            linearVipState.setVisibility(View.VISIBLE);
            // Status 1 shows the expiry text with a suffix appended, or blank when no expiry is
            // given. Any other status shows a fixed renewal prompt. updateVipData repeats this
            // block.
            if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
                String studyMemberExpireDate = AppDroid.getInstance().getUserInfo().getStudyMemberExpireDate();
                if (!TextUtils.isEmpty(studyMemberExpireDate)) {
                    tvVipTime.setText(studyMemberExpireDate + "到期");
                } else {
                    tvVipTime.setText("");
                }
            } else {
                tvVipTime.setText("会员到期请续费");
            }
        }else {
            // Logged out: the membership row is hidden, the avatar loader is called with an empty
            // string (the logged-in branch skips the call on empty), and the name and phone lines
            // become fixed login prompts.
            linearVipState.setVisibility(View.GONE);
            GlideUtils.getInstance().loadHeadImageView(getActivity(),"",ivHeadImage);
            tvNikeName.setText("立即登录");
            tvPhone.setText("登录后体验更多精彩服务");
        }
    }

    /**
     * 刷新
     * 会员数据
     */
    public void updateVipData() {
        // Redraws only the membership label and never changes the row's visibility. A user must be
        // held in AppDroid, as there is no null check here, unlike setUserData.
        if (AppDroid.getInstance().getUserInfo().getStudyMemberStatus() == 1) {
            String studyMemberExpireDate = AppDroid.getInstance().getUserInfo().getStudyMemberExpireDate();
            if (!TextUtils.isEmpty(studyMemberExpireDate)) {
                tvVipTime.setText(studyMemberExpireDate + "到期");
            } else {
                tvVipTime.setText("");
            }
        } else {
            tvVipTime.setText("会员到期请续费");
        }
    }
}
