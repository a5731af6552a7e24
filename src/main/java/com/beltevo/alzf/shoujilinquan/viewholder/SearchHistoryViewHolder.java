/*
 * Shows one search history string in the row's text view.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;

import java.util.List;

public class SearchHistoryViewHolder extends BaseViewHolder<String> {
    private TextView textView;

    public SearchHistoryViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        textView = (TextView) itemView.findViewById(R.id.tv_text);
    }

    @Override
    public void setData(List<String> data, int position) {
        // The string is shown as stored, with no trimming or empty check.
        textView.setText(data.get(position));
    }
}
