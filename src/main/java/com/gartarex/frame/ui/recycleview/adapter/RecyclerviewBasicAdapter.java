package com.gartarex.frame.ui.recycleview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a list without paging: one row layout, rows bound in convert.
 */
public abstract class RecyclerviewBasicAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;

    protected int layoutId;

    protected List<T> datas;

    /**
     * 数据状态监听，可为空
     */
    public DataStateListener dataStateListener;

    public RecyclerviewBasicAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    public RecyclerviewBasicAdapter(Context context, List<T> datas, int layoutId, DataStateListener listener) {
        this(context, datas, layoutId);
        this.dataStateListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (datas != null && position < datas.size()) {
            convert(holder, datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public List<T> getDataSource() {
        return datas;
    }

    /**
     * Keeps the caller's list itself; null counts as no rows.
     */
    public void setDataSource(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Shows a load result and reports its state, as the paged adapters do for page 1. On an empty
     * list: 1 no network (state -1000), 4 data, 2 empty, 3 failure. With rows shown: 1 no network,
     * a success replaces them (4, or 2 when it is empty: hosts show their loading view before a
     * reload), any other failure keeps them and reports nothing.
     */
    public void setDataSource(List<T> list, InfoResult infoResult) {
        boolean hadRows = getItemCount() > 0;
        if (infoResult.getState() == -1000) {
            report(1);
        } else if (infoResult.isSuccess()) {
            replace(list);
            report(getItemCount() == 0 ? 2 : 4);
        } else if (!hadRows) {
            report(3);
        }
    }

    /**
     * Shows the result's rows, failed or not, without reporting any state.
     */
    public void setDataSource2(List<T> list, InfoResult infoResult) {
        replace(list);
    }

    private void report(int state) {
        if (dataStateListener != null) {
            dataStateListener.onDataState(state);
        }
    }

    private void replace(List<T> list) {
        this.datas = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }
}
