/*
 * Folding list of new customers who made a deal, each row showing the customer's name and source.
 * Lists of five or fewer are shown in full. Longer lists show either five customers followed by a
 * "see more" row, or all of them followed by a "collapse" row. getItemCount and getItemViewType
 * both base their answers on the shared open flag and the list size. Tapping a footer flips the
 * flag and calls notifyDataSetChanged, so RecyclerView reads the count and the types again and
 * rebinds every row.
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

// 新客，成交的折叠模块
public class SeeMoreXinKeCustomerLiangAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Type codes for data rows and the see-more and collapse footers; footers are only used when
     * more than five customers are held.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SEE_MORE = 1;
    public static final int TYPE_HIDE = 2;

    /**
     * Whether all customers are shown; false at creation and changed only by the footer listeners.
     */
    public boolean open = false;

    public LayoutInflater inflater;
    public Context context;
    public List<CustomerBean> datas;


    public SeeMoreXinKeCustomerLiangAdapter(Context context, List<CustomerBean> datas) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each kind of slot inflates its own layout, so recycled footer holders are never handed
        // to a customer slot.
        if (viewType == TYPE_SEE_MORE) {
            return LookMoreHolder.createViewHolder(context, parent, R.layout.view_look_more);
        } else if (viewType == TYPE_HIDE) {
            return RecoveryHolder.createViewHolder(context, parent, R.layout.view_push);
        } else if (viewType == TYPE_NORMAL) {
            return ViewHolder.createViewHolder(context, parent, R.layout.item_xinke_chengjiao_liang_leaf);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Re-deriving the type here, rather than trusting the holder, keeps binding consistent
        // with the open flag; normal positions stay below datas.size().
        int viewType = getItemViewType(position);
        if ( viewType == TYPE_NORMAL ) {
            TextView tvTiYanName = holder.getView(R.id.tv_tiyan_name);   // 顾客名字
            TextView tvTiYanTime = holder.getView(R.id.tv_tiyan_numbers);  // 顾客来源，

            String name = datas.get(position).getName();
            // Empty or null names become blank text so that a reused row shows nothing stale.
            if (!TextUtils.isEmpty(name)) {
                tvTiYanName.setText(String.valueOf(name));
            } else {
                tvTiYanName.setText("");
            }

            String sCustomerSource = datas.get(position).getCustomerSource();  // 顾客来源
            // A missing source hides the view with INVISIBLE, which keeps the row's layout
            // unchanged, and clears the text; a present source makes it visible again, undoing an
            // earlier hide on a recycled row.
            if (!TextUtils.isEmpty(sCustomerSource)) {
                tvTiYanTime.setVisibility(View.VISIBLE);
                tvTiYanTime.setText(String.valueOf(sCustomerSource));
            } else {
                tvTiYanTime.setVisibility(View.INVISIBLE);
                tvTiYanTime.setText("");
            }

        } else if ( viewType == TYPE_SEE_MORE ){
            LinearLayout llLookMore = holder.getView(R.id.linear_look_more);
            llLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Once unfolded, the count is datas.size() + 1; the slot that held see more
                    // now shows the sixth customer.
                    open = true;
                    notifyDataSetChanged();
                }
            });

        } else if ( viewType == TYPE_HIDE ) {
            LinearLayout llPush = holder.getView(R.id.linear_push);
            llPush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Folding reduces the count to 6, putting see more back at slot 5.
                    open = false;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 6 customers: folded, slots 0 to 4 are customers and slot 5 is see more;
        // unfolded, slots 0 to 5 are customers and slot 6 is the collapse row.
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

        // Up to five customers give a count equal to the list size; beyond that it is 6 folded, or
        // list size plus one unfolded.
        if (datas.size() > 5) {
            return open ? (datas.size() + 1) : 6;
        } else {
            return datas.size();
        }
    }
}
