// Stand-in for SmartRefreshLayout 1.1 (not served at a usable version): a layout holding its content child and a
// refresh header (made by the default creator, shown only while refreshing). A refresh starts by autoRefresh or by
// pulling down while the content is at its top; a load-more by pulling up while the content is at its end (when
// enabled). Each reaches its listener; finishRefresh/finishLoadMore end it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static DefaultRefreshHeaderCreator defaultHeaderCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private int state = STATE_NONE;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (defaultHeaderCreator != null) {
            header = defaultHeaderCreator.createRefreshHeader(context, this);
            header.getView().setVisibility(View.GONE);
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        defaultHeaderCreator = creator;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /**
     * The library's setOnLoadMoreListener also turns load-more on unless setEnableLoadMore was
     * called first; this stub leaves load-more off until setEnableLoadMore(true).
     */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Starts a refresh after the delay; false when a refresh or load-more is already running. */
    public boolean autoRefresh(int delayed) {
        if (state != STATE_NONE) return false;
        handler.postDelayed(this::startRefresh, delayed);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The library's no-argument finishRefresh keeps the refresh shown for a short minimum time
        // counted from its start; this stub ends it at once.
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(() -> {
            if (state != STATE_REFRESHING) return;
            state = STATE_NONE;
            if (header != null) {
                int shown = header.onFinish(this, true);
                handler.postDelayed(() -> {
                    // The library slides the header back with an animation; this stub only hides
                    // the header once the finished state has been shown.
                    if (state == STATE_NONE) header.getView().setVisibility(View.GONE);
                }, shown);
            }
        }, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(() -> {
            if (state == STATE_LOADING) state = STATE_NONE;
        }, delayed);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return pullDirection(event.getY() - downY) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int direction = pullDirection(event.getY() - downY);
                if (direction > 0) {
                    // Any release past the touch slop refreshes here; the library needs the header
                    // dragged past its trigger height, and it moves the header with the finger.
                    startRefresh();
                } else if (direction < 0) {
                    startLoadMore();
                }
                return true;
        }
        return true;
    }

    /** 1 for a pull down at the content's top, -1 for a pull up at its end (if enabled), else 0. */
    private int pullDirection(float dy) {
        View content = getContent();
        if (state != STATE_NONE) return 0;
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) return 1;
        if (dy < -touchSlop && enableLoadMore && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) return child;
        }
        return null;
    }

    private void startRefresh() {
        if (state != STATE_NONE) return;
        state = STATE_REFRESHING;
        if (header != null) {
            header.getView().setVisibility(View.VISIBLE);
            header.onStartAnimator(this, header.getView().getHeight(), header.getView().getHeight());
        }
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (state != STATE_NONE) return;
        state = STATE_LOADING;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }
}
