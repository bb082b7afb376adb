/*
 * Gives the base fragment the fragment_study_course_re_men layout, with no data loading, request
 * handling or immersion bar; newInstance builds it without arguments.
 */
package com.gartarex.ui.study;

import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.fragment.BaseFragment;

public class StudyCourseReMenFragment extends BaseFragment {

    public static StudyCourseReMenFragment newInstance() {
        return new StudyCourseReMenFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_study_course_re_men;
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onSuccess(int requestCode, InfoResult t) {

    }

    @Override
    protected void onFail(int requestCode, InfoResult t) {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }


}
