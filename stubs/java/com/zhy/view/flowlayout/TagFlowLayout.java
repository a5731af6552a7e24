/* Stand-in for the zhy FlowLayout library (not served): a FlowLayout whose tags come from a
 * TagAdapter. The tags handle their own clicks; no caller uses tag selection. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
