/*
 * Binds only the toolbar of an OrderWMActivity from source and clears it on unbind; a second
 * unbind throws.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class OrderWMActivity_ViewBinding<T extends OrderWMActivity> implements Unbinder {
  protected T target;

  public OrderWMActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing or non-MyToolbar toolbar view is the only way construction here can fail.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
