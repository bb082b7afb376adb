/*
 * Drives a banner whose pages are FunctionModel groups, each rendered as a five-column grid of
 * function icons. onBindView builds a new FunItemBannerAdapter per page over that page's
 * FunctionIconListBean list and passes this adapter as its listener. onOptClick then forwards icon
 * taps up to the OptListener given to the three-argument constructor. updateData replaces the
 * banner's list and redraws the pages.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.FunctionIconListBean;
import com.gartarex.bean.FunctionModel;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class FunAdapter extends BannerAdapter<FunctionModel, ViewHolder> implements OptListener {
    private Context context;
    private OptListener optListener;

    public FunAdapter(Context context, List<FunctionModel> datas) {
        super(datas);
        this.context = context;
    }

    public FunAdapter(Context context, List<FunctionModel> datas, OptListener listener) {
        super(datas);
        this.context = context;
        optListener = listener;
    }

    /**
     * The list is emptied and refilled in place, and notifyDataSetChanged then makes the banner
     * rebind its pages.
     */
    public void updateData(List<FunctionModel> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(context, parent, R.layout.item_fun);
    }

    @Override
    public void onBindView(ViewHolder holder, FunctionModel data, int position, int size) {
        List<FunctionIconListBean> lists = data.getFunctionIconListBeans();
        FunItemBannerAdapter adapter1 = new FunItemBannerAdapter(context, lists, R.layout.item_item_fun, this);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // Pages are recycled, so the divider is added only when none exists; otherwise each rebind
        // would stack another decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerGridItemDecoration(context));
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter1);
    }

    @Override
    public void onOptClick(View view, Object object) {
        int viewId = view.getId();
        // Only taps on linear_item_banner are forwarded, with the object cast to
        // FunctionIconListBean; other view ids are ignored.
        if (viewId == R.id.linear_item_banner) {
            FunctionIconListBean bean = (FunctionIconListBean) object;
            optListener.onOptClick(view, bean);
        }
    }
}
