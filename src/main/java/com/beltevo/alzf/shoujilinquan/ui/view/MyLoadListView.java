/*
 * List view that asks for more data when the user stops scrolling at the bottom. onScroll records
 * the index just past the last visible row and the total count, and onScrollStateChanged compares
 * them when scrolling goes idle, then calls the load listener. A footer switches between a loading
 * indicator and an end marker through loadComplete and loadReset. isEnd blocks further load
 * requests while the end marker is shown.
 */
package com.beltevo.alzf.shoujilinquan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import com.beltevo.alzf.shoujilinquan.R;

public class MyLoadListView extends ListView implements AbsListView.OnScrollListener {
    private View footerViewLoading;
    private int lastVisibieItem, totalItemCount;
    private IsloadListener isLoadListener;
    private boolean isEnd = false;
    private float startY = 0;
    private View headView;
    private int mTouchSlop;
    private boolean isScrollUp = false;

    public MyLoadListView(Context context) {
        this(context, null);
    }

    /**
     * Only the one- and two-argument constructors reach initView, so the footer and the scroll
     * listener are attached only when the view is built through them.
     */
    public MyLoadListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public MyLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addHeaderView(View view, Context context) {
        this.headView = view;
    }

    private void initView(Context context) {
        footerViewLoading = LayoutInflater.from(context).inflate
                (R.layout.footer_isload_layout, null, false);
        footerViewLoading.findViewById(R.id.footer_isload_layout).setVisibility(View.VISIBLE);
        this.addFooterView(footerViewLoading);
        this.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: first visible 7 and 3 visible rows give 10, so with a total of 10 the bottom is
        // reached, and once idle onLoad fires if isEnd is false. isLoadListener must be set by
        // then.
        if (totalItemCount == lastVisibieItem && scrollState == SCROLL_STATE_IDLE) {
            if (!isEnd) {
                isLoadListener.onLoad();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisibieItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }


    public interface IsloadListener {
        void onLoad();
    }

    public void setLoadListener(IsloadListener loadListener) {
        this.isLoadListener = loadListener;
    }


    /**
     * Sets isEnd so no more load requests are sent until loadReset, and swaps the loading footer
     * for the end marker.
     */
    public void loadComplete() {
        isEnd = true;
        footerViewLoading.findViewById(R.id.footer_isload_layout).setVisibility(View.GONE);
        footerViewLoading.findViewById(R.id.end).setVisibility(View.VISIBLE);
    }

    public void loadReset() {
        if (isEnd) {
            isEnd = false;
            footerViewLoading.findViewById(R.id.footer_isload_layout).setVisibility(View.VISIBLE);
            footerViewLoading.findViewById(R.id.end).setVisibility(View.GONE);
        }
    }

}
