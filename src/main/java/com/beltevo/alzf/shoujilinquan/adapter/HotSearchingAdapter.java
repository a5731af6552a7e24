/*
 * Shows a list of strings as tappable tags in a RecyclerView and reports taps to one optional
 * listener. Each holder sets its click handler once, when it is created. The handler reads the
 * listener field only at tap time, so a listener set after rows exist still receives their taps.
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
 * Hot search terms as tappable tags; the listener gets the tapped position.
 */
public class HotSearchingAdapter extends RecyclerView.Adapter<HotSearchingAdapter.ViewHolder> {
    /**
     * Kept by reference, so changes to the caller's list appear only after the caller notifies the
     * adapter.
     */
    private List<String> hotList;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; until then, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public HotSearchingAdapter(List<String> hotList, Context context) {
        this.hotList = hotList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is a single TextView, the same tag used by the search history.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_hot.setText(hotList.get(position));
    }

    @Override
    public int getItemCount() {
        return hotList.size();
    }

    /**
     * Non-static so the click handler can read the adapter's current onItemClickListener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hot;

        public ViewHolder(TextView itemView) {
            super(itemView);
            tv_hot = itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // getLayoutPosition is read at tap time, so the position matches the row
                        // as drawn even after the holder has been recycled for another item.
                        onItemClickListener.setOnItemClickListener(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position);
    }
}
