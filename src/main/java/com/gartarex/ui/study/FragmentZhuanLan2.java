/*
 * Shows the fragment_study_three layout as a fixed page with empty init, loading and result
 * callbacks. Because the immersion bar is disabled here, the host activity decides how the bars
 * look.
 */
package com.gartarex.ui.study;

import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.fragment.BaseFragment;

public class FragmentZhuanLan2 extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_study_three;
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onSuccess(int requestCode, InfoResult result) {

    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
}
