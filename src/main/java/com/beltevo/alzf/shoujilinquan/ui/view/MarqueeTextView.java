package com.beltevo.alzf.shoujilinquan.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line TextView that keeps scrolling its text as a marquee without needing focus.
 */
public class MarqueeTextView extends TextView {
    /**
     * False by default, so the view behaves as a plain TextView until setMarqueeEnable(true) is
     * called.
     */
    private boolean marqueeEnable;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarqueeEnable(boolean enable) {
        marqueeEnable = enable;
        setSingleLine(true);
        setEllipsize(enable ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        // Being selected starts the marquee. Disabling deselects the view and ellipsizes at the
        // end instead.
        setSelected(enable);
    }

    // The marquee only runs on a focused or selected view, so report focus while enabled.
    @Override
    public boolean isFocused() {
        return marqueeEnable || super.isFocused();
    }
}
