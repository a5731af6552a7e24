/*
 * Keeps the header of the section that holds the first visible row drawn over the top of the list.
 * Each scroll callback asks the adapter for that section's header view, then measures and lays it
 * out. If the next row is a section header overlapping it, the callback computes an offset that
 * pushes it up. dispatchDraw paints the header after the rows, using that offset. The list
 * registers itself as its own scroll listener in the constructor.
 */
package com.beltevo.alzf.shoujilinquan.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView over a sectioned adapter that keeps the header of the section at the top drawn over
 * the list; the next section's header pushes it up as it scrolls in.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {
    private PinnedSectionedHeaderAdapter sectionedAdapter;
    /**
     * The pinned view is passed back to the adapter as convertView, so it can be rebound rather
     * than inflated again. Null means nothing is drawn.
     */
    private View header;
    /**
     * Vertical shift of the pinned header, either 0 or negative.
     */
    private int headerOffset;

    public PinnedHeaderListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Adapters without the sectioned interface are accepted but show no pinned header. The old
        // header view is dropped because it came from the previous adapter.
        sectionedAdapter = adapter instanceof PinnedSectionedHeaderAdapter ? (PinnedSectionedHeaderAdapter) adapter : null;
        header = null;
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Nothing is pinned while there are no items or no rows laid out yet.
        if (sectionedAdapter == null || totalItemCount == 0 || getChildCount() == 0) {
            header = null;
            return;
        }
        int section = sectionedAdapter.getSectionForPosition(firstVisibleItem);
        header = sectionedAdapter.getSectionHeaderView(section, header, this);
        // The header is measured to the list's inner width, so it lines up with the rows between
        // the paddings.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        headerOffset = 0;
        // Child 1 is the row just below the first visible one, which is position firstVisibleItem
        // + 1.
        View next = getChildAt(1);
        if (next != null && firstVisibleItem + 1 < totalItemCount
                && sectionedAdapter.isSectionHeader(firstVisibleItem + 1)
                && next.getTop() < header.getMeasuredHeight()) {
            // Example: with a 40 px header and the next header's top at 25 px, the offset is -15.
            // The pinned header slides up 15 px and meets the incoming one.
            headerOffset = next.getTop() - header.getMeasuredHeight();
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (header != null) {
            int saved = canvas.save();
            // The header was laid out at the origin, so it is moved by the padding plus the
            // push-up offset.
            canvas.translate(getPaddingLeft(), getPaddingTop() + headerOffset);
            header.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    /**
     * What the list needs from its adapter to find and draw section headers.
     */
    public interface PinnedSectionedHeaderAdapter {
        boolean isSectionHeader(int position);

        int getSectionForPosition(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);
    }
}
