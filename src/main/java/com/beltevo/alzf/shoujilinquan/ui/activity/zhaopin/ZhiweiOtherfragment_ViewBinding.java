/*
 * Fills the two view fields of a ZhiweiOtherfragment from source by resource id, checking each
 * against SmartRefreshLayout or RecyclerView. unbind sets both fields to null and forgets the
 * target.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiweiOtherfragment_ViewBinding<T extends ZhiweiOtherfragment> implements Unbinder {
    protected T target;

    public ZhiweiOtherfragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.sr_smartrefreshlayout = finder.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'sr_smartrefreshlayout'", SmartRefreshLayout.class);
        target.rv_workhome_data = finder.findRequiredViewAsType(source, R.id.rv_workhome_data, "field 'rv_workhome_data'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sr_smartrefreshlayout = null;
        target.rv_workhome_data = null;

        this.target = null;
    }
}
