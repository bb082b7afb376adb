package com.gartarex.frame.ui.recycleview.listener;

import android.view.View;

/**
 * A view inside a row (or dialog) was clicked; the host tells the views apart by id.
 */
public interface OptListener {
    void onOptClick(View view, Object value);
}
