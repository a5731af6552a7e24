/*
 * Draws the category names in a RecyclerView and tracks one highlighted row by index. Row taps go
 * to an optional listener with the tapped position and its name, but a tap does not change the
 * highlight by itself. The listener, or other code, must call setDefSelect to move it.
 * setDefSelect redraws every row, so the previously highlighted row turns grey again.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;

import java.util.List;

/**
 * Left column of the category screen: one name per row, the selected row shown on white in the
 * primary colour, the others on grey.
 */
public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.ViewHolder> {
    private Context context;
    private List<String> lefts;
    private OnItemListener onItemListener;
    /**
     * -1 matches no position because positions start at 0, so no row is highlighted until
     * setDefSelect is called.
     */
    private int defItem = -1;

    public LeftAdapter(Context context, List<String> lefts) {
        this.context = context;
        this.lefts = lefts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_left.setText(lefts.get(position));
        // Both branches set text and background colour, because a recycled holder keeps the
        // colours of the row it showed before. For example, with defItem 2, only row 2 gets white
        // and the primary colour.
        if (position == defItem) {
            holder.tv_left.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tv_left.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_left.setTextColor(context.getResources().getColor(R.color.text_3));
            holder.tv_left.setBackgroundColor(context.getResources().getColor(R.color.backgroundGray));
        }
    }

    @Override
    public int getItemCount() {
        return lefts.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_left;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_left = (TextView) itemView.findViewById(R.id.tv_left);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        // The name is looked up in lefts with the same layout position, so the
                        // listener gets a matching pair, for example (3, lefts.get(3)).
                        onItemListener.onClick(v, getLayoutPosition(), lefts.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Marks the row drawn as selected and redraws the list.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        // A full redraw is needed because two rows change at once: the old selected row and the
        // new one.
        notifyDataSetChanged();
    }

    public interface OnItemListener {
        void onClick(View v, int pos, String projectc);
    }
}
