/*
 * Shows the details of one subscription, picked by the subscriptionId intent extra. init reads the
 * id, loadData requests the detail with the token header, and onSuccess stores the reply and fills
 * the cover image, column title and intro, user name, phone, payment number, mode, date and price.
 * Tapping the details row opens ZhuanLanAllClassActivity for the subscription's column, but only
 * after the reply has arrived; the back row finishes the activity.
 */
package com.gartarex.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.SubscriptionDetailBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.GlideUtils;

/**
 * 订阅详情
 */
public class DingYueDetailsActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.iv_leaf_2)
    CustomRoundAngleImageView ivLeaf2;
    @BindView(R.id.tv_desc_leaf_2)
    TextView tvDescLeaf2;
    @BindView(R.id.tv_desc_leaf_leaf_2)
    TextView tvDescLeafLeaf2;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.linear_details3)
    LinearLayout linearDetails3;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Defaults to 0 when the intent has no extra, and that 0 is still sent as the request
     * parameter.
     */
    private int subscriptionId;
    /**
     * Stays null until a successful detail reply; the details-row click checks it before
     * navigating.
     */
    private SubscriptionDetailBean subscriptionDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses linear_top as the title bar and sets dark status-bar text and a white navigation
        // bar with dark icons.
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dingyue_details;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        subscriptionId = getIntent().getIntExtra("subscriptionId",0);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void loadData() {
        getsubscriptionDetail();
    }

    @OnClick({R.id.linear_back,R.id.linear_details3})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.linear_back:
                if(AntiShake.check(view.getId())){
                    return;
                }
                // Finishing goes through AppDroid rather than calling finish directly.
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_details3:
                if(AntiShake.check(view.getId())){
                    return;
                }
                // 详情未加载完成时不跳转
                if (subscriptionDetailBean == null) {
                    return;
                }
                // Passes the column id and title under the keys "programaId" and "title" to the
                // next screen.
                int programaId = subscriptionDetailBean.getProgramaId();
                String programaTitle =subscriptionDetailBean.getProgramaTitle();

                Intent intent = new Intent(this,ZhuanLanAllClassActivity.class);
                intent.putExtra("programaId",programaId);
                intent.putExtra("title",programaTitle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId){
            case R.id.subscriptionDetail:
                subscriptionDetailBean = (SubscriptionDetailBean) result.getT();
                // A null reply changes no views but still replaces the stored bean, so the details
                // row stops navigating.
                if(null != subscriptionDetailBean) {
                    GlideUtils.getInstance().loadCourseImage(this,subscriptionDetailBean.getProgramaPicPath(),ivLeaf2 );
                    tvDescLeaf2.setText(subscriptionDetailBean.getProgramaTitle());
                    tvDescLeafLeaf2.setText(subscriptionDetailBean.getProgramaIntoroduce());
                    String name = subscriptionDetailBean.getName();
                    // An empty or missing nickname is replaced by fixed placeholder text.
                    if(!TextUtils.isEmpty(name)) {
                        tvName.setText(name);
                    }else {
                        tvName.setText("暂无设置用户昵称");
                    }
                    // These fields are shown exactly as the server sent them, with no formatting.
                    tvPhone.setText(subscriptionDetailBean.getPhone());
                    tvOne.setText(subscriptionDetailBean.getPaymentNo());
                    tvTwo.setText(subscriptionDetailBean.getPaymentMode());
                    tvThree.setText(subscriptionDetailBean.getCreateDate());
                    tvPrice.setText(subscriptionDetailBean.getPrice());

                }
                break;
        }
    }

    /**
     * A failed request leaves the bean as it was, so if no reply has arrived yet the details row
     * does nothing.
     */
    @Override
    protected void onFail(int requestId, InfoResult result) {

    }

    /**
     * 订阅详情
     */
    private void getsubscriptionDetail() {
        // Sends the subscription id with the token header and request type 2; onSuccess handles
        // the reply under subscriptionDetail.
        OkEntityRequest request = new OkEntityRequest(R.id.subscriptionDetail, Constants.subscriptionDetail, SubscriptionDetailBean.class);
        request.addParams("subscriptionId", subscriptionId);//参数
        request.setType(2);
        request.setHeader(true);//token头部
        requestOkhttpEntity(request);
    }
}
