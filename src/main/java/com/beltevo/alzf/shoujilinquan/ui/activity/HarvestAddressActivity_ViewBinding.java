/*
 * Connects the three view fields of a HarvestAddressActivity to views found by id in a source, and
 * later clears them. The constructor does all lookups at once; unbind nulls the same fields and
 * drops the target, so it may run only once per binding.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class HarvestAddressActivity_ViewBinding<T extends HarvestAddressActivity> implements Unbinder {
  protected T target;

  public HarvestAddressActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rv_harvest_address = finder.findRequiredViewAsType(source, R.id.rv_harvest_address, "field 'rv_harvest_address'", RecyclerView.class);
    target.btn_add = finder.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rv_harvest_address = null;
    target.btn_add = null;

    this.target = null;
  }
}
