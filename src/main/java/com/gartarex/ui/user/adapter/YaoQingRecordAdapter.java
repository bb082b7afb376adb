/*
 * Loads YaoQingRecordBean rows into a PullLoadMoreRecyclerView through the paging base adapter,
 * which is also given the DataStateListener. Each row shows the nickname, creation time and phone,
 * each with its own fallback text. A fourth column is chosen by gradeType: the invite count for
 * level 1 or the inviter's nickname for level 2. Row clicks go to the OptListener with the bound
 * position, and settingphone masks the middle four digits of an 11-digit number.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.YaoQingRecordBean;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

public class YaoQingRecordAdapter extends RecyclerviewBasicPageAdapterTwo<YaoQingRecordBean> {
    private OptListener optListener;

    /*数据层级 默认是1*/
    private int gradeType = 1;

    /**
     * 数据层级
     *
     * @param context
     * @param itemLayoutId
     * @param recyclerView
     * @param gradeType
     * @param optListener
     * @param listener
     */
    public YaoQingRecordAdapter(Context context, int itemLayoutId, PullLoadMoreRecyclerView recyclerView, int gradeType, OptListener optListener, DataStateListener listener) {
        super(context, itemLayoutId, recyclerView, listener);

        this.optListener = optListener;

        // gradeType picks the fourth column in convert: 1 shows invite counts and 2 shows the
        // inviter's nickname.
        this.gradeType = gradeType;
    }


    /**
     * This constructor leaves gradeType at its default of 1, so rows show invite counts.
     */
    public YaoQingRecordAdapter(Context context, int itemLayoutId, PullLoadMoreRecyclerView recyclerView, OptListener optListener, DataStateListener listener) {
        super(context, itemLayoutId, recyclerView, listener);

        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, YaoQingRecordBean data, int position) {

        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linear_lay);
        TextView tv_nick_name = (TextView) holder.getView(R.id.tv1);//昵称
        TextView tv_time = (TextView) holder.getView(R.id.tv2);//时间
        TextView tv_phone = (TextView) holder.getView(R.id.tv3);//手机号
        TextView tv_invite_people = (TextView) holder.getView(R.id.tv4);//邀请人

        String nick_name = data.getNickName();
        // Each column has its own empty fallback: nickname shows 暂无设置昵称, phone shows ..., and time
        // is left blank.
        if (!TextUtils.isEmpty(nick_name)) {
            tv_nick_name.setText(nick_name);
        } else {
            tv_nick_name.setText("暂无设置昵称");
        }

        String phone = data.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            tv_phone.setText(phone);
        } else {
            tv_phone.setText("...");
        }

        String time = data.getCreateTime();
        if (!TextUtils.isEmpty(time)) {
            tv_time.setText(time);
        } else {
            tv_time.setText("");
        }
        // For example, inviteCount 5 gives 已邀: 5人 at level 1, and an inviter nickname N gives 邀请人:
        // N at level 2. For any other gradeType, this bind does not write the fourth column's
        // text.
        if (gradeType == 1) {//一级
            String inviteCount = data.getInviteCount();
            if (!TextUtils.isEmpty(inviteCount)) {
                tv_invite_people.setText("已邀: " + inviteCount + "人");
            } else {
                tv_invite_people.setText("");
            }

        } else if (gradeType == 2) {//二级
            String inviteUserNickName = data.getInviteUserNickName();
            if (!TextUtils.isEmpty(inviteUserNickName)) {
                tv_invite_people.setText("邀请人: " + inviteUserNickName);
            } else {
                tv_invite_people.setText("");
            }

        }
        // A fresh listener per bind reports this row's bound position.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }

    /**
     * A null mobile throws NullPointerException, and text without 11 consecutive digits comes back
     * unchanged. For example, 12345678901 becomes 123****8901.
     */
    public String settingphone(String mobile) {
        /*
         * 用分组保留手机号的前三位和后四位，中间四位替换为****
         * "$1" 为第一个分组（前三位），"$2" 为第二个分组（后四位）
         * */

        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

}
