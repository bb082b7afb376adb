/*
 * Draws each mission as a title, a status icon and a status label whose text, colours and
 * background depend on approveStatus. Tapping the label sends a new MissionListBean to the
 * listener, with the mission's fields copied over plus the parent group's index and this row's
 * position.
 */
package com.gartarex.ui.school.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gartarex.R;
import com.gartarex.bean.zuoye.MissionListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class SchoolProgressTwoAdapter extends RecyclerviewBasicAdapter<MissionListBean> {

    /**
     * Listener for label taps; when null the taps are ignored.
     */
    private OptListener optListener;


    /**
     * Position of the parent group in the outer list. It is stamped on every label event as
     * fartherPosition and stays 0 with the four-argument constructor.
     */
    private int index = 0;


    public SchoolProgressTwoAdapter(Context context, List<MissionListBean> list, int layoutId, int index, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
        this.index = index;
    }

    public SchoolProgressTwoAdapter(Context context, List<MissionListBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final MissionListBean missionListBean, final int position) {
        //title
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        //状态
        TextView tv_label = (TextView) holder.getView(R.id.tv_label);
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        View view = holder.getView(R.id.view);
        // The last row hides its divider. With four missions, position 3 has none.
        if (position == getItemCount() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        //    1：审批中
        //    2：已完成
        //    3：需修改
        //    4：提交作业


        int approveStatus = missionListBean.getApproveStatus();
        // The paint belongs to a recycled view, so underline is cleared first. Otherwise a row
        // reused after status 2 would stay underlined.
        tv_label.getPaint().setUnderlineText(false);
        // Only values 1 to 4 restyle the row. Any other status leaves the label text, colours and
        // icon from whatever the view last showed.
        if (approveStatus == 1) {
            //审批中
            tv_label.setText("审批中");
            tv_label.setTextColor(ContextCompat.getColor(context, R.color.one));
            tv_label.setBackgroundResource(R.drawable.shape_zuoye_type_two);

            tv_title.setTextColor(ContextCompat.getColor(context, R.color.black));
            iv.setBackgroundResource(R.drawable.icon106);
        } else if (approveStatus == 2) {
            //已完成
            tv_label.setText("已完成");
            tv_label.setBackgroundResource(R.drawable.shape_zuoye_type_three);
            tv_label.setTextColor(ContextCompat.getColor(context, R.color.two));
            // setFlags replaces the paint's whole flag set, not just the underline bit.
            // Anti-aliasing has to be turned back on in the next line.
            tv_label.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tv_label.getPaint().setAntiAlias(true);//抗锯齿

            // Completed missions get their title in the same colour as the label and the icon105
            // icon. The other statuses use black and icon106.
            tv_title.setTextColor(ContextCompat.getColor(context, R.color.two));
            iv.setBackgroundResource(R.drawable.icon105);
        } else if (approveStatus == 3) {
            //需修改
            tv_label.setText("需修改");
            tv_label.setBackgroundResource(R.drawable.shape_zuoye_type_one);
            tv_label.setTextColor(ContextCompat.getColor(context, R.color.red));

            tv_title.setTextColor(ContextCompat.getColor(context, R.color.black));
            iv.setBackgroundResource(R.drawable.icon106);
        } else if (approveStatus == 4) {
            //提交作业
            tv_label.setText("提交作业");
            tv_label.setBackgroundResource(R.drawable.shape_zuoye_type_three);
            tv_label.setTextColor(ContextCompat.getColor(context, R.color.black));

            tv_title.setTextColor(ContextCompat.getColor(context, R.color.black));
            iv.setBackgroundResource(R.drawable.icon106);
        }

        if (!TextUtils.isEmpty(missionListBean.getTitle())) {
            tv_title.setText(missionListBean.getTitle() + "");
        } else {
            tv_title.setText("");
        }


        tv_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    // Setting fartherPosition and position lets the receiver find the row. Group
                    // index 3 with row 0 gives fartherPosition 3 and position 0.
                    MissionListBean missionListBean1 = new MissionListBean();
                    missionListBean1.setApproveStatus(missionListBean.getApproveStatus());
                    missionListBean1.setMissionId(missionListBean.getMissionId());
                    missionListBean1.setMissionRecordId(missionListBean.getMissionRecordId());
                    missionListBean1.setTitle(missionListBean.getTitle());
                    missionListBean1.setCreateDate(missionListBean.getCreateDate());
                    missionListBean1.setContent(missionListBean.getContent());
                    missionListBean1.setFileList(missionListBean.getFileList());
                    // Both values were captured when the row was bound, not when it is tapped.
                    missionListBean1.setFartherPosition(index);
                    missionListBean1.setPosition(position);


                    optListener.onOptClick(v, missionListBean1);
                }
            }
        });


    }


}
