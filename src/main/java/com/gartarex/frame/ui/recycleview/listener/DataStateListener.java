package com.gartarex.frame.ui.recycleview.listener;

/**
 * Outcome of a list load: 1 no network, 2 empty, 3 request failed, 4 has data.
 */
public interface DataStateListener {
    void onDataState(int state);
}
