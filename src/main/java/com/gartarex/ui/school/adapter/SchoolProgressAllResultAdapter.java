/*
 * Shows one row per mission, with title, status label, creation time, description and a divider
 * that is hidden on the last row. Each mission's attachments are split by type into a horizontal
 * picture strip (LookPicAdapter) and a vertical file list (LookFileAdapter). The adapter listens
 * to both nested lists and forwards their taps to the outer listener unchanged. The history button
 * sends the mission bean directly.
 */
package com.gartarex.ui.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.zuoye.MissionListBean;
import com.gartarex.bean.zuoye.SchoolFileListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击标签操作
 */
public class SchoolProgressAllResultAdapter extends RecyclerviewBasicAdapter<MissionListBean> implements OptListener {
    /**
     * Outer listener; it receives picture URLs, file beans and, from tv_his, mission beans.
     */
    private OptListener optListener;
    /**
     * Set only by the five-argument constructor; the four-argument one leaves it at 0.
     */
    private int index = 0;


    public SchoolProgressAllResultAdapter(Context context, List<MissionListBean> list, int layoutId, int index, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
        this.index = index;
    }


    public SchoolProgressAllResultAdapter(Context context, List<MissionListBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final MissionListBean missionListBean, final int position) {
        //title
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        //状态
        TextView tv_label = (TextView) holder.getView(R.id.tv_label);

        //查看操作日志
        TextView tv_his = (TextView) holder.getView(R.id.tv_his);
        //时间
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        //描述
        TextView tv_remark = (TextView) holder.getView(R.id.tv_remark);

        //分割线
        View view = holder.getView(R.id.view);


        TextView tv_one = (TextView) holder.getView(R.id.tv_one);
        TextView tv_two = (TextView) holder.getView(R.id.tv_two);
        TextView tv_three = (TextView) holder.getView(R.id.tv_three);


        RecyclerView recyclerview11 = (RecyclerView) holder.getView(R.id.recyclerview11);
        //需要展示的文件列表   1：图片  其他：文件
        RecyclerView recyclerview22 = (RecyclerView) holder.getView(R.id.recyclerview22);


        // getItemCount() - 1 is the last row. With three missions, only position 2 hides its
        // divider.
        if (position == getItemCount() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(missionListBean.getCreateDate())) {
            tv_time.setText(missionListBean.getCreateDate() + "");
        } else {
            tv_time.setText("");
        }

        if (!TextUtils.isEmpty(missionListBean.getTitle())) {
            tv_title.setText(missionListBean.getTitle() + "");
        } else {
            tv_title.setText("");
        }


        if (!TextUtils.isEmpty(missionListBean.getApproveStatusLabel())) {
            tv_label.setText(missionListBean.getApproveStatusLabel() + "");
        } else {
            tv_label.setText("");
        }

        // tv_three is the heading of the description, so it is hidden together with an empty
        // description.
        if (!TextUtils.isEmpty(missionListBean.getContent())) {
            tv_three.setVisibility(View.VISIBLE);
            tv_remark.setText(missionListBean.getContent() + "");
        } else {
            tv_remark.setText("");
            tv_three.setVisibility(View.GONE);
        }

        List<SchoolFileListBean> fileList = missionListBean.getFileList();
        // Both lists are rebuilt on every bind, so a recycled row never keeps another mission's
        // attachments.
        List<SchoolFileListBean> listPic = new ArrayList<>();
        List<SchoolFileListBean> listFile = new ArrayList<>();

        if (fileList != null && fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                // Only type 1 counts as a picture, and every other value goes to files. Types [1,
                // 2, 1] give two pictures and one file.
                if (fileList.get(i).getType() == 1) {
                    //图片
                    listPic.add(fileList.get(i));
                } else {
                    //文件
                    listFile.add(fileList.get(i));
                }
            }
        }

        // tv_one is the picture section heading and follows the strip's visibility.
        if (listPic.size() > 0) {
            tv_one.setVisibility(View.VISIBLE);
            recyclerview11.setVisibility(View.VISIBLE);
            // This adapter is the listener, so picture taps come back through onOptClick with the
            // image_look id.
            LookPicAdapter lookPicAdapter = new LookPicAdapter(context, listPic, R.layout.item_look_pic2, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerview11.setLayoutManager(linearLayoutManager);
            recyclerview11.setAdapter(lookPicAdapter);
        } else {
            recyclerview11.setVisibility(View.GONE);
            tv_one.setVisibility(View.GONE);
        }


        // tv_two is the file section heading and follows the file list's visibility.
        if (listFile.size() > 0) {
            recyclerview22.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            LookFileAdapter lookFileAdapter = new LookFileAdapter(context, listFile, R.layout.item_look_file2, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerview22.setLayoutManager(linearLayoutManager);
            recyclerview22.setAdapter(lookFileAdapter);
        } else {
            recyclerview22.setVisibility(View.GONE);
            tv_two.setVisibility(View.GONE);
        }


        // History taps skip onOptClick and go straight to the outer listener with the original
        // mission bean.
        tv_his.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    optListener.onOptClick(v, missionListBean);
                }
            }
        });

    }


    @Override
    public void onOptClick(View view, Object o) {
        // The cast in each case depends on the sender. LookPicAdapter sends a String and
        // LookFileAdapter sends a SchoolFileListBean. Any other id is ignored.
        switch (view.getId()) {
            case R.id.image_look:
                String url = (String) o;
                if (optListener != null) {
                    optListener.onOptClick(view, url);
                }
                break;
            case R.id.tv_look_file:
                SchoolFileListBean fileList = (SchoolFileListBean) o;
                if (optListener != null) {
                    optListener.onOptClick(view, fileList);
                }
                break;
        }
    }
}
