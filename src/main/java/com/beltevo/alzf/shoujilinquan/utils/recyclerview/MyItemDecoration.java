/*
 * getItemOffsets reserves the gap below each row and onDraw fills the same gap; both use isLast to
 * skip the final adapter item.
 */
package com.beltevo.alzf.shoujilinquan.utils.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider of the given height (px) and colour resource below every row but the last.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int colorRes;
    private final Paint paint = new Paint();

    public MyItemDecoration(int height, int colorRes) {
        this.height = height;
        this.colorRes = colorRes;
    }

    private boolean isLast(View view, RecyclerView parent) {
        // Compares the child's adapter position with the last index, so the last row of the whole
        // adapter, not of the screen, gets no divider.
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The colour resource is resolved on each draw through the RecyclerView's context.
        paint.setColor(ContextCompat.getColor(parent.getContext(), colorRes));
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                // Starting below the bottom margin keeps the bar inside the reserved gap: a child
                // ending at 100 px with no margin and a height of 2 gets a bar from 100 to 102.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + height, paint);
            }
        }
    }
}
