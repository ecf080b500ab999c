/*
 * Stand-in for PullToRefreshLayout (com.jwenfeng.library.pulltorefresh; not served by any registry
 * reached here), written from the app's calls: holds one child; a vertical drag that starts while
 * the child is scrolled to its top and pulls down calls refresh(), one that starts at its bottom and
 * pulls up calls loadMore() when load-more is allowed. finishRefresh/finishLoadMore end them.
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {
    private BaseRefreshListener listener;
    private boolean canLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View child = getChildAt(0);
                if (dy > touchSlop && (child == null || !child.canScrollVertically(-1))) {
                    return true;
                }
                if (dy < -touchSlop && canLoadMore && (child == null || !child.canScrollVertically(1))) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Nothing moves and no header or footer is drawn, since the gesture is judged only on
        // release, while the library drags its content and shows a refresh header or load-more
        // footer until finishRefresh or finishLoadMore.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop) {
                pullDown();
            } else if (dy < -touchSlop) {
                pullUp();
            }
        }
        return true;
    }

    private void pullDown() {
        if (!refreshing && listener != null) {
            refreshing = true;
            listener.refresh();
        }
    }

    private void pullUp() {
        if (canLoadMore && !loadingMore && listener != null) {
            loadingMore = true;
            listener.loadMore();
        }
    }
}
