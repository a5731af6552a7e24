/*
 * Callback that reports a clicked item only by its position.
 */
package com.beltevo.alzf.shoujilinquan.utils;

public interface OnItemClickListener {
    void onItemClick(int position);
}
