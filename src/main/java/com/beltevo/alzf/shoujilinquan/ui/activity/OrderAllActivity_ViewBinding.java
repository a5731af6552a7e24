/*
 * Fills the toolbar, the TabLayout held in the field named layout, the order list and the ll_empty
 * container of an OrderAllActivity from source, and nulls all four on unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class OrderAllActivity_ViewBinding<T extends OrderAllActivity> implements Unbinder {
  protected T target;

  public OrderAllActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // The id and field are both called layout, yet the view must be a TabLayout or the lookup
    // throws.
    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", TabLayout.class);
    target.rv_order = finder.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.ll_empty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran and cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.layout = null;
    target.rv_order = null;
    target.ll_empty = null;

    this.target = null;
  }
}
