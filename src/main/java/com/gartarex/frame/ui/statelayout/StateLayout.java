/*
 * Overlays state views on the layout's own children: each show method builds its view on first
 * use, adds it above the children and records it in stateViews, then show() sets visibility by
 * membership in that list. Anything not in the list counts as content, whether it came from XML or
 * a later addView. The two retry views pass a tap to OnViewRefreshListener.refreshClick.
 */
package com.gartarex.frame.ui.statelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gartarex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either its children from the layout (the content) or one of the loading, empty, error
 * and no-network views, which it builds in code. Error and no-network offer a retry.
 */
public class StateLayout extends FrameLayout {

    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;
    /**
     * Tells state views from content in show(); only add() puts views in it.
     */
    private final List<View> stateViews = new ArrayList<View>();
    private OnViewRefreshListener refreshListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(OnViewRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void showContentView() {
        show(null);
    }

    public void showLoadingView() {
        if (loadingView == null) {
            LinearLayout box = box();
            box.addView(new ProgressBar(getContext()));
            box.addView(text(getContext().getString(R.string.load_text)));
            loadingView = add(box);
        }
        show(loadingView);
    }

    public void showEmptyView() {
        if (emptyView == null) {
            emptyView = add(message("暂无数据", false));
        }
        show(emptyView);
    }

    public void showErrorView() {
        if (errorView == null) {
            errorView = add(message("加载失败，点击重试", true));
        }
        show(errorView);
    }

    public void showNoNetworkView() {
        if (noNetworkView == null) {
            noNetworkView = add(message("网络连接失败，点击重试", true));
        }
        show(noNetworkView);
    }

    /**
     * Makes one state view visible, or the content when it is null.
     */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: with content C and a loading view L, showEmptyView adds E and show(E) hides
            // C and L; show(null) then shows C and hides L and E.
            boolean visible = stateViews.contains(child) ? child == state : state == null;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private View message(String text, boolean retry) {
        LinearLayout box = box();
        box.addView(text(text));
        if (retry) {
            // The whole full-size box takes the tap, not just its text.
            box.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (refreshListener != null) {
                        refreshListener.refreshClick();
                    }
                }
            });
        }
        return box;
    }

    private LinearLayout box() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.WHITE);
        return box;
    }

    private TextView text(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.DKGRAY);
        // setTextSize(float) is in sp; the padding below is in raw pixels.
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 24, 0, 24);
        return tv;
    }

    private View add(View view) {
        // Added last, so it is drawn above the content and covers the whole layout.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateViews.add(view);
        return view;
    }

    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }
}
