/*
 * Binds lv_order_details of an OrderDetailsFragment from source, as a ListView rather than a
 * RecyclerView. A missing id or another view type fails at once.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class OrderDetailsFragment_ViewBinding<T extends OrderDetailsFragment> implements Unbinder {
  protected T target;

  public OrderDetailsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_order_details = finder.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lv_order_details'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds: it nulls target last, so the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_order_details = null;

    this.target = null;
  }
}
