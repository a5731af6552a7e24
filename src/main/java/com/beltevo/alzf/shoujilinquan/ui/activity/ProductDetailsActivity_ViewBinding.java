/*
 * Butter Knife binding for ProductDetailsActivity. The constructor finds the action bar and the
 * ListView in source by id and type, and assigns them to target. unbind nulls both fields and the
 * target reference.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;

public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> implements Unbinder {
  protected T target;

  public ProductDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.actionBarView = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBarView'", ActionBarView.class);
    target.lv_product_details = finder.findRequiredViewAsType(source, R.id.lv_product_details, "field 'lv_product_details'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarView = null;
    target.lv_product_details = null;

    this.target = null;
  }
}
