/*
 * Assigns YHQActivity's toolbar and rv_yhq list from views found by ID, and nulls them in
 * unbind().
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class YHQActivity_ViewBinding<T extends YHQActivity> implements Unbinder {
  protected T target;

  public YHQActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views must be present with these types; otherwise the lookup throws and names the
    // field.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rv_yhq = finder.findRequiredViewAsType(source, R.id.rv_yhq, "field 'rv_yhq'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rv_yhq = null;

    // Set last, so a repeated unbind() is rejected by the check above.
    this.target = null;
  }
}
