/*
 * Looks up the status list and the action button in the inflated layout and assigns them to the
 * fragment in its constructor; unbind nulls them again.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;

public class OrderStatusFragment_ViewBinding<T extends OrderStatusFragment> implements Unbinder {
  protected T target;

  public OrderStatusFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_order_status = finder.findRequiredViewAsType(source, R.id.lv_order_status, "field 'lv_order_status'", ListView.class);
    target.btn_other = finder.findRequiredViewAsType(source, R.id.btn_other, "field 'btn_other'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind may run only once; target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_order_status = null;
    target.btn_other = null;

    this.target = null;
  }
}
