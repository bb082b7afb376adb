/*
 * Adapts a list of items to a RecyclerView, with an optional header row at position 0 and an
 * optional footer row at the end. The footer shows load-more progress, a failure with
 * tap-to-retry, or the end of the data. Subclasses supply the item layout id and fill each row
 * through convert, which receives the item and its index in the data list. Page results arrive
 * through addDataSource, which branches on operatorTxT: "down" fills or replaces the list and
 * reports a state to the DataStateListener, while any other value appends a page and drives the
 * PullLoadMoreRecyclerView footer. The four-argument constructor must set that view and listener
 * before addDataSource, setShowFooter or a footer retry runs.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据加载Adapter
 */
public abstract class RecyclerviewBasicPageAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
	/**
	 * View type codes that getItemViewType returns and onCreateViewHolder dispatches on.
	 */
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_HEADER = 1;
	public static final int TYPE_FOOTER = 2;

	protected Context context;

	protected LayoutInflater inflater;

	public PullLoadMoreRecyclerView pMRecyclerView;

	/**
	 * 是否显示footer
	 */
	public boolean isShowFooter = false;

	/***
	 * 是否显示header
	 */
	public boolean isShowHeader = false;

	/**
	 * 数据源
	 */
	protected List<T> datas = new ArrayList<T>();

	/**
	 * Layout inflated for every normal row in onCreateViewHolder.
	 */
	protected int layoutId;

	/**
	 * 操作文本：down(下拉刷新)
	 */
	public String operatorTxT="down";

	/**
	 * 更新时间戳
	 */
	public String timestamp = "";

	/**
	 * Toast提示
	 */
	public Toast toast = null;

	/**
	 * 加载数据状态监听
	 */
	public DataStateListener dataStateListener;

	// 1:加载中 2:加载失败 3:没有更多数据
	private int footerState = 1;

	private FooterHolder footerHolder;
	private HeaderHolder headerHolder;

	public RecyclerviewBasicPageAdapter(Context context, int layoutId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
	}


	public RecyclerviewBasicPageAdapter(Context context, int layoutId,
										PullLoadMoreRecyclerView pMRecyclerView,
										DataStateListener dataStateListener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;

		this.pMRecyclerView = pMRecyclerView;
		this.dataStateListener = dataStateListener;
	}



	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_HEADER) {
			// Header and footer holders are kept in fields. The footer bind below first points
			// footerHolder at the holder being bound.
			headerHolder = HeaderHolder.createViewHolder(context, parent, R.layout.header_layout);
			return headerHolder;
		} else if (viewType == TYPE_FOOTER) {
			footerHolder = FooterHolder.createViewHolder(context, parent, R.layout.footer_layout);
			return footerHolder;
		} else if (viewType == TYPE_NORMAL) {
			return ViewHolder.createViewHolder(context, parent, layoutId);
		}
		// Reached only for a view type other than the three constants, which getItemViewType never
		// yields.
		return null;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		if (viewType == TYPE_FOOTER) {//底部加载View
			// Footer states: 1 shows the spinner and loading text, 2 hides the spinner and makes
			// the footer clickable to retry, 3 hides the spinner and shows the end-of-data text.
			footerHolder = (FooterHolder) holder;
			TextView loadMoreText = footerHolder.getView(R.id.loadMoreText);// 加载信息
			ProgressBar loadMoreProgressBar = footerHolder.getView(R.id.loadMoreProgressBar);// 加载进度
			LinearLayout loadMoreLayout = footerHolder.getView(R.id.loadMoreLayout);// 父布局
			if (footerState == 1) {
				loadMoreProgressBar.setVisibility(View.VISIBLE);
				loadMoreText.setText(R.string.load_more_going);
			} else if (footerState == 2) {
				loadMoreProgressBar.setVisibility(View.GONE);
				loadMoreText.setText(R.string.load_more_failure);
				//点击重新加载
				loadMoreLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The retry puts the view back into the loading state, raises its
						// push-refresh flag, asks the page listener for the next page, then calls
						// loadMore.
						pMRecyclerView.setFooterState(1);
						pMRecyclerView.setPushRefreshing(true);
						pMRecyclerView.getPullLoadMoreListener().onLoadMore();
						pMRecyclerView.loadMore();
					}
				});
			} else if (footerState == 3) {
				loadMoreProgressBar.setVisibility(View.GONE);
				loadMoreText.setText(R.string.no_more_data);
			}
			return;
		}
		if (viewType == TYPE_NORMAL) {//普通数据View
			if (datas != null && datas.size() > 0) {
				// The header takes position 0, so with the header shown, adapter position 3 maps
				// to data index 2.
				int dataPosition = isShowHeader ? position - 1 : position;
				if (dataPosition < datas.size()) {//防止数据没有但是angapter没有刷新立即显示NPE
					convert(holder, datas.get(dataPosition), dataPosition);
				}
			}
		}
	}

	public abstract void convert(ViewHolder holder, T t, int position);

	@Override
	public int getItemCount() {
		// Data size plus one for each shown header and footer; 10 items with both shown gives 12.
		int begin = datas != null ? datas.size() : 0;
		if (isShowFooter) {
			begin++;
		}
		if (isShowHeader) {//增加头部的高度
			begin++;
		}
		return begin;
	}

	@Override
	public int getItemViewType(int position) {
		// With 10 items and both extras shown, maxPosition is 11: position 0 is the header, 11 the
		// footer and 1 to 10 normal rows. With no data and only the footer shown, position 0 is
		// the footer.
		int maxPosition = getItemCount() - 1;
		if (position == 0 && isShowHeader) {
			return TYPE_HEADER;
		} else if (maxPosition == position && isShowFooter) {
			return TYPE_FOOTER;
		}
		return TYPE_NORMAL;
	}

	/**
	 * 添加数据源
	 *
	 * @param dataList   结果数据集
	 * @param dataResult 获取的状态
	 */
	public final void addDataSource(List<T> dataList, InfoResult dataResult) {
		// "down" is the default and is restored by reset; setLoadMore switches to "up", which
		// takes the append branch below.
		if(getOperatorTxT().equals("down")) {
			// The refresh indicator is stopped before the result is inspected, whatever the
			// outcome.
			pMRecyclerView.refreshFinish();
			if (datas == null || datas.size() == 0) { // 空
				// State -1000 is checked before success and reported as code 1; the other codes
				// are 2 for no data, 3 for error and 4 for content.
				if (dataResult.getState() == -1000) {
					dataStateListener.onDataState(1);// 无网络
				} else if (dataResult.isSuccess()) {
					if (dataList != null && dataList.size() > 0) {
						dataStateListener.onDataState(4);// 显示数据
						datas.addAll(dataList);
						notifyDataSetChanged();
					} else {
						dataStateListener.onDataState(2);// 无数据
					}
				} else {
					dataStateListener.onDataState(3);// 错误
				}
			} else {
				// When rows are already shown, a failed result that is not -1000 leaves the list
				// as it is and reports nothing. A successful result with a null list clears every
				// row.
				if (dataResult.getState() == -1000) {
					dataStateListener.onDataState(1);// 无网络
				} else if (dataResult.isSuccess()) {
					datas.clear();
					if (dataList != null) {
						datas.addAll(dataList);
					}
					notifyDataSetChanged();
				}
			}
		}else {
			// Footer state 3 on the view means the end was reached, so later pages are ignored
			// until that state changes.
			if (pMRecyclerView.getFooterState() == 3) {
				return;
			}
			// Called before the result is checked. A failed result changes neither the data nor
			// the footer here.
			pMRecyclerView.setMoreData();
			if (dataResult.isSuccess()) {
				if (dataList == null || dataList.size() == 0) {
					pMRecyclerView.setFooterState(3);//滑动到底，没有更多数据
					pMRecyclerView.setNoMoreData();
					// Mirrors the view's end state into the adapter so the next footer bind shows
					// the no-more-data text.
					footerState = 3;
					notifyDataSetChanged();
					showToast(context.getString(R.string.no_more_data));
				}else{
					datas.addAll(dataList);
					notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * 在末尾添加
	 */
	public void addItem(T model) {
		if (null != model && null != datas) {
			// Both branches insert at the current end, which is index 0 for an empty list.
			if (datas.size() == 0) {
				datas.add(0, model);
				notifyItemInserted(0);
			} else {
				int position = datas.size();
				datas.add(position, model);
				notifyItemInserted(position);
			}
		}
	}

	/**
	 * 指定某条删除
	 */
	public void removeItem(T model) {
		if (null != model && null != datas && datas.size() != 0) {
			// indexOf matches by equals, and only the first match is removed.
			int position = datas.indexOf(model);
			if (position < 0) {
				return;
			}
			datas.remove(position);
			notifyItemRemoved(position);
		}
	}

	/**
	 * 某个item发生了改变
	 */
	public void notifyItem(int position) {
		notifyItemChanged(position);
	}

	/**
	 * 交换item,触发item动画
	 */
	public void moveItemMove(int fromPosition, int toPosition) {
		if (null == datas) {
			return;
		}
		if (datas.size() == 0) {
			return;
		}
		// Swaps the two items in place; an index outside the list throws from get.
		T fromT = datas.get(fromPosition);
		T toT = datas.get(toPosition);
		datas.set(fromPosition, toT);
		datas.set(toPosition, fromT);
		notifyItemMoved(fromPosition, toPosition);
		if (Math.abs(fromPosition - toPosition) > 1) {
			// For a swap of 1 and 4, the first move shifts old items 2 to 4 up one and leaves the
			// old item 4 at 3. This second move carries it from 3 back to 1.
			notifyItemMoved(fromPosition < toPosition ? toPosition - 1 : toPosition + 1, fromPosition);
		}
	}


	/**
	 * 从位置开始改变item
	 */
	public void notifyItemLotSizeChange(int position, int size) {
		// Marks size rows from position as changed without touching the data.
		notifyItemRangeChanged(position, size);
	}

	/**
	 * 一次添加很多数据
	 */
	public void addLotSizeItem(List<T> list) {
		if (null == list) {
			return;
		}
		if (list.size() <= 0) {
			return;
		}
		if (datas == null) {
			return;
		}
		// Both branches announce an insertion at the old end; 5 existing items plus 3 new gives an
		// insert at 5 with count 3.
		if (datas.size() == 0) {
			datas.addAll(list);
			notifyItemRangeInserted(0, datas.size());
		} else {
			int start = datas.size();
			datas.addAll(list);
			notifyItemRangeInserted(start, list.size());
		}
	}

	/**
	 * 从某段位置开始移除多条数据：范围删除
	 */
	public void notifyItemRangeRemove(int start, int length) {
		if (null == datas) {
			return;
		}
		if (datas.size() == 0) {
			return;
		}
		// The removal is announced before the data changes. Removing at start length times drops
		// indices start to start+length-1; start 2 with length 3 removes 2, 3 and 4.
		notifyItemRangeRemoved(start, length);
		if (length > 0) {
			if (start >= 0) {
				for (int i = 0; i < length; i++) {
					datas.remove(start);
				}
			}
		}
	}

	/**
	 * 重置
	 */
	public void reset() {
		// Returns to refresh mode, so the next addDataSource call replaces the list instead of
		// appending.
		operatorTxT="down";
		timestamp = "";
	}

	/**
	 * 提示
	 */
	public void showToast(String msg) {
		// A single Toast is reused, so a repeated message replaces the text instead of queueing a
		// new toast.
		if (toast == null)
			toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		else
			toast.setText(msg);
		toast.show();
	}

	public void setLoadMore(){
		operatorTxT="up";
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setDataSource(List<T> datas) {
		// The caller's list is kept by reference, so later changes to it reach the adapter
		// directly.
		this.datas = datas;
		notifyDataSetChanged();
	}

	public List<T> getDataSource() {
		return datas;
	}

	public String getOperatorTxT() {
		return operatorTxT;
	}

	public void setOperatorTxT(String operatorTxT) {
		this.operatorTxT = operatorTxT;
	}

	public boolean isShowFooter() {
		return isShowFooter;
	}

	public void setShowFooter(boolean isShowFooter) {
		this.isShowFooter = isShowFooter;
		if (isShowFooter) {
			// Needs pMRecyclerView set; scrolls to the end so the newly counted footer comes into
			// view.
			pMRecyclerView.getRecyclerView().scrollToPosition(getItemCount());
		}
	}

	public boolean isShowHeader() {
		return isShowHeader;
	}

	public void setShowHeader(boolean isShowHeader) {
		this.isShowHeader = isShowHeader;
	}

	public int getFooterState() {
		return footerState;
	}

	public void setFooterState(int footerState) {
		// Takes values 1 to 3 as read in the footer bind and is shown only when the footer is next
		// bound.
		this.footerState = footerState;
	}
}
