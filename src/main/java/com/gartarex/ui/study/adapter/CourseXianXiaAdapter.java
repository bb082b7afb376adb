/*
 * Renders a given list of offline course entries from CoursesBean items. Each row shows a class
 * image loaded with GlideUtils, the name, province, city and time, and a sign-up button when the
 * state allows it. Every text field falls back to an empty string when its value is null or empty,
 * so a recycled row never shows the previous entry's text. convert attaches no click handling.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.CoursesBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.utils.GlideUtils;

import java.util.List;

public class CourseXianXiaAdapter extends RecyclerviewBasicAdapter<CoursesBean> {
    private OptListener optListener;
    /**
     * 创建适配器
     *
     * @param context
     * @param list
     * @param layoutId
     */
    public CourseXianXiaAdapter(Context context, List<CoursesBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder viewHolder, CoursesBean item, int position) {
        TextView tv_name=(TextView)viewHolder.getView(R.id.tv_name);
        TextView tv_one=(TextView)viewHolder.getView(R.id.tv_one);
        TextView tv_two=(TextView)viewHolder.getView(R.id.tv_two);
        TextView tv_time=(TextView)viewHolder.getView(R.id.tv_time);
        TextView tv_state=(TextView)viewHolder.getView(R.id.tv_state);

        ImageView iv_class=(ImageView)viewHolder.getView(R.id.iv_class);//课程图片
        GlideUtils.getInstance().loadClassImages(context,item.getFilePath(),iv_class);

        //活动名称
        String name=item.getName();
        if(!TextUtils.isEmpty(name)){
            tv_name.setText(name);
        }else{
            tv_name.setText("");
        }

        //省
        String city=item.getProvince();
        if(!TextUtils.isEmpty(city)){
            tv_one.setText(city);
        }else{
            tv_one.setText("");
        }

        //市
        String district=item.getCity();
        if(!TextUtils.isEmpty(district)){
            tv_two.setText(district);
        }else{
            tv_two.setText("");
        }

        //时间
        String time=item.getTime();
        if(!TextUtils.isEmpty(time)){
            tv_time.setText(time);
        }else{
            tv_time.setText("");
        }

        //报名状态
        if(item.getState()==1){//立即报名
            tv_state.setText("立即报名");
            tv_state.setBackgroundResource(R.drawable.shape_state_one);//报名按钮的背景
        }else{
            tv_state.setText("");
            tv_state.setBackgroundResource(0);
        }
    }
}
