// Stand-in for SmartRefreshLayout 1.x (scwang90, not served here): a layout holding one scrolling child. Pulling down
// while the child is at its top refreshes, pulling up while it is at its bottom loads more (until
// finishLoadMoreWithNoMoreData; a refresh allows loading again); autoRefresh() refreshes as if pulled.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike the library, which shows a refresh header and a load-more footer and lets the content
 * follow the finger, this stub draws neither and moves nothing. Its finish methods only clear the
 * flags that block the next pull.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void autoRefresh() {
        post(this::refresh);
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public boolean isLoading() {
        return loading;
    }

    public void finishLoadMore() {
        loading = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    private void refresh() {
        refreshing = true;
        noMoreData = false;
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE || getChildCount() == 0) return false;
        float dy = e.getY() - downY;
        return dy > touchSlop && !getChildAt(0).canScrollVertically(-1)
                || dy < -touchSlop && !getChildAt(0).canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = e.getY() - downY;
            if (dy > touchSlop && !refreshing && !loading) {
                refresh();
            } else if (dy < -touchSlop && !refreshing && !loading && !noMoreData && loadMoreListener != null) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }
}
