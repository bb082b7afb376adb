/*
 * Folding list of projects with their quantities. Up to five projects are all shown. Past five,
 * the list shows either the first five plus a "see more" row, or every project plus a "collapse"
 * row, depending on the shared open flag. getItemCount and getItemViewType both derive their
 * answers from that flag and the size of datas. Each footer click flips the flag and refreshes the
 * whole adapter, so the count and the types are read again together.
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
import com.gartarex.bean.ProjectBean;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.ui.home.viewholder.LookMoreHolder;
import com.gartarex.ui.home.viewholder.RecoveryHolder;

import java.util.List;

// 项目数量的折叠模式
public class SeeMoreProjectLiangAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Type codes for a data row and the two footer rows; footers only exist when datas has more
     * than five entries.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SEE_MORE = 1;
    public static final int TYPE_HIDE = 2;

    /**
     * Starts false, so a long list first appears folded; only the two footer listeners write it.
     */
    public boolean open = false;

    public LayoutInflater inflater;
    public Context context;
    public List<ProjectBean> datas;


    public SeeMoreProjectLiangAdapter(Context context, List<ProjectBean> datas) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer holders and project rows inflate different layouts, so a recycled holder is
        // always reused for a slot of the same kind.
        if (viewType == TYPE_SEE_MORE) {
            return LookMoreHolder.createViewHolder(context, parent, R.layout.view_look_more);
        } else if (viewType == TYPE_HIDE) {
            return RecoveryHolder.createViewHolder(context, parent, R.layout.view_push);
        } else if (viewType == TYPE_NORMAL) {
            return ViewHolder.createViewHolder(context, parent, R.layout.item_project_shu_liang_leaf);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Asking getItemViewType again means a rebind after a toggle picks up the new layout of
        // slots; normal slots never reach datas.size(), so datas.get stays in range.
        int viewType = getItemViewType(position);
        if ( viewType == TYPE_NORMAL ) {
            TextView tvProName = holder.getView(R.id.tv_project_name);
            TextView tvProPrice = holder.getView(R.id.tv_project_numbers);

            String name = datas.get(position).getName();
            // An empty or null name is shown as a blank string rather than left as whatever text
            // the recycled row held before.
            if (!TextUtils.isEmpty(name)) {
                tvProName.setText(String.valueOf(name));
            } else {
                tvProName.setText("");
            }
            // The quantity is printed after an "x" and two spaces, giving for example "x  3" for a
            // total of 3.
            tvProPrice.setText("x  " + datas.get(position).getTotalNum());

        } else if ( viewType == TYPE_SEE_MORE ){
            LinearLayout llLookMore = holder.getView(R.id.linear_look_more);
            llLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening raises the count to datas.size() + 1; slot 5 becomes the sixth
                    // project and the collapse row moves to the end.
                    open = true;
                    notifyDataSetChanged();
                }
            });

        } else if ( viewType == TYPE_HIDE ) {
            LinearLayout llPush = holder.getView(R.id.linear_push);
            llPush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    open = false;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 7 projects: folded, slot 5 is see more and slot 6 does not exist; unfolded,
        // slots 0 to 6 are projects and slot 7 is the collapse row.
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

        // For exactly five projects there is no footer. For six or more, the folded count is fixed
        // at 6, and the unfolded count is one more than the list size.
        if (datas.size() > 5) {
            return open ? (datas.size() + 1) : 6;
        } else {
            return datas.size();
        }
    }
}
