/*
 * Assigns the toolbar and the two apply text views of an ApplyShopCheckActivity from its layout;
 * unbind nulls all three and the target, after which the activity holds no view references.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class ApplyShopCheckActivity_ViewBinding<T extends ApplyShopCheckActivity> implements Unbinder {
  protected T target;

  public ApplyShopCheckActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, naming the field.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tv_apply_shop = finder.findRequiredViewAsType(source, R.id.tv_apply_shop, "field 'tv_apply_shop'", TextView.class);
    target.tv_apply_wholesaler = finder.findRequiredViewAsType(source, R.id.tv_apply_wholesaler, "field 'tv_apply_wholesaler'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_apply_shop = null;
    target.tv_apply_wholesaler = null;

    this.target = null;
  }
}
