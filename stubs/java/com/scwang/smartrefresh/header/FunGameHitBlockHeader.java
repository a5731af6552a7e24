/* Stand-in for the SmartRefreshHeader library (not served): the header is a plain 60dp View. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class FunGameHitBlockHeader extends View implements RefreshHeader {

    public FunGameHitBlockHeader(Context context) {
        this(context, null);
    }

    public FunGameHitBlockHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Later colors are ignored; the library's header also draws with the second.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }
}
