/*
 * Shows two counts for the current user, each with a tab beneath it, and swaps two fragments
 * inside content_container as the tabs are tapped. init installs the first fragment and captures
 * the user; loadData then asks the server for both counts, and a failure shows zero for each.
 * Event-bus messages keep the counts fresh: flag 0x2c marks a change and refetches, and flag 0x2d
 * refetches and refreshes the second fragment if it exists. Leaving by the back key or the back
 * button posts a flag 0x2e message only after a 0x2c message has been seen.
 */
package com.gartarex.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.SelectArticleNumBean;
import com.gartarex.bean.UserInfo;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

public class UserSheQuActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.content_container)
    LinearLayout contentContainer;
    @BindView(R.id.tv_one_desc)
    TextView tvOneDesc;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.tv_two_desc)
    TextView tvTwoDesc;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    /**
     * Both fragments are created lazily and then kept, so switching tabs hides and shows them
     * instead of recreating them. The second stays null until its tab is first chosen.
     */
    private UserShuCaiShouCangFragment userShuCaiShouCangFragment;
    private  UserShuCaiShouXiaZai userShuCaiShouXiaZai;
    private UserInfo userInfo;
    /**
     * Set by a 0x2c message and never cleared; it decides whether leaving the screen posts the
     * 0x2e message.
     */
    private boolean operator=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarDarkFont(true).navigationBarDarkIcon(true).navigationBarEnable(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_she_qu;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        setDefaultFragment();
        // userInfo is read after the default fragment is installed. getnumbers skips the request
        // when it is null, in which case the counts stay as laid out.
        userInfo=AppDroid.getInstance().getUserInfo();
    }

    @Override
    public void loadData() {
        getnumbers();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors the back button in OnClick, so both exits notify listeners in the same way.
            if (operator){
                MsgBean msgBean=new MsgBean();
                msgBean.setFlag(0x2e);
                getEventBus().post(msgBean);
            }
            AppDroid.getInstance().finishActivity(this);
            // Returning true consumes the key, so the default back handling in super never runs
            // and finishing goes only through AppDroid.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.linear_back, R.id.linear_one, R.id.linear_two})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_back:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (operator){
                    MsgBean msgBean=new MsgBean();
                    msgBean.setFlag(0x2e);
                    getEventBus().post(msgBean);
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_one:
                // Colours are updated before the fragment switch, and both calls use the same
                // index: 0 for the first tab and 1 for the second.
                setSelectStatus(0);
                onTabSelected(0);
                break;
            case R.id.linear_two:
                setSelectStatus(1);
                onTabSelected(1);
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // super handles the message first; only flags 0x2c and 0x2d are acted on here.
        switch (msgBean.getFlag()){
            case 0x2c:
                operator=true;
                getnumbers();
                break;
            case 0x2d:
                getnumbers();
                // The second fragment exists only after its tab has been opened, so the refresh is
                // skipped until then.
                if (userShuCaiShouXiaZai!=null){
                    userShuCaiShouXiaZai.onRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult infoResult){
        switch (what){
            case R.id.selectArticleNum:
                SelectArticleNumBean selectArticleNumBean=(SelectArticleNumBean)infoResult.getT();
                if (null!=selectArticleNumBean){
                    // Concatenating with an empty string turns each count into a String, so
                    // setText receives text whatever type the getter returns.
                    tvOne.setText(selectArticleNumBean.getCollectNum()+"");
                    tvTwo.setText(selectArticleNumBean.getDownloadNum()+"");
                }
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult infoResult){
        switch (what){
            case R.id.selectArticleNum:
                // On failure both counts show 0 rather than keeping older values.
                tvOne.setText("0");
                tvTwo.setText("0");
                break;
        }
    }

    private void setDefaultFragment(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (userShuCaiShouCangFragment == null) {
            userShuCaiShouCangFragment = new UserShuCaiShouCangFragment();
        }
        // replace clears whatever content_container holds and puts the first fragment in. Later
        // tab switches use add, hide and show on top of this.
        transaction.replace(R.id.content_container, userShuCaiShouCangFragment);
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (userShuCaiShouCangFragment != null) {
            // The null checks matter because the second fragment is created only on its first
            // selection.
            transaction.hide(userShuCaiShouCangFragment);
        }
        if (userShuCaiShouXiaZai != null) {
            transaction.hide(userShuCaiShouXiaZai);
        }
    }

    private void setSelectStatus( int index){
        // Index 0 darkens the first number to #1f1f1f and its caption to #AB1F26, and greys both
        // second-tab texts to #8d8d8d. Index 1 does the reverse, and any other index leaves the
        // colours unchanged.
        switch (index){
            case 0:
                tvOne.setTextColor(Color.parseColor("#1f1f1f"));
                tvOneDesc.setTextColor(Color.parseColor("#AB1F26"));
                tvTwo.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwoDesc.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 1:
                tvOne.setTextColor(Color.parseColor("#8d8d8d"));
                tvOneDesc.setTextColor(Color.parseColor("#8d8d8d"));
                tvTwo.setTextColor(Color.parseColor("#1f1f1f"));
                tvTwoDesc.setTextColor(Color.parseColor("#AB1F26"));
                break;
        }
    }

    public void onTabSelected(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every existing fragment is hidden first, and then only the chosen one is added or shown,
        // so a single fragment is visible after the commit.
        hideFragments(transaction);
        // An index other than 0 or 1 reaches no commit, so the hides queued above are never
        // applied.
        switch (index) {
            case 0:
                if (userShuCaiShouCangFragment == null) {
                    userShuCaiShouCangFragment = new UserShuCaiShouCangFragment();
                    // The first selection adds the new fragment to content_container; later
                    // selections show the kept instance.
                    transaction.add(R.id.content_container, userShuCaiShouCangFragment);
                } else {
                    transaction.show(userShuCaiShouCangFragment);
                }
                transaction.commit();
                break;
            case 1:
                if (userShuCaiShouXiaZai== null) {
                    userShuCaiShouXiaZai = new UserShuCaiShouXiaZai();
                    transaction.add(R.id.content_container, userShuCaiShouXiaZai);
                } else {
                    transaction.show(userShuCaiShouXiaZai);
                }
                transaction.commit();
                break;
        }
    }

    private void getnumbers() {
        if (null!=userInfo){
            OkEntityRequest okEntityRequest = new OkEntityRequest<SelectArticleNumBean>(R.id.selectArticleNum, Constants.selectArticleNum, SelectArticleNumBean.class);
            // The request sends the user's id and uses R.id.selectArticleNum as its code, which
            // onSuccess and onFail match to update the counts.
            okEntityRequest.addParams("userId",userInfo.getId());
            okEntityRequest.setHeader(true);
            requestOkhttpEntity(okEntityRequest);
        }
    }
}
