/*
 * Shows a horizontal strip of article categories above a pager that has one ShuCaiLeafFragment2
 * page per category, plus a favourites button. loadData requests the ARTICLE_TYPE dictionary. On
 * success, onSuccess marks the first entry selected, gives the list to the strip adapter and
 * builds the pager pages. A tap on a strip item reaches onOptClick, which moves the selection flag
 * and the pager to that index, so the strip and the pager share the position field. The favourites
 * button opens UserSheQuActivity when a user is stored, and the login screen otherwise.
 */
package com.gartarex.ui.study;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.DataBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.study.adapter.ShuCaiFragmentStatePagerAdapter;
import com.gartarex.ui.study.adapter.ShuCaiListAdapter;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.user.UserSheQuActivity;
import com.gartarex.ui.views.CustomViewPager2;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class XuCaiFragment extends BaseFragment implements OptListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewPager)
    CustomViewPager2 viewPager;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;

    private ShuCaiListAdapter shuCaiListAdapter;
    /**
     * The adapter created in init starts with this empty list. onSuccess later replaces it with
     * the server list.
     */
    private List<DataBean> dataBeans = new ArrayList<>();
    /**
     * Index selected in both the strip and the pager. It starts at 0 to match the first entry
     * being marked selected when data arrives.
     */
    private int position = 0;

    private ShuCaiFragmentStatePagerAdapter shuCaiFragmentStatePagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    public static XuCaiFragment newInstance() {
        return new XuCaiFragment();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xucai;
    }

    @Override
    public void init() {
        shuCaiListAdapter = new ShuCaiListAdapter(getActivity(), dataBeans, R.layout.item_xucai, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shuCaiListAdapter);
    }

    @Override
    public void loadData() {
        getDataDictionary();
    }

    @OnClick({R.id.tv_shoucang})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shoucang:
                // Returns early when AntiShake.check reports a repeat click on this view id.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (AppDroid.getInstance().getUserInfo() != null) {
                    switchTo(getActivity(), UserSheQuActivity.class, false);
                } else {
                    // With no stored user, the login screen opens instead, with flag 1 in its
                    // intent.
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object o) {
        switch (view.getId()) {
            case R.id.tv_xufei:
                // The adapter sends the tapped item's index as the payload. Tapping the index that
                // is already selected does nothing, so there is no redraw and no page change.
                int position = (Integer) o;
                if (this.position == position) {
                    return;
                }
                this.position = position;
                shuCaiListAdapter.getDataSource().get(this.position).setSelect(true);
                //数据处理-去掉其它position选择
                for (int i = 0; i < shuCaiListAdapter.getDataSource().size(); i++) {
                    if (i != this.position)
                        shuCaiListAdapter.getDataSource().get(i).setSelect(false);
                }
                // Redraws the whole list because every other item's flag was just cleared and one
                // item was set.
                shuCaiListAdapter.notifyDataSetChanged();

                // Keeps the pager in step with the strip. For example, tapping index 2 shows the
                // third category page.
                viewPager.setCurrentItem(this.position);
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean messageEvent) {
        super.handlerMeg(messageEvent);
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult result) {
        switch (requestCode) {
            case R.id.dataDictionary:
                dataBeans = (List<DataBean>) result.getT();
                // A null or empty result leaves both the strip and the pager empty.
                if(dataBeans!=null&&dataBeans.size()>0){
                    dataBeans.get(0).setSelect(true);
                    shuCaiListAdapter.setDataSource(dataBeans);
                    initViews();
                }
                break;
        }
    }
    @Override
    protected void onFail(int requestCode, InfoResult result) {

    }

    private void initViews(){
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state. Pages off screen stop at started.
        shuCaiFragmentStatePagerAdapter = new ShuCaiFragmentStatePagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        ShuCaiLeafFragment2 shuCaiLeafFragment;
        for (int i = 0; i < dataBeans.size(); i++) {
            shuCaiLeafFragment = new ShuCaiLeafFragment2();
            // Each page gets its category's value as its label id, so page i matches strip item i.
            shuCaiLeafFragment.setLableId(dataBeans.get(i).getValue());
            fragments.add(shuCaiLeafFragment);
        }
        shuCaiFragmentStatePagerAdapter.setFragments(fragments);
        shuCaiFragmentStatePagerAdapter.setTitles(dataBeans);
        viewPager.setAdapter(shuCaiFragmentStatePagerAdapter);
        viewPager.setCurrentItem(0);
        // Setting the limit to the page count asks the pager to keep every page once it is built.
        // For example, with five categories all five are kept while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
    }



    private void getDataDictionary() {
        // R.id.dataDictionary serves as the request code, so onSuccess can tell this response
        // apart from others.
        OkEntityListRequest request = new OkEntityListRequest(R.id.dataDictionary, Constants.dataDictionary, DataBean.class);
        request.addParams("type", "ARTICLE_TYPE");
        requestOkhttpEntityList(request);
    }

}
