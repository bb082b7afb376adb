/*
 * Fills each row of the exchange-code list from an ExchangeListBean, showing its remark as the
 * name and its creation date as the time. The constructor passes the layout, pull-to-load list and
 * DataStateListener to RecyclerviewBasicPageAdapterTwo, which calls convert for each row.
 */
package com.gartarex.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ExchangeListBean;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

public class DuiHuanMaListAdapter extends RecyclerviewBasicPageAdapterTwo<ExchangeListBean> {
    private OptListener optListener;


    public DuiHuanMaListAdapter(Context context, int itemLayoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, OptListener optListener, DataStateListener listener) {
        super(context, itemLayoutId, pullLoadMoreRecyclerView, listener);
        this.optListener = optListener;
    }

    /**
     * Called per row. Both text views are written on every bind, so reused views carry no text
     * from an earlier item.
     */
    @Override
    public void convert(ViewHolder holder, final ExchangeListBean alipayExchangeBean, final int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        // The remark is written without an emptiness check, so an empty remark shows as blank text
        // in tv_name.
        tv_name.setText(alipayExchangeBean.getRemark());
        if (TextUtils.isEmpty(alipayExchangeBean.getRemark())) {
            tv_name.setText(alipayExchangeBean.getRemark());
        }
        // When the date is empty, tv_time is cleared.
        if (!TextUtils.isEmpty(alipayExchangeBean.getCreateDate())) {
            tv_time.setText(alipayExchangeBean.getCreateDate());
        } else {
            tv_time.setText("");
        }
    }
}
