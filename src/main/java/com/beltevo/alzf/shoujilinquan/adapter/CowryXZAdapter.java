/*
 * Shows a list of SPXZXZInfo names in a RecyclerView, one item_cowry_xz row each, and lets a
 * caller mark one row as selected. The caller registers an OnItemListener to hear taps and calls
 * setDefSelect to pick the highlighted row. The adapter never changes the selection itself, so a
 * tap only reaches the listener.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.entity.SPXZXZInfo;

import java.util.ArrayList;
import java.util.List;

public class CowryXZAdapter extends RecyclerView.Adapter<CowryXZAdapter.ViewHolder> {
    private OnItemListener onItemListener;
    /**
     * Replaced by the constructor's list reference. getItemCount and the click handler both read
     * that same list directly.
     */
    List<SPXZXZInfo> stringList = new ArrayList<>();

    /**
     * Index of the highlighted row. -1 means none has been chosen yet, and then binding leaves the
     * text color untouched.
     */
    private int defItem=-1;

    public CowryXZAdapter(List<SPXZXZInfo> stringList) {

        this.stringList = stringList;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cowry_xz, parent, false);

        final ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_xz.setText(stringList.get(position).getName());
        // Once a selection exists, the chosen row gets text_select1 and every other bound row gets
        // text_3, so a recycled row loses an old highlight.
        if (defItem != -1) {
            if (defItem == position) {
                holder.tv_xz.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_select1));
            } else {
                holder.tv_xz.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_3));
            }
        }
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_xz;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_xz = (TextView) itemView.findViewById(R.id.tv_xz);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null){
                        // getLayoutPosition is read at tap time, so the listener gets the row's
                        // current index and the matching list element, not the index it had when
                        // the holder was created.
                        onItemListener.onClick(v,getLayoutPosition(),stringList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    public void setOnItemListener(OnItemListener onItemListener){
        this.onItemListener = onItemListener;
    }

    /**
     * Stores the index and rebinds every row through notifyDataSetChanged, so the old and new
     * highlights are both redrawn. For example, setDefSelect(2) colors row 2 and resets the rest.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }


    public interface OnItemListener{
        void onClick(View v,int position,SPXZXZInfo spxzxzInfo);
    }
}
