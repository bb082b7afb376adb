/*
 * Fills each row of the invitation-record list from a YaoQingRecordBean with nickname, creation
 * time, phone and a fourth field that depends on gradeType. With gradeType 1 that field shows how
 * many people the user invited; with 2 it shows the inviting user's nickname. The list is passed
 * in through the constructor to RecyclerviewBasicAdapter, and a row tap reports its position to
 * the OptListener.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.YaoQingRecordBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class SearchYaoQingListAdapter extends RecyclerviewBasicAdapter<YaoQingRecordBean> {
    private OptListener optListener;
    /**
     * Picks what tv4 shows. It stays 1 unless the five-argument constructor sets it, and any value
     * other than 1 or 2 leaves tv4 unwritten.
     */
    private int gradeType = 1;

    public SearchYaoQingListAdapter(Context context, List<YaoQingRecordBean> mData, int itemLayoutId, int screenType, OptListener optListener) {
        super(context, mData, itemLayoutId);
        this.optListener = optListener;
        this.gradeType = screenType;
    }

    /**
     * Keeps gradeType at 1, so rows show the invite count.
     */
    public SearchYaoQingListAdapter(Context context, List<YaoQingRecordBean> mData, int itemLayoutId, OptListener optListener) {
        super(context, mData, itemLayoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final YaoQingRecordBean bean, final int position) {
        LinearLayout linearLay = holder.getView(R.id.linear_lay);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        TextView tv4 = holder.getView(R.id.tv4);


        String nickName = bean.getNickName();
        if (!TextUtils.isEmpty(nickName)) {
            tv1.setText(nickName);
        } else {
            // An empty nickname falls back to a fixed placeholder text rather than a blank.
            tv1.setText("暂无设置昵称");
        }
        String phone = bean.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            tv3.setText(phone);
        } else {
            tv3.setText("...");
        }
        String createTime = bean.getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            tv2.setText(createTime);
        } else {
            tv2.setText("");
        }
        if (gradeType==1){//显示一级列表的
            String inviteCount = bean.getInviteCount();
            if (!TextUtils.isEmpty(inviteCount)){
                // For an inviteCount of "3" this reads 已邀: 3人.
                tv4.setText("已邀: "+inviteCount+"人");
            }else{
                tv4.setText("");
            }
        }else if (gradeType==2){//二级列表的话显示邀请人昵称
            String inviteUserNickName = bean.getInviteUserNickName();
            if (!TextUtils.isEmpty(inviteUserNickName)){
                tv4.setText("邀请人: "+inviteUserNickName);
            }else{
                tv4.setText("");
            }
        }

        linearLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });


    }

    /**
     * Masks the middle four digits of each run of eleven digits, so "12345678901" becomes
     * "123****8901". A null number throws a NullPointerException.
     */
    public String settingphone(String number) {
        String regex = "(\\d{3})\\d{4}(\\d{4})";
        return number.replaceAll(regex, "$1****$2");
    }
}
