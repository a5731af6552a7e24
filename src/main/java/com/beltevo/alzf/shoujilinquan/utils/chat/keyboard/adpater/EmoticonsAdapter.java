/*
 * Each cell is a bare ImageView kept in a ViewHolder. getView passes the item, the holder and
 * whether the position is the trailing extra cell to the display listener.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat.keyboard.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.beltevo.alzf.shoujilinquan.utils.chat.keyboard.interfaces.EmoticonDisplayListener;

import java.util.List;

/**
 * Grid adapter for one page of emoticons followed by a delete key; the display listener draws
 * each cell.
 */
public class EmoticonsAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> data;
    private EmoticonDisplayListener<T> displayListener;

    public EmoticonsAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnDisPlayListener(EmoticonDisplayListener<T> displayListener) {
        this.displayListener = displayListener;
    }

    @Override
    public int getCount() {
        // One cell more than the data: with 20 items the count is 21, and position 20 is the
        // delete key.
        return data.size() + 1;
    }

    /** Null for the delete key. */
    @Override
    public T getItem(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            viewHolder.iv_emoticon = new ImageView(context);
            // The ImageView is the whole cell, so rootView and iv_emoticon point at the same view.
            viewHolder.rootView = viewHolder.iv_emoticon;
            convertView = viewHolder.rootView;
            // The holder is kept on the view's tag, so a recycled view skips building a new one.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Without a listener, cells are returned blank.
        if (displayListener != null) {
            displayListener.onBindView(position, parent, viewHolder, getItem(position), position == data.size());
        }
        return convertView;
    }

    public static class ViewHolder {
        public View rootView;
        public ImageView iv_emoticon;
    }
}
