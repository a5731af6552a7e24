/* Stand-in for the SmartRefreshLayout library (not served): the refresh layout as listeners see it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Colours (resource ids) for the header and footer backgrounds. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
