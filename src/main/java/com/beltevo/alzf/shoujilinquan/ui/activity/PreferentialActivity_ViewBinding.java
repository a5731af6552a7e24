/*
 * Binds the preferential list, the pull-to-refresh container and the toolbar of a
 * PreferentialActivity from source, and sets them back to null on unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PreferentialActivity_ViewBinding<T extends PreferentialActivity> implements Unbinder {
  protected T target;

  public PreferentialActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in this order, so a missing list id throws before the refresh container and
    // toolbar are assigned.
    target.rv_preferential = finder.findRequiredViewAsType(source, R.id.rv_preferential, "field 'rv_preferential'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_preferential = null;
    target.smartRefreshLayout = null;
    target.toolbar = null;

    this.target = null;
  }
}
