/* Stand-in for the SmartRefreshLayout library (not served): a header is a View implementing this. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {

    void setPrimaryColors(int... colors);
}
