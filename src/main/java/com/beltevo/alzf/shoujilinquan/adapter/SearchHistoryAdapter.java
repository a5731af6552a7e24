/*
 * Adapts the list of search-history strings for a RecyclerView. Every entry uses the
 * item_text_search layout and is bound by a SearchHistoryViewHolder. These are the two hooks the
 * base adapter requires.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseRVAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.viewholder.SearchHistoryViewHolder;

import java.util.List;

/**
 * 描述:搜索历史RecyclerView的Adapter
 */

public class SearchHistoryAdapter extends BaseRVAdapter<String> {
    public SearchHistoryAdapter(List<String> dataList) {
        super(dataList);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_text_search;
    }

    @Override
    public BaseViewHolder getHolder(View v, int viewType) {
        // viewType is passed through unchanged. The layout above does not depend on it.
        return new SearchHistoryViewHolder(v, viewType);
    }
}
