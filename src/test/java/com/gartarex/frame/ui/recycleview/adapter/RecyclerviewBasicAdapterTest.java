/*
 * Checks the unpaged RecyclerviewBasicAdapter's setDataSource: each result either replaces the
 * shown list or keeps it, and the DataStateListener receives a state number. With nothing shown,
 * the outcomes map to 1 for code -1000, 3 for code -1, 2 for an empty success and 4 for rows. Once
 * rows are shown, a failure keeps them and reports nothing, and an empty success reports 2.
 * setDataSource2 is checked to show the rows passed with a failed result, and a null listener is
 * accepted.
 */
package com.gartarex.frame.ui.recycleview.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The unpaged list's results and the states its host shows for them. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerviewBasicAdapterTest {

    static class RowAdapter extends RecyclerviewBasicAdapter<String> {
        RowAdapter(Context context, List<String> data, DataStateListener listener) {
            super(context, data, android.R.layout.simple_list_item_1, listener);
        }

        @Override
        public void convert(ViewHolder holder, String item, int position) {
        }
    }

    private final List<Integer> states = new ArrayList<>();
    /**
     * JUnit builds a new test-class instance for each test, so every test starts with an empty
     * list and an empty state log.
     */
    private final RowAdapter adapter = new RowAdapter(RuntimeEnvironment.getApplication(), new ArrayList<String>(), states::add);

    @Test
    public void emptyListReportsEveryOutcome() {
        adapter.setDataSource(null, new InfoResult<>(false, null, -1000, "no network"));
        adapter.setDataSource(null, new InfoResult<>(false, null, -1, "error"));
        adapter.setDataSource(null, new InfoResult<>(true, null, 1, ""));
        assertEquals(0, adapter.getItemCount());
        List<String> rows = Arrays.asList("a", "b");
        adapter.setDataSource(rows, new InfoResult<>(true, rows, 1, ""));
        assertEquals(Arrays.asList(1, 3, 2, 4), states);
        // assertSame shows that the adapter holds the passed list object itself.
        assertSame(rows, adapter.getDataSource());
    }

    @Test
    public void shownRowsAreReplacedBySuccessAndKeptOnFailure() {
        List<String> first = Arrays.asList("a", "b");
        adapter.setDataSource(first, new InfoResult<>(true, first, 1, ""));
        List<String> second = Arrays.asList("c");
        adapter.setDataSource(second, new InfoResult<>(true, second, 1, ""));
        adapter.setDataSource(null, new InfoResult<>(false, null, -1, "error"));
        // The failure after shown rows adds no state, so only the two 4s from the two successes
        // are logged.
        assertEquals("content stays shown", Arrays.asList(4, 4), states);
        assertSame(second, adapter.getDataSource());
        // An empty success after shown rows reports 2, the same as on an empty list.
        adapter.setDataSource(new ArrayList<String>(), new InfoResult<>(true, null, 1, ""));
        assertEquals(Arrays.asList(4, 4, 2), states);
    }

    @Test
    public void adapterWithoutListenerTakesResults() {
        // Both the list and the listener are null here, and setDataSource still takes the rows:
        // the item count becomes 1.
        RowAdapter quiet = new RowAdapter(RuntimeEnvironment.getApplication(), null, null);
        List<String> rows = Arrays.asList("a");
        quiet.setDataSource(rows, new InfoResult<>(true, rows, 1, ""));
        assertEquals(1, quiet.getItemCount());
        // setDataSource2 shows the rows a failed result carries, too
        quiet.setDataSource2(Arrays.asList("x", "y"), new InfoResult<>(false, null, -1, "error"));
        assertEquals(2, quiet.getItemCount());
    }
}
