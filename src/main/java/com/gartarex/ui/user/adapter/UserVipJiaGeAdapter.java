/*
 * Binds each MemberListBean into a list row with the day count, the price, an optional corner tag
 * taken from the remark, and a description line. When there is no description, that line shows the
 * original price struck through instead. The bean's select flag chooses between the selected and
 * normal background drawables, so the data list holds the selection and the row shows it once the
 * caller refreshes. Clicks on the row container go to the OptListener along with the bound
 * position.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.MemberListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class UserVipJiaGeAdapter extends RecyclerviewBasicAdapter<MemberListBean> {

    private OptListener optListener;


    private int ifMember = 0;

    public int getIfMember() {
        return ifMember;
    }

    public void setIfMember(int ifMember) {
        this.ifMember = ifMember;
    }

    /**
     * The listener is stored as given and is first used when a row is clicked, so a null listener
     * fails only at click time.
     */
    public UserVipJiaGeAdapter(Context context, List<MemberListBean> dataList, int itemLayoutId, OptListener optListener) {
        super(context, dataList, itemLayoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, MemberListBean data, int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linear_lay);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);//天数
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);//价格
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);//描述
        TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);//角标

        // The day count is joined with the 天 suffix, so 30 shows as 30天.
        tv_time.setText(data.getAddMemberDay() + "天");
        String remark = data.getRemark();
        // An empty or null remark hides the tag and also clears its text, so a reused row does not
        // keep an earlier remark.
        if (!TextUtils.isEmpty(remark)) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(remark);
        } else {
            tv_tag.setVisibility(View.GONE);
            tv_tag.setText("");
        }

        String price = data.getPrice();
        if (!TextUtils.isEmpty(price)) {
            tv_price.setText(String.valueOf(price));
        } else {
            tv_price.setText(" ");
        }
        String description = data.getDescription();
        if (!TextUtils.isEmpty(description)) {
            tv_desc.setText(description);
        } else {
            // A present description wins; only an empty one falls back to the original price, e.g.
            // 99 becomes 原价99.
            String originalPrice = data.getOriginalPrice();

            if (!TextUtils.isEmpty(originalPrice)) {
                tv_desc.setText("原价" + originalPrice);
                // ORing into the current flags adds the strike-through while keeping whatever
                // paint flags were already set.
                tv_desc.getPaint().setFlags(tv_desc.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //字体贯穿线
            } else {
                tv_desc.setText("");
            }
        }
        if (data.isSelect()) {
            linearLayout.setBackgroundResource(R.drawable.shape_vip_selected);
        } else {
            linearLayout.setBackgroundResource(R.drawable.shape_vip_normal);
        }
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position sent is the one captured when this row was bound.
                optListener.onOptClick(view, position);
            }
        });
    }
}
