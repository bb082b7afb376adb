/*
 * Shows a detail screen with fixed text and no network call: init adds strike-through to tv2's
 * paint, then testData fills tv1, tv2 and tv3, while loadData, onSuccess and onFail do nothing.
 * The TextView fields are set by InformationActivity_ViewBinding. They must be bound before init
 * runs, since init reads tv2 directly. Taps on tv4 reach OnClick.
 */
package com.gartarex.ui.study;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.utils.AntiShake;

/**
 * @describe：信息页 详情页 目前是假数据
 */
public class InformationActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;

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
        return R.layout.activity_information;
    }

    @Override
    public void init() {
        // Strike-through is added to tv2's existing paint flags, keeping the others.
        tv2.getPaint().setFlags(tv2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        testData();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses linear_top as the title bar and asks for dark status bar text and dark navigation
        // icons on a white navigation bar.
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

    /**
     * Only tv4 is bound to this method, so the id test always holds; after the AntiShake.check
     * call the method ends either way.
     */
    @OnClick(R.id.tv4)
    public void OnClick(View view) {
        int i = view.getId();
        if (i == R.id.tv4) {
            if (AntiShake.check(view.getId())) return;
        }
    }


    /**
     * Writes the prices ¥ 198 and ¥200 and the subscriber text; nothing here sets tv4's text.
     */
    private void testData() {
        tv1.setText("¥ 198");
        tv2.setText("¥200");
        tv3.setText("已有20人订阅");
    }
}
