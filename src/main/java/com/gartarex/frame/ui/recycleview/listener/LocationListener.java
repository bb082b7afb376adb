package com.gartarex.frame.ui.recycleview.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll callback forwarded by PullLoadMoreRecyclerView.
 */
public interface LocationListener {
    void onLocation(RecyclerView recyclerView, int dx, int dy);
}
