/*
 * A plain ListView for the chat messages; both constructors only pass through, so it behaves as
 * ListView does.
 */
package com.beltevo.alzf.shoujilinquan.ui.view.chat.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The chat screen's message list.
 */
public class DropDownListView extends ListView {

    public DropDownListView(Context context) {
        super(context);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
