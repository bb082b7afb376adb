/*
 * Folding list of new customers with appointments, each row showing the customer's name and
 * appointment time. With five or fewer customers every one is shown. With more, the list shows
 * five customers and a "see more" row, or every customer and a "collapse" row, chosen by the
 * shared open flag. getItemCount and getItemViewType both read that flag and the list size, so
 * they must stay in step. Each footer click changes the flag and refreshes the whole list.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.CustomerBean;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.ui.home.viewholder.LookMoreHolder;
import com.gartarex.ui.home.viewholder.RecoveryHolder;

import java.util.List;

// 新客，预约的折叠模块
public class SeeMoreYuYueCustomerLiangAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Type codes for a customer row and the two footers; footers exist only for lists longer than
     * five.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SEE_MORE = 1;
    public static final int TYPE_HIDE = 2;

    /**
     * False at first, so long lists start folded; changed only inside the footer click handlers.
     */
    public boolean open = false;

    public LayoutInflater inflater;
    public Context context;
    public List<CustomerBean> datas;


    public SeeMoreYuYueCustomerLiangAdapter(Context context, List<CustomerBean> datas) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer and customer slots use separate layouts, so RecyclerView recycles them
        // separately.
        if (viewType == TYPE_SEE_MORE) {
            return LookMoreHolder.createViewHolder(context, parent, R.layout.view_look_more);
        } else if (viewType == TYPE_HIDE) {
            return RecoveryHolder.createViewHolder(context, parent, R.layout.view_push);
        } else if (viewType == TYPE_NORMAL) {
            return ViewHolder.createViewHolder(context, parent, R.layout.item_yu_yue_liang_leaf);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The type is recomputed from position with the current flag, which keeps rebinding after
        // a toggle correct; customer positions are always below datas.size().
        int viewType = getItemViewType(position);
        if ( viewType == TYPE_NORMAL ) {
            TextView tvCustomerName = holder.getView(R.id.tv_customer_name);   // 顾客名字
            TextView tvCustomerTime = holder.getView(R.id.tv_yu_yue_time);  // 预约时间

            String name = datas.get(position).getName();
            // Empty or null names are shown as blank text so a reused row does not keep old data.
            if (!TextUtils.isEmpty(name)) {
                tvCustomerName.setText(String.valueOf(name));
            } else {
                tvCustomerName.setText("");
            }

            String makeTime = datas.get(position).getMakeTime();
            // The appointment time string is shown as given; a missing value blanks the field but,
            // unlike the source field in the other customer lists, the view stays visible.
            if (!TextUtils.isEmpty(makeTime)) {
                tvCustomerTime.setText(String.valueOf(makeTime));
            } else {
                tvCustomerTime.setText("");
            }

        } else if ( viewType == TYPE_SEE_MORE ){
            LinearLayout llLookMore = holder.getView(R.id.linear_look_more);
            llLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unfolding changes the count to datas.size() + 1, turning slot 5 into the
                    // sixth customer and adding the collapse row last.
                    open = true;
                    notifyDataSetChanged();
                }
            });

        } else if ( viewType == TYPE_HIDE ) {
            LinearLayout llPush = holder.getView(R.id.linear_push);
            llPush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Folding sets the count back to 6 with see more at slot 5.
                    open = false;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 9 customers: folded, slots 0 to 4 are customers and slot 5 is see more;
        // unfolded, slots 0 to 8 are customers and slot 9 is the collapse row.
        if (datas.size() <= 5) {
            return TYPE_NORMAL;
        } else {
            if (open) {   // 展开
                return position == datas.size() ? TYPE_HIDE : TYPE_NORMAL;
            } else {  // 未展开，第6项为查看更多
                return position == 5 ? TYPE_SEE_MORE : TYPE_NORMAL;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (datas == null || datas.size() == 0) {
            return 0;
        }

        // Lists of five or fewer show their own size. Larger lists show 6 slots when folded and
        // size plus one when unfolded.
        if (datas.size() > 5) {
            return open ? (datas.size() + 1) : 6;
        } else {
            return datas.size();
        }
    }
}
