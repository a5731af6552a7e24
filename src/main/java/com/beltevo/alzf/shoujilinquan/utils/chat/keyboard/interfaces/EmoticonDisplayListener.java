/*
 * Callback that binds an item, or the delete button when isDelBtn is true, into an
 * EmoticonsAdapter view holder at a position.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat.keyboard.interfaces;

import android.view.ViewGroup;

import com.beltevo.alzf.shoujilinquan.utils.chat.keyboard.adpater.EmoticonsAdapter;

public interface EmoticonDisplayListener<T> {
    void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, T t, boolean isDelBtn);
}
