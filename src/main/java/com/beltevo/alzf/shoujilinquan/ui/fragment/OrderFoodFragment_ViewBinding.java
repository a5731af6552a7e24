/*
 * Binds and releases OrderFoodFragment's two list views: the constructor looks each one up by id
 * in source and stores it on the target, and unbind clears both fields and the target reference.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyListView;
import com.beltevo.alzf.shoujilinquan.ui.view.PinnedHeaderListView;

public class OrderFoodFragment_ViewBinding<T extends OrderFoodFragment> implements Unbinder {
  protected T target;

  public OrderFoodFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.lv_merchandise_type = finder.findRequiredViewAsType(source, R.id.lv_merchandise_type, "field 'lv_merchandise_type'", MyListView.class);
    target.lv_merchandise = finder.findRequiredViewAsType(source, R.id.lv_merchandise, "field 'lv_merchandise'", PinnedHeaderListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_merchandise_type = null;
    target.lv_merchandise = null;

    this.target = null;
  }
}
