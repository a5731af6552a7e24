/*
 * Keeps a list and lets subclasses choose the row layout and the holder class. On creation the
 * adapter gives each holder a callback that redraws the whole list. On every bind it copies the
 * current click listeners into the holder and passes the whole list and position to setData.
 * Binding and click handling are therefore left to BaseViewHolder subclasses.
 */
package com.beltevo.alzf.shoujilinquan.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** RecyclerView adapter over a list: subclasses name the row layout and make the holder. */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Kept by reference. Changes show only after notifyDataSetChanged, which setData does not
     * call.
     */
    protected List<T> dataList;
    /** One view type for the whole list, handed to getLayout and getHolder. */
    protected int viewType;
    /** The RecyclerView's context, set before getHolder is called. */
    protected Context context;
    /**
     * These listeners are copied into a holder on each bind. A listener set later reaches existing
     * rows the next time they are bound.
     */
    private BaseViewHolder.OnViewClickListener onViewClickListener;
    private BaseViewHolder.OnViewLongClickListener onViewLongClickListener;

    public BaseRVAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public abstract int getLayout(int viewType);

    public abstract BaseViewHolder getHolder(View v, int viewType);

    public void setData(List<T> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickListener(BaseViewHolder.OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public void setOnViewLongClickListener(BaseViewHolder.OnViewLongClickListener onViewLongClickListener) {
        this.onViewLongClickListener = onViewLongClickListener;
    }

    /**
     * Every position returns the same type, 0 unless a subclass assigns viewType, so all rows
     * share one layout and holder class.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is set here, before getHolder, so subclasses can use it while building
        // holders.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(getLayout(viewType), parent, false);
        BaseViewHolder holder = getHolder(v, viewType);
        // A holder can call notifyChange after it edits the data itself, and the whole list
        // redraws.
        holder.setNotifyChange(new BaseViewHolder.NotifyChange() {
            @Override
            public void notifyChange() {
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setOnViewClickListener(onViewClickListener);
        holder.setOnViewLongClickListener(onViewLongClickListener);
        // The whole list and the position are passed, so the holder picks its item and can also
        // read its neighbours.
        holder.setData(dataList, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }
}
