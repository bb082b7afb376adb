/*
 * Shows the fragment_shop layout with the immersion bar turned off. Its init, data-load and
 * request-result hooks are all empty, so this screen fetches nothing and reacts to no responses.
 */
package com.gartarex.ui.shop;

import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.fragment.BaseFragment;

public class ShopFragment extends BaseFragment {
    @Override
    public void init() {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }


    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void onSuccess(int id, InfoResult result) {

    }

    @Override
    protected void onFail(int id, InfoResult result) {

    }
}
