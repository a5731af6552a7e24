/*
 * Shows the chosen string as centred single-line text. A tap builds a fresh white ListView in a
 * focusable popup as wide as this view and anchored below it. Picking a row sets the text, closes
 * the popup and reports the position to the optional listener. Items are copied into this view's
 * own list, so later changes to the caller's list do not appear.
 */
package com.beltevo.alzf.shoujilinquan.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter button: shows the chosen item, and a tap drops down a list of the items below it.
 * Picking one shows it and tells the listener its position.
 */
public class XCDropDownListView extends TextView {
    /**
     * This is the view's own copy; reported positions index into it.
     */
    private final List<String> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * The popup from the latest tap; each tap replaces it, and the row handler dismisses whichever
     * was shown last.
     */
    private PopupWindow popupWindow;

    public XCDropDownListView(Context context) {
        this(context, null);
    }

    public XCDropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    /**
     * Replaces the items; the first one is shown until the user picks another.
     */
    public void setItemsData(List<String> data) {
        items.clear();
        items.addAll(data);
        // An empty list leaves the previous text showing.
        if (!items.isEmpty()) {
            setText(items.get(0));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void showList() {
        // With no items, a tap opens nothing.
        if (items.isEmpty()) {
            return;
        }
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setText(items.get(position));
                popupWindow.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // getWidth makes the drop-down as wide as this view. true makes it focusable, so back
        // closes it.
        popupWindow = new PopupWindow(listView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background lets outside touches close the drop-down.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(this);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
