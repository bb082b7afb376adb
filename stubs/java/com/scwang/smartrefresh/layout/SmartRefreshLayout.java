// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves.
// Wraps its content view: pulling down at the top of the content reveals the header and refreshes,
// pulling up at the end (or scrolling a RecyclerView to its end) reveals the footer and loads more.
// Children from XML: [header,] content[, footer]; a missing header or footer is built in code.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, PULLING = 1, REFRESHING = 2, LOADING = 3;

    private View header, content, footer;
    private TextView footerText;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean footerFollowWhenNoMoreData;
    private boolean noMoreData;

    private int state = IDLE;
    private float offset;
    private float downY;
    private boolean pullingUp;
    private final int touchSlop;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        if (count == 1) {
            content = getChildAt(0);
        } else if (count >= 2) {
            header = getChildAt(0);
            content = getChildAt(1);
            if (count >= 3) {
                footer = getChildAt(2);
            }
        }
        float dp = getResources().getDisplayMetrics().density;
        // A missing header becomes a plain spinner and a missing footer a line of text, whereas
        // the library fills these slots with its own animated default header and footer.
        if (header == null) {
            FrameLayout box = new FrameLayout(getContext());
            ProgressBar spinner = new ProgressBar(getContext());
            box.addView(spinner, new FrameLayout.LayoutParams((int) (32 * dp), (int) (32 * dp), Gravity.CENTER));
            header = box;
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (60 * dp)));
        }
        if (footer == null) {
            footerText = new TextView(getContext());
            footerText.setGravity(Gravity.CENTER);
            footer = footerText;
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * dp)));
        }
        if (content instanceof RecyclerView) {
            // Auto load-more: reaching the end of the list while scrolling down loads the next page.
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadMore && state == IDLE && canLoadMore()
                            && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
        updateFooterText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                LayoutParams lp = child.getLayoutParams();
                int h = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY), h);
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && content != null) {
            height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        // The header waits above the top edge and the footer below the bottom edge; the offset
        // moves them in.
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        applyOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state == REFRESHING || state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A pull down starts only when a refresh listener is set, so without one the
                // header never shows; the library lets the pull and the refresh run anyway and
                // closes the header on its own after a delay.
                if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
                    pullingUp = false;
                    state = PULLING;
                    downY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && canPullUp() && !content.canScrollVertically(1)) {
                    pullingUp = true;
                    state = PULLING;
                    downY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != PULLING) {
            return state == REFRESHING || state == LOADING;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger distance, so the pull feels damped.
                float dy = (ev.getY() - downY) / 2;
                float limit = 2.5f * threshold(pullingUp ? footer : header);
                float value = pullingUp ? Math.max(-limit, Math.min(0, dy)) : Math.min(limit, Math.max(0, dy));
                setOffset(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                state = IDLE;
                if (!pullingUp && offset >= threshold(header) && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (pullingUp && -offset >= threshold(footer) && canLoadMore()
                        && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore();
                } else {
                    animateOffset(0);
                }
                return true;
        }
        return true;
    }

    /** How far the content must be pulled to trigger: the view's height, at least 48dp. */
    private float threshold(View view) {
        return Math.max(view.getHeight(), 48 * getResources().getDisplayMetrics().density);
    }

    private void startRefresh() {
        state = REFRESHING;
        animateOffset(header.getHeight());
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        updateFooterText();
        animateOffset(-footer.getHeight());
        loadMoreListener.onLoadMore(this);
    }

    private boolean canLoadMore() {
        if (!enableLoadMore || noMoreData || loadMoreListener == null || content == null) {
            return false;
        }
        // Content that does not fill the layout can scroll neither way.
        return loadMoreWhenContentNotFull || content.canScrollVertically(-1) || content.canScrollVertically(1);
    }

    private boolean canPullUp() {
        // With no more data the footer may still follow the pull, showing that nothing is left.
        return canLoadMore() || (enableLoadMore && noMoreData && footerFollowWhenNoMoreData);
    }

    private void updateFooterText() {
        if (footerText != null) {
            footerText.setText(noMoreData ? "没有更多数据了" : state == LOADING ? "正在加载..." : "上拉加载更多");
        }
    }

    private void animateOffset(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> setOffset((float) a.getAnimatedValue()));
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        applyOffset(value);
    }

    private void applyOffset(float value) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        footerFollowWhenNoMoreData = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a listener turns load-more on, unless setEnableLoadMore decided it before. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            animateOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            animateOffset(0);
        }
        updateFooterText();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateFooterText();
        return this;
    }
}
