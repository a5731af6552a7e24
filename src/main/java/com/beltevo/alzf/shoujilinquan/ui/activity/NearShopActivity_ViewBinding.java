/*
 * Binds the pull-to-refresh container, toolbar and rv_nearshop list of a NearShopActivity from
 * source and nulls them on unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearShopActivity_ViewBinding<T extends NearShopActivity> implements Unbinder {
  protected T target;

  public NearShopActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The refresh container is bound first; if its id is missing the constructor throws before the
    // toolbar and list are set.
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rv_nearshop = finder.findRequiredViewAsType(source, R.id.rv_nearshop, "field 'rv_nearshop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.toolbar = null;
    target.rv_nearshop = null;

    // Clearing the target last makes the null check at the top reject a second unbind.
    this.target = null;
  }
}
