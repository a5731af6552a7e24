/*
 * Finds the tab strip, the RecyclerView, the toolbar and the SmartRefreshLayout in the source by
 * id, and stores them in the activity's fields. Each lookup is required and typed, so a missing or
 * mismatched view ends binding with an exception.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SDActivity_ViewBinding<T extends SDActivity> implements Unbinder {
  protected T target;

  public SDActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rv_sd = finder.findRequiredViewAsType(source, R.id.rv_sd, "field 'rv_sd'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field doubles as the bound flag. After the first unbind it is null, so a repeat
    // call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.rv_sd = null;
    target.toolbar = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
