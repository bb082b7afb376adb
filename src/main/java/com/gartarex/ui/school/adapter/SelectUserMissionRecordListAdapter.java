/*
 * Shows a paged list of SelectUserMissionRecordListBean entries, with paging tied to the
 * SmartRefreshLayout and DataStateListener handed to RecyclerviewBasicPageAdapterThree. Each row
 * shows an approval status label, a creation date and an optional remark. It then splits the
 * record's file list into type-1 entries and all others, and shows each group in its own nested
 * RecyclerView. This adapter is the OptListener for those nested adapters and passes their clicks
 * on to the outer OptListener given in the constructor, unwrapping the payload by the clicked
 * view's id.
 */
package com.gartarex.ui.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartarex.R;
import com.gartarex.bean.zuoye.SchoolFileListBean;
import com.gartarex.bean.zuoye.SelectUserMissionRecordListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterThree;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.ArrayList;
import java.util.List;

public class SelectUserMissionRecordListAdapter extends RecyclerviewBasicPageAdapterThree<SelectUserMissionRecordListBean> implements OptListener {


    /**
     * Outer receiver for passed-on clicks; when it is null, nested taps are dropped.
     */
    private OptListener optListener;

    public SelectUserMissionRecordListAdapter(Context context, int layoutResId, SmartRefreshLayout mSmartRefreshLayout, OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutResId, mSmartRefreshLayout, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, SelectUserMissionRecordListBean selectUserMissionRecordListBean, int i) {

        TextView tvLogState = (TextView) holder.getView(R.id.tv_state);
        TextView tvLogRemark = (TextView) holder.getView(R.id.tv_remark);
        TextView tvLogTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvOne = (TextView) holder.getView(R.id.tv_one);
        TextView tvTwo = (TextView) holder.getView(R.id.tv_two);
        TextView tvThree = (TextView) holder.getView(R.id.tv_three);
        RecyclerView recyclerview11 = (RecyclerView) holder.getView(R.id.recyclerview11);
        RecyclerView recyclerview22 = (RecyclerView) holder.getView(R.id.recyclerview22);
        View view = holder.getView(R.id.view);


        // Hides the divider only on the last row: with 5 items, position 4 gets GONE. Every other
        // row sets VISIBLE explicitly because holders are recycled.
        if (i == getItemCount() - 1) {

            view.setVisibility(View.GONE);

        } else {
            view.setVisibility(View.VISIBLE);

        }


        tvLogState.setText("" + selectUserMissionRecordListBean.getApproveStatusLabel());
        // An empty or null date clears the text so a recycled row does not keep its old value.
        if (!TextUtils.isEmpty(selectUserMissionRecordListBean.getCreateDate())) {
            tvLogTime.setText("" + selectUserMissionRecordListBean.getCreateDate());
        } else {
            tvLogTime.setText("");
        }

        // tvThree is shown only when there is remark content; an empty remark hides it and clears
        // tvLogRemark.
        if (!TextUtils.isEmpty(selectUserMissionRecordListBean.getContent())) {
            tvThree.setVisibility(View.VISIBLE);
            tvLogRemark.setText("" + selectUserMissionRecordListBean.getContent());
        } else {
            tvLogRemark.setText("");
            tvThree.setVisibility(View.GONE);
        }


        List<SchoolFileListBean> fileList = selectUserMissionRecordListBean.getFileList();

        List<SchoolFileListBean> imageList = new ArrayList<>();

        List<SchoolFileListBean> fileLists = new ArrayList<>();
        // A null or empty file list leaves both lists empty, which hides both sections below.
        if (fileList != null && fileList.size() > 0) {
            for (int j = 0; j < fileList.size(); j++) {


                int type = fileList.get(j).getType();//1图片

                if (type == 1) {

                    imageList.add(fileList.get(j));
                } else {
                    fileLists.add(fileList.get(j));
                }
            }
        }


        // A new LookPicAdapter and a horizontal LinearLayoutManager are built on every bind. This
        // adapter is passed as their listener, so picture taps come back through onOptClick.
        if (imageList.size() > 0) {
            tvOne.setVisibility(View.VISIBLE);
            recyclerview11.setVisibility(View.VISIBLE);
            LookPicAdapter lookPicAdapter = new LookPicAdapter(context, imageList, R.layout.item_look_pic2, this);
            LinearLayoutManager lookPicLayoutManager = new LinearLayoutManager(context);
            lookPicLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview11.setLayoutManager(lookPicLayoutManager);
            recyclerview11.setAdapter(lookPicAdapter);

        } else {

            recyclerview11.setVisibility(View.GONE);
            tvOne.setVisibility(View.GONE);

        }


        // Entries of any type other than 1 go to a vertical list through LookFileAdapter, which is
        // also rebuilt on every bind; tvTwo is shown or hidden along with it.
        if (fileLists.size() > 0) {
            recyclerview22.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);

            LookFileAdapter lookFileAdapter = new LookFileAdapter(context, fileLists, R.layout.item_look_file2, this);
            LinearLayoutManager lookFileLayoutManager = new LinearLayoutManager(context);
            lookFileLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview22.setLayoutManager(lookFileLayoutManager);
            recyclerview22.setAdapter(lookFileAdapter);
        } else {

            recyclerview22.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
        }

    }

    /**
     * Passes nested clicks outward. Ids other than image_look and tv_look_file are ignored.
     */
    @Override
    public void onOptClick(View v, Object o) {

        int id = v.getId();

        if (id == R.id.image_look) {//查看图片


            // The cast requires image_look clicks to carry a String payload, which is passed on
            // unchanged.
            String url = (String) o;


            if (optListener != null) {

                optListener.onOptClick(v, url);
            }


        } else if (id == R.id.tv_look_file) {//查看文件

            // tv_look_file clicks must carry a SchoolFileListBean, which is forwarded as is so the
            // receiver gets the whole file record.
            SchoolFileListBean schoolFileListBean = (SchoolFileListBean) o;
            if (optListener != null) {

                optListener.onOptClick(v, schoolFileListBean);
            }

        }

    }
}
