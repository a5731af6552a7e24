/*
 * Sets the three view fields of TuijianWorkfragment from the inflated source and clears them
 * again. The constructor fetches each id through findRequiredViewAsType, which needs the view to
 * be present and of the given class, and uses the quoted field text in its error. unbind nulls the
 * fields and then its own target, so a second call throws IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TuijianWorkfragment_ViewBinding<T extends TuijianWorkfragment> implements Unbinder {
    protected T target;

    public TuijianWorkfragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.sr_smartrefreshlayout = finder.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'sr_smartrefreshlayout'", SmartRefreshLayout.class);
        target.rv_workhome_data = finder.findRequiredViewAsType(source, R.id.rv_workhome_data, "field 'rv_workhome_data'", RecyclerView.class);
        target.tv_emityTitle = finder.findRequiredViewAsType(source, R.id.tv_emityTitle, "field 'tv_emityTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sr_smartrefreshlayout = null;
        target.rv_workhome_data = null;
        target.tv_emityTitle = null;

        this.target = null;
    }
}
