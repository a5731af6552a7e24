/*
 * Binds one row of a BaseRVAdapter and turns taps and long presses on the whole row into position
 * callbacks. The adapter supplies the listeners and the redraw callback on each create and bind,
 * and subclasses supply setData. The holder registers itself as the row's click and long-click
 * handler in its constructor.
 */
package com.beltevo.alzf.shoujilinquan.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/** Row holder for BaseRVAdapter: binds one item of the list and reports clicks on the row. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Taken from the row view unless setContext replaces it.
     */
    protected Context context;
    protected int viewType;
    /** Set by the adapter: redraws the list after a holder changed the data itself. */
    protected NotifyChange notifyChange;
    private OnViewClickListener onViewClickListener;
    private OnViewLongClickListener onViewLongClickListener;

    public BaseViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        context = itemView.getContext();
        // The holder handles both events itself and forwards them only if a listener is set at
        // that moment.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public abstract void setData(List<T> data, int position);

    public void setContext(Context context) {
        this.context = context;
    }

    public void setNotifyChange(NotifyChange notifyChange) {
        this.notifyChange = notifyChange;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public void setOnViewLongClickListener(OnViewLongClickListener onViewLongClickListener) {
        this.onViewLongClickListener = onViewLongClickListener;
    }

    @Override
    public void onClick(View view) {
        if (onViewClickListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was removed and
            // layout has not yet run, so listeners may see -1.
            onViewClickListener.onViewClick(view, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false when no listener is set leaves the long press unconsumed, so the system
        // may treat it as a normal click.
        if (onViewLongClickListener == null) {
            return false;
        }
        onViewLongClickListener.onViewLongClick(view, getAdapterPosition());
        // Returning true consumes the long press, so a click is not also delivered for it.
        return true;
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }

    public interface NotifyChange {
        void notifyChange();
    }

    public interface OnViewLongClickListener {
        void onViewLongClick(View view, int position);
    }
}
