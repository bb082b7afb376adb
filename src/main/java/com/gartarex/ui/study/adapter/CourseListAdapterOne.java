/*
 * Binds paged course rows that show the title, teacher name, teacher introduction, teacher picture
 * and a play count. Play counts of ten thousand or more are shortened to a 万 form with one decimal
 * digit. Smaller counts are shown whole with the 人次 suffix.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.utils.GlideUtils;

public class CourseListAdapterOne extends RecyclerviewBasicPageAdapterTwo<ProgramaClassDetailBean> {
    private OptListener optListener;

    public CourseListAdapterOne(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRefreshRecyclerView, OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutId, pullLoadMoreRefreshRecyclerView, dataStateListener);
        this.optListener = optListener;
    }
    @Override
    public void convert(ViewHolder viewHolder, ProgramaClassDetailBean item, final int position) {
        TextView tv_desc = (TextView) viewHolder.getView(R.id.tv_desc);
        TextView tv_palyer_nums=(TextView) viewHolder.getView(R.id.tv_palyer_nums);
        TextView tv_teacher_name = (TextView) viewHolder.getView(R.id.tv_teacher_name);
        TextView tv_teacher_desc = (TextView) viewHolder.getView(R.id.tv_teacher_desc);
        CustomRoundAngleImageView iv_teacher =(CustomRoundAngleImageView) viewHolder.getView(R.id.iv_teacher);

        //课程标题
        tv_desc.setText(item.getTitle());
        //teacher名字
        tv_teacher_name.setText(item.getAuthor());
        //teacher简介
        tv_teacher_desc.setText(item.getAuthorIntoroduce());
        //teacher 图片
        GlideUtils.getInstance().loadCourseImage(context,item.getAuthorPicPath(),iv_teacher);
        int nums=item.getPlayNum();
        //获取播放量
        if(nums>=10000){
            String tempStr=String.valueOf(nums);
            String endStr=tempStr.substring(tempStr.length()-4,tempStr.length());
            String lastStr=endStr.substring(0,1);
            String firstStr=tempStr.substring(0,tempStr.length()-4);

            String contentStr=firstStr+"."+lastStr+"万人次";
            tv_palyer_nums.setText(contentStr);//播放量
        }else{
            // Below the threshold the count is printed as is, for example 9876人次.
            tv_palyer_nums.setText(item.getPlayNum()+"人次");//播放量
        }

    }
}
