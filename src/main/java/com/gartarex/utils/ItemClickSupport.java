/*
 * Adds whole-row click and long-click handling to a RecyclerView without changes to its adapter.
 * addTo keeps one instance per RecyclerView. Its constructor registers a child-attach listener, so
 * each row attached later gets the shared listeners, and each setter also covers the rows that are
 * already attached. The position is looked up at click time with getChildAdapterPosition, so a
 * recycled row reports the position it currently shows.
 */
package com.gartarex.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Whole-row click and long-click listeners for a RecyclerView. addTo returns the same instance for
 * the same RecyclerView, so both listeners can be set by separate calls. The listeners find the
 * RecyclerView as the row's parent, so the map holds no strong reference to its key.
 */
public class ItemClickSupport {
    /**
     * Weak keys let an entry vanish once its RecyclerView is garbage-collected.
     */
    private static final Map<RecyclerView, ItemClickSupport> SUPPORTS = new WeakHashMap<RecyclerView, ItemClickSupport>();

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private final WeakReference<RecyclerView> recyclerViewRef;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast relies on the row being a direct child of the RecyclerView, which holds for
            // every view reached through attach. NO_POSITION, which is reported while a row is
            // being removed or the adapter is changing, is ignored.
            RecyclerView recyclerView = (RecyclerView) v.getParent();
            int position = recyclerView.getChildAdapterPosition(v);
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private final View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            RecyclerView recyclerView = (RecyclerView) v.getParent();
            int position = recyclerView.getChildAdapterPosition(v);
            // The short-circuit returns false, which leaves the long press unconsumed, whenever no
            // listener is set or the position is unknown. The listener is then never called.
            return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && onItemLongClickListener.onItemLongClicked(recyclerView, position, v);
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        recyclerViewRef = new WeakReference<RecyclerView>(recyclerView);
        // This listener is never removed. A recycled row that attaches again keeps the listeners
        // it already has, and on click it still resolves its new position.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                attach(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = SUPPORTS.get(view);
        if (support == null) {
            support = new ItemClickSupport(view);
            SUPPORTS.put(view, support);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        // Without this pass, rows that were already on screen before the listener was set would
        // get no click handler until they were re-attached. Setting null leaves the old handlers
        // in place, and those handlers then do nothing.
        attachToChildren();
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        attachToChildren();
        return this;
    }

    private void attach(View view) {
        // A row whose root already handles clicks (set by its adapter) keeps them.
        if (onItemClickListener != null && !view.hasOnClickListeners()) {
            view.setOnClickListener(onClickListener);
        }
        // Unlike the click listener, this one replaces any long-click listener the adapter put on
        // the row root.
        if (onItemLongClickListener != null) {
            view.setOnLongClickListener(onLongClickListener);
        }
    }

    private void attachToChildren() {
        RecyclerView recyclerView = recyclerViewRef.get();
        // Once the RecyclerView has been collected there are no rows to update.
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            attach(recyclerView.getChildAt(i));
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }
}
