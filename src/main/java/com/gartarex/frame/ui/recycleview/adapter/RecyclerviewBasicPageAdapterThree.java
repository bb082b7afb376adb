/*
 * Holds a page-numbered list of rows for a RecyclerView, binds each row through the subclass's
 * convert, and turns each fetched page into row changes, SmartRefreshLayout indicator calls and
 * DataStateListener codes. The caller keeps page in step: setLoadMore raises it before a load-more
 * request, and reset or resetPage return it to 1 for a refresh. The result then goes to
 * addDataSource, which picks the refresh or load-more path from that page value. The add, remove,
 * move and range methods change datas in place and send matching fine-grained notifications, so
 * rows animate rather than all being redrawn.
 */
package com.gartarex.frame.ui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.LocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply only convert; one layoutId serves every row, because onCreateViewHolder
 * ignores viewType.
 */
public abstract class RecyclerviewBasicPageAdapterThree<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * footer
     */
    private boolean isOtherType = false;

    /**
     * 上下文
     */
    protected Context context;

    /**
     * 布局填充器
     */
    protected LayoutInflater inflater;

    /**
     * 每个Item的布局的id
     */
    protected int layoutId;

    /**
     * 需要显示的东西的集合
     */
    protected List<T> datas = new ArrayList<T>();

    /**
     * 当前最新加载的页数
     */
    public int page = 1;
    /**
     * Toast消息对象
     */
    public Toast toast = null;
    private LocationListener locationListener;
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * With this constructor dataStateListener stays null until the public field is assigned, while
     * addDataSource reports state codes to it.
     */
    public RecyclerviewBasicPageAdapterThree(Context context, int layoutId, SmartRefreshLayout smartRefreshLayout) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * 数据改变通知点击
     */
    public DataStateListener dataStateListener;

    public RecyclerviewBasicPageAdapterThree(Context context, int layoutId, SmartRefreshLayout smartRefreshLayout, DataStateListener dataStateListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.dataStateListener = dataStateListener;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * smartRefreshLayout stays null with this constructor, yet addDataSource calls it on every
     * path, so the public field must be set before data is loaded.
     */
    public RecyclerviewBasicPageAdapterThree(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener, LocationListener locationListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.dataStateListener = dataStateListener;
        this.locationListener = locationListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binds only positions that index into datas; a null or empty list binds nothing.
        if (datas != null && datas.size() > 0) {
            if (position < datas.size()) {
                convert(holder, datas.get(position), position);
            }
        }
    }


    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * 设置数据的方法
     *
     * @param datas
     */
    public final void addDataSource(List<T> datas, InfoResult infoResult) {
        // Page 1 means a refresh: both indicators are finished and the no-more-data flag is
        // cleared, so a later load-more can fire again.
        if (getPage() == 1) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
            // First load into an empty or null list: state -1000 reports 1, a successful page with
            // rows reports 4 and fills the list, a successful empty page reports 2, and any other
            // failure reports 3.
            if (this.datas == null || this.datas.size() == 0) {
                if (this.datas == null) {
                    this.datas = new ArrayList<T>();
                }
                if (infoResult.getState() == -1000) {
                    dataStateListener.onDataState(1);//链接状态错误
                } else if (infoResult.isSuccess()) {
                    if (datas != null && datas.size() > 0) {
                        if (dataStateListener != null) {
                            dataStateListener.onDataState(4);//有数据
                        }
                        this.datas.addAll(datas);
                        notifyDataSetChanged();
                    } else {
                        dataStateListener.onDataState(2);//没数据
                    }
                } else {
                    dataStateListener.onDataState(3);//请求失败
                }
            } else {
                // A refresh over existing rows replaces them on success, and a successful empty
                // page clears them and reports 2; a failure other than -1000 keeps the old rows
                // and reports nothing.
                if (infoResult.getState() == -1000) {
                    dataStateListener.onDataState(1);//链接状态错误
                } else if (infoResult.isSuccess()) {
                    if (datas != null && datas.size() > 0) {
                        this.datas.clear();
                        this.datas.addAll(datas);
                        notifyDataSetChanged();
                    } else {
                        this.datas.clear();
                        notifyDataSetChanged();
                        dataStateListener.onDataState(2);//没数据
                    }
                }
            }
        } else {
            // Later pages append to the current rows, e.g. page 3 bringing 20 rows onto 40 leaves
            // 60, and the load-more indicator is finished.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
            if (infoResult.isSuccess()) {
                // A successful empty page ends paging: the indicator stops offering load-more and
                // a toast says there is no more data.
                if (datas == null || datas.size() == 0) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    showToast(context.getString(R.string.no_more_data));
                } else {
                    smartRefreshLayout.finishLoadMore();
                    this.datas.addAll(datas);
                    notifyDataSetChanged();
                }
            } else {
                smartRefreshLayout.finishLoadMore();
                // Undoing the setLoadMore increment makes the next load-more ask for the same page
                // again, e.g. a failed page 3 drops page to 2 and the next setLoadMore gives 3
                // once more.
                this.page--;
                notifyDataSetChanged();
            }
        }
    }

    //add remove应该使用updata让界面刷新
    /**
     * 如果涉及到删除添加数据
     * 请使用这个
     * 当remove的时候 notifyItemRemoved(position);
     * 当add的时候 notifyItemInserted(position);
     */
    public void addItem(T info) {
        if (info == null) {
            return;
        }
        if (datas == null) {
            return;
        }
        // Both branches append at the end and notify at the old size, e.g. 4 existing rows gives
        // an insertion at index 4.
        if (datas.size() == 0) {
            datas.add(0, info);
            notifyItemInserted(0);

        } else {
            int length = datas.size();
            datas.add(length, info);
            notifyItemInserted(length);
        }
    }

    public void removeItem(T info) {
        if (info == null) {
            return;
        }
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;

        }
        // indexOf compares with equals, so the first equal element is the one removed; an element
        // not in the list changes nothing.
        int po = datas.indexOf(info);
        if (po < 0) {
            return;
        }
        datas.remove(po);
                notifyItemRemoved(po);
    }

    public void notifyItem(int po) {
        // The non-null payload marks a partial change; since only the two-argument
        // onBindViewHolder is overridden, RecyclerView's default passes it there and convert runs
        // again for that row.
        notifyItemChanged(po, "itemPayload");
    }

    public void moveItemMove(int fromPo, int toPo) {
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        // Swaps the two entries, then replays the swap as moves. Example fromPo 1, toPo 4: the
        // first move shifts rows 2 to 4 up to 1 to 3, then the row now at 3, the old row 4, moves
        // to 1, giving the swapped order. Adjacent rows need only the first move. Both indexes
        // must lie inside datas or get throws.
        T fromT = datas.get(fromPo);
        T toT = datas.get(toPo);
        datas.set(fromPo, toT);
        datas.set(toPo, fromT);
        notifyItemMoved(fromPo, toPo);
        if (Math.abs(toPo - fromPo) > 1) {
            notifyItemMoved(toPo + (fromPo < toPo ? -1 : 1), fromPo);
        }
    }

    public void notifyItemLotSizeChange(int m, int n) {
        notifyItemRangeChanged(m, n);
    }

    public void addLotSizeItem(List<T> infos) {
        if (infos != null && infos.size() > 0) {
            if (datas == null) {
                return;
            }
            if (datas.size() == 0) {
                datas.addAll(infos);
                // Example: 10 existing rows plus 5 new ones notifies an insertion of 5 rows
                // starting at 10.
                notifyItemRangeInserted(0, datas.size());
            } else {
                int tempSize = datas.size();
                datas.addAll(infos);
                notifyItemRangeInserted(tempSize, infos.size());
            }
        }
    }

    public void notifyItemRangeRemove(int m, int n) {
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        // Removes n entries at index m one by one, each removal shifting the next into m; e.g. m
        // 2, n 3 drops the old entries 2, 3 and 4. m plus n must not exceed the size, or remove
        // throws.
        notifyItemRangeRemoved(m, n);
        if (n > 0) {
            if (m >= 0) {
                for (int i = 0; i < n; i++) {
                    datas.remove(m);
                }
            }
        }
    }

    public void reset() {
        this.page = 1;
    }

    /**
     * 显示消息
     *
     * @param content
     */
    public void showToast(String content) {
        // One Toast is reused, so a new message replaces the text of the one showing instead of
        // queueing another.
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

    /**
     * 当前数据记录上拉loadmore
     */
    public void setLoadMore() {
        page++;
    }

    /**
     * 设置数据集合
     *
     * @param infoList
     */
    public void setDataSource(List<T> infoList) {
        // The list is kept by reference, so the add and remove methods change the caller's list;
        // null makes getItemCount return 0 and the add methods return early.
        this.datas = infoList;
        notifyDataSetChanged();
    }

    /**
     * 得到数据集合
     *
     * @return this.datas
     * @see List<T>
     * @see java.util.List<T>
     */
    public List<T> getDataSource() {
        return datas;
    }

    /**
     * @return the page
     */
    public int getPage() {
        return page;
    }

    /**
     * 页数重置为1
     */
    public void resetPage() {
        this.page = 1;
    }

    /**
     * @param page the page to set
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * 绑定Item数据
     *
     * @param holder
     * @param info
     * @param position
     */
    public abstract void convert(ViewHolder holder, T info, int position);

    public interface MyColickListener {
        void myOnClick(View view);
    }


    public interface FooterStateListener {
        void footerListener(int state);
    }


}
