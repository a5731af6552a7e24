/*
 * Binds the left and right lists and the toolbar of a MoreActivity from source, and nulls all
 * three on unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  protected T target;

  public MoreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // rv_left and rv_right are two separate RecyclerViews, looked up independently; each must
    // exist in the layout.
    target.rv_left = finder.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
    target.rv_right = finder.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows unbind already ran, so it throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_left = null;
    target.rv_right = null;
    target.toolbar = null;

    this.target = null;
  }
}
