/*
 * Presents header views, then the inner adapter's rows, then footer views as one list. Positions
 * are shifted by the header count before they reach the inner adapter. Header and footer positions
 * map to view types offset from 100000 and 200000, so onCreateViewHolder can find the matching
 * view again.
 */
package com.beltevo.alzf.shoujilinquan.utils.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter with fixed header views before its rows and footer views after them.
 * Headers and footers take the full width in a staggered grid.
 */
public class HeaderAndFooterWrapper<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footViews = new ArrayList<>();
    private final RecyclerView.Adapter<VH> innerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter<VH> adapter) {
        innerAdapter = adapter;
    }

    /**
     * Nothing is announced to the RecyclerView here; views added after the list is shown need a
     * notify call from the caller.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public void addFootView(View view) {
        footViews.add(view);
    }

    private boolean isFixed(int position) {
        return position < headerViews.size() || position >= headerViews.size() + innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        if (position < headers) {
            // With 2 headers, 5 rows and 1 footer, position 1 gives 100001, position 4 gives the
            // inner type of row 2, and position 7 gives 200000.
            return TYPE_HEADER + position;
        }
        int inner = innerAdapter.getItemCount();
        if (position >= headers + inner) {
            return TYPE_FOOTER + position - headers - inner;
        }
        // Inner view types must stay below 100000, or they would be taken for headers or footers.
        return innerAdapter.getItemViewType(position - headers);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer types are tested first because they are also at least TYPE_HEADER.
        if (viewType >= TYPE_FOOTER) {
            return new FixedViewHolder(footViews.get(viewType - TYPE_FOOTER));
        }
        if (viewType >= TYPE_HEADER) {
            return new FixedViewHolder(headerViews.get(viewType - TYPE_HEADER));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fixed views already hold their content, so only inner rows are bound.
        if (!isFixed(position)) {
            innerAdapter.onBindViewHolder((VH) holder, position - headerViews.size());
        }
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerAdapter.getItemCount() + footViews.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (holder instanceof FixedViewHolder && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
