/*
 * Fills each row of a withdrawal record list from a ShangJInBean with a remark, a creation date
 * and an amount. Each text counts as missing when it is null, the text "null", empty or a single
 * space, and it is then cleared. The constructor hands the layout, pull-to-load list and
 * DataStateListener to RecyclerviewBasicPageAdapterTwo, which calls convert per row.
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

public class TiXianRecordAdapter extends RecyclerviewBasicPageAdapterTwo<ShangJInBean> {
    private OptListener optListener;


    public TiXianRecordAdapter(Context context, int itemLayoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, OptListener optListener, DataStateListener listener) {
        super(context, itemLayoutId, pullLoadMoreRecyclerView, listener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final ShangJInBean bean, final int position) {
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);


        String remark = bean.getRemark();
        // Checking for the text "null" as well keeps that literal word off the row.
        if (remark == null || remark.equals("null") || remark.equals("") || remark.equals(" ")) {
            tv1.setText("");
        } else {
            tv1.setText(remark);
        }
        String createDate = bean.getCreateDate();
        if (createDate == null || createDate.equals("null") || createDate.equals("") || createDate.equals(" ")) {
            tv2.setText("");
        } else {
            tv2.setText(createDate);
        }

        String price = bean.getPrice();

        if (price == null || price.equals("null") || price.equals("") || (price.equals(" "))) {
            tv3.setText("");
        } else {
            // Amounts are always shown as outgoing: "30" becomes -30, while "-30", or any price
            // that already holds a minus, is shown as it is.
            if (price.contains("-")) {
                tv3.setText("" + price);
            } else {
                tv3.setText("-" + price);
            }
        }
    }
}
