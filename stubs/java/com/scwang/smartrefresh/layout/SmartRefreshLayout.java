/* Stand-in for the SmartRefreshLayout library (not served): a FrameLayout around the content whose
 * header (top) and footer (bottom) show while refreshing/loading. A pull down at the top of the
 * content, or autoRefresh(), refreshes; a pull up at its bottom, or autoLoadMore(), loads more. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header != null || footer != null) {
            return;
        }
        // A header/footer given in the layout XML wins over the default creators.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            }
        }
        if (header == null && sHeaderCreator != null) {
            header = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView((View) header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (footer == null && sFooterCreator != null) {
            footer = sFooterCreator.createRefreshFooter(getContext(), this);
            addView((View) footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        applyColors();
        showHeader(refreshing);
        showFooter(loading);
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        primaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        applyColors();
        return this;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Starts a refresh as a pull down would; false while a refresh or load is running. */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        showHeader(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts a load-more as a pull up would; false while a refresh or load is running. */
    public boolean autoLoadMore() {
        if (refreshing || loading) {
            return false;
        }
        loading = true;
        showFooter(true);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    /** The stand-in shows no failed state, so a failed refresh closes like a finished one. */
    public void finishRefresh(boolean success) {
        finishRefresh(0);
    }

    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                showHeader(false);
            }
        }, delayed);
    }

    public void finishLoadMore() {
        finishLoadMore(0);
    }

    /**
     * Success is ignored here as in finishRefresh(boolean), so no failed state is shown as the
     * library would.
     */
    public void finishLoadMore(boolean success) {
        finishLoadMore(0);
    }

    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                showFooter(false);
            }
        }, delayed);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pullDirection(ev.getY() - downY) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int direction = pullDirection(ev.getY() - downY);
            if (direction > 0) {
                autoRefresh();
            } else if (direction < 0) {
                autoLoadMore();
            }
        }
        return true;
    }

    /** 1 for a pull down with the content at its top, -1 for a pull up at its bottom, else 0. */
    private int pullDirection(float dy) {
        View content = null;
        for (int i = 0; i < getChildCount() && content == null; i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                content = child;
            }
        }
        // A pull shorter than 60dp does nothing. The content never follows the finger as it does
        // in the library; only the end of the gesture is judged.
        if (content == null || Math.abs(dy) < 60 * getResources().getDisplayMetrics().density) {
            return 0;
        }
        if (dy > 0 && !content.canScrollVertically(-1)) {
            return 1;
        }
        return dy < 0 && !content.canScrollVertically(1) ? -1 : 0;
    }

    private void applyColors() {
        if (primaryColors == null) {
            return;
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (footer != null) {
            footer.setPrimaryColors(primaryColors);
        }
    }

    /**
     * An idle header or footer is GONE here, while the library keeps it laid out and moves it in
     * and out with the content.
     */
    private void showHeader(boolean show) {
        if (header != null) {
            ((View) header).setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void showFooter(boolean show) {
        if (footer != null) {
            ((View) footer).setVisibility(show ? VISIBLE : GONE);
        }
    }
}
