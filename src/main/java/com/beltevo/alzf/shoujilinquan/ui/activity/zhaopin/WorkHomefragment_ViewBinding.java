/*
 * Sets the refresh layout, list and toolbar fields of a WorkHomefragment from the inflated source.
 * findRequiredViewAsType requires each id to be present with the stated class. unbind nulls those
 * three fields and then the stored target, so a second unbind throws IllegalStateException.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkHomefragment_ViewBinding<T extends WorkHomefragment> implements Unbinder {
  protected T target;

  public WorkHomefragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.sr_smartrefreshlayout = finder.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'sr_smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_workhome_data = finder.findRequiredViewAsType(source, R.id.rv_workhome_data, "field 'rv_workhome_data'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sr_smartrefreshlayout = null;
    target.rv_workhome_data = null;
    target.toolbar = null;

    this.target = null;
  }
}
