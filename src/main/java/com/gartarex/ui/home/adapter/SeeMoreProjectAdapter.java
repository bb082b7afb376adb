/*
 * Backs a list of customer expense records that folds down when long. With five or fewer records
 * every row is shown. With more, it shows five rows and a "see more" row while collapsed, and
 * every row plus a "collapse" row while expanded. getItemCount and getItemViewType both work from
 * the size of datas and the shared open flag, so they always agree on which slot is which. The
 * footer clicks flip open and call notifyDataSetChanged, which makes RecyclerView ask for the
 * count and the types again and rebind every row.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.CustomerExpenseDtosBean;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.ui.home.viewholder.LookMoreHolder;
import com.gartarex.ui.home.viewholder.RecoveryHolder;

import java.util.List;

public class SeeMoreProjectAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * View type codes produced by getItemViewType and switched on when holders are created and
     * bound; the two footer types only appear when datas holds more than five records.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SEE_MORE = 1;
    public static final int TYPE_HIDE = 2;

    /**
     * Expanded state shared by getItemCount, getItemViewType and both footer listeners; it starts
     * collapsed and only a footer click changes it.
     */
    public boolean open = false;

    public LayoutInflater inflater;
    public Context context;
    public List<CustomerExpenseDtosBean> datas;


    public SeeMoreProjectAdapter(Context context, List<CustomerExpenseDtosBean> datas) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type gets its own layout, so RecyclerView keeps footer holders apart from data rows
        // when it recycles them.
        if (viewType == TYPE_SEE_MORE) {
            return LookMoreHolder.createViewHolder(context, parent, R.layout.view_look_more);
        } else if (viewType == TYPE_HIDE) {
            return RecoveryHolder.createViewHolder(context, parent, R.layout.view_push);
        } else if (viewType == TYPE_NORMAL) {
            return ViewHolder.createViewHolder(context, parent, R.layout.item_yeji_project_leaf);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The type is worked out again from position, so it reflects the current open flag; a
        // normal row's position is always below datas.size(), which keeps the datas.get calls in
        // range.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            TextView tvProName = holder.getView(R.id.tv_pro_name);
            TextView tvProPrice = holder.getView(R.id.tv_pro_price);

            String customerName = datas.get(position).getCustomerName();
            String personnelName = datas.get(position).getPersonnelName();
            // A row reads as the customer name followed by the personnel name in parentheses, and
            // the price line puts a yuan sign before the total.
            tvProName.setText(customerName + "(" + personnelName + ")");
            tvProPrice.setText("¥" + datas.get(position).getTotalPrice());

        } else if (viewType == TYPE_SEE_MORE) {
            LinearLayout llLookMore = holder.getView(R.id.linear_look_more);
            llLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After expanding, the count becomes datas.size() + 1, so slot 5 turns back
                    // into a normal row and a collapse row is added at the end.
                    open = true;
                    notifyDataSetChanged();
                }
            });

        } else if (viewType == TYPE_HIDE) {
            LinearLayout llPush = holder.getView(R.id.linear_push);
            llPush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collapsing brings the count back to 6, with the see-more row again at slot
                    // 5.
                    open = false;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 8 records: collapsed, slots 0 to 4 are normal and slot 5 is see more;
        // expanded, slots 0 to 7 are normal and slot 8, equal to datas.size(), is the collapse
        // row.
        if (datas.size() <= 5) {
            return TYPE_NORMAL;
        } else {
            if (open) {   // 展开，最后一项为收起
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

        // Five records fit with no footer. From six on, the collapsed view shows 6 slots (five
        // records plus see more), and the expanded view shows every record plus one collapse slot.
        if (datas.size() > 5) {
            return open ? (datas.size() + 1) : 6;
        } else {
            return datas.size();
        }
    }
}
