/*
 * Lists customers under a staff or time entry, showing at most two at first with a see-more row.
 * It expands to all customers plus a collapse row when tapped. The count, the view types and the
 * bound content all derive from datas and the shared open flag. A tap flips open and calls
 * notifyDataSetChanged, so RecyclerView asks again for the count and the types. Each normal row
 * nests PerformanceByPersonnelLeafLeafAdapter for that customer's commodities.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.CommodityDtosBean;
import com.gartarex.bean.CustomerListBean;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.ui.home.viewholder.LookMoreHolder;
import com.gartarex.ui.home.viewholder.RecoveryHolder;

import java.util.List;

/**
 * 顾客list 人员业绩
 */
public class SeeMoreAdapter extends RecyclerView.Adapter<ViewHolder> {
    public Context context;
    public List<CustomerListBean> datas;
    public LayoutInflater inflater;
    /**
     * The three view types: a customer row, the see-more row and the collapse row. getItemViewType
     * produces only these values, so onCreateViewHolder never reaches its null return.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SEE_MORE = 1;
    public static final int TYPE_HIDE = 2;
    /**
     * Expanded state, shared by the count and the type logic. It starts false, so each new adapter
     * begins collapsed.
     */
    public boolean open = false;

    public SeeMoreAdapter(Context context, List<CustomerListBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = data;
    }

    /**
     * The see-more and collapse rows use their own holder classes and layouts, while customer rows
     * use the plain ViewHolder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SEE_MORE) {

            ViewHolder holder = LookMoreHolder.createViewHolder(context, parent, R.layout.view_look_more);

            return holder;
        } else if (viewType == TYPE_HIDE) {

            ViewHolder holder = RecoveryHolder.createViewHolder(context, parent, R.layout.view_push);
            return holder;
        } else if (viewType == TYPE_NORMAL) {
            return ViewHolder.createViewHolder(context, parent, R.layout.item_yeji_personnel_leaf_leaf);
        }
        return null;
    }

    /**
     * Normal rows index datas by adapter position. This works because normal positions are always
     * below datas.size(): the extra row comes last when open, or sits at position 2 when
     * collapsed.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int itemType = getItemViewType(position);

        if (itemType == TYPE_NORMAL) {

            TextView tvStaffName = (TextView) holder.getView(R.id.tv_staff_name);

            RecyclerView recyclerViewLeafLeafLeaf = holder.getView(R.id.recyclerView_leaf_leaf_leaf);

            tvStaffName.setText(datas.get(position).getName());


            // The commodity sublist is shown only if it is non-null and non-empty, and is set to
            // GONE otherwise so recycled rows hide old goods.
            List<CommodityDtosBean> commodityListBeans = datas.get(position).getCommodityDtos();



            //设置第二级
            if (commodityListBeans != null && commodityListBeans.size() > 0) {
                recyclerViewLeafLeafLeaf.setVisibility(View.VISIBLE);
                recyclerViewLeafLeafLeaf.setHasFixedSize(true);
                recyclerViewLeafLeafLeaf.setNestedScrollingEnabled(false);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                // Commodity rows use the item_yeji_personnel_leaf_leaf_leaf layout, with a new
                // adapter on every bind.
                PerformanceByPersonnelLeafLeafAdapter recyclerviewBasicAdapter = new PerformanceByPersonnelLeafLeafAdapter(context, commodityListBeans, R.layout.item_yeji_personnel_leaf_leaf_leaf);
                recyclerViewLeafLeafLeaf.setLayoutManager(linearLayoutManager);
                recyclerViewLeafLeafLeaf.setAdapter(recyclerviewBasicAdapter);

            } else {
                recyclerViewLeafLeafLeaf.setVisibility(View.GONE);
            }


        } else if (itemType == TYPE_SEE_MORE) {
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linear_look_more);
            // The listener is replaced on each bind. Setting open to true and refreshing makes the
            // count datas.size() + 1.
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
                    // Collapsing reverts the count to 3, so the list again shows two customers and
                    // the see-more row.
                    open = false;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * RecyclerView only calls this for positions below getItemCount(), which is 0 for null or
     * empty data, so datas is non-null here. For example, with 5 customers and open false,
     * positions 0 and 1 are customers and 2 is see-more. With open true, positions 0 to 4 are
     * customers and 5 is the collapse row.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas.size() <= 2) {
            return TYPE_NORMAL;
        }

        if (open) {//展开显示全部
            if (position == datas.size()) {//最后一条显示为底部
                return TYPE_HIDE;
            } else {
                return TYPE_NORMAL;
            }
        } else {//默认只显示2条
            if (position == 2) {//第3条显示为底部
                return TYPE_SEE_MORE;
            } else {
                return TYPE_NORMAL;
            }
        }

    }

    /**
     * With 2 or fewer customers, every one is shown and open has no effect. With 5 customers the
     * count is 3 when collapsed and 6 when expanded.
     */
    @Override
    public int getItemCount() {
        if (datas == null || datas.size() == 0) {
            return 0;
        } else {
            if (datas.size() > 2) {
                if (open) {
                    return datas.size() + 1;
                } else {
                    //最多显示2条，还有底部
                    return 3;
                }
            } else {
                return datas.size();
            }
        }
    }

}
