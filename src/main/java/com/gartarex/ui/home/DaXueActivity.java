/*
 * Shows a membership purchase offer loaded from the server and opens the purchase screen when it
 * is tapped. init() sends one list request tagged with R.id.memberPayList. onSuccess() stores the
 * returned list in memberPayListBeans, loads the first entry's picture and fills either the
 * single-offer panel or the two-offer panel, depending on the list size. OnClick() reads the same
 * list and uses the first entry's memberId, so taps before a response arrives do nothing. The back
 * button finishes the screen.
 */
package com.gartarex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.MemberPayListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.ui.user.UserGouMaiActivity;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class DaXueActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout       linearBack;
    @BindView(R.id.linear_top)
    LinearLayout       linearTop;
    @BindView(R.id.iv)
    ImageView          iv;
    @BindView(R.id.tv_money)
    TextView           tvMoney;
    @BindView(R.id.tv_title)
    TextView           tvTitle;
    @BindView(R.id.linear)
    LinearLayout       linear;
    @BindView(R.id.tv_money_2)
    TextView           tvMoney2;
    @BindView(R.id.tv_title2)
    TextView           tvTitle2;
    @BindView(R.id.linear2)
    LinearLayout       linear2;
    @BindView(R.id.tv_money_3)
    TextView           tvMoney3;
    @BindView(R.id.tv_title3)
    TextView           tvTitle3;
    @BindView(R.id.linear3)
    LinearLayout       linear3;
    @BindView(R.id.linear_two)
    LinearLayout       linearTwo;
    @BindView(R.id.frame_lay)
    FrameLayout        frameLay;
    private MemberPayListBean memberPayListBean;
    /**
     * Starts empty so taps before the response are ignored; onSuccess() replaces it with the cast
     * result, which may be null.
     */
    private List<MemberPayListBean> memberPayListBeans = new ArrayList<>();
    /**
     * Set to 1 or 2 by onSuccess() according to which panel it filled; stays 0 until a one- or
     * two-entry list arrives.
     */
    private int size = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top).statusBarDarkFont(true).navigationBarDarkIcon(true).
                navigationBarEnable(true).navigationBarColor(R.color.white).
                navigationBarDarkIcon(true).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_daxue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        // The request is sent from init(); loadData() is left empty because the response handling
        // in onSuccess() does all the filling.
        getmemberPayList();
    }


    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back, R.id.iv, R.id.linear, R.id.linear2, R.id.linear3})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv:
            case R.id.linear:
            case R.id.linear2:
            case R.id.linear3:
                // The image and all three offer areas share one action; each of them opens the
                // purchase screen for the first list entry's memberId.
                if (AntiShake.check(view.getId()))return;
                if (AppDroid.getInstance().getUserInfo() != null) {
                        // For a logged-in user, a null or empty list makes the tap do nothing,
                        // with no message shown.
                        if (memberPayListBeans != null && memberPayListBeans.size() > 0){
                            int memberId = memberPayListBeans.get(0).getMemberId();
                            Intent intent = new Intent(this, UserGouMaiActivity.class);
                            intent.putExtra("memberId",memberId);
                            startActivity(intent);
                        }
                } else {
                    // Shown instead of navigating when no user info is stored.
                    showToast("请先登录");
                }
                break;

            case R.id.linear_back:
                if (AntiShake.check(view.getId()))return;
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult result) {
        // Matches the id passed as the first argument of the OkEntityListRequest built in
        // getmemberPayList().
        if (requestCode == R.id.memberPayList) {
            // Unchecked cast; the request was built with MemberPayListBean.class, so the entities
            // are expected to be of that type.
            memberPayListBeans = (List<MemberPayListBean>) result.getT();
            if (memberPayListBeans != null && memberPayListBeans.size() > 0) {
                // The picture always comes from the first entry, whatever the list size.
                GlideUtils.getInstance().loadImagesImageView2(this, memberPayListBeans.get(0).getPicPath(), iv);

                // With one entry, frameLay and linearTwo are hidden and the single panel is
                // filled; a price of 99 shows as "¥99元".
                if (memberPayListBeans.size() == 1) {
                    size = 1;
                    frameLay.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                    linearTwo.setVisibility(View.GONE);
                    tvTitle.setText(memberPayListBeans.get(0).getTitle());
                    tvMoney.setText("¥" + memberPayListBeans.get(0).getPrice() + "元");
                } else if (memberPayListBeans.size() == 2) {
                    size = 2;
                    linear.setVisibility(View.GONE);
                    linearTwo.setVisibility(View.VISIBLE);
                    tvTitle2.setText(memberPayListBeans.get(0).getTitle());
                    tvMoney2.setText("¥" + memberPayListBeans.get(0).getPrice() + "元");

                    tvTitle3.setText(memberPayListBeans.get(1).getTitle());
                    tvMoney3.setText("¥" + memberPayListBeans.get(1).getPrice() + "元");
                }
            }

        }
    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {

    }

    private void getmemberPayList() {
        OkEntityListRequest request = new OkEntityListRequest(R.id.memberPayList,
                Constants.memberPayList, MemberPayListBean.class);
        // Asks for the first page with a page size of 1 and member type 1.
        request.addParams("page", 1);
        request.addParams("pageSize", 1);
        request.addParams("memberType", 1);
        request.setHeader(true);
        request.setType(2);
        // The answer comes back through onSuccess() or onFail() with requestCode
        // R.id.memberPayList.
        requestOkhttpEntityList(request);

    }

}
