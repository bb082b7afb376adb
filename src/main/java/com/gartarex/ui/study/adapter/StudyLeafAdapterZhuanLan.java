/*
 * Binds each column item to a row, showing a cover, title, record text, subscriber count, two
 * optional badges and a price pair that depends on the price string and the purchase status. A
 * click on the row's detail area passes the whole ProgramaDetailBean to the OptListener given at
 * construction, so that listener must expect a bean rather than a position.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ProgramaDetailBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.roundedimageview.RoundedImageView;
import com.gartarex.utils.GlideUtils;

import java.util.List;

public class StudyLeafAdapterZhuanLan extends RecyclerviewBasicAdapter<ProgramaDetailBean> {
    public StudyLeafAdapterZhuanLan(Context context, List<ProgramaDetailBean> lists, int layoutId,OptListener optListener) {
        super(context, lists, layoutId);
        this.optListener=optListener;
    }

    /**
     * Called from every row click without a null check, so it must be non-null before the first
     * click.
     */
    private OptListener optListener;


    @Override
    public void convert(ViewHolder vh, final ProgramaDetailBean dataBean, int position) {
        LinearLayout linear_zhuanlan_details=vh.getView(R.id.linear_zhuanlan_details);
        RoundedImageView iv_cover = vh.getView(R.id.iv_cover);
        TextView tv_title = vh.getView(R.id.tv_title);
        TextView tv_desc = vh.getView(R.id.tv_desc);
        TextView tv_flag2 = vh.getView(R.id.tv_flag2);//限时标签
        TextView tv_flag = vh.getView(R.id.tv_flag);//最新标志
        TextView tv_type_one = vh.getView(R.id.tv_type_one);
        TextView tv_type_two = vh.getView(R.id.tv_type_two);
        TextView tv_play_nums = vh.getView(R.id.tv_play_nums);


        // Only a status of 0 hides the time-limited badge, and any other value shows it; both
        // branches set visibility because a recycled row would otherwise keep the previous item's
        // badge.
        int timeLimit=dataBean.getTimeLimitPayStatus();
        if (timeLimit==0){
            tv_flag2.setVisibility(View.GONE);
        }else {
            tv_flag2.setVisibility(View.VISIBLE);
        }

        // The newest badge follows the same rule, and GONE frees its space when it is hidden.
        int ifNewest=dataBean.getIfNewest();
        if (ifNewest==0){
            tv_flag.setVisibility(View.GONE);

        }else {
            tv_flag.setVisibility(View.VISIBLE);
        }


        // The price arrives as text, so "free" is matched by string: null, empty, the literal
        // "null", "0", "0.0" and "0.00" all count as free. For example, "0.00" shows 免费 with any
        // original price struck through beside it, while "0.000" would fall through to the paid
        // branch.
        String price=dataBean.getPrice();
        if (TextUtils.isEmpty(price)||price.equals("")||price.equals("null")||price.equals("0.0")||price.equals("0")||price.equals("0.00")){
            tv_type_one.setText("免费");
            tv_type_one.setTextColor(Color.parseColor("#63B56A"));
            String originalPrice=dataBean.getOriginalPrice();
            tv_type_two.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(originalPrice)){
                tv_type_two.setText(dataBean.getOriginalPrice());
                tv_type_two.getPaint().setFlags(tv_type_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                tv_type_two.setText("");
            }

        }else {

            // Paid item: status 0 means not bought and shows the price itself, for example "19.9",
            // with the original price struck through next to it; any other status counts as
            // bought.
            int programaPayStatus=dataBean.getProgramaPayStatus();

            if (programaPayStatus==0){//未购买价格
                tv_type_two.setVisibility(View.VISIBLE);
                tv_type_one.setText(price);
                tv_type_one.setTextColor(Color.parseColor("#AB1F26"));
                if (!TextUtils.isEmpty(dataBean.getOriginalPrice())){
                    tv_type_two.setText(dataBean.getOriginalPrice());
                    tv_type_two.getPaint().setFlags(tv_type_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }else {
                    tv_type_two.setText("");
                }
            }else {//则是已经购买的
                tv_type_one.setText("已购");
                tv_type_one.setTextColor(Color.parseColor("#FF7A67"));
                // INVISIBLE rather than GONE keeps the second label's space, so bought and
                // unbought rows line up the same.
                tv_type_two.setVisibility(View.INVISIBLE);
            }


        }

        tv_title.setText(dataBean.getTitle());
        tv_desc.setText(dataBean.getClassRecord());
        GlideUtils.getInstance().loadzhuanlanImage(context, dataBean.getPicPath(), iv_cover);
        // The count is joined to a text suffix, so 120 becomes "120人订阅".
        tv_play_nums.setText(dataBean.getSubscriptionNum()+"人订阅");


        // A new listener is set on every bind and captures this call's final dataBean, so a
        // recycled row reports its current item.
        linear_zhuanlan_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,dataBean);

            }
        });

    }



}
