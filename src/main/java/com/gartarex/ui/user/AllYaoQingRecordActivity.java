/*
 * Invite-record screen that only supplies its layout and turns off the immersion bar and
 * swipe-back. Its init, loadData and request callbacks are empty, so it fetches and shows no data.
 */
package com.gartarex.ui.user;

import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.activity.BaseActivity;

/**
 * Name:邀请记录
 */
public class AllYaoQingRecordActivity extends BaseActivity {

    @Override
    public void init() {

    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {

    }

    @Override
    protected void onFail(int requestId, InfoResult result) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_yao_qing_record;
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
