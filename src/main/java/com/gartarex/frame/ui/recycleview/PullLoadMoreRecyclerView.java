/*
 * Drives paging for a RecyclerView inside a SwipeRefreshLayout. A pull-down calls refresh, which
 * resets the paging flags and asks the listener for the first page; scrolling down to the last
 * item calls onBottom, which shows the adapter's footer and asks for the next page. isRefresh and
 * isLoadMore allow one load at a time, so the host must end each load: refreshFinish after a
 * refresh, setMoreData or setNoMoreData after a page. init must run before setAdapterTwo, which
 * uses the stored RecyclerView.
 */
package com.gartarex.frame.ui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.listener.LocationListener;

/**
 * Pull-to-refresh plus load-more on reaching the bottom. It wraps the SwipeRefreshLayout and the
 * RecyclerView that the layout nests inside it; the host binds both and hands them to init.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerviewBasicPageAdapterTwo adapterTwo;
    private PullLoadMoreListener pullLoadMoreListener;
    private LocationListener locationListener;

    // 1加载中 2加载失败 3没有更多数据
    private int footerState = 1;
    /**
     * Once false, onBottom asks for no more pages until reset or setMoreData sets it again.
     */
    private boolean hasMore = true;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void init(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // A layout manager set earlier is kept; isAtBottom recognises only LinearLayoutManager and
        // its subclasses.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (locationListener != null) {
                    locationListener.onLocation(rv, dx, dy);
                }
                // Only downward scrolls count, so moving back up near the end does not start a
                // load.
                if (dy > 0 && isAtBottom()) {
                    onBottom();
                }
            }
        });
    }

    private boolean isAtBottom() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || recyclerView.getAdapter() == null) {
            return false;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        // Example: with 20 items (positions 0 to 19), seeing position 19 gives 19 >= 19, so the
        // list is at its bottom.
        return last >= recyclerView.getAdapter().getItemCount() - 1;
    }

    /**
     * Bottom reached: asks for the next page unless a load runs or the end was reported.
     */
    private void onBottom() {
        if (isRefresh || isLoadMore || !hasMore || footerState == 3
                || adapterTwo == null || pullLoadMoreListener == null) {
            return;
        }
        // Set before the listener is called so scroll events during the request return early.
        isLoadMore = true;
        adapterTwo.setLoadMore();
        loadMore();
        pullLoadMoreListener.onLoadMore();
    }

    /**
     * Pull down: the paging state starts over and the host reloads its first page.
     */
    private void refresh() {
        if (pullLoadMoreListener == null) {
            // With no listener nothing will reload, so the spinner is stopped at once.
            refreshFinish();
            return;
        }
        // reset clears isLoadMore, so an unfinished page load does not block after a refresh;
        // isRefresh then blocks onBottom until refreshFinish.
        reset();
        isRefresh = true;
        pullLoadMoreListener.onRefresh();
    }

    /**
     * Shows the adapter's footer in the view's footer state.
     */
    public void loadMore() {
        if (adapterTwo != null) {
            adapterTwo.setFooterState(footerState);
            adapterTwo.setShowFooter(true);
            adapterTwo.notifyDataSetChanged();
        }
    }

    /**
     * Clears the end-of-list state and hides the footer, before a new first page.
     */
    public void reset() {
        // Back to state 1 with the footer hidden, so the next bottom reached shows a loading
        // footer.
        footerState = 1;
        hasMore = true;
        isLoadMore = false;
        if (adapterTwo != null) {
            adapterTwo.setFooterState(1);
            adapterTwo.setShowFooter(false);
            adapterTwo.notifyDataSetChanged();
        }
    }

    public void refreshFinish() {
        isRefresh = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A later page has arrived (or failed): loading may go on.
     */
    public void setMoreData() {
        isLoadMore = false;
        // footerState is left as it is, so a state 3 set through setFooterState still blocks
        // onBottom.
        hasMore = true;
    }

    public void setNoMoreData() {
        isLoadMore = false;
        hasMore = false;
    }

    public void setAdapterTwo(RecyclerviewBasicPageAdapterTwo adapter) {
        this.adapterTwo = adapter;
        // recyclerView is null until init has run.
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
    }

    public void setPushRefreshing(boolean pushRefreshing) {
        // Lets the host mark a page load as running or finished by hand; true blocks onBottom like
        // a load in progress.
        this.isLoadMore = pushRefreshing;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.pullLoadMoreListener = listener;
    }

    public PullLoadMoreListener getPullLoadMoreListener() {
        return pullLoadMoreListener;
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
