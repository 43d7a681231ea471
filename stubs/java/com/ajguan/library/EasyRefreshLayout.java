// Stand-in for EasyRefreshLayout (library not served): an androidx SwipeRefreshLayout that also reports pull-up at the bottom as load-more.
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-down refresh is SwipeRefreshLayout's own. An upward drag while the content (the last
 * child) cannot scroll further down calls onLoadMore once; loadMoreComplete() allows the next.
 */
public class EasyRefreshLayout extends SwipeRefreshLayout {

    public interface EasyEvent {
        void onRefreshing();

        void onLoadMore();
    }

    private final int touchSlop;
    private EasyEvent event;
    private float downY;
    private boolean loadingMore;

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addEasyEvent(EasyEvent event) {
        this.event = event;
        setOnRefreshListener(event::onRefreshing);
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && downY - ev.getY() > touchSlop && event != null && !loadingMore && !isRefreshing()) {
            View content = getChildAt(getChildCount() - 1);
            if (content != null && !content.canScrollVertically(1)) {
                loadingMore = true;
                event.onLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
