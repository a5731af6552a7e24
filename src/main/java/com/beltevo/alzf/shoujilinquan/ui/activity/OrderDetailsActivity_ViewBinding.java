/*
 * Assigns the toolbar and order-details list of an OrderDetailsActivity from source, and releases
 * both and the target on unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  protected T target;

  public OrderDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // Required lookup: the rv_order_details id must resolve to a RecyclerView, otherwise
    // construction fails.
    target.rv_order_details = finder.findRequiredViewAsType(source, R.id.rv_order_details, "field 'rv_order_details'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means a previous unbind, so this call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rv_order_details = null;

    this.target = null;
  }
}
