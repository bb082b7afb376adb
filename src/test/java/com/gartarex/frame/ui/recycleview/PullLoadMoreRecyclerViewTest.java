/*
 * Builds a PullLoadMoreRecyclerView around a SwipeRefreshLayout and a RecyclerView with a paged
 * adapter, and plays the host: its listener resets the adapter on refresh and logs which page
 * load-more asks for. Tests feed pages through addDataSource and check the reported states, the
 * footer and the log. A full page advances the next page number. Scrolling to the bottom asks once
 * while a page is pending. An empty page ends paging with a no-more footer, and a failed page
 * leaves the number so the same page is asked for again.
 */
package com.gartarex.frame.ui.recycleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartarex.R;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A paged list wired as the screens wire it: pull to refresh, load more at the bottom, states. */
@RunWith(RobolectricTestRunner.class)
public class PullLoadMoreRecyclerViewTest {

    /**
     * A minimal adapter that binds each string to text1 of a stock row layout.
     */
    static class RowAdapter extends RecyclerviewBasicPageAdapterTwo<String> {
        RowAdapter(Context context, PullLoadMoreRecyclerView view, DataStateListener listener) {
            super(context, android.R.layout.simple_list_item_1, view, listener);
        }

        @Override
        public void convert(ViewHolder holder, String info, int position) {
            ((TextView) holder.getView(android.R.id.text1)).setText(info);
        }
    }

    private Activity activity;
    private PullLoadMoreRecyclerView pull;
    private SwipeRefreshLayout swipe;
    private RecyclerView recycler;
    private RowAdapter adapter;
    /**
     * Every state the adapter reports, in order. firstPageReportsItsState pairs them with results:
     * 1 for code -1000, 3 for code -1, 2 for an empty success, 4 for rows.
     */
    private final List<Integer> states = new ArrayList<>();
    /** what the host was asked: "refresh" or "more:" + the page it requests */
    private final List<String> asked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        pull = new PullLoadMoreRecyclerView(activity, null);
        swipe = new SwipeRefreshLayout(activity);
        recycler = new RecyclerView(activity);
        swipe.addView(recycler, new ViewGroup.LayoutParams(-1, -1));
        pull.addView(swipe, new ViewGroup.LayoutParams(-1, -1));
        activity.setContentView(pull);

        pull.init(recycler, swipe);
        adapter = new RowAdapter(activity, pull, states::add);
        pull.setAdapterTwo(adapter);
        pull.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting here is the host's part of a refresh; after pullDown the test expects
                // page 1 and no footer.
                adapter.reset();
                asked.add("refresh");
            }

            @Override
            public void onLoadMore() {
                // getPage at this moment is the page being requested: 2 after the first page of 20
                // rows, 3 after the second.
                asked.add("more:" + adapter.getPage());
            }
        });
    }

    private static List<String> rows(int from, int count) {
        List<String> rows = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            rows.add("row " + i);
        }
        return rows;
    }

    private static InfoResult ok(List<String> rows) {
        return new InfoResult<>(true, rows, 1, "");
    }

    /**
     * A Robolectric test gets no layout pass on its own. Measuring and laying out at 320x480 gives
     * the recycler a size, so rows are bound and a scroll can reach the end.
     */
    private void layout() {
        pull.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        pull.layout(0, 0, 320, 480);
    }

    private void scrollToBottom() {
        layout();
        // This distance is far beyond any list here, so the scroll stops at the last row. The
        // second layout lets the view settle at the new position before the checks.
        recycler.scrollBy(0, 100000);
        layout();
    }

    private void pullDown() throws Exception {
        // the SwipeRefreshLayout's gesture ends in its listener; call that listener
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // This turns on the spinner a real pull shows, so the later isRefreshing() false proves
        // that the new first page stopped it.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }

    @Test
    public void pagesLoadAtTheBottomUntilAnEmptyPageAndAPullStartsOver() throws Exception {
        adapter.addDataSource(rows(0, 20), ok(rows(0, 20)));
        // The first page of 20 rows reports state 4 once.
        assertEquals(Arrays.asList(4), states);

        scrollToBottom();
        // Reaching the bottom of page 1 asks for page 2.
        assertEquals(Arrays.asList("more:2"), asked);
        assertTrue(adapter.isShowFooter());
        scrollToBottom();
        // A second bottom scroll while page 2 is still pending adds nothing to the log.
        assertEquals("no second request while one runs", 1, asked.size());

        adapter.addDataSource(rows(20, 20), ok(rows(20, 20)));
        assertEquals(40, adapter.getDataSource().size());
        scrollToBottom();
        assertEquals(Arrays.asList("more:2", "more:3"), asked);

        adapter.addDataSource(new ArrayList<String>(), ok(new ArrayList<String>()));
        // After an empty page the footer is in state 3, and its text reads no_more_data.
        assertEquals(3, pull.getFooterState());
        scrollToBottom();
        assertEquals("nothing more after the end", 2, asked.size());
        TextView footer = recycler.findViewById(R.id.loadMoreText);
        assertEquals(activity.getString(R.string.no_more_data), footer.getText().toString());

        pullDown();
        // The refresh is the third log entry, after the two load-more requests.
        assertEquals("refresh", asked.get(2));
        assertEquals(1, adapter.getPage());
        assertFalse(adapter.isShowFooter());
        // The refresh's first page replaces the 40 old rows: the size is 20, starting at row 100.
        adapter.addDataSource(rows(100, 20), ok(rows(100, 20)));
        assertFalse(swipe.isRefreshing());
        assertEquals("row 100", adapter.getDataSource().get(0));
        assertEquals(20, adapter.getDataSource().size());
        scrollToBottom();
        assertEquals("more:2", asked.get(3));
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        adapter.addDataSource(rows(0, 20), ok(rows(0, 20)));
        scrollToBottom();
        // A failed page keeps the 20 rows, and the next bottom scroll asks for page 2 again.
        adapter.addDataSource(null, new InfoResult<>(false, null, -1, "timeout"));
        assertEquals(20, adapter.getDataSource().size());
        scrollToBottom();
        assertEquals(Arrays.asList("more:2", "more:2"), asked);
    }

    @Test
    public void firstPageReportsItsState() {
        adapter.addDataSource(null, new InfoResult<>(false, null, -1000, "no network"));
        adapter.addDataSource(null, new InfoResult<>(false, null, -1, "error"));
        adapter.addDataSource(new ArrayList<String>(), ok(new ArrayList<String>()));
        adapter.addDataSource(rows(0, 3), ok(rows(0, 3)));
        assertEquals(Arrays.asList(1, 3, 2, 4), states);
        // An item count of 3 means no footer row is counted next to the three rows.
        assertEquals(3, adapter.getItemCount());
    }
}
