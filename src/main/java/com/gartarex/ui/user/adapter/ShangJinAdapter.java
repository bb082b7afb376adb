/*
 * Fills each row of a money record list from a ShangJInBean with a remark, a creation date, a
 * remaining balance and a signed amount. A text field counts as missing when it is null, the text
 * "null", empty or a single space, and it is then cleared. The amount's sign comes from the
 * operation code: 0 adds a plus sign and 1 a minus sign. The constructor hands the layout,
 * pull-to-load list and DataStateListener to RecyclerviewBasicPageAdapterTwo.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ShangJInBean;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

public class ShangJinAdapter extends RecyclerviewBasicPageAdapterTwo<ShangJInBean> {
    private OptListener optListener;


    public ShangJinAdapter(Context context, int itemLayoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, OptListener optListener, DataStateListener listener) {
        super(context, itemLayoutId, pullLoadMoreRecyclerView, listener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final ShangJInBean bean, final int position) {
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        TextView tv4 = holder.getView(R.id.tv4);
        TextView tv5 = holder.getView(R.id.tv5);


        String remark = bean.getRemark();
        // The literal text "null" is checked as well as a real null, so that word is never shown
        // as a remark.
        if (remark == null || remark.equals("null")||remark.equals("")||remark.equals(" ")) {
            tv1.setText("");
        } else {
            tv1.setText(remark);
        }
        String createDate = bean.getCreateDate();
        if (createDate == null || createDate.equals("null")||createDate.equals("")||createDate.equals(" ")) {
            tv3.setText("");
        } else {
            tv3.setText(createDate);
        }
        String   surplusPrice= bean.getSurplusPrice();
        if (surplusPrice == null || surplusPrice.equals("null")||surplusPrice.equals("")||surplusPrice.equals(" ")) {
            tv4.setText("");
        } else {
            tv4.setText(surplusPrice);
        }

        String price = bean.getPrice();


        if (price == null || price.equals("null") || price.equals("")||(price.equals(" "))) {
            tv5.setText("");
        } else {
            // For a price of "12.50", operation 0 shows +12.50 and operation 1 shows -12.50, or
            // the price as it is if it already holds a minus. Any other operation leaves tv5
            // unwritten.
            int operation = bean.getOperation();
            if (operation==0){//收入
                tv5.setText("+"+price );
            }else if (operation==1){//支出
                if (price.contains("-")){
                    tv5.setText("" + price);
                }else {
                    tv5.setText("-" + price);
                }
            }
        }
    }
}
