/*
 * Renders a non-paged lesson directory from a given list of ProgramaFileListBean entries. Each row
 * gets a two-digit index built from its position, along with the title, duration, author and
 * creation time. It also gets a highlight when the item is selected and a free-lesson marker when
 * getIfFree is 1. Only the last row also reveals linear_lay. The ifMember value is held with a
 * getter and setter for callers. Row taps on linear_voice go to the OptListener with the position.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ProgramaFileListBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class CourseDirListAdapter extends RecyclerviewBasicAdapter<ProgramaFileListBean> {
    private OptListener optListener;
    //是否为会员
    private int ifMember = 0;//默认不是会员 1-是会员  0-为游客
    /**
     * 创建适配器
     *
     * @param context
     * @param list
     * @param layoutId
     */
    public CourseDirListAdapter(Context context, List<ProgramaFileListBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    public int getIfMember() {
        return ifMember;
    }

    public void setIfMember(int ifMember) {
        this.ifMember = ifMember;
    }

    @Override
    public void convert(ViewHolder viewHolder, ProgramaFileListBean item, final int position) {
        LinearLayout linear_voice=(LinearLayout) viewHolder.getView(R.id.linear_voice);
        LinearLayout linear_lay=(LinearLayout) viewHolder.getView(R.id.linear_lay);
        TextView tv_nums=(TextView) viewHolder.getView(R.id.tv_nums);
        TextView tv_title=(TextView) viewHolder.getView(R.id.tv_title);
        TextView tv_time=(TextView) viewHolder.getView(R.id.tv_time);
        TextView tv_teacher=(TextView) viewHolder.getView(R.id.tv_teacher);
        TextView tv_date=(TextView) viewHolder.getView(R.id.tv_date);
        TextView tv_mian=(TextView) viewHolder.getView(R.id.tv_mian);

        // Positions are zero-based, so nums is the one-based lesson number, and comparing it with
        // the data size picks out the final row. For example, with 5 lessons only position 4 gives
        // nums 5 and shows linear_lay.
        int nums=position+1;
        if(nums==getDataSource().size()){
            linear_lay.setVisibility(View.VISIBLE);
        }else{
            linear_lay.setVisibility(View.GONE);
        }
        //课程位数
        if(nums<=9){
            tv_nums.setText("0"+nums+".");
        }else{
            tv_nums.setText(nums+".");
        }
        //课程标题
        tv_title.setText(item.getTitle());
        //时长
        if(item.getDuration()!=null && !item.getDuration().equals("null")){
            tv_time.setText(item.getDuration()+"");
        }else{
            tv_time.setText("");
        }
        //老师
        tv_teacher.setText(item.getAuthor());
        //编辑日期
        tv_date.setText(item.getCreateTime());
        //当前当前展示
        if(item.isSelect()){
            tv_nums.setTextColor(Color.parseColor("#AB1F26"));
            tv_title.setTextColor(Color.parseColor("#AB1F26"));
        }else{
            tv_nums.setTextColor(Color.parseColor("#8d8d8d"));
            tv_title.setTextColor(Color.parseColor("#8d8d8d"));
        }

        //ifFree:0-不免费 1-免费 默认是不免费的
        if(item.getIfFree()==1){//说明是免费课程
            tv_mian.setVisibility(View.VISIBLE);
        }else{
            tv_mian.setVisibility(View.GONE);
        }

        //点击事件
        linear_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MsgBean bean=new MsgBean();
                optListener.onOptClick(view,position);
            }
        });
    }
}
