/*
 * Binds one row per commodity in a follow-up record's result list: the commodity name, a row of
 * five step views and a count beside them. The stage type string drives both the steps and the
 * count. It fills the first N step views with their "press" drawables and leaves the rest
 * "normal", and the count is set to match. GenJinLeafAdapter uses this adapter for each record's
 * stage list.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.TailStageListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * 描述：购卖情况
 */

public class GenJinLableProjectAdapter2 extends RecyclerviewBasicAdapter<TailStageListBean> {
    private OptListener optListener;

    public GenJinLableProjectAdapter2(Context context, List<TailStageListBean> dataSource, int layoutID) {
        super(context, dataSource, layoutID);
    }

    @Override
    public void convert(ViewHolder holder, TailStageListBean tailStageListBean, int position) {
        final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        final TextView tv_shengyu = (TextView) holder.getView(R.id.tv_shengyu);

        final TextView tv1 = (TextView) holder.getView(R.id.tv1);
        final TextView tv2 = (TextView) holder.getView(R.id.tv2);
        final TextView tv3 = (TextView) holder.getView(R.id.tv3);
        final TextView tv4 = (TextView) holder.getView(R.id.tv4);
        final TextView tv5 = (TextView) holder.getView(R.id.tv5);


        tv_name.setText(tailStageListBean.getCommodityName());


        // stageType must be empty, null or a decimal integer. Any other text makes Integer.valueOf
        // throw NumberFormatException during binding.
        String stageType = tailStageListBean.getStageType();
        if (!TextUtils.isEmpty(stageType)) {
            // Type 1 to 5 presses that many step views from the left, and the count text is ten
            // minus twice the type. For example, type 3 presses tv1 to tv3 and shows "4", while
            // type 5 presses all five and shows "0". A number outside 1 to 5 matches no branch, so
            // the backgrounds and count keep whatever the recycled view held before.
            int type = Integer.valueOf(stageType);
            if (type == 1) {
                // tv1 uses the "one" drawables, tv2 to tv4 the "two" drawables and tv5 the "three"
                // drawables, in both press and normal states. This lets the first, middle and last
                // steps be drawn with different shapes.
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);

                tv_shengyu.setText("8");

            } else if (type == 2) {
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);

                tv_shengyu.setText("6");

            } else if (type == 3) {
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);

                tv_shengyu.setText("4");
            } else if (type == 4) {
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);

                tv_shengyu.setText("2");
            } else if (type == 5) {
                tv1.setBackgroundResource(R.drawable.shape_genjin_one_press);
                tv2.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv3.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv4.setBackgroundResource(R.drawable.shape_genjin_two_press);
                tv5.setBackgroundResource(R.drawable.shape_genjin_three_press);

                tv_shengyu.setText("0");
            }

        } else {
            // An empty or null stage type resets all five step views to normal and the count to
            // "0", the same count that type 5 shows.
            tv1.setBackgroundResource(R.drawable.shape_genjin_one_normal);
            tv2.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tv3.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tv4.setBackgroundResource(R.drawable.shape_genjin_two_normal);
            tv5.setBackgroundResource(R.drawable.shape_genjin_three_normal);

            tv_shengyu.setText("0");
        }

    }
}
