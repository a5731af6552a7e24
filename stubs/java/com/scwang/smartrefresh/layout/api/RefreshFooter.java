/* Stand-in for the SmartRefreshLayout library (not served): a footer is a View implementing this. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {

    void setPrimaryColors(int... colors);
}
