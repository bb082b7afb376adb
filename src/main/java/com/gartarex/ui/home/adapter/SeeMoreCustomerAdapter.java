/*
 * Lists customer names in the project performance section, showing five at first with a see-more
 * row. A tap expands it to all names plus a collapse row. getItemCount, getItemViewType and the
 * click handlers all read and change the single open flag, and notifyDataSetChanged makes
 * RecyclerView recompute the rows after each toggle.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.CustomerBean;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.ui.home.viewholder.LookMoreHolder;
import com.gartarex.ui.home.viewholder.RecoveryHolder;

import java.util.List;

/**
 * 顾客list 项目业绩
 */
public class SeeMoreCustomerAdapter extends RecyclerView.Adapter<ViewHolder> {
    public Context context;
    public List<CustomerBean> datas;
    public LayoutInflater inflater;
    /**
     * The view-type codes returned by getItemViewType. No other value is produced, so the null
     * return in onCreateViewHolder is not reached.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SEE_MORE = 1;
    public static final int TYPE_HIDE = 2;
    /**
     * Starts collapsed. Toggled only by the see-more and collapse rows.
     */
    public boolean open = false;

    public SeeMoreCustomerAdapter(Context context, List<CustomerBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SEE_MORE) {

            ViewHolder holder = LookMoreHolder.createViewHolder(context, parent, R.layout.view_look_more);

            return holder;
        } else if (viewType == TYPE_HIDE) {

            ViewHolder holder = RecoveryHolder.createViewHolder(context, parent, R.layout.view_push);
            return holder;
        } else if (viewType == TYPE_NORMAL) {
            return ViewHolder.createViewHolder(context, parent, R.layout.item_jin_dian_liang_leaf);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int itemType = getItemViewType(position);

        // Customer rows read datas at the adapter position, which is always within range because
        // the extra row sits at position 5 or at datas.size(). An empty name clears the text so
        // reused rows show nothing stale.
        if (itemType == TYPE_NORMAL) {

            TextView tvName = (TextView) holder.getView(R.id.tv_customer_name);
            String name = datas.get(position).getName();

            if (!TextUtils.isEmpty(name)) {
                tvName.setText(String.valueOf(name));
            } else {
                tvName.setText("");
            }


        } else if (itemType == TYPE_SEE_MORE) {
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linear_look_more);
            // Expanding raises the count from 6 to datas.size() + 1.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open = true;
                    notifyDataSetChanged();
                }
            });
        } else if (itemType == TYPE_HIDE) {
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linear_push);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing brings the count back to 6: five names and the see-more row.
                    open = false;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * For example, with 8 customers and open false, positions 0 to 4 are names and 5 is see-more.
     * With open true, positions 0 to 7 are names and 8 is the collapse row. With 5 or fewer
     * customers every position is a name.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas.size() <= 5) {
            return TYPE_NORMAL;
        }

        if (open) {//展开显示全部
            if (position == datas.size()) {//最后一条显示为底部
                return TYPE_HIDE;
            } else {
                return TYPE_NORMAL;
            }
        } else {//默认只显示5条
            if (position == 5) {//第6条显示为底部
                return TYPE_SEE_MORE;
            } else {
                return TYPE_NORMAL;
            }
        }

    }

    /**
     * Null or empty data gives 0 rows. Up to 5 customers are all shown; above that, the count is 6
     * when collapsed or datas.size() + 1 when expanded.
     */
    @Override
    public int getItemCount() {
        if (datas == null || datas.size() == 0) {
            return 0;
        } else {
            if (datas.size() > 5) {
                if (open) {
                    return datas.size() + 1;
                } else {
                    //最多显示5条，还有底部
                    return 6;
                }
            } else {
                return datas.size();
            }
        }
    }

}
