/*
 * Presents sections to a ListView as one flat run of rows, giving each section a header row
 * followed by its items. Subclasses supply section counts and views. The final ListView methods
 * convert a flat position into a section and an in-section index by walking the sections in order.
 * Every lookup repeats that walk, so its cost grows with the number of sections.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltevo.alzf.shoujilinquan.ui.view.PinnedHeaderListView;

/**
 * Flattens sections into list rows: each section is one header row followed by its items.
 * Subclasses work in (section, position-in-section) terms.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {
    /**
     * Both values must stay below getViewTypeCount(), which is 2, because ListView takes view
     * types in that range.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;
        // Each section adds one extra row for its header, so a section with zero items still takes
        // one row. For example, sections of 2 and 3 items give 3 + 4 = 7 rows.
        for (int i = 0; i < getSectionCount(); i++) {
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // Header rows have no item, so getItem returns null and getItemId returns -1 for them.
        return isSectionHeader(position) ? null : getItem(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final long getItemId(int position) {
        return isSectionHeader(position) ? -1 : getItemId(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        if (isSectionHeader(position)) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, getPositionInSectionForPosition(position), convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are disabled, so the ListView does not treat them as clickable items.
        return !isSectionHeader(position);
    }

    @Override
    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) == -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            // With sections of 2 and 3 items, section 0 covers positions 0 to 2 and section 1
            // covers 3 to 6. Position 4 returns 1.
            if (position < end) {
                return i;
            }
            start = end;
        }
        // A position past the last row falls back to section 0.
        return 0;
    }

    /**
     * Index of the row inside its section, or -1 for the section's header row.
     */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position < end) {
                // The subtraction of start and 1 skips the header. Position 3 gives 3 - 3 - 1 =
                // -1, the header of section 1, and position 5 gives 1.
                return position - start - 1;
            }
            start = end;
        }
        // A position past the last row returns -1, so isSectionHeader treats it as a header.
        return -1;
    }
}
