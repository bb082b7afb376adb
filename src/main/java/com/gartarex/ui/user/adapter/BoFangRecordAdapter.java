/*
 * Fills each row of the play-record list from a ProgramaClassPlayListBean: the title, the episode
 * number, how far the user has watched (turned from seconds into hours, minutes and seconds text),
 * the total episode count and a cover image loaded through GlideUtils. The constructor hands the
 * item layout, the pull-to-load list and the DataStateListener to RecyclerviewBasicPageAdapterTwo,
 * which calls convert for each row. A tap on the row goes to the OptListener with that row's
 * position.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ProgramaClassPlayListBean;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.utils.GlideUtils;

/**
 * 播放记录的
 */

public class BoFangRecordAdapter extends RecyclerviewBasicPageAdapterTwo<ProgramaClassPlayListBean> {
    /**
     * Receives row taps. It is set only in the constructor, so passing null there makes a tap
     * throw a NullPointerException.
     */
    private OptListener optListener;


    public BoFangRecordAdapter(Context context, int itemLayoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, OptListener optListener, DataStateListener listener) {
        super(context, itemLayoutId, pullLoadMoreRecyclerView, listener);
        this.optListener = optListener;

    }

    @Override
    public void convert(ViewHolder holder, final ProgramaClassPlayListBean bean, final int position) {
        LinearLayout linearLay = holder.getView(R.id.linear_lay);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        CustomRoundAngleImageView iv_leaf_1 = holder.getView(R.id.iv_leaf_1);
        tvTitle.setText(bean.getProgramaClassTitle());
        // A classNum of 0 counts as no episode and clears tv1, so a reused row view does not keep
        // the previous item's text; 5 gives 第5集.
        if (bean.getClassNum() != 0) {
            tv1.setText("第" + bean.getClassNum() + "集");

        } else {
            tv1.setText("");
        }
        // schedule is in seconds. For example, 3725 gives 已观看到1时2分5秒, 3600 gives 已观看到1时 and 90
        // gives 已观看到1分30秒. At 0, tv2 is cleared.
        int schedule = bean.getSchedule();
        if (schedule != 0) {
            if (schedule < 60) {
                //说明在60秒内
                tv2.setText("已观看到" + schedule + "秒");
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("已观看到");
                // Whole minutes of the position; for 3725 seconds this is 62, which splits into 1
                // hour and 2 minutes below.
                int minute = schedule / 60;
                if (minute >= 60) {
                    //超过60分钟, 显示时和分
                    stringBuffer.append(minute / 60 + "时");
                    int fen = minute % 60;
                    // Minutes left over after whole hours are added only when non-zero, so 3600
                    // seconds stops at 1时 before the seconds check.
                    if (fen > 0) {
                        stringBuffer.append(fen + "分");
                    }
                } else {
                    if (minute > 0) {
                        stringBuffer.append(minute + "分");
                    }
                }

                // The remaining seconds come from the total, not from minute, because minute
                // already dropped them; 90 gives 30 here.
                int miao = schedule % 60;
                if (miao > 0) {
                    stringBuffer.append(miao + "秒");
                }

                tv2.setText(stringBuffer.toString());
            }


        } else {
            tv2.setText("");
        }
        int classTotalNum = bean.getClassTotalNum();
        // tv3 is written for a non-zero total and cleared otherwise.
        if (classTotalNum != 0) {
            tv3.setText("/共" + classTotalNum + "集");
        } else {
            tv3.setText("");
        }

        GlideUtils.getInstance().loadCourseImage(context, bean.getAuthorPicPath(), iv_leaf_1);

        // A new listener is set on every bind and captures this bind's position, so a reused view
        // reports the row it now shows.
        linearLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });

    }
}
