/*
 * Assigns the toolbar, the user image and text, and the earnings list of a DHMActivity from its
 * layout; unbind nulls all four and the target.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class DHMActivity_ViewBinding<T extends DHMActivity> implements Unbinder {
  protected T target;

  public DHMActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, so later fields stay
    // unset once an earlier one fails.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.iv_user = finder.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.tv_user = finder.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.rv_earnings = finder.findRequiredViewAsType(source, R.id.rv_earnings, "field 'rv_earnings'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.iv_user = null;
    target.tv_user = null;
    target.rv_earnings = null;

    this.target = null;
  }
}
