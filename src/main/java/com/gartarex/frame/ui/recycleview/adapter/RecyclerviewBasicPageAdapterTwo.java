/*
 * Shows a page-numbered list in a RecyclerView with an optional header row first and an optional
 * footer row last, binding data rows through the subclass's convert. getItemViewType derives each
 * row's type from isShowHeader and isShowFooter, so a data index is the adapter position minus one
 * while a header shows. The footer row renders footerState: 1 loading, 2 failed and tappable to
 * retry through the PullLoadMoreRecyclerView, 3 all loaded. addDataSource and addDataSourceTwo
 * turn each fetched page into row changes, PullLoadMoreRecyclerView refresh and footer calls, and
 * DataStateListener codes, while the caller keeps page in step through setLoadMore and resetPage.
 */
package com.gartarex.frame.ui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.viewholder.FooterHolder;
import com.gartarex.frame.ui.recycleview.adapter.viewholder.HeaderHolder;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.LocationListener;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerviewBasicPageAdapterTwo<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * 接口回调
     */
    private MyColickListener myColickListener;
    /**
     * These three values are what getItemViewType returns and what onCreateViewHolder and
     * onBindViewHolder switch on.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public boolean isShowFooter = false;//底部默认不显示
    public boolean isShowHeader = false;//头部默认不显示

    /**
     * Assigned in onCreateViewHolder; binding reads footer views from the holder argument instead
     * of these fields.
     */
    private FooterHolder footerHolder;
    private HeaderHolder headerHolder;

    /**
     * Hears the new footer state when a load-more result comes back empty.
     */
    public FooterStateListener footerStateListener;
    /**
     * footer
     */
    private int footerState = 1;//0刚开始什么也不显示1加载中刷新点击2加载失败点击刷新3加载完成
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

    /**
     * This constructor leaves pMRecyclerView null, and addDataSource, addDataSourceTwo, the footer
     * retry click and setShowFooter(true) all call it.
     */
    public RecyclerviewBasicPageAdapterTwo(Context context, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public PullLoadMoreRecyclerView pMRecyclerView;

    /**
     * 数据改变通知点击
     */
    public DataStateListener dataStateListener;

    public RecyclerviewBasicPageAdapterTwo(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.pMRecyclerView = pMRecyclerView;
        this.dataStateListener = dataStateListener;
    }

    public RecyclerviewBasicPageAdapterTwo(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener, LocationListener locationListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.pMRecyclerView = pMRecyclerView;
        this.dataStateListener = dataStateListener;
        this.locationListener = locationListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each request gets a new header or footer holder. The fields keep the latest one created.
        if (viewType == TYPE_HEADER) {
            headerHolder = HeaderHolder.createViewHolder(context, parent, R.layout.header_layout);
            return headerHolder;
        } else if (viewType == TYPE_FOOTER) {
            footerHolder = FooterHolder.createViewHolder(context, parent, R.layout.footer_layout);
            return footerHolder;
        } else if (viewType == TYPE_NORMAL) {
            return ViewHolder.createViewHolder(context, parent, layoutId);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);

        if (type == TYPE_FOOTER) {
            // The footer views come from the holder argument.
            TextView loadMoreText = holder.getView(R.id.loadMoreText);
            ProgressBar loadMoreProgressBar = holder.getView(R.id.loadMoreProgressBar);
            LinearLayout loadMoreLayout = holder.getView(R.id.loadMoreLayout);

            // State 0 matches no branch, so the footer keeps whatever visibility and text the
            // layout or an earlier bind left on the reused holder.
            if (footerState == 1) {
                loadMoreLayout.setVisibility(View.VISIBLE);
                loadMoreProgressBar.setVisibility(View.VISIBLE);
                loadMoreText.setText(R.string.load_more_going);
            } else
                //加载失败
                if (footerState == 2) {
                    loadMoreLayout.setVisibility(View.VISIBLE);
                    loadMoreProgressBar.setVisibility(View.GONE);
                    loadMoreText.setText(R.string.load_more_failure);
                    // Retry sets the view's footer state back to 1, marks it as push-refreshing,
                    // calls its load-more listener's onLoadMore and then its loadMore, in that
                    // order.
                    loadMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pMRecyclerView.setFooterState(1);
                            pMRecyclerView.setPushRefreshing(true);
                            pMRecyclerView.getPullLoadMoreListener().onLoadMore();
                            pMRecyclerView.loadMore();
                        }
                    });
                } else
                    //加载完全部，isOtherType时隐藏
                    if (footerState == 3) {
                        // The text is set even while hidden, so if the layout is shown again it
                        // carries the no-more-data text.
                        if (isOtherType) {
                            loadMoreProgressBar.setVisibility(View.GONE);
                            loadMoreText.setText(R.string.no_more_data);
                            loadMoreLayout.setVisibility(View.GONE);
                        } else {
                            loadMoreLayout.setVisibility(View.VISIBLE);
                            loadMoreProgressBar.setVisibility(View.GONE);
                            loadMoreText.setText(R.string.no_more_data);
                        }
                    }
        }
        if (type == TYPE_NORMAL) {
            // Example: 5 data rows with header and footer give 7 items; positions 1 to 5 map to
            // data 0 to 4, while positions 0 and 6 never reach this branch.
            int dataPosition = isShowHeader ? position - 1 : position;
            if (datas != null && datas.size() > 0) {
                if (dataPosition >= 0 && dataPosition < datas.size()) {
                    convert(holder, datas.get(dataPosition), dataPosition);
                }
            }
        }
    }

    /**
     * 显示头部时第0项为头部类型
     * 显示底部时最后一项为底部类型
     * 其他为正常的item类型
     *
     * @param position
     */
    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with both shown and no data the count is 2, position 0
        // is the header and 1 the footer; with only a footer and no data, position 0 is the
        // footer.
        int dataItemCount = getItemCount() - 1;
        if (position == 0 && isShowHeader) {
            return TYPE_HEADER;
        }
        if (dataItemCount == position && isShowFooter) {
            return TYPE_FOOTER;
        } else {
            //设置正常的item
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the data rows plus one for each shown header or footer row; a null list counts as
        // 0.
        int begin = datas != null ? datas.size() : 0;
        if (isShowFooter) {
            begin++;
        }
        if (isShowHeader) {
            begin++;
        }
        return begin;
    }


    /**
     * 设置数据的方法
     *
     * @param datas
     */
    public final void addDataSource(List<T> datas, InfoResult infoResult) {
        // On page 1 the pull-to-refresh indicator is stopped before the result is examined.
        if (getPage() == 1) {
            pMRecyclerView.refreshFinish();
            // First load into an empty or null list: state -1000 reports 1, a page with rows
            // reports 4 and fills the list, a successful empty page reports 2, and other failures
            // report 3. The list is created only when rows arrive.
            if (this.datas == null || this.datas.size() == 0) {
                if (infoResult.getState() == -1000) {
                    notifyDataState(1);//链接状态错误
                } else if (infoResult.isSuccess()) {
                    if (datas != null && datas.size() > 0) {
                        if (dataStateListener != null) {
                            dataStateListener.onDataState(4);//有数据
                        }
                        if (this.datas == null) {
                            this.datas = new ArrayList<T>();
                        }
                        this.datas.addAll(datas);
                        notifyDataSetChanged();
                    } else {
                        notifyDataState(2);//没数据
                    }
                } else {
                    notifyDataState(3);//请求失败
                }
            } else {
                // A refresh over existing rows replaces them on success, and an empty success
                // clears them and reports 2; a failure other than -1000 keeps the old rows and
                // reports nothing.
                if (infoResult.getState() == -1000) {
                    notifyDataState(1);//链接状态错误
                } else if (infoResult.isSuccess()) {
                    if (datas != null && datas.size() > 0) {
                        this.datas.clear();
                        this.datas.addAll(datas);
                        notifyDataSetChanged();
                    } else {
                        this.datas.clear();
                        notifyDataSetChanged();
                        notifyDataState(2);//没数据
                    }
                }
            }
        } else {
            // Load-more results are ignored while the view's footer state is 3, so once the end is
            // reached only a page-1 refresh brings new rows; setMoreData runs before the result is
            // checked.
            if (pMRecyclerView.getFooterState() != 3) {
                pMRecyclerView.setMoreData();
                if (infoResult.isSuccess()) {
                    if (datas == null || datas.size() == 0) {
                        // End of data: the view's footer state and this adapter's footerState both
                        // become 3, the footer row redraws, a toast shows and the footer listener
                        // hears 3.
                        pMRecyclerView.setFooterState(3);
                        pMRecyclerView.setNoMoreData();//已经没有多余的数据了
                        footerState = 3;
                        notifyDataSetChanged();
                        showToast(context.getString(R.string.no_more_data));
                        if (this.footerStateListener != null) {
                            this.footerStateListener.footerListener(footerState);
                        }
                    } else {
                        this.datas.addAll(datas);
                        notifyDataSetChanged();
                    }
                } else {
                    // A failure rolls page back by one, so the next setLoadMore requests the same
                    // page again, e.g. a failed page 4 returns page to 3.
                    this.page--;
                    notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Sends a state code only when a listener is set.
     */
    private void notifyDataState(int state) {
        if (dataStateListener != null) {
            dataStateListener.onDataState(state);
        }
    }

    /**
     * 不区分页数，直接追加数据
     */
    public final void addDataSourceTwo(List<T> datas, InfoResult infoResult) {
        // Unlike addDataSource, this ignores page and the footer-state guard, so each successful
        // call with rows appends; an empty successful result ends paging the same way.
        pMRecyclerView.refreshFinish();
        pMRecyclerView.setMoreData();
        if (infoResult.isSuccess()) {
            if (datas == null || datas.size() == 0) {
                pMRecyclerView.setFooterState(3);
                pMRecyclerView.setNoMoreData();//已经没有多余的数据了
                footerState = 3;
                notifyDataSetChanged();
                showToast(context.getString(R.string.no_more_data));
                if (this.footerStateListener != null) {
                    this.footerStateListener.footerListener(footerState);
                }
            } else {
                this.datas.addAll(datas);
                notifyDataSetChanged();
            }
        } else {
            this.page--;
            notifyDataSetChanged();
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
        // The new row goes after the last one and is notified at the old size, e.g. 4 rows
        // notifies an insertion at 4.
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
        // indexOf compares with equals, so the first equal element is removed; an element not
        // found changes nothing.
        int po = datas.indexOf(info);
        if (po < 0) {
            return;
        }
        datas.remove(po);
        notifyItemRemoved(po);
    }

    public void notifyItem(int po) {
        // The payload marks a partial change; RecyclerView's default payload overload forwards to
        // onBindViewHolder, so the row is bound again.
        notifyItemChanged(po, "itemPayload");
    }

    public void moveItemMove(int fromPo, int toPo) {
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        // Swaps two entries, then replays it as moves: fromPo 1, toPo 4 moves row 1 to 4, shifting
        // rows 2 to 4 up by one, then moves the row now at 3, the old row 4, to 1. Adjacent rows
        // need only the first move; both indexes must lie inside datas.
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
                // Example: 10 rows plus 5 new ones notifies an insertion of 5 rows at 10.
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
        // Drops n entries at index m one at a time, each shift bringing the next into m; e.g. m 2,
        // n 3 removes old entries 2, 3 and 4, and m plus n beyond the size makes remove throw.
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
        // One Toast is reused, so a new message replaces the text of the one showing.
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
        // The list is kept by reference, so the adapter's add and remove methods change the
        // caller's list; null gives a count of only the header and footer rows.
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

    public boolean isShowFooter() {
        return isShowFooter;
    }

    public void setShowFooter(boolean showfooter) {
        // This changes getItemCount and getItemViewType, and the rows are notified.
        isShowFooter = showfooter;
        notifyDataSetChanged();
        //滚动到底部
        if (showfooter) {
            // Scrolling goes through pMRecyclerView, so this needs a constructor that stored one.
            pMRecyclerView.getRecyclerView().scrollToPosition(getItemCount());
        }
    }

    public boolean isShowHeader() {
        return isShowHeader;
    }

    public void setShowHeader(boolean showheader) {
        // Only the flag changes here; the header row appears or disappears at the next notify
        // call, such as from setDataSource or addDataSource.
        isShowHeader = showheader;
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * 0刚开始什么也不显示1加载中刷新点击2加载失败点击刷新3加载完成
     */
    public void setFooterState(int footerState) {
        // Only the field changes; the footer row shows the new state when it is next bound, e.g.
        // after a notifyDataSetChanged.
        this.footerState = footerState;
    }

    public void setMyColickListener(MyColickListener myColickListener) {
        this.myColickListener = myColickListener;
    }

    public interface MyColickListener {
        void myOnClick(View view);
    }

    /**
     * With true, a state-3 footer hides its layout instead of showing the no-more-data text.
     */
    public void setOtherType(boolean OtherType) {
        isOtherType = OtherType;
    }

    public interface FooterStateListener {
        void footerListener(int state);
    }

    public FooterStateListener getFooterStateListener() {
        return footerStateListener;
    }

    public void setFooterStateListener(FooterStateListener footerStateListener) {
        this.footerStateListener = footerStateListener;
    }
}
