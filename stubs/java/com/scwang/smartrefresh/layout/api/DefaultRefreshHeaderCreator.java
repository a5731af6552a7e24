/* Stand-in for the SmartRefreshLayout library (not served): makes the header of a layout that has none. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
